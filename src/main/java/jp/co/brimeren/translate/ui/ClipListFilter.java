/*
 * Case-insensitive text filter for ClipListAdapter. performFiltering builds the matching list from
 * a snapshot of the unfiltered items, and publishResults swaps that list into adapter.items and
 * notifies observers. The snapshot in adapter.originalItems is taken on the first filter run and
 * reused afterwards, so each search starts from the full set rather than from the last result.
 */
package jp.co.brimeren.translate.ui;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.brimeren.translate.database.Translations;

class ClipListFilter extends Filter {

    final ClipListAdapter adapter;

    ClipListFilter(final ClipListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();

        // 検索の都度、フィルター前の元データを参照する必要がある。
        if (adapter.originalItems == null) {
            // The snapshot is taken only once; a later replacement of adapter.items does not
            // change this copy.
            adapter.originalItems = new ArrayList<>(adapter.items);
        }

        // Filtering is cancelled
        if (TextUtils.isEmpty(charSequence)) {
            // An empty or null query restores every original item, as a fresh copy, so the adapter
            // never holds the snapshot list itself.
            results.values = new ArrayList<>(adapter.originalItems);
            results.count = adapter.originalItems.size();
        } else {
            List<Translations> matches = new ArrayList<>();
            for (Translations t : adapter.originalItems) {
                String original = t.originalText != null
                                  ? t.originalText.toLowerCase(Locale.getDefault())
                                  : null;
                String translation = t.translationText != null
                                     ? t.translationText.toLowerCase(Locale.getDefault())
                                     : null;
                // The query and both texts are lowercased with the default locale, so the query
                // "Hello" matches the translation "say hello" through contains. A null text never
                // matches.
                String query = charSequence.toString()
                                           .toLowerCase(Locale.getDefault());
                if ((original != null && original.contains(query))
                        || (translation != null && translation.contains(query))) {
                    matches.add(t);
                }
            }
            results.count = matches.size();
            results.values = matches;
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults results) {
        // The cast holds because performFiltering always stores a List<Translations> in values. A
        // zero count invalidates the data set instead of reporting a change.
        adapter.items = (List<Translations>) results.values;
        if (results.count == 0) {
            // onInvalidated
            adapter.notifyDataSetInvalidated();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Supplies the clip list's rows from Translations.findAllOrderedByPriority and offers text
 * filtering through ClipListFilter. items holds the rows the list shows. originalItems, when it is
 * set, holds the full unfiltered list, so getTotalCount and deleteAll prefer it over items. reload
 * fetches all clips again into items, copies them into originalItems if it exists, and notifies
 * the list. Each row view keeps its holder in its tag, so views can be reused.
 */
package jp.co.brimeren.translate.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Translations;

public class ClipListAdapter extends BaseAdapter implements Filterable {

    List<Translations> items = new ArrayList<>();
    private Context context;
    private ClipListFilter filter = new ClipListFilter(this);
    /**
     * Never assigned inside this class. While it is non-null it holds every clip, and items may
     * hold only a filtered part.
     */
    List<Translations> originalItems;

    public ClipListAdapter(Context context) {
        this.context = context;
        reload();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTranslation(position);
    }

    public Translations getTranslation(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with a clip across reloads or
        // filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_clip, parent, false);
        }

        ClipListAdapter$ViewHolder viewHolder = getViewHolder(view);
        Translations translations = getTranslation(position);
        viewHolder.originalText.setText(translations.originalText);
        viewHolder.translationText.setText(translations.translationText);
        return view;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    public int getTotalCount() {
        // For example, 5 clips filtered down to 2 rows give a getCount of 2 but a getTotalCount of
        // 5.
        return originalItems != null ? originalItems.size() : items.size();
    }

    public void reload() {
        items.clear();
        // Any filter is dropped here because items now holds every clip, so callers must filter
        // again.
        items.addAll(Translations.findAllOrderedByPriority());
        if (originalItems != null) {
            originalItems.clear();
            originalItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void deleteAll() {
        // While filtering is active, the full list is deleted, so clips hidden by the search go
        // too.
        if (originalItems != null) {
            for (Translations translations : originalItems) {
                translations.deleteWithClip();
            }
            originalItems.clear();
            items.clear();
        } else {
            for (Translations translations : items) {
                translations.deleteWithClip();
            }
            items.clear();
        }
    }

    private ClipListAdapter$ViewHolder getViewHolder(View view) {
        ClipListAdapter$ViewHolder viewHolder;
        // A recycled row view already carries its holder in the tag. A new view gets a holder
        // bound once and stored there.
        if (view.getTag() != null) {
            viewHolder = (ClipListAdapter$ViewHolder) view.getTag();
        } else {
            viewHolder = new ClipListAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        }
        return viewHolder;
    }
}

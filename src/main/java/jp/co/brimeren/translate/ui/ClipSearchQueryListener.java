/*
 * Filters the clip list live as the search text changes.
 */
package jp.co.brimeren.translate.ui;

import android.widget.SearchView;

class ClipSearchQueryListener implements SearchView.OnQueryTextListener {

    final ClipListActivity activity;

    ClipSearchQueryListener(final ClipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each text change re-filters, and true marks it as handled.
        activity.filterList(s);
        return true;
    }
}

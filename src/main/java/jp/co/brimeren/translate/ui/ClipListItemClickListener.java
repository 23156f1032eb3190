/*
 * Forwards an item click on the list to activity.onItemClick with only the position; the view, the
 * row id and the stored binder are not used.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;
import android.widget.AdapterView;

class ClipListItemClickListener implements AdapterView.OnItemClickListener {

    final ClipListActivity$$ViewBinder binder;
    final ClipListActivity activity;

    ClipListItemClickListener(ClipListActivity$$ViewBinder binder,
                              ClipListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(position);
    }
}

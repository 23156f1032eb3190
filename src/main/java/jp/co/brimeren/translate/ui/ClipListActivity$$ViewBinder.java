/*
 * Wires the clip list screen's views into a ClipListActivity. bind looks up the search box, the
 * list and its empty-state text by id and stores each in the matching field. It also routes list
 * item taps to the activity's onItemClick, passing only the tapped position. unbind sets those
 * three fields back to null.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.brimeren.translate.R;

public class ClipListActivity$$ViewBinder<T extends ClipListActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search, "field 'searchView'");
        target.searchView = finder.castView(view, R.id.search, "field 'searchView'");
        // The one list view both fills listView and carries the click listener, so its description
        // string names both the field and the method.
        view = finder.findRequiredView(source, android.R.id.list, "field 'listView' and method 'onItemClick'");
        target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
        view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyText'");
        target.emptyText = finder.castView(view, android.R.id.empty, "field 'emptyText'");
    }

    @Override public void unbind(T target) {
        target.searchView = null;
        target.listView = null;
        target.emptyText = null;
    }
}

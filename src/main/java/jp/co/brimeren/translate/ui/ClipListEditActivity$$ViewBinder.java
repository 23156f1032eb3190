/*
 * Binds the clip edit screen's RecyclerView and empty-state text into a ClipListEditActivity's
 * fields by id through findRequiredView. unbind clears both fields again.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.brimeren.translate.R;

public class ClipListEditActivity$$ViewBinder<T extends ClipListEditActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyText'");
        target.emptyText = finder.castView(view, android.R.id.empty, "field 'emptyText'");
    }

    @Override public void unbind(T target) {
        target.recycler = null;
        target.emptyText = null;
    }
}

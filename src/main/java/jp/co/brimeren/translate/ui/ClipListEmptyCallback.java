/*
 * Implements onEmpty by setting the activity's recycler to GONE, so it takes no layout space, and
 * making its emptyText view visible.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

class ClipListEmptyCallback implements ClipEditCallback {

    final ClipListEditActivity activity;

    ClipListEmptyCallback(final ClipListEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.recycler.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.VISIBLE);
    }
}

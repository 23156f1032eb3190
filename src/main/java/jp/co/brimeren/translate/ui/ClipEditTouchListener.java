package jp.co.brimeren.translate.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Calls touchHelper.startDrag(holder) only on ACTION_DOWN and consumes that event. Other actions, or a
 * null touchHelper, leave the event unconsumed.
 */
class ClipEditTouchListener implements View.OnTouchListener {

    final ClipListEditAdapter adapter;
    final ClipListEditAdapter$ViewHolder holder;

    ClipEditTouchListener(final ClipListEditAdapter adapter, final ClipListEditAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;

        // タッチあり、ドラッグあり
        if (event.getAction() == MotionEvent.ACTION_DOWN && adapter.touchHelper != null) {
            adapter.touchHelper.startDrag(holder);
            result = true;
        }
        return result;
    }
}

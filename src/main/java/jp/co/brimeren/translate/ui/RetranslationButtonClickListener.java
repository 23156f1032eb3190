/*
 * Passes a debounced click to SettingsActivity.onClickRetranslationButton.
 * DebouncingOnClickListener ignores a tap that comes too soon after the previous one, so a burst
 * of taps runs the handler once.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetranslationButtonClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    RetranslationButtonClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onClickRetranslationButton();
    }
}

/*
 * Passes a debounced click to SettingsActivity.onClickWebButton. The DebouncingOnClickListener
 * base drops taps that follow the previous one too closely, and the clicked view is not used.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebButtonClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    WebButtonClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onClickWebButton();
    }
}

/*
 * Passes a click to SettingsActivity.onClickAuButton. The DebouncingOnClickListener base ignores a
 * click that comes too soon after the previous one, so a quick burst of taps calls the handler
 * once.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuButtonClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    AuButtonClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onClickAuButton();
    }
}

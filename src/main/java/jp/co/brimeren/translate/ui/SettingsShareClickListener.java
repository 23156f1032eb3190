/*
 * Debounced click handler: each click that passes the debounce calls
 * activity.onClickShareButton(), while the view argument and binder field play no part.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsShareClickListener extends DebouncingOnClickListener {

    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    SettingsShareClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickShareButton();
    }
}

/*
 * Passes a click on its view to SettingsActivity.onClickAppButton. The ButterKnife
 * DebouncingOnClickListener base ignores clicks that follow another too quickly, and the view
 * itself is not used.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppButtonClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    AppButtonClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onClickAppButton();
    }
}

/*
 * Forwards each checked-state change of a CompoundButton to
 * SettingsActivity.onCheckedChangedRetranslationSwitch with the new state. Unlike the click
 * listeners it has no debouncing, and changes made through setChecked reach it too.
 */
package jp.co.brimeren.translate.ui;

import android.widget.CompoundButton;

class RetranslationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    RetranslationSwitchListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.onCheckedChangedRetranslationSwitch(isChecked);
    }
}

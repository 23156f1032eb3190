/*
 * Passes every check change on a clip list row to the edit screen's menu invalidation, so the menu
 * is rebuilt from the current checks; which row changed, and how, is ignored.
 */
package jp.co.brimeren.translate.ui;

import android.widget.CompoundButton;

/**
 * Rebuilds the edit screen's menu on every check change, so Delete shows while a row is checked.
 */
class ClipListCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ClipListEditActivity activity;

    ClipListCheckListener(final ClipListEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.supportInvalidateOptionsMenu();
    }
}

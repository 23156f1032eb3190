/*
 * Click handler set on the review banner that switches the activity back to the ad banner through
 * setMode(MODE_AD).
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

class ModeClickListener implements View.OnClickListener {

    final ContentModeActivity activity;

    ModeClickListener(final ContentModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setMode(ContentModeActivity.MODE_AD);
    }
}

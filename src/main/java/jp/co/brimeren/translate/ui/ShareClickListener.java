/*
 * On a tap, gives the result screen's translated text to AppUtils.share, which opens a chooser for
 * a plain-text send.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import jp.co.brimeren.translate.AppUtils;

/**
 * Shares the translation of the result screen.
 */
class ShareClickListener implements View.OnClickListener {

    final ResultActivity activity;

    ShareClickListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.translation is set by ResultLayoutInflatedListener; only the translated text is
        // shared, not the original.
        AppUtils.share(activity, activity.translation.translationText);
    }
}

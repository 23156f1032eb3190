/*
 * Turns the outcome of DelayedConfirmationActivity's countdown view into that activity's result
 * and closes it, so the screen that started it gets RESULT_OK or RESULT_CANCELED.
 */
package jp.co.brimeren.translate.ui;

import android.app.Activity;
import android.support.wearable.view.DelayedConfirmationView;
import android.view.View;

/**
 * The countdown ran out: confirmed. A tap before that: cancelled.
 */
class ConfirmationListener implements DelayedConfirmationView.DelayedConfirmationListener {

    final DelayedConfirmationActivity activity;

    ConfirmationListener(final DelayedConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimerFinished(View view) {
        activity.setResult(Activity.RESULT_OK);
        // finish() returns the result set above to the screen that started this one.
        activity.finish();
    }

    @Override
    public void onTimerSelected(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}

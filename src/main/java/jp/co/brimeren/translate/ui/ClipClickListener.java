/*
 * On a tap, starts DelayedConfirmationActivity for a result and passes it the clip confirmation
 * string under "extra_text".
 */
package jp.co.brimeren.translate.ui;

import android.content.Intent;
import android.view.View;

import jp.co.brimeren.translate.R;

/**
 * Asks for confirmation before the clip; ResultActivity takes the answer as request code 1.
 */
class ClipClickListener implements View.OnClickListener {

    final ResultActivity activity;

    ClipClickListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DelayedConfirmationActivity.class);
        intent.putExtra("extra_text", activity.getString(R.string.clip_confirm));
        // Request code 1 has to match the code ResultActivity checks; ConfirmationListener sets
        // RESULT_OK or RESULT_CANCELED as the result.
        activity.startActivityForResult(intent, 1);
    }
}

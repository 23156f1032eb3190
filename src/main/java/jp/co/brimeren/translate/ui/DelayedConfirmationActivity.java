/*
 * Shows the text passed in the extra_text extra above a delayed-confirmation button, which starts
 * counting down as soon as the screen is built and reports to a ConfirmationListener bound to this
 * activity.
 */
package jp.co.brimeren.translate.ui;

import android.os.Bundle;
import android.support.wearable.view.DelayedConfirmationView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.co.brimeren.translate.R;

public class DelayedConfirmationActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delayed_confirmation);

        TextView text = ButterKnife.findById(this, R.id.delayed_confirmation_text);
        text.setText(getIntent().getStringExtra("extra_text"));

        DelayedConfirmationView confirmationView =
                ButterKnife.findById(this, R.id.delayed_confirmation_button);
        // The countdown lasts 3000 ms. start() comes only after the time and listener are set.
        confirmationView.setTotalTimeMs(3000L);
        // set listener
        confirmationView.setListener(new ConfirmationListener(this));
        confirmationView.start();
    }
}

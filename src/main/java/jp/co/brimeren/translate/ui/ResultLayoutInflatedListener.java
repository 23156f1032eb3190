/*
 * Runs once the WatchViewStub has inflated its layout. It finds ResultActivity's views in that
 * layout and reads the Translations extra, then has the activity set up ambient mode, the pager
 * and the click listeners.
 */
package jp.co.brimeren.translate.ui;

import android.support.wearable.view.WatchViewStub;

import butterknife.ButterKnife;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Translations;

/**
 * Binds ResultActivity's views once the stub has inflated them, then sets the screen up.
 */
class ResultLayoutInflatedListener implements WatchViewStub.OnLayoutInflatedListener {

    final ResultActivity activity;

    ResultLayoutInflatedListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutInflated(WatchViewStub stub) {
        // The stub chooses its layout only when it inflates, so these views exist only now; a
        // lookup any earlier finds nothing.
        activity.resultContainer = ButterKnife.findById(stub, R.id.result_container);
        activity.progressBar = ButterKnife.findById(stub, R.id.progress_bar);
        activity.clipView = ButterKnife.findById(stub, R.id.clip_button);
        activity.shareView = ButterKnife.findById(stub, R.id.share_button);
        // Read under "intent_translation"; it has to be set before setupPager and the click
        // listeners, which use it.
        activity.translation = (Translations) activity.getIntent().getSerializableExtra("intent_translation");

        // The setup calls come last because they use the fields bound above.
        activity.setupAmbientContainer();
        activity.setupPager();
        activity.setupClickListeners();
    }
}

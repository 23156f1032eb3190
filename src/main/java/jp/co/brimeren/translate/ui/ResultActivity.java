/*
 * Displays a translation in a paged grid and offers clip and share buttons. onCreate only
 * registers an inflation listener on the WatchViewStub and does none of the setup below. A
 * confirmed clip comes back as request code 1, which swaps the result views for a progress bar and
 * starts the clip service. An incoming action_clip action swaps them back. On entering ambient
 * mode the clip and share views are passed to addAmbientHiddenView and the pager adapter is
 * switched to ambient mode, and back again on exit.
 */
package jp.co.brimeren.translate.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.support.wearable.view.WatchViewStub;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.service.SendActionIntentService;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.ui.recycler.TranslationPagerAdapter;

public class ResultActivity extends ContentModeActivity {

    private static final String INTENT_TRANSLATION = "intent_translation";
    private TranslationPagerAdapter pagerAdapter;

    /**
     * Neither these views nor translation are assigned in this class. They must be set before the
     * setup methods and the clip flow run, or those calls work on null.
     */
    ViewGroup resultContainer;
    ProgressBar progressBar;
    View clipView;
    View shareView;

    Translations translation;

    public static Intent createIntent(Context context, Translations t) {
        Intent i = new Intent(context, ResultActivity.class);
        i.putExtra(INTENT_TRANSLATION, t);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        WatchViewStub watchViewStub = ButterKnife.findById(this, R.id.watch_view_stub);

        watchViewStub.setOnLayoutInflatedListener(new ResultLayoutInflatedListener(this));
    }

    final void setupAmbientContainer() {
        setAmbientContainer(ButterKnife.findById(this, R.id.container));
        addAmbientHiddenView(clipView);
        addAmbientHiddenView(shareView);
    }

    final void setupPager() {
        GridViewPager pager = ButterKnife.findById(this, R.id.translation_pager);
        // The adapter field is created only here, so both ambient callbacks, which use it
        // directly, depend on setupPager having run.
        pagerAdapter = new TranslationPagerAdapter(this, translation);
        pager.setAdapter(pagerAdapter);

        DotsPageIndicator indicator = ButterKnife.findById(this, R.id.page_indicator);
        indicator.setPager(pager);
    }

    final void setupClickListeners() {
        clipView.setOnClickListener(new ClipClickListener(this));
        shareView.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void onEnterAmbient(Bundle ambientDetails) {
        super.onEnterAmbient(ambientDetails);
        pagerAdapter.setAmbientMode(true);
    }

    @Override
    protected void onActionReceived(String action,Translations t) {
        // The literal matches SendActionIntentService's clip action. When that action arrives,
        // this undoes the progress state that onActivityResult set before starting the clip
        // service.
        if (action.equals("action_clip")) {
            resultContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExitAmbient() {
        pagerAdapter.setAmbientMode(false);
        super.onExitAmbient();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 1: the clip was confirmed, so send it and show progress
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            resultContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            startService(SendActionIntentService.createClipIntent(this, translation));
        }
    }
}

/*
 * Settings screen that shows the retranslation preference on a switch and writes every change of
 * that switch back to appPreferences. Each row tap opens a web page, shows the hint dialog or
 * starts a share, and most taps also send an analytics event. onCreate must set the content view
 * and bind before loadRetranslationState, because that method reads the bound switch. The edit
 * menu item opens the clip list editor.
 */
package jp.co.brimeren.translate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import jp.co.brimeren.translate.AppUtils;
import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.ui.dialog.HintDialog;

public class SettingsActivity extends BaseActivity {

    /**
     * Bound in onCreate and released by the binder's unbind; it is the only view kept as a field.
     */
    @Bind(R.id.settings_retranslation_switch) protected Switch retranslationSwitch;

    @Override
    protected String getScreenName() {
        // Fixed screen label returned to BaseActivity for this screen.
        return "設定";
    }

    /*--------------------------------------------------------------------------------------------*
     * Override Methods
     *--------------------------------------------------------------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView, since views are looked up in the inflated layout,
        // and must precede loadRetranslationState.
        ButterKnife.bind(this);
        setupToolbar();

        // setChecked here fires onCheckedChangedRetranslationSwitch when the stored value differs
        // from the switch's initial state, which writes the just-loaded value back unchanged.
        loadRetranslationState();
        showAppVersion();
        hideAuButtonIfUnsupported();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_edit:
                startActivity(new Intent(this, ClipListEditActivity.class));
                result = true;
                break;

            default:
                // Items other than menu_edit fall through to the base implementation.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /*--------------------------------------------------------------------------------------------*
     * Event Handling & Callbacks
     *--------------------------------------------------------------------------------------------*/
    @OnClick(R.id.settings_retranslation_button)
    protected void onClickRetranslationButton() {
        // Lets the whole row toggle the switch. performClick flips the checked state, and the
        // checked-change listener then saves the new value, so no preference write is needed here.
        retranslationSwitch.performClick();
    }

    @OnClick(R.id.settings_review_button)
    protected void onClickReviewButton() {
        String url = "https://play.google.com/store/apps/details?id=com.example.translate";
        AppUtils.openUrl(this, url);
        analyticsTracker.trackEvent("Review", "Tap", null);
    }

    @OnClick(R.id.settings_hint_button)
    protected void onClickHintButton() {
        new HintDialog().show(getSupportFragmentManager(), HintDialog.TAG);
        analyticsTracker.trackEvent("Hint", "Tap", null);
    }

    @OnClick(R.id.settings_wear_hint_button)
    protected void onClickWearHintButton() {
        AppUtils.openUrl(this, "http://translator-blog.example/24627679/");
        analyticsTracker.trackEvent("WatchHint", "Tap", null);
    }

    @OnClick(R.id.settings_share_button)
    protected void onClickShareButton() {
        String url = "https://play.google.com/store/apps/details?id=com.example.translate";
        // The shared text is the app name, a newline, then the store page URL.
        String message = getString(R.string.app_name) + "\n" + url;
        AppUtils.share(this, message);
        analyticsTracker.trackEvent("Recommend", "Tap", null);
    }

    @OnClick(R.id.settings_copyright_button)
    protected void onClickCopyrightButton() {
        AppUtils.openUrl(this, "http://translator-blog.example/24547349/");
    }

    @OnClick(R.id.settings_terms_button)
    protected void onClickTermsButton() {
        AppUtils.openUrl(this, "http://www.translator.example/world/agreement/");
    }

    @OnClick(R.id.settings_privacy_button)
    protected void onClickPrivacyButton() {
        AppUtils.openUrl(this, "http://www.translator.example/info/privacy/");
    }

    @OnClick(R.id.settings_app_button)
    protected void onClickAppButton() {
        AppUtils.openUrl(this, "http://apps.translator.example/");
    }

    @OnClick(R.id.settings_web_button)
    protected void onClickWebButton() {
        AppUtils.openUrl(this, "http://www.translator.example/world/");
    }

    @OnClick(R.id.settings_au_button)
    protected void onClickAuButton() {
        AppUtils.openUrl(this, "http://carrier-translate.translator.example/");
    }

    @OnCheckedChanged(R.id.settings_retranslation_switch)
    protected void onCheckedChangedRetranslationSwitch(boolean checked) {
        // The only place this screen writes the retranslation preference; TranslationActivity
        // reads it when it adds, updates or removes the retranslation box.
        appPreferences.setRetranslation(checked);
    }

    /*--------------------------------------------------------------------------------------------*
     * Private Methods
     *--------------------------------------------------------------------------------------------*/
    private void setupToolbar() {
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setTitle(R.string.settings);
        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void loadRetranslationState() {
        retranslationSwitch.setChecked(appPreferences.isRetranslation());
    }

    private void showAppVersion() {
        TextView versionText = ButterKnife.findById(this, R.id.settings_app_version);
        // The displayed version is a fixed string, not read from the package information.
        String version = "3.0.8";
        versionText.setText(version);
    }

    private void hideAuButtonIfUnsupported() {
        // The au row stays visible only when AppUtils.isJapanese() is true. Otherwise it is set to
        // GONE and takes no space.
        if (!AppUtils.isJapanese()) {
            ButterKnife.findById(this, R.id.settings_au_button).setVisibility(View.GONE);
        }
    }
}

/*
 * Main translation screen. It restores or creates the original-text box, sends a translation
 * request when the button is tapped, and shows results by adding or updating the original,
 * translation and retranslation box fragments in one transaction. Input comes from a stored
 * translation id, a shared plain-text intent, or nothing. The request callback and the local
 * broadcast receiver are both built with this activity, and showTranslations and showErrorDialog
 * are package-visible. As a dialog cancel listener, the activity cancels the latest request, and
 * analytics dimensions track the language pair and the retranslation setting.
 */
package jp.co.brimeren.translate.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.brimeren.translate.BaseApplication;
import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.api.TranslateClient;
import jp.co.brimeren.translate.api.TranslateRequest;
import jp.co.brimeren.translate.database.Languages;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.ui.dialog.AlertDialogBuilder;
import jp.co.brimeren.translate.ui.dialog.AlertDialogFragment;
import jp.co.brimeren.translate.ui.dialog.ProgressDialogFragment;

/**
 * Activity for operate the translate functions and display its results.
 */
public class TranslationActivity extends ContentModeActivity implements DialogInterface.OnCancelListener {

    /**
     * Kept so onDestroy unregisters from the same manager that onCreate registered with.
     */
    LocalBroadcastManager localBroadcastManager;

    private TranslateClient translator;
    /**
     * Latest request handle, kept only so onCancel can cancel it. It is replaced on each translate
     * and never cleared.
     */
    private TranslateRequest translationRequest;

    /**
     * Found in the layout by id in updateContent. It supplies the chosen languages for requests
     * and is updated from complete results.
     */
    LanguageFragment languageFragment;
    /**
     * Looked up by tag, so after recreation the restored fragment is reused instead of a second
     * one being added.
     */
    OriginalBoxFragment originalBoxFragment;

    public static Intent createIntent(Context context, Translations translations) {
        Intent intent = new Intent(context, TranslationActivity.class);
        // If this activity is already in the task, the activities above it are closed instead of
        // another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Long translationId = translations.getId();
        // Unsaved translations have no id and produce an intent without extras, which
        // getTranslationsFromIntent treats as a plain launch.
        if (translationId != null) {
            intent.putExtra("translation_id", translationId);
        }
        return intent;
    }

    /**
     * Created with the instance, so it exists before onCreate registers it.
     */
    private BroadcastReceiver translationReceiver = new TranslationResultReceiver(this);

    @Override
    protected String getScreenName() {
        return "翻訳";
    }

    /*--------------------------------------------------------------------------------------------*
     * Override Methods
     *--------------------------------------------------------------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // アクティビティの起動時に実機キーボードを表示させないようにする
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_translation);
        ButterKnife.bind(this);
        setupToolbar();

        // Needs the layout set first, because it finds the language fragment in it and may add the
        // original box to translation_container.
        updateContent();

        setContainer(ButterKnife.findById(this, R.id.banner));

        translator = new TranslateClient();

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Only broadcasts with action "translation" sent through this app's LocalBroadcastManager
        // reach the receiver, and it stays registered until onDestroy.
        localBroadcastManager.registerReceiver(translationReceiver, new IntentFilter("translation"));

        BaseApplication application = (BaseApplication) getApplication();
        // Runs on every onCreate, including recreation after a configuration change.
        application.appStartTracker.onAppStart();

        // Dimension 3 records the retranslation setting as On or Off; dimensions 1 and 2 hold the
        // language pair.
        analyticsTracker.setCustomDimension(3, appPreferences.isRetranslation() ? "On" : "Off");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; after this, no translation broadcasts reach
        // this activity.
        localBroadcastManager.unregisterReceiver(translationReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_translation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_clip_list:
                startActivity(new Intent(this, ClipListActivity.class));
                // The clip list slides in from the bottom while this screen fades out.
                overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out);
                result = true;
                break;

            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void setupToolbar() {
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
    }

    private void updateContent() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        languageFragment = (LanguageFragment) fragmentManager.findFragmentById(R.id.language_fragment);
        // A fragment found by tag means state was restored, so the intent is not read again and
        // its launch event is not tracked a second time.
        originalBoxFragment = (OriginalBoxFragment) fragmentManager.findFragmentByTag(OriginalBoxFragment.TAG);
        if (originalBoxFragment == null) {
            Translations translations = getTranslationsFromIntent();
            showTranslations(translations);
        }
    }

    private Translations getTranslationsFromIntent() {
        Intent intent = getIntent();
        Translations result;
        Long translationId = (Long) intent.getSerializableExtra("translation_id");
        // A translation id, as put by createIntent, takes priority over any shared text.
        if (translationId != null) {
            result = Translations.load(Translations.class, translationId);
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_SEND) &&
                TextUtils.equals(intent.getType(), "text/plain")) {
            // Shared text is used only when the action is ACTION_SEND and the type is text/plain;
            // any other combination falls to the plain launch branch.
            analyticsTracker.trackEvent("Intent", "Launch", appPreferences.getUuid());
            result = new Translations();
            // The shared text becomes the original text of a new Translations, with no results
            // yet.
            result.originalText = intent.getStringExtra(Intent.EXTRA_TEXT);
        } else {
            analyticsTracker.trackEvent("App", "Launch", appPreferences.getUuid());
            // Plain launch: an empty Translations, so the original box starts blank and no result
            // boxes are added.
            result = new Translations();
        }
        return result;
    }

    /*--------------------------------------------------------------------------------------------*
     * Event Handling & Callbacks
     *--------------------------------------------------------------------------------------------*/
    @OnClick(R.id.translation_button)
    protected void onClickTranslationButton() {
        translate();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // onCancel can run before any request has started, hence the null check; only the latest
        // request is cancelled.
        if (translationRequest != null) {
            translationRequest.cancel();
        }
    }

    /*--------------------------------------------------------------------------------------------*
     * Private Methods
     *--------------------------------------------------------------------------------------------*/
    private void translate() {
        String original = originalBoxFragment.getOriginalText();
        // Empty or null text stops here with a dialog. No keyboard hiding, progress dialog,
        // request or analytics event follows.
        if (TextUtils.isEmpty(original)) {
            showEmptyTextDialog();
            return;
        }
        hideSoftKeyboard();
        Languages fromL = languageFragment.getFromLanguage();
        Languages toL = languageFragment.getToLanguage();

        // The progress dialog is shown before the request is sent.
        ProgressDialogFragment.newInstance(getString(R.string.translation))
                .show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
        // The returned handle replaces any earlier one, so only the newest request can be
        // cancelled.
        translationRequest = translator.translate(original, fromL, toL, true, new TranslationCallback(this));

        analyticsTracker.setCustomDimension(1, fromL.code);
        analyticsTracker.setCustomDimension(2, toL.code);
        // Length is rounded down to a multiple of ten before reporting: 37 characters is sent as
        // "30", and 9 as "0".
        analyticsTracker.trackEvent("Translate", "TextLength", String.valueOf(original.length() / 10 * 10));
        // The retranslation setting at the moment of the tap becomes the event label.
        analyticsTracker.trackEventWithValue("Translate", "Tap", appPreferences.isRetranslation() ? "On" : "Off", 1, 1.0f);
    }

    /**
     * 翻訳結果を表示します。
     *
     * @param translations 翻訳結果
     */
    void showTranslations(Translations translations) {
        FragmentManager manager = getSupportFragmentManager();
        // One transaction carries every box change, and the single commit at the end applies them
        // together.
        FragmentTransaction transaction = manager.beginTransaction();

        // OriginalBoxを最初に表示
        showOriginalBox(transaction, translations);

        // The translation and supplement boxes appear only when both translationText and
        // retranslationText are set. Otherwise only the original box is added or updated.
        if (translations.translationText != null && translations.retranslationText != null) {
            // Only complete results overwrite the language selection and the dimensions 1 and 2.
            languageFragment.setFromLanguage(translations.fromLanguage);
            languageFragment.setToLanguage(translations.toLanguage);

            analyticsTracker.setCustomDimension(1, translations.fromLanguage.code);
            analyticsTracker.setCustomDimension(2, translations.toLanguage.code);

            // The translation box is handled before the supplement box, so new ones are added to
            // translation_container in that order after the original box.
            showTranslationBox(manager, transaction, translations);
            showSupplementBox(manager, transaction, translations);
        }

        transaction.commit();
    }

    private void showOriginalBox(FragmentTransaction transaction, Translations translations) {
        // The first call adds the box and later calls update it in place, so at most one original
        // box exists.
        if (originalBoxFragment == null) {
            originalBoxFragment = OriginalBoxFragment.newInstance(translations);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(R.id.translation_container, originalBoxFragment, OriginalBoxFragment.TAG);
        } else {
            // Updating replaces the on-screen text, so anything the user typed is overwritten with
            // the result's original text.
            originalBoxFragment.updateTranslations(translations);
        }
    }

    private void showTranslationBox(FragmentManager manager, FragmentTransaction transaction,
                                    Translations translations) {
        // Not kept in a field, so each call finds it by tag and adds it only if absent.
        TranslationBoxFragment translationBoxFragment =
                (TranslationBoxFragment) manager.findFragmentByTag(TranslationBoxFragment.TAG);
        if (translationBoxFragment == null) {
            translationBoxFragment = TranslationBoxFragment.newInstance(translations);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(R.id.translation_container, translationBoxFragment,
                    TranslationBoxFragment.TAG);
        } else {
            translationBoxFragment.updateTranslations(translations);
        }
    }

    private void showSupplementBox(FragmentManager manager, FragmentTransaction transaction,
                                   Translations translations) {
        RetranslationBoxFragment retranslationBoxFragment =
                (RetranslationBoxFragment) manager.findFragmentByTag(RetranslationBoxFragment.TAG);
        // Four cases, from presence and preference. Absent and on adds it, absent and off does
        // nothing, present and off removes it, and present and on updates it. A preference changed
        // in settings therefore takes effect at the next result.
        if (retranslationBoxFragment == null) {
            if (appPreferences.isRetranslation()) {
                retranslationBoxFragment = RetranslationBoxFragment.newInstance(translations);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.add(R.id.translation_container, retranslationBoxFragment,
                        RetranslationBoxFragment.TAG);
            }
        } else {
            if (!appPreferences.isRetranslation()) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                transaction.remove(retranslationBoxFragment);
            } else {
                retranslationBoxFragment.updateTranslations(translations);
            }
        }
    }

    private void showEmptyTextDialog() {
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                new AlertDialogBuilder()
                        .setMessageId(R.string.empty_text_dialog_message));
        dialogFragment.show(getSupportFragmentManager(), AlertDialogFragment.TAG);
    }

    void showErrorDialog(int resultCode) {
        int messageId;
        // resultCode 414 selects the too-long message; every other code, including 0 or negative
        // values, gets the common message.
        switch (resultCode) {
            case 414:
                messageId = R.string.translation_error_message_length_long;
                break;
            default:
                messageId = R.string.translation_error_message_common;
                break;
        }
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                new AlertDialogBuilder()
                        .setTitleId(R.string.translation_error_dialog_title)
                        .setMessageId(messageId));
        dialogFragment.show(getSupportFragmentManager(), AlertDialogFragment.TAG);
    }

}

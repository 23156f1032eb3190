/*
 * Handles the "translation" broadcasts for the activity. It dismisses the progress dialog, then
 * either shows an error dialog for a non-200 code or builds Translations from the returned triple
 * plus the current original text and language pair. Each successful translation bumps a counter,
 * and reaching 5 switches the banner to review mode and resets the count.
 */
package jp.co.brimeren.translate.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import jp.co.brimeren.translate.payload.TextTriple;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.ui.dialog.ProgressDialogFragment;

class TranslationResultReceiver extends BroadcastReceiver {

    final TranslationActivity activity;

    TranslationResultReceiver(final TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "translation")) {
            android.support.v4.app.Fragment fragment =
                    activity.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }

            // A missing code reads as 0, which counts as an error.
            int res = intent.getIntExtra("code", 0);
            if (res != 200) {
                activity.showErrorDialog(res);
            } else {
                TextTriple triple = (TextTriple) intent.getSerializableExtra("translation");
                // Code 200 without a triple, as the completion broadcast sends, does nothing
                // beyond closing the dialog.
                if (triple != null) {
                    Translations translations = new Translations(triple);
                    translations.originalText = activity.originalBoxFragment.getOriginalText();
                    translations.fromLanguage = activity.languageFragment.getFromLanguage();
                    translations.toLanguage = activity.languageFragment.getToLanguage();
                    activity.showTranslations(translations);

                    // 翻訳に成功したらレビューカウントを加算する。規定回数に達したら表示する。
                    activity.appPreferences.incrementTranslationCount();
                    // For example, a count of 4 becomes 5 after the increment, so review mode
                    // shows and the count is reset.
                    if (activity.appPreferences.getTranslationCount() >= 5) {
                        activity.setMode(ContentModeActivity.MODE_REVIEW);
                        activity.appPreferences.resetTranslationCount();
                    }
                }
            }
        }
    }
}

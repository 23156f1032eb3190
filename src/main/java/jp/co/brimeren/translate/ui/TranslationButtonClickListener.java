package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Built by TranslationActivity$$ViewBinder. Debouncing ignores rapid repeated taps on the
 * translate button, then calls onClickTranslationButton.
 */
class TranslationButtonClickListener
        extends DebouncingOnClickListener {

    final TranslationActivity$$ViewBinder binder;
    final TranslationActivity activity;

    TranslationButtonClickListener(TranslationActivity$$ViewBinder binder,
                                   TranslationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickTranslationButton();
    }
}

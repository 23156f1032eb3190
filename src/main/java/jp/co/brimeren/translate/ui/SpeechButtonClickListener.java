/*
 * Debounced click handler for the speech button: each click that passes the debounce calls
 * fragment.onClickSpeechButton(), and the view argument and stored binder are unused.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpeechButtonClickListener extends DebouncingOnClickListener {

    final TranslationBoxFragment$$ViewBinder binder;
    final TranslationBoxFragment fragment;

    SpeechButtonClickListener(TranslationBoxFragment$$ViewBinder binder,
                              TranslationBoxFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickSpeechButton();
    }
}

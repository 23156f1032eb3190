/*
 * Debounced click handler for the share button: each click that passes the debounce calls
 * fragment.onClickShareButton(), and the view argument and the stored binder are unused.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareButtonClickListener extends DebouncingOnClickListener {

    final TranslationBoxFragment$$ViewBinder binder;
    final TranslationBoxFragment fragment;

    ShareButtonClickListener(TranslationBoxFragment$$ViewBinder binder,
                             TranslationBoxFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickShareButton();
    }
}

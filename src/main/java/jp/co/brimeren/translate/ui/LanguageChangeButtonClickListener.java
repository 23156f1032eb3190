/*
 * Passes a debounced click to LanguageFragment.onClickLanguageChangeButton. The
 * DebouncingOnClickListener base swallows taps that arrive too soon after the last one, and the
 * view argument is unused.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LanguageChangeButtonClickListener extends DebouncingOnClickListener {
    final LanguageFragment$$ViewBinder binder;
    final LanguageFragment fragment;

    LanguageChangeButtonClickListener(LanguageFragment$$ViewBinder binder, LanguageFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.onClickLanguageChangeButton();
    }
}

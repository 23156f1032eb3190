/*
 * Passes a debounced click to LanguageFragment.onClickToLanguageButton. The clicked view is
 * ignored, and DebouncingOnClickListener filters out rapid repeat taps before doClick runs.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LanguageButtonClickListener extends DebouncingOnClickListener {
    final LanguageFragment$$ViewBinder binder;
    final LanguageFragment fragment;

    LanguageButtonClickListener(LanguageFragment$$ViewBinder binder, LanguageFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.onClickToLanguageButton();
    }
}

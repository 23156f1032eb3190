/*
 * Debounced click handler that forwards each click passing the debounce to
 * fragment.onClickFromLanguageButton(); the clicked view and the stored binder are not used.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LanguageClickListener extends DebouncingOnClickListener {

    final LanguageFragment$$ViewBinder binder;
    final LanguageFragment fragment;

    LanguageClickListener(LanguageFragment$$ViewBinder binder, LanguageFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickFromLanguageButton();
    }
}

/*
 * Passes a debounced click to OriginalBoxFragment.onClickClearButton. DebouncingOnClickListener
 * calls doClick only for a click that does not closely follow another one.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearButtonClickListener extends DebouncingOnClickListener {
    final OriginalBoxFragment$$ViewBinder binder;
    final OriginalBoxFragment fragment;

    ClearButtonClickListener(OriginalBoxFragment$$ViewBinder binder, OriginalBoxFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.onClickClearButton();
    }
}

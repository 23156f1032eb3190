/*
 * Passes a debounced click to SettingsActivity.onClickReviewButton. The DebouncingOnClickListener
 * base drops taps that follow the previous one too closely, and the clicked view is not used.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReviewButtonClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

    ReviewButtonClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onClickReviewButton();
    }
}

/*
 * Connects a LanguageFragment's language views. bind stores the source and target language buttons
 * in their fields. It gives each of the three buttons a click listener that calls the matching
 * handler: source picker, target picker or swap. DebouncingOnClickListener ignores clicks that
 * arrive in quick succession, so a burst of taps runs a handler once. unbind clears the two button
 * fields.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import jp.co.brimeren.translate.R;

public class LanguageFragment$$ViewBinder<T extends LanguageFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.from_language_button, "field 'fromLanguageButton' and method 'onClickFromLanguageButton'");
        target.fromLanguageButton = finder.castView(view, R.id.from_language_button, "field 'fromLanguageButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onClickFromLanguageButton();
            }
        });
        view = finder.findRequiredView(source, R.id.to_language_button, "field 'toLanguageButton' and method 'onClickToLanguageButton'");
        target.toLanguageButton = finder.castView(view, R.id.to_language_button, "field 'toLanguageButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onClickToLanguageButton();
            }
        });
        // The swap button gets only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.language_change_button, "method 'onClickLanguageChangeButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onClickLanguageChangeButton();
            }
        });
    }

    @Override public void unbind(T target) {
        target.fromLanguageButton = null;
        target.toLanguageButton = null;
    }
}

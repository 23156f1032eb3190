/*
 * Connects the translation_button view to TranslationActivity.onClickTranslationButton through a
 * debouncing click listener. The activity has no bound fields, so unbind has nothing to clear. A
 * layout without translation_button makes binding fail.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.brimeren.translate.R;

public class TranslationActivity$$ViewBinder<T extends jp.co.brimeren.translate.ui.TranslationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.translation_button, "method 'onClickTranslationButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickTranslationButton( );
        }
      });
  }

  @Override public void unbind(T target) {
  }
}

/*
 * Binds the text_box view of any TextBoxFragment subclass to its textBox field and nulls that
 * field on unbind. A layout without text_box makes binding fail; subclass binders call this bind
 * before their own bindings.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.co.brimeren.translate.R;

public class TextBoxFragment$$ViewBinder<T extends jp.co.brimeren.translate.ui.TextBoxFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.text_box, "field 'textBox'");
    target.textBox = finder.castView(view, R.id.text_box, "field 'textBox'");
  }

  @Override public void unbind(T target) {
    target.textBox = null;
  }
}

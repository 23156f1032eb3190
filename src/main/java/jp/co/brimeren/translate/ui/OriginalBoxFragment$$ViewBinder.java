/*
 * Wires the clear_button view of an OriginalBoxFragment to its onClickClearButton handler, after
 * the parent binder has bound the shared text box. Clicks pass through a debouncing listener, and
 * a layout without clear_button makes binding fail.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import jp.co.brimeren.translate.R;

public class OriginalBoxFragment$$ViewBinder<T extends jp.co.brimeren.translate.ui.OriginalBoxFragment> extends jp.co.brimeren.translate.ui.TextBoxFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The parent binds textBox first, which the clear handler then depends on.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.clear_button, "method 'onClickClearButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View v
        ) {
          
          target.onClickClearButton( );
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the parent's textBox field needs releasing; the click listener stays on the view.
    super.unbind(target);

  }
}

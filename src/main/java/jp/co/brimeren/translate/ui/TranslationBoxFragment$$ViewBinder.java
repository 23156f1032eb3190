/*
 * Binds the speech and clip button fields of TranslationBoxFragment and wires the speech, clip and
 * share buttons to debounced click listeners, on top of the TextBoxFragment binder's own bindings.
 * Each findRequiredView call fails when its view is missing, and unbind clears only the two stored
 * fields.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;

import butterknife.ButterKnife;

import jp.co.brimeren.translate.R;

public class TranslationBoxFragment$$ViewBinder<T extends TranslationBoxFragment> extends TextBoxFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.speech_button, "field 'speechButton' and method 'onClickSpeechButton'");
    target.speechButton = finder.castView(view, R.id.speech_button, "field 'speechButton'");
    view.setOnClickListener(new SpeechButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.clip_button, "field 'clipButton' and method 'onClickClipButton'");
    target.clipButton = finder.castView(view, R.id.clip_button, "field 'clipButton'");
    view.setOnClickListener(new ClipButtonClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.share_button, "method 'onClickShareButton'")).setOnClickListener(
      new ShareButtonClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.speechButton = null;
    target.clipButton = null;
  }
}

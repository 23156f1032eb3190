/*
 * Runs when the shrink animation on the speech button ends and replaces the progress look with the
 * final state. The button is hidden if the synthesizer cannot use the selected language; otherwise
 * it is re-enabled with its action background and voice icon and grown back with a scale
 * animation.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.co.brimeren.translate.R;

class SpeechAnimationListener implements Animation.AnimationListener {
    final TranslationBoxFragment fragment;

    SpeechAnimationListener(final TranslationBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // isAdded() is checked again because the animation ends some time after it was started.
        if (fragment.isAdded()) {
            // 選択言語に音声エンジンが対応していない場合はボタンを非表示にする。
            if (!fragment.speechSynthesizer.isLanguageReady()) {
                // GONE rather than disabled, so an unsupported language leaves no button on
                // screen.
                fragment.speechButton.setVisibility(View.GONE);
            } else {
                fragment.speechButton.setEnabled(true);
                fragment.speechButton
                        .setBackgroundResource(R.drawable.action_button);
                fragment.speechButton.setImageResource(R.drawable.voice);

                // The scale-up starts after the icon change, so the button grows back already
                // showing the voice image.
                Animation scale = AnimationUtils.loadAnimation(
                        fragment.getActivity(), R.anim.scale_to_big);
                fragment.speechButton.startAnimation(scale);
            }
        }
    }
}

package jp.co.brimeren.translate.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import jp.co.brimeren.translate.AppUtils;
import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Translations;
import jp.co.brimeren.translate.support.SpeechSynthesizer;

/**
 * Translation box with speech, share and clip buttons. Each new set of translations gets a new
 * speech synthesizer for its target language.
 */
public class TranslationBoxFragment extends TextBoxFragment {

    public static final String TAG = TranslationBoxFragment.class.getSimpleName();

    @Bind(R.id.speech_button)
    protected ImageButton speechButton;
    @Bind(R.id.clip_button)
    protected ImageButton clipButton;

    SpeechSynthesizer speechSynthesizer;

    /**
     * The translations travel as fragment arguments via attachTranslations, not through a
     * constructor.
     */
    public static TranslationBoxFragment newInstance(Translations translations) {
        TranslationBoxFragment fragment = new TranslationBoxFragment();
        return (TranslationBoxFragment) attachTranslations(fragment, translations);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // loadTranslations uses speechButton, clipButton and translations, so it must run after
        // super.onCreateView() has produced the view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        loadTranslations();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // rotate_moment is used here, while a tap on the clip button uses rotate.
        AppUtils.applyStateListAnimator(clipButton, R.anim.rotate_moment);

        updateClipState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // speechSynthesizer is only assigned in initSpeechSynthesizer, so this relies on
        // loadTranslations having run before.
        speechSynthesizer.shutdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translation_box;
    }

    @Override
    protected String getBoxText() {
        return mTranslations.translationText;
    }

    @Override
    public void updateTranslations(Translations translations) {
        super.updateTranslations(translations);
        // A new translation resets the speech button to its spinner and rebuilds the synthesizer
        // for the new target language.
        loadTranslations();
    }

    @OnClick(R.id.speech_button)
    protected void onClickSpeechButton() {
        speechSynthesizer.speak(textBox.getText());
        analyticsTracker.trackEvent("Speech", "Tap", null);
    }

    @OnClick(R.id.share_button)
    protected void onClickShareButton() {
        AppUtils.share(getActivity(), textBox.getText().toString());
        analyticsTracker.trackEvent("Share", "Tap", null);
    }

    @OnClick(R.id.clip_button)
    protected void onClickClipButton() {
        AppUtils.applyStateListAnimator(clipButton, R.anim.rotate);
        // The button is selected exactly when the current translations have a clip, so a tap on
        // a selected button removes the clip.
        if (clipButton.isSelected()) {
            mTranslations.deleteWithClip();
            updateClipState();
        } else {
            // A new Translations copy is saved. Calling super.updateTranslations skips this
            // class's override, so speech is not reset.
            Translations t = new Translations();
            t.originalText = mTranslations.originalText;
            t.translationText = mTranslations.translationText;
            t.retranslationText = mTranslations.retranslationText;
            t.fromLanguage = mTranslations.fromLanguage;
            t.toLanguage = mTranslations.toLanguage;
            t.saveWithClip();
            super.updateTranslations(t);
            // This runs after the copy replaces the shown translations, so the button reads the
            // copy's clip.
            updateClipState();

            Toast.makeText(getActivity(), R.string.clip_complete, Toast.LENGTH_SHORT).show();
        }
        analyticsTracker.trackEvent("Clip", "Tap", null);
    }

    private void loadTranslations() {
        // The spinner is shown before the synthesizer is built, so its init callback always finds
        // the button in the progress state.
        showSpeechProgress();
        initSpeechSynthesizer();
        updateClipState();
    }

    /**
     * Apply speech parameters.
     */
    private void initSpeechSynthesizer() {
        // Shuts down any previous synthesizer before replacing it. On the first load the field is
        // still null.
        if (speechSynthesizer != null) {
            speechSynthesizer.shutdown();
        }

        // Built for toLanguage because it speaks the translated text.
        speechSynthesizer = new SpeechSynthesizer(getActivity(), mTranslations.toLanguage);
        speechSynthesizer.setInitListener(new SpeechInitListener(this));
        speechSynthesizer.setProgressListener(new SpeechProgressListener(this));
    }

    /**
     * Show speech progress icon.
     */
    private void showSpeechProgress() {
        speechButton.setVisibility(View.VISIBLE);
        speechButton.setEnabled(false);
        speechButton.setBackgroundResource(R.drawable.action_progress);
        speechButton.setImageDrawable(null);
        // The cast holds only because action_progress was set as the background just above. The
        // image is cleared so the spinner alone shows.
        AnimationDrawable frameAnimation = (AnimationDrawable) speechButton.getBackground();
        frameAnimation.start();
    }

    /**
     * Update clip button selected state.
     */
    private void updateClipState() {
        clipButton.setSelected(mTranslations.clip != null);
    }

    /**
     * Shrinks the spinner. SpeechAnimationListener then hides the button or restores it when the
     * shrink ends.
     */
    final void startSpeechAnimation() {
        // This is reached from the speech init callback after a UI-thread hop, so it runs only
        // while isAdded() is true.
        if (isAdded()) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_to_small);
            animation.setAnimationListener(new SpeechAnimationListener(this));
            speechButton.startAnimation(animation);
        }
    }
}

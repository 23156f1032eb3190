package jp.co.brimeren.translate.ui;

import android.speech.tts.UtteranceProgressListener;

/**
 * Utterance start, done and error are posted to the UI thread. The speech button stays disabled
 * from start until done or error.
 */
class SpeechProgressListener extends UtteranceProgressListener {

    final TranslationBoxFragment fragment;

    SpeechProgressListener(final TranslationBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(String utteranceId) {
        fragment.getActivity()
                .runOnUiThread(new SpeechStartRunnable(this));
    }

    @Override
    public void onDone(String utteranceId) {
        fragment.getActivity()
                .runOnUiThread(new SpeechDoneRunnable(this));
    }

    @Override
    public void onError(String utteranceId) {
        fragment.getActivity()
                .runOnUiThread(new SpeechDoneRunnable(this));
    }
}

/*
 * Speech engine init callback that hops to the UI thread to start the speech button animation.
 */
package jp.co.brimeren.translate.ui;

import android.speech.tts.TextToSpeech;

class SpeechInitListener implements TextToSpeech.OnInitListener {

    final TranslationBoxFragment fragment;

    SpeechInitListener(final TranslationBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(int status) {
        // 音声エンジン初期化後にコンポーネントイベントを起こす。
        if (fragment.isAdded()) {
            // The status is not checked, so the animation starts whatever the init outcome was.
            fragment.getActivity().runOnUiThread(new SpeechInitRunnable(this));
        }
    }
}

/*
 * Applies a locale to a SpeechSynthesizer's TextToSpeech on its own thread, then marks the
 * language ready and passes the original init status to the listener.
 */
package jp.co.brimeren.translate.support;

import java.util.Locale;

class LanguageSetupTask implements Runnable {
    final SpeechSynthesizer synthesizer;
    final Locale locale;
    final int initStatus;

    LanguageSetupTask(SpeechSynthesizer synthesizer, Locale locale, int initStatus) {
        this.synthesizer = synthesizer;
        this.locale = locale;
        this.initStatus = initStatus;

    }

    @Override
    public void run() {
        // 別スレッドで言語を設定し、完了後にリスナーへ通知する
        synthesizer.tts.setLanguage(locale);
        // Set only after setLanguage returns, so speak refuses text until the locale is applied.
        // The listener below runs on this worker thread.
        synthesizer.languageReady = true;
        if (synthesizer.initListener != null) {
            synthesizer.initListener.onInit(initStatus);
        }
    }
}

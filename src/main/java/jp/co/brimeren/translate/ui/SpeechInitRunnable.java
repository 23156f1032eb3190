/*
 * UI-thread step posted by SpeechInitListener that calls the fragment's startSpeechAnimation after
 * speech init has reported.
 */
package jp.co.brimeren.translate.ui;

class SpeechInitRunnable implements Runnable {

    final SpeechInitListener listener;

    SpeechInitRunnable(final SpeechInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.startSpeechAnimation();
    }
}

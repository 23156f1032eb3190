/*
 * Disables the speech button on the UI thread when an utterance starts, so it takes no clicks
 * while speaking.
 */
package jp.co.brimeren.translate.ui;

class SpeechStartRunnable implements Runnable {
    final SpeechProgressListener listener;

    SpeechStartRunnable(final SpeechProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.speechButton
                .setEnabled(false);
    }
}

package jp.co.brimeren.translate.ui;

/**
 * Enables the speech button again once an utterance finishes or fails.
 */
class SpeechDoneRunnable implements Runnable {
    final SpeechProgressListener listener;

    SpeechDoneRunnable(final SpeechProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.speechButton
                .setEnabled(true);
    }
}

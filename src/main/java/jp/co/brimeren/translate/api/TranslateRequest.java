/*
 * Carries one service call from a background thread to callbacks on the main thread. run() calls
 * TranslateClient.post, then posts either onResponse or the callback's onError to a Handler on the
 * main looper. Each posted runnable reads the volatile cancelled flag when it runs, so a cancel()
 * that comes before then suppresses the delivery.
 */
package jp.co.brimeren.translate.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import jp.co.brimeren.translate.callback.BaseCallback;
import jp.co.brimeren.translate.response.TranslateResponse;

/**
 * One call to the translation service, made on its own thread. Its callbacks run on the main
 * thread, and none runs after cancel().
 */
public abstract class TranslateRequest implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TranslateClient client;
    private final String path;
    private final Map<String, String> form;
    private final BaseCallback callback;
    /**
     * cancel() writes the flag and main-thread runnables read it, while run() is on the request
     * thread; volatile makes the write visible across them.
     */
    private volatile boolean cancelled = false;

    TranslateRequest(TranslateClient client, String path, Map<String, String> form, BaseCallback callback) {
        this.client = client;
        this.path = path;
        this.form = form;
        this.callback = callback;
    }

    public void cancel() {
        // The network call in progress keeps going; only the callbacks are stopped.
        cancelled = true;
    }

    /** Called on the main thread with an answer that carries no error. */
    abstract void onResponse(TranslateResponse response);

    @Override
    public void run() {
        TranslateResponse response;
        try {
            response = client.post(path, form);
        } catch (IOException e) {
            // Transport and parse failures report status 0 with the exception's message.
            deliverError(0, e.getMessage());
            return;
        }
        // An answer that parsed but carries an error object reports that object's status code and
        // message, and onResponse is not called.
        if (response.error != null) {
            deliverError(response.error.getStatusCode(), response.error.message);
            return;
        }
        final TranslateResponse result = response;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    onResponse(result);
                }
            }
        });
    }

    private void deliverError(final int status, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    callback.onError(status, message);
                }
            }
        });
    }
}

/*
 * Declares the two outcomes shared by every result callback: an error with a status and message,
 * and completion.
 */
package jp.co.brimeren.translate.callback;

public interface BaseCallback {

    void onError(int status, String message);

    void onComplete();
}

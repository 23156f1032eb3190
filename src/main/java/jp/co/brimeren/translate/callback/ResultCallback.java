/*
 * A callback that delivers a result of any type T, in addition to the shared error and completion
 * calls.
 */
package jp.co.brimeren.translate.callback;

public interface ResultCallback<T> extends BaseCallback {
    void onResult(T result);
}

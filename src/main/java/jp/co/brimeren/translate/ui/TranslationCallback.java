/*
 * Turns the outcomes of a translation request into local broadcasts with action "translation". A
 * result is sent with the triple and code 200, an error with its status as the code, and
 * completion with code 200 and no triple.
 */
package jp.co.brimeren.translate.ui;

import android.content.Intent;

import jp.co.brimeren.translate.callback.TripleResultCallback;
import jp.co.brimeren.translate.payload.TextTriple;

class TranslationCallback implements TripleResultCallback {

    final TranslationActivity activity;

    TranslationCallback(final TranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTripleResult(TextTriple result) {
        Intent intent = new Intent("translation");
        intent.putExtra("translation", result);
        intent.putExtra("code", 200);
        activity.localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onError(int status, String message) {
        Intent intent = new Intent("translation");
        // No payload is sent here, so the receiver treats any code other than 200 as an error.
        intent.putExtra("code", status);
        activity.localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent("translation");
        intent.putExtra("code", 200);
        activity.localBroadcastManager.sendBroadcast(intent);
    }
}

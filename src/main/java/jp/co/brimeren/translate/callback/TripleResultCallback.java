/*
 * A callback that delivers a TextTriple result, in addition to the shared error and completion
 * calls.
 */
package jp.co.brimeren.translate.callback;

import jp.co.brimeren.translate.payload.TextTriple;

public interface TripleResultCallback extends BaseCallback {

    void onTripleResult(TextTriple result);
}

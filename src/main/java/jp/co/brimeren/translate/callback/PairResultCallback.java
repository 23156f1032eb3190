/*
 * A callback that delivers a TextPair result, in addition to the shared error and completion
 * calls.
 */
package jp.co.brimeren.translate.callback;

import jp.co.brimeren.translate.payload.TextPair;

public interface PairResultCallback extends BaseCallback {

    void onPairResult(TextPair result);
}

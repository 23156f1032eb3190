/*
 * Sits between AdView and the app's AdListener, counting consecutive errors in an ErrorCounter
 * sized by the listener's retry limit and resetting it on each received ad. A null listener is
 * accepted with limit 0: errors are still counted but nothing is forwarded.
 */
package com.b.a.a;

import com.b.a.a.c.ErrorCounter;

class AdListenerWrapper extends AdListener {
    private AdListener listener;
    private ErrorCounter counter;

    AdListenerWrapper(AdListener adListener) {
        int retryLimit = adListener == null ? 0 : adListener.getRetryLimit();
        this.listener = adListener;
        this.counter = new ErrorCounter(retryLimit);
    }

    /**
     * The counter is incremented even with no listener. When the limit is exceeded the code is
     * replaced with EXCEED_LIMIT, which then falls to the default branch, so onDefaultError
     * follows onErrorCode.
     */
    public void onErrorCode(AdErrorCode errorCode) {
        this.counter.increment();
        if (this.listener != null) {
            if (this.counter.isLimitExceeded()) {
                errorCode = AdErrorCode.EXCEED_LIMIT;
            }
            this.listener.onErrorCode(errorCode);
            switch (errorCode) {
                case RECEIVED_FILLER:
                    this.listener.onFillerReceived();
                    break;
                case NEED_CONNECTION:
                    this.listener.onNeedConnection();
                    break;
                default:
                    this.listener.onDefaultError();
            }
        }
    }

    public void onLoadStart() {
        if (this.listener != null) {
            this.listener.onLoadStart();
        }
    }

    public void onReceived() {
        this.counter.reset();
        if (this.listener != null)
            this.listener.onReceived();
    }
}

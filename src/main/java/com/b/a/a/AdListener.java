/*
 * Base class apps extend to hear about ad loads: onReceived must be implemented, and the other
 * callbacks default to no-ops. The retry limit, 5 unless given, is read once by AdListenerWrapper
 * to build its error counter.
 */
package com.b.a.a;

public abstract class AdListener {
    private int retryLimit;

    public AdListener()
    {
      this(5);
    }

    public AdListener(int retryLimit)
    {
      this.retryLimit = retryLimit;
    }

    public int getRetryLimit()
    {
        return this.retryLimit;
    }

    public abstract void onReceived()
    ;

    @Deprecated
    public void onDefaultError()
    {
    }

    @Deprecated
    public void onFillerReceived()
    {
    }

    @Deprecated
    public void onNeedConnection()
    {
    }

    public void onErrorCode(AdErrorCode errorCode)
    {
    }

    public void onLoadStart()
    {
    }
}

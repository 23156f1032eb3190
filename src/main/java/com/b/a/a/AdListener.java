package com.b.a.a;

public abstract class AdListener {
    private int retryLimit;

    public AdListener()
    {
      this(5);
    }

    public AdListener(int paramInt)
    {
      this.retryLimit = paramInt;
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

    public void onErrorCode(AdErrorCode paramAdErrorCode)
    {
    }

    public void onLoadStart()
    {
    }
}

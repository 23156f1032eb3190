package com.b.a.a;

import java.lang.ref.WeakReference;

abstract class WeakAdListener implements AdActionListener {
    private WeakReference adRef;

    WeakAdListener(AdView adView) {
        this.adRef = new WeakReference(adView);
    }

    public void onSuccess()
    {
        AdView localAdView = (AdView)this.adRef.get();
        if (localAdView != null)
            onSuccess(localAdView);
    }

    public abstract void onSuccess(AdView paramAdView);

    public void onFailure() {
        AdView localAdView = (AdView)this.adRef.get();
        if (localAdView != null)
            onFailure(localAdView);
    }

    public abstract void onFailure(AdView paramAdView);
}

/*
 * AdActionListener that holds its AdView weakly and forwards each callback to the abstract
 * overload taking the view. This happens only while the view still exists; after it is collected,
 * callbacks are dropped.
 */
package com.b.a.a;

import java.lang.ref.WeakReference;

abstract class WeakAdListener implements AdActionListener {
    private WeakReference<AdView> adRef;

    WeakAdListener(AdView adView) {
        this.adRef = new WeakReference<>(adView);
    }

    public void onSuccess()
    {
        AdView adView = this.adRef.get();
        if (adView != null)
            onSuccess(adView);
    }

    public abstract void onSuccess(AdView adView);

    public void onFailure() {
        AdView adView = this.adRef.get();
        if (adView != null)
            onFailure(adView);
    }

    public abstract void onFailure(AdView adView);
}

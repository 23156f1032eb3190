/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

/** Passes a mediation loader's result on to the ad view. */
class MediationListener extends AdListener {
    private final AdView adView;

    MediationListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onReceived() {
        adView.adListenerWrapper.onReceived();
    }

    @Override
    public void onErrorCode(AdErrorCode code) {
        adView.handleError();
    }
}

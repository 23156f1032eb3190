/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

/** After a load started by a visibility change: lays out the ad, or reports the failure. */
class VisibilityCallback extends WeakAdListener {

    VisibilityCallback(AdView owner, AdView adView) {
        super(adView);
    }

    @Override
    public void onSuccess(AdView adView) {
        adView.updateLayout();
    }

    @Override
    public void onFailure(AdView adView) {
        adView.handleError();
    }
}

/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import java.util.TimerTask;

/** Shows the preloaded web view on the main thread. */
class RotationTask extends TimerTask {
    private final AdView adView;

    RotationTask(final AdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        adView.handler.post(new Runnable() {
            @Override
            public void run() {
                AdView.swapWebViews(adView);
            }
        });
    }
}

/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.b.a.a.c.Logger;

/** Logs what an ad writes to its console. */
class AdWebChromeClient extends WebChromeClient {
    private final AdView adView;

    AdWebChromeClient(AdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Logger.warn(adView.getLocationId() + ": " + message.message());
        return true;
    }
}

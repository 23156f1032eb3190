/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.webkit.WebView;

class LoadAdCallback implements Runnable {
    private final AdView adView;
    private final WebView webView;

    LoadAdCallback(AdView adView, WebView webView) {
        this.adView = adView;
        this.webView = webView;
    }

    @Override
    public void run() {
        adView.requestAd(webView);
    }
}

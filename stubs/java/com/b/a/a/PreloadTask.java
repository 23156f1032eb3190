/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.webkit.WebView;

import java.util.TimerTask;

/** Loads the next ad into the given web view before the rotation shows it. */
class PreloadTask extends TimerTask {
    private final AdView adView;
    private final WebView webView;

    PreloadTask(AdView adView, WebView webView) {
        this.adView = adView;
        this.webView = webView;
    }

    @Override
    public void run() {
        AdView.startLoad(adView, webView);
    }
}

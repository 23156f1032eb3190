/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.view.View;
import android.webkit.WebView;

class ShowWebViewTask implements Runnable {
    private final AdView adView;
    private final WebView webView;

    ShowWebViewTask(AdView adView, WebView webView) {
        this.adView = adView;
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.setVisibility(View.VISIBLE);
        adView.adListenerWrapper.onLoadStart();
    }
}

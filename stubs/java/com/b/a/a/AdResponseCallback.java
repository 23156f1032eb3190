/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns an ad response into an AdInfo, shows its markup and schedules the next ad. */
public class AdResponseCallback {
    private final AdView adView;
    private final WebView webView;

    AdResponseCallback(AdView adView, WebView webView) {
        this.adView = adView;
        this.webView = webView;
    }

    public void onResponse(String body) {
        try {
            adView.adInfo = new AdInfo(new JSONObject(body));
        } catch (JSONException e) {
            adView.handleError();
            return;
        }
        if (adView.adInfo.isEmpty() || adView.adInfo.isNoAd()) {
            adView.adListenerWrapper.onErrorCode(AdErrorCode.NO_AD);
            return;
        }
        webView.loadDataWithBaseURL("https://ads.example/adsv/v1", adView.adInfo.getAdMarkup(), "text/html",
                "UTF-8", null);
        adView.loadHtml(webView);
        adView.updateParams();
        adView.adListenerWrapper.onReceived();
        AdView.scheduleRotation(adView);
    }

    public void onError() {
        adView.handleError();
    }
}

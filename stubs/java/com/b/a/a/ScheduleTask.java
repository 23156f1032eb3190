/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.webkit.WebView;

import java.util.TimerTask;

/** Starts the scheduled load on the main thread; the listener hears of it once it is started. */
class ScheduleTask extends TimerTask {
    private final AdView adView;
    private final WebView webView;
    private final AdActionListener listener;
    private final int index;

    ScheduleTask(AdView adView, WebView webView, AdActionListener listener, int index) {
        this.adView = adView;
        this.webView = webView;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void run() {
        adView.handler.post(new Runnable() {
            @Override
            public void run() {
                AdView.startLoad(adView, webView);
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }
}

/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.b.a.a.c.Logger;

/** Owns the collecting web view and runs ad work on the main thread. */
class AdWebManager {
    final WebView webView;
    boolean finished = false;
    String collected = "";
    LoadListener loadListener = new LoadListener() {
        @Override
        public void onError() {
            Logger.warn("collect page failed");
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());

    AdWebManager(Context context) {
        webView = new WebView(context);
        webView.setWebViewClient(new CollectWebViewClient(this));
    }

    void start() {
        finished = false;
        webView.loadDataWithBaseURL(null, "<html></html>", "text/html", "UTF-8", null);
    }

    void setFinished(boolean finished) {
        this.finished = finished;
    }

    String getUserAgent() {
        return webView.getSettings().getUserAgentString();
    }

    void execute(Runnable task) {
        handler.post(task);
    }

    void stop() {
        handler.removeCallbacksAndMessages(null);
        webView.stopLoading();
    }
}

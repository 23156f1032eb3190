package com.b.a.a;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public class CollectWebViewClient
        extends WebViewClient {
    private final WeakReference managerRef;

    public CollectWebViewClient(AdWebManager paramAdWebManager) {
        this.managerRef = new WeakReference(paramAdWebManager);
    }

    @TargetApi(19)
    public void onPageFinished(WebView paramWebView, String paramString) {
        AdWebManager adWebManager = (AdWebManager) this.managerRef.get();
        if ((adWebManager != null) && (!adWebManager.finished)) {
            adWebManager.setFinished(true);
            if (Build.VERSION.SDK_INT >= 19) {
                adWebManager.webView.evaluateJavascript("fortyone.collect()", new CollectCallback(this, adWebManager));
            } else {
                adWebManager.webView.loadUrl("javascript:Android.nativeCallBack(fortyone.collect())");
            }
        }
    }

    public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        AdWebManager adWebManager = (AdWebManager) this.managerRef.get();
        if (adWebManager != null) {
            adWebManager.loadListener.onError();
        }
    }

    public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
        AdWebManager adWebManager = (AdWebManager) this.managerRef.get();
        if (adWebManager != null) {
            adWebManager.loadListener.onError();
        }
    }
}

/*
 * WebViewClient for the AdWebManager's WebView, holding the manager through a WeakReference so it
 * stays collectable. On the first finished page it marks the manager finished and runs the page's
 * collect script. API 19+ uses evaluateJavascript with a CollectCallback; older devices use a
 * javascript: URL that passes the result to Android.nativeCallBack. Load errors and SSL errors are
 * both reported to the manager's loadListener.
 */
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
    private final WeakReference<AdWebManager> managerRef;

    public CollectWebViewClient(AdWebManager adWebManager) {
        this.managerRef = new WeakReference<>(adWebManager);
    }

    @TargetApi(19)
    public void onPageFinished(WebView view, String url) {
        AdWebManager adWebManager = this.managerRef.get();
        if ((adWebManager != null) && (!adWebManager.finished)) {
            adWebManager.setFinished(true);
            if (Build.VERSION.SDK_INT >= 19) {
                adWebManager.webView.evaluateJavascript("fortyone.collect()", new CollectCallback(this, adWebManager));
            } else {
                adWebManager.webView.loadUrl("javascript:Android.nativeCallBack(fortyone.collect())");
            }
        }
    }

    /**
     * Both error paths report only when the manager is still reachable.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AdWebManager adWebManager = this.managerRef.get();
        if (adWebManager != null) {
            adWebManager.loadListener.onError();
        }
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AdWebManager adWebManager = this.managerRef.get();
        if (adWebManager != null) {
            adWebManager.loadListener.onError();
        }
    }
}

/*
 * Single-callback interface that CollectWebViewClient uses to report WebView load and SSL errors.
 */
package com.b.a.a;

import java.util.EventListener;

public interface LoadListener
        extends EventListener {
    void onError();
}

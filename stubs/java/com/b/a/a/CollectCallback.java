/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.webkit.ValueCallback;

/** Keeps what the collect script returned. */
class CollectCallback implements ValueCallback<String> {
    private final CollectWebViewClient client;
    private final AdWebManager manager;

    CollectCallback(CollectWebViewClient client, AdWebManager manager) {
        this.client = client;
        this.manager = manager;
    }

    @Override
    public void onReceiveValue(String value) {
        manager.collected = value != null ? value : "";
    }
}

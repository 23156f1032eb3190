/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.a;

import android.content.Context;
import android.webkit.WebView;

import com.b.a.a.AdListener;
import com.b.a.a.AdView;

/**
 * Mediation loader. The stand-in network has no mediation adapters, so load() finds none and
 * fails, and the ad view falls back to its own web views.
 */
public class AdWebLoader {
    private Context context;
    private String className;
    private String adId;
    private String param;
    private int movie;
    private int rotation;
    private int width;
    private int height;
    private Boolean enableSound;
    private AdView adView;
    private AdListener listener;
    private boolean started;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setMovie(int movie) {
        this.movie = movie;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setEnableSound(Boolean enableSound) {
        this.enableSound = enableSound;
    }

    public void setAdView(AdView adView) {
        this.adView = adView;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** True when the named mediation adapter is present and started. */
    public boolean load() {
        try {
            Class.forName(className);
            started = true;
        } catch (ClassNotFoundException | RuntimeException e) {
            started = false;
        }
        return started;
    }

    public boolean isStarted() {
        return started;
    }

    public void cancelTimers() {
        started = false;
    }

    public void restoreViews() {
        started = false;
    }

    public WebView getCurrentWebView() {
        return null;
    }
}

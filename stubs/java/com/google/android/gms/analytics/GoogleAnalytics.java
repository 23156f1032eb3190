/*
 * Stand-in for Google Analytics (Play Services analytics), which can't be had here: a plain
 * stand-in that sends nothing and keeps every hit its trackers are sent, for a reader to see.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    final List<Map<String, String>> hits = new ArrayList<>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    /** One instance per application. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new GoogleAnalytics(app);
        }
        return instance;
    }

    /**
     * The property id is ignored, so hits carry no &tid, unlike the library's tracker.
     */
    public Tracker newTracker(String propertyId) {
        return new Tracker(this);
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}

/*
 * Wraps a Google Analytics tracker for screen views and events. Custom dimensions set through
 * setCustomDimension are kept in a map and attached to every later event; screen views are sent
 * without them. An event with a positive index also carries a custom metric at that index.
 */
package jp.co.brimeren.translate.support;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

    private static final String GA_PROPERTY_ID = "UA-00000000-0";

    private Tracker tracker;

    /**
     * Keyed by dimension index. A later put for the same index replaces the earlier value.
     */
    private SparseArray<String> customDimensions = new SparseArray<>();

    public AnalyticsTracker(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(GA_PROPERTY_ID);
        tracker.enableAdvertisingIdCollection(true);
    }

    // Screen View

    public void trackScreen(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // Events

    public void trackEvent(String category, String action, String label) {
        // Index 0 tells sendEvent to attach no custom metric.
        trackEventWithValue(category, action, label, 0, 0.0F);
    }

    public void trackEventWithValue(String category, String action, String label, int index, float value) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        sendEvent(builder, category, action, label, index, value);
    }

    // Custom Dimension

    public void setCustomDimension(int index, String value) {
        customDimensions.put(index, value);
    }

    private void sendEvent(HitBuilders.EventBuilder builder,
                           String category, String action, String label, int index, float value) {
        builder.setCategory(category).setAction(action).setLabel(label);
        // Every stored dimension is applied again to each event, so a value stays in effect until
        // it is overwritten.
        for (int i = 0; i < customDimensions.size(); i++) {
            builder.setCustomDimension(customDimensions.keyAt(i), customDimensions.valueAt(i));
        }
        // Only a positive index adds a metric. For example, index 2 with value 1.5 sets metric 2
        // to 1.5.
        if (index > 0) {
            builder.setCustomMetric(index, value);
        }

        tracker.send(builder.build());
    }

}

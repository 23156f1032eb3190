/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.c;

import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to pixels, rounded. */
    public static int toPixels(Resources resources, int dp) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}

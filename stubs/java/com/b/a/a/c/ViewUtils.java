/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.c;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Every view of the given type under the group, depth first. */
    public static List<View> findViews(ViewGroup group, Class<? extends View> type) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof ViewGroup) {
                found.addAll(findViews((ViewGroup) child, type));
            }
        }
        return found;
    }
}

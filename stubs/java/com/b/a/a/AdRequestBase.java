/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

import android.content.Context;
import android.net.Uri;

/** The query of an ad request. */
class AdRequestBase {
    private final Uri.Builder query = new Uri.Builder();

    AdRequestBase(Context context, String locationId, String ua, String currentParams, Double lat, Double lon) {
        query.appendQueryParameter("locationid", locationId);
        query.appendQueryParameter("sdktype", "0");
        query.appendQueryParameter("ua", ua != null ? ua : "");
        query.appendQueryParameter("appid", context.getPackageName());
        if (currentParams != null && !currentParams.isEmpty()) {
            query.appendQueryParameter("scheduleid", currentParams);
        }
        if (lat != null && lon != null) {
            query.appendQueryParameter("lat", lat.toString());
            query.appendQueryParameter("lon", lon.toString());
        }
    }

    String buildQuery() {
        return query.build().toString();
    }
}

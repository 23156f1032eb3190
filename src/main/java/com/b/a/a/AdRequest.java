/*
 * Package-private request that only forwards context, location id, user agent, pending params and
 * coordinates to AdRequestBase; AdView.fetchAd appends its buildQuery result to the request
 * address.
 */
package com.b.a.a;

import android.content.Context;

class AdRequest extends AdRequestBase {

    AdRequest(Context context, String locationId, String ua, String currentParams, Double lat, Double lon) {
        super(context, locationId, ua, currentParams, lat, lon);
    }

}

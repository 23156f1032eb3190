/*
 * Stand-in for Play Services' GoogleApiClient, which can't be had here: a client of the local
 * watch link stand-in (see com.google.android.gms.wearable.Wearable). Connecting always succeeds.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoogleApiClient {

    private final List<Api> apis;
    private boolean connected;

    GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    /**
     * Always connects, ignoring the timeout; Play Services returns a ConnectionResult that can
     * fail.
     */
    public void blockingConnect(long timeout, TimeUnit unit) {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public static class Builder {
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}

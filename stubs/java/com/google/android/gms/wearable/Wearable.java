/*
 * Stand-in for Play Services' wearable message API (com.google.android.gms.wearable), which can't
 * be had here: the watch link is this process. MessageApi keeps each message sent, and NodeApi
 * lists the nodes that the host has connected.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

/**
 * Play Services' Wearable also has DataApi; this stub lacks it.
 */
public final class Wearable {

    public static final Api API = new Api("Wearable.API");

    public static final MessageApi MessageApi = new MessageApi();

    public static final NodeApi NodeApi = new NodeApi();

    private Wearable() {
    }
}

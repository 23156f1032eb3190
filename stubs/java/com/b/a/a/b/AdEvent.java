/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.b;

/** Something that happened to an ad view. */
public class AdEvent {
    private final String type;

    public AdEvent(String type) {
        this.type = type;
    }
}

/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a;

/** Ad frame sizes in dp. */
public enum AdSize {
    SP(320, 50);

    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.c;

/** Counts errors in a row; past the limit, the limit is exceeded. */
public class ErrorCounter {
    private final int limit;
    private int count = 0;

    public ErrorCounter(int limit) {
        this.limit = limit;
    }

    public void increment() {
        count++;
    }

    public boolean isLimitExceeded() {
        return count > limit;
    }

    public void reset() {
        count = 0;
    }
}

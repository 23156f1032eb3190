/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.c;

import java.util.Timer;

public final class TimerUtils {
    private TimerUtils() {
    }

    public static void cancel(Timer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    /** Cancels the timer and returns a new one. */
    public static Timer reset(Timer timer) {
        cancel(timer);
        return new Timer();
    }
}

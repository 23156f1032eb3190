/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdSdk {
    private static Context appContext;

    private AdSdk() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Context context, Runnable task) {
        new Handler(context.getMainLooper()).post(task);
    }
}

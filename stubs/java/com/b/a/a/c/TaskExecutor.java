/*
 * Part of a plain stand-in of the ad network SDK (com.b.a.a), which can't be had here: it lets
 * AdView's own flow run and serves a placeholder ad with no network call.
 */
package com.b.a.a.c;

import android.os.AsyncTask;

public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(AsyncTask<String, ?, ?> task, String... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}

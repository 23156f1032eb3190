/*
 * Stand-in for Play Services' WearableListenerService: a Service to which the host hands each
 * message of the watch link (see Wearable).
 */
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Play Services returns a binder for listener intents; this never does.
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}

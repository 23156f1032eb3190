/*
 * Part of the watch link stand-in (see Wearable): keeps each message sent, in order, where the
 * host of the other side reads it.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class MessageApi {

    private final List<MessageEvent> sent = new ArrayList<>();

    /** The message is kept as the event the node nodeId receives. */
    public synchronized void sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        sent.add(new MessageEvent(nodeId, path, data));
    }

    public synchronized List<MessageEvent> getSentMessages() {
        return new ArrayList<>(sent);
    }

    public synchronized void clear() {
        sent.clear();
    }
}

/*
 * Part of the watch link stand-in (see Wearable): a message on a path, with its bytes and the node
 * at its other end.
 */
package com.google.android.gms.wearable;

public class MessageEvent {

    private final String nodeId;
    private final String path;
    private final byte[] data;

    public MessageEvent(String nodeId, String path, byte[] data) {
        this.nodeId = nodeId;
        this.path = path;
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }

    public String getSourceNodeId() {
        return nodeId;
    }
}

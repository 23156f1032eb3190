/*
 * Part of the watch link stand-in (see Wearable): a device on the link.
 */
package com.google.android.gms.wearable;

public interface Node {
    String getId();
}

/*
 * Stand-in for Play Services' PendingResult (see com.google.android.gms.wearable.Wearable): the
 * watch link stand-in answers at once.
 */
package com.google.android.gms.common.api;

public interface PendingResult<R> {
    R await();
}

/*
 * Error kinds passed to AdListener.onErrorCode; AdListenerWrapper replaces any of them with
 * EXCEED_LIMIT once its error counter reports the limit exceeded.
 */
package com.b.a.a;

public enum AdErrorCode {
    UNKNOWN,
    COMMUNICATION_ERROR,
    RECEIVED_FILLER,
    NO_AD,
    NEED_CONNECTION,
    EXCEED_LIMIT
}

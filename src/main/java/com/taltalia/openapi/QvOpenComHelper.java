/*
 * Maps request failures to the SDK's negative error codes for the SDK facades.
 */
package com.taltalia.openapi;

import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * Helpers shared by the SDK facades.
 */
public class QvOpenComHelper {
    private QvOpenComHelper() {
    }

    /**
     * The SDK code a failed request carries: -10012 for a timeout, -10007 when the connection was
     * refused, -10011 for a socket timeout or a "timed out" message, otherwise the message read as the code (the way
     * EmitterUtils sends codes), else -1.
     */
    public static int getQvErrorCode(Throwable e) {
        if (e == null) {
            return -1;
        }
        // Exception types are checked before the message, so a typed timeout or a refused
        // connection never depends on its text.
        if (e instanceof TimeoutException) {
            return -10012;
        }
        if (e instanceof ConnectException) {
            return -10007;
        }
        if (e instanceof SocketTimeoutException) {
            return -10011;
        }
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            return -1;
        }
        if (message.contains("timed out")) {
            return -10011;
        }
        // The trimmed message is read as a number: " -10020" gives -10020, while "Not Found" gives
        // -1.
        try {
            return Integer.parseInt(message.trim());
        } catch (NumberFormatException ignored) {
            return -1;
        }
    }
}

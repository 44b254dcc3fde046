/*
 * Android logging under one tag, on by default, that setShown can switch off.
 */
package com.taltalia.publico.utils;

import android.util.Log;

/**
 * The SDK's log, written to Android's log under {@link #TAG} while it is shown (showSDKLog).
 */
public class LogUtil {
    public static final String TAG = "QvSDK";
    /**
     * Volatile so that a switch made on one thread is seen by loggers on every other thread.
     */
    private static volatile boolean shown = true;

    public static void setShown(boolean shown) {
        LogUtil.shown = shown;
    }

    public static void d(String msg) {
        // String.valueOf makes a null message log as "null".
        if (shown) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (shown) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (shown) Log.e(TAG, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable throwable) {
        // Writes the full stack trace at error level.
        if (shown) Log.e(TAG, Log.getStackTraceString(throwable));
    }
}

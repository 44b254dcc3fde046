package com.taltalia.publico.utils;

import android.util.Log;

/**
 * The SDK's log, written to Android's log under {@link #TAG}.
 */
public class LogUtil {
    public static final String TAG = "QvSDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}

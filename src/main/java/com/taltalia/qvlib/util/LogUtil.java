/*
 * Thin static wrappers over android.util.Log, one pair per level: with a tag of the caller's
 * choosing or with TAG.
 */
package com.taltalia.qvlib.util;

import android.util.Log;

/**
 * The app's log: messages go to Android's log under the caller's tag, or under {@link #TAG}.
 */
public class LogUtil {
    public static final String TAG = "QvApp";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log; the
        // other levels do the same.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable throwable) {
        // Logs the full stack trace, causes included, at error level under TAG.
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}

/*
 * Gives the running QvBaseApp as the Context that preferences and databases open with.
 */
package com.taltalia.eye.sdk.base.util;

import android.content.Context;

import com.taltalia.qvlib.base.QvBaseApp;

public class SdkBaseUtil {

    public static Context getAppContext() {
        return QvBaseApp.getInstance();
    }
}

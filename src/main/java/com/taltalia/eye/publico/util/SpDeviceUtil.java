/*
 * Reads per-device values from the app_device_sp preferences of the app context. It works through
 * one lazily created instance held by a nested holder class.
 */
package com.taltalia.eye.publico.util;

import android.content.Context;

import com.taltalia.eye.sdk.base.util.SdkBaseUtil;

/** Per-device preferences (SharedPreferences "app_device_sp"). */
public class SpDeviceUtil {
    public static final String NAME = "app_device_sp";
    /** JSON object of fish-eye device id to the camera name shown for it. */
    public static final String KEY_FISH_EYE_DEVICE_LIST = "fish_eye_device_list";

    private SpDeviceUtil() {
    }

    private static class SingletonHolder {
        private static final SpDeviceUtil instance = new SpDeviceUtil();
    }

    public static SpDeviceUtil getInstance() {
        return SingletonHolder.instance;
    }

    public String getFishEyeDeviceList() {
        // Returns the stored JSON text, or the empty string when the key was never written.
        return SdkBaseUtil.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getString(KEY_FISH_EYE_DEVICE_LIST, "");
    }
}

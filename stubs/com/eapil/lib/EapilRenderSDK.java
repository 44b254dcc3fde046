// Stands in for the Eapil panorama renderer (native, vendor-licensed): it keeps the app key it is
// initialised with and answers the authorisation on the main thread (success for a non-empty key).
package com.eapil.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class EapilRenderSDK {
    private static final EapilRenderSDK INSTANCE = new EapilRenderSDK();
    private volatile String appKey;

    public static EapilRenderSDK getInstace() {
        return INSTANCE;
    }

    public void initEapilRenderSDK(Context context, String appKey, EapilSDKCallback callback) {
        boolean valid = context != null && !TextUtils.isEmpty(appKey);
        if (valid) this.appKey = appKey;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) callback.onAuthSuccess();
            else callback.onAuthFailed();
        });
    }

    /** The key the renderer was authorised with, or null. */
    public String getAppKey() {
        return appKey;
    }
}

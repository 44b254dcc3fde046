// Stands in for the Eapil panorama renderer (native, vendor-licensed). Its initialisation is the
// vendor's app key authorisation, which cannot be had here: it always refuses (onAuthFailed on the
// main thread).
package com.eapil.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class EapilRenderSDK {
    private static final EapilRenderSDK INSTANCE = new EapilRenderSDK();

    public static EapilRenderSDK getInstace() {
        return INSTANCE;
    }

    public void initEapilRenderSDK(Context context, String appKey, EapilSDKCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onAuthFailed);
    }
}

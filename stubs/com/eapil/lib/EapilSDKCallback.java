// Stands in for the Eapil panorama renderer's callback interface (the members the SDK implements).
package com.eapil.lib;

import android.graphics.Bitmap;

public interface EapilSDKCallback {
    void onAuthSuccess();

    void onAuthFailed();

    void onAppKeyExpired();

    void onLoadTemplateSuccess();

    void onLoadTemplateFailed();

    void onRenderFirstFrameSuccess();

    void onSaveFileSuccess();

    void onMarkerPicCallback(Bitmap bitmap);

    void onSaveFileSuccessWithBitmap(Bitmap bitmap);

    void onAutoCalSuccess(String s);

    void onAutoCallFailed();
}

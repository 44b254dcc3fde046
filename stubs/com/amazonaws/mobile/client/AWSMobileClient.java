// Stands in for AWS sign-in (AWSMobileClient; T() is getInstance, f0 is initialize): there is no
// AWS account here, so initialising answers that nobody is signed in.
package com.amazonaws.mobile.client;

import android.content.Context;

public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient T() {
        return INSTANCE;
    }

    public void f0(Context context, Callback<UserStateDetails> callback) {
        if (context == null) {
            callback.onError(new IllegalArgumentException("context is null"));
            return;
        }
        callback.onResult(new UserStateDetails("SIGNED_OUT"));
    }
}

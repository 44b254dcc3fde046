// Stands in for AWS sign-in (AWSMobileClient): there is no AWS account here, so initialising answers
// that nobody is signed in.
package com.amazonaws.mobile.client;

import android.content.Context;

public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        if (context == null) {
            callback.onError(new IllegalArgumentException("context is null"));
            return;
        }
        callback.onResult(new UserStateDetails("SIGNED_OUT"));
    }
}

/*
 * Retry hook that never retries: getCount reports no attempts left, so any error is final, and
 * onRetry only logs the code it is handed.
 */
package com.taltalia.openapi.base;

import com.taltalia.publico.utils.LogUtil;

/**
 * Retry hook for devices whose requests are never retried (LT devices): no attempts are left, so
 * a failure goes straight to the caller.
 */
public class CheckSimpleCallBack implements CheckCallBack.OnRetryCallBack {
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void onRetry(int error) {
        LogUtil.i("no retry for this device, error: " + error);
    }
}

/*
 * Contract between a device check and the request it guards. onCheck runs the request with the
 * interface picked for the device. The retry hook's getCount decides whether onRetry may try
 * again.
 */
package com.taltalia.openapi.base;

import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.publico.entity.QvDevice;

/**
 * Called once a device has been resolved and reached: the request runs in onCheck with the
 * interface chosen for the device, the device itself and the hook for retrying the check.
 */
public interface CheckCallBack {
    void onCheck(QvDeviceInterface qdi, QvDevice device, OnRetryCallBack back);

    interface OnRetryCallBack {
        /**
         * Attempts still allowed; 0 means a failure is final.
         */
        int getCount();

        /**
         * Receives the error code of the failed attempt; what the retry does with it is up to the
         * implementation.
         */
        void onRetry(int error);
    }
}

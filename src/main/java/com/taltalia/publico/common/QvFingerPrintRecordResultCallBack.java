/*
 * Callback an app implements to follow a fingerprint enrollment; onFail carries a numeric code.
 */
package com.taltalia.publico.common;

/** Progress of recording a fingerprint on a lock. */
public interface QvFingerPrintRecordResultCallBack {
    void onWaitRecord();

    void onSuccess();

    void onDuplicate();

    void onTimeout();

    void onFail(int code);
}

/*
 * Callback an app implements to follow an RFID card enrollment; onFail carries a numeric code.
 */
package com.taltalia.publico.common;

/** Progress of recording an RFID card on a lock. */
public interface QvRFIDRecordResultCallBack {
    void onWaitRecord();

    void onSuccess();

    void onDuplicate();

    void onTimeout();

    void onFail(int code);
}

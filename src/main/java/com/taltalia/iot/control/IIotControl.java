/*
 * Declares the one request the SDK makes on the app's IoT channel. Results arrive later through
 * Callback as a code and a data string.
 */
package com.taltalia.iot.control;

/**
 * IoT control channel the app hands in by QvOpenSDK.setIotControl; the SDK keeps it in
 * SDKVariates for the IoT device interface.
 */
public interface IIotControl {

    /** Sends command cmd with its JSON content to the device and answers through callback. */
    void request(String deviceId, String cmd, String content, Callback callback);

    interface Callback {
        void onResult(int code, String data);
    }
}

package com.taltalia.iot.control;

/**
 * IoT control channel the app hands in by QvOpenSDK.setIotControl; the SDK keeps it in
 * SDKVariates for the IoT device interface.
 */
public interface IIotControl {
}

/*
 * Immutable request wrapping the single power mode value; the constructor does not reject numbers
 * outside 0 to 2.
 */
package com.taltalia.qvweb.device.bean.json.request;

/**
 * Power mode of a battery camera: 0 performance, 1 balanced, 2 power saving.
 */
public class DeviceWorkModeContent {
    private int mode;

    public DeviceWorkModeContent(int mode) {
        this.mode = mode;
    }

    public int getMode() { return mode; }
}

/*
 * Immutable request fixing mode and brightness in the constructor with no range check, so a
 * brightness such as 150 is stored unchanged.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Fill light setting: mode (0 infrared, 1 white light, 2 smart) and white-light brightness 0-100.
 */
public class DeviceFillLightModeRequest {
    private int mode;
    private int brightness;

    public DeviceFillLightModeRequest(int mode, int brightness) {
        this.mode = mode;
        this.brightness = brightness;
    }

    public int getMode() { return mode; }
    public int getBrightness() { return brightness; }
}

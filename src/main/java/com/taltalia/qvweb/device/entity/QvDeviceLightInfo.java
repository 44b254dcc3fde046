/*
 * Holds an on/off flag and two int settings, mode and brightness, with no range checks. Unset ints
 * read as 0 and the flag as false.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceLightInfo {
    private boolean enabled;
    private int mode;
    private int brightness;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getBrightness() { return brightness; }
    public void setBrightness(int brightness) { this.brightness = brightness; }
}

/*
 * Holds an enabled flag and an int sensitivity. It has the same shape as
 * QvDeviceCryingDetectionInfo but only the default constructor.
 */
package com.taltalia.qvweb.device.entity;

public class QvDevicePIRConfigInfo {
    private boolean enabled;
    private int sensitivity;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getSensitivity() { return sensitivity; }
    public void setSensitivity(int sensitivity) { this.sensitivity = sensitivity; }
}

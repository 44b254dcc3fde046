/*
 * Wraps the tip-sound setting as an int enable rather than a boolean.
 */
package com.taltalia.qvweb.device.entity;

public class QvGetDeviceTipSoundContentInfo {
    private int enable;
    public int getEnable() { return enable; }
    public void setEnable(int enable) { this.enable = enable; }
}

/*
 * Carries one enable flag, which reads false until set.
 */
package com.taltalia.qvweb.device.entity;

public class QvAlarmPushStateInfo {
    private boolean enable;
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
}

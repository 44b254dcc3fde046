/*
 * Holds an alarm output's name and on/off flag as plain mutable fields; until set, the name is
 * null and the flag false.
 */
package com.taltalia.qvnet.device.entity;

/** An alarm output (relay) of a device. */
public class QvAlarmOut {
    private String name;
    private boolean enable;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
}

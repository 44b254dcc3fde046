/*
 * Wraps a single int state for the device's video switch.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceVideoSwitchState {
    private int state;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}

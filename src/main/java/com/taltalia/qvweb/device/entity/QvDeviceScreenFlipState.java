/*
 * Holds two int values, state and angle, with no range checks; when unset, both read as 0.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceScreenFlipState {
    private int state;
    private int angle;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getAngle() { return angle; }
    public void setAngle(int angle) { this.angle = angle; }
}

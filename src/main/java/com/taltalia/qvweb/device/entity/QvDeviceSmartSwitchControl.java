/*
 * Carries a room, a switch number and an int state. Room and switchNo pick the switch, the same
 * pair that QvDeviceSmartSwitchInfo.Switch holds alongside its state.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceSmartSwitchControl {
    private int room;
    private int switchNo;
    private int state;
    public int getRoom() { return room; }
    public void setRoom(int room) { this.room = room; }
    public int getSwitchNo() { return switchNo; }
    public void setSwitchNo(int switchNo) { this.switchNo = switchNo; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}

/*
 * Carries a room, a switchNo and a name. The room and switchNo pair is the same pair
 * QvDeviceSmartSwitchInfo.Switch and QvDeviceSmartSwitchControl hold to pick a switch.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceModifySmartSwitchName {
    private int room;
    private int switchNo;
    private String name;
    public int getRoom() { return room; }
    public void setRoom(int room) { this.room = room; }
    public int getSwitchNo() { return switchNo; }
    public void setSwitchNo(int switchNo) { this.switchNo = switchNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

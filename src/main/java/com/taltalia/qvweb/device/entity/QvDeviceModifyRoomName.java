/*
 * Pairs an int room number with a name; QvDeviceSmartSwitchInfo keeps a list of these as its
 * rooms.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceModifyRoomName {
    private int room;
    private String name;
    public int getRoom() { return room; }
    public void setRoom(int room) { this.room = room; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

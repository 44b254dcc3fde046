/*
 * Carries a room number, a light number and a name. Room and lightNo together pick one light,
 * matching QvDeviceSmartLightInfo, where lights sit under a room.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceModifyRoomLightName {
    private int room;
    private int lightNo;
    private String name;
    public int getRoom() { return room; }
    public void setRoom(int room) { this.room = room; }
    public int getLightNo() { return lightNo; }
    public void setLightNo(int lightNo) { this.lightNo = lightNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

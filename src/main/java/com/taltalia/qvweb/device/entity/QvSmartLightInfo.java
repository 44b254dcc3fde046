/*
 * Describes one smart light: the room and num ints, a name and an int state, all stored as given
 * with no checks on room or num.
 */
package com.taltalia.qvweb.device.entity;

public class QvSmartLightInfo {
    private int room;
    private int num;
    private String name;
    private int state;
    public int getRoom() { return room; }
    public void setRoom(int room) { this.room = room; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}

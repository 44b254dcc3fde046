/*
 * Lists smart switches, each placed by an int room and switchNo and given a name and an int state.
 * Alongside the switches it holds a list of rooms as QvDeviceModifyRoomName entries; both lists
 * have an int room field, the only key they share.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceSmartSwitchInfo {
    /**
     * Null until setSwitchList is called; the getter returns the stored reference as is.
     */
    private List<Switch> switchList;
    public List<Switch> getSwitchList() { return switchList; }
    public void setSwitchList(List<Switch> switchList) { this.switchList = switchList; }
    /** The rooms the switches are in, as addOrDeleteRoom and modifyDeviceRoomName make them. */
    private List<QvDeviceModifyRoomName> roomList;
    public List<QvDeviceModifyRoomName> getRoomList() { return roomList; }
    public static class Switch {
        private int room;
        private int switchNo;
        private String name;
        private int state;
        public int getRoom() { return room; }
        public void setRoom(int room) { this.room = room; }
        public int getSwitchNo() { return switchNo; }
        public void setSwitchNo(int switchNo) { this.switchNo = switchNo; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
    }
}

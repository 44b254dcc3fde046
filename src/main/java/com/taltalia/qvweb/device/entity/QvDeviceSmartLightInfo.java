/*
 * Describes the lights of one room: the room number, a light count, and a list of lights, each
 * with a name, an int state and an int num. LightNum is stored separately from lightList, so
 * nothing keeps it equal to the list size; for example, lightNum 3 with a two-entry list is
 * accepted.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceSmartLightInfo {
    private int room;
    private int lightNum;
    private List<LightInfo> lightList;
    /**
     * Leaves lightList null; the three-argument constructor stores the given list reference as is.
     */
    public QvDeviceSmartLightInfo() {}
    public QvDeviceSmartLightInfo(int room, int lightNum, List<LightInfo> lightList) { this.room = room; this.lightNum = lightNum; this.lightList = lightList; }
    public int getRoom() { return room; }
    public void setRoom(int room) { this.room = room; }
    public int getLightNum() { return lightNum; }
    public void setLightNum(int lightNum) { this.lightNum = lightNum; }
    public List<LightInfo> getLightList() { return lightList; }
    public void setLightList(List<LightInfo> lightList) { this.lightList = lightList; }
    /**
     * Static, so lights can be built on their own and then handed to the outer constructor.
     */
    public static class LightInfo {
        private String name;
        private int state;
        private int num;
        public LightInfo() {}
        public LightInfo(String name, int state, int num) { this.name = name; this.state = state; this.num = num; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
    }
}

/*
 * Wraps a list of face entries, each with an id, a name, a room number, a picture URL and a start
 * and end time as strings. The list is stored and returned as the same reference, so changes a
 * caller makes to it show through the getter.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceFaceUnlockListInfo {
    /**
     * This field is null until setFacepicsList is called, so a caller must check it before
     * iterating.
     */
    private List<Facepics> facepicsList;
    public List<Facepics> getFacepicsList() { return facepicsList; }
    public void setFacepicsList(List<Facepics> facepicsList) { this.facepicsList = facepicsList; }
    /**
     * Static, so entries can be built without an outer instance. It adds id and picUrl to the
     * fields of QvDeviceCreateUnlockFaceInfo.
     */
    public static class Facepics {
        private String id;
        private String name;
        private String roomNum;
        private String picUrl;
        private String startTime;
        private String endTime;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getRoomNum() { return roomNum; }
        public void setRoomNum(String roomNum) { this.roomNum = roomNum; }
        public String getPicUrl() { return picUrl; }
        public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
    }
}

/*
 * Holds a ringtone list in which each Ringtone gives an int type, a name, a url string and
 * roomNum. RoomNum is kept as a String rather than a number, so values with leading zeros or
 * letters stay exactly as given.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvUploadRingtoneListInfo {
    private List<Ringtone> ringtoneList;
    public List<Ringtone> getRingtoneList() { return ringtoneList; }
    public void setRingtoneList(List<Ringtone> ringtoneList) { this.ringtoneList = ringtoneList; }
    public static class Ringtone {
        private int type;
        private String name;
        private String url;
        private String roomNum;
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getRoomNum() { return roomNum; }
        public void setRoomNum(String roomNum) { this.roomNum = roomNum; }
    }
}

/*
 * Holds a list of alarm channels, each with id, name, type and serial number, set through setters
 * or the four-argument constructor. The list is stored by reference, not copied.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvAlarmChannelInfo {
    private List<Channel> channelList;
    public List<Channel> getChannelList() { return channelList; }
    public void setChannelList(List<Channel> channelList) { this.channelList = channelList; }
    public static class Channel {
        private int id;
        private String name;
        private String channelType;
        private String serialNo;
        public Channel() {}
        /**
         * Arguments go in the order id, name, channelType, serialNo; both type arguments are
         * strings, so swapping them still compiles.
         */
        public Channel(int id, String name, String channelType, String serialNo) { this.id = id; this.name = name; this.channelType = channelType; this.serialNo = serialNo; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getChannelType() { return channelType; }
        public void setChannelType(String channelType) { this.channelType = channelType; }
        public String getSerialNo() { return serialNo; }
        public void setSerialNo(String serialNo) { this.serialNo = serialNo; }
    }
}

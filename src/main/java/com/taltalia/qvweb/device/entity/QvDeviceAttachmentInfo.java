/*
 * Describes the sub-devices attached under one umid, each with its own id, name, type, channel and
 * visible and online flags. Both the holder and its nested SubDevice implement Serializable, so
 * the whole tree can be written with Java serialization as long as the List placed in
 * subDeviceList is itself serializable.
 */
package com.taltalia.qvweb.device.entity;

import java.io.Serializable;
import java.util.List;

public class QvDeviceAttachmentInfo implements Serializable {
    private String umid;
    private List<SubDevice> subDeviceList;
    public String getUmid() { return umid; }
    public void setUmid(String umid) { this.umid = umid; }
    public List<SubDevice> getSubDeviceList() { return subDeviceList; }
    public void setSubDeviceList(List<SubDevice> subDeviceList) { this.subDeviceList = subDeviceList; }
    /**
     * Static nested, so serialized entries carry no hidden reference to an outer instance.
     */
    public static class SubDevice implements Serializable {
        private String subDeviceId;
        private String name;
        private int type;
        private int channel;
        /**
         * visible and online are independent; an entry can be online yet not visible.
         */
        private boolean visible;
        private boolean online;
        public String getSubDeviceId() { return subDeviceId; }
        public void setSubDeviceId(String subDeviceId) { this.subDeviceId = subDeviceId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getChannel() { return channel; }
        public void setChannel(int channel) { this.channel = channel; }
        public boolean isVisible() { return visible; }
        public void setVisible(boolean visible) { this.visible = visible; }
        public boolean isOnline() { return online; }
        public void setOnline(boolean online) { this.online = online; }
    }
}

/*
 * Wraps a list of items, each pairing a device id and a channel number with an open flag.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvAlarmQueryDeviceConfig {
    /**
     * Null until set; the getter returns the same list object, so adding or removing items through
     * it changes this holder.
     */
    private List<Item> list;
    public List<Item> getList() { return list; }
    public void setList(List<Item> list) { this.list = list; }
    public static class Item {
        private String deviceId;
        private int channel;
        private boolean open;
        public String getDeviceId() { return deviceId; }
        public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
        public int getChannel() { return channel; }
        public void setChannel(int channel) { this.channel = channel; }
        public boolean isOpen() { return open; }
        public void setOpen(boolean open) { this.open = open; }
    }
}

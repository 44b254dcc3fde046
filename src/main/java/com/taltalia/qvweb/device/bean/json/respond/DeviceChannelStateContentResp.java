/*
 * Read-only answer listing each channel by id with an integer state; the nested Channel class
 * holds one entry of that list.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/** State of each channel of a recorder. */
public class DeviceChannelStateContentResp {
    private List<Channel> channel;

    public List<Channel> getChannel() { return channel; }

    public static class Channel {
        private int id;
        private int state;
        public int getId() { return id; }
        public int getState() { return state; }
    }
}

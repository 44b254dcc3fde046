/*
 * Describes alarm outputs in a public-field shape much like GetNewAlarmOutResp, split into
 * recorder-local outputs and channel outputs, plus a channel name.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class NewAlarmOutInfo {
    public String channelName;
    public List<Channel> channelList;
    public List<LocalChannel> localChannelList;
    public static class Channel {
        public int id;
        public int index;
        public int port;
        /**
         * Has no counterpart in GetNewAlarmOutResp.Channel, so copying from that answer leaves it
         * false unless set separately.
         */
        public boolean isXVRControlIPC;
        public Alarmout alarmout;
    }
    public static class Alarmout {
        public String name;
        public String status;
        public Delay delay;
    }
    public static class LocalChannel {
        public int id;
        public String type;
        public String name;
        public String status;
        public Delay delay;
    }
    /**
     * A single Delay type for both lists, holding range as well as value, unlike the answer's two
     * delay types.
     */
    public static class Delay {
        public String range;
        public int value;
    }
}

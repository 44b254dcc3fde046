/*
 * Uses public mutable fields instead of getters and has no base class, so the error and content
 * are read straight from body.
 */
package com.taltalia.qvweb.device.bean.respond;

import java.util.List;

/** Alarm outputs of IPC channels, read through public fields. */
public class GetIpcNewAlarmOutResp {
    public Body body;

    public static class Body {
        public int error;
        public Content content;
    }

    public static class Content {
        public List<Channel> channelList;
    }

    public static class Channel {
        public int id;
        public int index;
        public int port;
        public Alarmout alarmout;
    }

    /** delay is the output hold time, delaySupport the allowed values. */
    public static class Alarmout {
        public String name;
        public String status;
        public int delay;
        /**
         * Kept as the device's raw string and not split into separate values.
         */
        public String delaySupport;
    }
}

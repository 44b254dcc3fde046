/*
 * Holds a decoded alarm-output answer as a tree of public-field classes: body carries the error
 * code and content, and content pairs the recorder's own output list with the output of one
 * channel. No class has behaviour, so readers walk the fields directly, and reference fields stay
 * null unless something sets them.
 */
package com.taltalia.qvweb.device.bean.respond;

import java.util.List;

/** Local alarm outputs of a recorder and the outputs of one channel, read through public fields. */
public class GetNewAlarmOutResp {
    public Body body;

    public static class Body {
        public int error;
        public Content content;
    }

    public static class Content {
        public List<LocalAlarmOut> localAlarmout;
        public Channel channel;
    }

    public static class LocalAlarmOut {
        public int id;
        public String type;
        public String name;
        public String status;
        /**
         * The two output kinds carry different delay types: LocalDelay has delaySupport, while the
         * channel's Delay has a range string instead.
         */
        public LocalDelay delay;
    }

    public static class LocalDelay {
        public int value;
        public String delaySupport;
    }

    public static class Channel {
        public int id;
        public int index;
        public int port;
        public Alarmout alarmout;
    }

    public static class Alarmout {
        public String name;
        public String status;
        public Delay delay;
    }

    public static class Delay {
        public int value;
        public String range;
    }
}

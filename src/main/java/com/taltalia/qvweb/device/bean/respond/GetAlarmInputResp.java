/*
 * Reads the alarm input answer as a list of channels. Each channel carries its id and an alarmin
 * block with the switch, type and name of that input.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

public class GetAlarmInputResp extends QvBaseJsonRespond<GetAlarmInputResp.Content> {

    public static class Content {
        private List<Channel> channel;
        public List<Channel> getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private Alarmin alarmin;
        public int getId() { return id; }
        public Alarmin getAlarmin() { return alarmin; }
    }

    public static class Alarmin {
        /**
         * Defaults to false when the device omits enabled, so an absent switch reads as off.
         */
        private boolean enabled;
        private String type;
        private String name;
        public boolean getEnabled() { return enabled; }
        public String getType() { return type; }
        public String getName() { return name; }
    }
}

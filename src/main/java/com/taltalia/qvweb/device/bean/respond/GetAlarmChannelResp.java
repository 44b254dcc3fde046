/*
 * Lists the alarm channels of a device under content.channel, wrapped in the QvBaseResp body. Each
 * entry carries an id, name, type and serial number.
 */
package com.taltalia.qvweb.device.bean.respond;

import java.util.List;

public class GetAlarmChannelResp extends QvBaseResp<GetAlarmChannelResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private List<Channel> channel;
        public List<Channel> getChannel() { return channel; }
    }

    public static class Channel {
        /**
         * Reads 0 if the device omits it, which cannot be told apart from a real channel 0.
         */
        private int id;
        private String name;
        private String channeltype;
        private String serialno;
        public int getId() { return id; }
        public String getName() { return name; }
        public String getChanneltype() { return channeltype; }
        public String getSerialno() { return serialno; }
    }
}

/*
 * Binds one channel's motion detection answer. Unlike the V form, it uses motionDetection in camel
 * case and a range string in place of area.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class GetMotionDetectionResp extends QvBaseJsonRespond<GetMotionDetectionResp.Content> {

    public static class Content {
        private Channel channel;
        public Channel getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private MotionDetection motionDetection;
        public int getId() { return id; }
        public MotionDetection getMotionDetection() { return motionDetection; }
    }

    /** enabled is a CGI string ("true"/"false"). */
    public static class MotionDetection {
        /**
         * Compare as "true".equals(getEnabled()), which treats a missing value as off without a
         * separate null check.
         */
        private String enabled;
        private int sensitivity;
        private String range;
        public String getEnabled() { return enabled; }
        public int getSensitivity() { return sensitivity; }
        public String getRange() { return range; }
    }
}

/*
 * Models the video on/off answer under QvBaseResp as content.vionoff.value, a string compared as
 * text.
 */
package com.taltalia.qvweb.device.bean.respond;

/** Video on/off switch: content.vionoff.value is "video_on" or "video_off". */
public class VideoSwitchStateRes extends QvBaseResp<VideoSwitchStateRes.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Value vionoff;
        public Value getVionoff() { return vionoff; }
    }

    public static class Value {
        private String value;
        public String getValue() { return value; }
    }
}

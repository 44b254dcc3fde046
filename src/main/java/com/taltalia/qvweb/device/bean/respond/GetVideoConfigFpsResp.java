/*
 * Wraps one unparsed bitratelist string in the QvBaseResp envelope; any splitting into rates is
 * left to callers.
 */
package com.taltalia.qvweb.device.bean.respond;

public class GetVideoConfigFpsResp extends QvBaseResp<GetVideoConfigFpsResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    /** bitratelist: the channel's frame rate and bitrate list as the camera writes it. */
    public static class Content {
        private String bitratelist;
        public String getBitratelist() { return bitratelist; }
    }
}

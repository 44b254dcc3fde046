/*
 * Returns the three strings of the auth code answer unchanged from the QvBaseResp body content;
 * synctime stays text, so any time arithmetic needs parsing.
 */
package com.taltalia.qvweb.device.bean.respond;

/** Answer to an auth code change: the new secret (tdc, key, synctime), tdc empty when unchanged. */
public class ModifyDevOuterAuthCodeResp extends QvBaseResp<ModifyDevOuterAuthCodeResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private String tdc;
        private String key;
        private String synctime;
        public String getTdc() { return tdc; }
        public String getKey() { return key; }
        public String getSynctime() { return synctime; }
    }
}

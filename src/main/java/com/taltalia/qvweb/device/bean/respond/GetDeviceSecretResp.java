/*
 * Binds the device secret answer as three strings under content and passes them on unparsed;
 * synctime stays text, so any expiry comparison is left to the reader.
 */
package com.taltalia.qvweb.device.bean.respond;

/** Device secret: tdc is the device password, key the data encode key, synctime its expiry. */
public class GetDeviceSecretResp extends QvBaseResp<GetDeviceSecretResp.Body> {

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

/*
 * Maps the basic device information reply. The base type carries the error, and the content wraps
 * one Info whose MAC, version, release date and model stay unparsed strings.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class DeviceInfoResp extends QvBaseJsonRespond<DeviceInfoResp.Content> {

    public static class Content {
        private Info info;
        public Info getInfo() { return info; }
    }

    public static class Info {
        private String mac;
        private String version;
        private String releaseDate;
        private String model;
        public String getMac() { return mac; }
        public String getVersion() { return version; }
        public String getReleaseDate() { return releaseDate; }
        public String getModel() { return model; }
    }
}

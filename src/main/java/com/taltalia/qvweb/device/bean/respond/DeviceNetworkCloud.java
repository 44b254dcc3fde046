/*
 * Maps the cloud network reply through QvBaseResp and an empty Body subclass of QvRespBody typed
 * to Content. The path content, then network, then cloud ends in two strings, cloudid and
 * cloudqrcode, each null when omitted.
 */
package com.taltalia.qvweb.device.bean.respond;

public class DeviceNetworkCloud extends QvBaseResp<DeviceNetworkCloud.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Network network;
        public Network getNetwork() { return network; }
    }

    public static class Network {
        private Cloud cloud;
        public Cloud getCloud() { return cloud; }
    }

    public static class Cloud {
        private String cloudid;
        private String cloudqrcode;
        public String getCloudid() { return cloudid; }
        public String getCloudqrcode() { return cloudqrcode; }
    }
}

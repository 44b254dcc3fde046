/*
 * Maps the NTP reply through QvBaseResp and an empty Body subclass of QvRespBody. The content
 * reaches the settings through network and then ntp, and either step is null if its key is
 * missing.
 */
package com.taltalia.qvweb.device.bean.respond;

public class DeviceNetworkNtpResp extends QvBaseResp<DeviceNetworkNtpResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Network network;
        public Network getNetwork() { return network; }
    }

    public static class Network {
        private Ntp ntp;
        public Ntp getNtp() { return ntp; }
    }

    /** NTP settings; read from the camera and sent back by the SDK user to change them. */
    public static class Ntp {
        private boolean enabled;
        private String server;
        /**
         * interval is a primitive int with no unit or range enforced here. A missing key reads 0,
         * and setInterval stores any value.
         */
        private int interval;
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public String getServer() { return server; }
        public void setServer(String server) { this.server = server; }
        public int getInterval() { return interval; }
        public void setInterval(int interval) { this.interval = interval; }
    }
}

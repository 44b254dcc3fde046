/*
 * Binds the network settings answer at two levels. Network carries the single-card address, DHCP
 * flag and DNS values, and Base carries DNS again, the service ports and the per-card lanlist.
 * Which level a device fills is not decided here, so a reader must check both and treat missing
 * objects as null.
 */
package com.taltalia.qvweb.device.bean.respond;

import java.util.List;

/** Network settings; base.lanlist holds each card of a dual-card device. */
public class GetNetworkConfigResp extends QvBaseResp<GetNetworkConfigResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Network network;
        public Network getNetwork() { return network; }
    }

    public static class Network {
        private String address;
        /**
         * Primitive, so an absent idhcp reads false, while Lan uses Boolean and keeps null for an
         * absent dhcp.
         */
        private boolean idhcp;
        private String submask;
        private String gateway;
        private String dns;
        private String secondarydns;
        private Base base;
        public String getAddress() { return address; }
        public boolean isIdhcp() { return idhcp; }
        public String getSubmask() { return submask; }
        public String getGateway() { return gateway; }
        public String getDns() { return dns; }
        public String getSecondarydns() { return secondarydns; }
        public Base getBase() { return base; }
    }

    public static class Base {
        private Lanlist lanlist;
        /**
         * Base repeats dns and secondarydns separately from Network, and the two are bound
         * independently.
         */
        private String dns;
        private String secondarydns;
        /**
         * The ports read 0 when the device sends none.
         */
        private int rtspport;
        private int httpport;
        private int httpsport;
        public Lanlist getLanlist() { return lanlist; }
        public String getDns() { return dns; }
        public String getSecondarydns() { return secondarydns; }
        public int getRtspport() { return rtspport; }
        public int getHttpport() { return httpport; }
        public int getHttpsport() { return httpsport; }
    }

    public static class Lanlist {
        /**
         * Null when lanlist has no lan array; for a dual-card device it holds two entries in the
         * order the device sends them.
         */
        private List<Lan> lan;
        public List<Lan> getLan() { return lan; }
    }

    public static class Lan {
        private String name;
        private Boolean dhcp;
        private String ipaddress;
        private String mac;
        private String subnetmask;
        private String gateway;
        public String getName() { return name; }
        public Boolean getDhcp() { return dhcp; }
        public String getIpaddress() { return ipaddress; }
        public String getMac() { return mac; }
        public String getSubnetmask() { return subnetmask; }
        public String getGateway() { return gateway; }
    }
}

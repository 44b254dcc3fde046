/*
 * Lists the Wi-Fi networks the camera scanned, under the QvBaseResp envelope, each with id, ssid,
 * signal and encryption flag; wifiList may be null when absent.
 */
package com.taltalia.qvweb.device.bean.respond;

import java.util.List;

/** Wi-Fi networks seen by the camera; rssi is numeric text, encrypt "1" means open. */
public class GetWifiListResp extends QvBaseResp<GetWifiListResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private List<Wifi> wifiList;
        public List<Wifi> getWifiList() { return wifiList; }
    }

    public static class Wifi {
        private int id;
        private String ssid;
        /**
         * Text, so Integer.parseInt("-60") gives -60 for sorting by strength.
         */
        private String rssi;
        /**
         * Compared as text, so "1" matches with equals and the number 1 would not.
         */
        private String encrypt;
        public int getId() { return id; }
        public String getSsid() { return ssid; }
        public String getRssi() { return rssi; }
        public String getEncrypt() { return encrypt; }
    }
}

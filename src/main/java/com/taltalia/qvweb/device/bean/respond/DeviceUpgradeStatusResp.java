/*
 * Holds the upgrade status answer as three raw strings, state, version and time, none of them
 * parsed or checked here.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class DeviceUpgradeStatusResp extends QvBaseJsonRespond<DeviceUpgradeStatusResp.Content> {

    public static class Content {
        private String state;
        private String version;
        private String time;
        public String getState() { return state; }
        public String getVersion() { return version; }
        public String getTime() { return time; }
    }
}

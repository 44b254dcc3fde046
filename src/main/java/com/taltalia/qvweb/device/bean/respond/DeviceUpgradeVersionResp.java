/*
 * Binds the latest firmware answer with both time fields kept as strings. Whichever time field the
 * device does not send stays null, so a reader must check both before using either.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

/** Latest firmware; VSU devices give the release time as timeVsu instead of time. */
public class DeviceUpgradeVersionResp extends QvBaseJsonRespond<DeviceUpgradeVersionResp.Content> {

    public static class Content {
        private String version;
        private String time;
        private String timeVsu;
        public String getVersion() { return version; }
        public String getTime() { return time; }
        public String getTimeVsu() { return timeVsu; }
    }
}

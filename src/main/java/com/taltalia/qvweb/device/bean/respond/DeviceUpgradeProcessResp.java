/*
 * Holds the upgrade progress poll answer; the single int content reads 0 when the field is absent.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class DeviceUpgradeProcessResp extends QvBaseJsonRespond<DeviceUpgradeProcessResp.Content> {

    /** process: upgrade progress in percent. */
    public static class Content {
        private int process;
        public int getProcess() { return process; }
    }
}

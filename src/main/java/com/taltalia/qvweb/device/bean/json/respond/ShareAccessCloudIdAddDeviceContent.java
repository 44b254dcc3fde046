/*
 * Read-only answer with one string, umid, which stays null when the answer lacks it.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/** Result of adding a device by cloud id through the share access function: the id it got. */
public class ShareAccessCloudIdAddDeviceContent {
    private String umid;

    public String getUmid() { return umid; }
}

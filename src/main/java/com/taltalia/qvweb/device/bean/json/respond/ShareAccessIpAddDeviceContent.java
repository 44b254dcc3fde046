/*
 * Read-only answer with one string, umid, shaped the same as the cloud-id variant.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/** Result of adding a device by IP address through the share access function: the id it got. */
public class ShareAccessIpAddDeviceContent {
    private String umid;

    public String getUmid() { return umid; }
}

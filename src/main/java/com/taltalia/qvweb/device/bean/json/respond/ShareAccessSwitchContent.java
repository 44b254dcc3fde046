/*
 * Read-only answer holding the switch status as a single int.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/** Share access switch of a device, the status setShareAccessSwitchInfo sends. */
public class ShareAccessSwitchContent {
    private int status;

    public int getStatus() { return status; }
}

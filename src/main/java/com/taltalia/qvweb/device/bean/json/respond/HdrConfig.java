/*
 * Read-only answer holding the single HDR mode as an int.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/** HDR mode, the value setHdrConfig sends. */
public class HdrConfig {
    private int hdr;

    public int getHdr() { return hdr; }
}

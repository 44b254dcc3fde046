/*
 * Immutable request for the IP filter, holding the switch, the mode code and the address list.
 */
package com.taltalia.qvweb.device.bean.requset;

import java.util.List;

/**
 * IP access filter: mode 0 allow only the listed addresses, 1 block them.
 */
public class SetNetWorkAccessControlInfoContent {
    private boolean enabled;
    private int mode;
    /**
     * Entries are kept as unparsed strings, and the list reference is stored rather than copied.
     */
    private List<String> ipList;

    public SetNetWorkAccessControlInfoContent(boolean enabled, int mode, List<String> ipList) {
        this.enabled = enabled;
        this.mode = mode;
        this.ipList = ipList;
    }

    public boolean isEnabled() { return enabled; }
    public int getMode() { return mode; }
    public List<String> getIpList() { return ipList; }
}

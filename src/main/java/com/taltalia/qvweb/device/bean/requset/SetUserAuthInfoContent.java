/*
 * Immutable request naming a device user and the rights granted; the list is kept as given, so an
 * empty list is passed on unchanged.
 */
package com.taltalia.qvweb.device.bean.requset;

import java.util.List;

/**
 * Rights of a device user, e.g. "live", "playback", "ptz", "setting".
 */
public class SetUserAuthInfoContent {
    private String userName;
    private List<String> authority;

    public SetUserAuthInfoContent(String userName, List<String> authority) {
        this.userName = userName;
        this.authority = authority;
    }

    public String getUserName() { return userName; }
    public List<String> getAuthority() { return authority; }
}

/*
 * Immutable request holding only the name of the account to remove.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * A device user account to remove.
 */
public class SetUserDeleteInfoContent {
    private String userName;

    public SetUserDeleteInfoContent(String userName) {
        this.userName = userName;
    }

    public String getUserName() { return userName; }
}

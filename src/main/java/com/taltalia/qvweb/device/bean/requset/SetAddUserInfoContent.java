/*
 * Immutable request for a new device account; the name, password and group id are fixed by the
 * constructor and not validated, so an empty name or an unknown group is kept as given.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * A device user account to create; group is the user group id (see DeviceUserGroupInfoResp).
 */
public class SetAddUserInfoContent {
    private String userName;
    private String password;
    private int group;

    public SetAddUserInfoContent(String userName, String password, int group) {
        this.userName = userName;
        this.password = password;
        this.group = group;
    }

    public String getUserName() { return userName; }
    public String getPassword() { return password; }
    public int getGroup() { return group; }
}

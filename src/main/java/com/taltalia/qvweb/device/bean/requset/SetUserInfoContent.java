/*
 * Immutable request for a password change: the account name with the old and new passwords, kept
 * as plain strings and set once; the two passwords are not compared here.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Password change of a device user account.
 */
public class SetUserInfoContent {
    private String userName;
    private String oldPassword;
    private String newPassword;

    public SetUserInfoContent(String userName, String oldPassword, String newPassword) {
        this.userName = userName;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getUserName() { return userName; }
    public String getOldPassword() { return oldPassword; }
    public String getNewPassword() { return newPassword; }
}

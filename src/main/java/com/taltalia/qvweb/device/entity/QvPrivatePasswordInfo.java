/*
 * Pairs a userName with its password string; both are plain fields set through setters and are
 * null by default.
 */
package com.taltalia.qvweb.device.entity;

public class QvPrivatePasswordInfo {
    private String userName;
    private String password;
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}

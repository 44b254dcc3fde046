/*
 * Immutable request carrying the device id and the account credentials as plain strings; all three
 * are set once and only read through getters.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Asks a camera to drop its binding to a cloud account; user and password authenticate it.
 */
public class DeviceUnBindRequest {
    private String devId;
    private String user;
    private String password;

    public DeviceUnBindRequest(String devId, String user, String password) {
        this.devId = devId;
        this.user = user;
        this.password = password;
    }

    public String getDevId() { return devId; }
    public String getUser() { return user; }
    public String getPassword() { return password; }
}

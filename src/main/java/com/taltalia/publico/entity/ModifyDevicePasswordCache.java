/*
 * Immutable copy of the four credential values QvDevice also carries; a QvDevice holds one through
 * setModifyDevicePasswordCache.
 */
package com.taltalia.publico.entity;

import java.io.Serializable;

/** Credentials a device had before its password was changed, kept until the change is confirmed. */
public class ModifyDevicePasswordCache implements Serializable {
    /**
     * Final fields, set once in the constructor; Serializable so it travels with the Serializable
     * QvDevice that holds it.
     */
    private final String password;
    private final String dataEncodeKey;
    private final String authCode;
    private final String pwdExpiredTime;

    public ModifyDevicePasswordCache(String password, String dataEncodeKey, String authCode, String pwdExpiredTime) {
        this.password = password;
        this.dataEncodeKey = dataEncodeKey;
        this.authCode = authCode;
        this.pwdExpiredTime = pwdExpiredTime;
    }

    public String getPassword() { return password; }
    public String getDataEncodeKey() { return dataEncodeKey; }
    public String getAuthCode() { return authCode; }
    public String getPwdExpiredTime() { return pwdExpiredTime; }
}

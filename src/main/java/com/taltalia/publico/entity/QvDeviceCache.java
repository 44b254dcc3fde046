/*
 * Copies a QvDevice's credentials, password expiry, ability text and protocol type into final
 * fields when it is built. It is a snapshot: later changes to the device are not seen here.
 */
package com.taltalia.publico.entity;

/** Credentials and ability of a device kept after it left the device list. */
public class QvDeviceCache {
    private final String password;
    private final String dataEncodeKey;
    private final String passwordExpired;
    private final String authCode;
    private final String abilityInfo;
    private final int protocolType;

    public QvDeviceCache(QvDevice device) {
        password = device.getPassword();
        dataEncodeKey = device.getDataEncodeKey();
        passwordExpired = device.getPwdExpiredTime();
        authCode = device.getAuthCode();
        // The transparent base data is kept raw; QvDeviceAbility can parse it later.
        abilityInfo = device.getTransparentBasedata();
        protocolType = device.getProtocolType();
    }

    public String getPassword() { return password; }
    public String getDataEncodeKey() { return dataEncodeKey; }
    public String getPasswordExpired() { return passwordExpired; }
    public String getAuthCode() { return authCode; }
    public String getAbilityInfo() { return abilityInfo; }
    public int getProtocolType() { return protocolType; }
}

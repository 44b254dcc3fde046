/*
 * Request body tying one device to another device of the same account; both are plain id strings,
 * set once through the constructor.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

/** Links an IPS device to a device of the account (an empty linkDeviceId unlinks it). */
public class LinkDeviceReqContent {
    private String deviceId;
    private String linkDeviceId;

    public LinkDeviceReqContent(String deviceId, String linkDeviceId) {
        this.deviceId = deviceId;
        this.linkDeviceId = linkDeviceId;
    }
}

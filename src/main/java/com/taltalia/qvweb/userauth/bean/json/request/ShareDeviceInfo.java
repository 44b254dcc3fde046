/*
 * Request body for one share: the receiving account, the device cid and its cloudType, all set by
 * the constructor.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

/** One device to share with the account (e-mail or phone) given. */
public class ShareDeviceInfo {
    private String account;
    private String cid;
    private int cloudType;

    public ShareDeviceInfo(String account, String cid, int cloudType) {
        this.account = account;
        this.cid = cid;
        this.cloudType = cloudType;
    }
}

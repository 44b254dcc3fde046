/*
 * Request body for the guest upgrade; it has getters for account and pwd only, so a caller can
 * read back the new credentials after building it, while code has no getter.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

/**
 * Turns the logged-in guest (visitor) account into a regular account with this name and password;
 * code is the register verify code sent to that name.
 */
public class UpgradeGuestAccountContent {
    private String account;
    private String pwd;
    private String code;

    public UpgradeGuestAccountContent(String account, String pwd, String code) {
        this.account = account;
        this.pwd = pwd;
        this.code = code;
    }

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }
}

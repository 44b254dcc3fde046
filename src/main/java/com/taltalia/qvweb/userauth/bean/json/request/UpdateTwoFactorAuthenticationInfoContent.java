/*
 * Request body switching an account's two-factor mode; account and pwd authenticate the change,
 * and mfa carries the new mode number.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

/** Sets an account's two-factor mode: 0 off, 1 verify code, 2 Google authenticator. */
public class UpdateTwoFactorAuthenticationInfoContent {
    private String account;
    private String pwd;
    private int mfa;

    public UpdateTwoFactorAuthenticationInfoContent(String account, String pwd, int mfa) {
        this.account = account;
        this.pwd = pwd;
        this.mfa = mfa;
    }
}

/*
 * Request body carrying the second factor before login; account and pwd repeat the credentials,
 * and type tells the server which kind of code the code field holds.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

/**
 * Passes an account's two-factor check before an MFA login: code is the verify code sent to it
 * (type 0) or the Google authenticator code (type 1).
 */
public class SetTwoFactorAuthenticationInfoContent {
    private String account;
    private String pwd;
    private String code;
    private int type;

    public SetTwoFactorAuthenticationInfoContent(String account, String pwd, String code, int type) {
        this.account = account;
        this.pwd = pwd;
        this.code = code;
        this.type = type;
    }
}

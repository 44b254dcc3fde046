/*
 * Request body sent once the authenticator has been paired; account and pwd authenticate the call,
 * and code proves that the pairing worked.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

/** Confirms an account's Google authenticator with a code it generated, which turns it on. */
public class SetGoogleMfaInfoContent {
    private String account;
    private String pwd;
    private String code;

    public SetGoogleMfaInfoContent(String account, String pwd, String code) {
        this.account = account;
        this.pwd = pwd;
        this.code = code;
    }
}

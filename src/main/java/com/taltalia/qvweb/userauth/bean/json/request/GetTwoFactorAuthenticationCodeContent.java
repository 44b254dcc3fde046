/*
 * Request body asking the server to send a two-factor code; account and pwd identify the user, and
 * type picks the delivery channel.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

/** Asks for a two-factor verify code for an account; type 0 sends it by phone, 1 by e-mail. */
public class GetTwoFactorAuthenticationCodeContent {
    private String account;
    private String pwd;
    private int type;

    public GetTwoFactorAuthenticationCodeContent(String account, String pwd, int type) {
        this.account = account;
        this.pwd = pwd;
        this.type = type;
    }
}

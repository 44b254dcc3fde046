/*
 * Answer after switching the authenticator on or off; secret and url come back together with
 * state, so a single reply carries the pairing data.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

/** The Google authenticator state now (0 off, 1 on) with its secret and otpauth:// address when on. */
public class GoogleMfaChangeStateResp {
    private int state;
    private String secret;
    private String url;

    public int getState() { return state; }
    public String getSecret() { return secret; }
    public String getUrl() { return url; }
}

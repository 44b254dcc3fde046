/*
 * Answer to a query for the current authenticator pairing data, read through getters only.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

/** The Google authenticator secret (Base32) and its otpauth:// address; empty when not in Google mode. */
public class GoogleMfaCodeResp {
    private String secret;
    private String url;

    public String getSecret() { return secret; }
    public String getUrl() { return url; }
}

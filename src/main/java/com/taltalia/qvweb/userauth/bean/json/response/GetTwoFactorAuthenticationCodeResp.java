/*
 * Answer to a code request, holding only the validity period as a plain int.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

/** A two-factor verify code was sent; it is valid for expire seconds. */
public class GetTwoFactorAuthenticationCodeResp {
    private int expire;

    public int getExpire() { return expire; }
}

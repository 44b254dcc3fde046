/*
 * Read-only view of the account's two-factor settings, filled from the JSON answer because it has
 * getters but no setters or constructor; mfa, googleMfa and mfaTtl are passed on as raw ints
 * without checks.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

/** The logged-in account's two-factor data: mfa 0 off, 1 verify code, 2 Google; mfaTtl in seconds. */
public class AccountTwoVerifyDataResp {
    private String account;
    private String email;
    private String phone;
    private int mfa;
    private int googleMfa;
    private int mfaTtl;

    public String getAccount() { return account; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public int getMfa() { return mfa; }
    public int getGoogleMfa() { return googleMfa; }
    public int getMfaTtl() { return mfaTtl; }
}

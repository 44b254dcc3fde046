/*
 * Holds the signed-in user as plain fields set through setters, with no checks on the values. Only
 * the MFA values are read back here, and a new User starts with type, mfaTtl and mfaTtlState at 0.
 */
package com.taltalia.eye.publico.entity;

/** The signed-in user. type 0 is an account user; mfaTtlState 1 with mfaTtl 0 means the MFA check expired. */
public class User {
    private String id;
    private String account;
    private String nickName;
    private String authCode;
    private int type;
    private int mfaTtl;
    private int mfaTtlState;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMfaTtl() {
        return mfaTtl;
    }

    public void setMfaTtl(int mfaTtl) {
        this.mfaTtl = mfaTtl;
    }

    public int getMfaTtlState() {
        return mfaTtlState;
    }

    public void setMfaTtlState(int mfaTtlState) {
        this.mfaTtlState = mfaTtlState;
    }
}

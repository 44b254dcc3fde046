/*
 * Plain holder with no logic. id, account, pwd and nick have setters. mfaStatus and mfaTtl have
 * only getters, so they get their values only when the object is deserialised and stay 0
 * otherwise. A new instance has null strings until it is set or filled.
 */
package com.taltalia.qvweb.publico.entity;

/**
 * The logged-in account: its cloud id, the account name and password it logged in with, and what
 * the login answered (nick name, MFA state and its time to live).
 */
public class QvUser {
    private String id;
    private String account;
    private String pwd;
    private String nick;
    private int mfaStatus;
    private int mfaTtl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getMfaStatus() {
        return mfaStatus;
    }

    public int getMfaTtl() {
        return mfaTtl;
    }
}

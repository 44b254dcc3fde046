/*
 * Has no setter, so exp is filled only when a token is deserialised and stays 0 otherwise.
 */
package com.taltalia.qvweb.oauth.bean;

/**
 * The claims of a token's middle part that QvOAuthManager reads: exp, in seconds since the epoch.
 */
public class QvTokenTimeInfo {
    private long exp;

    public long getExp() {
        return exp;
    }
}

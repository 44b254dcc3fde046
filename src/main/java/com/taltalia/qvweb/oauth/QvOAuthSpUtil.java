/*
 * Keeps each account's OAuth access and refresh tokens and its account name in the private
 * qv_oauth_sp preferences, under keys made of the account id plus a suffix (id 42 gives
 * 42_access_token). One instance is made lazily by the holder class, and every call fetches the
 * preferences from SDKVariates.applicationContext, which must be set first. The getters return an
 * empty string for an id that was never written or has been cleared.
 */
package com.taltalia.qvweb.oauth;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltalia.publico.common.SDKVariates;

/**
 * The OAuth tokens of each account, by account id, in SharedPreferences. The password is not kept.
 */
public class QvOAuthSpUtil {
    private static final String NAME = "qv_oauth_sp";

    public static QvOAuthSpUtil getInstance() {
        return SingletonHolder.instance;
    }

    private QvOAuthSpUtil() {
    }

    private static class SingletonHolder {
        private final static QvOAuthSpUtil instance = new QvOAuthSpUtil();
    }

    private SharedPreferences sp() {
        return SDKVariates.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getAuthAccessToken(String id) {
        return sp().getString(id + "_access_token", "");
    }

    public String getAuthRefreshToken(String id) {
        return sp().getString(id + "_refresh_token", "");
    }

    /**
     * apply writes to disk in the background, but the new values are in memory at once, so a
     * getter called right after already sees them.
     */
    public void setAccountInfo(String id, String account, String pwd, String accessToken, String refreshToken) {
        sp().edit()
                .putString(id + "_account", account)
                .putString(id + "_access_token", accessToken)
                .putString(id + "_refresh_token", refreshToken)
                .apply();
    }

    public void clearAccountInfo(String id) {
        sp().edit()
                .remove(id + "_account")
                .remove(id + "_access_token")
                .remove(id + "_refresh_token")
                .apply();
    }
}

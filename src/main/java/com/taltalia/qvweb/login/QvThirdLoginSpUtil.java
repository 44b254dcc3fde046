/*
 * Stores one third-party login account string and token in a private SharedPreferences file,
 * through a holder-based singleton. Each call fetches the preferences from
 * SDKVariates.applicationContext, so that context must be set before any method here runs. Writes
 * use apply, so they reach memory at once and disk in the background. Reads return an empty string
 * when a key is absent.
 */
package com.taltalia.qvweb.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltalia.publico.common.SDKVariates;

/**
 * The third-party login's account tag and token in SharedPreferences.
 */
public class QvThirdLoginSpUtil {
    private static final String NAME = "qv_third_login_sp";
    private static final String ACCOUNT = "account";
    private static final String TOKEN = "token";

    public static QvThirdLoginSpUtil getInstance() {
        return SingletonHolder.instance;
    }

    private QvThirdLoginSpUtil() {
    }

    private static class SingletonHolder {
        private final static QvThirdLoginSpUtil instance = new QvThirdLoginSpUtil();
    }

    private SharedPreferences sp() {
        return SDKVariates.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setAccountInfo(String account, String token) {
        sp().edit().putString(ACCOUNT, account).putString(TOKEN, token).apply();
    }

    public String getAccount() {
        return sp().getString(ACCOUNT, "");
    }

    public String getToken() {
        return sp().getString(TOKEN, "");
    }

    /**
     * Removes both keys in a single edit, so account and token are dropped together.
     */
    public void clearAccountInfo() {
        sp().edit().remove(ACCOUNT).remove(TOKEN).apply();
    }
}

/*
 * Reads and writes the app_sp login preferences through one lazily created instance. Every call
 * fetches the preferences from the app context. Every write uses apply, which changes the
 * in-memory values at once and saves to disk in the background.
 */
package com.taltalia.eye.publico.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.taltalia.eye.sdk.base.util.SdkBaseUtil;

import java.util.Map;

/** The app's login preferences (SharedPreferences "app_sp"). */
public class SpUtil {
    private static final String NAME = "app_sp";

    private SpUtil() {
    }

    private static class SingletonHolder {
        private static final SpUtil instance = new SpUtil();
    }

    public static SpUtil getInstance() {
        return SingletonHolder.instance;
    }

    private SharedPreferences sp() {
        return SdkBaseUtil.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setRememberPwd(boolean remember) {
        sp().edit().putBoolean("remember_pwd", remember).apply();
    }

    public void setIsLogin(boolean isLogin) {
        sp().edit().putBoolean("is_login", isLogin).apply();
    }

    public void setLocalLogin(boolean localLogin) {
        sp().edit().putBoolean("local_login", localLogin).apply();
    }

    /** "-1" logged out, "-2" no-login mode, else the account id; null before the first login. */
    public String getCurrentLoginAccountId() {
        return sp().getString("current_login_account_id", null);
    }

    public void setCurrentLoginAccountId(String id) {
        sp().edit().putString("current_login_account_id", id).apply();
    }

    /** The split-screen preview layout (channel slot to device id); null clears it. */
    public void setPreviewChannelMap(Map<String, String> map) {
        // Removing the key, rather than storing a value, leaves readers with no layout at all. A
        // map is stored as Gson JSON; for example, slot "0" holding device "d1" is saved as
        // {"0":"d1"}.
        if (map == null) {
            sp().edit().remove("preview_channel_map").apply();
        } else {
            sp().edit().putString("preview_channel_map", new Gson().toJson(map)).apply();
        }
    }
}

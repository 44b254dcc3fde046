/*
 * Writes and removes per-device entries in the private qv_cache preferences, with a key prefix for
 * each kind and one lazily created instance. A fish-eye entry is one exact key per uid, so it is
 * replaced or removed directly. Ip-data entries share a prefix and are removed by scanning every
 * key.
 */
package com.taltalia.qvweb.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.taltalia.publico.common.SDKVariates;

import java.util.List;

/**
 * Device data the SDK caches in preferences: the fish-eye OSD settings per device ("fish_eye_osd_"
 * + uid, JSON) and data cached per device address and password ("ip_data_" + ip + "_" + password ...).
 */
public class QvCacheSpUtil {
    private static final String FISH_EYE_OSD = "fish_eye_osd_";
    private static final String IP_DATA = "ip_data_";

    private QvCacheSpUtil() {
    }

    private static class SingletonHolder {
        private static final QvCacheSpUtil instance = new QvCacheSpUtil();
    }

    public static QvCacheSpUtil getInstance() {
        return SingletonHolder.instance;
    }

    private SharedPreferences sp() {
        return SDKVariates.applicationContext.getSharedPreferences("qv_cache", Context.MODE_PRIVATE);
    }

    public void setFishEyeOsd(String uid, List list) {
        // Gson turns the untyped list into a JSON array; a null list is stored as the text null.
        sp().edit().putString(FISH_EYE_OSD + uid, new Gson().toJson(list)).apply();
    }

    public void removeFishEyeOsd(String uid) {
        sp().edit().remove(FISH_EYE_OSD + uid).apply();
    }

    /** Drops every entry cached for the device at ip logged in with password. */
    public void removeAppDeviceIpDataCache(String ip, String password) {
        String prefix = IP_DATA + ip + "_" + password;
        SharedPreferences sp = sp();
        SharedPreferences.Editor editor = sp.edit();
        // The removals are gathered in one editor and applied once after the loop, so the
        // preferences are not changed while the keys are scanned.
        for (String key : sp.getAll().keySet()) {
            if (key.startsWith(prefix)) editor.remove(key);
        }
        editor.apply();
    }
}

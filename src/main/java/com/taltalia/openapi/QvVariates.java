/*
 * Holds the SDK's session state in static fields: the user, the devices keyed by umid in list
 * order, and credential caches kept both in memory and in the qv_device_cache preferences. Adding
 * or listing devices also saves their caches. initCache reloads the stored caches at start, so
 * getDeviceCache and getDeviceProtocol can answer before any list arrives. deleteDevice and
 * cleanAll remove entries from memory and preferences together.
 */
package com.taltalia.openapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.publico.entity.QvUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the SDK holds for the session: the logged-in user, the devices by umid (an IP device by its
 * address key), and per-device credential caches that outlive the session in SharedPreferences so
 * a device can be reached before the device list has loaded.
 */
public class QvVariates {
    private static final String SP_NAME = "qv_device_cache";
    private static final Gson GSON = new Gson();

    /**
     * A synchronized LinkedHashMap keeps devices in insertion order. Iterating its values needs a
     * lock on the map itself, which getIpAddDeviceList and resetDeviceMTU take, and getmDeviceMap
     * hands out this live map.
     */
    private static final Map<String, QvDevice> mDeviceMap = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Filled by initCache and saveCache. setDeviceList never removes entries, so caches of devices
     * that left the list remain until deleteDevice or cleanAll.
     */
    private static final Map<String, QvDeviceCache> mCacheMap = new ConcurrentHashMap<>();
    private static volatile QvUser user;

    private QvVariates() {
    }

    public static QvUser getUser() {
        return user;
    }

    public static void setUser(QvUser qvUser) {
        user = qvUser;
    }

    public static Map<String, QvDevice> getmDeviceMap() {
        return mDeviceMap;
    }

    public static QvDevice getDirectDevice(String umid) {
        return umid == null ? null : mDeviceMap.get(umid);
    }

    /**
     * A device without an umid is ignored. An existing umid is replaced in its current position,
     * and a new one goes to the end.
     */
    public static void addDevice(QvDevice device) {
        if (device == null || device.getUmid() == null) return;
        mDeviceMap.put(device.getUmid(), device);
        saveCache(device);
    }

    public static void deleteDevice(QvDevice device) {
        if (device == null || device.getUmid() == null) return;
        mDeviceMap.remove(device.getUmid());
        mCacheMap.remove(device.getUmid());
        SharedPreferences sp = sp();
        if (sp != null) sp.edit().remove(device.getUmid()).apply();
    }

    /**
     * Replaces the held devices with the list in its order.
     */
    public static void setDeviceList(List<QvDevice> list) {
        // Clearing and refilling under one lock means a reader holding the lock sees either the
        // old list or the new one, never part of it.
        synchronized (mDeviceMap) {
            mDeviceMap.clear();
            // A null list leaves the map empty and returns before any cache is saved.
            if (list == null) return;
            for (QvDevice device : list) {
                if (device != null && device.getUmid() != null) mDeviceMap.put(device.getUmid(), device);
            }
        }
        // Caches are saved after the lock is released. saveCache skips devices without an umid or
        // credentials.
        for (QvDevice device : list) {
            if (device != null) saveCache(device);
        }
    }

    public static List<QvDevice> getIpAddDeviceList() {
        List<QvDevice> list = new ArrayList<>();
        synchronized (mDeviceMap) {
            for (QvDevice device : mDeviceMap.values()) {
                if (device.isIpAddDevice()) list.add(device);
            }
        }
        return list;
    }

    public static QvDeviceCache getDeviceCache(String umid) {
        return umid == null ? null : mCacheMap.get(umid);
    }

    /**
     * The device's protocol type (1: reached on its stream port), from the held device or else its
     * cache; 0 when neither is known.
     */
    public static int getDeviceProtocol(String umid) {
        QvDevice device = getDirectDevice(umid);
        if (device != null) return device.getProtocolType();
        QvDeviceCache cache = getDeviceCache(umid);
        return cache == null ? 0 : cache.getProtocolType();
    }

    /**
     * Loads the stored caches; runs off the main thread at start.
     */
    public static void initCache() {
        SharedPreferences sp = sp();
        if (sp == null) return;
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            // Only string values are parsed. An entry that fails to parse is logged and skipped,
            // so one bad cache does not stop the rest.
            if (!(entry.getValue() instanceof String)) continue;
            try {
                QvDeviceCache cache = GSON.fromJson((String) entry.getValue(), QvDeviceCache.class);
                if (cache != null) mCacheMap.put(entry.getKey(), cache);
            } catch (RuntimeException e) {
                LogUtil.e("bad device cache " + entry.getKey() + ": " + e.getMessage());
            }
        }
    }

    /**
     * After the network changed, drops what was learnt about reaching each device on the old
     * network (LAN reachability, resolved address), so the next connection negotiates afresh.
     */
    public static void resetDeviceMTU() {
        synchronized (mDeviceMap) {
            for (QvDevice device : mDeviceMap.values()) {
                device.setLanConnect(false);
                device.setParsedIp("");
            }
        }
    }

    /**
     * Forgets the user, the devices and their caches (logout).
     */
    public static void cleanAll() {
        user = null;
        mDeviceMap.clear();
        mCacheMap.clear();
        SharedPreferences sp = sp();
        if (sp != null) sp.edit().clear().apply();
    }

    private static void saveCache(QvDevice device) {
        // && binds tighter than ||, so the cache is skipped when the umid is empty or when both
        // password and authCode are empty. For example, an empty password with authCode set is
        // still saved.
        if (TextUtils.isEmpty(device.getUmid()) || TextUtils.isEmpty(device.getPassword())
                && TextUtils.isEmpty(device.getAuthCode())) {
            return;
        }
        QvDeviceCache cache = new QvDeviceCache(device);
        mCacheMap.put(device.getUmid(), cache);
        SharedPreferences sp = sp();
        if (sp != null) sp.edit().putString(device.getUmid(), GSON.toJson(cache)).apply();
    }

    private static SharedPreferences sp() {
        // Before SDKVariates.applicationContext is set there are no preferences, so caches live
        // only in memory.
        Context context = SDKVariates.applicationContext;
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}

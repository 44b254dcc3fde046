/*
 * Counts in memory how often each uid is connected and mirrors the counts to the SharedPreferences
 * file "qv_pre_connect", one int per uid. init loads that file and starts preConnect for the three
 * highest counts. preConnect polls NetworkPortUtil.getDevicePort on an io thread until a port
 * comes back, up to 20 tries 300 ms apart, about 6 s. The connecting set lets only one poll run
 * per uid and lets clean stop the polls that are running.
 */
package com.taltalia.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.entity.QvDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets up P2P links ahead of use: counts how often each device is connected and, at start, links
 * the most used ones so their first use does not wait for the link.
 */
public class QvDevicePreConnectHelper {
    private static final int PRE_CONNECT_COUNT = 3;
    private static final int PORT_ATTEMPTS = 20;
    private final Map<String, Integer> records = new ConcurrentHashMap<>();
    private final Set<String> connecting = ConcurrentHashMap.newKeySet();

    private QvDevicePreConnectHelper() {
    }

    private static class SingletonHolder {
        private static final QvDevicePreConnectHelper instance = new QvDevicePreConnectHelper();
    }

    public static QvDevicePreConnectHelper getInstance() {
        return SingletonHolder.instance;
    }

    private SharedPreferences sp() {
        Context context = SDKVariates.applicationContext;
        return context == null ? null : context.getSharedPreferences("qv_pre_connect", Context.MODE_PRIVATE);
    }

    /** Loads the connect records and links the most used devices. */
    public void init() {
        SharedPreferences sp = sp();
        if (sp != null) {
            for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
                // Entries that are not ints are skipped.
                if (e.getValue() instanceof Integer) records.put(e.getKey(), (Integer) e.getValue());
            }
        }
        List<Map.Entry<String, Integer>> top = new ArrayList<>(records.entrySet());
        // Highest count first; e.g. counts A=5, B=2, C=9, D=1 pre-connect C, A and B.
        top.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        for (int i = 0; i < top.size() && i < PRE_CONNECT_COUNT; i++) {
            preConnect(top.get(i).getKey());
        }
    }

    public void saveConnectRecord(String uid) {
        if (uid == null) return;
        // merge returns the new count, e.g. a stored 2 becomes 3, and that value is written back.
        int count = records.merge(uid, 1, Integer::sum);
        SharedPreferences sp = sp();
        // Without a context the count is still kept in memory, but it is not persisted.
        if (sp != null) sp.edit().putInt(uid, count).apply();
    }

    /** Sets up the P2P link of a cloud device in the background; local devices need none. */
    public void preConnect(String uid) {
        QvDevice device = QvVariates.getDirectDevice(uid);
        // A uid with no known device is still pre-connected.
        if (uid == null || (device != null && (device.isLocalMode() || device.isShareAccessIpDevice()))) return;
        // add returns false while a poll for this uid is running, so a second call starts nothing.
        if (!connecting.add(uid)) return;
        // doFinally frees the uid however the poll ends, and onErrorComplete drops any exception
        // so that none reaches the caller.
        Completable.fromRunnable(() -> {
            // The set is re-checked on every try, so clean ends the loop after at most one more
            // 300 ms wait.
            for (int i = 0; i < PORT_ATTEMPTS && connecting.contains(uid); i++) {
                if (NetworkPortUtil.getDevicePort(uid, true) != null) {
                    LogUtil.i("pre-connected " + uid);
                    break;
                }
                SystemClock.sleep(300L);
            }
        }).subscribeOn(Schedulers.io()).doFinally(() -> connecting.remove(uid)).onErrorComplete().subscribe();
    }

    /** Forgets the records and stops pre-connecting (on logout). */
    public void clean() {
        records.clear();
        connecting.clear();
        SharedPreferences sp = sp();
        if (sp != null) sp.edit().clear().apply();
    }
}

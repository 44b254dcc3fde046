/*
 * Keeps a set of ids that currently want Bluetooth SCO talk audio, and switches the phone's audio
 * route to match on every change. The route is on while the set is non-empty and goes off once the
 * last id leaves. setEnable is synchronized, so the set change and the route switch happen as one
 * step.
 */
package com.taltalia.publico.utils;

import android.content.Context;
import android.media.AudioManager;

import com.taltalia.publico.common.SDKVariates;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Routes talk audio through a Bluetooth headset (SCO) while it is enabled for any device. */
public final class QvAudioDeviceManager {
    public static final QvAudioDeviceManager INSTANCE = new QvAudioDeviceManager();
    /**
     * Ids are set members, so enabling one id twice counts once, and a single disable removes it.
     */
    private final Set<String> enabled = ConcurrentHashMap.newKeySet();

    private QvAudioDeviceManager() {
    }

    public synchronized void setEnable(String cid, boolean enable) {
        if (enable) {
            enabled.add(cid);
        } else {
            enabled.remove(cid);
        }
        Context context = SDKVariates.applicationContext;
        AudioManager audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without a context the set still changes; the route catches up on the next call that
        // finds one.
        if (audioManager == null) return;
        boolean on = !enabled.isEmpty();
        if (on && !audioManager.isBluetoothScoOn()) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else if (!on && audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }
}

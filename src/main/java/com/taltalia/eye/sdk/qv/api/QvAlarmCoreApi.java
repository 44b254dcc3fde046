/*
 * Fills in a push's channel number and display name from the devices in DeviceManager before the
 * push is shown.
 */
package com.taltalia.eye.sdk.qv.api;

import android.text.TextUtils;

import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvPushInfo;

public class QvAlarmCoreApi {

    private QvAlarmCoreApi() {
    }

    private static class SingletonHolder {
        private static final QvAlarmCoreApi instance = new QvAlarmCoreApi();
    }

    public static QvAlarmCoreApi getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Sets the push's channel (its DevChNo, 1 when absent) and the name of that channel of the known
     * device (the device name when the channel has none); unknown devices keep "".
     */
    public void correctQvPushInfoChannelName(QvPushInfo info) {
        // A DevChNo of 0 or less becomes channel 1. For example, 0 gives 1 and 3 stays 3.
        int channel = Math.max(info.getDevChNo(), 1);
        info.setChannel(channel);
        QvDevice device = DeviceManager.getDevice(info.getCid());
        // For a device not in DeviceManager, the channel name is left unchanged.
        if (device == null) {
            return;
        }
        String name = device.getDevName();
        if (device.getChannelList() != null) {
            for (QvDevice.Channel c : device.getChannelList()) {
                // The last matching channel with a non-empty name wins. Otherwise the device name
                // stays, and a null name is stored as "".
                if (c.getChannel() == channel && !TextUtils.isEmpty(c.getName())) {
                    name = c.getName();
                }
            }
        }
        info.setChannelName(name != null ? name : "");
    }
}

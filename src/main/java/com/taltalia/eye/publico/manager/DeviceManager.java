/*
 * Keeps two process-wide device lists in copy-on-write lists, so callers may iterate them while
 * another thread changes them. The getters hand out the live lists.
 */
package com.taltalia.eye.publico.manager;

import com.taltalia.publico.entity.QvDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The devices the app shows, and the shared devices waiting for the user's acceptance. */
public class DeviceManager {
    private static final List<QvDevice> deviceList = new CopyOnWriteArrayList<>();
    private static final List<QvDevice> waitAcceptShareDevList = new CopyOnWriteArrayList<>();

    public static void clearDeviceList() {
        deviceList.clear();
    }

    /**
     * A null list adds nothing. Devices are appended, so callers clear first to replace the list,
     * and a reader between the two calls sees it empty.
     */
    public static void addDeviceList(List<QvDevice> devices) {
        if (devices != null) {
            deviceList.addAll(devices);
        }
    }

    public static List<QvDevice> getDeviceList() {
        return deviceList;
    }

    public static List<QvDevice> getWaitAcceptShareDevList() {
        return waitAcceptShareDevList;
    }

    /**
     * Scans the list and returns the first device whose umid equals the argument. A null or
     * unknown umid gives null.
     */
    public static QvDevice getDevice(String umid) {
        if (umid == null) {
            return null;
        }
        for (QvDevice device : deviceList) {
            if (umid.equals(device.getUmid())) {
                return device;
            }
        }
        return null;
    }

    public static boolean isContainsDevice(String umid) {
        return getDevice(umid) != null;
    }
}

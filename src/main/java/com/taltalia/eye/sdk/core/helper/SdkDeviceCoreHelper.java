/*
 * Fetches the device list from QvOpenSDK asynchronously. On success it makes that list the one in
 * DeviceManager and in the AppDatabase cache. The listener runs inside the SDK callback on success
 * and on failure alike.
 */
package com.taltalia.eye.sdk.core.helper;

import com.taltalia.eye.publico.database.AppDatabase;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SdkDeviceCoreHelper {

    private SdkDeviceCoreHelper() {
    }

    private static class SingletonHolder {
        private static final SdkDeviceCoreHelper instance = new SdkDeviceCoreHelper();
    }

    public static SdkDeviceCoreHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Loads the account's devices through the SDK into DeviceManager and the database cache. With
     * hasLocalDevice, local-mode devices already listed that the SDK's list lacks are kept. On failure
     * the lists stay as they are; the listener gets the SDK's code.
     */
    public void initDeviceList(boolean hasLocalDevice, SimpleLoadListener listener) {
        QvOpenSDK.getInstance().getDeviceList(result -> {
            if (result.retSuccess()) {
                List<QvDevice> list = new ArrayList<>();
                // A successful result with no list still replaces both lists, which leaves them
                // empty unless local devices are kept.
                if (result.getResult() != null) {
                    list.addAll(result.getResult());
                }
                if (hasLocalDevice) {
                    Set<String> known = new HashSet<>();
                    for (QvDevice device : list) {
                        known.add(device.getUmid());
                    }
                    for (QvDevice device : DeviceManager.getDeviceList()) {
                        // known.add returns false for an umid already seen, so each umid appears
                        // once. For example, the SDK gives A and B, and DeviceManager holds B and
                        // C in local mode and D not in local mode; the result is A, B, C.
                        if (device.isLocalMode() && known.add(device.getUmid())) {
                            list.add(device);
                        }
                    }
                }
                // DeviceManager is cleared and refilled in two calls, and then the same list
                // replaces the database rows.
                DeviceManager.clearDeviceList();
                DeviceManager.addDeviceList(list);
                AppDatabase.saveDeviceList(list);
            }
            listener.onResult(result.getCode());
        });
    }
}

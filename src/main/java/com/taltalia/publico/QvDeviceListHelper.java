/*
 * Merges devices stored in the local database into a device-list result, changing the result in
 * place. The umids already in the list seed a set, and that set keeps both remote and stored
 * devices from appearing twice. The add type and the owning account decide which stored rows are
 * eligible, and no-login mode widens the choice. If the database read fails, the result is left as
 * it was.
 */
package com.taltalia.publico;

import android.text.TextUtils;

import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvDeviceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QvDeviceListHelper {
    /**
     * Adds the devices stored on the phone to a device list result: devices added by address (add
     * type 5) always, share-access devices (7) that the logged-in account added, HS and LT devices
     * (1 and 3) in no-login mode. Devices already in the list are not added twice. In no-login mode
     * a failed list becomes the stored devices.
     */
    @SuppressWarnings("unchecked")
    public static void dealWithLocalDevice(QvResult result) {
        boolean noLogin = SDKConfig.isNoLoginMode();
        // In logged-in mode a failed result is returned unchanged, so its error code reaches the
        // caller.
        if (!result.retSuccess() && !noLogin) {
            return;
        }
        List<QvDevice> list = new ArrayList<>();
        // A result whose payload is not a List is treated as an empty list.
        if (result.retSuccess() && result.getResult() instanceof List) {
            list.addAll((List<QvDevice>) result.getResult());
        }
        // known.add returns false for a uid already present, which also drops duplicate rows
        // within the database.
        Set<String> known = new HashSet<>();
        for (QvDevice d : list) {
            known.add(d.getUmid());
        }
        List<QvDeviceBean> beans;
        try {
            beans = QvDeviceBean_Table.queryAll();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return;
        }
        for (QvDeviceBean bean : beans) {
            int type = bean.getAddType();
            // && binds tighter than ||, so type 5 is accepted whatever the account, while type 7
            // must match ACCOUNT_ID.
            boolean local = type == 5 || type == 7 && TextUtils.equals(bean.getAccount(), SDKVariates.ACCOUNT_ID);
            if ((local || (noLogin && (type == 1 || type == 3))) && known.add(bean.getUid())) {
                QvDevice device = bean.toDevice();
                // A stored count of 0 or less becomes 1, so generateChannelInfo builds at least
                // one channel.
                if (device.getChannelNum() <= 0) {
                    device.setChannelNum(1);
                }
                device.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(device));
                list.add(device);
            }
        }
        // The code is forced to 0 even when the original result had failed, so in no-login mode a
        // failed fetch becomes a successful list of stored devices.
        result.setCode(0);
        result.setResult(list);
    }
}

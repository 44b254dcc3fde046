/*
 * Derives per-channel data for devices and turns device answers into QvDeviceAttachmentInfo. A
 * channel list comes from the device's channel count, and a multi-channel device's channels become
 * synthetic sub devices; JSON and XML sub-device answers are converted to the same type.
 * correctDeviceParam asks the device for its channel count and writes the count, ability and CGI
 * port into both the in-memory device and its stored row. It then adds the uid to
 * SDKVariates.checkedIpDevUidList, and onDevicePortReset removes it again, so that list holds
 * devices confirmed since their last link reset.
 */
package com.taltalia.publico.utils;

import com.google.gson.Gson;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.device.bean.respond.GetDeviceAttachmentResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetSubDeviceListResp;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;

import java.util.ArrayList;
import java.util.List;

public class QvDeviceHelper {
    private QvDeviceHelper() {
    }

    private static class SingletonHolder {
        private static final QvDeviceHelper instance = new QvDeviceHelper();
    }

    public static QvDeviceHelper getInstance() {
        return SingletonHolder.instance;
    }

    /** Channels 1..channelNum, named "name:n" when there are several. */
    public List<QvDevice.Channel> generateChannelInfo(QvDevice device) {
        // A count of 0 or below still gives one channel. Example: channelNum 4 and name "Cam" give
        // channels 1 to 4 named "Cam:1" to "Cam:4"; channelNum 0 gives a single channel named
        // "Cam".
        int num = Math.max(1, device.getChannelNum());
        // A null name becomes "", so a four-channel unnamed device gets the names ":1" to ":4".
        String name = device.getDevName() == null ? "" : device.getDevName();
        List<QvDevice.Channel> list = new ArrayList<>(num);
        for (int i = 1; i <= num; i++) {
            list.add(new QvDevice.Channel(i, num > 1 ? name + ":" + i : name));
        }
        return list;
    }

    /** The channels of a multi-channel device as its sub devices; null for a single channel. */
    public QvDeviceAttachmentInfo generateDeviceAttachmentInfo(QvDevice device) {
        List<QvDevice.Channel> channels = device.getChannelList();
        // A stored channel list wins over the count; only a missing or empty one is rebuilt from
        // getChannelNum.
        if (channels == null || channels.isEmpty()) channels = generateChannelInfo(device);
        if (channels.size() <= 1) return null;
        List<QvDeviceAttachmentInfo.SubDevice> subs = new ArrayList<>(channels.size());
        for (QvDevice.Channel c : channels) {
            QvDeviceAttachmentInfo.SubDevice sub = new QvDeviceAttachmentInfo.SubDevice();
            // A sub device id is the device uid, an underscore and the channel number, e.g.
            // channel 2 of uid "U" gives "U_2". Every synthetic sub device starts visible.
            sub.setSubDeviceId(device.getUmid() + "_" + c.getChannel());
            sub.setName(c.getName());
            sub.setChannel(c.getChannel());
            sub.setVisible(true);
            subs.add(sub);
        }
        QvDeviceAttachmentInfo info = new QvDeviceAttachmentInfo();
        info.setUmid(device.getUmid());
        info.setSubDeviceList(subs);
        return info;
    }

    /** Asks the device for its channel count; on the way its scheme, CGI type and ability get known. */
    public void getChannelNum(QvDevice device, LoadListener<Integer> listener) {
        QvDeviceSDK.getInstance().getChannelNum(device, listener);
    }

    /**
     * Checks a device's connection parameters against the device itself and stores what was found
     * (channel count, ability, ports) in the device and its stored row.
     */
    public void correctDeviceParam(QvDevice device, LoadListener<Integer> listener) {
        getChannelNum(device, result -> {
            // Only a successful answer with a count updates anything; on failure the device, its
            // row and the checked list stay as they were.
            if (result.retSuccess() && result.getResult() != null) {
                int num = Math.max(1, result.getResult());
                device.setChannelNum(num);
                QvDeviceBean_Table.updateDeviceBeanInfo(device, bean -> {
                    bean.setChannelNum(num);
                    // Ability and CGI port are read from the device object at the moment the
                    // answer arrives, not from the result.
                    bean.setAbilityInfo(device.getTransparentBasedata());
                    bean.setCgiPort(device.getCgiPort());
                });
                SDKVariates.checkedIpDevUidList.add(device.getUmid());
            }
            // The listener always gets the query's own result, success or not, after the stores
            // above.
            listener.onResult(result);
        });
    }

    /** The P2P link of a device was set up anew: its known ports are stale. */
    public void onDevicePortReset(String uid) {
        QvDevice device = QvVariates.getDirectDevice(uid);
        // Local-mode devices keep their ports; only the others are zeroed.
        if (device != null && !device.isLocalMode()) {
            device.setPort(0);
            device.setCgiPort(0);
        }
        // Runs even when the uid has no device, so the uid stops being listed as checked either
        // way.
        SDKVariates.removeCheckedDevUid(uid);
    }

    /** Sub devices from a device's JSON answer; visibleOnly drops the hidden ones. */
    public QvDeviceAttachmentInfo getAttachmentInfo(GetSubDeviceListResp.ContentBean content, boolean visibleOnly) {
        if (content == null) return null;
        Gson gson = new Gson();
        // The bean is serialised to a JSON tree and read back as QvDeviceAttachmentInfo, so fields
        // are matched by their JSON names, and any field the bean lacks keeps its default.
        QvDeviceAttachmentInfo info = gson.fromJson(gson.toJsonTree(content), QvDeviceAttachmentInfo.class);
        // A null sub-device list stays null; otherwise the filtered copy replaces the parsed list.
        if (info != null && visibleOnly && info.getSubDeviceList() != null) {
            List<QvDeviceAttachmentInfo.SubDevice> visible = new ArrayList<>();
            for (QvDeviceAttachmentInfo.SubDevice sub : info.getSubDeviceList()) {
                if (sub.isVisible()) visible.add(sub);
            }
            info.setSubDeviceList(visible);
        }
        return info;
    }

    /** Sub devices from a device's XML answer. */
    public QvDeviceAttachmentInfo getDeviceAttachmentInfoEx(GetDeviceAttachmentResp.Body body) {
        // body itself must not be null; a null content gives null.
        GetDeviceAttachmentResp.Content content = body.getContent();
        if (content == null) return null;
        QvDeviceAttachmentInfo info = new QvDeviceAttachmentInfo();
        info.setUmid(content.getUmid());
        List<QvDeviceAttachmentInfo.SubDevice> subs = new ArrayList<>();
        // A missing list becomes an empty one, so here the result's list is never null, unlike in
        // getAttachmentInfo.
        if (content.getSubDeviceList() != null) {
            for (GetDeviceAttachmentResp.SubDevice s : content.getSubDeviceList()) {
                QvDeviceAttachmentInfo.SubDevice sub = new QvDeviceAttachmentInfo.SubDevice();
                sub.setSubDeviceId(s.getSubDeviceId());
                sub.setName(s.getName());
                sub.setType(s.getType());
                sub.setChannel(s.getChannel());
                sub.setVisible(s.isVisible());
                sub.setOnline(s.isOnline());
                subs.add(sub);
            }
        }
        info.setSubDeviceList(subs);
        return info;
    }
}

/*
 * Replaces the QvDeviceApi calls for devices that are reached only through a transparent channel.
 * Every override names a channel command and hands it to one of three helpers: ask, send or poll.
 * ask reads a typed reply for a LoadListener, and send runs a command whose LoadListener only
 * learns success or failure. poll is synchronous and returns an int straight away. Arguments
 * follow the command as alternating key and value pairs, so the order within each pair matters.
 * The class is a lazily created singleton, like its siblings.
 */
package com.taltalia.openapi.impl;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;

import java.util.List;

/**
 * Devices marked useOldApi have no CGI port; they answer only over the transparent channel that
 * queryTransparentAbility found. The calls below, which QvDeviceApi sends over HTTP, go there instead.
 */
public class QvDeviceOldApi extends QvDeviceApi {
    protected QvDeviceOldApi() {
    }

    public static QvDeviceOldApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final QvDeviceOldApi INSTANCE = new QvDeviceOldApi();
    }

    /**
     * query blocks and returns a typed result. On success the Integer payload is returned; on
     * failure the error code is returned in its place. Callers therefore get a single number and
     * must tell progress from an error code by its value.
     */
    private int poll(QvDevice device, String cmd, Object... keyValues) {
        QvResult<Integer> result = query(device, cmd, Integer.class, keyValues);
        return result.retSuccess() ? result.getResult() : result.getCode();
    }

    @Override
    public void getDeviceAllInfo(QvDevice device, LoadListener<QvDeviceAllInfo> listener) {
        ask(device, "getDeviceAllInfo", QvDeviceAllInfo.class, listener);
    }

    @Override
    public void getDeviceAbilityInfo(QvDevice device, LoadListener<QvDeviceAbilityInfo> listener) {
        ask(device, "getDeviceAbilityInfo", QvDeviceAbilityInfo.class, listener);
    }

    @Override
    public void getChannelNum(QvDevice device, LoadListener<Integer> listener) {
        ask(device, "getChannelNum", Integer.class, listener);
    }

    /**
     * Sends the same "getChannelNum" command as getChannelNum, so both calls give the same answer
     * here.
     */
    @Override
    public void getChannelNumNew(QvDevice device, LoadListener<Integer> listener) {
        ask(device, "getChannelNum", Integer.class, listener);
    }

    @Override
    public void getDeviceSystemInfo(QvDevice device, LoadListener<Integer> listener) {
        // The reply is read as a bare Integer.
        ask(device, "getDeviceSystemInfo", Integer.class, listener);
    }

    @Override
    public void getSystemInfo(QvDevice device, LoadListener<QvSystemInfo> listener) {
        ask(device, "getSystemInfo", QvSystemInfo.class, listener);
    }

    /** Logs account in with the device's password. */
    @Override
    public void loginDevice(QvDevice device, String account, int userType, SimpleLoadListener listener) {
        // The password comes from the QvDevice object and not from the caller, so it must be set
        // on the device before this call.
        send(device, "loginDevice", listener, "account", account, "userType", userType, "password", device.getPassword());
    }

    @Override
    public void getStorageInfo(QvDevice device, LoadListener<QvDeviceStorageInfo> listener) {
        ask(device, "getStorageInfo", QvDeviceStorageInfo.class, listener);
    }

    @Override
    public void formatDeviceStorage(QvDevice device, int storageNo, SimpleLoadListener listener) {
        send(device, "formatDeviceStorage", listener, "storageNo", storageNo);
    }

    @Override
    public int getFormatProgress(QvDevice device, int storageNo) {
        // The caller gets the progress back at once and is expected to call repeatedly to follow a
        // format.
        return poll(device, "getFormatProgress", "storageNo", storageNo);
    }

    @Override
    public void getUpgradeVersion(QvDevice device, LoadListener<QvDeviceLatestVersionInfo> listener) {
        ask(device, "getUpgradeVersion", QvDeviceLatestVersionInfo.class, listener);
    }

    @Override
    public void getUpgradeStatus(QvDevice device, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        ask(device, "getUpgradeStatus", QvDeviceUpgradeStatusInfo.class, listener);
    }

    @Override
    public void startUpgrade(QvDevice device, SimpleLoadListener listener) {
        send(device, "startUpgrade", listener);
    }

    @Override
    public int getUpgradeProcess(QvDevice device) {
        // Same rule as getFormatProgress: a failed query returns its error code where the progress
        // would be.
        return poll(device, "getUpgradeProcess");
    }

    @Override
    public void getWifiList(QvDevice device, LoadListener<List<QvDeviceWifiInfo>> listener) {
        // listOf builds a list type, so the reply is parsed as a List of QvDeviceWifiInfo and not
        // as a single object.
        ask(device, "getWifiList", listOf(QvDeviceWifiInfo.class), listener);
    }

    @Override
    public void setWifiInfo(QvDevice device, String ssid, String password, SimpleLoadListener listener) {
        send(device, "setWifiInfo", listener, "ssid", ssid, "password", password);
    }

    @Override
    public void setTimeZone(QvDevice device, String timeZone, SimpleLoadListener listener) {
        send(device, "setTimeZone", listener, "timeZone", timeZone);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, SimpleLoadListener listener) {
        send(device, "modifyAuthCode", listener, "accountId", accountId, "oldCode", oldCode, "newCode", newCode);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, boolean newPassword,
                               SimpleLoadListener listener) {
        // The overloads all send "modifyAuthCode" and differ only in the extra keys they append,
        // here newPassword.
        send(device, "modifyAuthCode", listener, "accountId", accountId, "oldCode", oldCode, "newCode", newCode,
                "newPassword", newPassword);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, int saveToDevice,
                               SimpleLoadListener listener) {
        // This overload adds saveToDevice as an int flag.
        send(device, "modifyAuthCode", listener, "accountId", accountId, "oldCode", oldCode, "newCode", newCode,
                "saveToDevice", saveToDevice);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, String oldGuideCode,
                               int saveToDevice, SimpleLoadListener listener) {
        // This overload adds oldGuideCode as well as saveToDevice.
        send(device, "modifyAuthCode", listener, "accountId", accountId, "oldCode", oldCode, "newCode", newCode,
                "oldGuideCode", oldGuideCode, "saveToDevice", saveToDevice);
    }

    /** QvDeviceSDK.getRecord sends devices reached on their stream port here, whichever API they use. */
    @Override
    public void getRecord(QvDevice device, QvSearchParam param, LoadListener<QvSearchMedia> listener) {
        // The search parameters go as one value under the key "param", and the reply is read as a
        // QvSearchMedia.
        ask(device, "getRecord", QvSearchMedia.class, listener, "param", param);
    }

    @Override
    public void getPTZPreset(QvDevice device, LoadListener<List<QvPTZPresetInfo>> listener) {
        ask(device, "getPTZPreset", listOf(QvPTZPresetInfo.class), listener);
    }

    @Override
    public void setPTZPreset(QvDevice device, String name, SimpleLoadListener listener) {
        send(device, "setPTZPreset", listener, "name", name);
    }

    @Override
    public void deletePTZPreset(QvDevice device, List<String> presets, SimpleLoadListener listener) {
        // The whole presets list is sent as a single value under "presets".
        send(device, "deletePTZPreset", listener, "presets", presets);
    }
}

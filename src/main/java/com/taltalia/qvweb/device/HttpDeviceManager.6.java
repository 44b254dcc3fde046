package com.taltalia.qvweb.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceDDNSInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkAccessControlInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkCloud;
import com.taltalia.qvweb.device.bean.respond.DeviceUpgradeVersionResp;
import com.taltalia.qvweb.device.bean.respond.GetNetworkConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetSystemGeneralResp;
import com.taltalia.qvweb.device.entity.QvDeviceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

/**
 * Pairs each device request with a step that turns its response into an Observable. The *Request
 * methods build the call through DeviceRequestHelp and DeviceApi. The *Observable methods wrap an
 * emit step that checks the body's error field, then emits either the mapped value or an error
 * through EmitterUtils.
 */
public class HttpDeviceManager extends HttpBaseManager {

    private static ObservableSource allInfoIotObservable(final DeviceAllInfoResp resp) throws Exception {
        // Observable.create runs the emit step on every subscription, so resubscribing replays
        // this captured response and sends no new request.
        return Observable.create(emitter -> emitDeviceAllInfoIot(resp, emitter));
    }

    private static ObservableSource ddnsInfoRequest(QvDevice loginDevice, int ddnsIndex, DeviceApi api) throws Exception {
        return api.getDeviceDDNSInfo(DeviceRequestHelp.getDeviceDDNSInfo(loginDevice, ddnsIndex));
    }

    private static void emitDdnsInfo(DeviceDDNSInfoResp resp, ObservableEmitter emitter) throws Exception {
        try {
            int error;
            // A null response or a response with no body ends the stream with error -7. A non-zero
            // body error is passed through convertCgiError before it reaches the emitter.
            if (resp == null || resp.getBody() == null) {
                error = -7;
                EmitterUtils.onError(emitter, error);
            } else {
                if (resp.getBody().getError() != 0) {
                    error = resp.getBody().getError();
                    int newErrorCode = QvNetDeviceCoreHelper.convertCgiError(error);
                    EmitterUtils.onError(emitter, newErrorCode);
                } else {
                    // The whole response is emitted, not just its content, so subscribers read the
                    // fields they need themselves.
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            }
        } catch (Exception e1) {
            EmitterUtils.onError(emitter, e1);
        }
    }

    private static ObservableSource ddnsInfoObservable(DeviceDDNSInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDdnsInfo(resp, emitter));
    }

    private static ObservableSource fillLightModeRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceFillLightModeState(DeviceRequestHelp.getDeviceFillLightModeState(loginDevice, channel));
    }

    private static void emitFillLightMode(DeviceFillLightModeResp resp, ObservableEmitter emitter) throws Exception {
        // The device error code goes to the emitter as is, not through convertCgiError as in
        // emitDdnsInfo.
        int error = resp.body.error;
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
        } else {
            DeviceFillLightModeResp.Body.Content content = resp.body.content;
            if (content != null) {
                // Only the channel field of the content is emitted.
                emitter.onNext(content.channel);
                emitter.onComplete();
            }
        }
    }

    private static ObservableSource fillLightModeObservable(DeviceFillLightModeResp resp) throws Exception {
        return Observable.create(emitter -> emitFillLightMode(resp, emitter));
    }

    private static ObservableSource fisheyeStateRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
        return api.getDeviceFishEyeState(DeviceRequestHelp.getDeviceFishEyeState(loginDevice));
    }

    private static void emitFisheyeState(DeviceFishEyeSettingResp resp, ObservableEmitter emitter) throws Exception {
        int error = resp.body.error;
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
        } else {
            DeviceFishEyeSettingResp.Body.Content content = resp.body.content;
            if (content != null) {
                emitter.onNext(content.channel);
                emitter.onComplete();
            }
        }
    }

    private static ObservableSource fisheyeStateObservable(DeviceFishEyeSettingResp resp) throws Exception {
        return Observable.create(emitter -> emitFisheyeState(resp, emitter));
    }

    private static ObservableSource generalSettingRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
        return api.getDeviceGeneralInfo(DeviceRequestHelp.getDeviceGeneralSettingInfo(loginDevice));
    }

    /**
     * All checking of the general-settings response is left to dealGetSystemGeneralResp. The
     * channel variant below uses the same handler, so the two stay consistent.
     */
    private void emitGeneralSetting(GetSystemGeneralResp systemGeneralResp, ObservableEmitter emitter) throws Exception {
        dealGetSystemGeneralResp(emitter, systemGeneralResp);
    }

    private ObservableSource generalSettingObservable(GetSystemGeneralResp systemGeneralResp) throws Exception {
        return Observable.create(emitter -> emitGeneralSetting(systemGeneralResp, emitter));
    }

    private static ObservableSource generalSettingChannelRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceGeneralInfo(DeviceRequestHelp.getDeviceGeneralSettingInfo(loginDevice, channel));
    }

    private void emitGeneralSettingChannel(GetSystemGeneralResp systemGeneralResp, ObservableEmitter emitter) throws Exception {
        dealGetSystemGeneralResp(emitter, systemGeneralResp);
    }

    private ObservableSource generalSettingChannelObservable(GetSystemGeneralResp systemGeneralResp) throws Exception {
        return Observable.create(emitter -> emitGeneralSettingChannel(systemGeneralResp, emitter));
    }

    private static ObservableSource deviceInfoRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
        return api.getDeviceInfo(DeviceRequestHelp.getDeviceInfo(loginDevice));
    }

    private static void emitDeviceInfo(DeviceInfoResp resp, ObservableEmitter emitter) throws Exception {
        // The raw device error is emitted here without convertCgiError, and the method returns
        // before reading the content.
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }

        // The four fields copied into QvDeviceInfo are the only data passed on from this response.
        DeviceInfoResp.Info info = resp.getBody().getContent().getInfo();
        emitter.onNext(new QvDeviceInfo(
                info.getMac(),
                info.getVersion(),
                info.getReleaseDate(),
                info.getModel()
        ));
        emitter.onComplete();
    }

    private static ObservableSource deviceInfoObservable(DeviceInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceInfo(resp, emitter));
    }

    private static ObservableSource latestVersionRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
        return api.getDeviceLatestVersion(DeviceRequestHelp.getDeviceLatestVersion(loginDevice));
    }

    private static void emitLatestVersion(DeviceUpgradeVersionResp resp, ObservableEmitter emitter) throws Exception {
        // A missing response or body gives -7, the same code emitDdnsInfo uses for that case.
        if (resp == null || resp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }

        // Non-zero errors are mapped through convertCgiError here. The channel variant below
        // passes them on unmapped.
        if (resp.getBody().getError() != 0) {
            int errorCode = QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError());
            EmitterUtils.onError(emitter, errorCode);
            return;
        }

        DeviceUpgradeVersionResp.Content content = resp.getBody().getContent();
        // getTime is preferred, and getTimeVsu is used when time is null or empty.
        // TextUtils.isEmpty treats those two cases alike. For example, time "" with timeVsu "X"
        // gives "X".
        String time = TextUtils.isEmpty(content.getTime()) ? content.getTimeVsu() : content.getTime();

        emitter.onNext(new QvDeviceLatestVersionInfo(
                resp.getBody().getContent().getVersion(), time
        ));
        emitter.onComplete();
    }

    private static ObservableSource latestVersionObservable(DeviceUpgradeVersionResp resp) throws Exception {
        return Observable.create(emitter -> emitLatestVersion(resp, emitter));
    }

    private static ObservableSource latestVersionChannelRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceLatestVersion(DeviceRequestHelp.getDeviceLatestVersion(loginDevice, channel));
    }

    /**
     * Same mapping as emitLatestVersion, but without the null-response check and without
     * convertCgiError on the error code.
     */
    private static void emitLatestVersionChannel(DeviceUpgradeVersionResp resp, ObservableEmitter emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }

        DeviceUpgradeVersionResp.Content content = resp.getBody().getContent();
        String time = TextUtils.isEmpty(content.getTime()) ? content.getTimeVsu() : content.getTime();

        emitter.onNext(new QvDeviceLatestVersionInfo(
                resp.getBody().getContent().getVersion(), time
        ));
        emitter.onComplete();
    }

    private static ObservableSource latestVersionChannelObservable(DeviceUpgradeVersionResp resp) throws Exception {
        return Observable.create(emitter -> emitLatestVersionChannel(resp, emitter));
    }

    private static ObservableSource cloudRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
        return api.getDeviceNetWorkCLoud(DeviceRequestHelp.getDeviceNetWorkCLoud(loginDevice));
    }

    private void emitCloud(DeviceNetworkCloud deviceNetworkCloud, ObservableEmitter emitter) throws Exception {
        dealGetDeviceCloudNetWorkCloud(emitter, deviceNetworkCloud);
    }

    private ObservableSource cloudObservable(DeviceNetworkCloud deviceNetworkCloud) throws Exception {
        return Observable.create(emitter -> emitCloud(deviceNetworkCloud, emitter));
    }

    /**
     * This sends the same request as cloudRequest. Only the handling differs, because the response
     * goes to the qrcode helper.
     */
    private static ObservableSource cloudQrcodeRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
        return api.getDeviceNetWorkCLoud(DeviceRequestHelp.getDeviceNetWorkCLoud(loginDevice));
    }

    /**
     * Response checking is left to dealGetDeviceCloudNetWorkCloudqrcode.
     */
    private void emitCloudQrcode(DeviceNetworkCloud deviceNetworkCloud, ObservableEmitter emitter) throws Exception {
        dealGetDeviceCloudNetWorkCloudqrcode(emitter, deviceNetworkCloud);
    }

    private ObservableSource cloudQrcodeObservable(DeviceNetworkCloud deviceNetworkCloud) throws Exception {
        return Observable.create(emitter -> emitCloudQrcode(deviceNetworkCloud, emitter));
    }

    private static ObservableSource accessControlRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceNetworkAccessControlInfo(DeviceRequestHelp.getDeviceNetworkAccessControlInfo(loginDevice, channel));
    }

    private static void emitAccessControl(DeviceNetworkAccessControlInfoResp resp, ObservableEmitter emitter) throws Exception {
        try {
            int error;
            if (resp == null || resp.getBody() == null) {
                error = -7;
                EmitterUtils.onError(emitter, error);
            } else {
                if (resp.getBody().getError() != 0) {
                    error = resp.getBody().getError();
                    int newErrorCode = QvNetDeviceCoreHelper.convertCgiError(error);
                    EmitterUtils.onError(emitter, newErrorCode);
                } else {
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            }
        } catch (Exception e1) {
            EmitterUtils.onError(emitter, e1);
        }
    }

    private static ObservableSource accessControlObservable(DeviceNetworkAccessControlInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitAccessControl(resp, emitter));
    }

    /**
     * The index is passed to the getDeviceNetWorkCLoud overload that takes one, unlike
     * cloudRequest.
     */
    private static ObservableSource cloudInfoRequest(QvDevice loginDevice, int ddnsIndex, DeviceApi api) throws Exception {
        return api.getDeviceNetWorkCLoud(DeviceRequestHelp.getDeviceNetWorkCLoud(loginDevice, ddnsIndex));
    }

    private static void emitCloudInfo(DeviceNetworkCloud resp, ObservableEmitter emitter) throws Exception {
        try {
            int error;
            if (resp == null || resp.getBody() == null) {
                error = -7;
                EmitterUtils.onError(emitter, error);
            } else {
                if (resp.getBody().getError() != 0) {
                    error = resp.getBody().getError();
                    int newErrorCode = QvNetDeviceCoreHelper.convertCgiError(error);
                    EmitterUtils.onError(emitter, newErrorCode);
                } else {
                    emitter.onNext(resp);
                    emitter.onComplete();
                }
            }
        } catch (Exception e1) {
            EmitterUtils.onError(emitter, e1);
        }
    }

    private static ObservableSource cloudInfoObservable(DeviceNetworkCloud resp) throws Exception {
        return Observable.create(emitter -> emitCloudInfo(resp, emitter));
    }

    private static ObservableSource networkConfigRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
        return api.getDeviceNetworkConfig(DeviceRequestHelp.GetNetworkConfig(loginDevice));
    }

    private static void emitNetworkConfig(GetNetworkConfigResp networkConfigResp, ObservableEmitter emitter) throws Exception {
        GetNetworkConfigResp.Body body = networkConfigResp.getBody();
        if (body == null) {
            // A missing body is reported as -1 here, not -7 as in the DDNS and version handlers. A
            // non-zero error is passed on unmapped.
            EmitterUtils.onError(emitter, -1);
        } else {
            int error = body.getError();
            if (error == 0) {
                // A fresh QvDevice carries the read-back settings, so the login device passed to
                // the request is left unchanged.
                QvDevice tempDevice = new QvDevice();
                GetNetworkConfigResp.Network network = body.getContent().getNetwork();
                tempDevice.setIp(network.getAddress());
                tempDevice.setDhcp(network.isIdhcp());
                tempDevice.setSubmask(network.getSubmask());
                tempDevice.setGateway(network.getGateway());
                // DNS fields are set only when non-empty, so an empty value from the device keeps
                // the QvDevice default.
                if (!TextUtils.isEmpty(network.getDns()))
                    tempDevice.setDns(network.getDns());
                if (!TextUtils.isEmpty(network.getSecondarydns())) {
                    tempDevice.setSecondarydns(network.getSecondarydns());
                }
                emitter.onNext(tempDevice);
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, error);
            }
        }
    }

    private static ObservableSource networkConfigObservable(GetNetworkConfigResp networkConfigResp) throws Exception {
        return Observable.create(emitter -> emitNetworkConfig(networkConfigResp, emitter));
    }

    private static ObservableSource networkConfigExRequest(QvDevice loginDevice, String deviceWanType, DeviceApi api) throws Exception {
        return api.getDeviceNetworkConfig(DeviceRequestHelp.GetNetworkConfigEx(loginDevice, deviceWanType));
    }

    private static void emitNetworkConfigEx(GetNetworkConfigResp networkConfigResp, String deviceWanType, ObservableEmitter emitter) throws Exception {
        GetNetworkConfigResp.Body body = networkConfigResp.getBody();
        if (body == null) {
            EmitterUtils.onError(emitter, -1);
        } else {
            int error = body.getError();
            if (error == 0) {
                List<QvDevice> dualCardList = new ArrayList<>();
                QvDevice tempDevice = new QvDevice();
                GetNetworkConfigResp.Network network = body.getContent().getNetwork();
                tempDevice.setIp(network.getAddress());
                // The Ex variant fills both ip and ipAddress with the same address, so readers of
                // either field see it.
                tempDevice.setIpAddress(network.getAddress());
                tempDevice.setDhcp(network.isIdhcp());
                tempDevice.setSubmask(network.getSubmask());
                tempDevice.setGateway(network.getGateway());
                if (!TextUtils.isEmpty(network.getDns()))
                    tempDevice.setDns(network.getDns());
                if (!TextUtils.isEmpty(network.getSecondarydns()))
                    tempDevice.setSecondarydns(network.getSecondarydns());
                // For "IOT_IPC" only this primary-card entry is emitted, as a one-element list.
                // deviceWanType must be non-null, because equals is called on it.
                dualCardList.add(tempDevice);
                //只取主网卡数据
                if (deviceWanType.equals("IOT_IPC")) {
                    emitter.onNext(dualCardList);
                    emitter.onComplete();
                    return;
                }
                // On every other WAN type the primary entry is not emitted. The result is one
                // QvDevice per LAN entry, and tempDevice only receives the JSON string.
                GetNetworkConfigResp.Base base = network.getBase();
                if (base != null) {
                    List<GetNetworkConfigResp.Lan> lanList = base.getLanlist().getLan();
                    if (lanList.size() == 0) return;
                    // The whole lanlist is serialized once with Gson, and the same string is
                    // attached to every per-card device. For example, two LAN entries give two
                    // devices, each carrying the JSON of both cards.
                    String gsonString = new Gson().toJson(body.getContent().getNetwork().getBase().getLanlist());
                    tempDevice.setDualNetworkCardStr(gsonString);
                    //Base类的内容是网卡的LanN类的合集，
                    //Base类包含端口设置，所以同一设备下所有的网卡端口都一样
                    List<QvDevice> devices = new ArrayList<>();
                    for (int i = 0; i < lanList.size(); i++) {
                        QvDevice device = new QvDevice();
                        GetNetworkConfigResp.Lan lan = lanList.get(i);
                        device.setDualNetworkCardStr(gsonString);
                        device.setName(lan.getName());
                        // dhcp is set only when the card reports a value, so a missing one keeps
                        // the QvDevice default.
                        if (lan.getDhcp() != null)
                            device.setDhcp(lan.getDhcp());
                        // DNS comes from base, not from the card, and is set only when non-empty.
                        if (!TextUtils.isEmpty(base.getDns()))
                            device.setDns(base.getDns());
                        if (!TextUtils.isEmpty(base.getSecondarydns()))
                            device.setSecondarydns(base.getSecondarydns());
                        device.setIpAddress(lan.getIpaddress());
                        device.setMac(lan.getMac());
                        device.setSubmask(lan.getSubnetmask());
                        device.setGateway(lan.getGateway());
                        // Ports are read from base for every card, so all emitted devices carry
                        // the same three ports.
                        device.setNetWorkRTSPPort(base.getRtspport());
                        device.setNetWorkHttpPort(base.getHttpport());
                        device.setNetWorkHttpsPort(base.getHttpsport());
                        devices.add(device);
                    }
                    // The list is emitted as one item, in the order of the device's lan list.
                    emitter.onNext(devices);
                    emitter.onComplete();
                }
            } else {
                // Ex responses map non-zero errors through convertCgiError, unlike
                // emitNetworkConfig, which passes the raw code.
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(error));
            }
        }
    }

    /**
     * The observable takes deviceWanType first, while the emit step takes the response first. Keep
     * this order in mind when calling either.
     */
    private static ObservableSource networkConfigExObservable(String deviceWanType, GetNetworkConfigResp networkConfigResp) throws Exception {
        return Observable.create(emitter -> emitNetworkConfigEx(networkConfigResp, deviceWanType, emitter));
    }

    private static ObservableSource networkConfigExChannelRequest(QvDevice loginDevice, String deviceWanType, int channel, DeviceApi api) throws Exception {
        return api.getDeviceNetworkConfig(DeviceRequestHelp.GetNetworkConfigEx(loginDevice, deviceWanType, channel));
    }

    /**
     * This mirrors emitNetworkConfigEx line for line, and only the request carries the channel.
     * Changes to one should be made to both.
     */
    private static void emitNetworkConfigExChannel(GetNetworkConfigResp networkConfigResp, String deviceWanType, ObservableEmitter emitter) throws Exception {
        GetNetworkConfigResp.Body body = networkConfigResp.getBody();
        if (body == null) {
            EmitterUtils.onError(emitter, -1);
        } else {
            int error = body.getError();
            if (error == 0) {
                List<QvDevice> dualCardList = new ArrayList<>();
                QvDevice tempDevice = new QvDevice();
                GetNetworkConfigResp.Network network = body.getContent().getNetwork();
                tempDevice.setIp(network.getAddress());
                tempDevice.setIpAddress(network.getAddress());
                tempDevice.setDhcp(network.isIdhcp());
                tempDevice.setSubmask(network.getSubmask());
                tempDevice.setGateway(network.getGateway());
                if (!TextUtils.isEmpty(network.getDns()))
                    tempDevice.setDns(network.getDns());
                if (!TextUtils.isEmpty(network.getSecondarydns()))
                    tempDevice.setSecondarydns(network.getSecondarydns());
                dualCardList.add(tempDevice);
                //只取主网卡数据
                if (deviceWanType.equals("IOT_IPC")) {
                    emitter.onNext(dualCardList);
                    emitter.onComplete();
                    return;
                }
                GetNetworkConfigResp.Base base = network.getBase();
                if (base != null) {
                    List<GetNetworkConfigResp.Lan> lanList = base.getLanlist().getLan();
                    if (lanList.size() == 0) return;
                    // The single Gson string of the full lanlist is shared by every per-card
                    // device, as in the non-channel variant.
                    String gsonString = new Gson().toJson(body.getContent().getNetwork().getBase().getLanlist());
                    tempDevice.setDualNetworkCardStr(gsonString);
                    //Base类的内容是网卡的LanN类的合集，
                    //Base类包含端口设置，所以同一设备下所有的网卡端口都一样
                    List<QvDevice> devices = new ArrayList<>();
                    for (int i = 0; i < lanList.size(); i++) {
                        QvDevice device = new QvDevice();
                        GetNetworkConfigResp.Lan lan = lanList.get(i);
                        device.setDualNetworkCardStr(gsonString);
                        device.setName(lan.getName());
                        if (lan.getDhcp() != null)
                            device.setDhcp(lan.getDhcp());
                        if (!TextUtils.isEmpty(base.getDns()))
                            device.setDns(base.getDns());
                        if (!TextUtils.isEmpty(base.getSecondarydns()))
                            device.setSecondarydns(base.getSecondarydns());
                        device.setIpAddress(lan.getIpaddress());
                        device.setMac(lan.getMac());
                        device.setSubmask(lan.getSubnetmask());
                        device.setGateway(lan.getGateway());
                        device.setNetWorkRTSPPort(base.getRtspport());
                        device.setNetWorkHttpPort(base.getHttpport());
                        device.setNetWorkHttpsPort(base.getHttpsport());
                        devices.add(device);
                    }
                    emitter.onNext(devices);
                    emitter.onComplete();
                }
            } else {
                // Errors are mapped through convertCgiError, and a missing body gives -1, matching
                // emitNetworkConfigEx.
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(error));
            }
        }
    }

    private static ObservableSource networkConfigExChannelObservable(String deviceWanType, GetNetworkConfigResp networkConfigResp) throws Exception {
        return Observable.create(emitter -> emitNetworkConfigExChannel(networkConfigResp, deviceWanType, emitter));
    }

    private static ObservableSource emailInfoRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceNetworkEmailInfo(DeviceRequestHelp.getDeviceNetworkEmailInfo(loginDevice, channel));
    }

}

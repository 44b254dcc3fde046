package com.taltalia.qvweb.device;

import android.text.TextUtils;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkHttpsInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceQrCodeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSecureAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaIntrusionInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaLineCrossingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaRegionEntranceInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaRegionExitInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartPlanInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceTimeTileResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUpgradeProcessResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceSecretResp;
import com.taltalia.qvweb.device.bean.respond.GetRecordConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetSystemInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

public class HttpDeviceManager extends HttpBaseManager {

    // <editor-fold desc="网络Email">
    private static void _lambda$getDeviceNetworkEmailInfo$427(DeviceNetworkEmailInfoResp resp, ObservableEmitter emitter) throws Exception {
        try {
            if (null == resp || null == resp.getBody()) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            // The CGI error is mapped through convertCgiError before reaching the subscriber. A
            // null response or body is reported as -7.
            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            // The body can succeed and still lack network content. That case is reported as -7,
            // like a missing body.
            if (null == resp.getBody().getContent() || null == resp.getBody().getContent().getNetwork()) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            // Only the network section is emitted, not the whole response.
            emitter.onNext(resp.getBody().getContent().getNetwork());
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource _lambda$getDeviceNetworkEmailInfo$428(DeviceNetworkEmailInfoResp resp) throws Exception {
        // Observable.create defers the parsing until subscription. It also gives each response its
        // own single-item stream for flatMap.
        return Observable.create(emitter -> _lambda$getDeviceNetworkEmailInfo$427(resp, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="网络Https状态信息">
    private static ObservableSource _lambda$getDeviceNetworkHttpsStateInfo$396(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceNetworkHttpsStateInfo(DeviceRequestHelp.getDeviceNetworkHttpsStateInfo(device, index));
    }

    private static void _lambda$getDeviceNetworkHttpsStateInfo$397(DeviceNetworkHttpsInfoResp resp, ObservableEmitter emitter) throws Exception {
        try {
            if (resp == null || resp.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            // The whole response is emitted, unlike the email variant, so callers unwrap the body
            // themselves.
            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource _lambda$getDeviceNetworkHttpsStateInfo$398(DeviceNetworkHttpsInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceNetworkHttpsStateInfo$397(resp, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="设备二维码">
    private static ObservableSource _lambda$getDeviceQrCode$135(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getQrCode(DeviceRequestHelp.getDeviceQrCode(device));
    }

    /**
     * Returns "" when the device reports an error or a null QR code, so callers never get null. A
     * null body or content still throws.
     */
    private static String _lambda$getDeviceQrCode$136(DeviceQrCodeResp resp) throws Exception {
        String result = "";
        if (resp.getBody().getError() == 0) {
            result = resp.getBody().getContent().getQrCode();
        }
        return result != null ? result : "";
    }
    // </editor-fold>

    // <editor-fold desc="录像配置">
    private static ObservableSource _lambda$getDeviceRecordConfigInfo$258(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceRecordConfigInfo(DeviceRequestHelp.getDeviceRecordConfigInfo(device, index));
    }

    private void _lambda$getDeviceRecordConfigInfo$259(GetRecordConfigResp resp, ObservableEmitter emitter) throws Exception {
        dealGetRecordConfigResp(emitter, resp);
    }

    private ObservableSource _lambda$getDeviceRecordConfigInfo$260(GetRecordConfigResp resp) throws Exception {
        // Parsing is delegated to dealGetRecordConfigResp on this instance, so this wrapper cannot
        // be static.
        return Observable.create(emitter -> _lambda$getDeviceRecordConfigInfo$259(resp, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="获取设备秘钥">
    private static ObservableSource _lambda$getDeviceSecret$137(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSecret(DeviceRequestHelp.getSecret(device));
    }

    /**
     * Raw device error codes are passed to onError here without convertCgiError. They differ from
     * the converted codes the network and smart-area calls emit.
     */
    private static void _lambda$getDeviceSecret$138(GetDeviceSecretResp resp, ObservableEmitter emitter) throws Exception {
        GetDeviceSecretResp.Body body = resp.getBody();
        int error = body.getError();
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
        } else {
            GetDeviceSecretResp.Content content = body.getContent();

            // Builds a fresh QvDevice that carries only the password, the data encode key and the
            // expiry time. The other fields stay at their defaults.
            QvDevice qvDevice = new QvDevice();
            String tdc = content.getTdc();
            // A null or empty tdc becomes "". The key is copied as returned, with no such
            // normalisation.
            if (TextUtils.isEmpty(tdc)) {
                tdc = "";
            }
            qvDevice.setPassword(tdc);
            qvDevice.setDataEncodeKey(content.getKey());
            // A null or empty synctime is stored as "" for the password expiry time.
            String synctime = body.getContent().getSynctime();
            if (TextUtils.isEmpty(synctime)) {
                synctime = "";
            }
            qvDevice.setPwdExpiredTime(synctime);

            emitter.onNext(qvDevice);
            emitter.onComplete();
        }
    }

    private static ObservableSource _lambda$getDeviceSecret$139(GetDeviceSecretResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceSecret$138(resp, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="为了修改密码获取设备秘钥">
    private static ObservableSource _lambda$getDeviceSecretForModifyPwd$159(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSecret(DeviceRequestHelp.getSecret(device));
    }

    /**
     * Same parsing as getDeviceSecret. The only difference is the error branch, which depends on
     * the SDK config flag.
     */
    private static void _lambda$getDeviceSecretForModifyPwd$160(GetDeviceSecretResp resp, QvDevice device, ObservableEmitter emitter) throws Exception {
        GetDeviceSecretResp.Body body = resp.getBody();
        int error = body.getError();
        if (error != 0) {
            // With ADD_MULTIPLE_ACCOUNT set, an error is not surfaced. The device passed in is
            // emitted and the chain continues with the caller's credentials.
            if (SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                //出错时沿用传入的设备信息
                emitter.onNext(device);
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, error);
            }
        } else {
            GetDeviceSecretResp.Content content = body.getContent();

            QvDevice qvDevice = new QvDevice();
            String tdc = content.getTdc();
            if (TextUtils.isEmpty(tdc)) {
                tdc = "";
            }
            qvDevice.setPassword(tdc);
            qvDevice.setDataEncodeKey(content.getKey());
            String synctime = body.getContent().getSynctime();
            if (TextUtils.isEmpty(synctime)) {
                synctime = "";
            }
            qvDevice.setPwdExpiredTime(synctime);

            emitter.onNext(qvDevice);
            emitter.onComplete();
        }
    }

    private static ObservableSource _lambda$getDeviceSecretForModifyPwd$161(QvDevice device, GetDeviceSecretResp resp) throws Exception {
        // The original device is captured so the error branch can emit it when multiple accounts
        // are enabled.
        return Observable.create(emitter -> _lambda$getDeviceSecretForModifyPwd$160(resp, device, emitter));
    }
    // </editor-fold>

    private static ObservableSource _lambda$getDeviceSecureAbilityInfo$419(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSecureAbilityInfo(DeviceRequestHelp.getDeviceSecureAbilityInfo(device, index));
    }

    /**
     * Encrypts pwdStr with a key derived from the salt the device returns. Exceptions, including a
     * null content, go to onError.
     */
    private static void _lambda$getDeviceSecureAbilityInfo$420(DeviceSecureAbilityInfoResp resp, String pwdStr, QvDevice device, ObservableEmitter emitter) throws Exception {
        try {
            // A missing body or a nonzero error does not fail the stream. pwdStr is emitted
            // unchanged and completes, so downstream receives the input string as is.
            if (null == resp.getBody() || resp.getBody().getError() != 0) {
                emitter.onNext(pwdStr);
                emitter.onComplete();
                return;
            }

            String salt = resp.getBody().getContent().getSalt();
            String username = device.getUsername();

            // LAN or local-mode IoT and VDP devices authenticate under the fixed user name
            // "adminapp2" instead of device.getUsername(). This user name becomes the first field
            // of the AES key built below.
            if (((device.isLanConnect() || device.isLocalMode()) && (device.isIotDevice() || device.isVdpDevice()))) {
                username = "adminapp2";
            }

            String oldPwd = device.getPassword();
            String newPwd = device.getDataEncodeKey();
            QvEncrypt.EncodeDevicePassword(device.getAuthCode());

            // 按设备类型与连接方式选择加密密钥
            String aesKey;
            // The key is always "username:salt:password". HS devices always use the stored
            // password. Over LAN or local mode, IoT devices use the data encode key and other
            // devices use the stored password. All remote connections use the data encode key.
            // Example: username "admin", salt "ab12", password "p1" gives the key "admin:ab12:p1".
            if (device.isHsDevice()) {
                aesKey = username + ":" + salt + ":" + oldPwd;
            } else {
                if (device.isLanConnect() || device.isLocalMode()) {
                    if (device.isIotDevice()) {
                        aesKey = username + ":" + salt + ":" + newPwd;
                    } else {
                        aesKey = username + ":" + salt + ":" + oldPwd;
                    }
                } else {
                    aesKey = username + ":" + salt + ":" + newPwd;
                }
            }
            // Changing any field or the field order in aesKey changes the ciphertext the device
            // receives.
            emitter.onNext(QvDeviceSDK.getInstance().sslAes256EncryptForAuthVSU(pwdStr, aesKey));
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource _lambda$getDeviceSecureAbilityInfo$421(String pwdStr, QvDevice device, DeviceSecureAbilityInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceSecureAbilityInfo$420(resp, pwdStr, device, emitter));
    }

    private static ObservableSource _lambda$getDeviceSecureAbilityInfoEx$122(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSecureAbilityInfo(DeviceRequestHelp.getDeviceSecureAbilityInfo(device, index));
    }

    private static void _lambda$getDeviceSecureAbilityInfoEx$123(DeviceSecureAbilityInfoResp resp, QvDevice device, String timeStamp, ObservableEmitter emitter) throws Exception {
        // There is no null check on the body. Because this runs inside Observable.create, a thrown
        // exception reaches subscribers as onError.
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }
        // The conversion is delegated to handleDeviceSecureInfo, which receives the device and
        // timeStamp passed in.
        emitter.onNext(handleDeviceSecureInfo(device, timeStamp, resp));
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getDeviceSecureAbilityInfoEx$124(QvDevice device, String timeStamp, DeviceSecureAbilityInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceSecureAbilityInfoEx$123(resp, device, timeStamp, emitter));
    }

    private static ObservableSource _lambda$getDeviceSmartAreaIntrusion$414(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartAreaIntrusion(DeviceRequestHelp.getDeviceSmartAreaIntrusion(device, index));
    }

    private static void _lambda$getDeviceSmartAreaIntrusion$415(DeviceSmartAreaIntrusionInfoResp resp, ObservableEmitter emitter) throws Exception {
        try {
            if (null == resp || null == resp.getBody()) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            // Emits the full response once the error is 0. Callers read the channel data
            // themselves.
            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource _lambda$getDeviceSmartAreaIntrusion$416(DeviceSmartAreaIntrusionInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceSmartAreaIntrusion$415(resp, emitter));
    }

    private static ObservableSource _lambda$getDeviceSmartAreaLineCrossing$440(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartAreaLineCrossing(DeviceRequestHelp.getDeviceSmartAreaLineCrossing(device, index));
    }

    private static void _lambda$getDeviceSmartAreaLineCrossing$441(DeviceSmartAreaLineCrossingResp resp, ObservableEmitter emitter) throws Exception {
        try {
            if (null == resp || null == resp.getBody()) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            // Only channel 0 is read. An empty channel list or a null content throws, and the
            // catch routes that to onError.
            emitter.onNext(resp.getBody().getContent().getChannel().get(0).getLineCrossing());
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource _lambda$getDeviceSmartAreaLineCrossing$442(DeviceSmartAreaLineCrossingResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceSmartAreaLineCrossing$441(resp, emitter));
    }


    private static ObservableSource _lambda$getDeviceSmartAreaRegionEntrance$430(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartAreaRegionEntrance(DeviceRequestHelp.getDeviceSmartAreaRegionEntrance(device, index));
    }

    private static void _lambda$getDeviceSmartAreaRegionEntrance$431(DeviceSmartAreaRegionEntranceInfoResp resp, ObservableEmitter emitter) throws Exception {
        try {
            if (null == resp || null == resp.getBody()) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            // Reads only the first channel. A missing channel ends in onError through the catch.
            emitter.onNext(resp.getBody().getContent().getChannel().get(0).getRegionentrance());
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource _lambda$getDeviceSmartAreaRegionEntrance$432(DeviceSmartAreaRegionEntranceInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceSmartAreaRegionEntrance$431(resp, emitter));
    }

    private static ObservableSource _lambda$getDeviceSmartAreaRegionExiting$435(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartAreaRegionExiting(DeviceRequestHelp.getDeviceSmartAreaRegionExiting(device, index));
    }

    private static void _lambda$getDeviceSmartAreaRegionExiting$436(DeviceSmartAreaRegionExitInfoResp resp, ObservableEmitter emitter) throws Exception {
        try {
            if (null == resp || null == resp.getBody()) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            // Reads only the first channel. A missing channel ends in onError through the catch.
            emitter.onNext(resp.getBody().getContent().getChannel().get(0).getRegionExiting());
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource _lambda$getDeviceSmartAreaRegionExiting$437(DeviceSmartAreaRegionExitInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceSmartAreaRegionExiting$436(resp, emitter));
    }

    private static ObservableSource _lambda$getDeviceSmartPlanInfo$411(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartPlanInfo(DeviceRequestHelp.getDeviceSmartPlanInfo(device, index));
    }

    private static void _lambda$getDeviceSmartPlanInfo$412(DeviceSmartPlanInfoResp resp, ObservableEmitter emitter) throws Exception {
        try {
            if (null == resp || null == resp.getBody()) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            // Emits the full response once the error is 0.
            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource _lambda$getDeviceSmartPlanInfo$413(DeviceSmartPlanInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceSmartPlanInfo$412(resp, emitter));
    }

    // <editor-fold desc="SystemInfo">
    private static ObservableSource _lambda$getDeviceSystemInfo$485(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSystemInfo(DeviceRequestHelp.getDeviceSystemInfo(device));
    }

    /**
     * Setting the CGI type mutates the device object shared with the caller. The new type stays
     * set after this call returns.
     */
    private void _lambda$getDeviceSystemInfo$486(GetSystemInfoResp resp, QvDevice device, ObservableEmitter emitter) throws Exception {
        GetSystemInfoResp.Body body = resp.getBody();

        // A null body is treated like error -1. Both switch the device to CGI type 2 and query
        // system info again through getSystemInfoNewRetry.
        if (null == body) {
            device.setCgiType(2);

            // blockingFirst holds the emitting thread until the retry yields its first value. The
            // retry result is emitted as the code.
            int i = getSystemInfoNewRetry(device).blockingFirst();
            emitter.onNext(i);
            emitter.onComplete();
        } else {
            int error = body.getError();
            if (error == -1) {
                device.setCgiType(2);
                int i = getSystemInfoNewRetry(device).blockingFirst();
                emitter.onNext(i);
                emitter.onComplete();
            } else {
                // Any other code, including nonzero ones, is emitted through onNext, never through
                // onError. Subscribers must inspect the integer to detect failure.
                emitter.onNext(error);
                emitter.onComplete();
            }

        }
    }

    private ObservableSource _lambda$getDeviceSystemInfo$487(QvDevice device, GetSystemInfoResp resp) throws Exception {
        // Captures the device so the retry path can change its CGI type.
        return Observable.create(emitter -> _lambda$getDeviceSystemInfo$486(resp, device, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="时间标题叠加">
    private static ObservableSource _lambda$getDeviceTimeTitle$183(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceTimeTitle(DeviceRequestHelp.GetTimeTitle(device));
    }

    /**
     * Emits the prepared list as a single item and completes.
     */
    private static void _lambda$getDeviceTimeTitle$184(List list, ObservableEmitter emitter) throws Exception {
        emitter.onNext(list);
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getDeviceTimeTitle$185(DeviceTimeTileResp resp) throws Exception {
        // Any nonzero error, null content or null data list yields an empty list rather than an
        // error.
        List<QvDeviceTimeTitleInfo> list = new ArrayList<>();
        //出错时返回空列表
        if (resp.getBody().getError() == 0) {
            DeviceTimeTileResp.Content content = resp.getBody().getContent();
            if (null != content) {
                DeviceTimeTileResp.DataList dataList = content.getDatasList();
                if (null != dataList) {
                    List<DeviceTimeTileResp.Data> datas = dataList.getDatas();
                    // Entries are copied in the device's order. Only position, stream type and
                    // title and video sizes are carried over.
                    for (int i = 0; i < datas.size(); i++) {
                        DeviceTimeTileResp.Data data = datas.get(i);
                        QvDeviceTimeTitleInfo info = new QvDeviceTimeTitleInfo();
                        info.setLocationX(data.getLocationX());
                        info.setLocationY(data.getLocationY());
                        info.setStreamType(data.getStreamType());
                        info.setTitleHeight(data.getTitleHeight());
                        info.setTitleWidth(data.getTitleWidth());
                        info.setVideoHeight(data.getVideoHeight());
                        info.setVideoWidth(data.getVideoWidth());
                        list.add(info);
                    }
                }
            }
        }
        // The list is built eagerly, before subscription. The inner Observable just replays it
        // once and completes.
        return Observable.create(emitter -> _lambda$getDeviceTimeTitle$184(list, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="升级进度">
    private static ObservableSource _lambda$getDeviceUpgradeProcess$63(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUpgradeProcess(DeviceRequestHelp.getDeviceUpgradeProcess(device));
    }

    private static void _lambda$getDeviceUpgradeProcess$64(DeviceUpgradeProcessResp response, ObservableEmitter emitter) throws Exception {
        // A nonzero error is passed to onError as the raw device code, without convertCgiError.
        if (response.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, response.getBody().getError());
            return;
        }
        // Only the process value from the content is emitted.
        emitter.onNext(response.getBody().getContent().getProcess());
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getDeviceUpgradeProcess$65(DeviceUpgradeProcessResp response) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceUpgradeProcess$64(response, emitter));
    }

    /**
     * Same as the device-level query, but the request is built for a specific channel index.
     */
    private static ObservableSource _lambda$getDeviceUpgradeProcess$72(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUpgradeProcess(DeviceRequestHelp.getDeviceUpgradeProcess(device, index));
    }

    private static void _lambda$getDeviceUpgradeProcess$73(DeviceUpgradeProcessResp response, ObservableEmitter emitter) throws Exception {
        if (response.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, response.getBody().getError());
            return;
        }
        emitter.onNext(response.getBody().getContent().getProcess());
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getDeviceUpgradeProcess$74(DeviceUpgradeProcessResp response) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceUpgradeProcess$73(response, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="升级状态">
    private static ObservableSource _lambda$getDeviceUpgradeStatus$57(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUpgradeStatus(DeviceRequestHelp.getDeviceUpgradeStatus(device));
    }
    // </editor-fold>
}

package com.taltalia.qvweb.device;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceDDNSInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkAccessControlInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkCloud;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkHttpsInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaIntrusionInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartPlanInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUpgradeProcessResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserAuthInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserGroupInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAutoRebootResp;
import com.taltalia.qvweb.device.bean.respond.GetChannelManagementResp;
import com.taltalia.qvweb.device.bean.respond.GetIpDeviceHeaderResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.NewAlarmOutInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCryingDetectionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

/**
 * Device query calls built on one pattern. getDeviceApi(device) supplies the API for this device,
 * the first flatMap sends the request, and the second flatMap turns the response into the returned
 * type. Nothing is sent until the returned Observable is subscribed, and any error along the way
 * reaches the subscriber as onError.
 */
public class HttpDeviceManager extends HttpBaseManager {

    public Observable<QvDevice> getDeviceNetworkConfig(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceNetworkConfig$174(device, deviceApi))
                .flatMap(respDevice -> _lambda$getDeviceNetworkConfig$176(respDevice));
    }

    public Observable<QvDevice> getDeviceSecret(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceSecret$137(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSecret$139(resp));
    }

    public Observable<String> getDeviceQrCode(QvDevice device) {
        // map, not flatMap: each response gives exactly one String. A null from the mapping step
        // would fail the stream, because RxJava does not allow null values.
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceQrCode$135(device, deviceApi))
                .map(resp -> _lambda$getDeviceQrCode$136(resp));
    }


    /**
     * Reports through the caller's emitter instead of returning an Observable, so the caller's
     * stream always ends with exactly one value. A failure is logged and replaced by an empty
     * QvDevice rather than passed on as an error.
     */
    public void getDeviceSecretForModifyPwd(QvDevice device, ObservableEmitter<QvDevice> emitter) {
        // The Disposable from this subscribe call is not kept, so disposing the caller's emitter
        // does not cancel the request. The isDisposed checks below only stop the emitter from
        // being fed.
        RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceSecretForModifyPwd$159(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSecretForModifyPwd$161(device, resp))
                .subscribe(new Observer<QvDevice>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QvDevice qvDevice) {
                // The outer subscriber may have gone away while the request was running. Emitting
                // into a disposed emitter would be pointless, so return early.
                if (emitter.isDisposed()) return;
                emitter.onNext(qvDevice);
                // Complete right after the first value. Any later onNext from the inner chain is
                // then ignored by the completed emitter.
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Log before the disposed check, so the failure is recorded even when nobody is
                // listening any more.
                LogUtil.printStackTrace(e);
                if (emitter.isDisposed()) return;
                // An empty QvDevice stands in for the failure. Callers must treat a device without
                // fields as "secret not obtained", not as a valid result.
                emitter.onNext(new QvDevice());
                emitter.onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public Observable<QvDeviceSoundLightControlInfo> getIotSoundLightConfig(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getIotSoundLightConfig$445(device, channelId, deviceApi))
                .flatMap(resp -> _lambda$getIotSoundLightConfig$447(resp));
    }

    public Observable<QvDeviceCryingDetectionInfo> getCryingDetection(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getCryingDetection$207(device, deviceApi))
                .flatMap(resp -> _lambda$getCryingDetection$209(resp));
    }

    public Observable<Boolean> getHumanDetection(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getHumanDetection$212(device, deviceApi))
                .flatMap(resp -> _lambda$getHumanDetection$214(resp));
    }

    public Observable<Boolean> getHumanTraceInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getHumanTraceInfo$216(device, deviceApi))
                .flatMap(resp -> _lambda$getHumanTraceInfo$218(resp));
    }

    public Observable<String> getDeviceNetWorkCLoud(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceNetWorkCLoud$43(device, deviceApi))
                .flatMap(resNet -> _lambda$getDeviceNetWorkCLoud$45(resNet));
    }

    public Observable<String> getDeviceNetWorkCloudqrcode(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceNetWorkCloudqrcode$49(device, deviceApi))
                .flatMap(resNet -> _lambda$getDeviceNetWorkCloudqrcode$51(resNet));
    }

    /**
     * osdLanguage goes only into the request, and resolLevel is used only when reading the
     * response. So the same request can serve several resolution levels.
     */
    public Observable<FpsRangeInfo> getFpsRangeInfo(QvDevice device, String osdLanguage, String resolLevel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getFpsRangeInfo$270(device, osdLanguage, deviceApi))
                .flatMap(respFpsRangeInfo -> _lambda$getFpsRangeInfo$272(resolLevel, respFpsRangeInfo));
    }

    public Observable<QvDeviceRecordConfigInfo> getDeviceRecordConfigInfo(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceRecordConfigInfo$258(device, channelId, deviceApi))
                .flatMap(resDeviceRecordConfigInfo -> _lambda$getDeviceRecordConfigInfo$260(resDeviceRecordConfigInfo));
    }

    public Observable<QvDeviceAlarmVoiceInfo> getAlarmVoiceConfig(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getAlarmVoiceConfig$322(device, channelId, deviceApi))
                .flatMap(resAlarmVoiceConfig -> _lambda$getAlarmVoiceConfig$324(resAlarmVoiceConfig));
    }

    public Observable<DeviceIsSupportAlarmVoiceResp.Ability> getIsSupportAlarmVoiceInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getIsSupportAlarmVoiceInfo$325(device, channelID, deviceApi))
                .flatMap(respIsSupportAlarmVoiceInfo -> _lambda$getIsSupportAlarmVoiceInfo$327(respIsSupportAlarmVoiceInfo));
    }

    public Observable<DeviceFishEyeSettingResp.Body.Content.Channel> getDeviceFisheyeState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceFisheyeState$339(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceFisheyeState$341(resp));
    }

    /**
     * The device passed in is mutated.
     */
    public Observable<Integer> getChannelNumNew(QvDevice device) {
        // IP-added and Hs devices switch to cgiType 1 before the device reaches getDeviceApi, so
        // any use of cgiType when building the API sees the new value. Other devices keep whatever
        // cgiType they already had. The change stays on the object after this call.
        if (device.isIpAddDevice() || device.isHsDevice()) {
            device.setCgiType(1);
        }
        // The response step also receives the device, so the result can depend on device state as
        // well as on the reply.
        return RetrofitUtil.getDeviceApi(device).flatMap(
                deviceApi -> _lambda$getChannelNumNew$452(device, deviceApi)
        ).flatMap(resNetWork -> _lambda$getChannelNumNew$454(device, resNetWork));
    }

    /**
     * Unlike getChannelNumNew, this leaves cgiType as it is and uses whatever value the device
     * already carries, for example one set by an earlier getChannelNumNew call.
     */
    public Observable<Integer> getChannelNumNewRetry(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(
                deviceApi -> _lambda$getChannelNumNewRetry$455(device, deviceApi)
        ).flatMap(resNetWork -> _lambda$getChannelNumNewRetry$457(resNetWork));
    }

    /**
     * Same cgiType switch as getChannelNumNew, but share-access IP devices are included here as
     * well. Keep the two conditions apart unless both lists are meant to match.
     */
    public Observable<Integer> getDeviceSystemInfo(QvDevice device) {
        if (device.isIpAddDevice() || device.isHsDevice() || device.isShareAccessIpDevice()) {
            device.setCgiType(1);
        }
        return RetrofitUtil.getDeviceApi(device).flatMap(
                deviceApi -> _lambda$getDeviceSystemInfo$485(device, deviceApi)
        ).flatMap(resNetWork -> _lambda$getDeviceSystemInfo$487(device, resNetWork));
    }

    public Observable<List<QvDeviceTimeTitleInfo>> getDeviceTimeTitle(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceTimeTitle$183(device, deviceApi))
                .flatMap(resTimeTitle -> _lambda$getDeviceTimeTitle$185(resTimeTitle));
    }

    /**
     * devicePwd is not part of the request. It is only handed to the response step together with
     * the device.
     */
    public Observable<String> getDeviceSecureAbilityInfo(QvDevice device, int channelID, String devicePwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceSecureAbilityInfo$419(device, channelID, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSecureAbilityInfo$421(devicePwd, device, resp));
    }

    /**
     * Same split as getDeviceSecureAbilityInfo, but the response step receives device and
     * devicePwd in the opposite order.
     */
    public Observable<String> getDeviceSecureAbilityInfoEx(QvDevice device, int channelID, String devicePwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceSecureAbilityInfoEx$122(device, channelID, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSecureAbilityInfoEx$124(device, devicePwd, resp));
    }

    public Observable<QvDeviceInfo> getDeviceInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceInfo$54(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceInfo$56(resp));
    }

    /**
     * Returns the raw response type, while getDeviceAllInfo converts into QvDeviceAllInfo with the
     * device's help.
     */
    public Observable<DeviceAllInfoResp> getDeviceAllInfoIot(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceAllInfoIot$116(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceAllInfoIot$118(resp));
    }

    public Observable<QvDeviceAllInfo> getDeviceAllInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceAllInfo$119(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceAllInfo$121(device, resp));
    }

    public Observable<QvAlarmVideoLostVInfo> getAlarmVideoLostV(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getAlarmVideoLostV$254(device, channelId, deviceApi))
                .flatMap(resp -> _lambda$getAlarmVideoLostV$256(resp));
    }

    /**
     * Only one step: the flatMap that issues the request already yields QvDeviceAttachmentInfo,
     * and no separate response conversion follows.
     */
    public Observable<QvDeviceAttachmentInfo> getAttachmentInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getAttachmentInfo$230(device, deviceApi));
    }

    public Observable<DeviceNetworkAccessControlInfoResp> getDeviceNetworkAccessControlInfo(QvDevice device, int accessControl) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceNetworkAccessControlInfo$388(device, accessControl, deviceApi))
                .flatMap(resp -> _lambda$getDeviceNetworkAccessControlInfo$390(resp));
    }

    public Observable<DeviceNetworkHttpsInfoResp> getDeviceNetworkHttpsStateInfo(QvDevice device, int mode) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceNetworkHttpsStateInfo$396(device, mode, deviceApi))
                .flatMap(resp -> _lambda$getDeviceNetworkHttpsStateInfo$398(resp));
    }

    public Observable<DeviceUserInfoResp> getDeviceUserInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceUserInfo$380(device, channelID, deviceApi))
                .flatMap(resp -> _lambda$getDeviceUserInfo$382(resp));
    }


    public Observable<DeviceNetworkCloud> getDeviceNetworkCloudInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceNetworkCloudInfo$392(device, channelID, deviceApi))
                .flatMap(deviceNetworkCloud -> _lambda$getDeviceNetworkCloudInfo$394(deviceNetworkCloud));
    }

    /**
     * alarmContainerIndex selects what is requested. channelIds is applied only to the response,
     * so the device is asked once for all channels.
     */
    public Observable<NewAlarmOutInfo> getIpcNewAlarmOutConfig(QvDevice device, int alarmContainerIndex, String channelIds) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getIpcNewAlarmOutConfig$372(device, alarmContainerIndex, deviceApi))
                .flatMap(resp -> _lambda$getIpcNewAlarmOutConfig$374(channelIds, resp));
    }


    /**
     * Reports online state as an Integer taken from the response, not as a Boolean.
     */
    public Observable<Integer> getIpAddDeviceOnLineState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getIpAddDeviceOnLineState$376(device, deviceApi))
                .flatMap(deviceNetworkCloud -> _lambda$getIpAddDeviceOnLineState$378(deviceNetworkCloud));
    }

    public Observable<DeviceDDNSInfoResp> getDeviceDDNSInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceDDNSInfo$384(device, channelID, deviceApi))
                .flatMap(resp -> _lambda$getDeviceDDNSInfo$386(resp));
    }

    public Observable<DeviceUserGroupInfoResp> getDeviceUserGroupInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceUserGroupInfo$399(device, channelID, deviceApi))
                .flatMap(resp -> _lambda$getDeviceUserGroupInfo$401(resp));
    }

    /**
     * groupID is the only parameter here besides the device, so this query is per group rather
     * than per channel.
     */
    public Observable<DeviceUserAuthInfoResp> getDeviceUserAuthInfo(QvDevice device, int groupID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceUserAuthInfo$402(device, groupID, deviceApi))
                .flatMap(resp -> _lambda$getDeviceUserAuthInfo$404(resp));
    }

    /**
     * eyeId and channelId are both sent in the request, and the response step gets only the reply.
     */
    public Observable<QvAlarmVideoLostInfo> getFishEyeVideoLostOrVideoShelterInfo(QvDevice device, int eyeId, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getFishEyeVideoLostOrVideoShelterInfo$292(device, eyeId, channelId, deviceApi))
                .flatMap(resLost -> _lambda$getFishEyeVideoLostOrVideoShelterInfo$294(resLost));
    }

    public Observable<DeviceSmartPlanInfoResp> getDeviceSmartPlanInfo(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceSmartPlanInfo$411(device, chnNo, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSmartPlanInfo$413(resp));
    }


    public Observable<DeviceSmartAreaIntrusionInfoResp> getDeviceSmartAreaIntrusion(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceSmartAreaIntrusion$414(device, chnNo, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSmartAreaIntrusion$416(resp));
    }

    public Observable<AlarmSmartAreaRegionEntranceInfoContent> getDeviceSmartAreaRegionEntrance(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceSmartAreaRegionEntrance$430(device, chnNo, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSmartAreaRegionEntrance$432(resp));
    }

    public Observable<AlarmSmartAreaRegionExitInfoContent> getDeviceSmartAreaRegionExiting(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceSmartAreaRegionExiting$435(device, chnNo, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSmartAreaRegionExiting$437(resp));
    }

    public Observable<AlarmSmartAreaLineCrossingContent> getDeviceSmartAreaLineCrossing(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceSmartAreaLineCrossing$440(device, chnNo, deviceApi))
                .flatMap(resp -> _lambda$getDeviceSmartAreaLineCrossing$442(resp));
    }

    public Observable<DeviceNetworkEmailInfoResp.Network> getDeviceNetworkEmailInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceNetworkEmailInfo$426(device, channelID, deviceApi))
                .flatMap(resp -> _lambda$getDeviceNetworkEmailInfo$428(resp));
    }

    public Observable<DeviceAudioCodecInfoResp> getAudioCodecInfo(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getAudioCodecInfo$332(device, channelId, deviceApi))
                .flatMap(resp -> _lambda$getAudioCodecInfo$334(resp));
    }

    public Observable<GetAutoRebootResp> getAutoRebootConfig(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getAutoRebootConfig$365(device, deviceApi))
                .flatMap(resp -> _lambda$getAutoRebootConfig$367(resp));
    }

    public Observable<GetChannelManagementResp> getChannelManagement(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getChannelManagement$354(device, channelId, deviceApi))
                .flatMap(resp -> _lambda$getChannelManagement$356(resp));
    }

    public Observable<DeviceFillLightModeResp.Body.Content.Channel> getDeviceFillLightModeState(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceFillLightModeState$350(device, channelId, deviceApi))
                .flatMap(resp -> _lambda$getDeviceFillLightModeState$352(resp));
    }

    /**
     * Reads the upgrade progress synchronously over the direct device connection.
     * Returns -101 when no response body arrives and -100 when the device reports an error.
     */
    public int getDeviceUpgradeDirectProcess(QvDevice device) throws IOException {
        // execute() is Retrofit's synchronous call. It blocks the calling thread until the device
        // answers, and a network failure is thrown as IOException rather than turned into a code.
        // A non-2xx HTTP status also gives a null body, so it returns -101 as well.
        DeviceUpgradeProcessResp resp = RetrofitUtil.getDirectDeviceApi(device)
                .getDeviceUpgradeDirectProcess(DeviceRequestHelp.getDeviceUpgradeProcess(device)).execute().body();
        if (resp == null) {
            return -101;
        }
        // Any nonzero device error maps to the same -100. The specific error code is not passed on
        // to the caller.
        if (resp.getBody().getError() != 0) {
            return -100;
        }
        // A successful read returns the device's own value unchanged. Callers can therefore tell
        // it apart from the two negative codes only if the device never reports -100 or -101
        // itself.
        return resp.getBody().getContent().getProcess();
    }

    /**
     * Same request parameters as getFishEyeVideoLostOrVideoShelterInfo. The result is a list of
     * schedule entries.
     */
    public Observable<List<QvDeviceVSUAlarmProgramInfo>> getFishEyeVSUAlarmMotiondetectionSchedule(QvDevice device,
            int eyeId, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getFishEyeVSUAlarmMotiondetectionSchedule$156(device, eyeId, channelId, deviceApi))
                .flatMap(resp -> _lambda$getFishEyeVSUAlarmMotiondetectionSchedule$158(resp));
    }

    /**
     * channelId and streamId are passed to both steps, so the response step can pick the matching
     * stream from the reply.
     */
    public Observable<QvDeviceFpsInfo> getFps(QvDevice device, int channelId, int streamId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getFps$132(device, channelId, streamId, deviceApi))
                .flatMap(resp -> _lambda$getFps$134(channelId, streamId, resp));
    }

    public Observable<GetIpDeviceHeaderResp> getIpDeviceHeader(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getIpDeviceHeader$358(device, deviceApi))
                .flatMap(resp -> _lambda$getIpDeviceHeader$360(resp));
    }

    public Observable<DeviceIsSupportFillLightModeResp.Body.Content.Channel> getIsSupportFillLightModeInfo(QvDevice device,
            int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getIsSupportFillLightModeInfo$342(device, channelId, deviceApi))
                .flatMap(resp -> _lambda$getIsSupportFillLightModeInfo$344(resp));
    }

}

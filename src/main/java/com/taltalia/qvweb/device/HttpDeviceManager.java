package com.taltalia.qvweb.device;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceAlarmAudioInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmVideoLostVResp;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceMotionDetectionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceScreenFlipState;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoSwitchState;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import java.util.List;

public class HttpDeviceManager extends HttpBaseManager {
    /**
     * Turns one video-lost response into one terminal outcome: either an error through
     * EmitterUtils, or a single converted value followed by completion. resp and its body must be
     * non-null, because getBody() is dereferenced without a check.
     */
    private void dealGetAlarmVideoLostVResp(ObservableEmitter<QvAlarmVideoLostVInfo> emitter, GetAlarmVideoLostVResp resp) {
        GetAlarmVideoLostVResp.Body body = resp.getBody();
        int error = body.getError();
        if (error != 0) {
            // Only nonzero codes are converted, so 0 stays 0 and the success path never calls
            // convertCgiError.
            error = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // missing content or channel data is reported as error -7
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            // This overrides any code set above, so a response that carries both a CGI error and
            // no channel data is reported as -7, not as the converted CGI code.
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        // Reached only when the error is 0 and both content and channel are present, so the
        // conversion can rely on them.
        emitter.onNext(resp.convertToQvAlarmVideoLostVInfo());
        emitter.onComplete();
    }

    /**
     * Equivalent to getComRespFunction(false).
     */
    private Function<ComRes, ObservableSource<Integer>> getComRespFunction() {
        return getComRespFunction(false);
    }

    /**
     * Two steps: resolve the device API, then send the request and convert its reply. Through
     * flatMap, an error from getDeviceApi ends the stream before the request step runs. The other
     * getters here follow the same shape.
     */
    public Observable<QvAlarmChannelInfo> getAlarmChannel(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getAlarmChannel$140(device, deviceApi))
                .flatMap(resp -> _lambda$getAlarmChannel$142(resp));
    }

    /**
     * Returns the raw response with no second step, so this class neither checks nor converts an
     * error code here. The caller must inspect the response.
     */
    public Observable<DeviceAlarmAudioInfoResp> getAlarmVoiceFile(QvDevice device, QvAlarmVoiceInfo alarmVoiceInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getAlarmVoiceFile$330(device, alarmVoiceInfo, deviceApi));
    }

    public Observable<DeviceSystemAudioResp> getDeviceAbility(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceAbility$281(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceAbility$283(resp));
    }

    /**
     * Builds on getNewSystemAbilityInfo, so each call issues the ability request first, and any
     * failure from it is emitted here unchanged.
     */
    public Observable<List<QvAlarmEvent>> getDeviceAlarmEventList(QvDevice device) {
        return getNewSystemAbilityInfo(device)
                .flatMap(info -> _lambda$getDeviceAlarmEventList$242(info));
    }

    public Observable<QvDeviceGeneralSettingInfo> getDeviceGeneralSettingInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceGeneralSettingInfo$233(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceGeneralSettingInfo$235(resp));
    }

    public Observable<QvDeviceLatestVersionInfo> getDeviceLatestVersion(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceLatestVersion$60(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceLatestVersion$62(resp));
    }

    /**
     * dev_id goes to both the request step and the response step, so the reply is handled with the
     * same identifier that was queried.
     */
    public Observable<List<QvDevice>> getDeviceNetworkConfigEx(QvDevice device, String dev_id) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceNetworkConfigEx$177(device, dev_id, deviceApi))
                .flatMap(resp -> _lambda$getDeviceNetworkConfigEx$179(dev_id, resp));
    }

    public Observable<Integer> getDeviceUpgradeProcess(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceUpgradeProcess$63(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceUpgradeProcess$65(resp));
    }

    public Observable<QvDeviceUpgradeStatusInfo> getDeviceUpgradeStatus(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceUpgradeStatus$57(device, deviceApi))
                .flatMap(resp -> _lambda$getDeviceUpgradeStatus$59(resp));
    }

    public Observable<QvDeviceMotionDetectionInfo> getMotionDetectionState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getMotionDetectionState$76(device, deviceApi))
                .flatMap(resp -> _lambda$getMotionDetectionState$78(resp));
    }

    /**
     * The device is passed to the response step as well as to the request step.
     */
    public Observable<QvDeviceAbilityInfo> getNewSystemAbilityInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getNewSystemAbilityInfo$37(device, deviceApi))
                .flatMap(resp -> _lambda$getNewSystemAbilityInfo$39(device, resp));
    }

    public Observable<QvDeviceScreenFlipState> getScreenFlipState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getScreenFlipState$3(device, deviceApi))
                .flatMap(res -> _lambda$getScreenFlipState$5(res));
    }

    public Observable<QvDeviceSoundLightControlInfo> getSoundLightConfig(QvDevice device, int action) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getSoundLightConfig$314(device, action, deviceApi))
                .flatMap(resp -> _lambda$getSoundLightConfig$316(resp));
    }

    public Observable<QvDeviceStorageInfo> getStorageInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getStorageInfo$264(device, deviceApi))
                .flatMap(resp -> _lambda$getStorageInfo$266(resp));
    }

    public Observable<Integer> getSystemAudioAbility(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getSystemAudioAbility$275(device, deviceApi))
                .flatMap(resp -> _lambda$getSystemAudioAbility$277(resp));
    }

    public Observable<QvChannelFpsInfo> getVideoConfigFpsInfo(QvDevice device, QvChannelFpsInfo.Content content) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getVideoConfigFpsInfo$305(device, content, deviceApi))
                .flatMap(resp -> _lambda$getVideoConfigFpsInfo$307(resp));
    }

    public Observable<QvDeviceVideoSwitchState> getVideoSwitchState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getVideoSwitchState$8(device, deviceApi))
                .flatMap(res -> _lambda$getVideoSwitchState$10(res));
    }

    public Observable<Integer> modifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$modifyDevOuterAuthCode$88(device, oldAuthCode, streamKey, newAuthCode, deviceApi))
                .flatMap(resp -> _lambda$modifyDevOuterAuthCode$90(resp));
    }

    /**
     * Setters share one shape: resolve the API, send the request, then map the ComRes through
     * getComRespFunction into an Integer.
     */
    public Observable<Integer> setAlarmInputConfigInfo(QvDevice device, QvAlarmInputInfo alarmInputInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setAlarmInputConfigInfo$297(device, alarmInputInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmMotionDetectionV(QvDevice device, QvAlarmMotionDetectionVInfo alarmMotionDetectionVInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setAlarmMotionDetectionV$251(device, alarmMotionDetectionVInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo alarmVoiceInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setAlarmVoiceConfig$328(device, alarmVoiceInfo, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent content) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setAudioCodecInfo$335(device, content, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest deviceFillLightModeRequest) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setDeviceFillLightModeState$348(device, deviceFillLightModeRequest, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo deviceSettingInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setDeviceGeneralSettingInfo$239(device, deviceSettingInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkConfiguration(QvDevice device, int isSyncTask) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setDeviceNetworkConfiguration$172(device, isSyncTask, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDeviceVsuRecordConfigInfo(QvDevice device, List<QvDeviceRecordConfigInfo> recordConfigInfoList) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setDeviceVsuRecordConfigInfo$262(device, recordConfigInfoList, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setHumanDetection(QvDevice device, boolean enable) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setHumanDetection$210(device, enable, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setMotionDetectionSensitivity(QvDevice device, int enableDevice, boolean enable, int level) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setMotionDetectionSensitivity$81(device, enableDevice, enable, level, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setScreenFlipState(QvDevice device, int state) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setScreenFlipState$6(device, state, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo soundLightControlInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setSoundLightConfig$320(device, soundLightControlInfo, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setTimeZone(QvDevice device, String dev_id, String time_zone) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setTimeZone$86(device, dev_id, time_zone, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * The schedule list and the sensitivity are forwarded together in one request. The reply goes
     * through the handler with isSetProblem true.
     */
    public Observable<Integer> setVSUAlarmMotiondetectionSchedule(
            QvDevice device,
            List<QvDeviceVSUAlarmProgramInfo> deviceVSUAlarmSchedulesInfoList,
            int sensitivity) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$setVSUAlarmMotiondetectionSchedule$147(device, deviceVSUAlarmSchedulesInfoList, sensitivity, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setVideoConfigInfo(QvDevice device, QvVideoConfigInfo.Channel channel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setVideoConfigInfo$273(device, channel, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setVideoLostOrVideoShelterConfigInfo(QvDevice device, int isVideoLost, QvAlarmVideoLostInfo videoLostInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setVideoLostOrVideoShelterConfigInfo$287(device, isVideoLost, videoLostInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    /**
     * Private, so instances can be created only within this class.
     */
    private HttpDeviceManager() {
    }

    /**
     * Builds the shared handler that turns a ComRes into the Integer result of a setter.
     * isSetProblem is forwarded unchanged with each response. The setters for alarm input, motion
     * detection V, fill light, general settings, VSU record and schedule, video config and video
     * lost pass true; the others use the false form.
     */
    private Function<ComRes, ObservableSource<Integer>> getComRespFunction(boolean isSetProblem) {
        return comRes -> _lambda$getComRespFunction$450(isSetProblem, comRes);
    }

    /**
     * Like the overload without msg, this passes the response through unchecked. msg is forwarded
     * only to the request step.
     */
    public Observable<DeviceAlarmAudioInfoResp> getAlarmVoiceFile(QvDevice device, int msg, QvAlarmVoiceInfo alarmVoiceInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$getAlarmVoiceFile$331(device, msg, alarmVoiceInfo, api));
    }

    /**
     * Same as the overload without msg, but it goes through the msg overload of
     * getNewSystemAbilityInfo.
     */
    public Observable<List<QvAlarmEvent>> getDeviceAlarmEventList(QvDevice device, int msg) {
        return getNewSystemAbilityInfo(device, msg)
                .flatMap(info -> _lambda$getDeviceAlarmEventList$244(info));
    }

    // "up_down" maps to 1, anything else to 0
    private int getScreenFlipState(String state) {
        // A null state throws NullPointerException here, because a Java switch on a String
        // dereferences it. An empty or unknown string yields 0.
        switch (state) {
            case "up_down":
                return 1;
            default:
                return 0;
        }
    }

    // "video_on" maps to 1, anything else to 0
    private int getVideoSwitchState(String state) {
        // Same rule as the flip mapping: null throws NullPointerException, and every string other
        // than "video_on" yields 0.
        switch (state) {
            case "video_on":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Overloads that take msg forward it to the request step only. Their response steps are
     * separate lambdas from those of the overloads without msg.
     */
    public Observable<QvAlarmChannelInfo> getAlarmChannel(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getAlarmChannel$143(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getAlarmChannel$145(resp));
    }

    public Observable<DeviceSystemAudioResp> getDeviceAbility(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceAbility$284(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getDeviceAbility$286(resp));
    }

    public Observable<QvDeviceGeneralSettingInfo> getDeviceGeneralSettingInfo(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceGeneralSettingInfo$236(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getDeviceGeneralSettingInfo$238(resp));
    }

    public Observable<QvDeviceLatestVersionInfo> getDeviceLatestVersion(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceLatestVersion$69(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getDeviceLatestVersion$71(resp));
    }

    public Observable<List<QvDevice>> getDeviceNetworkConfigEx(QvDevice device, String dev_id, int msg) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceNetworkConfigEx$180(device, dev_id, msg, deviceApi))
                .flatMap(resp -> _lambda$getDeviceNetworkConfigEx$182(dev_id, resp));
    }

    public Observable<Integer> getDeviceUpgradeProcess(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getDeviceUpgradeProcess$72(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getDeviceUpgradeProcess$74(resp));
    }

    public Observable<QvDeviceUpgradeStatusInfo> getDeviceUpgradeStatus(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getDeviceUpgradeStatus$66(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getDeviceUpgradeStatus$68(resp));
    }

    /**
     * Unlike the overload without msg, this one sends an enable flag. It emits the Integer from
     * the common response handler instead of a QvDeviceMotionDetectionInfo.
     */
    public Observable<Integer> getMotionDetectionState(QvDevice device, int msg, boolean enable) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getMotionDetectionState$79(device, msg, enable, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<QvDeviceAbilityInfo> getNewSystemAbilityInfo(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getNewSystemAbilityInfo$40(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getNewSystemAbilityInfo$42(device, resp));
    }

    public Observable<QvDeviceSoundLightControlInfo> getSoundLightConfig(QvDevice device, int msg, int action) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getSoundLightConfig$317(device, msg, action, deviceApi))
                .flatMap(resp -> _lambda$getSoundLightConfig$319(resp));
    }

    public Observable<QvDeviceStorageInfo> getStorageInfo(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getStorageInfo$267(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getStorageInfo$269(resp));
    }

    public Observable<Integer> getSystemAudioAbility(QvDevice device, int msg) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getSystemAudioAbility$278(device, msg, deviceApi))
                .flatMap(resp -> _lambda$getSystemAudioAbility$280(resp));
    }

    public Observable<QvChannelFpsInfo> getVideoConfigFpsInfo(QvDevice device, int msg, QvChannelFpsInfo.Content content) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getVideoConfigFpsInfo$308(device, msg, content, deviceApi))
                .flatMap(resp -> _lambda$getVideoConfigFpsInfo$310(resp));
    }

    /**
     * Three chained steps: send the change, then handle the reply with username and newAuthCode,
     * then finish with the device and newAuthCode. With flatMap each step runs only after the
     * previous one emits, so a failed request never reaches the later steps. newPassword reaches
     * only the first step. Unlike the four-argument overload, this one emits a QvDevice rather
     * than an Integer.
     */
    public Observable<QvDevice> modifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean newPassword, String username) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$modifyDevOuterAuthCode$91(device, oldAuthCode, streamKey, newAuthCode, newPassword, api))
                .flatMap(rsp -> _lambda$modifyDevOuterAuthCode$94(device, username, newAuthCode, rsp))
                .flatMap(d -> _lambda$modifyDevOuterAuthCode$96(device, newAuthCode, d));
    }

    public Observable<Integer> setAlarmInputConfigInfo(QvDevice device, int msg, QvAlarmInputInfo alarmInputInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setAlarmInputConfigInfo$298(device, msg, alarmInputInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmMotionDetectionV(QvDevice device, int msg, QvAlarmMotionDetectionVInfo alarmMotionDetectionVInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setAlarmMotionDetectionV$252(device, msg, alarmMotionDetectionVInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmVoiceConfig(QvDevice device, int msg, QvAlarmVoiceInfo alarmVoiceInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setAlarmVoiceConfig$329(device, msg, alarmVoiceInfo, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setAudioCodecInfo(QvDevice device, int msg, SetAudioCodecInfoContent content) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setAudioCodecInfo$336(device, msg, content, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDeviceFillLightModeState(QvDevice device, int msg, DeviceFillLightModeRequest deviceFillLightModeRequest) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setDeviceFillLightModeState$349(device, msg, deviceFillLightModeRequest, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceGeneralSettingInfo(QvDevice device, int msg, QvDeviceGeneralSettingInfo deviceSettingInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setDeviceGeneralSettingInfo$240(device, msg, deviceSettingInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkConfiguration(QvDevice device, int msg, int isSyncTask) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setDeviceNetworkConfiguration$173(device, msg, isSyncTask, deviceApi))
                .flatMap(getComRespFunction());
    }
}

package com.taltalia.qvweb.device;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.entity.ModifyDevicePasswordCache;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvDeviceHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.api.OnPTZRunningListener;
import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmProgramScheduleContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.DeletePTZPresetContent;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetCryingDetectionContent;
import com.taltalia.qvweb.device.bean.requset.SetDDNSInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetFpsContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkAccessControlInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkHttpsInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkCloudContent;
import com.taltalia.qvweb.device.bean.requset.SetPTZPresetPositionContent;
import com.taltalia.qvweb.device.bean.requset.SetSystemConfigDefaultContent;
import com.taltalia.qvweb.device.bean.requset.SetTimeZoneContent;
import com.taltalia.qvweb.device.bean.requset.SetUserAuthInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceAlarmAudioInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceAlarmVoiceConfigResp;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceDDNSInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFpsResp;
import com.taltalia.qvweb.device.bean.respond.DeviceInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkAccessControlInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkCloud;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkHttpsInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.DeviceQrCodeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceRecordDay;
import com.taltalia.qvweb.device.bean.respond.DeviceSecureAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaIntrusionInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaLineCrossingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaRegionEntranceInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaRegionExitInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartPlanInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSoundLightConfigResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceTimeTileResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUpgradeProcessResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUpgradeStatusResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUpgradeVersionResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserAuthInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserGroupInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmAreaintrusionHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmChannelResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmInputResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmLinecrossingHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmMotionDetectionHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmMotionDetectionVResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmProgramResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmRegionentranceHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmRegionexitingHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmVideoLostVResp;
import com.taltalia.qvweb.device.bean.respond.GetAutoRebootResp;
import com.taltalia.qvweb.device.bean.respond.GetChannelManagementResp;
import com.taltalia.qvweb.device.bean.respond.GetCryingDetectionResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceAlarmAbilityByCgiResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceAttachmentResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceSecretResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceStorageResp;
import com.taltalia.qvweb.device.bean.respond.GetFishEyeAlarmMotionDetectionVResp;
import com.taltalia.qvweb.device.bean.respond.GetFishEyeAlarmProgramResp;
import com.taltalia.qvweb.device.bean.respond.GetFishEyeVideoLostOrShelterResp;
import com.taltalia.qvweb.device.bean.respond.GetHumanDetectionResp;
import com.taltalia.qvweb.device.bean.respond.GetHumantraceInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetIpDeviceHeaderResp;
import com.taltalia.qvweb.device.bean.respond.GetIpcNewAlarmOutResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.bean.respond.GetMotionDetectionResp;
import com.taltalia.qvweb.device.bean.respond.GetMoveDetectionInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetNetworkConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetNewAlarmOutResp;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetAllInfo;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetResp;
import com.taltalia.qvweb.device.bean.respond.GetRecordConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetSmartLightInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetSystemGeneralResp;
import com.taltalia.qvweb.device.bean.respond.GetSystemInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetTimeZoneResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoConfigFpsRangeResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoConfigFpsResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoLostOrShelterResp;
import com.taltalia.qvweb.device.bean.respond.GetWifiListResp;
import com.taltalia.qvweb.device.bean.respond.ModifyDevOuterAuthCodeResp;
import com.taltalia.qvweb.device.bean.respond.PanTiltControlStateResp;
import com.taltalia.qvweb.device.bean.respond.RecordSessionRes;
import com.taltalia.qvweb.device.bean.respond.ScreenFlipStateGetRes;
import com.taltalia.qvweb.device.bean.respond.SetPTZPresetResp;
import com.taltalia.qvweb.device.bean.respond.SetTfCardFormatResp;
import com.taltalia.qvweb.device.bean.respond.SetWifiInfoResp;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.TfCardInfoResp;
import com.taltalia.qvweb.device.bean.respond.VideoProgramResp;
import com.taltalia.qvweb.device.bean.respond.VideoSwitchStateRes;
import com.taltalia.qvweb.device.entity.CellularNetworkInfo;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.NewAlarmOutInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCryingDetectionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceMotionDetectionInfo;
import com.taltalia.qvweb.device.entity.QvDevicePanTiltControlState;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceScreenFlipState;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime;
import com.taltalia.qvweb.device.entity.QvDeviceTfCardInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoSwitchState;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvNetworkConfigurationInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.userauth.bean.json.response.GetSubDeviceListResp;
import okhttp3.ResponseBody;
import org.simpleframework.xml.core.Persister;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.text.TextUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Device configuration calls made over HTTP. Each public setter chains getDeviceApi, its request
 * and a common response check into one Observable<Integer>. The private deal handlers turn a
 * response body into exactly one value plus completion, or into a single error on the emitter.
 */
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
                .flatMap(deviceApi -> requestAlarmChannel(device, deviceApi))
                .flatMap(resp -> wrapAlarmChannelEmitter(resp));
    }

    /**
     * Returns the raw response with no second step, so this class neither checks nor converts an
     * error code here. The caller must inspect the response.
     */
    public Observable<DeviceAlarmAudioInfoResp> getAlarmVoiceFile(QvDevice device, QvAlarmVoiceInfo alarmVoiceInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestAlarmVoiceFile(device, alarmVoiceInfo, deviceApi));
    }

    public Observable<DeviceSystemAudioResp> getDeviceAbility(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> systemAudioAbilitySource(device, deviceApi))
                .flatMap(resp -> deviceAbilitySource(resp));
    }

    /**
     * Builds on getNewSystemAbilityInfo, so each call issues the ability request first, and any
     * failure from it is emitted here unchanged.
     */
    public Observable<List<QvAlarmEvent>> getDeviceAlarmEventList(QvDevice device) {
        return getNewSystemAbilityInfo(device)
                .flatMap(info -> alarmEventListSource(info));
    }

    public Observable<QvDeviceGeneralSettingInfo> getDeviceGeneralSettingInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> generalSettingRequest(device, deviceApi))
                .flatMap(resp -> generalSettingObservable(resp));
    }

    public Observable<QvDeviceLatestVersionInfo> getDeviceLatestVersion(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> latestVersionRequest(device, deviceApi))
                .flatMap(resp -> latestVersionObservable(resp));
    }

    /**
     * wanType goes to both the request step and the response step, so the reply is handled with the
     * same identifier that was queried.
     */
    public Observable<List<QvDevice>> getDeviceNetworkConfigEx(QvDevice device, String wanType) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> networkConfigExRequest(device, wanType, deviceApi))
                .flatMap(resp -> networkConfigExObservable(wanType, resp));
    }

    public Observable<Integer> getDeviceUpgradeProcess(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceUpgradeProcess(device, deviceApi))
                .flatMap(resp -> deviceUpgradeProcessSource(resp));
    }

    public Observable<QvDeviceUpgradeStatusInfo> getDeviceUpgradeStatus(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceLevelUpgradeStatus(device, deviceApi))
                .flatMap(resp -> deviceUpgradeStatusSource(resp));
    }

    public Observable<QvDeviceMotionDetectionInfo> getMotionDetectionState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestMotionDetectionState(device, deviceApi))
                .flatMap(resp -> createMotionDetectionStateSource(resp));
    }

    /**
     * The device is passed to the response step as well as to the request step.
     */
    public Observable<QvDeviceAbilityInfo> getNewSystemAbilityInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestNewSystemAbilityInfo(device, deviceApi))
                .flatMap(resp -> createNewSystemAbilityInfoSource(device, resp));
    }

    public Observable<QvDeviceScreenFlipState> getScreenFlipState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> screenFlipStateSource(device, deviceApi))
                .flatMap(res -> screenFlipStateResultSource(res));
    }

    public Observable<QvDeviceSoundLightControlInfo> getSoundLightConfig(QvDevice device, int action) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> soundLightConfigSource(device, action, deviceApi))
                .flatMap(resp -> soundLightConfigResultSource(resp));
    }

    public Observable<QvDeviceStorageInfo> getStorageInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> storageInfoSource(device, deviceApi))
                .flatMap(resp -> storageInfoResultSource(resp));
    }

    public Observable<Integer> getSystemAudioAbility(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> systemAudioAbilitySource(device, deviceApi))
                .flatMap(resp -> systemAudioAbilityResultSource(resp));
    }

    public Observable<QvChannelFpsInfo> getVideoConfigFpsInfo(QvDevice device, QvChannelFpsInfo.Content content) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestVideoConfigFpsInfo(device, content, deviceApi))
                .flatMap(resp -> videoConfigFpsInfoSource(resp));
    }

    public Observable<QvDeviceVideoSwitchState> getVideoSwitchState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestVideoSwitchState(device, deviceApi))
                .flatMap(res -> videoSwitchStateSource(res));
    }

    public Observable<Integer> modifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestModifyDevOuterAuthCode(device, oldAuthCode, streamKey, newAuthCode, deviceApi))
                .flatMap(resp -> modifyDevOuterAuthCodeResultSource(resp));
    }

    /**
     * Setters share one shape: resolve the API, send the request, then map the ComRes through
     * getComRespFunction into an Integer.
     */
    public Observable<Integer> setAlarmInputConfigInfo(QvDevice device, QvAlarmInputInfo alarmInputInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetAlarmInputConfigInfo(device, alarmInputInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmMotionDetectionV(QvDevice device, QvAlarmMotionDetectionVInfo alarmMotionDetectionVInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetAlarmMotionDetectionV(device, alarmMotionDetectionVInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo alarmVoiceInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetAlarmVoiceConfig(device, alarmVoiceInfo, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent content) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetAudioCodecInfo(device, content, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest deviceFillLightModeRequest) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetDeviceFillLightModeState(device, deviceFillLightModeRequest, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo deviceSettingInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetDeviceGeneralSettingInfo(device, deviceSettingInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkConfiguration(QvDevice device, int netMode) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetDeviceNetworkConfiguration(device, netMode, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDeviceVsuRecordConfigInfo(QvDevice device, List<QvDeviceRecordConfigInfo> recordConfigInfoList) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetDeviceVsuRecordConfigInfo(device, recordConfigInfoList, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setHumanDetection(QvDevice device, boolean enable) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetHumanDetection(device, enable, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setMotionDetectionSensitivity(QvDevice device, int enableDevice, boolean enable, int level) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetMotionDetectionSensitivity(device, enableDevice, enable, level, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setScreenFlipState(QvDevice device, int state) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetScreenFlipState(device, state, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo soundLightControlInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetSoundLightConfig(device, soundLightControlInfo, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setTimeZone(QvDevice device, String devId, String timeZone) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetTimeZone(device, devId, timeZone, deviceApi))
                .flatMap(getComRespFunction());
    }

    /** The time zone and the camera's clock (dateTime as "yyyy-MM-ddTHH:mm:ss"). */
    public Observable<Integer> setTimeZone(QvDevice device, String devId, String timeZone, String dateTime) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> api.setTimeZone(DeviceRequestHelp.setTimeZone(device, devId, timeZone, dateTime)))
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
                .flatMap(deviceApi -> callSetVSUAlarmMotiondetectionSchedule(device, deviceVSUAlarmSchedulesInfoList, sensitivity, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setVideoConfigInfo(QvDevice device, QvVideoConfigInfo.Channel channel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetVideoConfigInfo(device, channel, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setVideoLostOrVideoShelterConfigInfo(QvDevice device, int isVideoLost, QvAlarmVideoLostInfo videoLostInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetVideoLostOrVideoShelterConfigInfo(device, isVideoLost, videoLostInfo, deviceApi))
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
        return comRes -> comResResultSource(isSetProblem, comRes);
    }

    /**
     * Like the overload without a channel, this passes the response through unchecked. The channel
     * is forwarded only to the request step.
     */
    public Observable<DeviceAlarmAudioInfoResp> getAlarmVoiceFile(QvDevice device, int channel, QvAlarmVoiceInfo alarmVoiceInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestAlarmVoiceFile(device, channel, alarmVoiceInfo, api));
    }

    /**
     * Same as the overload without a channel, but it goes through the channel overload of
     * getNewSystemAbilityInfo.
     */
    public Observable<List<QvAlarmEvent>> getDeviceAlarmEventList(QvDevice device, int channel) {
        return getNewSystemAbilityInfo(device, channel)
                .flatMap(info -> alarmEventListSource(info));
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
     * Overloads that take a channel forward it to the request step only. Their response steps are
     * separate lambdas from those of the overloads without a channel.
     */
    public Observable<QvAlarmChannelInfo> getAlarmChannel(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestAlarmChannelByIndex(device, channel, deviceApi))
                .flatMap(resp -> wrapAlarmChannelByIndexEmitter(resp));
    }

    public Observable<DeviceSystemAudioResp> getDeviceAbility(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> systemAudioAbilityChannelSource(device, channel, deviceApi))
                .flatMap(resp -> deviceAbilitySource(resp));
    }

    public Observable<QvDeviceGeneralSettingInfo> getDeviceGeneralSettingInfo(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> generalSettingChannelRequest(device, channel, deviceApi))
                .flatMap(resp -> generalSettingChannelObservable(resp));
    }

    public Observable<QvDeviceLatestVersionInfo> getDeviceLatestVersion(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> latestVersionChannelRequest(device, channel, deviceApi))
                .flatMap(resp -> latestVersionChannelObservable(resp));
    }

    public Observable<List<QvDevice>> getDeviceNetworkConfigEx(QvDevice device, String wanType, int channel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> networkConfigExChannelRequest(device, wanType, channel, deviceApi))
                .flatMap(resp -> networkConfigExChannelObservable(wanType, resp));
    }

    public Observable<Integer> getDeviceUpgradeProcess(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceUpgradeProcess(device, channel, deviceApi))
                .flatMap(resp -> deviceUpgradeProcessSource(resp));
    }

    public Observable<QvDeviceUpgradeStatusInfo> getDeviceUpgradeStatus(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceUpgradeStatus(device, channel, deviceApi))
                .flatMap(resp -> deviceUpgradeStatusAgainSource(resp));
    }

    /**
     * Unlike the overload without a channel, this one sends an enable flag. It emits the Integer from
     * the common response handler instead of a QvDeviceMotionDetectionInfo.
     */
    public Observable<Integer> getMotionDetectionState(QvDevice device, int channel, boolean enable) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestSetMotionDetectionState(device, channel, enable, deviceApi))
                .flatMap(getComRespFunction());
    }

    public Observable<QvDeviceAbilityInfo> getNewSystemAbilityInfo(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestNewSystemAbilityInfoByChannel(device, channel, deviceApi))
                .flatMap(resp -> createNewSystemAbilityInfoByChannelSource(device, resp));
    }

    public Observable<QvDeviceSoundLightControlInfo> getSoundLightConfig(QvDevice device, int channel, int action) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> soundLightConfigIndexSource(device, channel, action, deviceApi))
                .flatMap(resp -> soundLightConfigIndexResultSource(resp));
    }

    public Observable<QvDeviceStorageInfo> getStorageInfo(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> storageInfoIndexSource(device, channel, deviceApi))
                .flatMap(resp -> storageInfoIndexResultSource(resp));
    }

    public Observable<Integer> getSystemAudioAbility(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> systemAudioAbilityChannelSource(device, channel, deviceApi))
                .flatMap(resp -> systemAudioAbilityChannelResultSource(resp));
    }

    public Observable<QvChannelFpsInfo> getVideoConfigFpsInfo(QvDevice device, int channel, QvChannelFpsInfo.Content content) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestVideoConfigFpsInfoWithChannel(device, channel, content, deviceApi))
                .flatMap(resp -> videoConfigFpsInfoWithChannelSource(resp));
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
                .flatMap(api -> requestModifyDevOuterAuthCode(device, oldAuthCode, streamKey, newAuthCode, newPassword, api))
                .flatMap(rsp -> handleModifyDevOuterAuthCodeResp(device, username, newAuthCode, rsp))
                .flatMap(resultDevice -> applyOuterAuthCodeResultSource(device, newAuthCode, resultDevice));
    }

    public Observable<Integer> setAlarmInputConfigInfo(QvDevice device, int channel, QvAlarmInputInfo alarmInputInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetAlarmInputConfigInfo(device, channel, alarmInputInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmMotionDetectionV(QvDevice device, int channel, QvAlarmMotionDetectionVInfo alarmMotionDetectionVInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetAlarmMotionDetectionV(device, channel, alarmMotionDetectionVInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmVoiceConfig(QvDevice device, int channel, QvAlarmVoiceInfo alarmVoiceInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetAlarmVoiceConfig(device, channel, alarmVoiceInfo, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setAudioCodecInfo(QvDevice device, int channel, SetAudioCodecInfoContent content) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetAudioCodecInfo(device, channel, content, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDeviceFillLightModeState(QvDevice device, int channel, DeviceFillLightModeRequest deviceFillLightModeRequest) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetDeviceFillLightModeState(device, channel, deviceFillLightModeRequest, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceGeneralSettingInfo(QvDevice device, int channel, QvDeviceGeneralSettingInfo deviceSettingInfo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetDeviceGeneralSettingInfo(device, channel, deviceSettingInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkConfiguration(QvDevice device, int netMode, int netType) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetDeviceNetworkConfiguration(device, netMode, netType, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置录像配置信息
     *
     * @param device 设备
     * @param chlSN  通道
     * @param infos  录像配置信息
     */
    public Observable<Integer> setDeviceVsuRecordConfigInfo(final QvDevice device, final int chlSN, final List<QvDeviceRecordConfigInfo> infos) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> callSetDeviceVsuRecordConfigInfo(device, chlSN, infos, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    /**
     * 设置人体侦测
     *
     * @param device 设备
     * @param info   配置信息
     */
    public Observable<Integer> setHumanDetection(final QvDevice device, final QvAlarmConfig info) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetHumanDetection(device, info, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置移动侦测 灵敏度
     *
     * @param device 设备
     * @param info   配置信息
     */
    public Observable<Integer> setMotionDetectionSensitivity(final QvDevice device, final QvAlarmConfig info) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> callSetMotionDetectionSensitivity(device, info, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置视频翻转（镜像）
     *
     * @param device 设备
     * @param chlSN  通道号
     * @param type   翻转（镜像）模式
     */
    public Observable<Integer> setScreenFlipState(final QvDevice device, final int chlSN, final int type) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetScreenFlipState(device, type, chlSN, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置声光控制
     */
    public Observable<Integer> setSoundLightConfig(final QvDevice device, final int channel, final QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> callSetSoundLightConfig(device, channel, qvDeviceSoundLightControlInfo, deviceApi))
                .flatMap(getComRespFunction(false));
    }

    /**
     * Sends only the given Dstset and maps the result through the common response check.
     */
    public Observable<Integer> setTimeZone(final QvDevice device, SetTimeZoneContent.Dstset dstset) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetTimeZoneDstset(device, dstset, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * 设置移动侦测时间表
     *
     * @param device     设备
     * @param channelSn  通道
     * @param infos      移动侦测时间表信息
     * @param infoMask   时间表掩码
     */
    public Observable<Integer> setVSUAlarmMotiondetectionSchedule(final QvDevice device, final int channelSn, final List<QvDeviceVSUAlarmProgramInfo> infos, final int infoMask) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> callSetVSUAlarmMotiondetectionSchedule(device, channelSn, infos, infoMask, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    /**
     * 设置视频配置信息
     *
     * @param device    设备
     * @param ObjSN     对象编号
     * @param videoInfo 配置信息
     */
    public Observable<Integer> setVideoConfigInfo(final QvDevice device, final int ObjSN, final QvVideoConfigInfo.Channel videoInfo) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> callSetVideoConfigInfo(device, ObjSN, videoInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    /**
     * 设置视频丢失或视频遮挡信息
     */
    public Observable<Integer> setVideoLostOrVideoShelterConfigInfo(final QvDevice device, final int tagSn, final int chlSn, final QvAlarmVideoLostInfo qvAlarmVideoLostInfo) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> callSetVideoLostOrVideoShelterConfigInfo(device, tagSn, chlSn, qvAlarmVideoLostInfo, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<QvDevice> modifyDevOuterAuthCode(QvDevice device, String accessId, String newUserName, String newPd, boolean dual, String account, boolean isGetTeverInfo) {
        Observable<String> secureAbility;
        // When false, the secure-ability query is skipped and the final step receives an empty
        // string.
        if (isGetTeverInfo) {
            secureAbility = getDeviceSecureAbilityInfoEx(device, -1, account);
        } else {
            secureAbility = Observable.just("");
        }
        return secureAbility.flatMap(
                s -> modifyDevOuterAuthCodeWithSecureAbility(device, accessId, newUserName, newPd, dual, account, s));
    }

    /**
     * Reads a motion-detection handler response and converts it to event-handler content with the
     * same error rules as the other alarm handlers.
     */
    private void dealGetAlarmVideoLostVResp(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmMotionDetectionHandlerResp response) {
        GetAlarmMotionDetectionHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // Missing content or channel sets -7 even when the device already returned an error, so -7
        // takes precedence over the converted code.
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            // The handler returns after onError, so onNext and onComplete run only when the code
            // is zero.
            EmitterUtils.onError(e, retCode);
            return;
        }
        // Conversion runs only after content and channel are known to be non-null.
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    /**
     * Three chained steps, each starting only after the previous one emits. The request goes out
     * with chip, its response is handled with account and newPd, and the last step uses newPd. An
     * error in any step skips the rest.
     */
    public Observable<QvDevice> modifyDevOuterAuthCode(QvDevice device, String accessId, String newUserName, String newPd, boolean dual, String account, int chip) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestModifyDevOuterAuthCode(device, accessId, newUserName, newPd, dual, chip, deviceApi))
                .flatMap(resp -> handleModifyDevOuterAuthCodeResp(device, account, newPd, resp))
                .flatMap(resultDevice -> applyOuterAuthCodeResultSource(device, newPd, resultDevice));
    }

    /**
     * Same chain as the overload without iv, with iv also passed to the request step.
     */
    public Observable<QvDevice> modifyDevOuterAuthCode(QvDevice device, String accessId, String newUserName, String newPd, boolean dual, String account, String iv, int chip) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestModifyDevOuterAuthCode(device, accessId, newUserName, newPd, dual, iv, chip, deviceApi))
                .flatMap(resp -> handleModifyDevOuterAuthCodeResp(device, account, newPd, resp))
                .flatMap(resultDevice -> applyOuterAuthCodeResultSource(device, newPd, resultDevice));
    }

    /**
     * Fills one stream slot of the given channel from the response and returns that same channel
     * object. The slot is chosen by the runtime type of streamResp: main, sub or alarm, and any
     * other type goes to the third stream. Videoformat must be non-null, while each of its
     * sub-fields may be absent and then stays null.
     */
    private QvVideoConfigInfo.Channel configStream(GetVideoConfigResp.Stream streamResp, QvVideoConfigInfo.Channel channel) {
        GetVideoConfigResp.BaseConfigRespStream<GetVideoConfigResp.Stream> stream = new GetVideoConfigResp.BaseConfigRespStream<>();
        stream.setStream(streamResp);
        GetVideoConfigResp.VideoFormat videoFormat = stream.getStream().getVideoformat();
        GetVideoConfigResp.AudioFormat audioFormat = stream.getStream().getAudioformat();
        GetVideoConfigResp.H264plus h264plus = stream.getStream().getH264plus();
        QvVideoConfigInfo.Stream qvStream = new QvVideoConfigInfo.Stream();
        // qvStream is attached before it is filled, and the setters below change that same object,
        // so the channel ends up holding the final values.
        if (streamResp instanceof GetVideoConfigResp.MainStream) {
            channel.setMainstream(qvStream);
        } else if (streamResp instanceof GetVideoConfigResp.SubStream) {
            channel.setSubstream(qvStream);
        } else if (streamResp instanceof GetVideoConfigResp.AlarmStream) {
            channel.setAlarmstream(qvStream);
        } else {
            channel.setThirdstream(qvStream);
        }

        QvVideoConfigInfo.Compression compression = null;
        if (videoFormat.getCompression() != null) {
            compression = new QvVideoConfigInfo.Compression(videoFormat.getCompression().getValue(),
                    videoFormat.getCompression().getSupported());
        }
        QvVideoConfigInfo.EncodingComplexity encodingComplexity = null;
        if (videoFormat.getEncodingcomplexity() != null) {
            encodingComplexity = new QvVideoConfigInfo.EncodingComplexity(videoFormat.getEncodingcomplexity().getValue(),
                    videoFormat.getEncodingcomplexity().getSupported());
        }
        QvVideoConfigInfo.Resolution resolution = null;
        if (videoFormat.getResolution() != null) {
            resolution = new QvVideoConfigInfo.Resolution(videoFormat.getResolution().getValue(),
                    videoFormat.getResolution().getSupported());
        }
        QvVideoConfigInfo.Fps fps = null;
        if (videoFormat.getFps() != null) {
            fps = new QvVideoConfigInfo.Fps(videoFormat.getFps().getValue(),
                    videoFormat.getFps().getRange(),
                    videoFormat.getFps().getMax());
        }
        QvVideoConfigInfo.BitrateControl bitrateControl = null;
        if (videoFormat.getBitratecontrol() != null) {
            bitrateControl = new QvVideoConfigInfo.BitrateControl(videoFormat.getBitratecontrol().getValue(),
                    videoFormat.getBitratecontrol().getSupported());
        }
        QvVideoConfigInfo.Bitrate bitrate = null;
        if (videoFormat.getBitrate() != null) {
            bitrate = new QvVideoConfigInfo.Bitrate(videoFormat.getBitrate().getValue(),
                    videoFormat.getBitrate().getSupported());
        }
        QvVideoConfigInfo.Supbc supbc = null;
        if (videoFormat.getSupbc() != null) {
            supbc = new QvVideoConfigInfo.Supbc(videoFormat.getSupbc().getValue());
        }

        QvVideoConfigInfo.SefdefBitrate sefdefBitrate = null;
        // A present sefdefbitrate always yields a BitrateMode. Its list is empty when bitratemode
        // or its data is missing, so a null here means only that the response had no
        // sefdefbitrate.
        if (videoFormat.getSefdefbitrate() != null) {
            ArrayList<QvVideoConfigInfo.Data> dataList = new ArrayList<>();
            GetVideoConfigResp.BitrateMode respBitrateMode = videoFormat.getSefdefbitrate().getBitratemode();
            if (respBitrateMode != null) {
                List<GetVideoConfigResp.Data> respDataList = respBitrateMode.getData();
                if (respDataList != null) {
                    for (int i = 0; i < respDataList.size(); i++) {
                        GetVideoConfigResp.Data data = respDataList.get(i);
                        QvVideoConfigInfo.Data qvData = new QvVideoConfigInfo.Data(data.getResolutionid(), data.getMin(), data.getMax());
                        dataList.add(qvData);
                    }
                }
            }
            QvVideoConfigInfo.BitrateMode bitrateMode = new QvVideoConfigInfo.BitrateMode(dataList);
            sefdefBitrate = new QvVideoConfigInfo.SefdefBitrate(bitrateMode);
        }

        QvVideoConfigInfo.OnvifSupport onvifSupport = null;
        // Same rule as sefdefbitrate: a present onvif block gives a ResoSupport with a possibly
        // empty list, and the bitrate range is passed through unchanged.
        if (videoFormat.getOnvifSupport() != null) {
            ArrayList<QvVideoConfigInfo.Reso> resoList = new ArrayList<>();
            GetVideoConfigResp.ResoSupport respResoSupport = videoFormat.getOnvifSupport().getResoSupport();
            if (respResoSupport != null) {
                List<GetVideoConfigResp.Reso> respResoList = respResoSupport.getReso();
                if (respResoList != null) {
                    for (int i = 0; i < respResoList.size(); i++) {
                        GetVideoConfigResp.Reso reso = respResoList.get(i);
                        QvVideoConfigInfo.Reso qvReso = new QvVideoConfigInfo.Reso(reso.getId(), reso.getMin(), reso.getMax());
                        resoList.add(qvReso);
                    }
                }
            }
            QvVideoConfigInfo.ResoSupport qvResoSupport = new QvVideoConfigInfo.ResoSupport(resoList);
            onvifSupport = new QvVideoConfigInfo.OnvifSupport(videoFormat.getOnvifSupport().getBitrateRange(), qvResoSupport);
        }


        QvVideoConfigInfo.Gop gop = null;
        if (videoFormat.getGop() != null) {
            gop = new QvVideoConfigInfo.Gop(videoFormat.getGop().getValue(),
                    videoFormat.getGop().getRange());
        }
        QvVideoConfigInfo.Quality quality = null;
        if (videoFormat.getQuality() != null) {
            quality = new QvVideoConfigInfo.Quality(videoFormat.getQuality().getValue(),
                    videoFormat.getQuality().getSupported());
        }
        QvVideoConfigInfo.AudioFormat qcvAudioFormat = null;
        // The audio format is built only when both the block and its enabled flag are present;
        // otherwise audioformat is set to null on the stream.
        if (audioFormat != null && audioFormat.isEnabled() != null) {
            qcvAudioFormat = new QvVideoConfigInfo.AudioFormat(audioFormat.isEnabled());
        }
        // H264plus is set only when both the block and its enabled flag are present; otherwise the
        // new stream keeps its default.
        if (h264plus != null && h264plus.isEnabled() != null) {
            qvStream.setH264plus(new QvVideoConfigInfo.H264plus(h264plus.isEnabled()));
        }
        QvVideoConfigInfo.VideoFormat qvVideoFormat = new QvVideoConfigInfo.VideoFormat(videoFormat.isEnabled(), compression, encodingComplexity, resolution, fps, bitrateControl, quality, bitrate, sefdefBitrate, gop, videoFormat.isGreyenabled());
        qvVideoFormat.setSupbc(supbc);
        qvVideoFormat.setOnvifSupport(onvifSupport);
        qvStream.setVideoformat(qvVideoFormat);
        qvStream.setAudioformat(qcvAudioFormat);
        // There are two grey flags: the one inside the video format comes from videoformat, and
        // this one on the stream comes from the stream response.
        qvStream.setGreyenabled(streamResp.getGreyenabled());
        return channel;
    }

    private void dealGetAlarmAreaintrusionHandler(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmAreaintrusionHandlerResp response) {
        GetAlarmAreaintrusionHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetAlarmLinecrossingHandler(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmLinecrossingHandlerResp response) {
        GetAlarmLinecrossingHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetAlarmMotionDetectionVResp(ObservableEmitter<QvAlarmMotionDetectionVInfo> e, GetAlarmMotionDetectionVResp response) {
        GetAlarmMotionDetectionVResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        QvAlarmMotionDetectionVInfo info = response.convertToQvAlarmMotionDetectionVInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetAlarmRegionentranceHandler(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmRegionentranceHandlerResp response) {
        GetAlarmRegionentranceHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetAlarmRegionexitingHandler(ObservableEmitter<AlarmEventhandlerContent> e, GetAlarmRegionexitingHandlerResp response) {
        GetAlarmRegionexitingHandlerResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        AlarmEventhandlerContent info = response.convertToQvAlarmAlarmEventhandlerContentInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetDeviceCloudNetWorkCloud(ObservableEmitter<String> e, DeviceNetworkCloud response) {
        DeviceNetworkCloud.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // Only the content, network and cloud blocks are checked; the cloud id is emitted as
        // returned.
        if (body.getContent() == null || body.getContent().getNetwork() == null || body.getContent().getNetwork().getCloud() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
        } else {
            e.onNext(body.getContent().getNetwork().getCloud().getCloudid());
            e.onComplete();
        }
    }

    private void dealGetDeviceCloudNetWorkCloudqrcode(ObservableEmitter<String> e, DeviceNetworkCloud response) {
        DeviceNetworkCloud.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // Same checks as for the cloud id; the qrcode value itself is emitted as returned.
        if (body.getContent() == null || body.getContent().getNetwork() == null || body.getContent().getNetwork().getCloud() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
        } else {
            e.onNext(body.getContent().getNetwork().getCloud().getCloudqrcode());
            e.onComplete();
        }
    }

    private void dealGetDeviceRecordDay(ObservableEmitter<String> e, DeviceRecordDay response) {
        DeviceRecordDay.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        // Here the daymask itself must also be present, and a null mask is reported as -7 like a
        // missing block.
        if (body.getContent() == null || body.getContent().getRecord() == null || body.getContent().getRecord().getDaymask() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
        } else {
            e.onNext(body.getContent().getRecord().getDaymask());
            e.onComplete();
        }
    }

    private void dealGetDeviceSystemInfo(ObservableEmitter<QvSystemInfo> e, DeviceSystemInfoResp response) {
        DeviceSystemInfoResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
            // With this flag set, the converted device error is reported at once. Without it, a
            // missing content block below replaces that code with -7, so callers see -7 instead of
            // the device's own error.
            if (SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                EmitterUtils.onError(e, retCode);
                return;
            }
        }
        if (body.getContent() == null || body.getContent().getSystem() == null || body.getContent().getSystem().getInfo() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        QvSystemInfo qvSystemInfo = new QvSystemInfo();
        DeviceSystemInfoResp.Info info = body.getContent().getSystem().getInfo();
        qvSystemInfo.setMac(info.getMac());
        // The counts are boxed, and a null leaves the QvSystemInfo default untouched. Mac,
        // version, release date and model are copied even when null.
        if (info.getChannelNum() != null) {
            qvSystemInfo.setChannelNum(info.getChannelNum());
        }
        if (info.getAnalogNum() != null) {
            qvSystemInfo.setAnalogNum(info.getAnalogNum());
        }
        if (info.getDigitalNum() != null) {
            qvSystemInfo.setDigitalNum(info.getDigitalNum());
        }
        qvSystemInfo.setVersion(info.getVersion());
        qvSystemInfo.setReleaseDate(info.getReleaseDate());
        qvSystemInfo.setModel(info.getModel());
        // ports come as "in:out"
        if (info.getAlarmPort() != null && info.getAlarmPort().contains(":")) {
            String[] infoAlarmPort = info.getAlarmPort().split(":");
            // Only exactly two parts are used. "4:2" gives 4 inputs and 2 outputs, while "4:2:1"
            // or "4:" leave both counts unset, because split drops the trailing empty part of
            // "4:". Both parts must be integers, since parseInt throws otherwise and the exception
            // leaves this method before onNext.
            if (infoAlarmPort.length == 2) {
                qvSystemInfo.setAlarmInPortNum(Integer.parseInt(infoAlarmPort[0]));
                qvSystemInfo.setAlarmOutPortNum(Integer.parseInt(infoAlarmPort[1]));
            }
        }

        if (info.getAudioPort() != null && info.getAudioPort().contains(":")) {
            String[] infoAudioPort = info.getAudioPort().split(":");
            // Same "in:out" rule as the alarm ports, e.g. "1:1" sets one audio input and one audio
            // output.
            if (infoAudioPort.length == 2) {
                qvSystemInfo.setAudioInPortNum(Integer.parseInt(infoAudioPort[0]));
                qvSystemInfo.setAudioOutPortNum(Integer.parseInt(infoAudioPort[1]));
            }
        }


        e.onNext(qvSystemInfo);
        e.onComplete();
    }

    private void dealGetFishEyeAlarmMotionDetectionVResp(ObservableEmitter<QvAlarmMotionDetectionVInfo> e, GetFishEyeAlarmMotionDetectionVResp response) {
        GetFishEyeAlarmMotionDetectionVResp.Body body = response.getBody();
        int retCode = body.getError();
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
        }
        if (body.getContent() == null || body.getContent().getChannel() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
            return;
        }
        QvAlarmMotionDetectionVInfo info = response.convertToQvAlarmMotionDetectionVInfo();
        e.onNext(info);
        e.onComplete();
    }

    private void dealGetNetWorkNtpInfoResp(ObservableEmitter<DeviceNetworkNtpResp.Ntp> e, DeviceNetworkNtpResp response, QvDevice device) {
        DeviceNetworkNtpResp.Body body = response.getBody();
        int retCode = body.getError();
        // Unlike the other handlers, a device error ends the stream here before the content check,
        // so the converted code is never replaced by -7.
        if (retCode != 0) {
            retCode = QvNetDeviceCoreHelper.convertCgiError(body.getError());
            EmitterUtils.onError(e, retCode);
            return;
        }
        if (body.getContent() == null || body.getContent().getNetwork() == null || body.getContent().getNetwork().getNtp() == null) {
            retCode = -7;
        }
        if (retCode != 0) {
            EmitterUtils.onError(e, retCode);
        } else {
            e.onNext(body.getContent().getNetwork().getNtp());
            e.onComplete();
        }
    }

    private static final class SingletonHolder {
        private static final HttpDeviceManager instance = new HttpDeviceManager();
    }

    public static HttpDeviceManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Validates a new-style ability response, converts it, and records on the device how many IPC
     * video entries apply. The device is changed only on success.
     */
    private void dealGetNewSystemAbilityInfoResp(ObservableEmitter<QvDeviceAbilityInfo> emitter, SystemNewAbilityInfoResp systemAbilityInfoResp, QvDevice device) {
        int error = 0;
        SystemNewAbilityInfoResp.Body body = systemAbilityInfoResp.getBody();
        error = body.getError();
        // A device-reported error is mapped through convertCgiError. The local -7 below is passed
        // to the emitter as is.
        if (body.getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(body.getError()));
            return;
        }
        // Missing content, system or ability is reported as -7 rather than converted, so the
        // converter never sees a partial tree.
        if (body.getContent() == null
                || body.getContent().getSystem() == null
                || body.getContent().getSystem().getAbility() == null
        ) {
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        QvDeviceAbilityInfo qvDeviceAbilityInfo = systemAbilityInfoResp.convertToQvDeviceAbilityInfo();
        // Exactly 2 entries only when alarm ability exists and has zero inputs and zero outputs. A
        // null alarm block, or any alarm port, gives 3.
        if (qvDeviceAbilityInfo.getAlarm() != null && qvDeviceAbilityInfo.getAlarm().getAlarmIn() == 0 && qvDeviceAbilityInfo.getAlarm().getAlarmOut() == 0) {
            device.setIpcVideoCount(2);
        } else {
            device.setIpcVideoCount(3);
        }
        emitter.onNext(qvDeviceAbilityInfo);
        emitter.onComplete();
    }

    /**
     * Same error and -7 checks as the ability handlers, but for a channel's record configuration.
     */
    private void dealGetRecordConfigResp(ObservableEmitter<QvDeviceRecordConfigInfo> emitter, GetRecordConfigResp recordConfigResp) {
        int error = 0;
        GetRecordConfigResp.Body body = recordConfigResp.getBody();
        error = body.getError();
        if (body.getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(body.getError()));
            return;
        }
        if (body.getContent() == null
                || body.getContent().getChannel() == null
                || body.getContent().getChannel().getRecordconfig() == null
        ) {
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        QvDeviceRecordConfigInfo qvDeviceRecordConfigInfo = recordConfigResp.convertToQvDeviceRecordConfigInfo();
        emitter.onNext(qvDeviceRecordConfigInfo);
        emitter.onComplete();
    }

    /**
     * Older ability format. Unlike the new-format handler, it leaves the device untouched.
     */
    private void dealGetSystemAbilityInfoResp(ObservableEmitter<QvDeviceAbilityInfo> emitter, SystemAbilityInfoResp systemAbilityInfoResp) {
        int error = 0;
        SystemAbilityInfoResp.Body body = systemAbilityInfoResp.getBody();
        error = body.getError();
        if (body.getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(body.getError()));
            return;
        }
        if (body.getContent() == null
                || body.getContent().getSystem() == null
                || body.getContent().getSystem().getAbility() == null
        ) {
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        QvDeviceAbilityInfo qvDeviceAbilityInfo = systemAbilityInfoResp.convertToQvDeviceAbilityInfo();
        emitter.onNext(qvDeviceAbilityInfo);
        emitter.onComplete();
    }

    /**
     * Needs system.general present. Otherwise the error is -7.
     */
    private void dealGetSystemGeneralResp(ObservableEmitter<QvDeviceGeneralSettingInfo> emitter, GetSystemGeneralResp generalResp) {
        int error = 0;
        GetSystemGeneralResp.Body body = generalResp.getBody();
        error = body.getError();
        if (body.getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(body.getError()));
            return;
        }
        if (body.getContent() == null
                || body.getContent().getSystem() == null
                || body.getContent().getSystem().getGeneral() == null) {
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        QvDeviceGeneralSettingInfo settingInfo = generalResp.convertToQvDeviceGeneralSettingInfo();
        emitter.onNext(settingInfo);
        emitter.onComplete();
    }

    /**
     * Always returns 7 entries, indexed by day number: 0 is Sunday, 6 is Saturday. A day missing
     * from the response keeps its slot as null, so callers can index by day but must check for
     * null.
     */
    private List<QvDeviceVSUAlarmProgramInfo> fishEyeSccheduleInfo(GetFishEyeAlarmProgramResp.Schedule deviceProgramInfo) {
        List<QvDeviceVSUAlarmProgramInfo> alarmProgramInfo = new ArrayList<>();
        GetFishEyeAlarmProgramResp.Day monday = deviceProgramInfo.getMonday();
        GetFishEyeAlarmProgramResp.Day tuesday = deviceProgramInfo.getTuesday();
        GetFishEyeAlarmProgramResp.Day wednesday = deviceProgramInfo.getWednesday();
        GetFishEyeAlarmProgramResp.Day thursday = deviceProgramInfo.getThursday();
        GetFishEyeAlarmProgramResp.Day friday = deviceProgramInfo.getFriday();
        GetFishEyeAlarmProgramResp.Day saturday = deviceProgramInfo.getSaturday();
        GetFishEyeAlarmProgramResp.Day sunday = deviceProgramInfo.getSunday();
        if (sunday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(sunday, 0));
        } else {
            alarmProgramInfo.add(null);
        }
        if (monday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(monday, 1));
        } else {
            alarmProgramInfo.add(null);
        }
        if (tuesday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(tuesday, 2));
        } else {
            alarmProgramInfo.add(null);
        }
        if (wednesday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(wednesday, 3));
        } else {
            alarmProgramInfo.add(null);
        }
        if (thursday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(thursday, 4));
        } else {
            alarmProgramInfo.add(null);
        }
        if (friday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(friday, 5));
        } else {
            alarmProgramInfo.add(null);
        }
        if (saturday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(saturday, 6));
        } else {
            alarmProgramInfo.add(null);
        }
        return alarmProgramInfo;
    }

    /**
     * 生成时间段配置
     *
     * @param day 一天的录像或者计划布防配置
     */
    private AlarmProgramScheduleContent.Day generateAlarmProgram(QvAlarmConfig.Day day) {
        // A null schedule list gives a Day with no time slots set.
        AlarmProgramScheduleContent.Day result = new AlarmProgramScheduleContent.Day();
        List<QvAlarmConfig.Schedule> scheduleList = day.getScheduleList();
        if (scheduleList == null) return result;
        // List entries fill time1 to time6 in order. With 2 entries only time1 and time2 are set.
        // Entries past the sixth are dropped.
        if (scheduleList.size() >= 1) {
            QvAlarmConfig.Schedule time1 = scheduleList.get(0);
            result.setTime1(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time1.isEnable()),
                    time1.getStart(), time1.getEnd()));
        }
        if (scheduleList.size() >= 2) {
            QvAlarmConfig.Schedule time2 = scheduleList.get(1);
            result.setTime2(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time2.isEnable()),
                    time2.getStart(), time2.getEnd()));
        }
        if (scheduleList.size() >= 3) {
            QvAlarmConfig.Schedule time3 = scheduleList.get(2);
            result.setTime3(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time3.isEnable()),
                    time3.getStart(), time3.getEnd()));
        }
        if (scheduleList.size() >= 4) {
            QvAlarmConfig.Schedule time4 = scheduleList.get(3);
            result.setTime4(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time4.isEnable()),
                    time4.getStart(), time4.getEnd()));
        }
        if (scheduleList.size() >= 5) {
            QvAlarmConfig.Schedule time5 = scheduleList.get(4);
            result.setTime5(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time5.isEnable()),
                    time5.getStart(), time5.getEnd()));
        }
        if (scheduleList.size() >= 6) {
            QvAlarmConfig.Schedule time6 = scheduleList.get(5);
            result.setTime6(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time6.isEnable()),
                    time6.getStart(), time6.getEnd()));
        }
        return result;
    }

    private QvDeviceAlarmProgramInfo getDeviceAlarmProgramInfo(GetAlarmProgramResp.AlarmProgramTime deviceProgramInfo, int day) {
        QvDeviceAlarmProgramInfo qvDeviceAlarmProgramInfo = new QvDeviceAlarmProgramInfo();
        qvDeviceAlarmProgramInfo.setDay(day);
        qvDeviceAlarmProgramInfo.setStartTime(deviceProgramInfo.getStart());
        qvDeviceAlarmProgramInfo.setEndTime(deviceProgramInfo.getEnd());
        // Enabled is any text containing "true", so "true" and "\"true\"" both count. Enabled must
        // not be null here.
        qvDeviceAlarmProgramInfo.setEnabled(deviceProgramInfo.getEnabled().contains("true"));
        return qvDeviceAlarmProgramInfo;
    }

    /**
     * Always adds six DateTime entries, time1 to time6 in order, so the device must send all six
     * slots and each slot's enabled text must be non-null.
     */
    private QvDeviceVSUAlarmProgramInfo getDeviceVSUAlarmProgramInfo(GetAlarmProgramResp.Day deviceProgramInfo, int day) {
        QvDeviceVSUAlarmProgramInfo qvDeviceVSUAlarmProgramInfo = new QvDeviceVSUAlarmProgramInfo();
        qvDeviceVSUAlarmProgramInfo.setDay(day);
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime1().getEnabled().contains("true"),
                        deviceProgramInfo.getTime1().getStart(), deviceProgramInfo.getTime1().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime2().getEnabled().contains("true"),
                        deviceProgramInfo.getTime2().getStart(), deviceProgramInfo.getTime2().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime3().getEnabled().contains("true"),
                        deviceProgramInfo.getTime3().getStart(), deviceProgramInfo.getTime3().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime4().getEnabled().contains("true"),
                        deviceProgramInfo.getTime4().getStart(), deviceProgramInfo.getTime4().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime5().getEnabled().contains("true"),
                        deviceProgramInfo.getTime5().getStart(), deviceProgramInfo.getTime5().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime6().getEnabled().contains("true"),
                        deviceProgramInfo.getTime6().getStart(), deviceProgramInfo.getTime6().getEnd()));
        return qvDeviceVSUAlarmProgramInfo;
    }

    /**
     * Same six-slot mapping for the fish-eye response type. Every time1 to time6 must be present.
     */
    private QvDeviceVSUAlarmProgramInfo getFishEyeDeviceVSUAlarmProgramInfo(GetFishEyeAlarmProgramResp.Day deviceProgramInfo, int day) {
        QvDeviceVSUAlarmProgramInfo qvDeviceVSUAlarmProgramInfo = new QvDeviceVSUAlarmProgramInfo();
        qvDeviceVSUAlarmProgramInfo.setDay(day);
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime1().getEnabled().contains("true"),
                        deviceProgramInfo.getTime1().getStart(), deviceProgramInfo.getTime1().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime2().getEnabled().contains("true"),
                        deviceProgramInfo.getTime2().getStart(), deviceProgramInfo.getTime2().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime3().getEnabled().contains("true"),
                        deviceProgramInfo.getTime3().getStart(), deviceProgramInfo.getTime3().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime4().getEnabled().contains("true"),
                        deviceProgramInfo.getTime4().getStart(), deviceProgramInfo.getTime4().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime5().getEnabled().contains("true"),
                        deviceProgramInfo.getTime5().getStart(), deviceProgramInfo.getTime5().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime6().getEnabled().contains("true"),
                        deviceProgramInfo.getTime6().getStart(), deviceProgramInfo.getTime6().getEnd()));
        return qvDeviceVSUAlarmProgramInfo;
    }

    /**
     * Maps the card status text to an int state. Unknown text gives -1. A null status throws
     * NullPointerException, since Java rejects switching on a null String.
     */
    private int getTfCardState(String status) {
        switch (status) {
            case "normal":
                return 4;
            case "notformatted":
                return 1;
            case "error":
                return 2;
            case "sleep":
                return 3;
            case "nodisk":
                return 5;
            default:
                return -1;
        }
    }

    /**
     * Only the exact text "standard" maps to type 2. "md,alarm", any other text and null all map
     * to type 1.
     */
    private QvDeviceVideoProgramInfo getVideoProgramInfo(VideoProgramResp.VideoTime deviceProgramInfo, int day) {
        QvDeviceVideoProgramInfo qvDeviceVideoProgramInfo = new QvDeviceVideoProgramInfo();
        qvDeviceVideoProgramInfo.setDay(day);
        qvDeviceVideoProgramInfo.setStartTime(deviceProgramInfo.getStart());
        qvDeviceVideoProgramInfo.setEndTime(deviceProgramInfo.getEnd());
        String type = deviceProgramInfo.getType();
        if ("standard".equals(type)) {
            qvDeviceVideoProgramInfo.setType(2); //持续录像
        } else if ("md,alarm".equals(type)) {
            qvDeviceVideoProgramInfo.setType(1); //检测录像
        } else {
            qvDeviceVideoProgramInfo.setType(1); //默认移动录像
        }
        return qvDeviceVideoProgramInfo;
    }

    /**
     * Builds the key "username:salt:secret" and passes the input and that key to the SDK's VSU
     * auth encryption. For example, user "admin", salt "s1" and password "p" give "admin:s1:p".
     */
    private static String handleDeviceSecureInfo(QvDevice device, String input, DeviceSecureAbilityInfoResp resp) {
        String salt = resp.getBody().getContent().getSalt();
        String username = device.getUsername();
        // LAN or local-mode IoT and VDP devices use the fixed user "adminapp2" instead of the
        // device's username.
        if ((device.isLanConnect() || device.isLocalMode()) && (device.isIotDevice() || device.isVdpDevice())) {
            username = "adminapp2";
        }
        String userPassword = device.getPassword();
        String dataEncodeKey = device.getDataEncodeKey();
        String authKey;
        // The HS check comes first, so an HS device always uses the password, whatever its
        // connection mode.
        if (device.isHsDevice()) {
            authKey = username + ":" + salt + ":" + userPassword;
        } else if (device.isLanConnect() || device.isLocalMode()) {
            // On LAN or in local mode, IoT devices use the data encode key and all others the
            // password. Remote connections fall to the data encode key below.
            if (device.isIotDevice()) {
                authKey = username + ":" + salt + ":" + dataEncodeKey;
            } else {
                authKey = username + ":" + salt + ":" + userPassword;
            }
        } else {
            authKey = username + ":" + salt + ":" + dataEncodeKey;
        }
        return QvDeviceSDK.getInstance().sslAes256EncryptForAuthVSU(input, authKey);
    }
    /**
     * Sends the unlock-password check built by DeviceRequestHelp. The response is read with
     * extractCheckUnlockPasswordError.
     */
    private static ObservableSource<ComRes> requestCheckUnlockPassword(QvDevice qvWebDevice, String deviceUnlockPassword, DeviceApi httpService) throws Exception {
        return httpService.checkUnlockPassword(DeviceRequestHelp.CheckUnlockPassword(qvWebDevice,deviceUnlockPassword));
    }

    /**
     * Returns the body's error code as is, with no convertCgiError mapping.
     */
    private static Integer extractCheckUnlockPasswordError(ComRes baseData) throws Exception {
        return baseData.getBody().getError();
    }
    /**
     * The raw list is treated as names. Every element must be a String, or the loop throws
     * ClassCastException. Each name becomes one Preset, so an empty list sends a request with no
     * presets.
     */
    private static ObservableSource<ComRes> requestDeletePtzPreset(List presetNameList, QvDevice qvWebDevice,DeviceApi httpService) throws Exception {
        List<DeletePTZPresetContent.Preset> presetList=new ArrayList<>();
        List<String> stringList=presetNameList;
        for (String presetName:stringList
             ) {
            DeletePTZPresetContent.Preset preset=new DeletePTZPresetContent.Preset(presetName);
            presetList.add(preset);
        }
        return httpService.deletePTZPreset(DeviceRequestHelp.deletePTZPreset(qvWebDevice,presetList));
    }
    private static ObservableSource<ComRes> requestDeviceUnlock(QvDevice qvWebDevice, int lockMode, int lockType, String devicePassword, String deviceLockPassword,DeviceApi deviceApi) throws Exception {
        return deviceApi.deviceUnlock(DeviceRequestHelp.deviceUnlock(qvWebDevice,lockMode,lockType,devicePassword,deviceLockPassword));
    }
    private static ObservableSource<GetAlarmChannelResp> requestAlarmChannel(QvDevice qvWebDevice, DeviceApi httpService) throws Exception {
        return httpService.getAlarmChannel(DeviceRequestHelp.getAlarmChannelInfo(qvWebDevice));
    }

    /**
     * This error code is passed to the emitter unconverted, unlike the deal* handlers. A missing
     * content or channel list throws. Because this runs inside Observable.create, that exception
     * reaches subscribers as onError.
     */
    private static void emitAlarmChannel(GetAlarmChannelResp getAlarmChannelResp, ObservableEmitter emitter) throws Exception {
        GetAlarmChannelResp.Body cgiBody = getAlarmChannelResp.getBody();
        if (cgiBody.getError() != 0) {
            EmitterUtils.onError(emitter, cgiBody.getError());
            return;
        }
        List<GetAlarmChannelResp.Channel> cgiChannelList = cgiBody.getContent().getChannel();
        QvAlarmChannelInfo channelInfo = new QvAlarmChannelInfo();
        ArrayList<QvAlarmChannelInfo.Channel> channelList = new ArrayList<>();
        // An empty channel list still emits a QvAlarmChannelInfo, with an empty list.
        for (int i = 0; i < cgiChannelList.size(); i++) {
            GetAlarmChannelResp.Channel cgiChannel = cgiChannelList.get(i);
            channelList.add(new QvAlarmChannelInfo.Channel(cgiChannel.getId(), cgiChannel.getName(), cgiChannel.getChanneltype(), cgiChannel.getSerialno()));
        }
        channelInfo.setChannelList(channelList);
        emitter.onNext(channelInfo);
        emitter.onComplete();
    }
    /**
     * Defers the conversion until subscription, so it can be chained with flatMap after
     * requestAlarmChannel.
     */
    private static ObservableSource wrapAlarmChannelEmitter(GetAlarmChannelResp getAlarmChannelResp) throws Exception {
        return Observable.create(emitter -> emitAlarmChannel(getAlarmChannelResp, emitter));
    }
    /**
     * Same request as requestAlarmChannel, restricted to the given index.
     */
    private static ObservableSource<GetAlarmChannelResp> requestAlarmChannelByIndex(QvDevice qvWebDevice, int index,DeviceApi httpService) throws Exception {
        return httpService.getAlarmChannel(DeviceRequestHelp.getAlarmChannelInfo(qvWebDevice,index));
    }
    /**
     * Identical conversion to emitAlarmChannel, with an unconverted error code and an empty list
     * on no channels.
     */
    private static void emitAlarmChannelByIndex(GetAlarmChannelResp getAlarmChannelResp, ObservableEmitter emitter) throws Exception {
        GetAlarmChannelResp.Body cgiBody = getAlarmChannelResp.getBody();
        if (cgiBody.getError() != 0) {
            EmitterUtils.onError(emitter, cgiBody.getError());
            return;
        }
        List<GetAlarmChannelResp.Channel> cgiChannelList = cgiBody.getContent().getChannel();
        QvAlarmChannelInfo channelInfo = new QvAlarmChannelInfo();
        ArrayList<QvAlarmChannelInfo.Channel> channelList = new ArrayList<>();
        for (int i = 0; i < cgiChannelList.size(); i++) {
            GetAlarmChannelResp.Channel cgiChannel = cgiChannelList.get(i);
            channelList.add(new QvAlarmChannelInfo.Channel(cgiChannel.getId(), cgiChannel.getName(), cgiChannel.getChanneltype(), cgiChannel.getSerialno()));
        }
        channelInfo.setChannelList(channelList);
        emitter.onNext(channelInfo);
        emitter.onComplete();
    }
    private static ObservableSource wrapAlarmChannelByIndexEmitter(GetAlarmChannelResp getAlarmChannelResp) throws Exception {
        return Observable.create(emitter -> emitAlarmChannelByIndex(getAlarmChannelResp, emitter));
    }
    private static ObservableSource<GetDeviceAlarmAbilityByCgiResp> requestAlarmEventAbilityByCgi(QvDevice qvWebDevice, int channelId,DeviceApi httpService) throws Exception {
        return httpService.getDeviceAlarmAbilityByCgi(DeviceRequestHelp.getDeviceAlarmAbilityByCgi(qvWebDevice, channelId));
    }
    /**
     * Passes the response through without checking its error code. Callers must inspect the body
     * themselves.
     */
    private static void emitAlarmEventAbilityByCgi(GetDeviceAlarmAbilityByCgiResp getDeviceAlarmAbilityByCgiResp, ObservableEmitter emitter) throws Exception {
        emitter.onNext(getDeviceAlarmAbilityByCgiResp);
        emitter.onComplete();
    }
    private static ObservableSource wrapAlarmEventAbilityByCgiEmitter(GetDeviceAlarmAbilityByCgiResp getDeviceAlarmAbilityByCgiResp) throws Exception {
        return Observable.create(emitter -> emitAlarmEventAbilityByCgi(getDeviceAlarmAbilityByCgiResp, emitter));
    }
    /**
     * Uses the alarm-in command "get.alarm.alarmin" for one channel.
     */
    private static ObservableSource<GetAlarmInputResp> requestAlarmInput(QvDevice qvWebDevice, int channelId,DeviceApi httpService) throws Exception {
        return  httpService.getAlarmInputInfo(DeviceRequestHelp.getAlarmVideoInputV("get.alarm.alarmin",qvWebDevice,channelId));
    }
    /**
     * getError returns a boxed Integer and is unboxed here, so it must be non-null.
     */
    private static  void emitAlarmInput(GetAlarmInputResp getAlarmInputResp, ObservableEmitter emitter) throws Exception {
        if (getAlarmInputResp.getBody().getError().intValue() !=0){
            EmitterUtils.onError(emitter, getAlarmInputResp.getBody().getError().intValue());
            return;
        }
        GetAlarmInputResp.Content content = getAlarmInputResp.getBody().getContent();
        // Presized to the channel count. Every channel yields one entry, and its alarmin is left
        // unset when the device omits that block.
        List<QvAlarmInputInfo> alarmInList=new ArrayList<>(content.getChannel().size());
        for (int i = 0; i<content.getChannel().size();i++){
            QvAlarmInputInfo qvAlarmInputInfo=new QvAlarmInputInfo();
            GetAlarmInputResp.Channel channel=content.getChannel().get(i);
            qvAlarmInputInfo.setId(channel.getId());
            if (channel.getAlarmin()!=null){
                qvAlarmInputInfo.setAlarmin(new QvAlarmInputInfo.Alarmin(channel.getAlarmin().getEnabled(),
                        channel.getAlarmin().getType(),channel.getAlarmin().getName()));
            }
            alarmInList.add(qvAlarmInputInfo);
        }
        emitter.onNext(alarmInList);
        emitter.onComplete();
    }
    private static ObservableSource wrapAlarmInputEmitter(GetAlarmInputResp getAlarmInputResp) throws Exception {
        return Observable.create(emitter -> emitAlarmInput(getAlarmInputResp, emitter));
    }
    /**
     * Sends the "get.alarm.motiondetection.eventhandler" command for one channel.
     */
    private  static ObservableSource<GetAlarmMotionDetectionHandlerResp> requestAlarmMotionDetectionEventHandler(QvDevice qvWebDevice, int channelId,DeviceApi httpService) throws Exception {
        return  httpService.getAlarmMotionDetectionEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.alarm.motiondetection.eventhandler",qvWebDevice,channelId));
    }
    /**
     * Delegates to dealGetAlarmVideoLostVResp, an instance method, which is why this emitter and
     * its wrapper are not static.
     */
    private void emitAlarmMotionDetectionEventHandler(GetAlarmMotionDetectionHandlerResp getAlarmMotionDetectionHandlerResp, ObservableEmitter emitter) throws Exception {
        dealGetAlarmVideoLostVResp(emitter, getAlarmMotionDetectionHandlerResp);
    }
    private   ObservableSource wrapAlarmMotionDetectionEventHandlerEmitter(GetAlarmMotionDetectionHandlerResp getAlarmMotionDetectionHandlerResp) throws Exception {
        return Observable.create(emitter -> emitAlarmMotionDetectionEventHandler(getAlarmMotionDetectionHandlerResp, emitter));
    }

    /**
     * Each query here comes in three pieces. A static function turns DeviceApi into the request, a
     * handler reads the reply into the emitter, and a wrapper runs that handler inside
     * Observable.create once per reply. The four smart-event queries differ only in command string
     * and API method, and all build their request through getAlarmVideoLostV with the channel.
     */
    private static ObservableSource<GetAlarmLinecrossingHandlerResp> requestSmartLineCrossingEventHandler(QvDevice device, int channel,
            DeviceApi api) throws Exception {
        return api.getAlarmLinecrossingEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.smart.linecrossing.eventhandler",
                device, channel));
    }

    private void emitSmartLineCrossingEventHandler(GetAlarmLinecrossingHandlerResp resp,
            ObservableEmitter emitter) throws Exception {
        dealGetAlarmLinecrossingHandler(emitter, resp);
    }

    private ObservableSource wrapSmartLineCrossingEventHandlerEmitter(GetAlarmLinecrossingHandlerResp resp)
            throws Exception {
        // Because the handler runs inside Observable.create, an exception it throws reaches
        // subscribers as onError.
        return Observable.create(emitter -> emitSmartLineCrossingEventHandler(resp, emitter));
    }

    private static ObservableSource<GetAlarmAreaintrusionHandlerResp> requestSmartAreaIntrusionEventHandler(QvDevice device, int channel,
            DeviceApi api) throws Exception {
        return api.getAlarmAreaintrusionEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.smart.areaintrusion.eventhandler",
                device, channel));
    }

    private void emitSmartAreaIntrusionEventHandler(GetAlarmAreaintrusionHandlerResp resp,
            ObservableEmitter emitter) throws Exception {
        dealGetAlarmAreaintrusionHandler(emitter, resp);
    }

    private ObservableSource wrapSmartAreaIntrusionEventHandlerEmitter(GetAlarmAreaintrusionHandlerResp resp)
            throws Exception {
        return Observable.create(emitter -> emitSmartAreaIntrusionEventHandler(resp, emitter));
    }

    private static ObservableSource<GetAlarmRegionentranceHandlerResp> requestSmartRegionEntranceEventHandler(QvDevice device, int channel,
            DeviceApi api) throws Exception {
        return api.getAlarmRegionentranceEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.smart.regionentrance.eventhandler",
                device, channel));
    }

    private void emitSmartRegionEntranceEventHandler(GetAlarmRegionentranceHandlerResp resp,
            ObservableEmitter emitter) throws Exception {
        dealGetAlarmRegionentranceHandler(emitter, resp);
    }

    private ObservableSource wrapSmartRegionEntranceEventHandlerEmitter(GetAlarmRegionentranceHandlerResp resp)
            throws Exception {
        return Observable.create(emitter -> emitSmartRegionEntranceEventHandler(resp, emitter));
    }

    private static ObservableSource<GetAlarmRegionexitingHandlerResp> requestSmartRegionExitingEventHandler(QvDevice device, int channel,
            DeviceApi api) throws Exception {
        return api.getAlarmRegionexitingEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.smart.regionexiting.eventhandler",
                device, channel));
    }

    private void emitSmartRegionExitingEventHandler(GetAlarmRegionexitingHandlerResp resp,
            ObservableEmitter emitter) throws Exception {
        dealGetAlarmRegionexitingHandler(emitter, resp);
    }

    private ObservableSource wrapSmartRegionExitingEventHandlerEmitter(GetAlarmRegionexitingHandlerResp resp)
            throws Exception {
        return Observable.create(emitter -> emitSmartRegionExitingEventHandler(resp, emitter));
    }

    private static ObservableSource<GetAlarmProgramResp> requestAlarmMotionDetectionSchedule(QvDevice device, DeviceApi api)
            throws Exception {
        return api.getAlarmProgramSchedule(DeviceRequestHelp.getAlarmProgram(device));
    }

    private void emitAlarmMotionDetectionScheduleEx(GetAlarmProgramResp resp, ObservableEmitter emitter)
            throws Exception {
        try {
            // Any missing level of the reply throws here and is reported through
            // EmitterUtils.onError, so no partial config is emitted.
            GetAlarmProgramResp.Schedule schedule = resp.getBody().getContent().getChannel().getMotiondetection()
                    .getSchedule();
            QvAlarmConfig config = new QvAlarmConfig();
            // Index 0 is Monday here, whereas getAlarmMotiondetectionSchedule puts Sunday at index
            // 0; results of the two must not be mixed.
            ArrayList<QvAlarmConfig.Day> days = new ArrayList<>(7);
            // Monday first, Sunday last
            setMotionAlarmInfo(days, 0, schedule.getMonday());
            setMotionAlarmInfo(days, 1, schedule.getTuesday());
            setMotionAlarmInfo(days, 2, schedule.getWednesday());
            setMotionAlarmInfo(days, 3, schedule.getThursday());
            setMotionAlarmInfo(days, 4, schedule.getFriday());
            setMotionAlarmInfo(days, 5, schedule.getSaturday());
            setMotionAlarmInfo(days, 6, schedule.getSunday());
            config.setDayList(days);
            emitter.onNext(config);
            emitter.onComplete();
        } catch (Exception exception) {
            EmitterUtils.onError(emitter, exception);
        }
    }

    private ObservableSource alarmMotionDetectionScheduleExSource(GetAlarmProgramResp resp) throws Exception {
        return Observable.create(emitter -> emitAlarmMotionDetectionScheduleEx(resp, emitter));
    }

    private static ObservableSource<GetAlarmMotionDetectionVResp> requestAlarmMotionDetectionV(QvDevice device, int channel, DeviceApi api)
            throws Exception {
        return api.getAlarmMotionDetectionV(DeviceRequestHelp.getAlarmMotionDetectionV(device, channel));
    }

    private void emitAlarmMotionDetectionV(GetAlarmMotionDetectionVResp resp, ObservableEmitter emitter)
            throws Exception {
        dealGetAlarmMotionDetectionVResp(emitter, resp);
    }

    private ObservableSource alarmMotionDetectionVSource(GetAlarmMotionDetectionVResp resp) throws Exception {
        return Observable.create(emitter -> emitAlarmMotionDetectionV(resp, emitter));
    }

    private void emitAlarmMotionDetectionSchedule(GetAlarmProgramResp resp, ObservableEmitter emitter)
            throws Exception {
        GetAlarmProgramResp.Body body = resp.getBody();
        if (body != null) {
            GetAlarmProgramResp.Content content = body.getContent();
            if (content != null) {
                GetAlarmProgramResp.Channel channel = content.getChannel();
                if (channel != null) {
                    GetAlarmProgramResp.Motiondetection motiondetection = channel.getMotiondetection();
                    if (motiondetection != null) {
                        GetAlarmProgramResp.Schedule schedule = motiondetection.getSchedule();
                        if (schedule != null) {
                            // The list always has seven entries, where index i holds day i with 0
                            // for Sunday, so callers can index it by weekday. This differs from
                            // the Monday-first order built by getAlarmMotionDetectionScheduleEx.
                            List infos = new ArrayList<>();
                            GetAlarmProgramResp.Day monday = schedule.getMonday();
                            GetAlarmProgramResp.Day tuesday = schedule.getTuesday();
                            GetAlarmProgramResp.Day wednesday = schedule.getWednesday();
                            GetAlarmProgramResp.Day thursday = schedule.getThursday();
                            GetAlarmProgramResp.Day friday = schedule.getFriday();
                            GetAlarmProgramResp.Day saturday = schedule.getSaturday();
                            GetAlarmProgramResp.Day sunday = schedule.getSunday();
                            // Sunday first; a missing day is kept as null
                            if (sunday != null) {
                                infos.add(getDeviceAlarmProgramInfo(sunday.getTime1(), 0));
                            } else {
                                infos.add(null);
                            }

                            if (monday != null) {
                                infos.add(getDeviceAlarmProgramInfo(monday.getTime1(), 1));
                            } else {
                                infos.add(null);
                            }

                            if (tuesday != null) {
                                infos.add(getDeviceAlarmProgramInfo(tuesday.getTime1(), 2));
                            } else {
                                infos.add(null);
                            }

                            if (wednesday != null) {
                                infos.add(getDeviceAlarmProgramInfo(wednesday.getTime1(), 3));
                            } else {
                                infos.add(null);
                            }

                            if (thursday != null) {
                                infos.add(getDeviceAlarmProgramInfo(thursday.getTime1(), 4));
                            } else {
                                infos.add(null);
                            }

                            if (friday != null) {
                                infos.add(getDeviceAlarmProgramInfo(friday.getTime1(), 5));
                            } else {
                                infos.add(null);
                            }

                            if (saturday != null) {
                                infos.add(getDeviceAlarmProgramInfo(saturday.getTime1(), 6));
                            } else {
                                infos.add(null);
                            }

                            emitter.onNext(infos);
                            emitter.onComplete();
                            return;
                        }
                    }
                }
            }
        }
        // a reply without body, content, channel, motion detection or schedule
        EmitterUtils.onError(emitter, -7);
    }

    private ObservableSource alarmMotionDetectionScheduleSource(GetAlarmProgramResp resp) throws Exception {
        return Observable.create(emitter -> emitAlarmMotionDetectionSchedule(resp, emitter));
    }

    private static ObservableSource<GetAlarmVideoLostVResp> requestAlarmVideoLostV(QvDevice device, int channel, DeviceApi api)
            throws Exception {
        return api.getAlarmVideoLostV(DeviceRequestHelp.getAlarmVideoLostV("get.alarm.videolost", device, channel));
    }

    private void emitAlarmVideoLostV(GetAlarmVideoLostVResp resp, ObservableEmitter emitter) throws Exception {
        dealGetAlarmVideoLostVResp(emitter, resp);
    }

    private ObservableSource alarmVideoLostVSource(GetAlarmVideoLostVResp resp) throws Exception {
        return Observable.create(emitter -> emitAlarmVideoLostV(resp, emitter));
    }

    private static ObservableSource<DeviceAlarmVoiceConfigResp> requestAlarmVoiceConfig(QvDevice device, int channel, DeviceApi api)
            throws Exception {
        return api.getAlarmVoiceInfo(DeviceRequestHelp.getAlarmVoiceConfig(device, channel));
    }

    private static void emitAlarmVoiceConfig(DeviceAlarmVoiceConfigResp resp, ObservableEmitter emitter)
            throws Exception {
        // Unlike the codec, reboot and channel queries, a nonzero error is passed on as the raw
        // device code, not through convertCgiError.
        if (0 != resp.getBody().getError()) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }
        QvDeviceAlarmVoiceInfo alarmVoiceInfo = new QvDeviceAlarmVoiceInfo();
        if (resp.getBody().getContent() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }
        List<DeviceAlarmVoiceConfigResp.ChannelInfo> channelInfoList = resp.getBody().getContent().getChannel();
        // Only the first channel of the reply is used. An empty channel list throws here, and
        // Observable.create turns that into an error.
        DeviceAlarmVoiceConfigResp.ChannelInfo channelInfo = channelInfoList.get(0);
        // channel that plays the voice
        alarmVoiceInfo.setId(channelInfo.getId());
        DeviceAlarmVoiceConfigResp.WhistleListInfo whistleListInfo = channelInfo.getWhistlelist();
        // whether alarm linkage is enabled
        if (whistleListInfo.getAlarmlink() != null)
            alarmVoiceInfo.setAlarmlink(whistleListInfo.getAlarmlink());
        alarmVoiceInfo.setFilemax(whistleListInfo.getFilemax());
        if (whistleListInfo.getFreespace() != null)
            alarmVoiceInfo.setFreespace(whistleListInfo.getFreespace());
        if (whistleListInfo.getMaxspace() != null)
            alarmVoiceInfo.setMaxspace(whistleListInfo.getMaxspace());
        alarmVoiceInfo.setNamemax(whistleListInfo.getNamemax());
        alarmVoiceInfo.setFilenum(whistleListInfo.getFilenum());
        if (whistleListInfo.getUploadmax() != null) {
            alarmVoiceInfo.setUploadmax(whistleListInfo.getUploadmax());
        }
        // voice prompt file list
        List<DeviceAlarmVoiceConfigResp.FileInfo> fileInfoList = whistleListInfo.getFile();
        // Subscribers always get a list, which is empty when the reply has no files.
        ArrayList<QvDeviceAlarmVoiceInfo.File> fileList = new ArrayList<>();
        if (fileInfoList != null) {
            for (int i = 0; i < fileInfoList.size(); i++) {
                DeviceAlarmVoiceConfigResp.FileInfo fileInfo = fileInfoList.get(i);
                QvDeviceAlarmVoiceInfo.File file = new QvDeviceAlarmVoiceInfo.File(fileInfo.getName(), fileInfo.isReadonly(), fileInfo.getSize());
                file.setSelect(fileInfo.isSelect());
                fileList.add(file);
            }
        }
        alarmVoiceInfo.setFileList(fileList);
        emitter.onNext(alarmVoiceInfo);
        emitter.onComplete();
    }

    private static ObservableSource alarmVoiceConfigSource(DeviceAlarmVoiceConfigResp resp) throws Exception {
        return Observable.create(emitter -> emitAlarmVoiceConfig(resp, emitter));
    }

    /**
     * This variant builds the request without a channel id; the next one passes channelId
     * explicitly.
     */
    private static ObservableSource<DeviceAlarmAudioInfoResp> requestAlarmVoiceFile(QvDevice device, QvAlarmVoiceInfo info, DeviceApi api)
            throws Exception {
        return api.getAlarmVoiceFile(DeviceRequestHelp.getAlarmVoiceFile(device, info));
    }

    private static ObservableSource<DeviceAlarmAudioInfoResp> requestAlarmVoiceFile(QvDevice device, int channelId, QvAlarmVoiceInfo info,
            DeviceApi api) throws Exception {
        return api.getAlarmVoiceFile(DeviceRequestHelp.getAlarmVoiceFile(device, channelId, info));
    }

    private void enqueueAttachmentInfoRequest(DeviceApi api, QvDevice device, ObservableEmitter e) throws Exception {
        // The call is enqueued, so the emitter is driven from Retrofit's callback rather than from
        // the subscribing thread.
        api.getAttachmentInfo(DeviceRequestHelp.getAttachmentInfo(device))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        e.onError(t);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        try {
                            // A null body or a read failure is reported once through onError. json
                            // then stays null, and the return below stops any further handling.
                            json = response.body().string();
                        } catch (Exception exception) {
                            e.onError(exception);
                        }
                        if (json == null) return;
                        Exception exception = null;
                        if (TextUtils.isEmpty(json)) {
                            EmitterUtils.onError(e, "info is null");
                            return;
                        }
                        QvDeviceAttachmentInfo info = null;
                        try {
                            // The format is picked from the first character only. A body starting
                            // with "{" is read as JSON; anything else, including JSON with leading
                            // whitespace, goes to the XML parser.
                            if (json.startsWith("{")) {
                                // JSON response
                                QvBaseJsonRespond<GetSubDeviceListResp.ContentBean> attachmentinfoResp = new Gson().fromJson(json, new TypeToken<QvBaseJsonRespond<GetSubDeviceListResp.ContentBean>>() {
                                }.getType());
                                // Device error codes travel as the exception message, e.g. an
                                // error of 5 becomes new Exception("5"). A missing body is
                                // reported as "-1".
                                if (attachmentinfoResp.getBody() == null)
                                    exception = new Exception(String.valueOf(-1));
                                else if (attachmentinfoResp.getBody().getError() != 0) {
                                    exception = new Exception(String.valueOf(attachmentinfoResp.getBody().getError()));
                                } else {
                                    GetSubDeviceListResp.ContentBean content = attachmentinfoResp.getBody().getContent();
                                    info = QvDeviceHelper.getInstance().getAttachmentInfo(content, false);
                                }
                            } else {
                                // XML response
                                GetDeviceAttachmentResp.Body body = new Persister().read(GetDeviceAttachmentResp.class, json).getBody();
                                if (body.getError() != 0) {
                                    exception = new Exception(String.valueOf(body.getError()));
                                } else {
                                    info = QvDeviceHelper.getInstance().getDeviceAttachmentInfoEx(body);
                                }
                            }
                        } catch (Exception e1) {
                            exception = e1;
                        }
                        // Exactly one terminal event is sent. A recorded exception wins, a null
                        // converted info is reported as error -1, and only a non-null info is
                        // emitted before completion.
                        if (exception != null) {
                            e.onError(exception);
                        } else if (info != null) {
                            e.onNext(info);
                            e.onComplete();
                        } else {
                            LogUtil.e("info is null");
                            EmitterUtils.onError(e, -1);
                        }
                    }
                });
    }

    private ObservableSource attachmentInfoSource(QvDevice device, DeviceApi api) throws Exception {
        return Observable.create(emitter -> enqueueAttachmentInfoRequest(api, device, emitter));
    }

    private static ObservableSource<DeviceAudioCodecInfoResp> requestAudioCodecInfo(QvDevice device, int channel, DeviceApi api)
            throws Exception {
        return api.getAudioCodecInfo(DeviceRequestHelp.getAudioCodecInfo(device, channel));
    }

    private static void emitAudioCodecInfo(DeviceAudioCodecInfoResp resp, ObservableEmitter emitter)
            throws Exception {
        // A missing reply or body is reported as error -7. Device errors go through
        // convertCgiError before reaching the subscriber.
        if (resp == null || resp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
            return;
        }
        // The whole response is emitted, so reading its fields is left to the caller.
        emitter.onNext(resp);
        emitter.onComplete();
    }

    private static ObservableSource audioCodecInfoSource(DeviceAudioCodecInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitAudioCodecInfo(resp, emitter));
    }

    private static ObservableSource<GetAutoRebootResp> requestAutoRebootConfig(QvDevice device, DeviceApi api) throws Exception {
        return api.getAutoRebootConfig(DeviceRequestHelp.getAutoRebootConfig(device));
    }

    private static void emitAutoRebootConfig(GetAutoRebootResp resp, ObservableEmitter emitter)
            throws Exception {
        try {
            // Same rule as the codec query: -7 for a missing reply or body, the converted CGI code
            // otherwise. Any other exception is also routed to the emitter.
            if (resp == null || resp.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }
            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource autoRebootConfigSource(GetAutoRebootResp resp) throws Exception {
        return Observable.create(emitter -> emitAutoRebootConfig(resp, emitter));
    }

    private static ObservableSource<GetChannelManagementResp> requestChannelManagement(QvDevice device, int channelId, DeviceApi api)
            throws Exception {
        return api.getChannelManagement(DeviceRequestHelp.getChannelManagement(device, channelId));
    }

    private static void emitChannelManagement(GetChannelManagementResp resp, ObservableEmitter emitter)
            throws Exception {
        try {
            // Same rule as the codec query: -7 for a missing reply or body, the converted CGI code
            // for a device error.
            if (resp == null || resp.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }
            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource channelManagementSource(GetChannelManagementResp resp) throws Exception {
        return Observable.create(emitter -> emitChannelManagement(resp, emitter));
    }

    private static ObservableSource<GetSystemInfoResp> requestSystemInfo(QvDevice device, DeviceApi api) throws Exception {
        return api.getDeviceSystemInfo(DeviceRequestHelp.getDeviceSystemInfo(device));
    }

    // Without a valid channel count, switch the device to CGI type 2 and retry.
    private void emitChannelNumWithRetry(GetSystemInfoResp resp, QvDevice device, ObservableEmitter e)
            throws Exception {
        // Every fallback path sets CGI type 2 on the passed device before retrying, so that change
        // stays on the device object for any later request that reads it. The retry is awaited
        // with blockingFirst, which blocks the thread running this emitter until a value arrives.
        // If the retry fails, its error is thrown here and Observable.create reports it to the
        // subscriber.
        GetSystemInfoResp.Body body = resp.getBody();
        if (body == null) {
            device.setCgiType(2);
            Integer channelNum = getChannelNumNewRetry(device).blockingFirst();
            e.onNext(channelNum);
            e.onComplete();
        } else if (body.getError() == 0) {
            // A null content throws here and becomes an error, while a null system or info falls
            // back to the retry.
            GetSystemInfoResp.System system = body.getContent().system();
            if (system != null) {
                GetSystemInfoResp.Info info = system.getInfo();
                if (info != null) {
                    // A channelnum that is not a decimal integer makes parseInt throw, which ends
                    // the stream with an error instead of taking the CGI type 2 fallback. Only a
                    // count above zero is accepted; "0" or "-1" falls back just like a missing
                    // field.
                    int channelNum = Integer.parseInt(info.getChannelnum());
                    if (channelNum > 0) {
                        e.onNext(channelNum);
                        e.onComplete();
                    } else {
                        device.setCgiType(2);
                        Integer retriedChannelNum = getChannelNumNewRetry(device).blockingFirst();
                        e.onNext(retriedChannelNum);
                        e.onComplete();
                    }
                } else {
                    device.setCgiType(2);
                    Integer retriedChannelNum = getChannelNumNewRetry(device).blockingFirst();
                    e.onNext(retriedChannelNum);
                    e.onComplete();
                }
            } else {
                device.setCgiType(2);
                Integer retriedChannelNum = getChannelNumNewRetry(device).blockingFirst();
                e.onNext(retriedChannelNum);
                e.onComplete();
            }
        } else {
            device.setCgiType(2);
            Integer retriedChannelNum = getChannelNumNewRetry(device).blockingFirst();
            e.onNext(retriedChannelNum);
            e.onComplete();
        }
    }

    private ObservableSource channelNumWithRetrySource(QvDevice device, GetSystemInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitChannelNumWithRetry(resp, device, emitter));
    }

    // Emits the channel count reported by the device, falling back to 1 on any missing or failed data
    private static void emitChannelNumOrDefault(GetSystemInfoResp resp, ObservableEmitter emitter) throws Exception {
        GetSystemInfoResp.Body body = resp.getBody();
        if (body == null) {
            emitter.onNext(1);
            emitter.onComplete();
            return;
        }
        // A device-side error still emits 1 and completes rather than failing, so channel count
        // lookups never surface a CGI error.
        if (body.getError() != 0) {
            emitter.onNext(1);
            emitter.onComplete();
            return;
        }
        // The content is read without a null check, so a body with error 0 is expected to carry
        // content.
        GetSystemInfoResp.System system = body.getContent().system();
        if (system != null) {
            GetSystemInfoResp.Info info = system.getInfo();
            if (info != null) {
                // A non-numeric or null channel count makes parseInt throw, and Observable.create
                // turns that into onError instead of the fallback of 1. For example, "4" emits 4,
                // "0" emits 1, and "" ends the stream with an error.
                int cameraNum = Integer.parseInt(info.getChannelnum());
                // A zero or negative count is replaced by 1, so subscribers always receive at
                // least one channel.
                if (cameraNum > 0) {
                    emitter.onNext(cameraNum);
                } else {
                    emitter.onNext(1);
                }
                emitter.onComplete();
            } else {
                emitter.onNext(1);
                emitter.onComplete();
            }
        } else {
            emitter.onNext(1);
            emitter.onComplete();
        }
    }

    private static ObservableSource channelNumOrDefaultSource(GetSystemInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitChannelNumOrDefault(resp, emitter));
    }

    private static void emitComResResult(ComRes res, boolean convertError, ObservableEmitter emitter) throws Exception {
        int error = res.getBody().getError();
        if (error != 0) {
            // convertError selects whether subscribers see the converted code or the raw CGI error
            // value.
            EmitterUtils.onError(emitter, convertError ? QvNetDeviceCoreHelper.convertCgiError(error) : error);
            return;
        }
        // The emitted value is always 0 here, since any other value took the error path.
        emitter.onNext(error);
        emitter.onComplete();
    }

    /**
     * Wrapping in Observable.create defers handling until subscription and routes any exception
     * thrown while reading the response to onError.
     */
    private static ObservableSource comResResultSource(boolean convertError, ComRes res) throws Exception {
        return Observable.create(emitter -> emitComResResult(res, convertError, emitter));
    }

    private static ObservableSource<GetCryingDetectionResp> requestCryingDetection(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getCryingDetection(DeviceRequestHelp.getCryingDetection(device));
    }

    private static void emitCryingDetection(GetCryingDetectionResp getCryingDetectionResp, ObservableEmitter emitter) throws Exception {
        // The defaults are disabled with sensitivity 1. They are emitted unchanged when the
        // content or crydetection section is absent, so a successful reply always yields an
        // entity.
        QvDeviceCryingDetectionInfo entity = new QvDeviceCryingDetectionInfo(false, 1);
        // The body is dereferenced directly, so a response without a body throws inside create and
        // ends in onError.
        int error = getCryingDetectionResp.getBody().getError();
        if (error == 0) {
            GetCryingDetectionResp.Content content = getCryingDetectionResp.getBody().getContent();
            if (content != null) {
                GetCryingDetectionResp.Crydetection crydetection = content.getCrydetection();
                if (crydetection != null) {
                    entity.setEnabled(crydetection.isEnabled());
                    entity.setSensitivity(crydetection.getSensitivity());
                }
            }
            emitter.onNext(entity);
            emitter.onComplete();
        } else EmitterUtils.onError(emitter, error);
    }

    private static ObservableSource cryingDetectionSource(GetCryingDetectionResp getCryingDetectionResp) throws Exception {
        return Observable.create(emitter -> emitCryingDetection(getCryingDetectionResp, emitter));
    }

    private static ObservableSource<DeviceSystemAudioResp> systemAudioAbilitySource(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getSystemAudioAbility(DeviceRequestHelp.getSystemAudioAbility(device));
    }

    private static void emitDeviceAbility(DeviceSystemAudioResp deviceSystemAudioResp, ObservableEmitter emitter) throws Exception {
        // A null response or body is reported as -7. A device error is converted through
        // convertCgiError before it is reported.
        if (deviceSystemAudioResp == null || deviceSystemAudioResp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }
        // The error is boxed in this response type, so a null error would throw on unboxing.
        if (deviceSystemAudioResp.getBody().getError().intValue() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(deviceSystemAudioResp.getBody().getError().intValue()));
            return;
        }
        emitter.onNext(deviceSystemAudioResp);
        emitter.onComplete();
    }

    private static ObservableSource deviceAbilitySource(DeviceSystemAudioResp deviceSystemAudioResp) throws Exception {
        return Observable.create(emitter -> emitDeviceAbility(deviceSystemAudioResp, emitter));
    }

    private static ObservableSource<DeviceSystemAudioResp> systemAudioAbilityChannelSource(QvDevice device, int channelNo, DeviceApi deviceApi) throws Exception {
        return deviceApi.getSystemAudioAbility(DeviceRequestHelp.getSystemAudioAbility(device, channelNo));
    }

    /**
     * Emits the alarm events parsed from the ability info and completes; the handler below does
     * the same.
     */
    private static void emitAlarmEventList(QvDeviceAbilityInfo deviceAbilityInfo, ObservableEmitter emitter) throws Exception {
        emitter.onNext(deviceAbilityInfo.parseToQvAlarmEventList());
        emitter.onComplete();
    }

    private static ObservableSource alarmEventListSource(QvDeviceAbilityInfo deviceAbilityInfo) throws Exception {
        return Observable.create(emitter -> emitAlarmEventList(deviceAbilityInfo, emitter));
    }

    private static ObservableSource<DeviceAllInfoResp> requestDeviceAllInfo(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getAllInfo(DeviceRequestHelp.getDeviceAllInfo(device));
    }

    private void emitDeviceAllInfo(DeviceAllInfoResp deviceAllInfoResp, QvDevice device, ObservableEmitter emitter) throws Exception {
        // The raw device error code is reported here without convertCgiError, unlike the audio
        // ability handlers.
        if (deviceAllInfoResp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, deviceAllInfoResp.getBody().getError());
            return;
        }
        QvDeviceAllInfo qvDeviceAllInfo = new QvDeviceAllInfo();
        DeviceAllInfoResp.Content content = deviceAllInfoResp.getBody().getContent();
        if (content.getStatus() != null && content.getStatus().getAudiocodec() != null) {
            qvDeviceAllInfo.setAudiocodec(content.getStatus().getAudiocodec());
        }
        if (content.getStatus() != null && content.getStatus().getNetworkmode() != null) {
            qvDeviceAllInfo.setNetworkmode(new QvDeviceAllInfo.Networkmode(content.getStatus().getNetworkmode().getSupportmode(), content.getStatus().getNetworkmode().getCurrentmode()));
        }
        // A missing mirror or vionoff object is passed on as "", so the mapping helpers receive a
        // non-null value and apply their own default.
        String mirrorValue = content.getMirror() == null ? "" : content.getMirror().getValue();
        qvDeviceAllInfo.setScreenFilpState(getScreenFlipState(mirrorValue));
        String rotateValue = content.getRotate() == null ? "" : content.getRotate().getValue();
        // A switch on a null String throws NullPointerException. The ternary above only covers a
        // missing rotate object; a present object with a null value would still throw. Only the
        // exact strings r90, r180 and r270 map to those angles; everything else, including "",
        // gives 0.
        switch (rotateValue) {
            case "r90":
                qvDeviceAllInfo.setScreenFilpAngle(90);
                break;
            case "r180":
                qvDeviceAllInfo.setScreenFilpAngle(180);
                break;
            case "r270":
                qvDeviceAllInfo.setScreenFilpAngle(270);
                break;
            default:
                qvDeviceAllInfo.setScreenFilpAngle(0);
                break;
        }
        String value = content.getVionoff() == null ? "" : content.getVionoff().getValue();
        qvDeviceAllInfo.setVideoSwitchState(getVideoSwitchState(value));
        if (content.getTfCard() != null) {
            // Formatting is true only for the exact string "true". While the card is formatting,
            // the per-disk list is left unset, but the total and free sums are still copied.
            boolean formatting = content.getTfCard().getFormatting().equals("true");
            qvDeviceAllInfo.setFormatting(formatting);
            if (!formatting) {
                List<QvDeviceAllInfo.Info> list = new ArrayList<>();
                for (DeviceAllInfoResp.Data data : content.getTfCard().getDataList().getDataList()) {
                    // Each disk counts as present only when exist is exactly "true".
                    list.add(new QvDeviceAllInfo.Info(data.getExist().equals("true"), data.getDiskId(),
                            getTfCardState(data.getStatus()), data.getTotal(), data.getFree()));
                }
                qvDeviceAllInfo.setTfCardInfoList(list);
            }
            qvDeviceAllInfo.setTotalSum(content.getTfCard().getTotalSum());
            qvDeviceAllInfo.setFreeSum(content.getTfCard().getFreeSum());
        }
        if (content.getInfo() != null) {
            qvDeviceAllInfo.setMac(content.getInfo().getMac());
            qvDeviceAllInfo.setVersion(content.getInfo().getVersion());
            qvDeviceAllInfo.setReleaseDate(content.getInfo().getReleaseDate());
            qvDeviceAllInfo.setModel(content.getInfo().getModel());
            qvDeviceAllInfo.setBlemac(content.getInfo().getBlemac());
        }
        qvDeviceAllInfo.setFps(content.getFps());
        qvDeviceAllInfo.setFpsMode(content.getFpsMode());
        DeviceAllInfoResp.Time time = content.getTime();
        if (time != null) {
            String timeZone = time.getTimeZone();
            DeviceAllInfoResp.Dstset dstset = time.getDstset();
            // A null or empty time zone is stored as "", so readers never see null for it.
            qvDeviceAllInfo.setTimeZone(TextUtils.isEmpty(timeZone) ? "" : timeZone);

            if (dstset != null) {
                QvDeviceSummerTime qvDeviceSummerTime = new QvDeviceSummerTime();
                qvDeviceSummerTime.setEnabled(dstset.isEnabled());
                // When dstset is present, its type is dereferenced without a check and must be
                // present too.
                qvDeviceSummerTime.setType(dstset.getType().getValue());
                qvDeviceSummerTime.setSupported(dstset.getType().getSupported());
                DeviceAllInfoResp.Start start = dstset.getStart();
                if (start != null) {
                    qvDeviceSummerTime.setStartYear(start.getYear());
                    qvDeviceSummerTime.setStartMonth(dstset.getStart().getMonth());
                    qvDeviceSummerTime.setStartDay(start.getDay());
                    qvDeviceSummerTime.setStartWeek(start.getWeek());
                    qvDeviceSummerTime.setStartHour(start.getHour());
                    qvDeviceSummerTime.setStartMinute(start.getMinute());
                    qvDeviceSummerTime.setStartWeekday(start.getDay());
                }
                DeviceAllInfoResp.End end = dstset.getEnd();
                if (end != null) {
                    qvDeviceSummerTime.setEndYear(end.getYear());
                    qvDeviceSummerTime.setEndMonth(end.getMonth());
                    qvDeviceSummerTime.setEndDay(end.getDay());
                    qvDeviceSummerTime.setEndWeek(end.getWeek());
                    qvDeviceSummerTime.setEndHour(end.getHour());
                    qvDeviceSummerTime.setEndMinute(end.getMinute());
                    qvDeviceSummerTime.setEndWeekday(end.getDay());
                }
                qvDeviceAllInfo.setQvDeviceSummerTime(qvDeviceSummerTime);
            }
        }
        if (content.getStatus() != null) {
            qvDeviceAllInfo.setSupportTimedAndAlarmRecording(getBooleanValue(content.getStatus().getTimedAndAlarmRecording()));
        }
        qvDeviceAllInfo.setSummerTime(content.getSummertime() == null ? "" : content.getSummertime().getValue());
        if (content.getChannel() != null) {
            qvDeviceAllInfo.setChannelId(content.getChannel().getId());
            DeviceAllInfoResp.MotionDetection motionDetection = content.getChannel().getMotionDetection();
            if (motionDetection != null) {
                qvDeviceAllInfo.setMotionDetectionEnabled(motionDetection.getEnabled().equals("true"));
                qvDeviceAllInfo.setMotionDetectionSensitivity(motionDetection.getSensitivity());
                qvDeviceAllInfo.setMotionDetectionRange(motionDetection.getRange());
                // Sensitivity is boxed from the same value stored above, and enabled is true only
                // for the exact string "true".
                qvDeviceAllInfo.setMotionAlarmConfig(new QvAlarmConfig(Boolean.valueOf(motionDetection.getEnabled().equals("true")), Integer.valueOf(motionDetection.getSensitivity()), motionDetection.getWhistleEnable(), motionDetection.getAlarmLightEnable()));
            } else {
                // Without a motion detection section, the config still exists: disabled,
                // sensitivity 0, and no whistle or light setting.
                qvDeviceAllInfo.setMotionAlarmConfig(new QvAlarmConfig(Boolean.FALSE, Integer.valueOf(0), null, null));
            }
            DeviceAllInfoResp.RecordConfig recordconfig = content.getChannel().getRecordconfig();
            if (recordconfig != null) {
                String recordcontrol = recordconfig.getRecordcontrol();
                // A null recordcontrol throws here. Only "schedule" builds the weekly list.
                // "manual" and any other value both set program 0.
                if (recordcontrol.equals("manual")) {
                    qvDeviceAllInfo.setVideoProgram(0);//Manual Recording
                } else if (recordcontrol.equals("schedule")) {
                    DeviceAllInfoResp.Schedule schedule = content.getChannel().getRecordconfig().getSchedule();

                    DeviceAllInfoResp.Monday monday = schedule.getMonday();
                    DeviceAllInfoResp.Tuesday tuesday = schedule.getTuesday();
                    DeviceAllInfoResp.Wednesday wednesday = schedule.getWednesday();
                    DeviceAllInfoResp.Thursday thursday = schedule.getThursday();
                    DeviceAllInfoResp.Friday friday = schedule.getFriday();
                    DeviceAllInfoResp.Saturday saturday = schedule.getSaturday();
                    DeviceAllInfoResp.Sunday sunday = schedule.getSunday();

                    // The list always holds seven entries in order, Monday at index 0 through
                    // Sunday at index 6. A missing day adds null rather than being skipped, so
                    // positions stay fixed for readers that index by weekday. The day numbers
                    // passed run from 1 to 7.
                    List<QvDeviceVideoProgramInfo> videoProgramInfos = new ArrayList<>();

                    if (monday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, monday.getTime(), 1));
                    else
                        videoProgramInfos.add(null);

                    if (tuesday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, tuesday.getTime(), 2));
                    else
                        videoProgramInfos.add(null);

                    if (wednesday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, wednesday.getTime(), 3));
                    else
                        videoProgramInfos.add(null);

                    if (thursday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, thursday.getTime(), 4));
                    else
                        videoProgramInfos.add(null);

                    if (friday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, friday.getTime(), 5));
                    else
                        videoProgramInfos.add(null);

                    if (saturday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, saturday.getTime(), 6));
                    else
                        videoProgramInfos.add(null);

                    if (sunday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, sunday.getTime(), 7));
                    else
                        videoProgramInfos.add(null);
                    qvDeviceAllInfo.setVideoProgramInfos(videoProgramInfos);
                } else {
                    qvDeviceAllInfo.setVideoProgram(0);//Manual Recording
                }
            }
        }
        qvDeviceAllInfo.setUpgradeStatus(content.getUpgradeStatus());
        // A missing latest version or release time becomes "", so those fields are never null
        // after this call.
        qvDeviceAllInfo.setLatestVersion(content.getLatestVersion() != null ? content.getLatestVersion() : "");
        qvDeviceAllInfo.setLatestReleaseDate(content.getLatestReleaseTime() != null ? content.getLatestReleaseTime() : "");
        qvDeviceAllInfo.setDataEncodeKey(content.getKey());
        qvDeviceAllInfo.setDevAbility(content.getDevability());

        // This writes to the caller's QvDevice as a side effect, not only to the returned entity,
        // which is why this handler receives the device.
        if (device.isIotDevice()) {
            device.setDataEncodeKey(content.getKey());
        }

        DeviceAllInfoResp.MoveDetection moveDetection = content.getMoveDetection();
        qvDeviceAllInfo.setMoveDetection(moveDetection != null && moveDetection.isEnabled());
        DeviceAllInfoResp.Crydetection crydetection = content.getCrydetection();
        if (crydetection != null) {
            qvDeviceAllInfo.setCryingDetection(crydetection.isEnabled());
            qvDeviceAllInfo.setCryDetectionSensitivity(crydetection.getSensitivity());
        }
        DeviceAllInfoResp.Humandetection humandetection = content.getHumandetection();
        if (humandetection != null) {
            qvDeviceAllInfo.setHumanDetection(humandetection.isEnabled());
            qvDeviceAllInfo.setHumanDetectionAlarmConfig(new QvAlarmConfig(Boolean.valueOf(humandetection.isEnabled()), null, humandetection.getWhistleEnable(), humandetection.getAlarmLightEnable()));
        } else {
            // Without a human detection section, a disabled config with no sensitivity is still
            // set, so the field is never left null.
            qvDeviceAllInfo.setHumanDetectionAlarmConfig(new QvAlarmConfig(Boolean.FALSE, null, null, null));
        }
        DeviceAllInfoResp.HumanTrace humantrace = content.getHumantrace();
        qvDeviceAllInfo.setHumanTraceInfo(humantrace != null && humantrace.isEnabled());
        DeviceAllInfoResp.LedStatus ledstatus = content.getLedstatus();
        // The LED counts as on only for "led_on"; a missing section means off.
        qvDeviceAllInfo.setLedStatus(ledstatus != null && ledstatus.getValue().equals("led_on"));
        if (content.getNetWork() != null) {
            QvNetworkConfigInfo networkConfigInfo = new QvNetworkConfigInfo();
            // DHCP is matched ignoring case, while the other string flags in this method ("true",
            // "led_on", "on", "lan") are matched case-sensitively.
            networkConfigInfo.setDHCPMode("true".equalsIgnoreCase(content.getNetWork().getDhcp()));
            networkConfigInfo.setIp(content.getNetWork().getAddress());
            networkConfigInfo.setGatWay(content.getNetWork().getGateWay());
            networkConfigInfo.setSubMask(content.getNetWork().getSubMask());
            qvDeviceAllInfo.setNetworkConfigInfo(networkConfigInfo);
        }
        if (content.getWifiInfo() != null) {
            qvDeviceAllInfo.setSsid(content.getWifiInfo().getSsid());
            // Any mode other than "lan", including null, is treated as not wired.
            qvDeviceAllInfo.setCurrentNetworkWired("lan".equals(content.getWifiInfo().getMode()));
            // A missing or unparsable RSSI is only logged. RSSI stays at its default and the info
            // is still emitted.
            try {
                qvDeviceAllInfo.setRssi(Integer.parseInt(content.getWifiInfo().getRssi()));
            } catch (Exception e) {
                LogUtil.i(e.toString());
            }
        }
        if (content.getInfraredLight() != null && content.getInfraredLight().getMode() != null) {
            String infraredLightMode = content.getInfraredLight().getMode();
            // The modes map as on=0, off=1, auto=2. Any other value leaves the mode at its default
            // rather than overwriting it.
            switch (infraredLightMode) {
                case "on":
                    qvDeviceAllInfo.setInfraredLightMode(0);
                    break;
                case "off":
                    qvDeviceAllInfo.setInfraredLightMode(1);
                    break;
                case "auto":
                    qvDeviceAllInfo.setInfraredLightMode(2);
                    break;
                default:
                    break;
            }
        }
        DeviceAllInfoResp.IotCallStatus iotcallstate = content.getIotcallstate();
        // The call status is on only for the exact value "on"; a missing section means off.
        qvDeviceAllInfo.setIotCallStatus(iotcallstate != null && iotcallstate.getValue().equals("on"));
        qvDeviceAllInfo.setOnvifpwd(content.getOnvifpwd());

        //support content
        if (content.getStatus() != null) {
            qvDeviceAllInfo.setSupportVolumeConfig(getBooleanValue(content.getStatus().getVolume()));
            qvDeviceAllInfo.setSupportHumanDetection(getBooleanValue(content.getStatus().getHumandete()));
            qvDeviceAllInfo.setSupportMotionDetection(getBooleanValue(content.getStatus().getDetetionInfo()));
            qvDeviceAllInfo.setSupportCallConfig(getBooleanValue(content.getStatus().getCalling()));
            qvDeviceAllInfo.setSupportLockTime(getBooleanValue(content.getStatus().getLockstatus()));
            qvDeviceAllInfo.setSupportSmdPeds(getBooleanValue(content.getStatus().getSmdPeds()));
            qvDeviceAllInfo.setSupportSmdVehc(getBooleanValue(content.getStatus().getSmdVehc()));
            qvDeviceAllInfo.setSupportBabySitter(getBooleanValue(content.getStatus().getBabySitter()));
            qvDeviceAllInfo.setSupportEnhancePtzRange(getBooleanValue(content.getStatus().getEnhancePtzRange()));
            qvDeviceAllInfo.setSummerTimeConfig(getBooleanValue(content.getStatus().getSummertimeconfig()));
            qvDeviceAllInfo.setSupportTFCardConfig(getBooleanValue(content.getStatus().getTfCard()));
            // This flag is passed through raw, unlike the other support flags that go through
            // getBooleanValue.
            qvDeviceAllInfo.setNotSupportVideoSwitch(content.getStatus().getNs_vionoff()); //Not support
            qvDeviceAllInfo.setSupportIotCall(getBooleanValue(content.getStatus().getIotcalling()));
            qvDeviceAllInfo.setSupportPrivacyMode(getBooleanValue(content.getStatus().getPrivacymode()));
            qvDeviceAllInfo.setSupportNightVision(getBooleanValue(content.getStatus().getNightvision()));
            qvDeviceAllInfo.setSupportHdr(getBooleanValue(content.getStatus().getHdr()));
            qvDeviceAllInfo.setSupportNeedAesPwd(getBooleanValue(content.getStatus().getNeedAesPwd()));
            qvDeviceAllInfo.setSupportPettracking(getBooleanValue(content.getStatus().getPettracking()));
        }
        // Each field is copied into a fresh CellularNetworkInfo, so the emitted entity does not
        // hold the response object.
        if (content.getCellularNetworkInfo() != null) {
            CellularNetworkInfo cellularNetworkInfo = new CellularNetworkInfo();
            cellularNetworkInfo.version = content.getCellularNetworkInfo().version;
            cellularNetworkInfo.ICCID = content.getCellularNetworkInfo().ICCID;
            cellularNetworkInfo.MCC = content.getCellularNetworkInfo().MCC;
            cellularNetworkInfo.MNC = content.getCellularNetworkInfo().MNC;
            cellularNetworkInfo.IMEI = content.getCellularNetworkInfo().IMEI;
            cellularNetworkInfo.Signal = content.getCellularNetworkInfo().Signal;
            qvDeviceAllInfo.setCellularNetworkInfo(cellularNetworkInfo);
        }
        qvDeviceAllInfo.setSecurityBaseline(content.getSecurityBaseline());
        emitter.onNext(qvDeviceAllInfo);
        emitter.onComplete();
    }

    private ObservableSource deviceAllInfoSource(QvDevice device, DeviceAllInfoResp deviceAllInfoResp) throws Exception {
        return Observable.create(emitter -> emitDeviceAllInfo(deviceAllInfoResp, device, emitter));
    }

    /**
     * This emits the raw response after the error check, with none of the field mapping done for
     * non-IoT devices.
     */
    private static void emitAllInfoIot(DeviceAllInfoResp resp, ObservableEmitter emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }
        emitter.onNext(resp);
        emitter.onComplete();
    }

    private static ObservableSource allInfoIotObservable(final DeviceAllInfoResp resp) throws Exception {
        // Observable.create runs the emit step on every subscription, so resubscribing replays
        // this captured response and sends no new request.
        return Observable.create(emitter -> emitAllInfoIot(resp, emitter));
    }

    private static ObservableSource<DeviceDDNSInfoResp> ddnsInfoRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceDDNSInfo(DeviceRequestHelp.getDeviceDDNSInfo(loginDevice, channel));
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

    private static ObservableSource<DeviceFillLightModeResp> fillLightModeRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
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
            } else {
                EmitterUtils.onError(emitter, -7);
            }
        }
    }

    private static ObservableSource fillLightModeObservable(DeviceFillLightModeResp resp) throws Exception {
        return Observable.create(emitter -> emitFillLightMode(resp, emitter));
    }

    private static ObservableSource<DeviceFishEyeSettingResp> fisheyeStateRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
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
            } else {
                EmitterUtils.onError(emitter, -7);
            }
        }
    }

    private static ObservableSource fisheyeStateObservable(DeviceFishEyeSettingResp resp) throws Exception {
        return Observable.create(emitter -> emitFisheyeState(resp, emitter));
    }

    private static ObservableSource<GetSystemGeneralResp> generalSettingRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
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

    private static ObservableSource<GetSystemGeneralResp> generalSettingChannelRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceGeneralInfo(DeviceRequestHelp.getDeviceGeneralSettingInfo(loginDevice, channel));
    }

    private void emitGeneralSettingChannel(GetSystemGeneralResp systemGeneralResp, ObservableEmitter emitter) throws Exception {
        dealGetSystemGeneralResp(emitter, systemGeneralResp);
    }

    private ObservableSource generalSettingChannelObservable(GetSystemGeneralResp systemGeneralResp) throws Exception {
        return Observable.create(emitter -> emitGeneralSettingChannel(systemGeneralResp, emitter));
    }

    private static ObservableSource<DeviceInfoResp> deviceInfoRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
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

    private static ObservableSource<DeviceUpgradeVersionResp> latestVersionRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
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

    private static ObservableSource<DeviceUpgradeVersionResp> latestVersionChannelRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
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

    private static ObservableSource<DeviceNetworkCloud> cloudRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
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
    private static ObservableSource<DeviceNetworkCloud> cloudQrcodeRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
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

    private static ObservableSource<DeviceNetworkAccessControlInfoResp> accessControlRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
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
    private static ObservableSource<DeviceNetworkCloud> cloudInfoRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceNetWorkCLoud(DeviceRequestHelp.getDeviceNetWorkCLoud(loginDevice, channel));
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

    private static ObservableSource<GetNetworkConfigResp> networkConfigRequest(QvDevice loginDevice, DeviceApi api) throws Exception {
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

    private static ObservableSource<GetNetworkConfigResp> networkConfigExRequest(QvDevice loginDevice, String deviceWanType, DeviceApi api) throws Exception {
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
                    if (lanList.size() == 0) {
                        EmitterUtils.onError(emitter, -7);
                        return;
                    }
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
                } else {
                    EmitterUtils.onError(emitter, -7);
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

    private static ObservableSource<GetNetworkConfigResp> networkConfigExChannelRequest(QvDevice loginDevice, String deviceWanType, int channel, DeviceApi api) throws Exception {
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
                    if (lanList.size() == 0) {
                        EmitterUtils.onError(emitter, -7);
                        return;
                    }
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
                } else {
                    EmitterUtils.onError(emitter, -7);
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

    private static ObservableSource<DeviceNetworkEmailInfoResp> emailInfoRequest(QvDevice loginDevice, int channel, DeviceApi api) throws Exception {
        return api.getDeviceNetworkEmailInfo(DeviceRequestHelp.getDeviceNetworkEmailInfo(loginDevice, channel));
    }

    // <editor-fold desc="网络Email">
    private static void emitEmailInfo(DeviceNetworkEmailInfoResp resp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource emailInfoObservable(DeviceNetworkEmailInfoResp resp) throws Exception {
        // Observable.create defers the parsing until subscription. It also gives each response its
        // own single-item stream for flatMap.
        return Observable.create(emitter -> emitEmailInfo(resp, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="网络Https状态信息">
    private static ObservableSource<DeviceNetworkHttpsInfoResp> requestNetworkHttpsStateInfo(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceNetworkHttpsStateInfo(DeviceRequestHelp.getDeviceNetworkHttpsStateInfo(device, index));
    }

    private static void emitNetworkHttpsStateInfo(DeviceNetworkHttpsInfoResp resp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource networkHttpsStateInfoSource(DeviceNetworkHttpsInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitNetworkHttpsStateInfo(resp, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="设备二维码">
    private static ObservableSource<DeviceQrCodeResp> requestDeviceQrCode(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getQrCode(DeviceRequestHelp.getDeviceQrCode(device));
    }

    /**
     * Returns "" when the device reports an error or a null QR code, so callers never get null. A
     * null body or content still throws.
     */
    private static String parseDeviceQrCode(DeviceQrCodeResp resp) throws Exception {
        String result = "";
        if (resp.getBody().getError() == 0) {
            result = resp.getBody().getContent().getQrCode();
        }
        return result != null ? result : "";
    }
    // </editor-fold>

    // <editor-fold desc="录像配置">
    private static ObservableSource<GetRecordConfigResp> requestDeviceRecordConfigInfo(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceRecordConfigInfo(DeviceRequestHelp.getDeviceRecordConfigInfo(device, index));
    }

    private void emitDeviceRecordConfigInfo(GetRecordConfigResp resp, ObservableEmitter emitter) throws Exception {
        dealGetRecordConfigResp(emitter, resp);
    }

    private ObservableSource deviceRecordConfigInfoSource(GetRecordConfigResp resp) throws Exception {
        // Parsing is delegated to dealGetRecordConfigResp on this instance, so this wrapper cannot
        // be static.
        return Observable.create(emitter -> emitDeviceRecordConfigInfo(resp, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="获取设备秘钥">
    private static ObservableSource<GetDeviceSecretResp> requestDeviceSecret(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSecret(DeviceRequestHelp.getSecret(device));
    }

    /**
     * Raw device error codes are passed to onError here without convertCgiError. They differ from
     * the converted codes the network and smart-area calls emit.
     */
    private static void emitDeviceSecret(GetDeviceSecretResp resp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource deviceSecretSource(GetDeviceSecretResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceSecret(resp, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="为了修改密码获取设备秘钥">

    /**
     * Same parsing as getDeviceSecret. The only difference is the error branch, which depends on
     * the SDK config flag.
     */
    private static void emitDeviceSecretForModifyPwd(GetDeviceSecretResp resp, QvDevice device, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource deviceSecretForModifyPwdSource(QvDevice device, GetDeviceSecretResp resp) throws Exception {
        // The original device is captured so the error branch can emit it when multiple accounts
        // are enabled.
        return Observable.create(emitter -> emitDeviceSecretForModifyPwd(resp, device, emitter));
    }
    // </editor-fold>

    private static ObservableSource<DeviceSecureAbilityInfoResp> requestDeviceSecureAbilityInfo(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSecureAbilityInfo(DeviceRequestHelp.getDeviceSecureAbilityInfo(device, index));
    }

    /**
     * Encrypts pwdStr with a key derived from the salt the device returns. Exceptions, including a
     * null content, go to onError.
     */
    private static void emitPasswordEncryptedWithSalt(DeviceSecureAbilityInfoResp resp, String pwdStr, QvDevice device, ObservableEmitter emitter) throws Exception {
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

            String password = device.getPassword();
            String dataEncodeKey = device.getDataEncodeKey();
            QvEncrypt.EncodeDevicePassword(device.getAuthCode());

            // 按设备类型与连接方式选择加密密钥
            String aesKey;
            // The key is always "username:salt:password". HS devices always use the stored
            // password. Over LAN or local mode, IoT devices use the data encode key and other
            // devices use the stored password. All remote connections use the data encode key.
            // Example: username "admin", salt "ab12", password "p1" gives the key "admin:ab12:p1".
            if (device.isHsDevice()) {
                aesKey = username + ":" + salt + ":" + password;
            } else {
                if (device.isLanConnect() || device.isLocalMode()) {
                    if (device.isIotDevice()) {
                        aesKey = username + ":" + salt + ":" + dataEncodeKey;
                    } else {
                        aesKey = username + ":" + salt + ":" + password;
                    }
                } else {
                    aesKey = username + ":" + salt + ":" + dataEncodeKey;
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

    private static ObservableSource passwordEncryptedWithSaltSource(String pwdStr, QvDevice device, DeviceSecureAbilityInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitPasswordEncryptedWithSalt(resp, pwdStr, device, emitter));
    }

    private static void emitPasswordEncryptedWithSaltEx(DeviceSecureAbilityInfoResp resp, QvDevice device, String timeStamp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource passwordEncryptedWithSaltExSource(QvDevice device, String timeStamp, DeviceSecureAbilityInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitPasswordEncryptedWithSaltEx(resp, device, timeStamp, emitter));
    }

    private static ObservableSource<DeviceSmartAreaIntrusionInfoResp> requestDeviceSmartAreaIntrusion(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartAreaIntrusion(DeviceRequestHelp.getDeviceSmartAreaIntrusion(device, index));
    }

    private static void emitDeviceSmartAreaIntrusion(DeviceSmartAreaIntrusionInfoResp resp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource deviceSmartAreaIntrusionSource(DeviceSmartAreaIntrusionInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceSmartAreaIntrusion(resp, emitter));
    }

    private static ObservableSource<DeviceSmartAreaLineCrossingResp> requestDeviceSmartAreaLineCrossing(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartAreaLineCrossing(DeviceRequestHelp.getDeviceSmartAreaLineCrossing(device, index));
    }

    private static void emitDeviceSmartAreaLineCrossing(DeviceSmartAreaLineCrossingResp resp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource deviceSmartAreaLineCrossingSource(DeviceSmartAreaLineCrossingResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceSmartAreaLineCrossing(resp, emitter));
    }


    private static ObservableSource<DeviceSmartAreaRegionEntranceInfoResp> requestDeviceSmartAreaRegionEntrance(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartAreaRegionEntrance(DeviceRequestHelp.getDeviceSmartAreaRegionEntrance(device, index));
    }

    private static void emitDeviceSmartAreaRegionEntrance(DeviceSmartAreaRegionEntranceInfoResp resp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource deviceSmartAreaRegionEntranceSource(DeviceSmartAreaRegionEntranceInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceSmartAreaRegionEntrance(resp, emitter));
    }

    private static ObservableSource<DeviceSmartAreaRegionExitInfoResp> requestDeviceSmartAreaRegionExiting(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartAreaRegionExiting(DeviceRequestHelp.getDeviceSmartAreaRegionExiting(device, index));
    }

    private static void emitDeviceSmartAreaRegionExiting(DeviceSmartAreaRegionExitInfoResp resp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource deviceSmartAreaRegionExitingSource(DeviceSmartAreaRegionExitInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceSmartAreaRegionExiting(resp, emitter));
    }

    private static ObservableSource<DeviceSmartPlanInfoResp> requestDeviceSmartPlanInfo(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSmartPlanInfo(DeviceRequestHelp.getDeviceSmartPlanInfo(device, index));
    }

    private static void emitDeviceSmartPlanInfo(DeviceSmartPlanInfoResp resp, ObservableEmitter emitter) throws Exception {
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

    private static ObservableSource deviceSmartPlanInfoSource(DeviceSmartPlanInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceSmartPlanInfo(resp, emitter));
    }

    // <editor-fold desc="SystemInfo">

    /**
     * Setting the CGI type mutates the device object shared with the caller. The new type stays
     * set after this call returns.
     */
    private void emitDeviceSystemInfoWithRetry(GetSystemInfoResp resp, QvDevice device, ObservableEmitter emitter) throws Exception {
        GetSystemInfoResp.Body body = resp.getBody();

        // A null body is treated like error -1. Both switch the device to CGI type 2 and query
        // system info again through getSystemInfoNewRetry.
        if (null == body) {
            device.setCgiType(2);

            // blockingFirst holds the emitting thread until the retry yields its first value. The
            // retry result is emitted as the code.
            int code = getSystemInfoNewRetry(device).blockingFirst();
            emitter.onNext(code);
            emitter.onComplete();
        } else {
            int error = body.getError();
            if (error == -1) {
                device.setCgiType(2);
                int code = getSystemInfoNewRetry(device).blockingFirst();
                emitter.onNext(code);
                emitter.onComplete();
            } else {
                // Any other code, including nonzero ones, is emitted through onNext, never through
                // onError. Subscribers must inspect the integer to detect failure.
                emitter.onNext(error);
                emitter.onComplete();
            }

        }
    }

    private ObservableSource deviceSystemInfoWithRetrySource(QvDevice device, GetSystemInfoResp resp) throws Exception {
        // Captures the device so the retry path can change its CGI type.
        return Observable.create(emitter -> emitDeviceSystemInfoWithRetry(resp, device, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="时间标题叠加">
    private static ObservableSource<DeviceTimeTileResp> requestDeviceTimeTitle(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceTimeTitle(DeviceRequestHelp.GetTimeTitle(device));
    }

    /**
     * Emits the prepared list as a single item and completes.
     */
    private static void emitDeviceTimeTitleList(List list, ObservableEmitter emitter) throws Exception {
        emitter.onNext(list);
        emitter.onComplete();
    }

    private static ObservableSource deviceTimeTitleListSource(DeviceTimeTileResp resp) throws Exception {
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
        return Observable.create(emitter -> emitDeviceTimeTitleList(list, emitter));
    }
    // </editor-fold>

    // <editor-fold desc="升级进度">
    private static ObservableSource<DeviceUpgradeProcessResp> requestDeviceUpgradeProcess(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUpgradeProcess(DeviceRequestHelp.getDeviceUpgradeProcess(device));
    }

    private static void emitDeviceUpgradeProcess(DeviceUpgradeProcessResp response, ObservableEmitter emitter) throws Exception {
        // A nonzero error is passed to onError as the raw device code, without convertCgiError.
        if (response.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, response.getBody().getError());
            return;
        }
        // Only the process value from the content is emitted.
        emitter.onNext(response.getBody().getContent().getProcess());
        emitter.onComplete();
    }

    private static ObservableSource deviceUpgradeProcessSource(DeviceUpgradeProcessResp response) throws Exception {
        return Observable.create(emitter -> emitDeviceUpgradeProcess(response, emitter));
    }

    /**
     * Same as the device-level query, but the request is built for a specific channel index.
     */
    private static ObservableSource<DeviceUpgradeProcessResp> requestDeviceUpgradeProcess(QvDevice device, int index, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUpgradeProcess(DeviceRequestHelp.getDeviceUpgradeProcess(device, index));
    }
    // </editor-fold>

    // <editor-fold desc="升级状态">
    private static ObservableSource<DeviceUpgradeStatusResp> requestDeviceLevelUpgradeStatus(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUpgradeStatus(DeviceRequestHelp.getDeviceUpgradeStatus(device));
    }
    // </editor-fold>

    /**
     * Emits exactly one terminal signal. A null response or body gives error -7, a nonzero device
     * error gives the code converted by convertCgiError, and otherwise one upgrade status value is
     * followed by completion.
     */
    private static void emitDeviceUpgradeStatus(DeviceUpgradeStatusResp deviceUpgradeStatusResp,
                                                ObservableEmitter<QvDeviceUpgradeStatusInfo> emitter) throws Exception {
        if (deviceUpgradeStatusResp == null || deviceUpgradeStatusResp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }

        if (deviceUpgradeStatusResp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(deviceUpgradeStatusResp.getBody().getError()));
            return;
        }

        DeviceUpgradeStatusResp.Content content = deviceUpgradeStatusResp.getBody().getContent();
        QvDeviceUpgradeStatusInfo qvDeviceUpgradeStatusInfo = new QvDeviceUpgradeStatusInfo(
                content.getState(),
                content.getVersion(),
                content.getTime()
        );
        emitter.onNext(qvDeviceUpgradeStatusInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvDeviceUpgradeStatusInfo> deviceUpgradeStatusSource(DeviceUpgradeStatusResp deviceUpgradeStatusResp) throws Exception {
        // Observable.create runs the mapping only when the source is subscribed, once per
        // subscriber.
        return Observable.create(emitter -> emitDeviceUpgradeStatus(deviceUpgradeStatusResp, emitter));
    }

    private static ObservableSource<DeviceUpgradeStatusResp> requestDeviceUpgradeStatus(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUpgradeStatus(DeviceRequestHelp.getDeviceUpgradeStatus(qvDevice, channel));
    }


    /**
     * Applies the same checks and the same state, version and time mapping as
     * emitDeviceUpgradeStatus, so changes to one should be mirrored in the other.
     */
    private static void emitDeviceUpgradeStatusAgain(DeviceUpgradeStatusResp deviceUpgradeStatusResp,
                                                     ObservableEmitter<QvDeviceUpgradeStatusInfo> emitter) throws Exception {
        if (deviceUpgradeStatusResp == null || deviceUpgradeStatusResp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }

        if (deviceUpgradeStatusResp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(deviceUpgradeStatusResp.getBody().getError()));
            return;
        }

        DeviceUpgradeStatusResp.Content content = deviceUpgradeStatusResp.getBody().getContent();
        QvDeviceUpgradeStatusInfo qvDeviceUpgradeStatusInfo = new QvDeviceUpgradeStatusInfo(
                content.getState(),
                content.getVersion(),
                content.getTime()
        );

        emitter.onNext(qvDeviceUpgradeStatusInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvDeviceUpgradeStatusInfo> deviceUpgradeStatusAgainSource(DeviceUpgradeStatusResp deviceUpgradeStatusResp) throws Exception {
        return Observable.create(emitter -> emitDeviceUpgradeStatusAgain(deviceUpgradeStatusResp, emitter));
    }

    private static ObservableSource<DeviceUserAuthInfoResp> requestDeviceUserAuthInfo(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUserAuthInfoInfo(DeviceRequestHelp.getDeviceUserAuthInfo(qvDevice, channel));
    }

    /**
     * On success the response is passed through unchanged. Anything thrown while checking it is
     * routed through EmitterUtils.onError instead of escaping the emitter callback.
     */
    private static void emitDeviceUserAuthInfo(DeviceUserAuthInfoResp resp, ObservableEmitter<DeviceUserAuthInfoResp> emitter) throws Exception {
        try {
            if (resp == null || resp.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource<DeviceUserAuthInfoResp> deviceUserAuthInfoSource(DeviceUserAuthInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceUserAuthInfo(resp, emitter));
    }

    private static ObservableSource<DeviceUserGroupInfoResp> requestDeviceUserGroupInfo(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUserGroupInfo(DeviceRequestHelp.getDeviceUserGroupInfo(qvDevice, channel));
    }

    /**
     * Same contract as emitDeviceUserAuthInfo: -7 for a missing response or body, converted CGI
     * error otherwise, else the unchanged response.
     */
    private static void emitDeviceUserGroupInfo(DeviceUserGroupInfoResp resp, ObservableEmitter<DeviceUserGroupInfoResp> emitter) throws Exception {
        try {
            if (resp == null || resp.getBody() == null){
                EmitterUtils.onError(emitter,-7);
                return;
            }
            if (resp.getBody().getError() != 0){
                EmitterUtils.onError(emitter,QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            emitter.onNext(resp);
            emitter.onComplete();
        }catch (Exception e){
            EmitterUtils.onError(emitter,e);
        }
    }

    private static ObservableSource<DeviceUserGroupInfoResp> deviceUserGroupInfoSource(DeviceUserGroupInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceUserGroupInfo(resp,emitter));
    }

    private static ObservableSource<DeviceUserInfoResp> requestDeviceUserInfo(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUserInfo(DeviceRequestHelp.getDeviceUserInfo(qvDevice, channel));
    }

    /**
     * Same contract as the other user info emitters: -7, then convertCgiError, then the response
     * passed through and completion.
     */
    private static void emitDeviceUserInfo(DeviceUserInfoResp resp, ObservableEmitter<DeviceUserInfoResp> emitter) throws Exception {
        try {
            if (resp == null || resp.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource<DeviceUserInfoResp> deviceUserInfoSource(DeviceUserInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceUserInfo(resp, emitter));
    }

    private static ObservableSource<GetFishEyeAlarmProgramResp> requestFishEyeVSUAlarmSchedule(QvDevice qvDevice, int channel, int alarmType, DeviceApi deviceApi) throws Exception {
        return deviceApi.getFishEyeAlarmProgramSchedule(DeviceRequestHelp.getVSUAlarmProgram(qvDevice, channel, alarmType));
    }

    private void emitFishEyeVSUAlarmSchedule(GetFishEyeAlarmProgramResp resp, ObservableEmitter<List<QvDeviceVSUAlarmProgramInfo>> emitter) throws Exception {
        GetFishEyeAlarmProgramResp.Body body = resp.getBody();
        if (body == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }
        GetFishEyeAlarmProgramResp.Content content = body.getContent();
        if (content == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }
        // Only the first channel entry of the response is read.
        GetFishEyeAlarmProgramResp.Channel channel = content.getChannel().get(0);
        if (channel == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }

        // The first non-null alarm block in this order supplies the schedule. A channel carrying
        // both videolost and motiondetection therefore yields the videolost schedule, and
        // reordering these branches changes the result.
        GetFishEyeAlarmProgramResp.Schedule schedule = null;
        if (channel.getVideolost() != null) {
            schedule = channel.getVideolost().getSchedule();
        } else if (channel.getVideoshelter() != null) {
            schedule = channel.getVideoshelter().getSchedule();
        } else if (channel.getMotiondetection() != null) {
            schedule = channel.getMotiondetection().getSchedule();
        } else if (channel.getAlarmin() != null) {
            schedule = channel.getAlarmin().getSchedule();
        } else if (channel.getAreaintrusion() != null) {
            schedule = channel.getAreaintrusion().getSchedule();
        } else if (channel.getLinecrossing() != null) {
            schedule = channel.getLinecrossing().getSchedule();
        } else if (channel.getRegionentrance() != null) {
            schedule = channel.getRegionentrance().getSchedule();
        } else if (channel.getRegionexiting() != null) {
            schedule = channel.getRegionexiting().getSchedule();
        }

        if (null != schedule) {
            List<QvDeviceVSUAlarmProgramInfo> qvDeviceVSUAlarmProgramInfos = fishEyeSccheduleInfo(schedule);
            emitter.onNext(qvDeviceVSUAlarmProgramInfos);
            emitter.onComplete();
        } else {
            EmitterUtils.onError(emitter, -7);
        }
    }

    private ObservableSource<List<QvDeviceVSUAlarmProgramInfo>> fishEyeVSUAlarmScheduleSource(GetFishEyeAlarmProgramResp resp) throws Exception {
        return Observable.create(emitter -> emitFishEyeVSUAlarmSchedule(resp, emitter));
    }

    private static ObservableSource<GetFishEyeVideoLostOrShelterResp> requestFishEyeVideoLostOrShelter(QvDevice qvDevice, int channelIndex, int smartEventType, DeviceApi deviceApi) throws Exception {
        return deviceApi.getFishEyeVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.getVideoLostConfig(qvDevice, smartEventType, channelIndex));
    }

    /**
     * The device error is forwarded raw, not through convertCgiError.
     */
    private static void emitFishEyeVideoLostOrShelter(GetFishEyeVideoLostOrShelterResp resp, ObservableEmitter<QvAlarmVideoLostInfo> emitter) throws Exception {
        if (resp.getBody().getError().intValue() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError().intValue());
            return;
        }
        QvAlarmVideoLostInfo qvAlarmVideoLostInfo = new QvAlarmVideoLostInfo();
        GetFishEyeVideoLostOrShelterResp.Content content = resp.getBody().getContent();
        if (content.getChannel() == null) {
            emitter.onNext(qvAlarmVideoLostInfo);
            emitter.onComplete();
            return;
        }

        // Only the first channel is read. Videolost and videoshelter are filled independently, so
        // either, both or neither may be set on the emitted info.
        if ((content.getChannel().get(0) != null) && (content.getChannel().get(0).getVideolost() != null)) {
            QvAlarmVideoLostInfo.Videolost videolost = new QvAlarmVideoLostInfo.Videolost(content.getChannel().get(0).getVideolost().isEnabled());
            qvAlarmVideoLostInfo.setVideolost(videolost);
        }
        if ((content.getChannel().get(0) != null) && (content.getChannel().get(0).getVideoshelter() != null)) {
            // Videoshelter carries its sensitivity along with the enabled flag, while videolost
            // carries only the flag.
            QvAlarmVideoLostInfo.Videoshelter videoshelter = new QvAlarmVideoLostInfo.Videoshelter(content.getChannel().get(0).getVideoshelter().isEnabled(), content.getChannel().get(0).getVideoshelter().getSensitivity());
            qvAlarmVideoLostInfo.setVideoshelter(videoshelter);
        }
        emitter.onNext(qvAlarmVideoLostInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvAlarmVideoLostInfo> fishEyeVideoLostOrShelterSource(GetFishEyeVideoLostOrShelterResp resp) throws Exception {
        return Observable.create(emitter -> emitFishEyeVideoLostOrShelter(resp, emitter));
    }

    private static ObservableSource<DeviceFpsResp> requestFps(QvDevice qvDevice, int channelId, int streamId, DeviceApi deviceApi) throws Exception {
        return deviceApi.getFps(DeviceRequestHelp.getFps(qvDevice, channelId, streamId));
    }

    /**
     * Device errors are passed to EmitterUtils.onError as the raw code, without convertCgiError,
     * unlike the upgrade status and user info paths.
     */
    private static void emitFps(DeviceFpsResp resp, int channelId, int streamId, ObservableEmitter<QvDeviceFpsInfo> emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }

        QvDeviceFpsInfo qvDeviceFpsInfo = new QvDeviceFpsInfo();

        List<QvDeviceFpsInfo.Channel> channelList = new ArrayList<>();
        List<DeviceFpsResp.Channel> channels = resp.getBody().getContent().getChannels();

        // A value of -1 for channelId or streamId means "all". With both at -1, every fps value of
        // every channel becomes one entry tagged with its list index and array index, so two
        // channels reporting three fps values each yield six entries, from (0,0) up to (1,2).
        if (channelId == -1 && streamId == -1) {
            for (int i = 0; i < channels.size(); i++) {
                for (int j = 0; j < channels.get(i).getFps().length; j++) {
                    channelList.add(new QvDeviceFpsInfo.Channel(i, j, channels.get(i).getFps()[j]));
                }
            }
        } else if (channelId != -1 && streamId == -1) {
            // Here the loop runs over the fps array of the requested channel and each entry is
            // tagged with channelId and the stream index.
            for (int i = 0; i < channels.get(0).getFps().length; i++) {
                channelList.add(new QvDeviceFpsInfo.Channel(channelId, i, channels.get(0).getFps()[i]));
            }
        } else if (channelId == -1) {
            // Each channel gets exactly one entry tagged with the requested streamId, taking the
            // first fps value that channel reports.
            for (int i = 0; i < channels.size(); i++) {
                channelList.add(new QvDeviceFpsInfo.Channel(i, streamId, channels.get(i).getFps()[0]));
            }
        } else {
            // With both ids given, exactly one entry is produced, tagged with the requested pair.
            channelList.add(new QvDeviceFpsInfo.Channel(channelId, streamId, channels.get(0).getFps()[0]));
        }

        qvDeviceFpsInfo.setChannelList(channelList);
        emitter.onNext(qvDeviceFpsInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvDeviceFpsInfo> fpsSource(int channelId, int streamId, DeviceFpsResp deviceFpsResp) throws Exception {
        return Observable.create(emitter -> emitFps(deviceFpsResp, channelId, streamId, emitter));
    }

    private static ObservableSource<GetVideoConfigFpsRangeResp> requestFpsRangeInfo(QvDevice qvDevice, String resolutionId, DeviceApi deviceApi) throws Exception {
        return deviceApi.getVideoConfigFpsRangeInfo(DeviceRequestHelp.getConfigFpsRangeConfig(qvDevice, resolutionId));
    }

    /**
     * Emits the maximum fps for the given resolution, or -1 when there is no channel block, no
     * entry matches, or the matching entry has no maxFps.
     */
    private static void emitFpsRangeInfo(GetVideoConfigFpsRangeResp resp, String resolutionId, ObservableEmitter<FpsRangeInfo> emitter) throws Exception {
        if (resp.getBody().getError().intValue() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError().intValue());
            return;
        }

        int fps = -1;
        GetVideoConfigFpsRangeResp.ChannelInfo channelInfo = resp.getBody().getContent().getChannel();
        if (channelInfo != null) {
            GetVideoConfigFpsRangeResp.ExpFpslistInfo expFpslistInfo = channelInfo.getExpFpslist();
            List<GetVideoConfigFpsRangeResp.DataInfo> dataInfoList = expFpslistInfo.getDataInfoList();
            if (dataInfoList != null) {
                for (int i = 0; i < dataInfoList.size(); i++) {
                    GetVideoConfigFpsRangeResp.DataInfo dataInfo = dataInfoList.get(i);
                    // Objects.equals also matches when both ids are null. Only the first matching
                    // entry counts because of the break below.
                    if (Objects.equals(dataInfo.getResolutionId(), resolutionId)) {
                        if (dataInfo.getMaxFps() != null) {
                            // maxFps arrives as a string. For entries with ids A and B and maxFps
                            // "25" and "30", asking for B yields 30. A non-numeric value makes
                            // parseInt throw NumberFormatException, and an exception thrown inside
                            // Observable.create reaches subscribers as onError.
                            fps = Integer.parseInt(dataInfo.getMaxFps());
                        }
                        break;
                    }
                }
            }
        }

        emitter.onNext(new FpsRangeInfo(fps));
        emitter.onComplete();
    }

    private static ObservableSource<FpsRangeInfo> fpsRangeInfoSource(String resolutionId, GetVideoConfigFpsRangeResp resp) throws Exception {
        return Observable.create(emitter -> emitFpsRangeInfo(resp, resolutionId, emitter));
    }

    private static ObservableSource<GetHumanDetectionResp> requestHumanDetection(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getHumanDetection(DeviceRequestHelp.getHumanDetection(qvDevice));
    }

    /**
     * A nonzero error is forwarded raw. Otherwise the emitted value is the enabled flag of the
     * humandetection block.
     */
    private static void emitHumanDetection(GetHumanDetectionResp resp, ObservableEmitter<Boolean> emitter) throws Exception {
        int error = resp.getBody().getError();
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        GetHumanDetectionResp.Content content = resp.getBody().getContent();
        if (content == null) return;
        GetHumanDetectionResp.Humandetection humandetection = content.getHumandetection();
        if (humandetection == null) return;
        emitter.onNext(humandetection.isEnabled());
        emitter.onComplete();
    }

    private static ObservableSource<Boolean> humanDetectionSource(GetHumanDetectionResp resp) throws Exception {
        return Observable.create(emitter -> emitHumanDetection(resp, emitter));
    }

    private static ObservableSource<GetHumantraceInfoResp> requestHumanTraceInfo(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getHumanTraceInfo(DeviceRequestHelp.getHumanTraceInfo(qvDevice));
    }

    /**
     * A missing body reports -1 here, not -7 as in the upgrade and user info paths, and device
     * errors are forwarded raw.
     */
    private static void emitHumanTraceInfo(GetHumantraceInfoResp resp, ObservableEmitter<Boolean> emitter) throws Exception {
        GetHumantraceInfoResp.Body body = resp.getBody();
        if (body == null) {
            EmitterUtils.onError(emitter, -1);
            return;
        }
        int error = body.getError();
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        emitter.onNext(body.getContent().isEnabled());
        emitter.onComplete();
    }

    private static ObservableSource<Boolean> humanTraceInfoSource(GetHumantraceInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitHumanTraceInfo(resp, emitter));
    }

    private static ObservableSource<DeviceSoundLightConfigResp> requestIotSoundLightConfig(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getSoundLightInfo(DeviceRequestHelp.getSoundLightConfig(qvDevice, channel));
    }

    /**
     * Maps the sound and light config per channel, keeping each channel's id. Sub-blocks that are
     * absent in the response stay unset on the mapped channel.
     */
    private static void emitIotSoundLightConfig(DeviceSoundLightConfigResp resp, ObservableEmitter<QvDeviceSoundLightControlInfo> emitter) throws Exception {
        if (resp == null || resp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }

        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
            return;
        }
        QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo = new QvDeviceSoundLightControlInfo();
        List<DeviceSoundLightConfigResp.ChannelInfo> channelInfoList = resp.getBody().getContent().getChannel();
        List<QvDeviceSoundLightControlInfo.ChannelInfo> qvChannelList = new ArrayList<>();
        // When the response has no channel list, the result is still emitted, with its channel
        // list never set.
        if (channelInfoList != null) {
            for (int i = 0; i < channelInfoList.size(); i++) {
                DeviceSoundLightConfigResp.ChannelInfo channelInfo = channelInfoList.get(i);
                DeviceSoundLightConfigResp.SoundAndLightOneKeyCtrlInfo soundAndLightOneKeyCtrl = channelInfo.getSoundAndLightOneKeyCtrl();
                QvDeviceSoundLightControlInfo.ChannelInfo qvChannel = new QvDeviceSoundLightControlInfo.ChannelInfo(channelInfo.getId());
                if (soundAndLightOneKeyCtrl != null) {
                    int ctrlState = soundAndLightOneKeyCtrl.getCtrlState();
                    int ctrlPreview = soundAndLightOneKeyCtrl.getCtrlPreview();
                    QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo info = new QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo(ctrlState, ctrlPreview);
                    qvChannel.setSoundAndLightOneKeyCtrl(info);
                }
                DeviceSoundLightConfigResp.WarningLightLinkState warningLightLinkState = channelInfo.getWarningLightLinkState();
                if (warningLightLinkState != null) {
                    int ctrlState = warningLightLinkState.getCtrlState();
                    DeviceSoundLightConfigResp.LightMode lightMode = warningLightLinkState.getLightMode();
                    // A warning light state always carries a LightMode object. When the response
                    // has no lightMode, that object stays at its defaults.
                    QvDeviceSoundLightControlInfo.LightMode qvLightMode = new QvDeviceSoundLightControlInfo.LightMode();
                    if (lightMode != null) {
                        qvLightMode.setSelectMode(lightMode.getSelectMode());
                        qvLightMode.setSupportMode(lightMode.getSupportMode());
                    }
                    QvDeviceSoundLightControlInfo.WarningLightLinkState state = new QvDeviceSoundLightControlInfo.WarningLightLinkState(ctrlState, qvLightMode);
                    qvChannel.setWarningLightLinkState(state);
                }
                DeviceSoundLightConfigResp.AlarmLinkageSiren alarmLinkageSiren = channelInfo.getAlarmLinkageSiren();
                if (alarmLinkageSiren != null) {
                    int ctrlState = alarmLinkageSiren.getCtrlState();
                    QvDeviceSoundLightControlInfo.AlarmLinkageSiren qvIotAlarmLinkageSiren = new QvDeviceSoundLightControlInfo.AlarmLinkageSiren(ctrlState);
                    qvChannel.setAlarmLinkageSiren(qvIotAlarmLinkageSiren);
                }
                // Every response channel yields one mapped channel, even when all three sub-blocks
                // are absent.
                qvChannelList.add(qvChannel);
            }
            qvDeviceSoundLightControlInfo.setChannelList(qvChannelList);
        }
        emitter.onNext(qvDeviceSoundLightControlInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvDeviceSoundLightControlInfo> iotSoundLightConfigSource(DeviceSoundLightConfigResp resp) throws Exception {
        return Observable.create(emitter -> emitIotSoundLightConfig(resp, emitter));
    }

    private static ObservableSource<ComRes> requestIpAddDeviceOnLineState(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getIpAddDeviceOnLineState(DeviceRequestHelp.getIpAddDeviceOnLineState(qvDevice));
    }

    /**
     * This source never signals an error for response content. It emits -1 when the response or
     * its body is null, and -10007 when the body error is -3 or -4. Every other error code,
     * nonzero ones included, becomes 0.
     */
    private static void emitIpAddDeviceOnLineState(ComRes resp, ObservableEmitter<Integer> emitter) throws Exception {
        try {
            int onLineStateCode = -1;
            if (null != resp && null != resp.getBody()) {
                int error = resp.getBody().getError();
                if (error == -3 || error == -4) {
                    onLineStateCode = -10007;
                } else {
                    onLineStateCode = 0;
                }
            }
            emitter.onNext(onLineStateCode);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource<Integer> ipAddDeviceOnLineStateSource(ComRes resp) throws Exception {
        return Observable.create(emitter -> emitIpAddDeviceOnLineState(resp, emitter));
    }

    private static ObservableSource<GetIpDeviceHeaderResp> requestIpDeviceHeader(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getIpDeviceHeader(DeviceRequestHelp.getIpDeviceHeader(qvDevice));
    }

    //////////////////////////////////// Http ////////////////////////////////////
    // 获取IP通道Header信息
    private static ObservableSource createIpDeviceHeaderSource(GetIpDeviceHeaderResp response) throws Exception {
        return Observable.create(emitter -> {
            try {
                // A missing response or body is reported as error -7. A non-zero body error is
                // mapped through convertCgiError before it reaches the subscriber.
                if (response == null || response.getBody() == null) {
                    EmitterUtils.onError(emitter, -7);
                    return;
                }
                if (response.getBody().getError() != 0) {
                    EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                    return;
                }
                // The whole response is emitted so callers can read the header fields themselves.
                emitter.onNext(response);
                emitter.onComplete();
            } catch (Exception e) {
                // Exceptions thrown while reading the response are sent to the subscriber as
                // onError.
                EmitterUtils.onError(emitter, e);
            }
        });
    }


    private static ObservableSource<GetIpcNewAlarmOutResp> requestIpcNewAlarmOutConfig(QvDevice device, int channelID,
                                                                DeviceApi api) throws Exception {
        // The request is built per channel. The response is parsed by
        // createIpcNewAlarmOutInfoSource.
        return api.getIpcNewAlarmOutConfig(DeviceRequestHelp.getIpcNewAlarmOutConfig(device, channelID));
    }

    private static ObservableSource createIpcNewAlarmOutInfoSource(String requestType,
                                                                   GetIpcNewAlarmOutResp response)
            throws Exception {
        // This source always emits a NewAlarmOutInfo, even when the response or its channel list
        // is missing. In that case channelList is simply left unassigned.
        return Observable.create(emitter -> {
            try {
                NewAlarmOutInfo info = new NewAlarmOutInfo();
                // channelName holds the caller's requestType, not a name read from the device.
                info.channelName = requestType;
                if (response != null && response.body != null && response.body.content != null
                        && response.body.content.channelList != null) {
                    info.channelList = new ArrayList<>();
                    for (int i = 0; i < response.body.content.channelList.size(); i++) {
                        NewAlarmOutInfo.Channel channel = new NewAlarmOutInfo.Channel();
                        GetIpcNewAlarmOutResp.Channel channelX = response.body.content.channelList.get(i);
                        channel.id = channelX.id;
                        channel.index = channelX.index;
                        channel.port = channelX.port;
                        // This path parses an IPC's own response, so the channel is flagged as not
                        // controlled through an XVR. The XVR path sets true.
                        channel.isXVRControlIPC = false;
                        channel.alarmout = new NewAlarmOutInfo.Alarmout();
                        // alarmout is not null-checked. A channel without it throws, and the catch
                        // turns that into onError for the whole list.
                        channel.alarmout.name = channelX.alarmout.name;
                        channel.alarmout.status = channelX.alarmout.status;
                        channel.alarmout.delay = new NewAlarmOutInfo.Delay();
                        // The IPC response carries the delay range in delaySupport. The XVR
                        // response nests it as delay.range.
                        channel.alarmout.delay.range = channelX.alarmout.delaySupport;
                        channel.alarmout.delay.value = channelX.alarmout.delay;
                        info.channelList.add(channel);
                    }
                }
                emitter.onNext(info);
                emitter.onComplete();
            } catch (Exception e) {
                EmitterUtils.onError(emitter, e);
            }
        });
    }

    // 请求设备是否支持告警语音
    private static ObservableSource<DeviceIsSupportAlarmVoiceResp> requestIsSupportAlarmVoiceInfo(QvDevice device, int channelID,
                                                                   DeviceApi api) throws Exception {
        return api.getIsSupportAlarmVoiceInfo(DeviceRequestHelp.getIsSupportAlarmVoiceInfo(device, channelID));
    }

    // 处理设备是否支持告警语音响应
    private static ObservableSource createIsSupportAlarmVoiceSource(
            DeviceIsSupportAlarmVoiceResp response) throws Exception {
        return Observable.create(emitter -> {
            DeviceIsSupportAlarmVoiceResp.Ability abilityBean;
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            } else {
                abilityBean = new DeviceIsSupportAlarmVoiceResp.Ability();
            }
            if (response.getBody().getContent() != null) {
                emitter.onNext(response.getBody().getContent().getChannel().getAbility());
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, -7);
            }
        });
    }

    /**
     * 请求设备是否支持Fill_Light_Mode
     */
    private static ObservableSource<DeviceIsSupportFillLightModeResp> requestIsSupportFillLightModeInfo(QvDevice device, int channelID,
                                                                      DeviceApi api) throws Exception {
        return api.getIsSupportFillLightModeInfo(DeviceRequestHelp.getIsSupportFillLightModeInfo(device, channelID));
    }

    /**
     * 处理设备支持是否支持灯光模式响应
     */
    private static ObservableSource createIsSupportFillLightModeSource(
            DeviceIsSupportFillLightModeResp response) throws Exception {
        return Observable.create(emitter -> {
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            }
            if (response.getBody().getContent() != null) {
                // Only the first channel is emitted. An empty list makes get(0) throw, and
                // Observable.create delivers that as onError.
                emitter.onNext(response.getBody().getContent().getChannel().get(0));
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, -7);
            }
        });
    }

    /**
     * 请求设备是否支持智能光源
     */
    private static ObservableSource<GetIsSupportSmartLightResp> requestIsSupportSmartLight(QvDevice device, int channelID,
                                                               DeviceApi api) throws Exception {
        return api.getIsSupportSmartLight(DeviceRequestHelp.getIsSupportSmartLight(device, channelID));
    }

    /**
     * 处理设备是否支持智能光源响应
     */
    private static ObservableSource createIsSupportSmartLightSource(GetIsSupportSmartLightResp response) throws Exception {
        return Observable.create(emitter -> {
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            }
            // On success the whole response is emitted, not just its content.
            emitter.onNext(response);
            emitter.onComplete();
        });
    }

    // 请求移动侦测状态
    private static ObservableSource<GetMotionDetectionResp> requestMotionDetectionState(QvDevice device,
                                                                DeviceApi api) throws Exception {
        return api.getMotionDetectionState(DeviceRequestHelp.getMotionDetection(device));
    }

    private static ObservableSource createMotionDetectionStateSource(GetMotionDetectionResp response) throws Exception{
        return Observable.create(emitter -> {
            // This handler neither null-checks the response nor converts the error code. A missing
            // body throws, and Observable.create reports it as onError.
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, response.getBody().getError());
                return;
            }
            GetMotionDetectionResp.Channel channel = response.getBody().getContent().getChannel();
            QvDeviceMotionDetectionInfo info = new QvDeviceMotionDetectionInfo();
            // Only the exact string "true" counts as enabled, so "True" or "1" read as disabled. A
            // null value throws and ends as onError.
            info.setEnabled(channel.getMotionDetection().getEnabled().equals("true"));
            info.setId(channel.getId());
            info.setSensitivity(channel.getMotionDetection().getSensitivity());
            info.setRange(channel.getMotionDetection().getRange());
            emitter.onNext(info);
            emitter.onComplete();
        });
    }

    private static ObservableSource<ComRes> requestSetMotionDetectionState(QvDevice device, int channelId, boolean bEnable,
                                                                   DeviceApi api) throws Exception {
        return api.setMotionDetectionState(DeviceRequestHelp.setMotionDetection(device, channelId, bEnable));
    }

    // 请求移动侦测使能
    private static ObservableSource<GetMoveDetectionInfoResp> requestMoveDetectionInfo(QvDevice device,
                                                             DeviceApi api) throws Exception {
        return api.getMoveDetectionInfo(DeviceRequestHelp.getMoveDetectionInfo(device));
    }

    private static ObservableSource createMoveDetectionInfoSource(GetMoveDetectionInfoResp response) throws Exception {
        GetMoveDetectionInfoResp.Body body = response.getBody();
        boolean enable = false;
        if (body.getError() == 0) {
            enable = body.getContent().isEnabled();
        }
        boolean finalEnable = enable;
        return Observable.create(emitter -> {
            emitter.onNext(finalEnable);
            emitter.onComplete();
        });
    }

    // 请求当前系统时区、夏令时和NTP对时间状态
    private static ObservableSource<DeviceNetworkNtpResp> requestNetWorkNtpInfo(QvDevice device, int channel,
                                                        DeviceApi api) throws Exception {
        return api.getNetWorkNtpInfo(DeviceRequestHelp.getNetWorkNtpInfo(device, channel));
    }

    private ObservableSource<DeviceNetworkNtpResp.Ntp> createNetWorkNtpInfoSource(QvDevice device,
                                                        DeviceNetworkNtpResp response) throws Exception {
        return Observable.create(emitter -> {
            // Parsing and the emit/complete calls are left to dealGetNetWorkNtpInfoResp, which
            // also receives the device.
            dealGetNetWorkNtpInfoResp(emitter, response, device);
        });
    }

    // 请求设备告警输出，针对XVR
    private static ObservableSource<GetNewAlarmOutResp> requestNewAlarmOutConfig(QvDevice device,
                                                             int channelID, DeviceApi api) throws Exception {
        // This is the XVR variant. Its response is parsed by createNewAlarmOutInfoSource, which
        // marks the channel as XVR-controlled.
        return api.getNewAlarmOutConfig(DeviceRequestHelp.getNewAlarmOutConfig(device, channelID));
    }

    // 处理告警输出响应，针对XVR
    private static ObservableSource createNewAlarmOutInfoSource(GetNewAlarmOutResp response)
            throws Exception {
        return Observable.create(emitter -> {
            try {
                NewAlarmOutInfo info = new NewAlarmOutInfo();
                // Local outputs and the linked IPC channel are optional independently. Each list
                // is assigned only when its part is present.
                if (response != null && response.body != null && response.body.content != null) {
                    if (response.body.content.localAlarmout != null) {
                        info.localChannelList = new ArrayList<>();
                        for (int i = 0; i < response.body.content.localAlarmout.size(); i++) {
                            NewAlarmOutInfo.LocalChannel channel
                                    = new NewAlarmOutInfo.LocalChannel();
                            GetNewAlarmOutResp.LocalAlarmOut channelX
                                    = response.body.content.localAlarmout.get(i);
                            channel.id = channelX.id;
                            channel.type = channelX.type;
                            channel.name = channelX.name;
                            channel.status = channelX.status;
                            channel.delay = new NewAlarmOutInfo.Delay();
                            // Local outputs keep their range under delay.delaySupport, unlike the
                            // linked channel.
                            channel.delay.range = channelX.delay.delaySupport;
                            channel.delay.value = channelX.delay.value;
                            info.localChannelList.add(channel);
                        }
                    }
                    // The XVR response carries a single linked channel, so channelList always gets
                    // exactly one entry here.
                    if (response.body.content.channel != null) {
                        info.channelList = new ArrayList<>();
                        GetNewAlarmOutResp.Channel channelX = response.body.content.channel;
                        NewAlarmOutInfo.Channel channel = new NewAlarmOutInfo.Channel();
                        channel.id = channelX.id;
                        channel.index = channelX.index;
                        channel.port = channelX.port;
                        channel.isXVRControlIPC = true;
                        channel.alarmout = new NewAlarmOutInfo.Alarmout();
                        channel.alarmout.name = channelX.alarmout.name;
                        channel.alarmout.status = channelX.alarmout.status;
                        channel.alarmout.delay = new NewAlarmOutInfo.Delay();
                        channel.alarmout.delay.range = channelX.alarmout.delay.range;
                        channel.alarmout.delay.value = channelX.alarmout.delay.value;
                        info.channelList.add(channel);
                    }
                }
                emitter.onNext(info);
                emitter.onComplete();
            } catch (Exception e) {
                EmitterUtils.onError(emitter, e);
            }
        });
    }


    // 请求设备音频能力
    private static ObservableSource<SystemNewAbilityInfoResp> requestNewSystemAbilityInfo(QvDevice device,
                                                                DeviceApi api) throws Exception {
        return api.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(device));
    }

    // 处理设备音频能力响应
    private ObservableSource<QvDeviceAbilityInfo> createNewSystemAbilityInfoSource(QvDevice device,
                                                              SystemNewAbilityInfoResp response) throws Exception {
        return Observable.create(emitter -> {
            dealGetNewSystemAbilityInfoResp(emitter, response, device);
        });
    }

    // 请求设备音频能力通过通道
    private static ObservableSource<SystemNewAbilityInfoResp> requestNewSystemAbilityInfoByChannel(QvDevice device,
                                                                         int channelID, DeviceApi api) throws Exception {
        // This is the same endpoint as requestNewSystemAbilityInfo, but the request is built for
        // one channel.
        return api.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(device, channelID));
    }

    // 处理设备音频能力响应通过通道
    private ObservableSource<QvDeviceAbilityInfo> createNewSystemAbilityInfoByChannelSource(QvDevice device,
                                                                       SystemNewAbilityInfoResp response) throws Exception {
        return Observable.create(emitter -> {
            // This handler is identical to the non-channel one. Parsing and emitting are left to
            // dealGetNetWorkNtpInfoResp's sibling, dealGetNewSystemAbilityInfoResp.
            dealGetNewSystemAbilityInfoResp(emitter, response, device);
        });
    }

    // NVR请求设备是否支持Fill_Light_Mode
    private static ObservableSource<DeviceIsSupportFillLightModeResp> requestNvrIsSupportFillLightModeInfo(QvDevice device,
                                                                         int chnNo, DeviceApi api) throws Exception {
        // The request is built from an NVR channel number instead of a channel ID. It shares the
        // fill light endpoint with requestIsSupportFillLightModeInfo.
        return api.getIsSupportFillLightModeInfo(DeviceRequestHelp.getNvrIsSupportFillLightModeInfo(device, chnNo));
    }

    // NVR处理设备支持是否支持灯光模式响应
    private static ObservableSource createNvrIsSupportFillLightModeSource(
            DeviceIsSupportFillLightModeResp response) throws Exception {
        return Observable.create(emitter -> {
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            }
            if (response.getBody().getContent() != null) {
                // Unlike the non-NVR handler, this emits the whole content rather than its first
                // channel, so subscribers of the two get different types.
                emitter.onNext(response.getBody().getContent());
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, -7);
            }
        });
    }

    /**
     * 请求设备所有预置位及守望位信息
     */
    private static ObservableSource<GetPTZPresetResp> requestPTZPresetAllInfo(QvDevice device,
                                                            DeviceApi api) throws Exception {
        return api.getPTZPreset(DeviceRequestHelp.getPTZPreset(device));

    }

    /**
     * 请求设备所有预置位
     */
    private static ObservableSource<GetPTZPresetResp> requestPTZPreset(QvDevice device, DeviceApi api) throws Exception {
        return api.getPTZPreset(DeviceRequestHelp.getPTZPreset(device));
    }

    /**
     * Errors here pass the raw device code, not a converted CGI error. On success the emitted
     * preset list is never null and is empty when content or the preset list is missing. The guard
     * position is set only when content exists.
     */
    private static ObservableSource createPTZPresetAllInfoSource(GetPTZPresetResp response) throws Exception {
        return Observable.create(emitter -> {
            int error = response.getBody().getError();
            List<QvPTZPresetInfo> presetInfoList = new ArrayList<>();
            GetPTZPresetResp.Content content;
            if (error == 0) {
                GetPTZPresetAllInfo getPTZPresetAllInfo = new GetPTZPresetAllInfo();
                content = response.getBody().getContent();
                if (content != null) {
                    GetPTZPresetResp.Presetlist presetlist = content.getPresetList();
                    if (presetlist != null) {
                        List<GetPTZPresetResp.Preset> presetsList = presetlist.getPresetsList();
                        QvPTZPresetInfo presetInfo;
                        for (int i = 0; i < presetsList.size(); i++) {
                            presetInfo = new QvPTZPresetInfo();
                            presetInfo.setId(presetsList.get(i).getPresetId());
                            presetInfo.setName(presetsList.get(i).getPresetName());
                            presetInfoList.add(presetInfo);
                        }
                    }
                    getPTZPresetAllInfo.setGuardpositionid(content.getGuardpositionid());
                }
                getPTZPresetAllInfo.setPresetList(presetInfoList);
                emitter.onNext(getPTZPresetAllInfo);
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, error);
            }
        });
    }

    private static ObservableSource createPTZPresetSource(GetPTZPresetResp response) throws Exception {
        return Observable.create(emitter -> {
            int error = response.getBody().getError();
            List<GetPTZPresetResp.Preset> presetsList = new ArrayList<>();
            GetPTZPresetResp.Content content;
            if (error == 0) {
                content = response.getBody().getContent();
                if (content != null) {
                    GetPTZPresetResp.Presetlist presetlist = content.getPresetList();
                    if (presetlist != null) {
                        // The presets are copied into a fresh list, so the emitted list is not the
                        // one held by the response. A null preset list from the device throws and
                        // ends as onError.
                        presetsList.addAll(presetlist.getPresetsList());
                    }
                }
                emitter.onNext(presetsList);
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, error);
            }
        });
    }

    //云台控制的状态
    private static ObservableSource<PanTiltControlStateResp> requestPTZState(QvDevice device,
                                                    DeviceApi api) throws Exception {
        return api.getPTZState(DeviceRequestHelp.getPTZ(device));

    }

    private static ObservableSource createPTZStateSource(PanTiltControlStateResp response) throws Exception {
        return Observable.create(emitter -> {
            // The raw device error code is passed on unconverted, as in the motion detection
            // handler.
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, response.getBody().getError());
                return;
            }
            QvDevicePanTiltControlState state = new QvDevicePanTiltControlState();
            PanTiltControlStateResp.Position position = response.getBody().getContent().getPosition();
            state.setPositionX(position.getPositionX().getValue());
            state.setPositionY(position.getPositionY().getValue());
            // 范围格式为 "min,max"
            String[] positionX = position.getPositionX().getRange().split(",");
            state.setMinX(Integer.parseInt(positionX[0]));
            state.setMaxX(Integer.parseInt(positionX[1]));

            String[] positionY = position.getPositionY().getRange().split(",");
            state.setMinY(Integer.parseInt(positionY[0]));
            state.setMaxY(Integer.parseInt(positionY[1]));
            // Step is optional in the response. When it is absent the state keeps whatever default
            // it was constructed with.
            if (position.getStep() != null) {
                state.setStep(position.getStep());
            }
            emitter.onNext(state);
            emitter.onComplete();
        });
    }

    private static ObservableSource<ComRes> requestPlayAlarmAudio(QvDevice device, int channel, DeviceApi api) throws Exception{
        return api.getPlayAlarmAudio(DeviceRequestHelp.getPlayAlarmAudio(device, channel));
    }

    private static ObservableSource createPlayAlarmAudioSource(ComRes response) throws Exception {
        // Validation lives in handlePlayAlarmAudioResp so it can be used outside this Observable.
        return Observable.create(emitter -> handlePlayAlarmAudioResp(response, emitter));
    }

    /**
     * This applies the same checks as the other handlers: -7 for a missing response or body, and a
     * converted CGI error for a non-zero code. Only a success emits the response itself.
     */
    private static void handlePlayAlarmAudioResp(ComRes response, ObservableEmitter emitter) throws Exception {
        try {
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            }
            emitter.onNext(response);
            emitter.onComplete();
        } catch (Exception exception) {
            EmitterUtils.onError(emitter, exception);
        }
    }

    //////////////////////////////////// Http ////////////////////////////////////

	/**
	 * Requests base disk info for the whole device. The index variant below maps its response the
	 * same way.
	 */
	private static ObservableSource<GetDeviceStorageResp> storageInfoSource(QvDevice device, DeviceApi api) throws Exception{
		return api.getStorageInfo(DeviceRequestHelp.initSimpleEnvelope(device, "get.hdd.base"));
	}

	/**
	 * A null response or body gives -7. A non-zero device error is turned into an app code with
	 * convertCgiError.
	 */
	private static void storageInfoEmit(GetDeviceStorageResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody() != null){
			if (res.getBody().getError() == 0){
				GetDeviceStorageResp.Base base = res.getBody().getContent().getHdd().getBase();
				QvDeviceStorageInfo info = new QvDeviceStorageInfo();
				List<QvDeviceStorageInfo.Hdd> hddList = new ArrayList<>(base.getDataList().size());
				info.setHddList(hddList);
				info.setTotalSum(getLongValue(base.getTotalSum()));
				info.setFreeSum(getLongValue(base.getFreeSum()));
				for (GetDeviceStorageResp.Data data : base.getDataList()){
					QvDeviceStorageInfo.Hdd hdd = new QvDeviceStorageInfo.Hdd();
					// Only disks reported as present get name, attributes, type, sizes and group.
					// An absent disk keeps only its id and status.
					hdd.setExist(isCgiTrue(data.getExist()));
					hdd.setDiskId(data.getDiskId());
					hdd.setStatus(data.getStatus());
					if (hdd.isExist()){
						hdd.setName(data.getName());
						hdd.setAttributes(data.getAttr());
						hdd.setType(data.getType());
						hdd.setTotal(getLongValue(data.getTotal()));
						hdd.setFree(getLongValue(data.getFree()));
						hdd.setGroupId(data.getGroupId());
					}
					hddList.add(hdd);
				}
				emitter.onNext(info);
				emitter.onComplete();
			}else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource storageInfoResultSource(GetDeviceStorageResp res) throws Exception{
		return Observable.create(emitter -> storageInfoEmit(res, emitter));
	}

	/**
	 * Same request as storageInfoSource, but with index also passed to the envelope.
	 */
	private static ObservableSource<GetDeviceStorageResp> storageInfoIndexSource(QvDevice device, int index, DeviceApi api) throws Exception{
		return api.getStorageInfo(DeviceRequestHelp.initSimpleEnvelope(device, "get.hdd.base", index));
	}

	private static void storageInfoIndexEmit(GetDeviceStorageResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody() != null){
			if (res.getBody().getError() == 0){
				GetDeviceStorageResp.Base base = res.getBody().getContent().getHdd().getBase();
				QvDeviceStorageInfo info = new QvDeviceStorageInfo();
				List<QvDeviceStorageInfo.Hdd> hddList = new ArrayList<>(base.getDataList().size());
				info.setHddList(hddList);
				info.setTotalSum(getLongValue(base.getTotalSum()));
				info.setFreeSum(getLongValue(base.getFreeSum()));
				for (GetDeviceStorageResp.Data data : base.getDataList()){
					QvDeviceStorageInfo.Hdd hdd = new QvDeviceStorageInfo.Hdd();
					hdd.setExist(isCgiTrue(data.getExist()));
					hdd.setDiskId(data.getDiskId());
					hdd.setStatus(data.getStatus());
					if (hdd.isExist()){
						hdd.setName(data.getName());
						hdd.setAttributes(data.getAttr());
						hdd.setType(data.getType());
						hdd.setTotal(getLongValue(data.getTotal()));
						hdd.setFree(getLongValue(data.getFree()));
						hdd.setGroupId(data.getGroupId());
					}
					hddList.add(hdd);
				}
				emitter.onNext(info);
				emitter.onComplete();
			}else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource storageInfoIndexResultSource(GetDeviceStorageResp res) throws Exception{
		return Observable.create(emitter -> storageInfoIndexEmit(res, emitter));
	}

	private static ObservableSource<DeviceSoundLightConfigResp> soundLightConfigSource(QvDevice device, int channelNo, DeviceApi api) throws Exception{
		return api.getSoundLightInfo(DeviceRequestHelp.getSoundLightConfig(device, channelNo));
	}

	/**
	 * Channels without sound/light control data are skipped. If none have it, the emitted config
	 * never has a channel list set.
	 */
	private static void soundLightConfigEmit(DeviceSoundLightConfigResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody()!= null){
			if (res.getBody().getError() == 0){
				QvDeviceSoundLightControlInfo config = new QvDeviceSoundLightControlInfo();
				List<DeviceSoundLightConfigResp.ChannelInfo> inChannelInfo = res.getBody().getContent().getChannel();
				List<QvDeviceSoundLightControlInfo.ChannelInfo> outChannelInfo = new ArrayList<>();
				if (inChannelInfo != null){
					for (int i = 0; i < inChannelInfo.size(); i++){
						DeviceSoundLightConfigResp.ChannelInfo inChannel = inChannelInfo.get(i);
						DeviceSoundLightConfigResp.SoundAndLightOneKeyCtrlInfo inSoundLight = inChannel.getSoundAndLightOneKeyCtrl();
						if (inSoundLight != null){
							int controlState = inSoundLight.getCtrlState();
							int preview = inSoundLight.getCtrlPreview();
							QvDeviceSoundLightControlInfo.ChannelInfo outChannel = new QvDeviceSoundLightControlInfo.ChannelInfo(inChannel.getId(),
									new QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo(controlState, preview));
							outChannelInfo.add(outChannel);
							// The same list object is set each time, so setting it again just
							// keeps it pointing at the growing list.
							config.setChannelList(outChannelInfo);
						}
					}
				}
				emitter.onNext(config);
				emitter.onComplete();
			} else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource soundLightConfigResultSource(DeviceSoundLightConfigResp res) throws Exception{
		return Observable.create(emitter -> soundLightConfigEmit(res, emitter));
	}

	private static ObservableSource<DeviceSoundLightConfigResp> soundLightConfigIndexSource(QvDevice device, int channelNo, int index, DeviceApi api) throws Exception{
		return api.getSoundLightInfo(DeviceRequestHelp.getSoundLightConfig(device, channelNo, index));
	}

	/**
	 * Same mapping as soundLightConfigEmit, for the request built with an index.
	 */
	private static void soundLightConfigIndexEmit(DeviceSoundLightConfigResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody()!= null){
			if (res.getBody().getError() == 0){
				QvDeviceSoundLightControlInfo config = new QvDeviceSoundLightControlInfo();
				List<DeviceSoundLightConfigResp.ChannelInfo> inChannelInfo = res.getBody().getContent().getChannel();
				List<QvDeviceSoundLightControlInfo.ChannelInfo> outChannelInfo = new ArrayList<>();
				if (inChannelInfo != null){
					for (int i = 0; i < inChannelInfo.size(); i++){
						DeviceSoundLightConfigResp.ChannelInfo inChannel = inChannelInfo.get(i);
						DeviceSoundLightConfigResp.SoundAndLightOneKeyCtrlInfo inSoundLight = inChannel.getSoundAndLightOneKeyCtrl();
						if (inSoundLight != null){
							int controlState = inSoundLight.getCtrlState();
							int preview = inSoundLight.getCtrlPreview();
							QvDeviceSoundLightControlInfo.ChannelInfo outChannel = new QvDeviceSoundLightControlInfo.ChannelInfo(inChannel.getId(),
									new QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo(controlState, preview));
							outChannelInfo.add(outChannel);
							config.setChannelList(outChannelInfo);
						}
					}
				}

				emitter.onNext(config);
				emitter.onComplete();
			} else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource soundLightConfigIndexResultSource(DeviceSoundLightConfigResp res) throws Exception{
		return Observable.create(emitter -> soundLightConfigIndexEmit(res, emitter));
	}

	/**
	 * Unlike systemAudioAbilityEmit, this checks for a null response or body (-7) and converts the
	 * device error with convertCgiError.
	 */
	private static void systemAudioAbilityChannelEmit(DeviceSystemAudioResp res, ObservableEmitter emitter) throws Exception{
		if (res != null && res.getBody()!= null){
			if (res.getBody().getError().intValue() == 0){
				// Emits only the audioset value from the msk0 ability option.
				int audioSet = res.getBody().getContent().getSys().getAbility().getOption().getMsk0().getAudioset();
				emitter.onNext(audioSet);
				emitter.onComplete();
			} else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError().intValue()));
			}
		}else{
			EmitterUtils.onError(emitter, -7);
		}
	}

	private static ObservableSource systemAudioAbilityChannelResultSource(DeviceSystemAudioResp res) throws Exception{
		return Observable.create(emitter -> systemAudioAbilityChannelEmit(res, emitter));
	}

	/**
	 * Device errors are passed on raw here, without convertCgiError.
	 */
	private static void systemAudioAbilityEmit(DeviceSystemAudioResp res, ObservableEmitter emitter) throws Exception{
		if (res.getBody().getError().intValue() == 0){
			int audioSet = res.getBody().getContent().getSys().getAbility().getOption().getMsk0().getAudioset();
			emitter.onNext(audioSet);
			emitter.onComplete();
		}else{
			EmitterUtils.onError(emitter, res.getBody().getError().intValue());
		}
	}

	private static ObservableSource systemAudioAbilityResultSource(DeviceSystemAudioResp res) throws Exception{
		return Observable.create(emitter -> systemAudioAbilityEmit(res, emitter));
	}

	private static ObservableSource<ComRes> summerTimeStateSource(QvDevice device, int state, DeviceApi api) throws Exception{
		return api.setSummerTimeState(DeviceRequestHelp.setSummerTime(device, state));
	}

	private static ObservableSource<GetSmartLightInfoResp> smartLightInfoSource(QvDevice device, int channelId, DeviceApi api) throws Exception{
		return api.getSmartLightInfo(DeviceRequestHelp.getSmartLightInfo(device, channelId));
	}

	/**
	 * Device errors are passed on raw. Each light entry is copied as name, state and num.
	 */
	private static void smartLightInfoEmit(GetSmartLightInfoResp res, ObservableEmitter emitter) throws Exception{
		GetSmartLightInfoResp.Body body = res.getBody();
		if (body.getError() == 0){
			GetSmartLightInfoResp.Content content = body.getContent();
			List<QvDeviceSmartLightInfo.LightInfo> list = new ArrayList<>(content.getRoom());
			for (GetSmartLightInfoResp.LightInfo light: content.getList()){
				list.add(new QvDeviceSmartLightInfo.LightInfo(light.getName(), light.getState(), light.getNum()));
			}

			emitter.onNext(
					new QvDeviceSmartLightInfo(content.getRoom(), content.getLightNum(), list)
			);
			emitter.onComplete();
		}else{
			EmitterUtils.onError(emitter, body.getError());
		}
	}

	private static ObservableSource smartLightInfoResultSource(GetSmartLightInfoResp res) throws Exception{
		return Observable.create(emitter -> smartLightInfoEmit(res, emitter));
	}

	private static ObservableSource<GetAlarmInputResp> shareNvrAlarmInputSource(QvDevice device, int channel, int num, boolean isLocal, DeviceApi api) throws Exception{
		return api.getAlarmInputInfo(DeviceRequestHelp.getShareNvrAlarmInputInfo("get.alarm.alarmin",
				device, channel, num, isLocal));
	}

	/**
	 * A channel without alarm-in data is still listed, with only its id set. Device errors are
	 * passed on raw.
	 */
	private static void shareNvrAlarmInputEmit(GetAlarmInputResp res, ObservableEmitter emitter) throws Exception{
		if (res.getBody().getError().intValue() == 0){
			GetAlarmInputResp.Content content = res.getBody().getContent();
			List<QvAlarmInputInfo> infoList = new ArrayList<>(content.getChannel().size());
			QvAlarmInputInfo alarmInputInfo;

			for (int i = 0; i < content.getChannel().size(); i++){
				alarmInputInfo = new QvAlarmInputInfo();
				GetAlarmInputResp.Channel channel = content.getChannel().get(i);
				alarmInputInfo.setId(channel.getId());
				if (channel.getAlarmin() != null) {
					alarmInputInfo.setAlarmin(new QvAlarmInputInfo.Alarmin(
							channel.getAlarmin().getEnabled(),
							channel.getAlarmin().getType(),
							channel.getAlarmin().getName()
					));
				}
				infoList.add(alarmInputInfo);
			}
			emitter.onNext(infoList);
			emitter.onComplete();
		}else{
			EmitterUtils.onError(emitter, res.getBody().getError().intValue());
		}
	}

	private static ObservableSource shareNvrAlarmInputResultSource(GetAlarmInputResp res) throws Exception{
		return Observable.create(emitter -> shareNvrAlarmInputEmit(res, emitter));
	}

	private static ObservableSource<SystemAbilityInfoResp> systemAbilityInfoSource(QvDevice device, DeviceApi api) throws Exception{
		return api.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(device));
	}

	/**
	 * All the mapping is done in dealGetSystemAbilityInfoResp in the base class.
	 */
	private void systemAbilityInfoEmit(SystemAbilityInfoResp res, ObservableEmitter emitter) throws Exception{
		dealGetSystemAbilityInfoResp(emitter, res);
	}

	private ObservableSource systemAbilityInfoResultSource(SystemAbilityInfoResp res) throws Exception{
		return Observable.create(emitter -> systemAbilityInfoEmit(res, emitter));
	}

	private static ObservableSource<ScreenFlipStateGetRes> screenFlipStateSource(QvDevice device, DeviceApi api) throws Exception{
		return api.getScreenFlipState(DeviceRequestHelp.getScreenFlipState(device));
	}

	private void screenFlipStateEmit(ScreenFlipStateGetRes res, ObservableEmitter emitter) throws Exception{
		// Mirror state comes from getScreenFlipState. The angle is set only when a non-empty
		// rotate value is present.
		if (res.getBody().getError() == 0){
			QvDeviceScreenFlipState state = new QvDeviceScreenFlipState();
			state.setState(getScreenFlipState(res.getBody().getContent().getMirror().getValue()));
			if (res.getBody().getContent().getRotate() != null){
				String rotateValue = res.getBody().getContent().getRotate().getValue();
				if (!TextUtils.isEmpty(rotateValue)){
					// r90, r180 and r270 map to their degrees. Any other non-empty value gives 0.
					switch (rotateValue){
						case "r90":
							state.setAngle(90);
							break;
						case "r180":
							state.setAngle(180);
							break;
						case "r270":
							state.setAngle(270);
							break;
						default:
							state.setAngle(0);
							break;
					}
				}
			}

			emitter.onNext(state);
			emitter.onComplete();
		}else{
			EmitterUtils.onError(emitter, res.getBody().getError());
		}
	}

	private ObservableSource screenFlipStateResultSource(ScreenFlipStateGetRes res) throws Exception{
		return Observable.create(emitter -> screenFlipStateEmit(res, emitter));
	}

	/**
	 * The request is made lazily, once per subscription, inside recordAlarmMessageEmit.
	 */
	private static ObservableSource recordAlarmMessageSource(QvDevice device, QvSearchParam searchParam, DeviceApi api) throws Exception{
		return Observable.create(emitter -> recordAlarmMessageEmit(api, device, searchParam, emitter));
	}

	/**
	 * This runs synchronously on the subscriber's thread through execute(). Any exception,
	 * including one from a null response body, is reported as an error.
	 */
	private static void recordAlarmMessageEmit(DeviceApi api, QvDevice device, QvSearchParam searchParam, ObservableEmitter emitter) throws Exception{
		try {
			ResponseBody responseBody = api.getRecordAlarmInfo(DeviceRequestHelp.getRecordAlarm(device, searchParam))
					.execute().body(); //同步直连

			QvSearchMedia searchMedia = new QvSearchMedia();
			// The stream type is defaulted on storedParam, not on searchParam, so the caller's param
			// keeps -1. A stored -1 becomes 1.
			QvSearchParam storedParam = searchParam.newInstance(); //本地需要存放的参数
			if (storedParam.streamType == -1) {
				storedParam.setStreamType(1);
			}
			searchMedia.setFileList(new ArrayList<>());
			searchMedia.setSearchParam(storedParam);

			QvResult<Integer> res = QvDeviceXmlParsing.readRecordList(device, searchMedia, responseBody.byteStream());
			if(res.retSuccess()){
				searchMedia.setCount(searchMedia.getFileList().size());
				emitter.onNext(searchMedia);
				emitter.onComplete();
			}else{
				// Parse code 101 becomes -10036 and -15 becomes -10030. Any other code is passed
				// through unchanged.
				if (res.getCode() == 101){
					EmitterUtils.onError(emitter, -10036);
				}else if(res.getCode() == -15){
					EmitterUtils.onError(emitter, -10030);
				}else{
					EmitterUtils.onError(emitter, res.getCode());
				}
			}
		} catch (Exception e) {
			EmitterUtils.onError(emitter, e);
		}
	}

	private static ObservableSource<RecordSessionRes> recordSessionSource(QvDevice device, QvSearchParam searchParam, DeviceApi api) throws Exception{
		return api.getRecordSession(DeviceRequestHelp.getRecordSession(device, searchParam));
	}

	private ObservableSource recordMessageResultSource(QvDevice device, QvSearchParam searchParam, RecordSessionRes res) throws Exception{
		return Observable.create(emitter -> recordMessageEmit(res, device, searchParam, emitter));
	}

	/**
	 * Lists of recordings come in pages. A session id comes from the earlier session request, and
	 * pages are read with it until the device says there are no more. Results are sorted only
	 * after every page has been merged into one QvSearchMedia.
	 */
	private void recordMessageEmit(RecordSessionRes res, QvDevice device, QvSearchParam searchParam, ObservableEmitter emitter) throws Exception{
		// Error -15 is mapped to -10030 here, before the general CGI conversion, the same as in
		// recordAlarmMessageEmit.
		if (res.getBody().getError() != 0){
			if (res.getBody().getError() == -15){
				EmitterUtils.onError(emitter, -10030);
			}else{
				EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(res.getBody().getError()));
			}
		}else{
			// A direct API is used for the page loop because each page is fetched synchronously
			// with execute() inside this emitter.
			DeviceApi api = RetrofitUtil.getDirectDeviceApi(device, false);
			QvSearchMedia searchMedia = new QvSearchMedia();
			searchMedia.setFileList(new ArrayList<>(1));
			try {
				LogUtil.d("session id: " + res.getBody().getContent().getRecord().getId());
				// fetch pages of the session until the device reports no more records
				while (true){
					// The channel is sent as searchParam.getChNo() + 1, so local channel 0 is requested
					// as channel 1.
					ResponseBody responseBody = api.getRecordMessage(
							DeviceRequestHelp.getRecordMessage(device, searchParam.getChNo() + 1, res.getBody().getContent().getRecord().getId()))
							.execute().body();
					// A null body ends paging and emits whatever has been gathered so far, even if
					// that is nothing.
					if (responseBody != null){

						QvResult<Integer> result = QvDeviceXmlParsing.readRecordList(device,
								searchMedia,
								responseBody.byteStream());
						if (result.retSuccess()){
							// A successful parse with result 0 means the last page has been read.
							// Any other success value requests another page.
							if (result.getResult() == 0){
								break;
							}
						}else{
							// A parse failure stops here with the raw parse code, so no partial
							// list is emitted.
							EmitterUtils.onError(emitter, result.getCode());
							return;
						}
					}else{
						break;
					}
				}
			} catch (Exception e) {
				EmitterUtils.onError(emitter, e);
				return;
			}

			long sortStart = System.currentTimeMillis();
			sortQvMediaFile(searchMedia.getFileList());
			sortQvMediaFile(searchMedia.getMainStreamFileList());
			sortQvMediaFile(searchMedia.getSubStreamFileList());

			// The count is main plus sub stream files. For example, 12 main and 5 sub give a count
			// of 17, whatever list is exposed below.
			searchMedia.setCount(searchMedia.getMainStreamCount() + searchMedia.getSubStreamCount());
			LogUtil.d("sort time: " + (System.currentTimeMillis() - sortStart) + "ms");
			// With stream type -1 the caller gets one list: the main stream list if it exists,
			// otherwise the sub stream list. If both are null, the merged list stays.
			if (searchParam.getStreamType() == -1){
				if (searchMedia.getMainStreamFileList() != null){
					searchMedia.setFileList(searchMedia.getMainStreamFileList());
				}else if (searchMedia.getSubStreamFileList() != null){
					searchMedia.setFileList(searchMedia.getSubStreamFileList());
				}
			}

			emitter.onNext(searchMedia);
			emitter.onComplete();
		}
	}

	/**
	 * timeZoneOffset, startTime and endTime are sent as given strings. The response is mapped by
	 * dealGetDeviceRecordDay.
	 */
	private static ObservableSource<DeviceRecordDay> recordSearchSource(QvDevice device, String timeZoneOffset, int channel, String startTime, String endTime, DeviceApi api) throws Exception{
		return api.getRecordSearch(DeviceRequestHelp.getRecordSearch(device, timeZoneOffset, channel, startTime, endTime));
	}

	private void recordSearchEmit(DeviceRecordDay res, ObservableEmitter emitter) throws Exception{
		dealGetDeviceRecordDay(emitter, res);
	}

	private ObservableSource recordSearchResultSource(DeviceRecordDay res) throws Exception{
		return Observable.create(emitter -> {
			recordSearchEmit(res, emitter);
		});
	}

    private static ObservableSource<DeviceSystemInfoResp> requestSystemInfoByCgi(QvDevice device, int channel, DeviceApi api) throws Exception {
        return api.getSystemInfoByCgi(DeviceRequestHelp.getDeviceSystemInfo(device, channel));
    }

    private void emitSystemInfoByCgi(DeviceSystemInfoResp deviceSystemInfoResp, ObservableEmitter e) throws Exception {
        dealGetDeviceSystemInfo(e, deviceSystemInfoResp);
    }

    private ObservableSource systemInfoByCgiSource(DeviceSystemInfoResp deviceSystemInfoResp) throws Exception {
        return Observable.create(e -> emitSystemInfoByCgi(deviceSystemInfoResp, e));
    }

    // Emits the device's error code, or -10007 when the body is missing or reports -1
    private static void emitSystemInfo(GetSystemInfoResp getSystemInfoResp, ObservableEmitter e) throws Exception {
        GetSystemInfoResp.Body body = getSystemInfoResp.getBody();

        if (body == null) {
            e.onNext(-10007);
            e.onComplete();
        } else {
            int error = body.getError();

            if (error != -1) {
                e.onNext(error);
                e.onComplete();
            } else {
                e.onNext(-10007);
                e.onComplete();
            }
        }
    }

    private static ObservableSource systemInfoSource(GetSystemInfoResp getSystemInfoResp) throws Exception {
        return Observable.create(e -> emitSystemInfo(getSystemInfoResp, e));
    }

    private static ObservableSource<TfCardInfoResp> requestTfCardInfo(QvDevice device, DeviceApi api) throws Exception {
        return api.getTfCardInfo(DeviceRequestHelp.getTfCardInfo(device));
    }


    private void emitTfCardInfo(TfCardInfoResp tfCardInfoResp, ObservableEmitter e) throws Exception {
        // A non-zero device error stops here before any content is read, so content is only
        // touched on success.
        if (tfCardInfoResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, tfCardInfoResp.getBody().getError());
            return;
        }

        QvDeviceTfCardInfo qvDeviceTfCardInfo = new QvDeviceTfCardInfo();

        // Formatting is true only for the exact string "true". While formatting, no per-disk list
        // is built, but the total and free sums are still copied.
        boolean isFormatting = tfCardInfoResp.getBody().getContent().getFormatting().equals("true");
        if (!isFormatting) {
            List<QvDeviceTfCardInfo.Info> infoList = new ArrayList<>();
            List<TfCardInfoResp.Data> tfCardDataList = tfCardInfoResp.getBody().getContent().getDataList().getDataList();
            for (TfCardInfoResp.Data data : tfCardDataList)
                infoList.add(new QvDeviceTfCardInfo.Info(data.getExist().equals("true"), data.getDiskId(), getTfCardState(data.getStatus()), data.getTotal(), data.getFree()));

            qvDeviceTfCardInfo.setInfoList(infoList);
        }
        qvDeviceTfCardInfo.setFormatting(isFormatting);
        qvDeviceTfCardInfo.setTotalSum(tfCardInfoResp.getBody().getContent().getTotalSum());
        qvDeviceTfCardInfo.setFreeSum(tfCardInfoResp.getBody().getContent().getFreeSum());

        e.onNext(qvDeviceTfCardInfo);
        e.onComplete();
    }

    private ObservableSource tfCardInfoSource(TfCardInfoResp tfCardInfoResp) throws Exception {
        return Observable.create(e -> emitTfCardInfo(tfCardInfoResp, e));
    }

    private static ObservableSource<GetTimeZoneResp> requestTimeZone(QvDevice device, DeviceApi api) throws Exception {
        return api.getTimeZone(DeviceRequestHelp.getTimeZone(device));
    }

    private static void emitTimeZone(GetTimeZoneResp getTimeZoneResp, ObservableEmitter e) throws Exception {
        // The device error code is passed to onError unchanged, without convertCgiError.
        if (getTimeZoneResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, getTimeZoneResp.getBody().getError());
            return;
        }

        GetTimeZoneResp.Time time = getTimeZoneResp.getBody().getContent().getTime();
        // Zone and datetime are joined with a single comma, zone first; a zone "A" and datetime
        // "B" give "A,B".
        String timeZoneInfo = time.getTimeZone() + "," + time.getDatetime();
        e.onNext(timeZoneInfo);
        e.onComplete();
    }

    private static ObservableSource timeZoneSource(GetTimeZoneResp getTimeZoneResp) throws Exception {
        return Observable.create(e -> emitTimeZone(getTimeZoneResp, e));
    }

    private static ObservableSource<GetAlarmProgramResp> requestVsuMotionDetectionTruenSchedule(QvDevice qvDevice, int channel, int alarmType, DeviceApi deviceApi) throws Exception {
        return deviceApi.getAlarmProgramSchedule(DeviceRequestHelp.getVSUAlarmProgram(qvDevice, channel, alarmType));
    }

    /**
     * Emits a QvDeviceTruenScheduleInfo whenever the channel exists, even when no schedule is
     * found; the list field is then left unset.
     */
    private void emitVsuMotionDetectionTruenSchedule(GetAlarmProgramResp getAlarmProgramResp, ObservableEmitter e) throws Exception {
        GetAlarmProgramResp.Body body = getAlarmProgramResp.getBody();
        // A missing body, content or channel ends the stream with -7.
        if (body == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        GetAlarmProgramResp.Content content = body.getContent();
        if (content == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        GetAlarmProgramResp.Channel channel = content.getChannel();
        if (channel == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        QvDeviceTruenScheduleInfo qvDeviceTruenScheduleInfo = new QvDeviceTruenScheduleInfo();
        GetAlarmProgramResp.Schedule schedule;
        // The first non-null alarm section wins, in this fixed order, so reordering the branches
        // changes which schedule a multi-section channel reports.
        if (channel.getVideolost() != null)
            schedule = channel.getVideolost().getSchedule();
        else if (channel.getVideoshelter() != null) {
            // Only the video shelter and motion detection branches fill truenSchedule; every other
            // section leaves it unset.
            schedule = channel.getVideoshelter().getSchedule();
            qvDeviceTruenScheduleInfo.truenSchedule = channel.getVideoshelter().getTruenschedule();
        } else if (channel.getMotiondetection() != null) {
            // For motion detection the plain schedule takes priority. truenschedule is read only
            // when the schedule is null, so the two are never both filled from this section.
            if (channel.getMotiondetection().getSchedule() != null)
                schedule = channel.getMotiondetection().getSchedule();
            else {
                schedule = null;
                if (channel.getMotiondetection().getTruenschedule() != null)
                    qvDeviceTruenScheduleInfo.truenSchedule = channel.getMotiondetection().getTruenschedule();
            }
        } else if (channel.getAlarmin() != null)
            schedule = channel.getAlarmin().getSchedule();
        else if (channel.getAreaintrusion() != null)
            schedule = channel.getAreaintrusion().getSchedule();
        else if (channel.getLinecrossing() != null)
            schedule = channel.getLinecrossing().getSchedule();
        else if (channel.getRegionentrance() != null)
            schedule = channel.getRegionentrance().getSchedule();
        else if (channel.getRegionexiting() != null)
            schedule = channel.getRegionexiting().getSchedule();
        else schedule = null;

        // A null schedule still emits the info object, unlike emitVsuMotiondetectionSchedule,
        // which fails with -7 in that case.
        if (schedule != null) {
            qvDeviceTruenScheduleInfo.qvDeviceVSUAlarmProgramInfoList = sccheduleInfo(schedule);
        }
        e.onNext(qvDeviceTruenScheduleInfo);
        e.onComplete();
    }

    private ObservableSource vsuMotionDetectionTruenScheduleSource(GetAlarmProgramResp getAlarmProgramResp) throws Exception {
        return Observable.create(e -> emitVsuMotionDetectionTruenSchedule(getAlarmProgramResp, e));
    }

    private static ObservableSource<GetAlarmProgramResp> requestVsuMotiondetectionSchedule(QvDevice qvDevice, int channel, int alarmType, DeviceApi deviceApi) throws Exception {
        return deviceApi.getAlarmProgramSchedule(DeviceRequestHelp.getVSUAlarmProgram(qvDevice, channel, alarmType));
    }

    /**
     * Same request and section order as the truen variant, but this one emits only the converted
     * schedule, without truenSchedule.
     */
    private void emitVsuMotiondetectionSchedule(GetAlarmProgramResp getAlarmProgramResp, ObservableEmitter e) throws Exception {
        GetAlarmProgramResp.Body body = getAlarmProgramResp.getBody();
        if (body == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        GetAlarmProgramResp.Content content = body.getContent();
        if (content == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        GetAlarmProgramResp.Channel channel = content.getChannel();
        if (channel == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        GetAlarmProgramResp.Schedule schedule;
        if (channel.getVideolost() != null)
            schedule = channel.getVideolost().getSchedule();
        else if (channel.getVideoshelter() != null)
            schedule = channel.getVideoshelter().getSchedule();
        else if (channel.getMotiondetection() != null)
            schedule = channel.getMotiondetection().getSchedule();
        else if (channel.getAlarmin() != null)
            schedule = channel.getAlarmin().getSchedule();
        else if (channel.getAreaintrusion() != null)
            schedule = channel.getAreaintrusion().getSchedule();
        else if (channel.getLinecrossing() != null)
            schedule = channel.getLinecrossing().getSchedule();
        else if (channel.getRegionentrance() != null)
            schedule = channel.getRegionentrance().getSchedule();
        else if (channel.getRegionexiting() != null)
            schedule = channel.getRegionexiting().getSchedule();
        else schedule = null;

        // With no matching section, or a section without a schedule, the stream fails with -7.
        if (schedule != null) {
            e.onNext(sccheduleInfo(schedule));
            e.onComplete();
        } else {
            EmitterUtils.onError(e, -7);
        }
    }

    private ObservableSource vsuMotiondetectionScheduleSource(GetAlarmProgramResp getAlarmProgramResp) throws Exception {
        return Observable.create(e -> emitVsuMotiondetectionSchedule(getAlarmProgramResp, e));
    }

    private static ObservableSource<GetVideoConfigFpsResp> requestVideoConfigFpsInfo(QvDevice device, QvChannelFpsInfo.Content content, DeviceApi api) throws Exception {
        return api.getVideoConfigFpsInfo(DeviceRequestHelp.getVideoFpsConfig(device, content));
    }

    private static void emitVideoConfigFpsInfo(GetVideoConfigFpsResp getVideoConfigFpsResp, ObservableEmitter e) throws Exception {
        if (getVideoConfigFpsResp.getBody().getError() != 0) {
            GetVideoConfigFpsResp.Body body = getVideoConfigFpsResp.getBody();
            EmitterUtils.onError(e, body.getError().intValue());
            return;
        }

        String bitrateList = getVideoConfigFpsResp.getBody().getContent().getBitratelist();
        // A QvChannelFpsInfo is built only when the bitratelist string is present; otherwise the
        // value handed to onNext is null.
        QvChannelFpsInfo qvChannelFpsInfo = bitrateList != null ? new QvChannelFpsInfo(bitrateList) : null;

        e.onNext(qvChannelFpsInfo);
        e.onComplete();
    }

    private static ObservableSource videoConfigFpsInfoSource(GetVideoConfigFpsResp getVideoConfigFpsResp) throws Exception {
        return Observable.create(e -> emitVideoConfigFpsInfo(getVideoConfigFpsResp, e));
    }

    /**
     * Same endpoint as requestVideoConfigFpsInfo, with the channel passed on to the request
     * builder.
     */
    private static ObservableSource<GetVideoConfigFpsResp> requestVideoConfigFpsInfoWithChannel(QvDevice device, int channel, QvChannelFpsInfo.Content content, DeviceApi api) throws Exception {
        return api.getVideoConfigFpsInfo(DeviceRequestHelp.getVideoFpsConfig(device, channel, content));
    }

    private static void emitVideoConfigFpsInfoWithChannel(GetVideoConfigFpsResp getVideoConfigFpsResp, ObservableEmitter e) throws Exception {
        if (getVideoConfigFpsResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, getVideoConfigFpsResp.getBody().getError().intValue());
            return;
        }

        String bitrateList = getVideoConfigFpsResp.getBody().getContent().getBitratelist();
        QvChannelFpsInfo qvChannelFpsInfo = bitrateList != null ? new QvChannelFpsInfo(bitrateList) : null;

        e.onNext(qvChannelFpsInfo);
        e.onComplete();
    }

    private static ObservableSource videoConfigFpsInfoWithChannelSource(GetVideoConfigFpsResp getVideoConfigFpsResp) throws Exception {
        return Observable.create(e -> emitVideoConfigFpsInfoWithChannel(getVideoConfigFpsResp, e));
    }

    private static ObservableSource<GetVideoConfigResp> requestVideoConfigInfo(QvDevice device, Boolean ability, String stream, DeviceApi api) throws Exception {
        // The operation name is always "get.encode"; only ability and stream vary between
        // callers.
        return api.getVideoConfigInfo(DeviceRequestHelp.getVideoCodeConfig(device, ability, "get.encode", stream));
    }

    private void emitVideoConfigInfo(GetVideoConfigResp getVideoConfigResp, ObservableEmitter e) throws Exception {
        // A missing response or body is reported as -7. Device errors pass through convertCgiError
        // here, whereas the fps, time zone, TF card and video lost handlers report the raw device
        // code.
        if (getVideoConfigResp == null || getVideoConfigResp.getBody() == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        if (getVideoConfigResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(getVideoConfigResp.getBody().getError().intValue()));
            return;
        }
        List<QvVideoConfigInfo.Channel> qvVideoConfigChannelList = new ArrayList<>();
        QvVideoConfigInfo qvVideoConfigInfo = new QvVideoConfigInfo();
        qvVideoConfigInfo.setChannel(qvVideoConfigChannelList);

        List<GetVideoConfigResp.Channel> respConfigChannelList = getVideoConfigResp.getBody().getContent().getChannel();
        // A null channel list is not an error; it emits a config whose channel list is empty.
        if (respConfigChannelList == null) {
            e.onNext(qvVideoConfigInfo);
            e.onComplete();
            return;
        }

        for (int i = 0; i < respConfigChannelList.size(); i++) {
            QvVideoConfigInfo.Channel qvVideoConfigChannel = new QvVideoConfigInfo.Channel();
            GetVideoConfigResp.Channel respConfigChannel = respConfigChannelList.get(i);
            qvVideoConfigChannel.setId(respConfigChannel.getId());

            // Each stream present is applied to the same channel object in the order main, sub,
            // alarm, third. Absent streams are skipped, not passed as null.
            if (respConfigChannel.getMainstream() != null)
                configStream(respConfigChannel.getMainstream(), qvVideoConfigChannel);

            if (respConfigChannel.getSubstream() != null)
                configStream(respConfigChannel.getSubstream(), qvVideoConfigChannel);

            if (respConfigChannel.getAlarmstream() != null)
                configStream(respConfigChannel.getAlarmstream(), qvVideoConfigChannel);

            if (respConfigChannel.getThirdstream() != null)
                configStream(respConfigChannel.getThirdstream(), qvVideoConfigChannel);

            qvVideoConfigChannelList.add(qvVideoConfigChannel);
        }
        e.onNext(qvVideoConfigInfo);
        e.onComplete();
    }

    private ObservableSource videoConfigInfoSource(GetVideoConfigResp getVideoConfigResp) throws Exception {
        return Observable.create(e -> emitVideoConfigInfo(getVideoConfigResp, e));
    }

    private static ObservableSource<GetVideoLostOrShelterResp> requestVideoLostOrVideoShelterConfigInfo(QvDevice device, int alarmType, int channelId, DeviceApi api) throws Exception {
        return api.getVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.getVideoLostConfig(device, alarmType, channelId));
    }

    private static void emitVideoLostOrVideoShelterConfigInfo(GetVideoLostOrShelterResp getVideoLostConfigResp, ObservableEmitter e) throws Exception {

        // A non-zero error is reported raw, without convertCgiError.
        if (getVideoLostConfigResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, getVideoLostConfigResp.getBody().getError().intValue());
            return;
        }

        GetVideoLostOrShelterResp.Content content = getVideoLostConfigResp.getBody().getContent();
        QvAlarmVideoLostInfo qvAlarmVideoLostInfo = new QvAlarmVideoLostInfo();
        // No channel in the content gives an info object with neither video lost nor video shelter
        // set.
        if (content.getChannel() == null) {
            e.onNext(qvAlarmVideoLostInfo);
            e.onComplete();
            return;
        }
        // Each part is set only when its section is present, so a response carrying just one of
        // them leaves the other unset.
        if (content.getChannel().getVideolost() != null)
            qvAlarmVideoLostInfo.setVideolost(new QvAlarmVideoLostInfo.Videolost(content.getChannel().getVideolost().isEnabled()));
        if (content.getChannel().getVideoshelter() != null)
            qvAlarmVideoLostInfo.setVideoshelter(new QvAlarmVideoLostInfo.Videoshelter(content.getChannel().getVideoshelter().isEnabled(), content.getChannel().getVideoshelter().getSensitivity()));

        e.onNext(qvAlarmVideoLostInfo);
        e.onComplete();
    }

    private static ObservableSource videoLostOrVideoShelterConfigInfoSource(GetVideoLostOrShelterResp getVideoLostConfigResp) throws Exception {
        return Observable.create(e -> emitVideoLostOrVideoShelterConfigInfo(getVideoLostConfigResp, e));
    }

    private static ObservableSource<VideoProgramResp> requestVideoProgram(QvDevice device, DeviceApi api) throws Exception {
        return api.getVideoProgram(DeviceRequestHelp.getDeviceVideoProgram(device));
    }

    // Emits one entry per weekday, Monday to Sunday, null where the day is missing
    private void emitVideoProgram(VideoProgramResp getProgramResp, ObservableEmitter e) throws Exception {
        VideoProgramResp.Body body = getProgramResp.getBody();
        // Any missing level from body down to schedule ends the stream with -7.
        if (body == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        VideoProgramResp.Content content = body.getContent();
        if (content == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        VideoProgramResp.Channel channel = content.getChannel();
        if (channel == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        VideoProgramResp.Recordconfig recordconfig = channel.getRecordconfig();
        if (recordconfig == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        VideoProgramResp.Schedule schedule = recordconfig.getSchedule();
        if (schedule == null) {
            EmitterUtils.onError(e, -7);
            return;
        }

        // Position i always holds weekday i + 1, Monday = 1 through Sunday = 7. A missing day adds
        // null instead of being skipped, so the list is always seven entries long.
        List qvProgramInfoList = new ArrayList<>();

        VideoProgramResp.Monday monday = schedule.getMonday();
        VideoProgramResp.Tuesday tuesday = schedule.getTuesday();
        VideoProgramResp.Wednesday wednesday = schedule.getWednesday();
        VideoProgramResp.Thursday thursday = schedule.getThursday();
        VideoProgramResp.Friday friday = schedule.getFriday();
        VideoProgramResp.Saturday saturday = schedule.getSaturday();
        VideoProgramResp.Sunday sunday = schedule.getSunday();

        if (monday != null)
            qvProgramInfoList.add(getVideoProgramInfo(monday.getTime(), 1));
        else qvProgramInfoList.add(null);

        if (tuesday != null)
            qvProgramInfoList.add(getVideoProgramInfo(tuesday.getTime(), 2));
        else qvProgramInfoList.add(null);

        if (wednesday != null)
            qvProgramInfoList.add(getVideoProgramInfo(wednesday.getTime(), 3));
        else qvProgramInfoList.add(null);

        if (thursday != null)
            qvProgramInfoList.add(getVideoProgramInfo(thursday.getTime(), 4));
        else qvProgramInfoList.add(null);

        if (friday != null)
            qvProgramInfoList.add(getVideoProgramInfo(friday.getTime(), 5));
        else qvProgramInfoList.add(null);

        if (saturday != null)
            qvProgramInfoList.add(getVideoProgramInfo(saturday.getTime(), 6));
        else qvProgramInfoList.add(null);

        if (sunday != null)
            qvProgramInfoList.add(getVideoProgramInfo(sunday.getTime(), 7));
        else qvProgramInfoList.add(null);

        e.onNext(qvProgramInfoList);
        e.onComplete();
    }

    private ObservableSource videoProgramSource(VideoProgramResp getProgramResp) throws Exception {
        return Observable.create(e -> emitVideoProgram(getProgramResp, e));
    }

    private ObservableSource videoSwitchStateSource(VideoSwitchStateRes videoSwitchStateRes) throws Exception {
        return Observable.create(e -> emitVideoSwitchState(videoSwitchStateRes, e));
    }

    private static ObservableSource<VideoSwitchStateRes> requestVideoSwitchState(QvDevice device, DeviceApi api) throws Exception {
        return api.getVideoSwitch(DeviceRequestHelp.getVideoSwitch(device));
    }

    /**
     * Only the vionoff value is read; it is mapped through getVideoSwitchState before being
     * emitted.
     */
    private void emitVideoSwitchState(VideoSwitchStateRes videoSwitchInfoRes, ObservableEmitter e) throws Exception {
        if (videoSwitchInfoRes.getBody().getError() != 0) {
            VideoSwitchStateRes.Body body = videoSwitchInfoRes.getBody();
            EmitterUtils.onError(e, body.getError());
            return;
        }

        QvDeviceVideoSwitchState qvDeviceVideoSwitchState = new QvDeviceVideoSwitchState();
        String switchState = videoSwitchInfoRes.getBody().getContent().getVionoff().getValue();
        qvDeviceVideoSwitchState.setState(getVideoSwitchState(switchState));


        e.onNext(qvDeviceVideoSwitchState);
        e.onComplete();
    }

    /**
     * wanType and channel go straight to GetNetworkConfigEx; this method does no validation of
     * either.
     */
    private static ObservableSource<GetNetworkConfigResp> requestVsuNetworkAllConfigInfo(QvDevice device, String wanType, int channel, DeviceApi api) throws Exception {
        return api.getDeviceNetworkConfig(DeviceRequestHelp.GetNetworkConfigEx(device, wanType, channel));
    }

    private static void emitVsuNetworkAllConfigInfo(GetNetworkConfigResp getNetworkConfigResp, ObservableEmitter e) throws Exception {
        // Unlike the other handlers, any exception raised while reading the response is caught and
        // routed to onError instead of escaping from the emitter callback.
        try {
            if (getNetworkConfigResp == null || getNetworkConfigResp.getBody() == null) {
                // Same -7 code as emitVideoConfigInfo for a missing response or body.
                EmitterUtils.onError(e, -7);
                return;
            }

            if (getNetworkConfigResp.getBody().getError() != 0)
                EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(getNetworkConfigResp.getBody().getError()));
            else {
                // The whole response is passed on unconverted, so subscribers read the network
                // fields from GetNetworkConfigResp themselves.
                e.onNext(getNetworkConfigResp);
                e.onComplete();
            }
        } catch (Exception e1) {
            EmitterUtils.onError(e, e1);
        }
    }

    private static ObservableSource vsuNetworkAllConfigInfoSource(GetNetworkConfigResp getNetworkConfigResp) throws Exception {
        return Observable.create(e -> emitVsuNetworkAllConfigInfo(getNetworkConfigResp, e));
    }

    private static ObservableSource<GetWifiListResp> requestWifiList(QvDevice device, DeviceApi api) throws Exception {
        return api.getWifiList(DeviceRequestHelp.getWifiList(device));
    }

    /**
     * Turns a Wi-Fi scan response into device Wi-Fi entries. A non-zero body error is passed to
     * onError as is, and nothing is emitted.
     */
    private static void emitWifiList(GetWifiListResp resp, ObservableEmitter<List<QvDeviceWifiInfo>> e) throws Exception {
        GetWifiListResp.Body body = resp.getBody();
        int error = body.getError();
        if (error == 0) {
            GetWifiListResp.Content content = body.getContent();

            // The capacity is the raw list size, which can be larger than the result once
            // SSID-less entries are skipped.
            List<QvDeviceWifiInfo> list = new ArrayList<>(content.getWifiList().size());
            QvDeviceWifiInfo info;
            for (GetWifiListResp.Wifi wifi : content.getWifiList()) {
                // Entries with a null or empty SSID are dropped, so the emitted list can be
                // shorter than the response, or empty.
                if (TextUtils.isEmpty(wifi.getSsid())) {
                    continue;
                }

                info = new QvDeviceWifiInfo();
                info.setId(wifi.getId());
                info.setSsid(wifi.getSsid());
                // A null or non-numeric RSSI is only logged. The entry is still added, without its
                // RSSI being set.
                try {
                    info.setRssi(Integer.parseInt(wifi.getRssi()));
                } catch (Exception ex) {
                    LogUtil.i(ex.toString());
                }
                // An entry counts as encrypted unless its encrypt field is "1", ignoring case. A
                // null field therefore counts as encrypted.
                info.setEncrypt(!"1".equalsIgnoreCase(wifi.getEncrypt()));
                list.add(info);
            }

            e.onNext(list);
            e.onComplete();
        } else {
            EmitterUtils.onError(e, error);
        }
    }

    /**
     * The work runs inside Observable.create, so the response is parsed only when the returned
     * source is subscribed.
     */
    private static ObservableSource<List<QvDeviceWifiInfo>> wifiListSource(GetWifiListResp resp) throws Exception {
        return Observable.create(new ObservableOnSubscribe<List<QvDeviceWifiInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QvDeviceWifiInfo>> e) throws Exception {
                emitWifiList(resp, e);
            }
        });
    }

    private static ObservableSource<GetFishEyeAlarmMotionDetectionVResp> requestFishEyeAlarmMotionDetectionV(QvDevice device, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getfishEyeAlarmMotionDetectionV(DeviceRequestHelp.getAlarmMotionDetectionV(device, channel));
    }

    /**
     * This is an instance method because dealGetFishEyeAlarmMotionDetectionVResp is an instance
     * member.
     */
    private void emitFishEyeAlarmMotionDetectionV(GetFishEyeAlarmMotionDetectionVResp resp, ObservableEmitter<QvAlarmMotionDetectionVInfo> e) throws Exception {
        dealGetFishEyeAlarmMotionDetectionVResp(e, resp);
    }

    private ObservableSource<QvAlarmMotionDetectionVInfo> fishEyeAlarmMotionDetectionVSource(GetFishEyeAlarmMotionDetectionVResp resp) throws Exception {
        return Observable.create(new ObservableOnSubscribe<QvAlarmMotionDetectionVInfo>() {
            @Override
            public void subscribe(ObservableEmitter<QvAlarmMotionDetectionVInfo> e) throws Exception {
                emitFishEyeAlarmMotionDetectionV(resp, e);
            }
        });
    }

    private static ObservableSource<ComRes> requestLoginDevice(QvDevice device, String password, DeviceApi deviceApi) throws Exception {
        return deviceApi.loginDevice(DeviceRequestHelp.LoginDevice(device, password));
    }

    private static ObservableSource<ComRes> requestLogoutDevice(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.logoutDevice(DeviceRequestHelp.LogoutDevice(device));
    }

    /**
     * Handles the response to an outer auth code change. If the call succeeds with no tdc
     * returned, the device is updated locally and its secret is then fetched. Any other response
     * is handled by emitOuterAuthCodeRespDeviceRawError.
     */
    private ObservableSource<QvDevice> handleModifyDevOuterAuthCodeRespRawError(QvDevice device, String authCode, String password, ModifyDevOuterAuthCodeResp resp) throws Exception {
        ModifyDevOuterAuthCodeResp.Body body = resp.getBody();
        int error = body.getError();
        // Success with a non-empty tdc skips this branch and goes to emitOuterAuthCodeRespDeviceRawError. That path reads key, tdc
        // and synctime from the response instead.
        if (error == 0 && TextUtils.isEmpty(body.getContent().getTdc())) {
            // These setters run when flatMap applies this function, before anything subscribes to
            // the returned source. The device is changed even if the later secret fetch fails.
            device.setAuthCode(authCode);
            device.setPassword(password);
            device.setUsername("adminapp2");
            return Observable.create(new ObservableOnSubscribe<QvDevice>() {
                @Override
                public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                    fetchSecretAfterOuterAuthCodeChange(device, e);
                }
            });
        }
        // Reached on any error, or on success with a tdc. emitOuterAuthCodeRespDeviceRawError either emits a device built from the
        // response or signals the error.
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                emitOuterAuthCodeRespDeviceRawError(error, body, e);
            }
        });
    }

    /**
     * Applies the outcome to the caller's device only when resultDevice has a password. With an
     * empty password the device is left as it is, but resultDevice is still emitted and the stream
     * completes.
     */
    private static void applyAndEmitOuterAuthCodeResult(QvDevice resultDevice, QvDevice device, String authCode, ObservableEmitter<QvDevice> e) throws Exception {
        if (!TextUtils.isEmpty(resultDevice.getPassword())) {
            device.setPassword(resultDevice.getPassword());
            device.setDataEncodeKey(resultDevice.getDataEncodeKey());
            device.setAuthCode(authCode);
            device.setPwdExpiredTime(resultDevice.getPwdExpiredTime());
            // A successful change marks the device as no longer using the default outer auth code.
            device.setIsDefaultOutAuthcode(0);
            // The cache holds the same four values just written to the device. Keep the two in
            // step if a field is added.
            device.setModifyDevicePasswordCache(new ModifyDevicePasswordCache(resultDevice.getPassword(), resultDevice.getDataEncodeKey(), authCode, resultDevice.getPwdExpiredTime()));
        }
        e.onNext(resultDevice);
        e.onComplete();
    }

    private static ObservableSource<QvDevice> applyOuterAuthCodeResultSource(QvDevice device, String authCode, QvDevice resultDevice) throws Exception {
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                applyAndEmitOuterAuthCodeResult(resultDevice, device, authCode, e);
            }
        });
    }

    /**
     * The chain runs in order: get the API for this device, send the change request, interpret the
     * response, then apply the result to the device. An error at any step skips the steps after
     * it.
     */
    private ObservableSource<QvDevice> modifyDevOuterAuthCodeWithSecureAbility(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag, String authCode, String extra) throws Exception {
        return RetrofitUtil.getDeviceApi(device).flatMap(new Function<DeviceApi, ObservableSource<ModifyDevOuterAuthCodeResp>>() {
            @Override
            public ObservableSource<ModifyDevOuterAuthCodeResp> apply(DeviceApi deviceApi) throws Exception {
                // extra is passed through, and requestModifyDevOuterAuthCode sends an empty one as null.
                return requestModifyDevOuterAuthCode(device, oldAuthCode, streamKey, newAuthCode, flag, extra, deviceApi);
            }
        }).flatMap(new Function<ModifyDevOuterAuthCodeResp, ObservableSource<QvDevice>>() {
            @Override
            public ObservableSource<QvDevice> apply(ModifyDevOuterAuthCodeResp resp) throws Exception {
                // newAuthCode is passed as the password argument here.
                return handleModifyDevOuterAuthCodeRespRawError(device, authCode, newAuthCode, resp);
            }
        }).flatMap(new Function<QvDevice, ObservableSource<QvDevice>>() {
            @Override
            public ObservableSource<QvDevice> apply(QvDevice resultDevice) throws Exception {
                // newAuthCode is passed as the auth code argument here.
                return applyOuterAuthCodeResultSource(device, newAuthCode, resultDevice);
            }
        });
    }

    /**
     * Request variant that takes an int type instead of the extra string.
     */
    private static ObservableSource<ModifyDevOuterAuthCodeResp> requestModifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag, int type, DeviceApi deviceApi) throws Exception {
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, oldAuthCode, streamKey, newAuthCode, flag, type));
    }

    private void fetchSecretAfterOuterAuthCodeChange(QvDevice device, ObservableEmitter<QvDevice> e) throws Exception {
        getDeviceSecretForModifyPwd(device, e);
    }

    /**
     * Builds a detached QvDevice holding only the returned key, tdc and synctime. Each empty or
     * null value becomes "", so later steps get non-null strings. applyAndEmitOuterAuthCodeResult relies on this for its
     * isEmpty check on the password.
     */
    private static void emitOuterAuthCodeRespDevice(int error, ModifyDevOuterAuthCodeResp.Body body, ObservableEmitter<QvDevice> e) throws Exception {
        if (error == 0) {
            QvDevice dev = new QvDevice();
            String key = body.getContent().getKey();
            String tdc = body.getContent().getTdc();
            String synctime = body.getContent().getSynctime();
            dev.setDataEncodeKey(TextUtils.isEmpty(key) ? "" : key);
            dev.setPassword(TextUtils.isEmpty(tdc) ? "" : tdc);
            dev.setPwdExpiredTime(TextUtils.isEmpty(synctime) ? "" : synctime);
            e.onNext(dev);
            e.onComplete();
        } else {
            // Unlike emitOuterAuthCodeRespDeviceRawError, the device error is converted with convertCgiError before it reaches
            // onError.
            EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(error));
        }
    }

    /**
     * Same branching as handleModifyDevOuterAuthCodeRespRawError: success without a tdc updates the device and fetches its secret.
     * Anything else goes through emitOuterAuthCodeRespDevice.
     */
    private ObservableSource<QvDevice> handleModifyDevOuterAuthCodeResp(QvDevice device, String authCode, String password, ModifyDevOuterAuthCodeResp resp) throws Exception {
        ModifyDevOuterAuthCodeResp.Body body = resp.getBody();
        int error = body.getError();
        if (error == 0 && TextUtils.isEmpty(body.getContent().getTdc())) {
            device.setAuthCode(authCode);
            device.setPassword(password);
            // The username is overwritten along with the auth code and password on this path.
            device.setUsername("adminapp2");
            return Observable.create(new ObservableOnSubscribe<QvDevice>() {
                @Override
                public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                    fetchSecretAfterOuterAuthCodeChange(device, e);
                }
            });
        }
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                emitOuterAuthCodeRespDevice(error, body, e);
            }
        });
    }

    /**
     * Request variant that sends both extra and type. Unlike requestModifyDevOuterAuthCode, an empty extra is not turned
     * into null here.
     */
    private static ObservableSource<ModifyDevOuterAuthCodeResp> requestModifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag, String extra, int type, DeviceApi deviceApi) throws Exception {
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, oldAuthCode, streamKey, newAuthCode, flag, extra, type));
    }

    /**
     * Variant with no flag, extra or type. Its response is reduced to an Integer by emitModifyDevOuterAuthCodeResult.
     */
    private static ObservableSource<ModifyDevOuterAuthCodeResp> requestModifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, DeviceApi deviceApi) throws Exception {
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, oldAuthCode, streamKey, newAuthCode));
    }

    /**
     * Emits the error code itself, which is always 0 here, and completes. Any non-zero code goes
     * to onError after convertCgiError, so subscribers never receive a non-zero value.
     */
    private static void emitModifyDevOuterAuthCodeResult(ModifyDevOuterAuthCodeResp resp, ObservableEmitter<Integer> e) throws Exception {
        ModifyDevOuterAuthCodeResp.Body body = resp.getBody();
        int error = body.getError();
        if (error == 0) {
            e.onNext(error);
            e.onComplete();
        } else {
            EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(error));
        }
    }

    private static ObservableSource<Integer> modifyDevOuterAuthCodeResultSource(ModifyDevOuterAuthCodeResp resp) throws Exception {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                emitModifyDevOuterAuthCodeResult(resp, e);
            }
        });
    }

    /**
     * Request variant with a flag but no extra or type.
     */
    private static ObservableSource<ModifyDevOuterAuthCodeResp> requestModifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag, DeviceApi deviceApi) throws Exception {
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, oldAuthCode, streamKey, newAuthCode, flag));
    }

    private static ObservableSource<ModifyDevOuterAuthCodeResp> requestModifyDevOuterAuthCode(QvDevice device, String oldAuthCode, String streamKey, String newAuthCode, boolean flag, String extra, DeviceApi deviceApi) throws Exception {
        // An empty extra is sent as null, so an empty string and null make the same request.
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, oldAuthCode, streamKey, newAuthCode, flag, TextUtils.isEmpty(extra)? null:extra));
    }

    /**
     * Same layout as emitOuterAuthCodeRespDevice, but the device error reaches onError without convertCgiError. Callers
     * of this chain see the raw code.
     */
    private static void emitOuterAuthCodeRespDeviceRawError(int error, ModifyDevOuterAuthCodeResp.Body body, ObservableEmitter<QvDevice> e) throws Exception {
        if (error == 0) {
            QvDevice dev = new QvDevice();
            String key = body.getContent().getKey();
            String tdc = body.getContent().getTdc();
            String synctime = body.getContent().getSynctime();
            dev.setDataEncodeKey(TextUtils.isEmpty(key) ? "" : key);
            dev.setPassword(TextUtils.isEmpty(tdc) ? "" : tdc);
            dev.setPwdExpiredTime(TextUtils.isEmpty(synctime) ? "" : synctime);
            e.onNext(dev);
            e.onComplete();
        } else {
            EmitterUtils.onError(e, error);
        }
    }

    private static ObservableSource<ComRes> requestOpenLock(QvDevice device, int lockIndex, String code, DeviceApi deviceApi) throws Exception {
        return deviceApi.openLock(DeviceRequestHelp.openLock(device, lockIndex, code));
    }

    private static ObservableSource<ComRes> requestResetOpenDoorPassword(QvDevice device, String oldPassword, String newPassword, DeviceApi deviceApi) throws Exception {
        return deviceApi.resetOpenDoorPassword(DeviceRequestHelp.resetOpenDoorPassword(device, oldPassword, newPassword));
    }

    /**
     * The body's error code is emitted as the value, not raised through onError. Callers must
     * check it themselves; a non-zero code still completes normally.
     */
    private static Integer extractResetOpenDoorPasswordError(ComRes res) throws Exception {
        return res.getBody().getError();
    }

    private static ObservableSource<ComRes> callSetAlarmChannel(QvDevice device, String channel, String value, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmChannel(DeviceRequestHelp.setAlarmChannelInfo(device, channel, value));
    }

    private static ObservableSource<ComRes> callSetAlarmEventHandler(QvDevice device, int channel, int type, AlarmEventhandlerContent content, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmEventHandler(DeviceRequestHelp.setAlarmEventHandler(device, channel, type, content));
    }

    private static ObservableSource<ComRes> callSetAlarmInputConfigInfo(QvDevice device, QvAlarmInputInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmInputInfo(DeviceRequestHelp.setAlarmInputConfig(device, info));
    }

    private static ObservableSource<ComRes> callSetAlarmInputConfigInfo(QvDevice device, int channel, QvAlarmInputInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmInputInfo(DeviceRequestHelp.setAlarmInputConfig(device, channel, info));
    }

    private static ObservableSource<ComRes> callSetAlarmMotionDetectionContentSupportMutex(QvDevice device, QvAlarmMotionDetectionVInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmMotionDetectionV(DeviceRequestHelp.setAlarmMotionDetectionContentSupportMutex(device, info));
    }

    private static ObservableSource<ComRes> callSetAlarmMotionDetectionV(QvDevice device, QvAlarmMotionDetectionVInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmMotionDetectionV(DeviceRequestHelp.setAlarmMotionDetectionV(device, info));
    }

    private static ObservableSource<ComRes> callSetAlarmMotionDetectionV(QvDevice device, int channel, QvAlarmMotionDetectionVInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmMotionDetectionV(DeviceRequestHelp.setAlarmMotionDetectionV(device, channel, info));
    }

    private static ObservableSource<ComRes> callSetAlarmProgram(QvDevice device, AlarmProgramScheduleContent content, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmProgram(DeviceRequestHelp.setAlarmProgram(device, content));
    }

    /**
     * Builds the schedule tree first and fills in days afterwards. This works because the Schedule
     * object set on motiondetection is the same one the loop writes to.
     */
    private ObservableSource<ComRes> callSetAlarmProgramFromConfig(QvAlarmConfig config, QvDevice device, DeviceApi deviceApi) throws Exception {
        AlarmProgramScheduleContent content = new AlarmProgramScheduleContent();
        AlarmProgramScheduleContent.Channel channel = new AlarmProgramScheduleContent.Channel();
        AlarmProgramScheduleContent.Motiondetection motiondetection = new AlarmProgramScheduleContent.Motiondetection();
        AlarmProgramScheduleContent.Schedule schedule = new AlarmProgramScheduleContent.Schedule();
        motiondetection.setSchedule(schedule);
        channel.setMotiondetection(motiondetection);
        content.setChannel(channel);

        // week index: 0 = Monday ... 6 = Sunday
        for (QvAlarmConfig.Day day : config.getDayList()) {
            switch (day.getWeek()) {
                case 0:
                    schedule.setMonday(generateAlarmProgram(day));
                    break;

                case 1:
                    schedule.setTuesday(generateAlarmProgram(day));
                    break;

                case 2:
                    schedule.setWednesday(generateAlarmProgram(day));
                    break;

                case 3:
                    schedule.setThursday(generateAlarmProgram(day));
                    break;

                case 4:
                    schedule.setFriday(generateAlarmProgram(day));
                    break;

                case 5:
                    schedule.setSaturday(generateAlarmProgram(day));
                    break;

                case 6:
                    schedule.setSunday(generateAlarmProgram(day));
                    break;
            }
        }

        // The request is built only after every listed day has been applied.
        return deviceApi.setAlarmProgram(DeviceRequestHelp.setAlarmProgram(device, content));
    }

    private static ObservableSource<ComRes> callSetAlarmSmdOrPpEnable(QvDevice device, int channel, boolean enable, int type, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmSmdOrPpEnable(DeviceRequestHelp.setAlarmSmdOrPpEnable(device, channel, enable, type));
    }

    private static ObservableSource<ComRes> callSetDeviceFisheyeStateV2(QvDevice device, int channel, String sensorId, String status, DeviceApi api) throws Exception {
        return api.setDeviceFisheyeState(DeviceRequestHelp.setDeviceFishEyeStateV2(device, channel, sensorId, status));
    }

    private static ObservableSource<ComRes> callSetDeviceFisheyeState(QvDevice device, int channel, String sensorId, String status, DeviceApi api) throws Exception{
        return api.setDeviceFisheyeState(DeviceRequestHelp.setDeviceFishEyeState(device, channel, sensorId, status));
    }

    private static ObservableSource<ComRes> callSetDeviceUpgrade(QvDevice device, DeviceApi api) throws Exception{
        return api.setDeviceUpgrade(DeviceRequestHelp.setDeviceUpgrade(device));
    }

    private static ObservableSource<ComRes> callSetDeviceConnectMode(QvDevice device, int mode, DeviceApi api) throws Exception{
        return api.setDeviceConnectMode(DeviceRequestHelp.setConnectMode(device, mode));
    }

    private static ObservableSource<ComRes> callSetDeviceSmartAreaIntrusion(QvDevice device, int channel, AlarmSmartAreaIntrusionInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaIntrusion(DeviceRequestHelp.setDeviceSmartAreaIntrusion(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceSmartAreaLineCrossing(QvDevice device, int channel, AlarmSmartAreaLineCrossingContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaLineCrossing(DeviceRequestHelp.setDeviceSmartAreaLineCrossing(device,channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceSmartAreaRegionEntrance(QvDevice device, int channel, AlarmSmartAreaRegionEntranceInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaRegionEntrance(DeviceRequestHelp.setDeviceSmartAreaRegionEntrance(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceSmartAreaRegionExiting(QvDevice device, int channel, AlarmSmartAreaRegionExitInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaRegionExiting(DeviceRequestHelp.setDeviceSmartAreaRegionExiting(device, channel, content));
    }

    /**
     * The copy-to helpers reuse the endpoint of the matching single-channel setter. destCh and
     * lists reach the device only through the request body.
     */
    private static ObservableSource<ComRes> callSetCopyToAlarmSmartAreaIntrusion(QvDevice device, int destCh, List lists, AlarmSmartAreaIntrusionInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaIntrusion(DeviceRequestHelp.setCopyToAlarmSmartAreaIntrusion(device, destCh, lists, content));
    }

    private static ObservableSource<ComRes> callSetCopyToAlarmSmartAreaLineCrossing(QvDevice device, int destCh, List lists, AlarmSmartAreaLineCrossingContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaLineCrossing(DeviceRequestHelp.setCopyToAlarmSmartAreaLineCrossing(device, destCh, lists, content));
    }

    private static ObservableSource<ComRes> callSetCopyToAlarmSmartAreaRegionEntrance(QvDevice device, int destCh, List lists, AlarmSmartAreaRegionEntranceInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaRegionEntrance(DeviceRequestHelp.setCopyToAlarmSmartAreaRegionEntrance(device, destCh, lists, content));
    }

    private static ObservableSource<ComRes> callSetCopyToAlarmSmartAreaRegionExiting(QvDevice device, int destCh, List lists, AlarmSmartAreaRegionExitInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaRegionExiting(DeviceRequestHelp.setCopyToAlarmSmartAreaRegionExiting(device, destCh, lists, content));
    }

    private static ObservableSource<ComRes> callSetDeviceDDNSInfo(QvDevice device, int channel, SetDDNSInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceDDNSInfo(DeviceRequestHelp.setDeviceDDNSInfo(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceNetworkHttpsStateInfo(QvDevice device, int channel, SetNetWorkHttpsInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceNetworkHttpsStateInfo(DeviceRequestHelp.setDeviceNetworkHttpsStateInfo(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceNetworkAccessControlInfo(QvDevice device, int channel, SetNetWorkAccessControlInfoContent contentBean, DeviceApi api) throws Exception {
        return api.setDeviceNetworkAccessControlInfo(DeviceRequestHelp.setDeviceNetworkAccessControlInfo(device, channel, contentBean));
    }

    private static ObservableSource<ComRes> callSetDeviceUnbindState(DeviceUnBindRequest requestBean, DeviceApi api) throws Exception {
        return api.setDeviceUnBindState(DeviceRequestHelp.setDeviceUnBindState(requestBean));
    }

    private static ObservableSource<ComRes> callSetDeviceAddUserInfo(QvDevice device, int channel, SetAddUserInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceAddUserInfo(DeviceRequestHelp.setDeviceAddUserInfo(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceUserInfo(QvDevice device, int channel, SetUserInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceUserInfo(DeviceRequestHelp.setDeviceUserInfo(device, channel, content));
    }

    private static ObservableSource<SetTfCardFormatResp> callSetDeviceTfCardFormat(QvDevice device, int disk, DeviceApi api) throws Exception {
        return api.setTfCardFormat(DeviceRequestHelp.setDeviceTfCardFormat(device, disk));
    }

    private static ObservableSource<ComRes> callSetDeviceNetworkCloudInfo(QvDevice device, int channel, SetNetworkCloudContent content, DeviceApi api) throws Exception {
        return api.setDeviceNetWorkCLoud(DeviceRequestHelp.setDeviceNetWorkCLoud(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceUserDeleteInfo(QvDevice device, int channel, SetUserDeleteInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceUserDeleteInfo(DeviceRequestHelp.setDeviceUserDeleteInfo(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceUserAuthInfo(QvDevice device, int channel, SetUserAuthInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceUserAuthInfo(DeviceRequestHelp.setDeviceUserAuthInfo(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetDeviceNetworkEmailInfo(QvDevice device, int channel, DeviceNetworkEmailInfoResp.Network content, DeviceApi api) throws Exception {
        return api.setDeviceNetworkEmailInfo(DeviceRequestHelp.setDeviceNetworkEmailInfo(device, channel, content));
    }

    private static ObservableSource<ComRes> callSetPTZPreset(QvDevice device, String name, DeviceApi api) throws Exception {
        return api.setPTZPreset(DeviceRequestHelp.setPTZPreset(device, name));
    }

    /**
     * Uses the same request body as callSetPTZPreset; only the endpoint differs.
     */
    private static ObservableSource<SetPTZPresetResp> callSetPTZPresetEx(QvDevice device, String name, DeviceApi api) throws Exception {
        return api.setPTZPresetEx(DeviceRequestHelp.setPTZPreset(device, name));
    }

    /**
     * Emits the preset id and completes only when the device reports code 0 and returns an id. A
     * non-zero code is passed through as the error, and a success without content or id is
     * reported as -1, so subscribers never receive a null id.
     */
    private static void emitSetPTZPresetEx(SetPTZPresetResp resp, ObservableEmitter emitter) throws Exception {
        // The code is checked before content is read, so a failed response is never searched for
        // an id.
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
        } else {
            if (resp.getBody().getContent() != null && resp.getBody().getContent().getPresetId() != null) {
                emitter.onNext(resp.getBody().getContent().getPresetId());
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, -1);
            }
        }
    }

    private static ObservableSource<ComRes> callSetF1State(QvDevice device, String f1Ip, DeviceApi api) throws Exception {
        return api.setF1State(DeviceRequestHelp.setF1State(device, f1Ip));
    }

    private static ObservableSource<ComRes> callSetAlarmVoiceConfig(QvDevice device, int ch, QvAlarmVoiceInfo info, DeviceApi api) throws Exception {
        return api.setAlarmVoiceInfo(DeviceRequestHelp.setAlarmVoiceConfig(device, ch, info));
    }

    /**
     * Same endpoint as the channel overload above. This one builds its body without a channel.
     */
    private static ObservableSource<ComRes> callSetAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo info, DeviceApi api) throws Exception {
        return api.setAlarmVoiceInfo(DeviceRequestHelp.setAlarmVoiceConfig(device, info));
    }

    private static ObservableSource<ComRes> callSetHumanTraceInfo(QvDevice device, boolean open, DeviceApi api) throws Exception {
        return api.setHumanTraceInfo(DeviceRequestHelp.setHumanTraceInfo(device, open));
    }

    private static ObservableSource<ComRes> callSetAutoRebootConfig(QvDevice device, int autoStatus, String time, DeviceApi api) throws Exception{
        return api.setAutoRebootConfig(DeviceRequestHelp.setAutoRebootConfig(device, autoStatus, time));
    }

    private static ObservableSource<ComRes> callSetCardFormat(QvDevice device, String fileSystem, DeviceApi api) throws Exception{
        return api.setCardFormat(DeviceRequestHelp.setCardFormat(device, fileSystem));
    }

    private static ObservableSource<ComRes> callSetChannelManagement(QvDevice device, int channel, int onoff, DeviceApi api) throws Exception{
        return api.setChannelManagement(DeviceRequestHelp.setChannelManagement(device, channel, onoff));
    }

    /**
     * Both overloads call the same network config endpoint. The other overload builds its body
     * without a netType argument.
     */
    private static ObservableSource<ComRes> callSetDeviceNetworkConfiguration(QvDevice device, int netMode, int netType, DeviceApi api) throws Exception{
        return api.setDeviceNetworkConfig(DeviceRequestHelp.setNetworkConfiguration(device, netMode, netType));
    }

    private static ObservableSource<ComRes> callSetDeviceNetworkConfiguration(QvDevice device, int netMode, DeviceApi api) throws Exception {
        return api.setDeviceNetworkConfig(DeviceRequestHelp.setNetworkConfiguration(device, netMode));
    }

    private static ObservableSource<ComRes> callSetDeviceNetworkConfig(QvDevice device, DeviceApi api) throws Exception{
        return api.setDeviceNetworkConfig(DeviceRequestHelp.setNetworkConfig(device));
    }

    private static ObservableSource<ComRes> callSetDeviceFillLightModeState(QvDevice device, int ch, DeviceFillLightModeRequest modeRequest, DeviceApi api) throws Exception{
        return api.setDeviceFillLightModeState(DeviceRequestHelp.setDeviceFillLightModeState(device, ch, modeRequest));
    }

    /**
     * Same endpoint as the channel overload above. This one builds its body without a channel.
     */
    private static ObservableSource<ComRes> callSetDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest modeRequest, DeviceApi api) throws Exception{
        return api.setDeviceFillLightModeState(DeviceRequestHelp.setDeviceFillLightModeState(device, modeRequest));
    }

    private static ObservableSource<ComRes> callSetMoveDetectionInfo(QvDevice device, boolean open, DeviceApi api) throws Exception {
        return api.setMoveDetectionInfo(DeviceRequestHelp.setMoveDetectionInfo(device, open));
    }

    private static ObservableSource<ComRes> callSetHumanDetection(QvDevice device, QvAlarmConfig config, DeviceApi api) throws Exception {
        return api.setHumanDetection(DeviceRequestHelp.setHumanDetection(device, config));
    }

    /**
     * Same endpoint as the config overload above. Here a single enable flag replaces the
     * QvAlarmConfig.
     */
    private static ObservableSource<ComRes> callSetHumanDetection(QvDevice device, boolean enable, DeviceApi api) throws Exception {
        return api.setHumanDetection(DeviceRequestHelp.setHumanDetection(device, enable));
    }

    private static ObservableSource<ComRes> callSetIotSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo infoBean, DeviceApi api) throws Exception {
        return api.setIotSoundLightConfig(DeviceRequestHelp.setIotSoundLightConfig(device, infoBean));
    }

    private static ObservableSource<ComRes> callSetNewAlarmOutConfig(QvDevice device, int channel, int switchKey, int duration, String outName, DeviceApi api) throws Exception {
        return api.setNewAlarmOutConfig(DeviceRequestHelp.setNewAlarmOutConfig(device, channel, switchKey, duration, outName));
    }

    /**
     * The parameter order differs from the other helpers because the settings come before the
     * device. open and sensitive are packed into the single crying detection entry of the request.
     */
    private static ObservableSource<ComRes> callSetCryingDetection(boolean open, int sensitive, QvDevice device, DeviceApi api) throws Exception {
        return api.setCryingDetection(
                DeviceRequestHelp.setCryingDetection(device, new SetCryingDetectionContent(new SetCryingDetectionContent.Crydetection(open, sensitive))));
    }

    private static ObservableSource<ComRes> callSetCopyToEventHandler(QvDevice device, int channel, int type, List copyTo, AlarmEventhandlerContent content, DeviceApi api) throws Exception {
        return api.setAlarmEventHandler(DeviceRequestHelp.setCopyToEventHandler(device, channel, type, copyTo, content));
    }

    private static ObservableSource<ComRes> callSetMotionDetectionSensitivity(QvDevice device, QvAlarmConfig config, DeviceApi api) throws Exception{
        return api.setMotionDetectionSensitivity(DeviceRequestHelp.setMotionDetectionSensitivity(device, config));
    }

    /**
     * Same endpoint as the config overload above. Here the channel, switch and sensitivity are
     * passed in directly instead of through a QvAlarmConfig.
     */
    private static ObservableSource<ComRes> callSetMotionDetectionSensitivity(QvDevice device, int ch, boolean open, int sensitive, DeviceApi api) throws Exception{
        return api.setMotionDetectionSensitivity(DeviceRequestHelp.setMotionDetectionSensitivity(device, ch, open, sensitive));
    }

    private static ObservableSource<ComRes> callSetDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info, DeviceApi api) throws Exception{
        return api.setDeviceRecordConfigInfo(DeviceRequestHelp.setDeviceRecordConfigInfo(device, info));
    }

    /**
     * The VSU variants go to the same record config endpoint as callSetDeviceRecordConfigInfo;
     * only the request body differs.
     */
    private static ObservableSource<ComRes> callSetDeviceVsuRecordConfigInfo(QvDevice device, List list, DeviceApi api) throws Exception{
        return api.setDeviceRecordConfigInfo(DeviceRequestHelp.setDeviceVsuRecordConfigInfo(device, list));
    }

    private static ObservableSource<ComRes> callSetDeviceVsuRecordConfigInfo(QvDevice device, int vcn, List list, DeviceApi api) throws Exception {
        return api.setDeviceRecordConfigInfo(DeviceRequestHelp.setDeviceVsuRecordConfigInfo(device, vcn, list));
    }

    private static ObservableSource<ComRes> callSetDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo info, DeviceApi api) throws Exception{
        return api.setDeviceGeneralInfo(DeviceRequestHelp.setDeviceGeneralSettingInfo(device,info));
    }

    /**
     * Same endpoint as the overload above. The only difference is that the channel is also passed
     * to the request builder.
     */
    private static ObservableSource<ComRes> callSetDeviceGeneralSettingInfo(QvDevice device, int channel, QvDeviceGeneralSettingInfo info, DeviceApi api) throws Exception{
        return api.setDeviceGeneralInfo(DeviceRequestHelp.setDeviceGeneralSettingInfo(device,channel,info));
    }

    private static ObservableSource<ComRes> callSetNetWorkNtpInfo(QvDevice device, int channel, DeviceNetworkNtpResp.Ntp ntp, DeviceApi api) throws Exception {
        return api.setNetWorkNtpInfo(DeviceRequestHelp.setNetWorkNtpInfo(device, channel, ntp));
    }

    private static ObservableSource<ComRes> callSetAudioCodecInfo(QvDevice device, int channel, SetAudioCodecInfoContent contentBean, DeviceApi api) throws Exception {
        return api.setAudioCodecInfo(DeviceRequestHelp.setAudioCodecInfo(device, channel, contentBean));
    }

    /**
     * Same endpoint as the overload above. This one builds its body without a channel.
     */
    private static ObservableSource<ComRes> callSetAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent contentBean, DeviceApi api) throws Exception {
        return api.setAudioCodecInfo(DeviceRequestHelp.setAudioCodecInfo(device, contentBean));
    }

    /**
     * Wraps a response that has already been received. Nothing is emitted until the returned
     * source is subscribed.
     */
    private static ObservableSource tfCardFormatResultSource(SetTfCardFormatResp resp) throws Exception{
         return Observable.create(emitter -> emitSetDeviceTfCardFormat(resp, emitter));
    }

    /**
     * Turns a format response into a single emission of 1 or 0 followed by completion, or into an
     * error carrying the device code.
     */
    private static void emitSetDeviceTfCardFormat(SetTfCardFormatResp resp, ObservableEmitter emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            // device error -27 is reported as -10042
            if (resp.getBody().getError()==-27){
                EmitterUtils.onError(emitter,-10042);
            }else {
                EmitterUtils.onError(emitter, resp.getBody().getError());
            }
        } else {
            // On success, only the exact string "true" becomes 1; "false", "TRUE" or any other
            // value becomes 0. A successful body must carry content and a formatting value for
            // this line to run.
            emitter.onNext(resp.getBody().getContent().getFormatting().equals("true") ? 1 : 0);
            emitter.onComplete();
        }
    }

    /**
     * First step of the sync-time exchange: it formats the current time and sends it as "send".
     * The one-element array carries the api forward to the second step, because a local captured
     * by a lambda cannot be reassigned.
     */
    private static ObservableSource<ComRes> callSetDebugSyncTime(SimpleDateFormat sdf, DeviceApi[] apiArray, QvDevice device, DeviceApi api) throws Exception {
        // Both steps share one sdf, and SimpleDateFormat is not thread-safe. One instance must not
        // serve exchanges that run at the same time.
        String responseDate = sdf.format(new Date());
        apiArray[0] = api;
        return api.setDebugSyncTime(DeviceRequestHelp.setDebugSyncTime(device, "send", responseDate));
    }

    /**
     * Second step of the sync-time exchange. It must run after the api-taking overload, which
     * fills apiArray[0], so the "recv" request goes through the same DeviceApi as the "send"
     * request.
     */
    private static ObservableSource<ComRes> callSetDebugSyncTime(SimpleDateFormat sdf, DeviceApi[] apiArray, QvDevice device, ComRes resp) throws Exception {
        // A non-zero code from the "send" step ends the chain before "recv" is sent. The
        // Throwable's message is the code in decimal, e.g. "-5", not the EmitterUtils error the
        // emit helpers use.
        if (resp.getBody().getError() != 0) {
            return Observable.error(new Throwable(String.valueOf(resp.getBody().getError())));
        }
        // The time is read again here, so "recv" carries the moment the first response arrived,
        // not the send time.
        String responseDate = sdf.format(new Date());
        return apiArray[0].setDebugSyncTime(DeviceRequestHelp.setDebugSyncTime(device, "recv", responseDate));

    }

    /**
     * Goes to the setAlarmVideoLostV endpoint, the same one callSetAlarmVideoLostV uses. The copy
     * is expressed in the body built from the source channel, the destination list and vch.
     */
    private static ObservableSource<ComRes> callSetCopyToAlarmVideoLost(QvDevice device, int channel, List destChannelList, int vch, QvAlarmVideoLostInfo videoLostInfo, DeviceApi api) throws Exception {
        return api.setAlarmVideoLostV(DeviceRequestHelp.setCopyToAlarmVideoLost(device, channel, destChannelList, vch, videoLostInfo));
    }

    private static ObservableSource<ComRes> callSetAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo videoLostVInfo, DeviceApi api) throws Exception {
        return api.setAlarmVideoLostV(DeviceRequestHelp.setAlarmVideoLostV(device, videoLostVInfo));
    }

    private static ObservableSource<ComRes> callSetCopyToAlarmMotionDetection(QvDevice device, List channelList, int vch, QvAlarmMotionDetectionVInfo destInfo, DeviceApi api) throws Exception {
        return api.setAlarmMotionDetectionV(DeviceRequestHelp.setCopyToAlarmMotionDetection(device, channelList, vch, destInfo));
    }

    private static ObservableSource<ComRes> callSetCopyToAlarmInput(QvDevice device, int vch, List alarmInputChannelList, DeviceApi api) throws Exception {
        return api.setAlarmInputInfo(DeviceRequestHelp.setCopyToAlarmInput(device, vch, alarmInputChannelList));
    }

    /**
     * Copies each channel's id, stream and fps into request channels, keeping list order. The
     * channel list must be non-null; an empty list sends a request with no channels.
     */
    private static ObservableSource<ComRes> callSetFps(QvDeviceFpsInfo fpsInfo, QvDevice device, int channel, DeviceApi api) throws Exception {
        List<SetFpsContent.Channel> channels = new ArrayList<>();
        for (QvDeviceFpsInfo.Channel fpsChannel: fpsInfo.getChannelList()) {
            channels.add(new SetFpsContent.Channel(fpsChannel.getId(), fpsChannel.getStream(), fpsChannel.getFps()));
        }
        return api.setFps(DeviceRequestHelp.setFps(device, channels, channel));
    }

    /**
     * Wraps the PTZ preset response in a one-shot Observable so the result is produced inside the
     * chain. Errors thrown there reach the subscriber.
     */
    private static ObservableSource setPTZPresetExResultSource(SetPTZPresetResp resp) throws Exception {
        return Observable.create(emitter -> emitSetPTZPresetEx(resp, emitter));
    }

    private static ObservableSource<ComRes> callSetPTZPresetPosition(String presetName, QvDevice deviceInfo,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setPTZPresetPosition(DeviceRequestHelp.setPTZPresetPosition(deviceInfo,
                new SetPTZPresetPositionContent.Ptz(presetName)));
    }

    /**
     * Speed is sent through the setPTZ2 endpoint. The result is the raw error code emitted below.
     */
    private static ObservableSource<ComRes> callSetPTZSpeed(QvDevice deviceInfo, int speed, DeviceApi deviceApi)
            throws Exception {
        return deviceApi.setPTZ2(DeviceRequestHelp.setPTZSpeed(deviceInfo, speed));
    }

    /**
     * The error code is emitted as the value, so a nonzero code still completes normally.
     * Subscribers have to check the integer themselves.
     */
    private static void emitErrorCodeAsValue(ComRes res, ObservableEmitter emitter) throws Exception {
        emitter.onNext(res.getBody().getError());
        emitter.onComplete();
    }

    private static ObservableSource errorCodeAsValueSource(ComRes res) throws Exception {
        return Observable.create(emitter -> emitErrorCodeAsValue(res, emitter));
    }

    private static ObservableSource<ComRes> callSetPlayAlarmAudio(QvDevice deviceInfo, int state, DeviceApi deviceApi)
            throws Exception {
        return deviceApi.setPlayAlarmAudio(DeviceRequestHelp.setPlayAlarmAudio(deviceInfo, state));
    }

    private static ObservableSource<ComRes> callSetPtzTourStart(QvDevice deviceInfo, int channelNum, int tourNum,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setPtzTourStop(DeviceRequestHelp.setPtzTourStart(deviceInfo, channelNum, tourNum));
    }

    private static ObservableSource<ComRes> callSetPtzTourStop(QvDevice deviceInfo, int channelNum, int tourNum,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setPtzTourStop(DeviceRequestHelp.setPtzTourStop(deviceInfo, channelNum, tourNum));
    }

    private static ObservableSource<ComRes> callSetScreenFlipState(QvDevice deviceInfo, int state, DeviceApi deviceApi)
            throws Exception {
        // Sends -1 as the channel number. The overload below sends the caller's channel instead.
        return deviceApi.setScreenFlipState(DeviceRequestHelp.setScreenFlipState(deviceInfo, state, -1));
    }

    private static ObservableSource<ComRes> callSetScreenFlipState(QvDevice deviceInfo, int state, int channelNum,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setScreenFlipState(DeviceRequestHelp.setScreenFlipState(deviceInfo, state, channelNum));
    }

    private static ObservableSource<ComRes> callSetSmartLightInfo(QvDevice deviceInfo, String lightName, int mode,
            int value, long duration, DeviceApi deviceApi) throws Exception {
        return deviceApi.setSmartLightInfo(DeviceRequestHelp.setSmartLightInfo(deviceInfo, lightName, mode, value,
                duration));
    }

    private static ObservableSource<ComRes> callSetSmartLightMode(QvDevice deviceInfo, int channelNum, int mode,
            int value, DeviceApi deviceApi) throws Exception {
        return deviceApi.setSmartLightMode(DeviceRequestHelp.setSmartLightMode(deviceInfo, channelNum, mode, value));
    }

    private static ObservableSource<ComRes> callSetSoundLightConfig(QvDevice deviceInfo,
            QvDeviceSoundLightControlInfo controlInfo, DeviceApi deviceApi) throws Exception {
        // Sound-light settings are posted through the same endpoint used for the video-loss
        // settings, with a request built by setSoundLightConfig.
        return deviceApi.setVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.setSoundLightConfig(deviceInfo,
                controlInfo));
    }

    private static ObservableSource<ComRes> callSetSoundLightConfig(QvDevice deviceInfo, int channelNum,
            QvDeviceSoundLightControlInfo controlInfo, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.setSoundLightConfig(deviceInfo,
                channelNum, controlInfo));
    }

    private static ObservableSource<ComRes> callSetSystemConfigDefault(QvDevice deviceInfo, int channelNum,
            SetSystemConfigDefaultContent.System.Config config, DeviceApi deviceApi) throws Exception {
        return deviceApi.setSystemConfigDefault(DeviceRequestHelp.setSystemConfigDefault(deviceInfo, channelNum,
                config));
    }

    private static ObservableSource<ComRes> callSetSystemConfigFactory(QvDevice deviceInfo, int channelNum,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setSystemConfigFactory(DeviceRequestHelp.setSystemConfigFactory(deviceInfo, channelNum));
    }

    private static ObservableSource<ComRes> callSetTimeZone(QvDevice deviceInfo, String devId, String timeZone,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setTimeZone(DeviceRequestHelp.setTimeZone(deviceInfo, devId, timeZone));
    }

    private static ObservableSource<ComRes> callSetTimeZoneDstset(QvDevice deviceInfo, SetTimeZoneContent.Dstset dstset,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setTimeZone(DeviceRequestHelp.setTimeZone(deviceInfo, dstset));
    }

    private static ObservableSource<ComRes> callSetUnlockPassword(QvDevice deviceInfo, String oldPassword,
            String newPassword, DeviceApi deviceApi) throws Exception {
        return deviceApi.setUnlockPassword(DeviceRequestHelp.SetUnlockPassword(deviceInfo, oldPassword, newPassword));
    }

    /**
     * Overload without a channel number. The next helper is the same call with the caller's
     * channel.
     */
    private static ObservableSource<ComRes> callSetVSUAlarmMotiondetectionSchedule(QvDevice deviceInfo,
            List programList, int alarmType, DeviceApi deviceApi) throws Exception {
        return deviceApi.setDeviceAlarmConfigInfo(DeviceRequestHelp.setVSUAlarmProgram(deviceInfo, programList,
                alarmType));
    }

    private static ObservableSource<ComRes> callSetVSUAlarmMotiondetectionSchedule(QvDevice deviceInfo,
            int channelNum, List programList, int alarmType, DeviceApi deviceApi) throws Exception {
        return deviceApi.setDeviceAlarmConfigInfo(DeviceRequestHelp.setVSUAlarmProgram(deviceInfo, channelNum,
                programList, alarmType));
    }

    private static ObservableSource<ComRes> callSetVSUAlarmMotiondetectionScheduleTruen(QvDevice deviceInfo,
            int channelNum, QvDeviceTruenScheduleInfo scheduleInfo, int alarmType, DeviceApi deviceApi)
            throws Exception {
        return deviceApi.setDeviceAlarmConfigInfo(DeviceRequestHelp.setVSUAlarmProgramTruen(deviceInfo, channelNum,
                scheduleInfo, alarmType));
    }

    /**
     * The channelless and channel variants both go to setVideoConfigInfo. Only the request builder
     * overload changes.
     */
    private static ObservableSource<ComRes> callSetVideoConfigInfo(QvDevice deviceInfo,
            QvVideoConfigInfo.Channel channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoConfigInfo(DeviceRequestHelp.setVideoCodeConfig(deviceInfo, channel));
    }

    private static ObservableSource<ComRes> callSetVideoConfigInfo(QvDevice deviceInfo, int channelNum,
            QvVideoConfigInfo.Channel channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoConfigInfo(DeviceRequestHelp.setVideoCodeConfig(deviceInfo, channelNum, channel));
    }

    /**
     * The type argument goes into the request unchanged. Both overloads share one endpoint and
     * differ only in whether a channel number is sent.
     */
    private static ObservableSource<ComRes> callSetVideoLostOrVideoShelterConfigInfo(QvDevice deviceInfo, int type,
            QvAlarmVideoLostInfo lostInfo, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.setVideoLostConfig(deviceInfo, type,
                lostInfo));
    }

    private static ObservableSource<ComRes> callSetVideoLostOrVideoShelterConfigInfo(QvDevice deviceInfo,
            int channelNum, int type, QvAlarmVideoLostInfo lostInfo, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.setVideoLostConfig(deviceInfo,
                channelNum, type, lostInfo));
    }

    private static ObservableSource<ComRes> callSetVideoProgram(QvDevice deviceInfo, VideoProgramContent content,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoProgram(DeviceRequestHelp.setDeviceVideoProgram(deviceInfo, content));
    }

    private static ObservableSource<ComRes> callSetVideoSwitchState(QvDevice deviceInfo, int state,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoSwitch(DeviceRequestHelp.setVideoSwitch(deviceInfo, state));
    }

    private static ObservableSource<ComRes> callSetVsuNetworkAllConfigInfo(QvDevice deviceInfo, int channelNum,
            QvNetworkConfigurationInfo networkInfo, DeviceApi deviceApi) throws Exception {
        return deviceApi.setDeviceNetworkConfig(DeviceRequestHelp.setVsuNetworkAllConfigInfo(deviceInfo, channelNum,
                networkInfo));
    }

    private static ObservableSource<ComRes> callSetWifiInfo(QvDevice deviceInfo, String ssid, String password,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setWifiInfo(DeviceRequestHelp.setWifiInfo(deviceInfo, ssid, password));
    }

    /**
     * Builds the same request as setWifiInfo but posts it to the setWifiInfoEx endpoint. Its typed
     * response is what carries the optional reset code.
     */
    private static ObservableSource<SetWifiInfoResp> callSetWifiInfoEx(QvDevice deviceInfo, String ssid, String password,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setWifiInfoEx(DeviceRequestHelp.setWifiInfo(deviceInfo, ssid, password));
    }

    /**
     * A nonzero error code ends the stream with onError and emits no value. Only a zero code
     * produces a QvSetWifiRetInfo. The response body must be non-null, because it is read before
     * any check.
     */
    private static void emitSetWifiInfoExResult(SetWifiInfoResp resp, ObservableEmitter emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }
        // Emitted even when no reset code came back, in which case its reset code is left unset.
        QvSetWifiRetInfo retInfo = new QvSetWifiRetInfo();
        // The reset code is optional in the response
        if (resp.getBody().getContent() != null && resp.getBody().getContent().getResetCode() != null) {
            retInfo.setResetCode(new QvResetInfo(resp.getBody().getContent().getResetCode().getCode()));
        }
        emitter.onNext(retInfo);
        emitter.onComplete();
    }

    /**
     * Same wrapping as the other response converters: the response is turned into a single
     * emission, or an error, at subscribe time.
     */
    private static ObservableSource setWifiInfoExResultSource(SetWifiInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitSetWifiInfoExResult(resp, emitter));
    }

    /**
     * Orders by start time using the start time's own compare. o1 must have a non-null start time.
     */
    private static int compareMediaFileStartTime(QvMediaFile o1, QvMediaFile o2) {
        return o1.getStartTime().compare(o2.getStartTime());
    }

    private static ObservableSource<ComRes> callUpdatePTZPreset(QvDevice deviceInfo, int channelNum,
            String presetName, int presetNum, DeviceApi deviceApi) throws Exception {
        return deviceApi.updatePTZPreset(DeviceRequestHelp.updatePTZPreset(deviceInfo, channelNum, presetName,
                presetNum));
    }

    // Index 0 is Sunday; a day missing from the schedule is kept as a null entry.
    private List<QvDeviceVSUAlarmProgramInfo> sccheduleInfo(GetAlarmProgramResp.Schedule schedule) {
        // A null schedule gives an empty list rather than seven nulls, so callers must handle both
        // sizes.
        List<QvDeviceVSUAlarmProgramInfo> list = new ArrayList<>();
        if (schedule == null) {
            return list;
        }
        GetAlarmProgramResp.Day monday = schedule.getMonday();
        GetAlarmProgramResp.Day tuesday = schedule.getTuesday();
        GetAlarmProgramResp.Day wednesday = schedule.getWednesday();
        GetAlarmProgramResp.Day thursday = schedule.getThursday();
        GetAlarmProgramResp.Day friday = schedule.getFriday();
        GetAlarmProgramResp.Day saturday = schedule.getSaturday();
        GetAlarmProgramResp.Day sunday = schedule.getSunday();
        // Each present day gets its own index as the second argument, so the list position and the
        // day number stay the same. Example: a schedule with only Monday gives [null, Monday entry
        // with day 1, null, null, null, null, null].
        if (sunday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(sunday, 0));
        } else {
            list.add(null);
        }
        if (monday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(monday, 1));
        } else {
            list.add(null);
        }
        if (tuesday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(tuesday, 2));
        } else {
            list.add(null);
        }
        if (wednesday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(wednesday, 3));
        } else {
            list.add(null);
        }
        if (thursday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(thursday, 4));
        } else {
            list.add(null);
        }
        if (friday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(friday, 5));
        } else {
            list.add(null);
        }
        if (saturday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(saturday, 6));
        } else {
            list.add(null);
        }
        return list;
    }

    /**
     * Appends exactly one Day to the caller's list, with six schedules numbered 1 to 6 in slot
     * order. respDay and all six time slots must be non-null, or this throws before anything is
     * added.
     */
    private void setMotionAlarmInfo(List<QvAlarmConfig.Day> days, int index, GetAlarmProgramResp.Day respDay) {
        QvAlarmConfig.Day day = new QvAlarmConfig.Day(index);
        GetAlarmProgramResp.AlarmProgramTime time1 = respDay.getTime1();
        // Seven is only the starting capacity. Six schedules are added.
        List<QvAlarmConfig.Schedule> scheduleList = new ArrayList<>(7);
        QvAlarmConfig.Schedule schedule1 = new QvAlarmConfig.Schedule(isCgiTrue(time1.getEnabled()), 1,
                time1.getStart(), time1.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time2 = respDay.getTime2();
        QvAlarmConfig.Schedule schedule2 = new QvAlarmConfig.Schedule(isCgiTrue(time2.getEnabled()), 2, time2.getStart(), time2.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time3 = respDay.getTime3();
        QvAlarmConfig.Schedule schedule3 = new QvAlarmConfig.Schedule(isCgiTrue(time3.getEnabled()), 3, time3.getStart(), time3.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time4 = respDay.getTime4();
        QvAlarmConfig.Schedule schedule4 = new QvAlarmConfig.Schedule(isCgiTrue(time4.getEnabled()), 4, time4.getStart(), time4.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time5 = respDay.getTime5();
        QvAlarmConfig.Schedule schedule5 = new QvAlarmConfig.Schedule(isCgiTrue(time5.getEnabled()), 5, time5.getStart(), time5.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time6 = respDay.getTime6();
        QvAlarmConfig.Schedule schedule6 = new QvAlarmConfig.Schedule(isCgiTrue(time6.getEnabled()), 6, time6.getStart(), time6.getEnd());

        // Add order follows the slot numbers 1 to 6. Keep the two in step when adding slots.
        scheduleList.add(schedule1);
        scheduleList.add(schedule2);
        scheduleList.add(schedule3);
        scheduleList.add(schedule4);
        scheduleList.add(schedule5);
        scheduleList.add(schedule6);

        day.setScheduleList(scheduleList);
        days.add(day);
    }

    /**
     * Overwrites the video program on qvDeviceAllInfo on every call, so when several times are
     * mapped, the last one decides it. Mapping when timed-and-alarm recording is supported:
     * "md,alarm" gives 1, "standard,md,alarm" gives 2, anything else gives 0. Otherwise:
     * "standard" gives 2, "md,alarm" gives 1, anything else gives 0. So "standard,md,alarm" on an
     * unsupported device gives 0.
     */
    private QvDeviceVideoProgramInfo setVideoProgramTime(QvDeviceAllInfo qvDeviceAllInfo, DeviceAllInfoResp.VideoTime time, int day) {
        String type = time.getType();
        if (qvDeviceAllInfo.isSupportTimedAndAlarmRecording()) {
            // Matching is exact and case-sensitive, and a null type falls through to 0 because
            // equals is called on the constant.
            if ("md,alarm".equals(type)) {
                qvDeviceAllInfo.setVideoProgram(1);
            } else if ("standard,md,alarm".equals(type)) {
                qvDeviceAllInfo.setVideoProgram(2);
            } else {
                qvDeviceAllInfo.setVideoProgram(0);
            }
        } else if ("standard".equals(type)) {
            qvDeviceAllInfo.setVideoProgram(2);
        } else if ("md,alarm".equals(type)) {
            qvDeviceAllInfo.setVideoProgram(1);
        } else {
            qvDeviceAllInfo.setVideoProgram(0);
        }
        QvDeviceVideoProgramInfo deviceProgramInfo = new QvDeviceVideoProgramInfo();
        // day is stored unchanged as the day of the returned entry.
        deviceProgramInfo.setDay(day);
        deviceProgramInfo.setStartTime(time.getStart());
        deviceProgramInfo.setEndTime(time.getEnd());
        return deviceProgramInfo;
    }

    /**
     * Sorts the caller's list in place. A null list is left alone, and an empty list stays empty.
     * Collections.sort is stable, so files with equal start times keep their relative order.
     */
    private void sortQvMediaFile(List<QvMediaFile> fileList) {
        if (fileList == null) return;
        Collections.sort(fileList, (o1, o2) -> compareMediaFileStartTime(o1, o2));
    }

    /**
     * Uses map rather than flatMap, so the response converter returns the Integer directly instead
     * of a nested Observable.
     */
    public Observable<Integer> checkUnlockPassword(QvDevice deviceInfo,String pwd) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> requestCheckUnlockPassword(deviceInfo, pwd, deviceApi))
                .map(res -> extractCheckUnlockPasswordError(res));
    }

    /**
     * Every preset name in the list goes into one request. The result passes through
     * getComRespFunction().
     */
    public Observable<Integer> deletePTZPreset(QvDevice deviceInfo, List<String> presetNames) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> requestDeletePtzPreset(presetNames, deviceInfo, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * Unlock results pass through the same getComRespFunction() conversion as preset deletion.
     */
    public Observable<Integer> deviceUnlock(QvDevice deviceInfo, int state, int doorNum,String password,String token) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> requestDeviceUnlock(deviceInfo, state, doorNum, password, token, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * Unlike the other methods shown, this one gets its API through getDeviceXmlErrorApi rather
     * than getDeviceApi.
     */
    public Observable<GetDeviceAlarmAbilityByCgiResp> getAlarmEventListByCgi(QvDevice deviceInfo, int alarmType) {
        return RetrofitUtil.getDeviceXmlErrorApi(deviceInfo)
                .flatMap(deviceXmlErrorApi -> requestAlarmEventAbilityByCgi(deviceInfo, alarmType, deviceXmlErrorApi))
                .flatMap(resp -> wrapAlarmEventAbilityByCgiEmitter(resp));
    }

    public Observable<List<QvAlarmInputInfo>> getAlarmInputConfigInfo(QvDevice deviceInfo, int chNum) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> requestAlarmInput(deviceInfo, chNum, deviceApi))
                .flatMap(resp -> wrapAlarmInputEmitter(resp));
    }

    /**
     * Types 1 to 4 each pick their own request and response handling. Any other value, including 0
     * and negatives, takes the default pair.
     */
    public Observable<AlarmEventhandlerContent> getAlarmMotionDetectionEventHandler(QvDevice deviceInfo, int channelNum, int type) {
        switch (type) {
            case 1:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> requestAlarmMotionDetectionEventHandler(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> wrapAlarmMotionDetectionEventHandlerEmitter(resp));
            case 2:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> requestSmartLineCrossingEventHandler(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> wrapSmartLineCrossingEventHandlerEmitter(resp));
            case 3:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> requestSmartAreaIntrusionEventHandler(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> wrapSmartAreaIntrusionEventHandlerEmitter(resp));
            case 4:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> requestSmartRegionEntranceEventHandler(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> wrapSmartRegionEntranceEventHandlerEmitter(resp));
            default:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> requestSmartRegionExitingEventHandler(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> wrapSmartRegionExitingEventHandlerEmitter(resp));
        }
    }

    /**
     * The Ex variant returns a single QvAlarmConfig, while getAlarmMotiondetectionSchedule below
     * returns a list of per-program entries.
     */
    public Observable<QvAlarmConfig> getAlarmMotionDetectionScheduleEx(QvDevice deviceInfo) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> requestAlarmMotionDetectionSchedule(deviceInfo, deviceApi))
                .flatMap(resp -> alarmMotionDetectionScheduleExSource(resp));
    }

    public Observable<QvAlarmMotionDetectionVInfo> getAlarmMotionDetectionV(QvDevice deviceInfo, int channelNum) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> requestAlarmMotionDetectionV(deviceInfo, channelNum, deviceApi))
                .flatMap(resp -> alarmMotionDetectionVSource(resp));
    }

    public Observable<List<QvDeviceAlarmProgramInfo>> getAlarmMotiondetectionSchedule(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestAlarmMotionDetectionSchedule(device, deviceApi))
                .flatMap(resp -> alarmMotionDetectionScheduleSource(resp));
    }

    public Observable<QvDevice> getDeviceNetworkConfig(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> networkConfigRequest(device, deviceApi))
                .flatMap(resp -> networkConfigObservable(resp));
    }

    public Observable<QvDevice> getDeviceSecret(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceSecret(device, deviceApi))
                .flatMap(resp -> deviceSecretSource(resp));
    }

    public Observable<String> getDeviceQrCode(QvDevice device) {
        // map, not flatMap: each response gives exactly one String. A null from the mapping step
        // would fail the stream, because RxJava does not allow null values.
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceQrCode(device, deviceApi))
                .map(resp -> parseDeviceQrCode(resp));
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
                .flatMap(deviceApi -> requestDeviceSecret(device, deviceApi))
                .flatMap(resp -> deviceSecretForModifyPwdSource(device, resp))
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
                .flatMap(deviceApi -> requestIotSoundLightConfig(device, channelId, deviceApi))
                .flatMap(resp -> iotSoundLightConfigSource(resp));
    }

    public Observable<QvDeviceCryingDetectionInfo> getCryingDetection(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestCryingDetection(device, deviceApi))
                .flatMap(resp -> cryingDetectionSource(resp));
    }

    public Observable<Boolean> getHumanDetection(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestHumanDetection(device, deviceApi))
                .flatMap(resp -> humanDetectionSource(resp));
    }

    public Observable<Boolean> getHumanTraceInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestHumanTraceInfo(device, deviceApi))
                .flatMap(resp -> humanTraceInfoSource(resp));
    }

    public Observable<String> getDeviceNetWorkCLoud(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> cloudRequest(device, deviceApi))
                .flatMap(resNet -> cloudObservable(resNet));
    }

    public Observable<String> getDeviceNetWorkCloudqrcode(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> cloudQrcodeRequest(device, deviceApi))
                .flatMap(resNet -> cloudQrcodeObservable(resNet));
    }

    /**
     * resolution goes only into the request, and resolLevel is used only when reading the
     * response. So the same request can serve several resolution levels.
     */
    public Observable<FpsRangeInfo> getFpsRangeInfo(QvDevice device, String resolution, String resolLevel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestFpsRangeInfo(device, resolution, deviceApi))
                .flatMap(respFpsRangeInfo -> fpsRangeInfoSource(resolLevel, respFpsRangeInfo));
    }

    public Observable<QvDeviceRecordConfigInfo> getDeviceRecordConfigInfo(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceRecordConfigInfo(device, channelId, deviceApi))
                .flatMap(resDeviceRecordConfigInfo -> deviceRecordConfigInfoSource(resDeviceRecordConfigInfo));
    }

    public Observable<QvDeviceAlarmVoiceInfo> getAlarmVoiceConfig(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestAlarmVoiceConfig(device, channelId, deviceApi))
                .flatMap(resAlarmVoiceConfig -> alarmVoiceConfigSource(resAlarmVoiceConfig));
    }

    public Observable<DeviceIsSupportAlarmVoiceResp.Ability> getIsSupportAlarmVoiceInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestIsSupportAlarmVoiceInfo(device, channelID, deviceApi))
                .flatMap(respIsSupportAlarmVoiceInfo -> createIsSupportAlarmVoiceSource(respIsSupportAlarmVoiceInfo));
    }

    public Observable<DeviceFishEyeSettingResp.Body.Content.Channel> getDeviceFisheyeState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> fisheyeStateRequest(device, deviceApi))
                .flatMap(resp -> fisheyeStateObservable(resp));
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
                deviceApi -> requestSystemInfo(device, deviceApi)
        ).flatMap(resp -> channelNumWithRetrySource(device, resp));
    }

    /**
     * Unlike getChannelNumNew, this leaves cgiType as it is and uses whatever value the device
     * already carries, for example one set by an earlier getChannelNumNew call.
     */
    public Observable<Integer> getChannelNumNewRetry(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(
                deviceApi -> requestSystemInfo(device, deviceApi)
        ).flatMap(resp -> channelNumOrDefaultSource(resp));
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
                deviceApi -> requestSystemInfo(device, deviceApi)
        ).flatMap(resp -> deviceSystemInfoWithRetrySource(device, resp));
    }

    public Observable<List<QvDeviceTimeTitleInfo>> getDeviceTimeTitle(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceTimeTitle(device, deviceApi))
                .flatMap(resTimeTitle -> deviceTimeTitleListSource(resTimeTitle));
    }

    /**
     * devicePwd is not part of the request. It is only handed to the response step together with
     * the device.
     */
    public Observable<String> getDeviceSecureAbilityInfo(QvDevice device, int channelID, String devicePwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceSecureAbilityInfo(device, channelID, deviceApi))
                .flatMap(resp -> passwordEncryptedWithSaltSource(devicePwd, device, resp));
    }

    /**
     * Same split as getDeviceSecureAbilityInfo, but the response step receives device and
     * devicePwd in the opposite order.
     */
    public Observable<String> getDeviceSecureAbilityInfoEx(QvDevice device, int channelID, String devicePwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceSecureAbilityInfo(device, channelID, deviceApi))
                .flatMap(resp -> passwordEncryptedWithSaltExSource(device, devicePwd, resp));
    }

    public Observable<QvDeviceInfo> getDeviceInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> deviceInfoRequest(device, deviceApi))
                .flatMap(resp -> deviceInfoObservable(resp));
    }

    /**
     * Returns the raw response type, while getDeviceAllInfo converts into QvDeviceAllInfo with the
     * device's help.
     */
    public Observable<DeviceAllInfoResp> getDeviceAllInfoIot(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceAllInfo(device, deviceApi))
                .flatMap(resp -> allInfoIotObservable(resp));
    }

    public Observable<QvDeviceAllInfo> getDeviceAllInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceAllInfo(device, deviceApi))
                .flatMap(resp -> deviceAllInfoSource(device, resp));
    }

    public Observable<QvAlarmVideoLostVInfo> getAlarmVideoLostV(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestAlarmVideoLostV(device, channelId, deviceApi))
                .flatMap(resp -> alarmVideoLostVSource(resp));
    }

    /**
     * Only one step: the flatMap that issues the request already yields QvDeviceAttachmentInfo,
     * and no separate response conversion follows.
     */
    public Observable<QvDeviceAttachmentInfo> getAttachmentInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> attachmentInfoSource(device, deviceApi));
    }

    public Observable<DeviceNetworkAccessControlInfoResp> getDeviceNetworkAccessControlInfo(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> accessControlRequest(device, channel, deviceApi))
                .flatMap(resp -> accessControlObservable(resp));
    }

    public Observable<DeviceNetworkHttpsInfoResp> getDeviceNetworkHttpsStateInfo(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestNetworkHttpsStateInfo(device, channel, deviceApi))
                .flatMap(resp -> networkHttpsStateInfoSource(resp));
    }

    public Observable<DeviceUserInfoResp> getDeviceUserInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceUserInfo(device, channelID, deviceApi))
                .flatMap(resp -> deviceUserInfoSource(resp));
    }


    public Observable<DeviceNetworkCloud> getDeviceNetworkCloudInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> cloudInfoRequest(device, channelID, deviceApi))
                .flatMap(deviceNetworkCloud -> cloudInfoObservable(deviceNetworkCloud));
    }

    /**
     * alarmContainerIndex selects what is requested. channelIds is applied only to the response,
     * so the device is asked once for all channels.
     */
    public Observable<NewAlarmOutInfo> getIpcNewAlarmOutConfig(QvDevice device, int alarmContainerIndex, String channelIds) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestIpcNewAlarmOutConfig(device, alarmContainerIndex, deviceApi))
                .flatMap(resp -> createIpcNewAlarmOutInfoSource(channelIds, resp));
    }


    /**
     * Reports online state as an Integer taken from the response, not as a Boolean.
     */
    public Observable<Integer> getIpAddDeviceOnLineState(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestIpAddDeviceOnLineState(device, deviceApi))
                .flatMap(resp -> ipAddDeviceOnLineStateSource(resp));
    }

    public Observable<DeviceDDNSInfoResp> getDeviceDDNSInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> ddnsInfoRequest(device, channelID, deviceApi))
                .flatMap(resp -> ddnsInfoObservable(resp));
    }

    public Observable<DeviceUserGroupInfoResp> getDeviceUserGroupInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceUserGroupInfo(device, channelID, deviceApi))
                .flatMap(resp -> deviceUserGroupInfoSource(resp));
    }

    /**
     * groupID is the only parameter here besides the device, so this query is per group rather
     * than per channel.
     */
    public Observable<DeviceUserAuthInfoResp> getDeviceUserAuthInfo(QvDevice device, int groupID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestDeviceUserAuthInfo(device, groupID, deviceApi))
                .flatMap(resp -> deviceUserAuthInfoSource(resp));
    }

    /**
     * channel and alarmType are both sent in the request, and the response step gets only the reply.
     */
    public Observable<QvAlarmVideoLostInfo> getFishEyeVideoLostOrVideoShelterInfo(QvDevice device, int channel, int alarmType) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestFishEyeVideoLostOrShelter(device, channel, alarmType, deviceApi))
                .flatMap(resLost -> fishEyeVideoLostOrShelterSource(resLost));
    }

    public Observable<DeviceSmartPlanInfoResp> getDeviceSmartPlanInfo(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceSmartPlanInfo(device, chnNo, deviceApi))
                .flatMap(resp -> deviceSmartPlanInfoSource(resp));
    }


    public Observable<DeviceSmartAreaIntrusionInfoResp> getDeviceSmartAreaIntrusion(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceSmartAreaIntrusion(device, chnNo, deviceApi))
                .flatMap(resp -> deviceSmartAreaIntrusionSource(resp));
    }

    public Observable<AlarmSmartAreaRegionEntranceInfoContent> getDeviceSmartAreaRegionEntrance(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceSmartAreaRegionEntrance(device, chnNo, deviceApi))
                .flatMap(resp -> deviceSmartAreaRegionEntranceSource(resp));
    }

    public Observable<AlarmSmartAreaRegionExitInfoContent> getDeviceSmartAreaRegionExiting(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceSmartAreaRegionExiting(device, chnNo, deviceApi))
                .flatMap(resp -> deviceSmartAreaRegionExitingSource(resp));
    }

    public Observable<AlarmSmartAreaLineCrossingContent> getDeviceSmartAreaLineCrossing(QvDevice device, int chnNo) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestDeviceSmartAreaLineCrossing(device, chnNo, deviceApi))
                .flatMap(resp -> deviceSmartAreaLineCrossingSource(resp));
    }

    public Observable<DeviceNetworkEmailInfoResp.Network> getDeviceNetworkEmailInfo(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> emailInfoRequest(device, channelID, deviceApi))
                .flatMap(resp -> emailInfoObservable(resp));
    }

    public Observable<DeviceAudioCodecInfoResp> getAudioCodecInfo(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestAudioCodecInfo(device, channelId, deviceApi))
                .flatMap(resp -> audioCodecInfoSource(resp));
    }

    public Observable<GetAutoRebootResp> getAutoRebootConfig(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestAutoRebootConfig(device, deviceApi))
                .flatMap(resp -> autoRebootConfigSource(resp));
    }

    public Observable<GetChannelManagementResp> getChannelManagement(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestChannelManagement(device, channelId, deviceApi))
                .flatMap(resp -> channelManagementSource(resp));
    }

    public Observable<DeviceFillLightModeResp.Body.Content.Channel> getDeviceFillLightModeState(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> fillLightModeRequest(device, channelId, deviceApi))
                .flatMap(resp -> fillLightModeObservable(resp));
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
            int channel, int alarmType) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestFishEyeVSUAlarmSchedule(device, channel, alarmType, deviceApi))
                .flatMap(resp -> fishEyeVSUAlarmScheduleSource(resp));
    }

    /**
     * channelId and streamId are passed to both steps, so the response step can pick the matching
     * stream from the reply.
     */
    public Observable<QvDeviceFpsInfo> getFps(QvDevice device, int channelId, int streamId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestFps(device, channelId, streamId, deviceApi))
                .flatMap(resp -> fpsSource(channelId, streamId, resp));
    }

    public Observable<GetIpDeviceHeaderResp> getIpDeviceHeader(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestIpDeviceHeader(device, deviceApi))
                .flatMap(resp -> createIpDeviceHeaderSource(resp));
    }

    public Observable<DeviceIsSupportFillLightModeResp.Body.Content.Channel> getIsSupportFillLightModeInfo(QvDevice device,
            int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestIsSupportFillLightModeInfo(device, channelId, deviceApi))
                .flatMap(resp -> createIsSupportFillLightModeSource(resp));
    }

    public Observable<List<QvAlarmInputInfo>> getShareNvrAlarmInputInfo(QvDevice device, int channelId, int num, boolean sharedNvr){
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> shareNvrAlarmInputSource(device, channelId, num, sharedNvr, deviceApi))
                .flatMap(resp -> shareNvrAlarmInputResultSource(resp));
    }

    public Observable<Integer> setCopyToAlarmInput(QvDevice device, int channelId, List<QvAlarmInputInfo> channelIDS){
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetCopyToAlarmInput(device, channelId, channelIDS, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<List<QvDeviceWifiInfo>> getWifiList(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestWifiList(device, deviceApi))
                .flatMap(resp -> wifiListSource(resp));
    }

    public Observable<String> getRecordSearch(QvDevice device, String timeZoneOffset, int channel, String startTime, String endTime) {
        // This uses the no-open-auth API lookup, unlike the other requests here.
        return RetrofitUtil.getDeviceApiNoOpenAuth(device, true)
            .flatMap(api -> recordSearchSource(device, timeZoneOffset, channel, startTime, endTime, api))
            .flatMap(day -> recordSearchResultSource(day));
    }

    public Observable<QvDeviceTfCardInfo> getTfCardInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestTfCardInfo(device, api))
            .flatMap(resp -> tfCardInfoSource(resp));
    }

    /**
     * Blocking call that returns a status code instead of an Observable. 100 means the device
     * reports formatting as "true". 101 means the disk with diskId has status "normal". -103 means
     * that disk has any other status. -102 means no disk with diskId is in the list. -101 means
     * there is no response body. Any other value is the device's own error field. IOException
     * comes from a transport failure. Because execute() is synchronous, the caller must not be on
     * the Android main thread.
     */
    public int getTfCardFormatProcess(QvDevice device, int diskId) throws IOException {
        // Retrofit's execute() runs on the calling thread. body() is null for a non-2xx response,
        // so an HTTP error shows up as -101, not as an exception.
        final Response<TfCardInfoResp> execute = RetrofitUtil.getDirectDeviceApi(device).getTfCardFormatProcess(DeviceRequestHelp.getTfCardInfo(device)).execute();
        final TfCardInfoResp body = execute.body();
        if (body != null) {
            // Error 0 is the only success path. Any non-zero value is returned unchanged, so
            // callers must keep their own codes apart from the -101 to -103 and 100/101 values
            // above.
            if (body.getBody().getError() == 0) {
                // The formatting flag is checked before the disk list, so an active format returns
                // 100 whatever diskId is given.
                if (body.getBody().getContent().getFormatting().equals("true")) {
                    return 100;
                } else {
                    List<TfCardInfoResp.Data> list = body.getBody().getContent().getDataList().getDataList();
                    // -1 stays as the marker when no entry matches. If several entries share the
                    // diskId, only the first match counts.
                    int index = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDiskId() == diskId) {
                            index = i;
                            break;
                        }
                    }
                    // An empty list also ends here.
                    if (index == -1) return -102;
                    if (body.getBody().getContent().getDataList().getDataList().get(index).getStatus().equals("normal")) {
                        return 101;
                    } else {
                        return -103;
                    }
                }
            } else {
                return body.getBody().getError();
            }
        } else {
            return -101;
        }
    }

    public Observable<List<QvDeviceVSUAlarmProgramInfo>> getVSUAlarmMotiondetectionSchedule(QvDevice device, int channelId, int alarmType) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> requestVsuMotiondetectionSchedule(device, channelId, alarmType, api))
            .flatMap(resp -> vsuMotiondetectionScheduleSource(resp));
    }

    public Observable<QvDeviceTruenScheduleInfo> getVSUAlarmMotionDetectionTruenSchedule(QvDevice device, int channelId, int alarmType) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> requestVsuMotionDetectionTruenSchedule(device, channelId, alarmType, api))
            .flatMap(resp -> vsuMotionDetectionTruenScheduleSource(resp));
    }

    public Observable<QvAlarmVideoLostInfo> getVideoLostOrVideoShelterConfigInfo(QvDevice device, int alarmType, int channel) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> requestVideoLostOrVideoShelterConfigInfo(device, alarmType, channel, api))
            .flatMap(resp -> videoLostOrVideoShelterConfigInfoSource(resp));
    }

    public Observable<Integer> setAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo info) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetAlarmVideoLostV(device, info, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<String> getTimeZone(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestTimeZone(device, api))
            .flatMap(resp -> timeZoneSource(resp));
    }

    public Observable<List<QvDeviceVideoProgramInfo>> getVideoProgram(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestVideoProgram(device, api))
            .flatMap(resp -> videoProgramSource(resp));
    }

    public Observable<Integer> setCardFormat(QvDevice device, String fileSystem) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetCardFormat(device, fileSystem, api))
            .flatMap(getComRespFunction());
    }

    public Observable<QvSearchMedia> getRecordAlarmMessage(QvDevice device, QvSearchParam param) {
        // subscribeOn applies to the whole chain, including the device API lookup. There is no
        // observeOn, so results arrive on an IO thread, and UI callers must switch threads
        // themselves.
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> recordAlarmMessageSource(device, param, deviceApi))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Results are delivered on the Android main thread. The conversion step also receives device
     * and param, so the converted result depends on the search request and not only on the
     * response.
     */
    public Observable<QvSearchMedia> getRecordMessage(QvDevice device, QvSearchParam param) {
        // This uses the two-argument getDeviceApi overload with true, unlike most methods here.
        return RetrofitUtil.getDeviceApi(device, true).flatMap(api -> recordSessionSource(device, param, api))
            .flatMap(res -> recordMessageResultSource(device, param, res))
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QvVideoConfigInfo> getVideoConfigInfo(QvDevice device, Boolean isAbility, String type) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestVideoConfigInfo(device, isAbility, type, deviceApi))
            .flatMap(resp -> videoConfigInfoSource(resp));
    }

    public Observable<Integer> setAlarmChannel(QvDevice device, String alarmWindow, String alarmId) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetAlarmChannel(device, alarmWindow, alarmId, deviceApi))
            .flatMap(getComRespFunction(true));
    }

    public Observable<QvAlarmMotionDetectionVInfo> getfishEyeAlarmMotionDetectionV(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestFishEyeAlarmMotionDetectionV(device, channel, deviceApi))
            .flatMap(resp -> fishEyeAlarmMotionDetectionVSource(resp));
    }

    public Observable<Integer> setAlarmMotionDetectionContentSupportMutex(QvDevice device, QvAlarmMotionDetectionVInfo info) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> callSetAlarmMotionDetectionContentSupportMutex(device, info, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmEventHandler(QvDevice device, int channel, int type, AlarmEventhandlerContent alarmEventhandler) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> callSetAlarmEventHandler(device, channel, type, alarmEventhandler, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setCopyToAlarmSmartAreaIntrusion(QvDevice device, int channel, List<String> channelIDS, AlarmSmartAreaIntrusionInfoContent alarmSmartAreaIntrusion) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> callSetCopyToAlarmSmartAreaIntrusion(device, channel, channelIDS, alarmSmartAreaIntrusion, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setCopyToAlarmMotionDetection(QvDevice device, List<String> channelIDS, int channel, QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> callSetCopyToAlarmMotionDetection(device, channelIDS, channel, qvAlarmMotionDetectionVInfo, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setCopyToAlarmSmartAreaLineCrossing(QvDevice device, int channel, List<String> channelIDS, AlarmSmartAreaLineCrossingContent alarmSmartAreaLineCrossing) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(deviceApi -> callSetCopyToAlarmSmartAreaLineCrossing(device, channel, channelIDS, alarmSmartAreaLineCrossing, deviceApi))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmSmdOrPpEnable(QvDevice device, int channel, boolean enable, int type) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> callSetAlarmSmdOrPpEnable(device, channel, enable, type, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAutoRebootConfig(QvDevice device, int enable, String autoTime) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetAutoRebootConfig(device, enable, autoTime, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<NewAlarmOutInfo> getNewAlarmOutConfig(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestNewAlarmOutConfig(device, channel, api))
            .flatMap(resp -> createNewAlarmOutInfoSource(resp));
    }

    public Observable<Integer> setChannelManagement(QvDevice device, int channelId, int type) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> callSetChannelManagement(device, channelId, type, deviceApi))
            .flatMap(getComRespFunction(true));
    }

    public Observable<DeviceIsSupportFillLightModeResp.Body.Content> getNvrIsSupportFillLightModeInfo(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> requestNvrIsSupportFillLightModeInfo(device, channelId, api))
            .flatMap(resp -> createNvrIsSupportFillLightModeSource(resp));
    }

    public Observable<ComRes> getPlayAlarmAudio(QvDevice device, int mport) {
        // The raw ComRes is emitted instead of being reduced to an error code, so callers read the
        // result fields themselves.
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestPlayAlarmAudio(device, mport, api))
            .flatMap(res -> createPlayAlarmAudioSource(res));
    }

    public Observable<Integer> getSummerTimeState(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> summerTimeStateSource(device, channel, deviceApi))
            .flatMap(getComRespFunction());
    }

    public Observable<Boolean> getMoveDetectionInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestMoveDetectionInfo(device, deviceApi))
                .flatMap(resp -> createMoveDetectionInfoSource(resp));
    }

    public Observable<GetIsSupportSmartLightResp> getIsSupportSmartLight(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestIsSupportSmartLight(device, channelId, api))
            .flatMap(resp -> createIsSupportSmartLightSource(resp));
    }

    public Observable<DeviceNetworkNtpResp.Ntp> getNetWorkNtpInfo(QvDevice device, int channelId) {
        // The conversion step also receives the device, so the NTP result can depend on the device
        // and not only on the response.
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestNetWorkNtpInfo(device, channelId, api))
            .flatMap(resp -> createNetWorkNtpInfoSource(device, resp));
    }

    public Observable<Integer> loginDevice(QvDevice device, String devicePassword) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> requestLoginDevice(device, devicePassword, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> logoutDevice(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestLogoutDevice(device, deviceApi))
            .flatMap(getComRespFunction(true));
    }

    /**
     * The request body is built when this method is called, not on subscription. A null
     * programInfos therefore throws at once instead of reaching onError. The list is read only
     * once, so later changes to it are not sent.
     */
    public Observable<Integer> setAlarmProgram(QvDevice device, List<QvDeviceAlarmProgramInfo> programInfos) {
        AlarmProgramScheduleContent content = new AlarmProgramScheduleContent();
        AlarmProgramScheduleContent.Channel channel = new AlarmProgramScheduleContent.Channel();
        AlarmProgramScheduleContent.Schedule schedule = new AlarmProgramScheduleContent.Schedule();
        AlarmProgramScheduleContent.Motiondetection motiondetection = new AlarmProgramScheduleContent.Motiondetection();
        motiondetection.setSchedule(schedule);
        channel.setMotiondetection(motiondetection);
        content.setChannel(channel);
        // Each entry sets one weekday. If a day appears twice, the later entry overwrites the
        // earlier one. Days that are absent from the list stay unset, and an empty list sends a
        // schedule with no days.
        for (int i = 0; i < programInfos.size(); i++) {
            QvDeviceAlarmProgramInfo info = programInfos.get(i);
            // Day numbering runs 0 = Sunday, 1 = Monday through 6 = Saturday. Any other value is
            // skipped without an error.
            int day = info.getDay();
            if (day == 1) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                // Only time1 is filled per day. The enabled value is sent as its string form, so 1
                // becomes "1".
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setMonday(dayContent);
            } else if (day == 2) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setTuesday(dayContent);
            } else if (day == 3) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setWednesday(dayContent);
            } else if (day == 4) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setThursday(dayContent);
            } else if (day == 5) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setFriday(dayContent);
            } else if (day == 6) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setSaturday(dayContent);
            } else if (day == 0) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setSunday(dayContent);
            }
        }
        // The same prebuilt content object is captured, so every resubscription sends the same
        // schedule.
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetAlarmProgram(device, content, api))
            .flatMap(getComRespFunction());
    }

    /**
     * Results are delivered on the Android main thread, unlike most getters in this class.
     */
    public Observable<QvDevicePanTiltControlState> getPTZState(QvDevice device) {
            return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestPTZState(device, deviceApi))
                    .flatMap(resp -> createPTZStateSource(resp))
                    .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<List<GetPTZPresetResp.Preset>> getPTZPreset(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestPTZPreset(device, deviceApi))
                .flatMap(resp -> createPTZPresetSource(resp));
    }

    public Observable<GetPTZPresetAllInfo> getPTZPresetAllInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> requestPTZPresetAllInfo(device, deviceApi))
                .flatMap(resp -> createPTZPresetAllInfoSource(resp));
    }

    public Observable<Integer> setAlarmProgramEx(QvDevice device, QvAlarmConfig alarmConfig) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetAlarmProgramFromConfig(alarmConfig, device, api))
                .flatMap(getComRespFunction());
    }

    // 获取设备能力信息
    public Observable<QvDeviceAbilityInfo> getSystemAbilityInfo(QvDevice device) {
        // Only devices that are HS and not IPC use this request. Every other device, including HS
        // IPC devices, goes through getNewSystemAbilityInfo, so both paths must yield the same
        // QvDeviceAbilityInfo shape.
        if (device.isHsDevice() && !device.isIpcDevice()) {
            return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> systemAbilityInfoSource(device, deviceApi))
                    .flatMap(resp -> systemAbilityInfoResultSource(resp));
        } else {
            return getNewSystemAbilityInfo(device);
        }
    }

    public Observable<QvSystemInfo> getSystemInfoByCgi(QvDevice qvDevice, int channelId) {
        return RetrofitUtil.getDeviceApi(qvDevice)
                .flatMap(api -> requestSystemInfoByCgi(qvDevice, channelId, api))
                .flatMap(resp -> systemInfoByCgiSource(resp));

    }

    public Observable<Integer> getSystemInfoNewRetry(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestSystemInfo(device, deviceApi))
                .flatMap(resp -> systemInfoSource(resp));
    }

    public Observable<Integer> resetOpenDoorPassword(QvDevice device, String oldPassword, String newPassword) {
        // The result is converted with map, not with the shared getComRespFunction. Whatever the
        // lambda throws becomes onError directly, and it emits exactly one Integer per response.
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> requestResetOpenDoorPassword(device, oldPassword, newPassword, api))
                .map(res -> extractResetOpenDoorPasswordError(res));
    }

    public Observable<Integer> openLock(QvDevice device, int channelId, String password) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> requestOpenLock(device, channelId, password, api))
                .flatMap(getComRespFunction());
    }

    public Observable<QvDeviceSmartLightInfo> getSmartLightInfo(QvDevice qvDevice, int channel) {
        return RetrofitUtil.getDeviceApi(qvDevice).flatMap(api -> smartLightInfoSource(qvDevice, channel, api))
                .flatMap(resp -> smartLightInfoResultSource(resp));


    }

    public Observable<GetNetworkConfigResp> getVsuNetworkAllConfigInfo(QvDevice device, String cmd, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> requestVsuNetworkAllConfigInfo(device, cmd, channelId, api))
                .flatMap(resp -> vsuNetworkAllConfigInfoSource(resp));
    }

    /**
     * The reply goes through getComRespFunction() with no flag. Most setters further down pass
     * true, so keep the form used here when copying a method.
     */
    public Observable<Integer> setCryingDetection(QvDevice device, boolean isOn, int sensitive) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetCryingDetection(isOn, sensitive, device, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setFps(QvDevice device, QvDeviceFpsInfo qvDeviceFpsInfo, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetFps(qvDeviceFpsInfo, device, channelID, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setSmartLightMode(QvDevice device, int channel, int switchType, int mode) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetSmartLightMode(device, channel, switchType, mode, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setSmartLightInfo(QvDevice device, String intervalInfo, int level, int linkageGap, long ledStarts) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetSmartLightInfo(device, intervalInfo, level, linkageGap, ledStarts, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setHumanTraceInfo(QvDevice device, boolean isOn) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetHumanTraceInfo(device, isOn, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDebugSyncTime(QvDevice device) {
        // Built per call because SimpleDateFormat holds mutable state and is not thread-safe; both
        // steps below use this one instance, one after the other. Locale.ENGLISH keeps the digits
        // and layout the same whatever the default locale is. Milliseconds are included ("SSS"),
        // so a time looks like "2000-01-02 03:04:05 006".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.ENGLISH);
        // holds the device api from the first step for use in the second
        final DeviceApi[] deviceApi = new DeviceApi[1];
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDebugSyncTime(sdf, deviceApi, device, api))
                .flatMap(res -> callSetDebugSyncTime(sdf, deviceApi, device, res))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setMoveDetectionInfo(QvDevice device, boolean isOpen){
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetMoveDetectionInfo(device, isOpen, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setUnlockPassword(QvDevice device, String oldPassword, String newPassword) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetUnlockPassword(device, oldPassword, newPassword, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setF1State(QvDevice device, String isOpen) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetF1State(device, isOpen, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setPTZPreset(QvDevice device, String name) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetPTZPreset(device, name, api))
                .flatMap(getComRespFunction());
    }

    /**
     * Unlike setPTZPreset, this returns a String made by its own reply step instead of
     * getComRespFunction().
     */
    public Observable<String> setPTZPresetEx(QvDevice device, String name) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetPTZPresetEx(device, name, api))
                .flatMap(response -> setPTZPresetExResultSource(response));
    }

    public Observable<Integer> updatePTZPreset(QvDevice device, int channelID, String name, int index) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callUpdatePTZPreset(device, channelID, name, index, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setPTZPresetPosition(QvDevice device, String presetName) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetPTZPresetPosition(presetName, device, api))
                .flatMap(getComRespFunction());
    }

    /**
     * event values: 0 up, 1 down, 2 left, 3 right. Any other value, including negatives, sends
     * "stop". The case order does not matter; only the values do.
     */
    public void setPTZ(QvDevice device, int event, boolean bAll, OnPTZRunningListener listener) {
        String action;
        switch (event) {
            case 0:
                action = "up";
                break;
            case 1:
                action = "down";
                break;
            case 3:
                action = "right";
                break;
            case 2:
                action = "left";
                break;
            default:
                action = "stop";
                break;
        }

        // Must come before any request is handed to the helper, so the moves below go to this
        // device and report to this listener.
        PTZHelper.getInstance().setDevice(device, listener);

        // a single step moves once and then sends stop; otherwise the move continues
        if(bAll) {
            // Both requests are built here, before the helper runs, so the stop request targets
            // the same device as the move.
            PTZHelper.getInstance().movieOnce(DeviceRequestHelp.setPTZ(device, action), DeviceRequestHelp.setPTZ(device, "stop"));
        } else {
            PTZHelper.getInstance().setPtz(DeviceRequestHelp.setPTZ(device, action));
        }
    }

    public Observable<Integer> setPTZSpeed(QvDevice device, int value) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetPTZSpeed(device, value, api))
                .flatMap(response -> errorCodeAsValueSource(response));
    }

    public void stopPTZ() {

    }

    public Observable<Integer> setVideoProgram(QvDevice device, VideoProgramContent content) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetVideoProgram(device, content, api))
                .flatMap(getComRespFunction());
    }

    /**
     * Passes false to getComRespFunction, unlike the true used by most setters; keep the flag as
     * it is when copying.
     */
    public Observable<Integer> setIotSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetIotSoundLightConfig(device, data, api))
                .flatMap(getComRespFunction(false));
    }
    
    public Observable<Integer> setVideoSwitchState(QvDevice device, int state) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetVideoSwitchState(device, state, api))
                .flatMap(getComRespFunction());
    }

    /**
     * Stop and start below send the same arguments to different requests. index picks the tour on
     * channelID.
     */
    public Observable<Integer> setPtzTourStop(QvDevice device, int channelID, int index) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetPtzTourStop(device, channelID, index, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setPtzTourStart(QvDevice device, int channelID, int index) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetPtzTourStart(device, channelID, index, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setVSUAlarmMotiondetectionScheduleTruen(QvDevice device, int channelID, QvDeviceTruenScheduleInfo data, int switchStatus) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetVSUAlarmMotiondetectionScheduleTruen(device, channelID, data, switchStatus, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setVsuNetworkAllConfigInfo(QvDevice device, int channelID, QvNetworkConfigurationInfo bean) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetVsuNetworkAllConfigInfo(device, channelID, bean, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceSmartAreaIntrusion(QvDevice device, int channelID, AlarmSmartAreaIntrusionInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceSmartAreaIntrusion(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceUserDeleteInfo(QvDevice device, int channelID, SetUserDeleteInfoContent item) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceUserDeleteInfo(device, channelID, item, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceAddUserInfo(QvDevice device, int channelID, SetAddUserInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceAddUserInfo(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceUserAuthInfo(QvDevice device, int channelID, SetUserAuthInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceUserAuthInfo(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkEmailInfo(QvDevice device,
                                                         int channelID,
                                                         DeviceNetworkEmailInfoResp.Network bean) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceNetworkEmailInfo(device, channelID, bean, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceUnbindState(QvDevice device,
                                                    DeviceUnBindRequest item) {
        // Uses the unbind API rather than the device API. device is only used to get that API; the
        // request itself carries only item.
        return RetrofitUtil.getUnbindDeviceApi(device)
                .flatMap(api -> callSetDeviceUnbindState(item, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkCloudInfo(QvDevice device,
                                                         int channelID,
                                                         SetNetworkCloudContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceNetworkCloudInfo(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkHttpsStateInfo(QvDevice device,
                                                              int channelID,
                                                              SetNetWorkHttpsInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceNetworkHttpsStateInfo(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkAccessControlInfo(QvDevice device,
                                                                 int channelID,
                                                                 SetNetWorkAccessControlInfoContent data){
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceNetworkAccessControlInfo(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceSmartAreaRegionEntrance(QvDevice device, int channelID, AlarmSmartAreaRegionEntranceInfoContent item) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceSmartAreaRegionEntrance(device, channelID, item, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceSmartAreaRegionExiting(QvDevice device, int channelID, AlarmSmartAreaRegionExitInfoContent item) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceSmartAreaRegionExiting(device, channelID, item, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceSmartAreaLineCrossing(QvDevice device, int channelID, AlarmSmartAreaLineCrossingContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceSmartAreaLineCrossing(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setPlayAlarmAudio(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetPlayAlarmAudio(device, channelID, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * sourceChannelID and channelIDSet are passed as given. An empty or duplicate list is not
     * checked here, so what it does depends on the request built from it.
     */
    public Observable<Integer> setCopyToAlarmVideoLost(QvDevice device, int sourceChannelID, List<String> channelIDSet, int instanceID, QvAlarmVideoLostInfo data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetCopyToAlarmVideoLost(device, sourceChannelID, channelIDSet, instanceID, data, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * Same argument shape as setCopyToAlarmVideoLost, but without instanceID.
     */
    public Observable<Integer> setCopyToAlarmSmartAreaRegionEntrance(QvDevice device, int sourceChannelID, List<String> channelIDSet, AlarmSmartAreaRegionEntranceInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetCopyToAlarmSmartAreaRegionEntrance(device, sourceChannelID, channelIDSet, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setCopyToAlarmSmartAreaRegionExiting(QvDevice device, int sourceChannelID, List<String> channelIDSet, AlarmSmartAreaRegionExitInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetCopyToAlarmSmartAreaRegionExiting(device, sourceChannelID, channelIDSet, data, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * Note the argument order: type comes before channelIDSet, unlike
     * setCopyToAlarmVideoLost.
     */
    public Observable<Integer> setCopyToEventHandler(QvDevice device, int sourceChannelID, int type, List<String> channelIDSet, AlarmEventhandlerContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetCopyToEventHandler(device, sourceChannelID, type, channelIDSet, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setSystemConfigFactory(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetSystemConfigFactory(device, channelID, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setSystemConfigDefault(QvDevice device, int channelID, SetSystemConfigDefaultContent.System.Config data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetSystemConfigDefault(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setNetWorkNtpInfo(QvDevice device, int channelID, DeviceNetworkNtpResp.Ntp bean) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetNetWorkNtpInfo(device, channelID, bean, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceTfCardFormat(QvDevice device, int disk) {
        // The reply is mapped by its own step rather than getComRespFunction(), so its result
        // rules can differ from the other setters.
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceTfCardFormat(device, disk, api))
                .flatMap(resp -> tfCardFormatResultSource(resp));
    }

    public Observable<Integer> setNewAlarmOutConfig(QvDevice device,
                                                    int channelID,
                                                    int switchKey,
                                                    int duration,
                                                    String outName) {
        // outName is passed on exactly as the caller gives it; it is not parsed or checked here.
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetNewAlarmOutConfig(device, channelID,
                        switchKey, duration, outName, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * There are three Wi-Fi setters that take the same arguments. This one maps the reply with its
     * own step, setWifiInfo uses getComRespFunction(), and setWifiInfoEx returns a
     * QvSetWifiRetInfo instead of an Integer.
     */
    public Observable<Integer> setWifiInfos(QvDevice device, String name, String pwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetWifiInfo(device, name, pwd, api))
                .flatMap(res -> errorCodeAsValueSource(res));
    }

    public Observable<Integer> setWifiInfo(QvDevice device, String name, String pwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetWifiInfo(device, name, pwd, api))
                .flatMap(getComRespFunction());
    }

    /**
     * The only Wi-Fi setter whose result is not an Integer; its reply step builds the
     * QvSetWifiRetInfo.
     */
    public Observable<QvSetWifiRetInfo> setWifiInfoEx(QvDevice  device, String name, String pwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetWifiInfoEx(device, name, pwd, api))
                .flatMap(response -> setWifiInfoExResultSource(response));
    }

    public Observable<Integer> setDeviceUserInfo(QvDevice device,
                                                 int channelID,
                                                 SetUserInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceUserInfo(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceDDNSInfo(QvDevice device,
                                                 int channelID,
                                                 SetDDNSInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceDDNSInfo(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * The V1 and V2 fisheye setters take the same arguments and both pass false to
     * getComRespFunction. They differ only in the request built.
     */
    public Observable<Integer> setDeviceFisheyeState(QvDevice device, int channelID, String sensorId, String status) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceFisheyeState(device, channelID, sensorId, status, api))
                .flatMap(getComRespFunction(false));
    }

    public Observable<Integer> setDeviceFisheyeStateV2(QvDevice device, int channelID, String sensorId, String status) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceFisheyeStateV2(device, channelID, sensorId, status, api))
                .flatMap(getComRespFunction(false));
    }

    /**
     * mode is the only input besides the device.
     */
    public Observable<Integer> setDeviceConnectMode(QvDevice device, int mode) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceConnectMode(device, mode, api))
                .flatMap(getComRespFunction());
    }

    /**
     * Sends a request built from the device alone, with no caller-supplied settings.
     */
    public Observable<Integer> setDeviceNetworkConfig(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceNetworkConfig(device, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> callSetDeviceRecordConfigInfo(device, info, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceUpgrade(QvDevice device) {
        // Only the device is needed to build this request; the reply is mapped by
        // getComRespFunction() with no flag.
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> callSetDeviceUpgrade(device, api))
                .flatMap(getComRespFunction());
    }
}

package com.taltalia.openapi;
import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.CheckSimpleCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvDeviceApi;
import com.taltalia.openapi.impl.QvDeviceIotControlApi;
import com.taltalia.openapi.impl.QvDeviceLtApi;
import com.taltalia.openapi.impl.QvDeviceOldApi;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvFingerPrintRecordResultCallBack;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.QvRFIDRecordResultCallBack;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKUtil;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.ModifyDevicePasswordCache;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvDevicePortBean;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.publico.utils.QvTimeZone;
import com.taltalia.publico.utils.VoiceConfigUtil;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.jni.QvJniFunc;
import com.taltalia.qvplayer.jni.util.QvJniUntil;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.json.request.DeviceAiEventContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.bean.json.request.DeviceObjectDetectionContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceVideoSurveillanceContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceWorkModeContent;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.request.SetDeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastListContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceChannelStateContentResp;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNetworkDot1xContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNightVisionContent;
import com.taltalia.qvweb.device.bean.json.respond.DevicePrivacyModeContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetDDNSInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkAccessControlInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkHttpsInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkCloudContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkSipContent;
import com.taltalia.qvweb.device.bean.requset.SetSystemConfigDefaultContent;
import com.taltalia.qvweb.device.bean.requset.SetUserAuthInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceAlarmAudioInfoResp;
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
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkMqttInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkSipInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaIntrusionInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartPlanInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserAuthInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserGroupInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAutoRebootResp;
import com.taltalia.qvweb.device.bean.respond.GetChannelManagementResp;
import com.taltalia.qvweb.device.bean.respond.GetIpDeviceHeaderResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.bean.respond.GetNetworkConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetAllInfo;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.NewAlarmOutInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmStatusInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAutoUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAutoUnlockSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCallTimeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateProxCardUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateSIPParamInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFingerPrintListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDevicePanTiltControlState;
import com.taltalia.qvweb.device.entity.QvDeviceProxCardUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRFIDListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSIPParamListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpdateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvGetDTMFInfoContentInfo;
import com.taltalia.qvweb.device.entity.QvGetDeviceTipSoundContentInfo;
import com.taltalia.qvweb.device.entity.QvGetNameplateFilterInfo;
import com.taltalia.qvweb.device.entity.QvNetworkConfigurationInfo;
import com.taltalia.qvweb.device.entity.QvOnvifDeviceInfo;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvUploadRingtoneListInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;

import android.os.SystemClock;
import android.text.TextUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Nearly every operation here resolves the device from an id, UMI or IP through checkDevice. The
 * request itself runs inside the check callback, which receives the device interface, the resolved
 * device and a retry hook. Results go to the caller's listener.
 */
public class QvDeviceSDK extends QvBaseSDK {
    private static final int API_TYPE_COMMON = 0;
    private static final int API_TYPE_IOT_CONTROL = 2;
    private static final int API_TYPE_LT = 1;

    /**
     * ON is 0 and OFF is 1, the reverse of a boolean-style mapping. Pass these constants rather
     * than literal values.
     */
    public static final int INFRARED_LIGHT_MODE_ON = 0;       //  监控优先-全时段补光
    public static final int INFRARED_LIGHT_MODE_OFF = 1;      //  节能优先-普通监控
    public static final int INFRARED_LIGHT_MODE_AUTO = 2;     //  智能优先(红外灯主动)-智能补光

    /**
     * Only 1 and 2 are defined here, so 0 has no named meaning in this class.
     */
    public static final int SMART_MODE_ADD = 1;
    public static final int SMART_MODE_DELETE = 2;

    /**
     * Private, so callers cannot construct the SDK directly.
     */
    private QvDeviceSDK() {}

    /**
     * Wraps the listener so every result code passes through the lambda together with the retry
     * callback and the device. The plain checkRet form gets no device.
     */
    private SimpleLoadListener checkCgiRet(QvDevice device, SimpleLoadListener listener,
                                           CheckCallBack.OnRetryCallBack back) {
        return code -> retryOrDeliverCgiCode(back, device, listener, code);
    }

    private SimpleLoadListener checkRet(SimpleLoadListener listener, CheckCallBack.OnRetryCallBack back) {
        return code -> retryOrDeliverCode(back, listener, code);
    }

    /**
     * Generic counterpart of the wrapper above. The whole QvResult-style result is passed on, not
     * just a code.
     */
    private <T> LoadListener<T> checkCgiRet(QvDevice device, LoadListener<T> listener,
                                            CheckCallBack.OnRetryCallBack back) {
        return result -> retryOrDeliverCgiResult(back, device, listener, result);
    }

    private <T> LoadListener<T> checkRet(LoadListener<T> listener, CheckCallBack.OnRetryCallBack back) {
        return result -> retryOrDeliverResult(back, listener, result);
    }

    /**
     * Hs设备出错时查询透传能力，支持则改用旧接口重新检查
     */
    private <T> void checkUseOldApi(QvDevice device, LoadListener<T> listener, CheckCallBack callBack,
                                    CheckCallBack.OnRetryCallBack retryCallback, Throwable e) {
        // Only Hs devices get the fallback. Any other device reports the error straight to the
        // listener, and its stack trace is not printed here.
        if (!device.isHsDevice()) {
            dealWithError(e, listener);
            return;
        }
        LogUtil.printStackTrace(e);
        // The results are observed on the Android main thread, so the listener and the retried
        // check run there. The subscription's Disposable is not kept, so this query cannot be
        // cancelled from here.
        QvDeviceCtrlCoreHelper.getInstance().queryTransparentAbility(device).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QvResult<String>>() {
                    @Override
                    public void onNext(@NonNull QvResult<String> result) {
                        if (result.retSuccess()) {
                            // Both fields are set on the device before onCheck runs, so the retry
                            // receives a device already marked for the old API along with its
                            // transparent base data.
                            device.setUseOldApi(true);
                            device.setTransparentBasedata(result.getResult());
                            callBack.onCheck(QvDeviceSDK.this.getDeviceApi(device), device, retryCallback);
                        } else {
                            // A failed ability query ends the chain with that query's code. The
                            // original Throwable e is not reported in this case.
                            listener.onResult(new QvResult<>(result.getCode()));
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@NonNull Throwable error) {
                        // A stream error ends the chain through dealWithError, the same way a
                        // non-Hs device does. No retry is attempted.
                        QvDeviceSDK.this.dealWithError(error, listener);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {}
                });
    }

    public void checkDevice(String umid, SimpleLoadListener listener, CheckCallBack back) {
        // Defaults the extra flag to Boolean.FALSE.
        checkDevice(umid, Boolean.FALSE, listener, back);
    }

    public <T> void checkDirectDevice(String umid, String authCode, LoadListener<T> listener, CheckCallBack back) {
        // The device is built here rather than looked up. Its username is fixed, and its password
        // is the encoded form of authCode. The raw authCode is stored as well.
        QvDevice device = new QvDevice();
        device.setUmid(umid);
        device.setUsername("adminapp2");
        device.setPassword(QvEncrypt.EncodeDevicePassword(authCode));
        device.setAuthCode(authCode);
        // Takes the same checkPort(device, false, 1, ...) path as the public checkPort overload,
        // so a direct device is checked exactly like a supplied one.
        checkPort(device, false, 1, listener, back);
    }

    public <T> void checkPort(QvDevice device, LoadListener<T> listener, CheckCallBack back) {
        checkPort(device, false, 1, listener, back);
    }

    public void configWifiByApEx(String umid, String ssid, String password, String authCode,
                                 LoadListener<QvSetWifiRetInfo> listener) {
        // Forwards 1 for the int argument of the full overload.
        configWifiByApEx(umid, ssid, password, authCode, 1, listener);
    }

    public void createUnlockQrCodeInfo(String umid, QvDeviceCreateUnlockQrCodeInfo info,
                                       LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener) {
        // Both middle arguments are null in the short form.
        createUnlockQrCodeInfo(umid, null, null, info, listener);
    }

    public void deviceHoldOpenUnlock(String umid, int channel, int doorNo, String password, int mode,
                                     LoadListener<Integer> listener) {
        // The extra argument before the listener is null.
        deviceHoldOpenUnlock(umid, channel, doorNo, password, mode, null, listener);
    }

    public void deviceUnlock(String umid, int channel, int doorNo, String password, SimpleLoadListener listener) {
        // The extra argument before the listener is null.
        deviceUnlock(umid, channel, doorNo, password, null, listener);
    }

    public void getAlarmChannel(String umid, LoadListener<QvAlarmChannelInfo> listener) {
        // This is the pattern for every device call. checkDevice resolves the device, then calls
        // back with the device API (qdi), the device and a retry callback. The same triple is
        // rebuilt when checkUseOldApi switches a device to the old API.
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetAlarmChannel(listener, qdi, device, back));
    }

    public void getAlarmDetailConfig(String umid, int channel, LoadListener<QvAlarmConfig> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetAlarmConfig(channel, listener, qdi, device, back));
    }

    public void getAlarmEventList(String umid, int channel, LoadListener<List<QvAlarmEvent>> listener) {
        // Forwards true for the boolean argument of the full overload.
        getAlarmEventList(umid, channel, true, listener);
    }

    /**
     * Forwards -1 in place of the int that the full overload takes.
     */
    @Deprecated
    public void getAlarmOutConfig(String umid, LoadListener<List<QvAlarmOut>> listener) {
        getAlarmOutConfig(umid, -1, listener);
    }

    /**
     * 获取程控闹钟声音
     *
     * @param umid 设备umid
     */
    public void getAlarmVoiceFile(String umid, QvAlarmVoiceInfo info, LoadListener<DeviceAlarmAudioInfoResp> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetAlarmVoiceFile(info, listener, qdi, device, back));
    }

    public void getChannelNum(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetChannelNum(listener, qdi, device, back));
    }

    /**
     * 获取设备可用ABILITY
     *
     * @param umid 设备umid
     */
    public void getDeviceAbility(String umid, LoadListener<DeviceSystemAudioResp> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetDeviceAbility(listener, qdi, device, back));
    }

    public void getDeviceAlarmEventList(String umid, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetDeviceAlarmEventList(listener, qdi, device, back));
    }

    public QvDeviceInterface getDeviceApi() {
        // Asks for the device API with no device, unlike the retry path, which passes one.
        return getDeviceApi(null);
    }

    public void getDeviceGeneralSettingInfo(String umid, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetDeviceGeneralSettingInfo(listener, qdi, device, back));
    }

    public void getIpAddDeviceOnLineState(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetIpAddDeviceOnLineState(listener, qdi, device, back));
    }

    public void getIpcNewAlarmOutConfig(String umid, int channel, String alarmOutId,
                                        LoadListener<NewAlarmOutInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetIpcNewAlarmOutConfig(channel, alarmOutId, listener, qdi, device, back));
    }

    public void getNewAlarmOutConfig(String umid, int channel, String alarmOutId, String ipcId,
                                     LoadListener<NewAlarmOutInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetNewAlarmOutConfig(channel, alarmOutId, ipcId, listener, qdi, device, back));
    }

    public void getRecordSearch(String umid, long time, int channel, int recordType, int streamType,
                                LoadListener<String> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetRecordSearch(time, channel, recordType, streamType, listener, qdi, device, back));
    }

    public void getResetInfo(String umid, LoadListener<QvResetInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetResetInfo(listener, qdi, device, back));
    }

    public void getSmartLightInfo(String umid, int channel, LoadListener<QvDeviceSmartLightInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetSmartLightInfo(channel, listener, qdi, device, back));
    }

    public void getSoundLightConfig(String umid, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetSoundLightConfig(channel, listener, qdi, device, back));
    }

    /**
     * 获取设备的存储信息
     *
     * @param umid 设备umid
     */
    public void getStorageInfo(String umid, LoadListener<QvDeviceStorageInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetStorageInfo(listener, qdi, device, back));
    }

    /**
     * 获取设备的系统音频信息
     *
     * @param umid umid
     */
    public void getSystemAudioAbility(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetSystemAudioAbility(listener, qdi, device, back));
    }

    public void getSystemInfo(String umid, LoadListener<QvSystemInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetSystemInfo(listener, qdi, device, back));
    }

    public void getTempPwdUnlockInfo(String umid, LoadListener<QvDeviceTempPwdUnlockInfo> listener) {
        // Both extra arguments are null.
        getTempPwdUnlockInfo(umid, null, null, listener);
    }

    public void getUnlockQrCodeInfo(String umid, LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        // Both extra arguments are null.
        getUnlockQrCodeInfo(umid, null, null, listener);
    }

    /**
     * Uses 1000L for the long argument of the full overload. startUpgrade forwards the same value.
     */
    public QvObservable getUpgradeProcess(String umid, QvProgressCallBack callBack) {
        return getUpgradeProcess(umid, 1000L, callBack);
    }

    public void getUpgradeStatus(String umid, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetUpgradeStatus(listener, qdi, device, back));
    }

    public void getUpgradeVersion(String umid, LoadListener<QvDeviceLatestVersionInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetUpgradeVersion(listener, qdi, device, back));
    }

    /**
     * 获取视频信息
     *
     * @param umid 设备umid
     */
    public void getVideoConfigurationFpsInfo(String umid, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetVideoConfigurationFpsInfo(content, listener, qdi, device, back));
    }

    public void getVsuNetworkConfig(String umid, String type, LoadListener<List<QvNetworkConfigInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callGetVsuNetworkConfig(type, listener, qdi, device, back));
    }

    public void loginDevice(String umid, String account, int type, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callLoginDevice(account, type, listener, qdi, device, back));
    }

    public void logoutDevice(String umid, String account, int type, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callLogoutDevice(account, type, listener, qdi, device, back));
    }

    public String makeSecurityCode(int type, String adminPwd, String rand) {
        // A synchronous JNI call. No device check or listener is involved, and the result is
        // returned directly.
        return QvJniUntil.MakeSecurityCode(type, adminPwd, rand);
    }

    public void modifyAuthCode(String umid, String oldAuthCode, String newAuthCode, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                sendModifyAuthCode(oldAuthCode, newAuthCode, listener, qdi, device, back));
    }

    public void setAlarmInputInfo(String umid, QvAlarmInputInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetAlarmInputInfo(info, listener, qdi, device, back));
    }

    public void setAlarmMotionDetectionV(String umid, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetAlarmMotionDetectionV(info, listener, qdi, device, back));
    }

    /**
     * Forwards -1 in place of the int, matching getAlarmOutConfig.
     */
    @Deprecated
    public void setAlarmOutConfig(String umid, QvAlarmOut alarmOut, SimpleLoadListener listener) {
        setAlarmOutConfig(umid, -1, alarmOut, listener);
    }

    /**
     * 设置报警综合配置
     *
     * @param umid 设备umid
     */
    public void setAlarmStatus(String umid, int channel, String status, SimpleLoadListener listener) {
        // The cast selects the LoadListener<QvAlarmStatusInfo> overload. A bare lambda could also
        // match this method's own SimpleLoadListener signature. The full result is handed to the
        // lambda, which reports to the simple listener.
        setAlarmStatus(umid, channel, status,
                (LoadListener<QvAlarmStatusInfo>) result -> deliverResultCode(listener, result));
    }

    /**
     * 设置程控闹钟声音
     *
     * @param umid 设备umid
     */
    public void setAlarmVoiceConfig(String umid, QvAlarmVoiceInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetAlarmVoiceConfigWithoutChannel(info, listener, qdi, device, back));
    }

    /**
     * 设置音频编码的相关参数
     * @param setAudioCodecInfoContent 转发体
     */
    public void setAudioCodecInfo(String umid, SetAudioCodecInfoContent setAudioCodecInfoContent, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetAudioCodecInfo(setAudioCodecInfoContent, listener, qdi, device, back));
    }

    /**
     * 设置设备补光模式
     *
     * @param umid 设备umid
     * @param fillLightModeRequest 传输对象
     */
    public void setDeviceFillLightModeState(String umid, DeviceFillLightModeRequest fillLightModeRequest, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetDeviceFillLightModeState(fillLightModeRequest, listener, qdi, device, back));
    }

    public void setDeviceGeneralSettingInfo(String umid, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetDeviceGeneralSettingInfo(info, listener, qdi, device, back));
    }

    /**
     * 设置通道录像配置信息
     *
     * @param umid 设备umid
     */
    public void setDeviceVsuRecordConfigInfo(String umid, List<QvDeviceRecordConfigInfo> recordConfigInfoList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetDeviceVsuRecordConfigInfo(recordConfigInfoList, listener, qdi, device, back));
    }

    public void setHumanDetection(String umid, boolean enable, SimpleLoadListener listener) {
        // Only the first QvAlarmConfig field is filled. The other three are null.
        setHumanDetection(umid, new QvAlarmConfig(Boolean.valueOf(enable), null, null, null), listener);
    }

    public void setMotionDetection(String umid, boolean enable, int sensitivity, SimpleLoadListener listener) {
        // Fills the enable flag and the sensitivity. The last two fields are null.
        setMotionDetection(umid, new QvAlarmConfig(Boolean.valueOf(enable), Integer.valueOf(sensitivity), null, null), listener);
    }

    public void setNetworkConfiguration(String umid, int type, QvNetworkConfigInfo info, SimpleLoadListener listener) {
        // This call alone also passes umid into the callback, besides the resolved device.
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetNetworkConfiguration(type, info, umid, listener, qdi, device, back));
    }

    public void setScreenFlipState(String umid, int channel, int state, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetScreenFlipStateForChannel(channel, state, listener, qdi, device, back));
    }

    public void setSmartLightInfo(String umid, String id, int mode, int value, long time, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetSmartLightInfo(id, mode, value, time, listener, qdi, device, back));
    }

    public void setSoundLightConfig(String umid, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetSoundLightConfig(info, listener, qdi, device, back));
    }

    public void setVSUAlarmProgram(String umid, List<QvDeviceVSUAlarmProgramInfo> programList, int channel,
                                   SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetVSUAlarmProgram(programList, channel, listener, qdi, device, back));
    }

    /**
     * 配置视频信息
     *
     * @param umid 设备umid
     */
    public void setVideoConfigurationInfo(String umid, QvVideoConfigInfo.Channel channel, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetVideoConfigurationInfo(channel, listener, qdi, device, back));
    }

    public void setVideoLostOrVideoShelterInfo(String umid, int type, QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                callSetVideoLostOrVideoShelterInfo(type, info, listener, qdi, device, back));
    }

    public void setVideoProgram(String umid, int channel, List<QvDeviceVideoProgramInfo> programList,
                                SimpleLoadListener listener) {
        // Forwards false for the boolean argument of the full overload.
        setVideoProgram(umid, channel, false, programList, listener);
    }

    /**
     * The observable is created before the call and returned to the caller. The start time is
     * taken from System.currentTimeMillis() at the moment of this call.
     */
    public QvObservable startGetCreateFingerPrintResult(String umid, String id, QvFingerPrintRecordResultCallBack callBack) {
        QvObservable networkObservable = new QvObservable();
        startGetCreateFingerPrintResult(umid, id, System.currentTimeMillis(), networkObservable, callBack);
        return networkObservable;
    }

    /**
     * Same shape as the fingerprint variant, using the RFID callback type.
     */
    public QvObservable startGetCreateRFIDResult(String umid, String id, QvRFIDRecordResultCallBack callBack) {
        QvObservable networkObservable = new QvObservable();
        startGetCreateRFIDResult(umid, id, System.currentTimeMillis(), networkObservable, callBack);
        return networkObservable;
    }

    /**
     * Same 1000L default as getUpgradeProcess.
     */
    public QvObservable startUpgrade(String umid, QvProgressCallBack callBack) {
        return startUpgrade(umid, 1000L, callBack);
    }

    public void setScreenFlipState(String umiOrIp, int mode, SimpleLoadListener listener) {
        checkDevice(umiOrIp, listener, (qdi, device, callBack) -> callSetScreenFlipState(mode, listener, qdi, device, callBack));
    }

    public void getDeviceAlarmEventList(String umiOrIp, int channelId, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(umiOrIp, listener, (qdi, device, callBack) -> callGetDeviceAlarmEventList(channelId, listener, qdi, device, callBack));
    }

    public void getAlarmEventList(String deviceId, int channelId, boolean isNew, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetAlarmEventList(channelId, isNew, listener, qdi, device, callBack));
    }

    public void modifyAuthCode(String deviceId, String oldPass, String newPass, boolean isOpenPush, SimpleLoadListener listener) {
        // isOpenPush is passed on to the request together with the old and new passwords.
        checkDevice(deviceId, listener, (qdi, device, callBack) -> sendModifyAuthCodeWithPushFlag(oldPass, newPass, listener, isOpenPush, qdi, device, callBack));
    }

    public void setAlarmStatus(String deviceId, int channelId, String alarmPassword, LoadListener<QvAlarmStatusInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetAlarmStatus(channelId, alarmPassword, listener, qdi, device, callBack));
    }

    public void deviceUnlock(String deviceId, int channelId, int doorNo, String password, String token, SimpleLoadListener listener) {
        checkDevice(deviceId, listener,
                (qdi, device, callBack) -> callDeviceUnlock(channelId, doorNo, password, token, listener, qdi, device, callBack));
    }

    /**
     * The listener receives an Integer result, while deviceUnlock uses a SimpleLoadListener.
     */
    public void deviceHoldOpenUnlock(String deviceId, int channelId, int role, String permission, int type, String roleName,
                                     LoadListener<Integer> listener) {
        checkDevice(deviceId, listener,
                (qdi, device, callBack) -> callDeviceHoldOpenUnlock(channelId, role, permission, type, roleName, listener, qdi, device, callBack));
    }

    public void getRecordSearch(String umiOrIp, String timeZoneOffset, int channelId, String startTime, String stopTime,
                                LoadListener<String> listener) {
        checkDevice(umiOrIp, listener,
                (qdi, device, callBack) -> callGetRecordSearch(timeZoneOffset, channelId, startTime, stopTime, listener, qdi, device, callBack));
    }

    public void createUnlockQrCodeInfo(String deviceId, String roleName, String authCode, QvDeviceCreateUnlockQrCodeInfo unlockQrCodeInfo,
                                       LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> callCreateUnlockQrCodeInfo(roleName, authCode, unlockQrCodeInfo, loadListener, qdi, device, callBack));
    }

    /**
     * The device is resolved by deviceId. umiOrIp is only handed on to the request.
     */
    public void getUnlockQrCodeInfo(String deviceId, String umiOrIp, String authCode, LoadListener<QvDeviceUnlockQrCodeInfo> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> callGetUnlockQrCodeInfo(umiOrIp, authCode, loadListener, qdi, device, callBack));
    }

    public void getTempPwdUnlockInfo(String deviceId, Integer role, Integer index, LoadListener<QvDeviceTempPwdUnlockInfo> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> callGetTempPwdUnlockInfo(role, index, loadListener, qdi, device, callBack));
    }

    /**
     * The observable is created and returned here, and the upgrade is tracked through it and the
     * progress callback. The current time is passed to startUpgrade together with the length.
     */
    public QvObservable getUpgradeProcess(String deviceId, long length, QvProgressCallBack progressCallBack) {
        QvObservable observer = new QvObservable();
        startUpgrade(deviceId, System.currentTimeMillis(), length, observer, progressCallBack);
        return observer;
    }

    /**
     * Uses checkDirectDevice with both the UMI or IP and the auth code, not a lookup by id alone.
     */
    public void getResetInfo(String umiOrIp, String authCode, LoadListener<QvResetInfo> listener) {
        checkDirectDevice(umiOrIp, authCode, listener,
                (qdi, device, callBack) -> callGetResetInfo(listener, qdi, device, callBack));
    }

    public void setSmartLightInfo(String deviceId, List<QvSmartLightInfo> lightInfoList, SimpleLoadListener simpleLoadListener) {
        checkDevice(deviceId, simpleLoadListener,
                (qdi, device, callBack) -> callSetSmartLightInfo(lightInfoList, simpleLoadListener, qdi, device, callBack));
    }

    public void getSmartLightInfo(String deviceId, LoadListener<List<QvSmartLightInfo>> infoListSuccessCallBack) {
        checkDevice(deviceId, infoListSuccessCallBack,
                (qdi, device, callBack) -> callGetSmartLightInfo(infoListSuccessCallBack, qdi, device, callBack));
    }

    public void getSystemInfo(String deviceId, int channelId, LoadListener<QvSystemInfo> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> callGetSystemInfo(channelId, loadListener, qdi, device, callBack));
    }

    public void getDeviceGeneralSettingInfo(String deviceId, int channelId,
                                            LoadListener<QvDeviceGeneralSettingInfo> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> callGetDeviceGeneralSettingInfo(channelId, loadListener, qdi, device, callBack));
    }

    public void setDeviceGeneralSettingInfo(String deviceId, int channelId, QvDeviceGeneralSettingInfo generalSettingInfo,
                                            SimpleLoadListener simpleLoadListener) {
        checkDevice(deviceId, simpleLoadListener,
                (qdi, device, callBack) -> callSetDeviceGeneralSettingInfo(channelId, generalSettingInfo, simpleLoadListener, qdi, device, callBack));
    }

    public void getDeviceAbility(String umiOrIp, int channelId, LoadListener<DeviceSystemAudioResp> listener) {
        checkDevice(umiOrIp, listener, (qdi, device, callBack) -> callGetDeviceAbility(channelId, listener, qdi, device, callBack));
    }

    public void getSystemAudioAbility(String umiOrIp, int channelId, LoadListener<Integer> loadListener) {
        checkDevice(umiOrIp, loadListener, (qdi, device, callBack) -> callGetSystemAudioAbility(channelId, loadListener, qdi, device, callBack));
    }

    public void getUpgradeVersion(String umiOrIp, int channelId, LoadListener<QvDeviceLatestVersionInfo> loadListener) {
        checkDevice(umiOrIp, loadListener, (qdi, device, callBack) -> callGetUpgradeVersion(channelId, loadListener, qdi, device, callBack));
    }

    public void getUpgradeStatus(String umiOrIp, int channelId, LoadListener<QvDeviceUpgradeStatusInfo> loadListener) {
        checkDevice(umiOrIp, loadListener, (qdi, device, callBack) -> callGetUpgradeStatus(channelId, loadListener, qdi, device, callBack));
    }

    /**
     * Calls the default device API directly, with no checkDevice step.
     */
    public void loginDevice(QvDevice device, String userName, int level, SimpleLoadListener loadListener) {
        getDeviceApi().loginDevice(device, userName, level, loadListener);
    }

    /**
     * Calls the default device API directly, with no checkDevice step.
     */
    public void logoutDevice(QvDevice device, String userName, int level, SimpleLoadListener loadListener) {
        getDeviceApi().logoutDevice(device, userName, level, loadListener);
    }

    /**
     * Shorthand for the two-argument getDeviceApi with 0 as the second argument.
     */
    public QvDeviceInterface getDeviceApi(QvDevice device) {
        return getDeviceApi(device, 0);
    }

    /**
     * Adapts a SimpleLoadListener to the LoadListener<Object> form that the generic checkDevice
     * expects, so SimpleLoadListener callers can share the same check path.
     */
    public void checkDevice(final String umiOrIp, Boolean needDelay, final SimpleLoadListener listener, CheckCallBack callBack) {
        checkDevice(umiOrIp, needDelay, (LoadListener<Object>) result -> deliverResultCode(listener, result), callBack);
    }

    /**
     * Finds a usable port for the device and then either calls callBack.onCheck or reports an
     * error code to loadListener. The port lookup runs on the IO scheduler. All results arrive on
     * the Android main thread.
     */
    public <T> void checkPort(QvDevice device, boolean isUseStreamPort, int retryCount, LoadListener<T> loadListener, CheckCallBack callBack) {

        // Old-API devices always use the stream port, whatever the caller asks for. With the
        // stream port the check callback gets the device interface directly. Otherwise the CGI
        // scheme and type are checked first.
        boolean careUseStreamPort = device.isUseOldApi() || isUseStreamPort;

        CheckCallBack.OnRetryCallBack retryCallBack = new CheckCallBack.OnRetryCallBack() {
            @Override
            public int getCount() {
                return retryCount;
            }

            @Override
            public void onRetry(int errorCode) {
                LogUtil.i("checkDevice: retry");
                // A -10011 on a remote device discards the cached CGI scheme, type and port for
                // this umid, so the retried checkPort has to resolve them again instead of reusing
                // stale values. Local devices keep their settings.
                if (errorCode == -10011) {
                    if (!device.isLocalMode()) {
                        device.setCgiScheme(-1);
                        device.setCgiType(0);
                        if (careUseStreamPort) {
                            NetworkPortUtil.deletePort(device.getUmid());
                        } else {
                            NetworkPortUtil.deleteCgiPort(device.getUmid());
                        }
                    }
                }
                // The retry passes careUseStreamPort instead of the caller's flag, so once an
                // old-API device has been routed to the stream port, every retry stays on it. Each
                // retry lowers the count that getCount reports by one.
                checkPort(device, careUseStreamPort, retryCount - 1, loadListener, callBack);
            }
        };

        // Local and share-access-IP devices are reached without a looked-up port, so their path
        // never checks the port value.
        if (device.isLocalMode() || device.isShareAccessIpDevice()) {
            Observable.create((ObservableOnSubscribe<Integer>) e -> resolveDeviceParsedIp(device, e)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Integer unused) {
                    if (careUseStreamPort) {
                        callBack.onCheck(getDeviceApi(device), device, retryCallBack);
                    } else {
                        checkCgiSchemeAndType(device, loadListener, callBack, retryCallBack);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    LogUtil.printStackTrace(e);
                    // As on the remote branch, an exception in the IO step reaches the listener as -1.
                    loadListener.onResult(new QvResult<>(-1));
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            Observable.create((ObservableOnSubscribe<Integer>) e -> connectViaLanOrP2p(device, careUseStreamPort, e)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Integer integer) {
                    // After the IO step, a positive port means it was resolved. Zero or a negative
                    // value is a status code that parseGetPortRet turns into a PortInfo.
                    final int port = careUseStreamPort ? device.getPort() : device.getCgiPort();
                    if (careUseStreamPort && port > 0) {
                        callBack.onCheck(getDeviceApi(device), device, retryCallBack);
                    } else if (!careUseStreamPort && port > 0) {
                        checkCgiSchemeAndType(device, loadListener, callBack, retryCallBack);
                    } else {
                        NetworkPortUtil.PortInfo portInfo = NetworkPortUtil.parseGetPortRet(port);
                        if (portInfo.isCanRetry()) {
                            // A retryable failure is reported as -10008 when the UST connection is
                            // up but the device is not online over P2P, and as -10007 otherwise.
                            // The single exception is a CGI port of exactly 0. In that case
                            // checkUseOldApi gets a chance to switch the device to the old API.
                            if (port != 0 || careUseStreamPort) {
                                loadListener.onResult(new QvResult<>((SDKVariates.getP2PManager().isConnectUst() && !QvOnlineDeviceHelper.getInstance().isP2pOnline(device.getUmid())) ? -10008 : -10007));
                            } else {
                                checkUseOldApi(device, loadListener, callBack, retryCallBack, null);
                            }
                        } else {
                            // Failures that cannot be retried pass the parsed code straight
                            // through to the listener.
                            loadListener.onResult(new QvResult<>(portInfo.getCode()));
                        }

                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    LogUtil.printStackTrace(e);
                    // An exception in the port lookup reaches the listener as the generic code -1.
                    loadListener.onResult(new QvResult<>(-1));
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public void configWifiByApEx(String umi, String wifiID, String wifiPwd, String authCode, int action, LoadListener<QvSetWifiRetInfo> callback) {
        // Action 3 goes through QvDeviceLtApi. Every other action first resets the LAN search in
        // QvOnlineDeviceHelper and then configures Wi-Fi through the AP with the default device
        // API, translating that result for the callback.
        if (action == 3) {
            QvDeviceLtApi.getInstance().configWifiByApEx(umi, wifiID, wifiPwd, authCode, callback);
        } else {
            QvOnlineDeviceHelper.getInstance().lanSearchReset();
            getDeviceApi().configWifiByAp(umi, wifiID, wifiPwd, authCode, res -> resetLanSearchAndDeliver(callback, res));
        }
    }

    /**
     * Calls the default device API with the device object as given, with no checkDevice step.
     */
    public void getIpAddDeviceOnLineState(QvDevice qvDevice, LoadListener<Integer> callback) {
        getDeviceApi().getIpAddDeviceOnLineState(qvDevice, callback);
    }

    public void setNetworkConfiguration(String deviceId, int vsuId, int networkType, QvNetworkConfigInfo info, SimpleLoadListener listener) {
        // deviceId is passed into the request as well as being used for the lookup.
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetNetworkConfiguration(vsuId, networkType, info, deviceId, listener, qdi, device, callBack));
    }

    /**
     * networkType is a String here, while setNetworkConfiguration takes it as an int.
     */
    public void getVsuNetworkConfig(String deviceId, String networkType, int vsuId, LoadListener<List<QvNetworkConfigInfo>> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetVsuNetworkConfig(networkType, vsuId, listener, qdi, device, callBack));
    }

    public void setDeviceFillLightModeState(String deviceId, int channel, DeviceFillLightModeRequest deviceFillLightModeRequest, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetDeviceFillLightModeState(channel, deviceFillLightModeRequest, listener, qdi, device, callBack));
    }

    public void getStorageInfo(String deviceId, int channelId, LoadListener<QvDeviceStorageInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetStorageInfo(channelId, listener, qdi, device, callBack));
    }

    public void getVideoConfigurationFpsInfo(String deviceId, int channelId, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetVideoConfigurationFpsInfo(channelId, content, listener, qdi, device, callBack));
    }

    public void setDeviceVsuRecordConfigInfo(String deviceId, int channelId, List<QvDeviceRecordConfigInfo> info, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetDeviceVsuRecordConfigInfo(channelId, info, listener, qdi, device, callBack));
    }

    public void getAlarmOutConfig(String deviceId, int channel, LoadListener<List<QvAlarmOut>> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetAlarmOutConfig(channel, listener, qdi, device, callBack));
    }

    /**
     * Delegates to the native QvJniUntil.MakeSecurityCode. The result depends only on the four
     * arguments shown.
     */
    public String makeSecurityCode(int code, String adminPwd, String rand, int length) {
        return QvJniUntil.MakeSecurityCode(code, adminPwd, rand, length);
    }

    public void setAlarmInputInfo(String deviceId, int channel, QvAlarmInputInfo info, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetAlarmInputInfo(channel, info, listener, qdi, device, callBack));
    }

    public void setAlarmMotionDetectionV(String deviceId, int channel, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetAlarmMotionDetectionV(channel, info, listener, qdi, device, callBack));
    }

    public void getAlarmChannel(String deviceId, int channelId, LoadListener<QvAlarmChannelInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetAlarmChannel(channelId, listener, qdi, device, callBack));
    }

    public void setAlarmOutConfig(String deviceId, int index, QvAlarmOut alarmOut, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetAlarmOutConfig(index, alarmOut, listener, qdi, device, callBack));
    }

    /**
     * 获取报警语音文件
     */
    public void getAlarmVoiceFile(String deviceId, int channelId, QvAlarmVoiceInfo vInfo, LoadListener<DeviceAlarmAudioInfoResp> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetAlarmVoiceFile(channelId, vInfo, listener, qdi, device, callBack));
    }

    public void setAlarmVoiceConfig(String deviceId, int channelId, QvAlarmVoiceInfo vInfo, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetAlarmVoiceConfig(channelId, vInfo, listener, qdi, device, callBack));
    }

    public void getSoundLightConfig(String deviceId, int channelId, int type, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetSoundLightConfig(channelId, type, listener, qdi, device, callBack));
    }

    public void setSoundLightConfig(String deviceId, int channelId, QvDeviceSoundLightControlInfo soundLightControlInfo, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetSoundLightConfig(channelId, soundLightControlInfo, listener, qdi, device, callBack));
    }

    public void setAudioCodecInfo(String deviceId, int channelId, SetAudioCodecInfoContent content, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callSetAudioCodecInfo(channelId, content, listener, qdi, device, callBack));
    }

    /**
     * 获取不同接入设备对应的通道数
     *
     * @param device   设备信息
     * @param listener 回调
     */
    public void getChannelNum(QvDevice device, LoadListener<Integer> listener) {
        // Takes a device object rather than an id, so it goes straight to checkPort with no
        // checkDevice lookup.
        checkPort(device, listener, (qdi, device1, callBack) -> callGetChannelNum(listener, qdi, device1, callBack));
    }

    public void getNewAlarmOutConfig(String deviceId, int channelId, LoadListener<NewAlarmOutInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetNewAlarmOutConfig(channelId, listener, qdi, device, callBack));
    }

    public void getIpcNewAlarmOutConfig(String deviceId, int channelId, LoadListener<NewAlarmOutInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetIpcNewAlarmOutConfig(channelId, listener, qdi, device, callBack));
    }

    public void getAlarmDetailConfig(String deviceId, int type, int channelId, LoadListener<QvAlarmConfig> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> callGetAlarmConfig(type, channelId, listener, qdi, device, callBack));
    }

    /**
     * The instance is created when getInstance first loads this holder class. JVM class
     * initialization makes that happen only once, even across threads.
     */
    private static class SingletonHolder{
        private static final QvDeviceSDK instance = new QvDeviceSDK();
    }

    /**
     * Turns a failed request into an SDK result code. A TimeoutException gives -10012 and a
     * ConnectException gives -10007. A message containing "timed out" gives -10011, and any other
     * message is parsed as the code itself, so "-10025" gives -10025. A null throwable or a
     * non-numeric message leaves -1. The listener is called exactly once.
     */
    private <T> void dealWithError(Throwable e, LoadListener<T> callBack) {
        LogUtil.printStackTrace(e);
        int code = -1;
        if (e != null) {
            if (e instanceof TimeoutException) {
                code = -10012;
            } else if (e instanceof ConnectException) {
                code = -10007;
            } else {
                try {
                    String message = e.getMessage();
                    // The "timed out" test has to come before parsing, because those messages are
                    // not numbers and would otherwise end up as -1. A null or empty message makes
                    // parseInt throw, which is caught below and leaves -1.
                    code = !TextUtils.isEmpty(message) && message.contains("timed out") ? -10011 : Integer.parseInt(e.getMessage());
                } catch (Exception error) {
                    LogUtil.e(error.getMessage());
                }
            }
        }
        callBack.onResult(new QvResult<>(code));
    }

    public void setVSUAlarmProgram(String umid, int channel, List<QvDeviceVSUAlarmProgramInfo> info, int enabled, SimpleLoadListener listener) {
        checkDevice(umid, listener, ((deviceInterface, device, onRetryCallBack) -> callSetVSUAlarmProgram(channel, info, enabled, listener,
                deviceInterface, device, onRetryCallBack)));
    }

    public void setVideoConfigurationInfo(String umid, int channel, QvVideoConfigInfo.Channel info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack) -> callSetVideoConfigurationInfoForChannel(channel, info, listener,
                deviceInterface, device, onRetryCallBack));
    }

    /**
     * 设置视频丢失或视频遮挡相关的信息
     */
    public void setVideoLostOrVideoShelterInfo(String umid, int channel, int type, QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack) ->
                callSetVideoLostOrVideoShelterInfoAtIndex(channel, type, info, listener, deviceInterface, device, onRetryCallBack));
    }

    public void setVideoProgram(String umid, int channel, boolean enable, List<QvDeviceVideoProgramInfo> info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack) ->
                callSetVideoProgram(channel, enable, info, listener, deviceInterface, device, onRetryCallBack));
    }

    /**
     * Returns the observable at once, while the device check and the upgrade run asynchronously. A
     * failed device check is routed to reportUpgradeStartFailure together with the same observable.
     */
    public QvObservable startUpgrade(String umid, long totalSize, QvProgressCallBack progressCallBack) {
        QvObservable observable = new QvObservable();
        checkDevice(umid, (LoadListener<Object>) result -> reportUpgradeStartFailure(observable, progressCallBack, result),
                (deviceInterface, device, onRetryCallBack) -> sendStartUpgradeUnlessStopped(observable, umid, totalSize, progressCallBack,
                        deviceInterface, device, onRetryCallBack));
        return observable;
    }

    private void startGetCreateRFIDResult(String umid, String userID, long cardID, QvObservable observable, QvRFIDRecordResultCallBack callBack) {
        checkDevice(umid, (SimpleLoadListener) error -> reportRFIDCheckFailure(observable, callBack, error),
                (deviceInterface, device, onRetryCallBack) -> trackCreateRFIDResult(observable, userID, cardID, callBack, umid,
                        deviceInterface, device, onRetryCallBack));
    }

    public <T> void checkDevice(String umid, LoadListener<T> listener, CheckCallBack callBack) {
        // The literal false is boxed to match the four-argument Boolean overload, which then adds
        // a check count of 1.
        checkDevice(umid, false, listener, callBack);
    }

    /**
     * Unknown types fall through to case 0. For type 0, a null device or one not flagged for the
     * old API gets QvDeviceApi.
     */
    public QvDeviceInterface getDeviceApi(QvDevice device, int type) {
        switch (type) {
            default:
            case 0:
                if (device != null) {
                    if (device.isUseOldApi()) return QvDeviceOldApi.getInstance();
                }
                return QvDeviceApi.getInstance();
            case 1:
                return QvDeviceLtApi.getInstance();
            case 2:
                return QvDeviceIotControlApi.getInstance();
        }
    }

    public void modifyAuthCode(String umid, String oldCode, String newCode, int saveToDevice, SimpleLoadListener callBack) {
        checkDevice(umid, callBack, (deviceInterface, device, onRetryCallBack)
                -> sendModifyAuthCodeWithSaveFlag(oldCode, newCode, callBack, saveToDevice, deviceInterface, device, onRetryCallBack));
    }

    public void setHumanDetection(String umid, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack)
                -> callSetHumanDetection(config, listener, deviceInterface, device, onRetryCallBack));
    }

    public void setMotionDetection(String umid, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack)
                -> callSetMotionDetection(config, listener, deviceInterface, device, onRetryCallBack));
    }

    public void startGetCreateFingerPrintResult(String umid, String userID, long cardID, QvObservable observable, QvFingerPrintRecordResultCallBack callBack) {
        checkDevice(umid, (SimpleLoadListener) error -> reportFingerPrintCheckFailure(observable, callBack, error),
                (deviceInterface, device, onRetryCallBack) -> trackCreateFingerPrintResult(observable, userID, cardID, callBack, umid,
                        deviceInterface, device, onRetryCallBack));
    }

    private void startUpgrade(String umid, long totalSize, long size, QvObservable observable, QvProgressCallBack progressCallBack) {
        checkDevice(umid, (SimpleLoadListener) error -> reportUpgradeProgressCheckFailure(observable, progressCallBack, error),
                (deviceInterface, device, onRetryCallBack)
                -> trackUpgradeProgress(observable, totalSize, progressCallBack, size, umid, deviceInterface, device, onRetryCallBack));
    }

    public <T> void checkDevice(String umid, Boolean useStreamPort, LoadListener<T> listener, CheckCallBack callBack) {
        // useStreamPort is still a Boolean, so this resolves to the Boolean overload by exact
        // match rather than the boolean one. A null is then replaced by the stored device
        // protocol.
        checkDevice(umid, useStreamPort, 1, listener, callBack);
    }

    /**
     * 获取升级进度
     * @param umid 设备 Id
     * @param callBack 结果回调
     */
    public void getUpgradeProcess(String umid, LoadListener<Integer> callBack) {
        checkDevice(umid, callBack, ((deviceInterface, device, onRetryCallBack)
                -> callGetUpgradeProcess(callBack, deviceInterface, device, onRetryCallBack)));
    }

    public void modifyAuthCode(String umid, String oldCode, String newCode, String oldGuideCode, int saveToDevice, SimpleLoadListener callBack) {
        checkDevice(umid, callBack, ((deviceInterface, device, onRetryCallBack)
                -> sendModifyAuthCodeWithGuideCode(oldCode, newCode, callBack, oldGuideCode, saveToDevice, deviceInterface, device, onRetryCallBack)));
    }

    public <T> void checkDevice(String umid, Boolean useStreamPort, int checkTime, LoadListener<T> listener, CheckCallBack callBack) {
        boolean streamPort;
        if (useStreamPort == null) {
            // A null choice is taken from the stored protocol, where protocol 1 means the stream
            // port.
            streamPort = QvVariates.getDeviceProtocol(umid) == 1;
        } else {
            streamPort = useStreamPort;
        }
        // streamPort is a primitive here, so this call resolves to the boolean overload below.
        // Passing the Boolean instead would select this same method again and recurse without end.
        checkDevice(umid, streamPort, checkTime, listener, callBack);
    }

    public void getUpgradeProcess(String umid, int channelId, LoadListener<Integer> callBack) {
        checkDevice(umid, callBack, ((deviceInterface, device, onRetryCallBack)
                -> callGetUpgradeProcess(channelId, callBack, deviceInterface, device, onRetryCallBack)));
    }

    /**
     * Asks the device for its transparent ability, handling the result on the Android main thread.
     * On success the device is flagged for the old API and given the returned data before onCheck,
     * so the device handed on carries both. A failing code or an error goes to the listener, and
     * onCheck is not called.
     */
    private <T> void checkUseOldApi(QvDevice device, LoadListener<T> listener, CheckCallBack callBack, CheckCallBack.OnRetryCallBack retryCallBack) {
        QvDeviceCtrlCoreHelper
                .getInstance()
                .queryTransparentAbility(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QvResult<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull QvResult<String> stringQvResult) {
                        if (stringQvResult.retSuccess()) {
                            device.setUseOldApi(true);
                            device.setTransparentBasedata(stringQvResult.getResult());
                            callBack.onCheck(getDeviceApi(device), device, retryCallBack);
                        } else {
                            listener.onResult(new QvResult<>(stringQvResult.getCode()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dealWithError(e, listener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds a device from umid and auth code alone, with no cache lookup and the fixed username
     * "adminapp2", then checks its port with a single attempt.
     */
    public <T> void checkDirectDevice(String umid, String authCode, boolean useStreamPort, LoadListener<T> listener, CheckCallBack callBack) {
        QvDevice device = new QvDevice();
        device.setUmid(umid);
        device.setUsername("adminapp2");
        device.setAuthCode(authCode);
        checkPort(device, useStreamPort, 1, listener, callBack);
    }

    public <T> void checkDevice(String umid, boolean useStreamPort, int checkTime, LoadListener<T> listener, CheckCallBack callBack) {
        checkDevice(umid, result -> forwardCheckDeviceResult(useStreamPort, checkTime, listener, callBack, result));
    }

    /**
     * Retries after a delay of 100 given to RxJavaUtils.WaitEx2, reporting -10025 to onRetry.
     */
    private void callRetry(CheckCallBack.OnRetryCallBack onRetryCallBack) {
        RxJavaUtils.WaitEx2(100L, () -> triggerRetry(onRetryCallBack));
    }

    /** Retry only while attempts remain and the error is a connection / timeout kind of failure. */
    private boolean checkCgiRetIsNeedRetry(CheckCallBack.OnRetryCallBack onRetryCallBack, int error) {
        // A null callback or a count of 0 never retries. -10025 is the code callRetry passes to
        // onRetry.
        return onRetryCallBack != null && onRetryCallBack.getCount() > 0
                && (error == -1 || error == -10007 || error == -10011 || error == -10025);
    }

    /**
     * Decides whether the device is reached over CGI. With SDKConfig.ADD_MULTIPLE_ACCOUNT set,
     * IP-added and shared-access IP devices qualify as well as HS devices; otherwise only HS
     * devices do. Non-CGI devices go straight to onCheck with no request.
     */
    private <T> void checkCgiType(QvDevice device, LoadListener<T> listener, CheckCallBack callBack, CheckCallBack.OnRetryCallBack retryCallBack) {
        boolean useCgi = SDKConfig.ADD_MULTIPLE_ACCOUNT
                ? device.isHsDevice() || device.isIpAddDevice() || device.isShareAccessIpDevice()
                : device.isHsDevice();
        if (useCgi) {
            // The first ability query always runs as CGI type 1. Type 2 is set only after the
            // device rejects the encrypted protocol.
            device.setCgiType(1);
            RetrofitUtil.getDeviceApi(device)
                    .flatMap(api -> requestSystemAbilityInfo(device, api))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SystemAbilityInfoResp>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull SystemAbilityInfoResp resp) {
                            try {
                                int error = QvDeviceCgiCtrlCore.convertCgiError(resp.getBody().getError());
                                // When the device rejects the encrypted protocol, the error
                                // computed above is ignored and the plain query decides the
                                // outcome.
                                if (QvDeviceCgiCtrlCore.isNoSupportEncryptProtocol(resp)) {
                                    // the device rejects the encrypted protocol, query again with the plain one
                                    RetrofitUtil.getDeviceApi(device)
                                            .flatMap(api -> api.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(
                                                    new QvDevice(2, device.getUsername(), device.getPassword(), 2))))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<SystemAbilityInfoResp>() {
                                                @Override
                                                public void onSubscribe(@NonNull Disposable d) {

                                                }

                                                @Override
                                                public void onNext(@NonNull SystemAbilityInfoResp plainResp) {
                                                    int plainError = QvDeviceCgiCtrlCore.convertCgiError(plainResp.getBody().getError());
                                                    // If the device rejects the plain protocol too, or
                                                    // returns a plain error or a transport error, the
                                                    // flow falls back to requestNewAbility and never
                                                    // reports straight to the listener.
                                                    if (QvDeviceCgiCtrlCore.isNoSupportEncryptProtocol(plainResp)) {
                                                        requestNewAbility(device, listener, callBack, retryCallBack);
                                                        return;
                                                    }
                                                    // Type 2 is stored even when plainError is nonzero,
                                                    // before falling back.
                                                    device.setCgiType(2);
                                                    if (plainError == 0) {
                                                        // Only HS devices get their ability converted into
                                                        // transparent base data; other CGI devices go on
                                                        // without it. The second argument matches the CGI
                                                        // type in use: 2 here, 1 in the encrypted branch.
                                                        if (device.isHsDevice()) {
                                                            device.setTransparentBasedata(QvDeviceCgiCtrlCore.convertToTransparentAbility(
                                                                    plainResp.getBody().getContent().getSystem().getAbility(), 2, device.getCgiScheme()));
                                                        }
                                                        callBack.onCheck(getDeviceApi(device), device, retryCallBack);
                                                    } else {
                                                        requestNewAbility(device, listener, callBack, retryCallBack);
                                                    }
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    requestNewAbility(device, listener, callBack, retryCallBack);
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                } else {
                                    device.setCgiType(1);
                                    if (error == 0) {
                                        if (device.isHsDevice()) {
                                            device.setTransparentBasedata(QvDeviceCgiCtrlCore.convertToTransparentAbility(
                                                    resp.getBody().getContent().getSystem().getAbility(), 1, device.getCgiScheme()));
                                        }
                                        callBack.onCheck(getDeviceApi(device), device, retryCallBack);
                                    } else {
                                        // Unlike the plain branch, an error from the encrypted
                                        // query goes straight to the listener with no fallback.
                                        listener.onResult(new QvResult<>(error));
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.e("checkCgiType fail");
                                listener.onResult(new QvResult<>(-1));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed encrypted request, meaning a transport error rather than an
                            // error code in the body, also falls back to requestNewAbility.
                            requestNewAbility(device, listener, callBack, retryCallBack);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            callBack.onCheck(getDeviceApi(device), device, retryCallBack);
        }
    }

    /**
     * Runs before a retry. VSU devices have their CGI scheme and type reset to -1 and 0. A
     * non-local device with cloud type 1 and model 3 that failed with -10011 has its stored CGI
     * port deleted. Only after both steps is onRetry called with the same error.
     */
    private void dealCheckCgiRetOnRetry(QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack, int error) {
        if (device.isVsuDevice()) {
            device.setCgiScheme(-1);
            device.setCgiType(0);
        }
        if (!device.isLocalMode() && device.getCloudType() == 1 && device.getDeviceModel() == 3 && error == -10011) {
            NetworkPortUtil.deleteCgiPort(device.getUmid());
        }
        onRetryCallBack.onRetry(error);
    }

    /**
     * Routes a looked-up device. A nonzero lookup code is passed on unchanged, and a null device
     * gives -10006. LT devices get API type 1. IoT-capable devices get type 2 unless the stream
     * port was requested. Everything else goes to checkPort with the full retry count.
     */
    private <T> void dealWithCheckDeviceResult(boolean isStreamPort, int retryCount, LoadListener<T> listener,
                                               CheckCallBack callBack, QvResult<QvDevice> result) {
        if (result.getCode() != 0) {
            listener.onResult(new QvResult<>(result.getCode(), null));
            return;
        }
        QvDevice device = result.getResult();
        if (device == null) {
            listener.onResult(new QvResult<>(-10006, null));
            return;
        }
        if (device.isLtDevice()) {
            callBack.onCheck(getDeviceApi(device, 1), device, new CheckSimpleCallBack());
            return;
        }
        // Only this path hands out a counting retry callback. A retry leaves the IoT API and calls
        // checkPort with one attempt fewer, so a count of 1 becomes 0.
        if (!isStreamPort && device.isCanIotControl()) {
            callBack.onCheck(getDeviceApi(device, 2), device, new CheckCallBack.OnRetryCallBack() {
                @Override
                public int getCount() {
                    // The count is fixed for this callback and does not drop as onRetry runs.
                    return retryCount;
                }

                @Override
                public void onRetry(int error) {
                    // -10025 is the code sent by callRetry, so those scheduled retries are not
                    // logged.
                    if (error != -10025) {
                        LogUtil.i("onRetry: " + error);
                    }
                    checkPort(device, isStreamPort, retryCount - 1, listener, callBack);
                }
            });
            return;
        }
        checkPort(device, isStreamPort, retryCount, listener, callBack);
    }

    /**
     * Looks in the direct devices first, then in the device cache. A device rebuilt from the cache
     * carries umid, password, data encode key, password expiry, auth code and ability, but no
     * username. If neither source has the device, the result is -10006.
     */
    private void getDeviceWithCache(String umid, LoadListener<QvDevice> callBack) {
        QvDevice device = QvVariates.getDirectDevice(umid);
        LogUtil.i("device is null:" + (device == null));
        if (device == null) {
            QvDeviceCache cache = QvVariates.getDeviceCache(umid);
            LogUtil.i("device cache is null:" + (cache == null));
            if (cache != null) {
                device = new QvDevice();
                device.setUmid(umid);
                device.setPassword(cache.getPassword());
                device.setDataEncodeKey(cache.getDataEncodeKey());
                device.setPwdExpiredTime(cache.getPasswordExpired());
                device.setAuthCode(cache.getAuthCode());
                device.setQvDeviceAbility(new QvDeviceAbility(umid, cache.getAbilityInfo()));
            }
        }
        if (device != null) {
            callBack.onResult(new QvResult<>(device));
        } else {
            callBack.onResult(new QvResult<>(-10006));
        }
    }

    private void getFormatProgress(String umid, int channelId, long totalSize, QvProgressCallBack progressCallBack) {
        LogUtil.i("getFormatProgress: " + umid + " " + channelId);
        checkDevice(umid, (SimpleLoadListener) error -> reportFormatProgressCheckFailure(progressCallBack, error),
                (deviceInterface, device, onRetryCallBack)
                -> trackFormatProgress(channelId, totalSize, progressCallBack, umid, deviceInterface, device, onRetryCallBack));
    }

    public static QvDeviceSDK getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Static, and the retry callback goes unused, so addBroadCastInfo results reach the listener
     * with no retry handling here.
     */
    private static void callAddBroadCastInfo(int cmdType, DeviceBroadCastInfoContentRequest request, SimpleLoadListener listener,
                                             QvDeviceInterface deviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addBroadCastInfo(device, cmdType, request, listener);
    }

    private void callAddOnvifDevice(QvOnvifDeviceInfo info, LoadListener listener, QvDeviceInterface deviceInterface,
                                    QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addOnvifDevice(device, info, checkRet(listener, onRetryCallBack));
    }

    private void callAddOrDeleteRoom(boolean add, String roomName, int roomId, SimpleLoadListener listener,
                                     QvDeviceInterface deviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addOrDeleteRoom(device, add, roomName, roomId, checkRet(listener, onRetryCallBack));
    }

    /**
     * Only the result code is forwarded; any payload in result is dropped.
     */
    private static void deliverResultCode(SimpleLoadListener listener, QvResult result) {
        listener.onResult(result.getCode());
    }

    private void callAddPTZPreset(String presetName, LoadListener listener, QvDeviceInterface deviceInterface, QvDevice device,
                                  CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addPTZPreset(device, presetName, checkRet(listener, onRetryCallBack));
    }

    private void callAddPreset(int channel, int presetId, SimpleLoadListener listener, QvDeviceInterface deviceInterface,
                               QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // Unlike the checkRet calls around it, this one goes through checkCgiRet, which also
        // receives the device.
        deviceInterface.addPreset(device, channel, presetId, checkCgiRet(device, listener, onRetryCallBack));
    }

    private void callAddSmartSwitch(int switchId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice device,
                                    CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addSmartSwitch(device, switchId, checkRet(listener, onRetryCallBack));
    }

    private void callAddVoiceFile(String fileName, File file, SimpleLoadListener listener, QvDeviceInterface deviceInterface,
                                  QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addVoiceFile(device, fileName, file, checkRet(listener, onRetryCallBack));
    }

    /** Maps the device's bind errors to SDK error codes. */
    private static void deliverBindChannelDeviceResult(SimpleLoadListener listener, int error) {
        // For example, -9 becomes -10045 and -10 becomes -10047. 0 and every other code pass
        // through unchanged.
        if (error == -9) {
            listener.onResult(-10045);
        } else if (error == -10) {
            listener.onResult(-10047);
        } else {
            listener.onResult(error);
        }
    }

    private void callBindChannelDevice(String channelId, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface,
                                       QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // The mapping wraps the listener inside checkRet, so it applies to the codes checkRet
        // passes to the listener.
        deviceInterface.bindChannelDevice(device, channelId, deviceId,
                checkRet((SimpleLoadListener) error -> deliverBindChannelDeviceResult(listener, error), onRetryCallBack));
    }

    private void callCallElevator(int floor, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice device,
                                  CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.callElevator(device, floor, checkRet(listener, onRetryCallBack));
    }

    private static void triggerRetry(CheckCallBack.OnRetryCallBack onRetryCallBack) {
        onRetryCallBack.onRetry(-10025);
    }

    // Result codes that trigger a retry when retries are left
    private static final int RET_10011 = -10011;
    private static final int RET_10025 = -10025;


    /**
     * The retry decision is left to checkCgiRetIsNeedRetry. When it asks for a retry, this attempt
     * never reaches the listener.
     */
    private void retryOrDeliverCgiCode(CheckCallBack.OnRetryCallBack back,QvDevice qvDevice,SimpleLoadListener listener,int ret){
        LogUtil.d("checkCgiRet ret = " + ret);
        if (checkCgiRetIsNeedRetry(back,ret)){
            dealCheckCgiRetOnRetry(qvDevice,back,ret);
        }else {
            listener.onResult(ret);
        }
    }
    /**
     * QvResult form of the CGI check; the full result, not just its code, goes to the listener
     * when no retry is made.
     */
    private void retryOrDeliverCgiResult(CheckCallBack.OnRetryCallBack back,QvDevice qvDevice,LoadListener listener,QvResult qvResult){
        int ret = qvResult.getCode();
        LogUtil.d("checkCgiRet ret = " + ret);
        if (checkCgiRetIsNeedRetry(back,ret)){
            dealCheckCgiRetOnRetry(qvDevice,back,ret);
        }else {
            listener.onResult(qvResult);
        }
    }

    /**
     * Builds the ability request from this device and returns the call as the next source in the
     * chain.
     */
    private static ObservableSource requestSystemAbilityInfo(QvDevice qvDevice, DeviceApi deviceApi) throws Exception{
        return deviceApi.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(qvDevice));
    }

    /**
     * Same handling as the cached variant; both go through dealWithCheckDeviceResult.
     */
    private void forwardCheckDeviceResult(boolean isStreamPort,int retryCount, LoadListener listener, CheckCallBack callBack, QvResult result){
        dealWithCheckDeviceResult(isStreamPort, retryCount, listener, callBack, result);
    }

    /**
     * The domain is resolved and stored on the device before 0 is emitted, so subscribers
     * downstream see the parsed IP already set.
     */
    private void resolveDeviceParsedIp(QvDevice qvDevice,ObservableEmitter emitter) throws Exception{
        qvDevice.setParsedIp(queryDomainParsedIp(qvDevice.getIp()));
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Emits 1 only after setDeviceP2pConnect has returned.
     */
    private void connectOverP2p(ObservableEmitter emitter, QvDevice qvDevice, boolean isStreamPort, ObservableEmitter setDeviceP2pEmitter) throws Exception{
        setDeviceP2pConnect(emitter, qvDevice, isStreamPort);
        setDeviceP2pEmitter.onNext(1);
        setDeviceP2pEmitter.onComplete();
    }

    // Uses the local connection when the device answered on the LAN, otherwise falls back to P2P on an io thread
    private void connectAfterLanProbe(ObservableEmitter emitter, QvDevice qvDevice, boolean isStreamPort, QvDeviceOnlineStatus onlineStatus, int ret){
        if (ret == 0){
            setDeviceLocalConnect(emitter, qvDevice, isStreamPort, onlineStatus);
        }else {
            // The outer emitter is handed to setDeviceP2pConnect. This inner stream only emits 1
            // and completes, and its observer ignores every event, including errors.
            Observable.<Integer>create(setDeviceP2pEmitter -> connectOverP2p(emitter, qvDevice, isStreamPort, setDeviceP2pEmitter))
                    .subscribeOn(Schedulers.io()).subscribe(new Observer<Integer>() {
                @Override
                public void onNext(@NonNull Integer integer) {}

                @Override
                public void onComplete() {}
                @Override
                public void onError(@NonNull Throwable e) {}

                @Override
                public void onSubscribe(@NonNull Disposable d) {}
            });
        }
    }

    /**
     * The connect record is saved before the path is chosen, so it is written whether LAN or P2P
     * is used.
     */
    private void connectViaLanOrP2p(QvDevice qvDevice,boolean isStreamPort,ObservableEmitter emitter) throws Exception{
        QvDevicePreConnectHelper.getInstance().saveConnectRecord(qvDevice.getUmid());
        // An empty auth code forces P2P. When share permission management is on, a shared device
        // is also forced onto P2P.
        if (TextUtils.isEmpty(qvDevice.getAuthCode()) || (SDKConfig.SUPPORT_SHARE_PERMISSION_MANAGE && qvDevice.isShareDevice())){
            setDeviceP2pConnect(emitter, qvDevice, isStreamPort);
        }else {
            QvDeviceOnlineStatus onlineStatus = QvOnlineDeviceHelper.getInstance().getOnlineStatus(qvDevice.getUmid());
            // LAN is tried only when an online status exists, its direct mode is above zero and it
            // reports LAN online. A missing status falls back to P2P.
            if (onlineStatus != null && onlineStatus.getDirectMode() > 0 && onlineStatus.isLanOnline()){
                QvDeviceInterface deviceInterface = getDeviceApi(qvDevice);
                // The probe uses the local IP and port from the online status together with the
                // device auth code. Its result picks the path in the handler below.
                deviceInterface.checkDeviceConnectable(onlineStatus.getLocalIp(), onlineStatus.getLocalPort(), qvDevice.getAuthCode(),
                        ret -> connectAfterLanProbe(emitter, qvDevice, isStreamPort, onlineStatus, ret));
            }else {
                setDeviceP2pConnect(emitter, qvDevice, isStreamPort);
            }
        }
    }
    /**
     * A retry needs a non-null callback with a count above zero and one of the two retry codes.
     * When a retry fires, the listener is not called for this attempt. With no callback or a zero
     * count, even the retry codes reach the listener as they are.
     */
    private static void retryOrDeliverCode(CheckCallBack.OnRetryCallBack back,SimpleLoadListener listener,int ret){
        if (back != null && back.getCount() > 0){
            if (ret == RET_10011 || ret == RET_10025) {
                back.onRetry(ret);
            }else {
                listener.onResult(ret);
            }
        }else {
            listener.onResult(ret);
        }
    }

    /**
     * Same rule as the int variant, but the whole QvResult is passed on, so any payload in it is
     * kept.
     */
    private static void retryOrDeliverResult(CheckCallBack.OnRetryCallBack back, LoadListener listener, QvResult result){
        if (back != null && back.getCount() > 0){
            int ret = result.getCode();
            if (ret == RET_10011 || ret == RET_10025){
                back.onRetry(ret);
            }else {
                listener.onResult(result);
            }
        }else {
            listener.onResult(result);
        }
    }

    /**
     * A code of -3 is delivered as a result holding false rather than as an error code. Only 0
     * gives true; every other code goes through as the result's code.
     */
    private static void deliverUnlockPasswordCheckResult(LoadListener listener, int code){
        if (code == 0){
            listener.onResult( new QvResult<>(true));
        }else if (code == -3){
            listener.onResult( new QvResult<>(false));
        }else {
            listener.onResult( new QvResult<>(code));
        }
    }

    /**
     * The password is encoded before it is sent; the raw string never goes to the interface.
     */
    private void callCheckUnlockPassword(String password,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.checkUnlockPassword(qvDevice, QvEncrypt.EncodeDevicePassword(password), checkRet( listener, back));
    }

    /**
     * Only -3 and -8 are remapped; every other code, including 0, reaches the listener unchanged.
     */
    private static void deliverCloseDefenseZoneAlarmResult(SimpleLoadListener listener, int result){
        if (result == -3){
            listener.onResult(-10010);
        }else if (result == -8){
            listener.onResult(-10043);
        }else {
            listener.onResult(result);
        }
    }

    private void callCloseDefenseZoneAlarmTriggered(String pwd,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // checkRet sees the raw device code, so the retry test runs before remapping. Only a code
        // that is not retried is then turned from -3 into -10010 and from -8 into -10043.
        qvDeviceInterface.closeDefenseZoneAlarmTriggered(qvDevice, QvEncrypt.EncodeDevicePassword(pwd), checkRet( (SimpleLoadListener)  result -> deliverCloseDefenseZoneAlarmResult(listener, result), back));
    }

    /**
     * The LAN search is reset before the result is delivered, whatever the result code.
     */
    private static void resetLanSearchAndDeliver(LoadListener listener, QvResult result){
        QvOnlineDeviceHelper.getInstance().lanSearchReset();
        listener.onResult(result);
    }

    private void callCreateFingerPrint(QvDeviceFingerPrintListInfo.FingerPrint fingerPrint,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createFingerPrint(qvDevice,fingerPrint, checkRet(listener, back));
    }

    private void callCreateProxCardUnlockInfo(QvDeviceCreateProxCardUnlockInfo deviceCreateProxCardUnlockInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createProxCardUnlockInfo(qvDevice, deviceCreateProxCardUnlockInfo, checkRet(listener, back));
    }

    private void callCreateRFID(QvDeviceRFIDListInfo.RFID rfid,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createRFID(qvDevice, rfid, checkRet(listener, back));
    }

    private void callCreateSIPParamInfo(QvDeviceCreateSIPParamInfo deviceCreateSIPParamInfo,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createSIPParamInfo(qvDevice, deviceCreateSIPParamInfo, checkRet(listener, back));
    }

    private void callCreateTempPwdUnlockInfo(QvDeviceCreateTempPwdUnlockInfo deviceCreateTempPwdUnlockInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createTempPwdUnlockInfo(qvDevice, deviceCreateTempPwdUnlockInfo, checkRet(listener, back));
    }

    /**
     * The image and program strings are forwarded unchanged with the info object.
     */
    private void callCreateUnlockQrCodeInfo(String qrCodeImgBase64,String qrCodeProgram,QvDeviceCreateUnlockQrCodeInfo deviceCreateUnlockQrCodeInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createUnlockQrCodeInfo(qvDevice,qrCodeImgBase64,qrCodeProgram, deviceCreateUnlockQrCodeInfo, checkRet(listener, back));
    }

    /**
     * The listener is passed directly, so the retry callback is not used and no retry happens on
     * any code.
     */
    private static void callDeleteBroadCastInfo(int number,DeviceBroadCastInfoContentRequest body,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteBroadCastInfo(qvDevice,number,body,listener);
    }

    private void callDeleteFaceUnlockInfo(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteFaceUnlockInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void callDeleteFingerPrintsInfo(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteFingerPrintsInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void callDeleteOnvifDevices(List uuids,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteOnvifDevices(qvDevice,uuids, checkRet(listener, back));
    }

    private void callDeletePTZPreset(List toDeletePtzPresetInfoList,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deletePTZPreset(qvDevice, toDeletePtzPresetInfoList, checkRet(listener, back));
    }

    private void callDeletePreset(int channel,int presetIndex,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // Uses the CGI retry check instead of checkRet, so the retry rule comes from
        // checkCgiRetIsNeedRetry.
        qvDeviceInterface.deletePreset(qvDevice,channel,presetIndex, checkCgiRet(qvDevice,listener,back));
    }

    private void callDeleteProxCardUnlockInfo(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteProxCardUnlockInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void callDeleteRFIDsInfo(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteRFIDsInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void callDeleteRingtoneInfo(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteRingtoneInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void callDeleteSIPParamInfo(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteSIPParamInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void callDeleteSmartSwitch(int channel,int index,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteSmartSwitch(qvDevice,channel,index, checkRet(listener, back));
    }

    private void callDeleteTempPwdUnlockInfo(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteTempPwdUnlockInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void callDeleteUnlockQrCodes(List deleteUnlockQrCode,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteUnlockQrCodes(qvDevice,deleteUnlockQrCode, checkRet(listener, back));
    }

    private void callDeleteVoiceInfo(List files,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteVoiceInfo(qvDevice,files, checkRet(listener, back));
    }

    /**
     * The unlock time is forwarded unchanged alongside the type, channel, password and path.
     */
    private void callDeviceHoldOpenUnlock(int unlockType,int channel,String password,int unlockTime,String path,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deviceHoldOpenUnlock(qvDevice,unlockType,channel,password,unlockTime,path, checkRet(listener, back));
    }

    private void callDeviceSetLedState(boolean state,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deviceSetLedState(qvDevice, state, checkRet( listener, back));
    }

    private void callDeviceUnlock(int channel,int doorNo,String password,String token,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deviceUnlock(qvDevice,channel,doorNo,password,token, checkRet(listener, back));
    }

    private void callDeviceUnlockWithoutPath(int channel,int doorNo,String password,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // Passes null as the token; everything else matches deviceUnlock.
        qvDeviceInterface.deviceUnlock(qvDevice,channel,doorNo,password,null, checkRet(listener, back));
    }

    /**
     * Only a non-zero code is reported; a result with code 0 produces no callback here.
     */
    private static void reportFormatCheckFailure(QvProgressCallBack listener,QvResult result){
        if (result.getCode() != 0){
            listener.onFail(result.getCode());
        }
    }

    // Starts polling the format progress once the format command succeeded
    private void handleFormatStorageResult(String password,int storageNo,QvProgressCallBack listener,int ret){
        // The current time is passed in as the moment polling began.
        if(ret == 0) {
            getFormatProgress(password,storageNo, System.currentTimeMillis(), listener);
        } else {
            listener.onFail(ret);
        }
    }

    private void callFormatDeviceStorage(int storageNo,String password,QvProgressCallBack listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // The retry check wraps the format command itself, so progress polling starts only after a
        // result that is not retried.
        qvDeviceInterface.formatDeviceStorage(qvDevice, storageNo, checkRet(
                (SimpleLoadListener) ret -> handleFormatStorageResult(password, storageNo, listener, ret), back));
    }

    /**
     * No checkRet wrapper here; the result reaches the listener without a retry check.
     */
    private static void callGetAiEvent(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAiEvent(qvDevice,channel, listener);
    }

    private void callGetAlarmChannel(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmChannel(qvDevice, checkRet(listener, back));
    }

    private void callGetAlarmChannel(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmChannel(qvDevice,channel, checkRet(listener, back));
    }

    private void callGetAlarmConfig(int index,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmConfig(qvDevice, index, checkRet(listener, back));
    }

    private void callGetAlarmConfig(int channel,int index,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmConfig(qvDevice, channel, index, checkRet(listener, back));
    }

    /**
     * The listener is passed straight through; retry codes are not retried.
     */
    private static void callGetAlarmDisarm(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmDisarm(qvDevice, listener);
    }

    /**
     * The listener is passed straight through; retry codes are not retried.
     */
    private static void callGetAlarmDisarmNumber(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmDisarmNumber(qvDevice, listener);
    }

    private void callGetAlarmEventHandler(int channel,int eventType,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmEventHandler(qvDevice,channel, eventType, checkRet(listener, back));
    }

    private void callGetAlarmEventList(int eventType,boolean summaryFlag,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // Goes through checkCgiRet, so a retry goes through dealCheckCgiRetOnRetry for this
        // device.
        qvDeviceInterface.getAlarmEventList(qvDevice, eventType, summaryFlag, checkCgiRet(qvDevice,listener,back));
    }

    private void callGetAlarmEventListByCgi(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmEventListByCgi(qvDevice, channel, checkCgiRet(qvDevice,listener,back));
    }

    private void callGetAlarmInputInfo(int alarmType,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmInputInfo(qvDevice, alarmType, checkCgiRet(qvDevice,listener,back));
    }

    private void callGetAlarmMotionDetectionV(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmMotionDetectionV(qvDevice, channel, checkCgiRet(qvDevice,listener,back));
    }

    private void callGetAlarmOutConfig(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmOutConfig(qvDevice, channel, checkCgiRet(qvDevice,listener,back));
    }

    private void callGetAlarmProgram(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmProgram(qvDevice, checkRet(listener, back));
    }

    private void callGetAlarmProgramEx(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmProgramEx(qvDevice, checkRet(listener, back));
    }

    private void callGetAlarmRecord(QvSearchParam qvSearchParam,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmRecord(qvDevice,qvSearchParam, checkRet(listener, back));
    }

    private void callGetAlarmVideoLostV(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmVideoLostV(qvDevice, channel, checkCgiRet(qvDevice,listener,back));
    }

    /**
     * The listener is passed straight through; retry codes are not retried.
     */
    private static void callGetAlarmVoiceConfig(int index,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmVoiceConfig(qvDevice, index, listener);
    }

    /**
     * The listener is passed straight through; retry codes are not retried.
     */
    private static void callGetAlarmVoiceFile(QvAlarmVoiceInfo qvAlarmVoiceInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmVoiceFile(qvDevice, qvAlarmVoiceInfo, listener);
    }

    /**
     * Same as the overload above, with an index added; still no retry check.
     */
    private static void callGetAlarmVoiceFile(int index,QvAlarmVoiceInfo qvAlarmVoiceInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmVoiceFile(qvDevice, index, qvAlarmVoiceInfo, listener);
    }

    //<editor-fold desc="device interface">
    private void callGetAllChannelType(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The non-static helpers wrap the listener in checkRet with the retry callback, so the
        // result is checked and the request can be retried before the caller is told.
        qdi.getAllChannelType(device, checkRet(listener, back));
    }

    private void callGetAttachmentInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getAttachmentInfo(device, checkRet(listener, back));
    }

    /**
     * The static helpers, this one and those like it, pass the listener straight to qdi. The retry
     * callback is never used, and results reach the caller without checkRet.
     */
    private static void callGetAudioCodecInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getAudioCodecInfo(device, channel, listener);
    }

    private static void callGetAutoRebootConfig(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getAutoRebootConfig(device, listener);
    }

    private void callGetBabysitterState(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getBabysitterState(device, checkRet(listener, back));
    }

    private static void callGetBroadCastInfo(int channel, int mic, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getBroadCastInfo(device, channel, mic, listener);
    }

    private static void callGetBroadCastListInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getBroadCastListInfo(device, channel, listener);
    }

    private static void callGetBroadCastPriority(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getBroadCastPriority(device, listener);
    }

    private static void callGetChannelManagement(int channelId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelManagement(device, channelId, listener);
    }

    /**
     * checkCgiRet also receives the device, unlike checkRet, which sees only the listener and
     * retry callback.
     */
    private void callGetChannelNum(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelNum(device, checkCgiRet(device, listener, back));
    }

    private void callGetChannelNumNew(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelNumNew(device, checkCgiRet(device, listener, back));
    }

    private static void callGetChannelState(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelState(device, listener);
    }

    private void callGetChannelType(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelType(device, channel, checkRet(listener, back));
    }

    private void callGetCreateFingerPrintResult(String fingerPrintId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getCreateFingerPrintResult(device, fingerPrintId, checkRet(listener, back));
    }

    private void callGetCreateRFIDResult(String rfid, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getCreateRFIDResult(device, rfid, checkRet(listener, back));
    }

    private void callGetDTMFInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDTMFInfo(device, checkRet(listener, back));
    }

    private void callGetDeviceAbility(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAbility(device, checkCgiRet(device, listener, back));
    }

    /**
     * This overload forwards channel unchanged alongside the device; the wrapping matches the
     * overload without channel.
     */
    private void callGetDeviceAbility(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAbility(device, channel, checkCgiRet(device, listener, back));
    }

    private void callGetDeviceAbilityInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAbilityInfo(device, checkRet(listener, back));
    }

    private void callGetDeviceAlarmEventList(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAlarmEventList(device, checkCgiRet(device, listener, back));
    }

    /**
     * channel is passed through to the request as given; this method does not check its value.
     */
    private void callGetDeviceAlarmEventList(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAlarmEventList(device, channel, checkCgiRet(device, listener, back));
    }

    /**
     * Lt devices get the raw result straight through: no checkRet wrapping, no retry callback and
     * no ability handling. All other devices go through checkRet with requestCallback. Their
     * ability string is cached on the device, and the fish-eye OSD query may be started before the
     * listener is told.
     */
    private void fetchDeviceAllInfo(LoadListener listener, final String uid, QvDeviceInterface api, QvDevice device, CheckCallBack.OnRetryCallBack requestCallback) {
        if (device.isLtDevice()) {
            api.getDeviceAllInfo(device, listener);
        } else {
            api.getDeviceAllInfo(device, checkRet(new LoadListener<QvDeviceAllInfo>() {
                @Override
                public void onResult(QvResult<QvDeviceAllInfo> result) {
                    if (result.retSuccess()) {
                        String devAbility = result.getResult().getDevAbility();
                        QvDeviceAbility ability = new QvDeviceAbility(uid, devAbility);
                        // An empty ability string makes the ability built above useless, so it is
                        // rebuilt from the ability cached for this uid.
                        if (TextUtils.isEmpty(devAbility)) {
                            LogUtil.i("device ability is null");
                            QvDeviceCache deviceCache = QvVariates.getDeviceCache(uid);
                            if (deviceCache != null) {
                                ability = new QvDeviceAbility(uid, deviceCache.getAbilityInfo());
                            } else {
                                LogUtil.i("device cache ability is also null");
                                // With no cached ability either, the result is delivered at once
                                // and the fish-eye check is skipped.
                                listener.onResult(result);
                                // This return keeps the listener from being called a second time
                                // by the onResult call at the end of this method.
                                return;
                            }
                        } else {
                            // Only a non-empty ability string overwrites the device's transparent
                            // base data; a cached fallback never does.
                            device.setTransparentBasedata(devAbility);
                            // Local-mode devices also write the new ability string into their
                            // stored device bean.
                            if (device.isLocalMode()) {
                                QvDeviceBean_Table.updateDeviceBeanInfo(device, bean -> {
                                    LogUtil.i("update ip device(" + device.getUmid() + ") ability: " + devAbility);
                                    bean.setAbilityInfo(devAbility);
                                });
                            }
                        }
                        // The fish-eye OSD query starts only when the ability reports support for
                        // status 26. Its result is not awaited: the listener below is told before
                        // it returns, and a failed query is dropped without notice.
                        if (ability.getSupportStatus(26)) {
                            LogUtil.i("support fish eye");
                            api.getFishEyeDeviceOsdInfo(device, result1 -> {
                                if (result1.retSuccess()) {
                                    LogUtil.i("query device Time Title Info success");
                                    // The OSD list is stored per uid, so it stays in the cache
                                    // until the same uid is written again.
                                    QvCacheSpUtil.getInstance().setFishEyeOsd(uid, (List) result1.getResult());
                                }
                            });
                        }
                    }
                    // Reached on both success and failure, so the listener always gets exactly one
                    // result on this path.
                    listener.onResult(result);
                }
            }, requestCallback));
        }
    }

    /**
     * The IoT variant hands every result to the listener as is, with no checkRet or retry
     * wrapping.
     */
    private static void callGetDeviceAllInfoIot(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAllInfoIot(device, listener::onResult);
    }

    /**
     * Unlike getDeviceAllInfo, this variant has no checkRet wrapping, so there is no retry and
     * nothing checks the result before the listener sees it. It also does not write the ability
     * into a local-mode device bean. It keys the caches by device.getUmid() instead of a passed-in
     * uid.
     */
    private void fetchDeviceAllInfoWithoutRetry(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAllInfo(device, new LoadListener<QvDeviceAllInfo>() {
            @Override
            public void onResult(QvResult<QvDeviceAllInfo> result) {
                if (result.retSuccess()) {
                    String devAbility = result.getResult().getDevAbility();
                    QvDeviceAbility ability = new QvDeviceAbility(device.getUmid(), devAbility);
                    if (TextUtils.isEmpty(devAbility)) {
                        LogUtil.i("device ability is null");
                        QvDeviceCache deviceCache = QvVariates.getDeviceCache(device.getUmid());
                        if (deviceCache != null) {
                            ability = new QvDeviceAbility(device.getUmid(), deviceCache.getAbilityInfo());
                        } else {
                            LogUtil.i("device cache ability is also null");
                            // The return prevents a second onResult call from the end of this
                            // method.
                            listener.onResult(result);
                            return;
                        }
                    } else {
                        // The device keeps the new ability string only in memory here; nothing is
                        // written to the device bean table.
                        device.setTransparentBasedata(devAbility);
                    }
                    if (ability.getSupportStatus(26)) {
                        LogUtil.i("support fish eye");
                        // The OSD query goes through getDeviceApi() rather than the qdi instance
                        // passed to this method.
                        QvDeviceSDK.this.getDeviceApi().getFishEyeDeviceOsdInfo(device, result1 -> {
                            if (result1.retSuccess()) {
                                LogUtil.i("query device Time Title Info success");
                                QvCacheSpUtil.getInstance().setFishEyeOsd(device.getUmid(), (List) result1.getResult());
                            }
                        });
                    }
                }
                // Called on success and on failure alike, once per request.
                listener.onResult(result);
            }
        });
    }

    /**
     * doorNo and address are boxed Integers and are forwarded as is, without any null check here.
     */
    private void callGetDeviceAutoUnlockInfo(Integer doorNo, Integer address, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAutoUnlockInfo(device, doorNo, address, checkRet(listener, back));
    }

    private void callGetDeviceCallTimeInfo(Integer doorNo, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceCallTimeInfo(device, doorNo, checkRet(listener, back));
    }

    private static void callGetDeviceDDNSInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceDDNSInfo(device, channel, listener);
    }

    private static void callGetDeviceFillLightModeState(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceFillLightModeState(device, channel, listener);
    }

    private void callGetDeviceGeneralSettingInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceGeneralSettingInfo(device, checkCgiRet(device, listener, back));
    }

    private void callGetDeviceGeneralSettingInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceGeneralSettingInfo(device, channel, checkCgiRet(device, listener, back));
    }

    private void callGetDeviceLightInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceLightInfo(device, checkRet(listener, back));
    }

    private void callGetDeviceNetWorkCloud(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetWorkCloud(device, checkRet(listener, back));
    }

    private void callGetDeviceNetWorkCloudQrcode(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetWorkCloudQrcode(device, checkRet(listener, back));
    }

    private static void callGetDeviceNetworkAccessControlInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkAccessControlInfo(device, channel, listener);
    }

    private static void callGetDeviceNetworkCloudInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkCloudInfo(device, channel, listener);
    }

    private static void callGetDeviceNetworkDot1xInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkDot1xInfo(device, listener);
    }

    private static void callGetDeviceNetworkEmailInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkEmailInfo(device, channel, listener);
    }

    private static void callGetDeviceNetworkHttpsStateInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkHttpsStateInfo(device, channel, listener);
    }

    private static void callGetDeviceNetworkMqttInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkMqttInfo(device, listener);
    }

    private static void callGetDeviceNetworkSipInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkSipInfo(device, listener);
    }

    private static void callGetDeviceNightVision(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNightVision(device, listener);
    }

    private static void callGetDevicePrivacyMode(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDevicePrivacyMode(device, listener);
    }

    private static void callGetDevicePtzSpeed(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDevicePtzSpeed(device, listener);
    }

    private static void callGetDeviceQrCode(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceQrCode(device, listener);
    }

    private void callGetDeviceRecordConfigInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceRecordConfigInfo(device, channel, checkCgiRet(device, listener, back));
    }

    /**
     * startChn is forwarded unchanged; any paging across channels happens in the caller and in
     * qdi, not here.
     */
    private void callGetDeviceRecordConfigInfoEx(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceRecordConfigInfoEx(device, channel, checkCgiRet(device, listener, back));
    }

    private static void callGetDeviceSecureAbilityInfo(int channel, String devicePwd, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSecureAbilityInfo(device, channel, devicePwd, listener);
    }

    private static void callGetDeviceSmartAreaIntrusion(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartAreaIntrusion(device, channel, listener);
    }

    private static void callGetDeviceSmartAreaLineCrossing(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartAreaLineCrossing(device, channel, listener);
    }

    private static void callGetDeviceSmartAreaRegionEntrance(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartAreaRegionEntrance(device, channel, listener);
    }

    private static void callGetDeviceSmartAreaRegionExiting(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartAreaRegionExiting(device, channel, listener);
    }

    private static void callGetDeviceSmartPlanInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartPlanInfo(device, channel, listener);
    }

    private void callGetDeviceSmartSwitchInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartSwitchInfo(device, checkRet(listener, back));
    }

    /**
     * The qdi argument is ignored; the request goes through getDeviceApi(). The listener is passed
     * unwrapped, so neither checkRet nor the retry callback applies.
     */
    private void callGetDeviceSystemInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        getDeviceApi().getDeviceSystemInfo(device, listener);
    }

    private void callGetDeviceTimeTitle(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceTimeTitle(device, checkRet(listener, back));
    }

    private void callGetDeviceTipSound(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceTipSound(device, checkRet(listener, back));
    }

    private static void callGetDeviceUserAuthInfo(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceUserAuthInfo(device, startChn, listener);
    }

    private static void callGetDeviceUserGroupInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceUserGroupInfo(device, channel, listener);
    }

    private static void callGetDeviceUserInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceUserInfo(device, channel, listener);
    }

    private static void callGetDeviceWorkMode(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceWorkMode(device, listener);
    }

    private void callGetEnhancePtzRangeState(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getEnhancePtzRangeState(device, checkRet(listener, back));
    }

    private void callGetFaceFileUrl(String faceId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFaceFileUrl(device, faceId, checkRet(listener, back));
    }

    /**
     * position and groupKey are forwarded unchanged and not checked here.
     */
    private void callGetFaceUnlockInfo(String position, String groupKey, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFaceUnlockInfo(device, position, groupKey, checkRet(listener, back));
    }

    private void callGetFingerPrintList(Integer groupId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFingerPrintList(device, groupId, checkRet(listener, back));
    }

    /**
     * channel and alarmType reach the request as given; this helper does not check their
     * ranges.
     */
    private void callGetFishEyeVSUAlarmProgram(int channel, int alarmType, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFishEyeVSUAlarmProgram(device, channel, alarmType, checkRet(listener, back));
    }

    private void callGetFishEyeVideoLostOrVideoShelterInfo(int channel, int alarmType, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFishEyeVideoLostOrVideoShelterInfo(device, channel, alarmType, checkCgiRet(device, listener, back));
    }

    private static void reportFormatProgressCheckFailure(QvProgressCallBack callBack, int code) {
        if (code != 0) {
            callBack.onFail(code);
        }
    }

    /**
     * Polls the format progress of the disk once a second, like the upgrade poller: 0 to 99 reach
     * onProgress, 100 or -2 onSuccess, other values fail. Errors restart polling until 30 s have
     * passed since the last progress.
     */
    private void trackFormatProgress(int diskNo, long startTime, QvProgressCallBack callBack, String deviceId,
            QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        Observable.<Integer>create(emitter -> {
            int process;
            while (true) {
                Thread.sleep(1000L);
                process = qdi.getFormatProgress(device, diskNo);
                if (process == -10025) {
                    callRetry(back);
                    emitter.onComplete();
                    return;
                }
                if (process < 0 || process >= 100) {
                    break;
                }
                emitter.onNext(process);
            }
            if (process != -2 && process != 100) {
                EmitterUtils.onError(emitter, process);
                return;
            }
            emitter.onNext(-2);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    private long currentTime = startTime;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Integer process) {
                        currentTime = System.currentTimeMillis();
                        if (process == -2) {
                            callBack.onSuccess();
                        } else {
                            callBack.onProgress(process);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        int code = QvOpenComHelper.getQvErrorCode(e);
                        if ((System.currentTimeMillis() - currentTime) > 1000 * 30) {
                            callBack.onFail(code);
                            return;
                        }
                        LogUtil.i("retry: " + code);
                        RxJavaUtils.Wait(1, () -> getFormatProgress(deviceId, diskNo, currentTime, callBack));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void callGetFpsEx(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFpsEx(device, checkRet(listener, back));
    }

    private void callGetFpsRangeInfo(String resolut, String encodeType, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFpsRangeInfo(device, resolut, encodeType, checkCgiRet(device, listener, back));
    }

    private void callGetHardwareInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getHardwareInfo(device, checkRet(listener, back));
    }

    private static void callGetHdrConfig(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getHdrConfig(device, listener);
    }

    private void callGetIAlarmConfig(int channel, int alarmType, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIAlarmConfig(device, channel, alarmType, checkRet(listener, back));
    }

    private static void callGetIotSoundLightConfig(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIotSoundLightConfig(device, channel, listener);
    }

    private static void callGetIpAddDeviceOnLineState(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIpAddDeviceOnLineState(device, listener);
    }

    private static void callGetIpDeviceHeader(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIpDeviceHeader(device, listener);
    }

    private static void callGetIpcNewAlarmOutConfig(int channel, String alarmOutId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIpcNewAlarmOutConfig(device, channel, alarmOutId, listener);
    }

    private static void callGetIpcNewAlarmOutConfig(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIpcNewAlarmOutConfig(device, channel, listener);
    }

    private static void callGetIsSupportAlarmVoiceInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIsSupportAlarmVoiceInfo(device, channel, listener);
    }

    private static void callGetIsSupportFillLightModeInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIsSupportFillLightModeInfo(device, channel, listener);
    }

    private void callGetIsSupportSmartLight(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getIsSupportSmartLight(device, channel, checkRet(listener, back));
    }

    private void callGetLockConfigInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getLockConfigInfo(device, checkRet(listener, back));
    }

    private void callGetNameplateFilterInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getNameplateFilterInfo(device, checkRet(listener, back));
    }

    private void callGetNetWorkNtpInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getNetWorkNtpInfo(device, channel, checkRet(listener, back));
    }

    private void callGetNetworkConfig(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getNetworkConfig(device, checkRet(listener, back));
    }

    private static void callGetNewAlarmOutConfig(int channel, String alarmOutId, String ipcId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getNewAlarmOutConfig(device, channel, alarmOutId, ipcId, listener);
    }

    private static void callGetNewAlarmOutConfig(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getNewAlarmOutConfig(device, channel, listener);
    }

    private static void callGetNvrIsSupportFillLightModeInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getNvrIsSupportFillLightModeInfo(device, channel, listener);
    }

    private static void callGetObjectDetection(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getObjectDetection(device, channel, listener);
    }

    private void callGetOnvifDevices(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getOnvifDevices(device, checkRet(listener, back));
    }

    private void callGetOnvifPwd(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getOnvifPwd(device, checkRet(listener, back));
    }

    private void callGetPIRConfig(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getPIRConfig(device, checkRet(listener, back));
    }

    private void callGetPTZPreset(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getPTZPreset(device, checkRet(listener, back));
    }

    private void callGetPTZPresetAllInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getPTZPresetAllInfo(device, checkRet(listener, back));
    }

    private static void callGetPlayAlarmAudio(int audioInfoIndex, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getPlayAlarmAudio(device, audioInfoIndex, listener);
    }

    private void callGetPrivatePassword(String userName, String loginPwd, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getPrivatePassword(device, userName, loginPwd, checkRet(listener, back));
    }

    private void callGetProxCardUnlockInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getProxCardUnlockInfo(device, checkRet(listener, back));
    }

    private static void callGetPushMessageInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getPushMessageInfo(device, listener);
    }

    private void callGetRFIDList(Integer page, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getRFIDList(device, page, checkRet(listener, back));
    }

    /**
     * In CGI mode the resolved interface searches; otherwise the device was reached on its stream
     * port and the search goes over the old API.
     */
    private void callGetRecordOnCgiOrOldApi(boolean cgiMode, QvSearchParam param, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        QvDeviceInterface api = cgiMode ? qdi : QvDeviceOldApi.getInstance();
        api.getRecord(device, param, checkRet(listener, back));
    }

    private void callGetRecordFileUrl(QvMediaFile file, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getRecordFileUrl(device, file, checkRet(listener, back));
    }

    private void callGetRecordSearch(String timeZoneOffset, int channel, String startTime, String stopTime, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getRecordSearch(device, timeZoneOffset, channel, startTime, stopTime, checkRet(listener, back));
    }

    private void callGetRecordSearch(long time, int channel, int recordType, int streamType, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getRecordSearch(device, time, channel, recordType, streamType, checkRet(listener, back));
    }

    private void callGetResetInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getResetInfo(device, checkRet(listener, back));
    }

    private void callGetRingtoneFileUrl(String fileName, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getRingtoneFileUrl(device, fileName, checkRet(listener, back));
    }

    private void callGetSIPParamList(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSIPParamList(device, checkRet(listener, back));
    }

    private void callGetShareNvrAlarmInputInfo(int channel, int num, boolean sharedNvr, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getShareNvrAlarmInputInfo(device, channel, num, sharedNvr, checkCgiRet(device, listener, back));
    }

    private void callGetSmartLightInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSmartLightInfo(device, checkRet(listener, back));
    }

    private void callGetSmartLightInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSmartLightInfo(device, channel, checkRet(listener, back));
    }

    private static void callGetSoundLightConfig(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSoundLightConfig(device, channel, listener);
    }

    private static void callGetSoundLightConfig(int channel, int type, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSoundLightConfig(device, channel, type, listener);
    }

    private void callGetStorageInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getStorageInfo(device, checkCgiRet(device, listener, back));
    }

    private void callGetStorageInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getStorageInfo(device, channel, checkCgiRet(device, listener, back));
    }

    private void callGetSystemAudioAbility(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSystemAudioAbility(device, checkCgiRet(device, listener, back));
    }

    private void callGetSystemAudioAbility(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSystemAudioAbility(device, channel, checkCgiRet(device, listener, back));
    }

    private void callGetSystemInfo(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSystemInfo(device, checkCgiRet(device, listener, back));
    }

    private void callGetSystemInfo(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSystemInfo(device, channel, checkCgiRet(device, listener, back));
    }

    private void callGetSystemInfoByCgi(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getSystemInfoByCgi(device, channel, checkCgiRet(device, listener, back));
    }

    private void callGetTempPwdUnlockInfo(Integer role, Integer index, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getTempPwdUnlockInfo(device, role, index, checkRet(listener, back));
    }

    private void callGetUnlockQrCodeInfo(String umiOrIp, String authCode, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getUnlockQrCodeInfo(device, umiOrIp, authCode, checkRet(listener, back));
    }

    private void callGetUpgradeProcess(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getUpgradeProcess(device, checkRet(listener, back));
    }

    private void callGetUpgradeProcess(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getUpgradeProcess(device, channel, checkRet(listener, back));
    }

    private void callGetUpgradeStatus(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getUpgradeStatus(device, checkRet(listener, back));
    }

    private void callGetUpgradeStatus(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getUpgradeStatus(device, channel, checkRet(listener, back));
    }

    private void callGetUpgradeVersion(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getUpgradeVersion(device, checkRet(listener, back));
    }

    private void callGetUpgradeVersion(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getUpgradeVersion(device, channel, checkRet(listener, back));
    }

    private void callGetUploadRingtoneList(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getUploadRingtoneList(device, checkRet(listener, back));
    }

    private void callGetVSUAlarmProgram(int channel, int enable, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getVSUAlarmProgram(device, channel, enable, checkRet(listener, back));
    }

    private void callGetVSUAlarmProgramTruen(int channel, int isTVIPC, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getVSUAlarmProgramTruen(device, channel, isTVIPC, checkRet(listener, back));
    }

    private void callGetVideoConfigurationFpsInfo(QvChannelFpsInfo.Content content, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getVideoConfigurationFpsInfo(device, content, checkCgiRet(device, listener, back));
    }

    private void callGetVideoConfigurationFpsInfo(int channel, QvChannelFpsInfo.Content content, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getVideoConfigurationFpsInfo(device, channel, content, checkCgiRet(device, listener, back));
    }

    private void callGetVideoConfigurationInfo(Boolean isQueryProfiles, String token, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getVideoConfigurationInfo(device, isQueryProfiles, token, checkCgiRet(device, listener, back));
    }
    //</editor-fold>

    /**
     * checkCgiRet also takes the device, unlike checkRet, so the check it applies can depend on
     * that device.
     */
    private void callGetVideoLostOrVideoShelterInfo(int type, int channel, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVideoLostOrVideoShelterInfo(qvDevice, type, channel, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    /**
     * Static handlers like this one pass the listener straight through. They skip checkRet and
     * checkCgiRet, so the retry callback is never used and result codes are not checked here.
     */
    private static void callGetVideoSurveillance(int channel, LoadListener loadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVideoSurveillance(qvDevice, channel, loadListener);
    }

    private void callGetVoiceFileUrl(QvDeviceVoiceInfo.File file, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVoiceFileUrl(qvDevice, file, checkRet(listener, onRetryCallBack));
    }

    private void callGetVoiceInfo(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVoiceInfo(qvDevice, checkRet(listener, onRetryCallBack));
    }

    private void callGetVolumeInfo(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVolumeInfo(qvDevice, checkRet(listener, onRetryCallBack));
    }

    private static void callGetVsuNetworkAllConfigInfo(String vsuId, int type, LoadListener loadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVsuNetworkAllConfigInfo(qvDevice, vsuId, type, loadListener);
    }

    /**
     * This overload sends no type. The one below forwards a type through the same retry wrapper.
     */
    private void callGetVsuNetworkConfig(String vsuId, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVsuNetworkConfig(qvDevice, vsuId, checkRet(listener, onRetryCallBack));
    }

    private void callGetVsuNetworkConfig(String vsuId, int type, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVsuNetworkConfig(qvDevice, vsuId, type, checkRet(listener, onRetryCallBack));
    }

    private void callGetWifiList(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getWifiList(qvDevice, checkRet(listener, onRetryCallBack));
    }

    private void callGetfishEyeAlarmMotionDetectionV(int channel, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getfishEyeAlarmMotionDetectionV(qvDevice, channel, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    /**
     * Login is sent without the retry wrapper, so a failing result goes straight to the listener.
     */
    private static void callLoginDevice(String username, int qvUserType, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.loginDevice(qvDevice, username, qvUserType, listener);
    }

    /**
     * Logout, like login, is sent without the retry wrapper.
     */
    private static void callLogoutDevice(String username, int qvUserType, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.logoutDevice(qvDevice, username, qvUserType, listener);
    }

    private static void setBeanAuthCode(String newCode, QvDeviceBean qvDeviceBean) {
        qvDeviceBean.setAuthCode(newCode);
    }

    /**
     * Result handler for the plain variant. On success in local mode it updates the auth code
     * only, never the password.
     */
    private static void handleModifyAuthCodeResult(QvDevice qvDevice, String newCode, String oldCode, SimpleLoadListener simpleLoadListener, int code) {
        // Only this one failure code is rewritten, to -10010. Every other nonzero code passes
        // through unchanged, and nothing is written to the device or the cache.
        if (code == -24) {
            code = -10010;
        } else if (code == 0) {
            qvDevice.setAuthCode(newCode);
            // Only in local mode are the cached IP data and the stored device bean touched. In
            // other modes the in-memory device is the only copy updated.
            if (qvDevice.isLocalMode()) {
                QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(qvDevice.getIp(), QvEncrypt.EncodeDevicePassword(oldCode));
                QvDeviceBean_Table.updateDeviceBeanInfo(qvDevice, qvDeviceBean -> setBeanAuthCode(newCode, qvDeviceBean));
            }
        }
        // Every outcome reaches the caller exactly once, including the rewritten code.
        simpleLoadListener.onResult(code);
    }

    private void sendModifyAuthCode(String oldCode, String newCode, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // A null or empty account id is sent as "0", so the device call never receives an empty
        // account field.
        String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        // Lt devices get the caller's listener directly. For them there is no retry wrapper, no
        // code rewrite and no local state update.
        if (qvDevice.isLtDevice()) {
            qvDeviceInterface.modifyAuthCode(qvDevice, accountId, oldCode, newCode, simpleLoadListener);
        } else {
            // The two code arguments reach the result handler swapped. The new code is stored as
            // the auth code on success. The old code is encoded to key the IP cache entry that
            // gets removed.
            qvDeviceInterface.modifyAuthCode(qvDevice, accountId, oldCode, newCode, checkRet((SimpleLoadListener) code -> handleModifyAuthCodeResult(qvDevice, newCode, oldCode, simpleLoadListener, code), onRetryCallBack));
        }
    }

    /**
     * Same flow as the plain variant, with the extra flag forwarded only on the non-Lt path. The
     * Lt path drops it.
     */
    private void sendModifyAuthCodeWithPushFlag(String oldCode, String newCode, SimpleLoadListener simpleLoadListener, boolean isOpenPush, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        if (qvDevice.isLtDevice()) {
            qvDeviceInterface.modifyAuthCode(qvDevice, accountId, oldCode, newCode, simpleLoadListener);
        } else {
            qvDeviceInterface.modifyAuthCode(qvDevice, accountId, oldCode, newCode, isOpenPush, checkRet((SimpleLoadListener) code -> handleModifyAuthCodeResult(qvDevice, newCode, oldCode, simpleLoadListener, code), onRetryCallBack));
        }
    }

    /**
     * Runs inside the bean update. For IoT devices it rewrites the password on both the in-memory
     * device and its bean, so the two stay equal.
     */
    private static void setBeanAuthCodeIotPasswordAndCache(String newCode, QvDevice qvDevice, QvDeviceAbility qvDeviceAbility, QvDeviceBean qvDeviceBean) {
        qvDeviceBean.setAuthCode(newCode);
        if (qvDevice.isIotDevice()) {
            // A null ability counts as unsupported. In that case the plain string is stored as the
            // password on both the device and its bean, not the encoded form.
            boolean encodePassword = qvDeviceAbility != null && qvDeviceAbility.getSupportStatus(24);
            qvDevice.setPassword(encodePassword ? QvEncrypt.EncodeDevicePassword(newCode) : newCode);
            qvDeviceBean.setPassword(encodePassword ? QvEncrypt.EncodeDevicePassword(newCode) : newCode);
            // This cache is built after setPassword, so it captures the password just stored,
            // which may be the encoded or the plain form. Moving it above the setPassword call
            // would record the previous password.
            qvDevice.setModifyDevicePasswordCache(new ModifyDevicePasswordCache(qvDevice.getPassword(), qvDevice.getDataEncodeKey(), newCode, qvDevice.getPwdExpiredTime()));
        }
    }

    /**
     * Result handler for the int-argument variant. On success in local mode it also brings the IoT
     * password in line with the new code.
     */
    private static void handleModifyAuthCodeWithSaveFlagResult(QvDevice qvDevice, String newCode, String oldCode, SimpleLoadListener simpleLoadListener, int code) {
        if (code == -24) {
            code = -10010;
        } else if (code == 0) {
            qvDevice.setAuthCode(newCode);
            if (qvDevice.isLocalMode()) {
                // The ability is read once, before the bean update is queued, and the bean updater
                // reuses that value. A later change to the device's ability does not affect this
                // update.
                QvDeviceAbility deviceAbility = QvOpenSDK.getInstance().getDeviceAbility(qvDevice);
                QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(qvDevice.getIp(), QvEncrypt.EncodeDevicePassword(oldCode));
                QvDeviceBean_Table.updateDeviceBeanInfo(qvDevice, qvDeviceBean -> setBeanAuthCodeIotPasswordAndCache(newCode, qvDevice, deviceAbility, qvDeviceBean));
            }
        }
        simpleLoadListener.onResult(code);
    }

    /**
     * Same flow with an extra int forwarded on the non-Lt path only. Success also refreshes the
     * stored password for IoT devices.
     */
    private void sendModifyAuthCodeWithSaveFlag(String oldCode, String newCode, SimpleLoadListener simpleLoadListener, int saveToDevice, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        if (qvDevice.isLtDevice()) {
            qvDeviceInterface.modifyAuthCode(qvDevice, accountId, oldCode, newCode, simpleLoadListener);
        } else {
            qvDeviceInterface.modifyAuthCode(qvDevice, accountId, oldCode, newCode, saveToDevice, checkRet((SimpleLoadListener) code -> handleModifyAuthCodeWithSaveFlagResult(qvDevice, newCode, oldCode, simpleLoadListener, code), onRetryCallBack));
        }
    }

    /**
     * Like the updater above, but it leaves the device's modify-password cache as it is.
     */
    private static void setBeanAuthCodeAndIotPassword(String newCode, QvDevice qvDevice, QvDeviceAbility qvDeviceAbility, QvDeviceBean qvDeviceBean) {
        qvDeviceBean.setAuthCode(newCode);
        if (qvDevice.isIotDevice()) {
            boolean encodePassword = qvDeviceAbility != null && qvDeviceAbility.getSupportStatus(24);
            qvDevice.setPassword(encodePassword ? QvEncrypt.EncodeDevicePassword(newCode) : newCode);
            qvDeviceBean.setPassword(encodePassword ? QvEncrypt.EncodeDevicePassword(newCode) : newCode);
        }
    }

    /**
     * Result handler for the string-and-int variant. It differs from the one above only in leaving
     * the modify-password cache alone.
     */
    private static void handleModifyAuthCodeWithGuideCodeResult(QvDevice qvDevice, String newCode, String oldCode, SimpleLoadListener simpleLoadListener, int code) {
        if (code == -24) {
            code = -10010;
        } else if (code == 0) {
            qvDevice.setAuthCode(newCode);
            if (qvDevice.isLocalMode()) {
                QvDeviceAbility deviceAbility = QvOpenSDK.getInstance().getDeviceAbility(qvDevice);
                QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(qvDevice.getIp(), QvEncrypt.EncodeDevicePassword(oldCode));
                QvDeviceBean_Table.updateDeviceBeanInfo(qvDevice, qvDeviceBean -> setBeanAuthCodeAndIotPassword(newCode, qvDevice, deviceAbility, qvDeviceBean));
            }
        }
        simpleLoadListener.onResult(code);
    }

    /**
     * Same flow with an extra string and int, forwarded on the non-Lt path only.
     */
    private void sendModifyAuthCodeWithGuideCode(String oldCode, String newCode, SimpleLoadListener simpleLoadListener, String oldGuideCode, int saveToDevice, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        String accountId = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        if (qvDevice.isLtDevice()) {
            qvDeviceInterface.modifyAuthCode(qvDevice, accountId, oldCode, newCode, simpleLoadListener);
        } else {
            qvDeviceInterface.modifyAuthCode(qvDevice, accountId, oldCode, newCode, oldGuideCode, saveToDevice, checkRet((SimpleLoadListener) code -> handleModifyAuthCodeWithGuideCodeResult(qvDevice, newCode, oldCode, simpleLoadListener, code), onRetryCallBack));
        }
    }

    /**
     * Broadcast changes bypass the retry wrapper and reach the listener unchecked.
     */
    private static void callModifyBroadCastInfo(int broadCastType, DeviceBroadCastInfoContentRequest broadCastInfoContent, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyBroadCastInfo(qvDevice, broadCastType, broadCastInfoContent, listener);
    }

    private void callModifyDeviceRoomLightName(List list, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyDeviceRoomLightName(qvDevice, list, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void callModifyDeviceRoomName(List list, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyDeviceRoomName(qvDevice, list, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void callModifyFaceUnlockInfo(QvDeviceFaceUnlockListInfo.Facepics facepics, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyFaceUnlockInfo(qvDevice, facepics, checkRet(listener, onRetryCallBack));
    }

    private void callModifyRFIDInfo(QvDeviceRFIDListInfo.RFID rfid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyRFIDInfo(qvDevice, rfid, checkRet(listener, onRetryCallBack));
    }

    private void callModifyRingtoneInfo(String fileName, String fileNewName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyRingtoneInfo(qvDevice, fileName, fileNewName, checkRet(listener, onRetryCallBack));
    }

    private void callModifySIPParamInfo(QvDeviceCreateSIPParamInfo qvDeviceGetSIPParamInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifySIPParamInfo(qvDevice, qvDeviceGetSIPParamInfo, checkRet(listener, onRetryCallBack));
    }

    private void callModifySmartSwitchName(QvDeviceModifySmartSwitchName qvDeviceModifySmartSwitchName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifySmartSwitchName(qvDevice, qvDeviceModifySmartSwitchName, checkRet(listener, onRetryCallBack));
    }

    /**
     * The failure code -3 is reported as -10010, matching the rewritten code used by the auth code
     * handlers. All other codes pass through as they are.
     */
    private static void deliverModifyUnlockPasswordResult(SimpleLoadListener listener, int code) {
        if (code == -3) {
            listener.onResult(-10010);
        } else {
            listener.onResult(code);
        }
    }

    /**
     * The rewrite of -3 sits inside the retry wrapper, so it applies to the final result after any
     * retry.
     */
    private void callModifyUnlockPassword(String oldPwd, String newPwd, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyUnlockPassword(qvDevice, oldPwd, newPwd, checkRet((SimpleLoadListener) code -> deliverModifyUnlockPasswordResult(listener, code), onRetryCallBack));
    }

    private void callModifyUnlockQrCodeName(QvDeviceModifyUnlockQrCodeName qvDeviceModifyUnlockQrCodeName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyUnlockQrCodeName(qvDevice, qvDeviceModifyUnlockQrCodeName, checkRet(listener, onRetryCallBack));
    }

    private void callModifyVoiceInfoName(List list, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyVoiceInfoName(qvDevice, list, checkRet(listener, onRetryCallBack));
    }

    private void callPtzReSet(int direction, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.ptzReSet(qvDevice, direction, checkRet(listener, onRetryCallBack));
    }

    private static void callGetDeviceFisheyeState(LoadListener loadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getDeviceFisheyeState(qvDevice, loadListener);
    }

    /**
     * Returns the request as an observable, so nothing is sent until it is subscribed. Errors
     * surface through the stream rather than to a listener.
     */
    private static ObservableSource requestNewSystemAbilityInfo(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(qvDevice));
    }

    /**
     * Both passwords are encoded before sending. Callers pass plain text, and passing already
     * encoded values would encode them twice.
     */
    private void callResetOpenDoorPassword(String newPassword, String currentPassword, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.resetOpenDoorPassword(qvDevice, QvEncrypt.EncodeDevicePassword(newPassword), QvEncrypt.EncodeDevicePassword(currentPassword), checkRet(listener, onRetryCallBack));
    }

    /**
     * AI event settings bypass the retry wrapper and reach the listener unchecked.
     */
    private static void callSetAiEvent(DeviceAiEventContent aiEventContent, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAiEvent(qvDevice, aiEventContent, listener);
    }

    private void callSetAlarmChannel(String alarmWindow, String alarmId, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmChannel(qvDevice, alarmWindow, alarmId, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void callSetAlarmConfig(QvAlarmConfig qvAlarmConfig, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmConfig(qvDevice, qvAlarmConfig, checkRet(simpleLoadListener, onRetryCallBack));
    }

    /**
     * Disarm requests bypass the retry wrapper, so a failed attempt is not retried here.
     */
    private static void callSetAlarmDisarm(SetAlarmDisarmRequest alarmDisarmInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmDisarm(qvDevice, alarmDisarmInfo, listener);
    }

    /**
     * Channel, event type and content are forwarded unchanged. The result goes through the
     * device-aware CGI check.
     */
    private void callSetAlarmEventHandler(int channel, int type, AlarmEventhandlerContent content, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmEventHandler(qvDevice, channel, type, content, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void callSetAlarmEventList(int eventType, List list, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmEventList(qvDevice, eventType, list, checkRet(simpleLoadListener, onRetryCallBack));
    }

    /**
     * Without a which argument the device side picks the target input. The overload below names
     * one explicitly.
     */
    private void callSetAlarmInputInfo(QvAlarmInputInfo qvAlarmInputInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmInputInfo(qvDevice, qvAlarmInputInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void callSetAlarmInputInfo(int channel, QvAlarmInputInfo qvAlarmInputInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmInputInfo(qvDevice, channel, qvAlarmInputInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    /**
     * Uses the CGI check like the plain motion detection setters, but calls its own device method.
     */
    private void callSetAlarmMotionDetectionContentSupportMutex(QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmMotionDetectionContentSupportMutex(qvDevice, qvAlarmMotionDetectionVInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void callSetAlarmMotionDetectionV(QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmMotionDetectionV(qvDevice, qvAlarmMotionDetectionVInfo, checkCgiRet(qvDevice, simpleLoadListener, onRetryCallBack));
    }

    private void callSetAlarmMotionDetectionV(int channel, QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmMotionDetectionV(qvDevice, channel, qvAlarmMotionDetectionVInfo, checkCgiRet(qvDevice, simpleLoadListener, onRetryCallBack));
    }

    private void callSetAlarmOutConfig(int channel, QvAlarmOut qvAlarmOut, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmOutConfig(qvDevice, channel, qvAlarmOut, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void callSetAlarmProgram(List list, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmProgram(qvDevice, list, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void callSetAlarmProgramEx(QvAlarmConfig qvAlarmConfig, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmProgramEx(qvDevice, qvAlarmConfig, checkRet(simpleLoadListener, onRetryCallBack));
    }

    /**
     * The enable flag and the type go to the device together, so both must be set even when
     * only one changes.
     */
    private void callSetAlarmSmdOrPpEnable(int channel, boolean enable, int type, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmSmdOrPpEnable(qvDevice, channel, enable, type, checkRet(simpleLoadListener, onRetryCallBack));
    }

    /**
     * This helper takes a general LoadListener, not a SimpleLoadListener. checkRet is called with
     * both kinds in this class, so the caller's listener type passes through unchanged.
     */
    private void callSetAlarmStatus(int channel, String status, LoadListener listener, QvDeviceInterface qdi,
                                    QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The interface takes channel before status, the reverse of this helper's parameter order.
        qdi.setAlarmStatus(device, channel, status, checkRet(listener, back));
    }

    /**
     * The device is handed to checkCgiRet as well as to the request, so the result check is made
     * against the same device the call went to.
     */
    private void callSetAlarmVideoLostV(QvAlarmVideoLostVInfo info, SimpleLoadListener listener,
                                        QvDeviceInterface qdi, QvDevice device,
                                        CheckCallBack.OnRetryCallBack back) {
        qdi.setAlarmVideoLostV(device, info, checkCgiRet(device, listener, back));
    }

    /**
     * This uses the channel-less overload of setAlarmVoiceConfig; the next helper is the
     * per-channel form. Keep the two paired when either signature changes.
     */
    private static void callSetAlarmVoiceConfigWithoutChannel(QvAlarmVoiceInfo info, SimpleLoadListener listener,
                                                              QvDeviceInterface qdi, QvDevice device,
                                                              CheckCallBack.OnRetryCallBack back) {
        // back is ignored here, so the listener gets the reply directly, without checkRet or
        // checkCgiRet in between.
        qdi.setAlarmVoiceConfig(device, info, listener);
    }

    private static void callSetAlarmVoiceConfig(int channel, QvAlarmVoiceInfo info,
                                                SimpleLoadListener listener, QvDeviceInterface qdi,
                                                QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setAlarmVoiceConfig(device, channel, info, listener);
    }

    private static void callSetAudioCodecInfo(SetAudioCodecInfoContent content, SimpleLoadListener listener,
                                              QvDeviceInterface qdi, QvDevice device,
                                              CheckCallBack.OnRetryCallBack back) {
        qdi.setAudioCodecInfo(device, content, listener);
    }

    /**
     * Same content as the helper above, but sent to the per-channel overload with channel placed
     * before the content.
     */
    private static void callSetAudioCodecInfo(int channel, SetAudioCodecInfoContent content,
                                              SimpleLoadListener listener, QvDeviceInterface qdi,
                                              QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setAudioCodecInfo(device, channel, content, listener);
    }

    /**
     * audioRecording is an int and goes out unchanged, so any range rule belongs to the interface.
     */
    private void callSetAudioRecording(int channel, int audioRecording, SimpleLoadListener listener,
                                       QvDeviceInterface qdi, QvDevice device,
                                       CheckCallBack.OnRetryCallBack back) {
        qdi.setAudioRecording(device, channel, audioRecording, checkRet(listener, back));
    }

    /**
     * autoTime is forwarded as received; nothing is parsed or validated here.
     */
    private static void callSetAutoRebootConfig(int enable, String autoTime,
                                                SimpleLoadListener listener, QvDeviceInterface qdi,
                                                QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setAutoRebootConfig(device, enable, autoTime, listener);
    }

    private void callSetBabysitterState(QvBabysitterState state, SimpleLoadListener listener,
                                        QvDeviceInterface qdi, QvDevice device,
                                        CheckCallBack.OnRetryCallBack back) {
        qdi.setBabysitterState(device, state, checkRet(listener, back));
    }

    private static void callSetBroadCastPriority(SetDeviceBroadCastPriorityContent content,
                                                 SimpleLoadListener listener, QvDeviceInterface qdi,
                                                 QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setBroadCastPriority(device, content, listener);
    }

    private void callSetCardFormat(String fileSystem, SimpleLoadListener listener, QvDeviceInterface qdi,
                                   QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setCardFormat(device, fileSystem, checkRet(listener, back));
    }

    /**
     * channel and switchValue are both ints, so swapping them would still compile. Keep channel
     * first, as the interface call expects.
     */
    private static void callSetChannelManagement(int channel, int switchValue, SimpleLoadListener listener,
                                                 QvDeviceInterface qdi, QvDevice device,
                                                 CheckCallBack.OnRetryCallBack back) {
        qdi.setChannelManagement(device, channel, switchValue, listener);
    }

    /**
     * The copy helpers pass the channel and the channel list through unchanged. An empty or null
     * list is not filtered here.
     */
    private static void callSetCopyToAlarmInput(int channel, List channels, SimpleLoadListener listener,
                                                QvDeviceInterface qdi, QvDevice device,
                                                CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmInput(device, channel, channels, listener);
    }

    /**
     * Unlike the other copy helpers, the channel list comes before the channel here and in the
     * interface call. Keep this order when editing, even though the sibling helpers put the
     * channel first.
     */
    private static void callSetCopyToAlarmMotionDetection(List channels, int channel,
                                                          QvAlarmMotionDetectionVInfo info,
                                                          SimpleLoadListener listener,
                                                          QvDeviceInterface qdi, QvDevice device,
                                                          CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmMotionDetection(device, channels, channel, info, listener);
    }

    private static void callSetCopyToAlarmSmartAreaIntrusion(int channel, List channels,
                                                             AlarmSmartAreaIntrusionInfoContent content,
                                                             SimpleLoadListener listener,
                                                             QvDeviceInterface qdi, QvDevice device,
                                                             CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmSmartAreaIntrusion(device, channel, channels, content, listener);
    }

    private static void callSetCopyToAlarmSmartAreaLineCrossing(int channel, List channels,
                                                                AlarmSmartAreaLineCrossingContent content,
                                                                SimpleLoadListener listener,
                                                                QvDeviceInterface qdi, QvDevice device,
                                                                CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmSmartAreaLineCrossing(device, channel, channels, content, listener);
    }

    private static void callSetCopyToAlarmSmartAreaRegionEntrance(int channel, List channels,
                                                                  AlarmSmartAreaRegionEntranceInfoContent content,
                                                                  SimpleLoadListener listener,
                                                                  QvDeviceInterface qdi, QvDevice device,
                                                                  CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmSmartAreaRegionEntrance(device, channel, channels, content, listener);
    }

    private static void callSetCopyToAlarmSmartAreaRegionExiting(int channel, List channels,
                                                                 AlarmSmartAreaRegionExitInfoContent content,
                                                                 SimpleLoadListener listener,
                                                                 QvDeviceInterface qdi, QvDevice device,
                                                                 CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmSmartAreaRegionExiting(device, channel, channels, content, listener);
    }

    /**
     * instance sits between the channel list and the info object in the interface call.
     */
    private static void callSetCopyToAlarmVideoLost(int channel, List channels, int instance,
                                                    QvAlarmVideoLostInfo info, SimpleLoadListener listener,
                                                    QvDeviceInterface qdi, QvDevice device,
                                                    CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmVideoLost(device, channel, channels, instance, info, listener);
    }

    /**
     * This is the only copy helper routed through checkCgiRet; the other copy helpers pass the
     * listener directly. It takes a single channel as well as the channel list, and both go out in
     * that order.
     */
    private void callSetCopyToEventHandler(int channel, int type, List channels,
                                           AlarmEventhandlerContent content, SimpleLoadListener listener,
                                           QvDeviceInterface qdi, QvDevice device,
                                           CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToEventHandler(device, channel, type, channels, content, checkCgiRet(device, listener, back));
    }

    /**
     * setCryDetection and setCryingDetection, below, call two different interface methods. Both
     * send state first, the reverse of most setters here.
     */
    private void callSetCryDetection(boolean state, int channel, SimpleLoadListener listener,
                                     QvDeviceInterface qdi, QvDevice device,
                                     CheckCallBack.OnRetryCallBack back) {
        qdi.setCryDetection(device, state, channel, checkRet(listener, back));
    }

    private void callSetCryingDetection(boolean state, int sensitivity, SimpleLoadListener listener,
                                        QvDeviceInterface qdi, QvDevice device,
                                        CheckCallBack.OnRetryCallBack back) {
        qdi.setCryingDetection(device, state, sensitivity, checkRet(listener, back));
    }

    /**
     * callNum and remoteNum are both Strings, so swapping them compiles without warning. callNum
     * must stay first.
     */
    private void callSetDTMFInfo(String callNum, String remoteNum, SimpleLoadListener listener,
                                 QvDeviceInterface qdi, QvDevice device,
                                 CheckCallBack.OnRetryCallBack back) {
        qdi.setDTMFInfo(device, callNum, remoteNum, checkRet(listener, back));
    }

    private static void callSetDeviceAddUserInfo(int channel, SetAddUserInfoContent content,
                                                 SimpleLoadListener listener, QvDeviceInterface qdi,
                                                 QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceAddUserInfo(device, channel, content, listener);
    }

    private void callSetDeviceAutoUnlockInfo(QvDeviceAutoUnlockSettingInfo info, SimpleLoadListener listener,
                                             QvDeviceInterface qdi, QvDevice device,
                                             CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceAutoUnlockInfo(device, info, checkRet(listener, back));
    }

    /**
     * channel and time are both ints, so an accidental swap would compile. The interface expects
     * channel first.
     */
    private void callSetDeviceCallTime(int channel, int time, SimpleLoadListener listener,
                                       QvDeviceInterface qdi, QvDevice device,
                                       CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceCallTime(device, channel, time, checkRet(listener, back));
    }

    private static void callSetDeviceDDNSInfo(int channel, SetDDNSInfoContent content,
                                              SimpleLoadListener listener, QvDeviceInterface qdi,
                                              QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceDDNSInfo(device, channel, content, listener);
    }

    /**
     * Channel-less form of the fill-light setter; the next helper sends an explicit channel before
     * the request.
     */
    private static void callSetDeviceFillLightModeState(DeviceFillLightModeRequest request,
                                                        SimpleLoadListener listener, QvDeviceInterface qdi,
                                                        QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceFillLightModeState(device, request, listener);
    }

    private static void callSetDeviceFillLightModeState(int channel, DeviceFillLightModeRequest request,
                                                        SimpleLoadListener listener, QvDeviceInterface qdi,
                                                        QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceFillLightModeState(device, channel, request, listener);
    }

    /**
     * This and the V2 helper below take the same arguments and differ only in the interface method
     * they call. sensorId and status are both Strings, so their order is not checked by the
     * compiler.
     */
    private static void callSetDeviceFisheyeState(int channel, String sensorId, String status,
                                                  SimpleLoadListener listener, QvDeviceInterface qdi,
                                                  QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceFisheyeState(device, channel, sensorId, status, listener);
    }

    private static void callSetDeviceFisheyeStateV2(int channel, String sensorId, String status,
                                                    SimpleLoadListener listener, QvDeviceInterface qdi,
                                                    QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceFisheyeStateV2(device, channel, sensorId, status, listener);
    }

    /**
     * The general-setting pair goes through checkCgiRet with the device. The second form adds a
     * channel before the info object.
     */
    private void callSetDeviceGeneralSettingInfo(QvDeviceGeneralSettingInfo info, SimpleLoadListener listener,
                                                 QvDeviceInterface qdi, QvDevice device,
                                                 CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceGeneralSettingInfo(device, info, checkCgiRet(device, listener, back));
    }

    private void callSetDeviceGeneralSettingInfo(int channel, QvDeviceGeneralSettingInfo info,
                                                 SimpleLoadListener listener, QvDeviceInterface qdi,
                                                 QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceGeneralSettingInfo(device, channel, info, checkCgiRet(device, listener, back));
    }

    private static void callSetDeviceNetworkAccessControlInfo(int channel,
                                                              SetNetWorkAccessControlInfoContent content,
                                                              SimpleLoadListener listener,
                                                              QvDeviceInterface qdi, QvDevice device,
                                                              CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkAccessControlInfo(device, channel, content, listener);
    }

    private static void callSetDeviceNetworkCloudInfo(int channel, SetNetworkCloudContent content,
                                                      SimpleLoadListener listener, QvDeviceInterface qdi,
                                                      QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkCloudInfo(device, channel, content, listener);
    }

    /**
     * The dot1x body is a respond content type used as the outgoing request.
     */
    private static void callSetDeviceNetworkDot1xInfo(DeviceNetworkDot1xContent content,
                                                      SimpleLoadListener listener, QvDeviceInterface qdi,
                                                      QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkDot1xInfo(device, content, listener);
    }

    /**
     * The nested Network part of the email response type is used as the request body. The MQTT
     * setter below does the same with its own response type.
     */
    private static void callSetDeviceNetworkEmailInfo(int channel, DeviceNetworkEmailInfoResp.Network network,
                                                      SimpleLoadListener listener, QvDeviceInterface qdi,
                                                      QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkEmailInfo(device, channel, network, listener);
    }

    private static void callSetDeviceNetworkHttpsStateInfo(int channel, SetNetWorkHttpsInfoContent content,
                                                           SimpleLoadListener listener, QvDeviceInterface qdi,
                                                           QvDevice device,
                                                           CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkHttpsStateInfo(device, channel, content, listener);
    }

    private static void callSetDeviceNetworkMqttInfo(DeviceNetworkMqttInfoResp.Network network,
                                                     SimpleLoadListener listener, QvDeviceInterface qdi,
                                                     QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkMqttInfo(device, network, listener);
    }

    private static void callSetDeviceNetworkSipInfo(SetNetworkSipContent content, SimpleLoadListener listener,
                                                    QvDeviceInterface qdi, QvDevice device,
                                                    CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkSipInfo(device, content, listener);
    }

    /**
     * Night vision and privacy mode also send respond content types as requests, and both hand the
     * listener over directly.
     */
    private static void callSetDeviceNightVision(DeviceNightVisionContent content, SimpleLoadListener listener,
                                                 QvDeviceInterface qdi, QvDevice device,
                                                 CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNightVision(device, content, listener);
    }

    private static void callSetDevicePrivacyMode(DevicePrivacyModeContent content, SimpleLoadListener listener,
                                                 QvDeviceInterface qdi, QvDevice device,
                                                 CheckCallBack.OnRetryCallBack back) {
        qdi.setDevicePrivacyMode(device, content, listener);
    }

    /**
     * speed is forwarded unchanged; no clamping happens here.
     */
    private static void callSetDevicePtzSpeed(int speed, SimpleLoadListener listener, QvDeviceInterface qdi,
                                              QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDevicePtzSpeed(device, speed, listener);
    }

    /**
     * 重启结果回调前先重置该设备的端口缓存
     */
    private static void resetPortAndDeliverRebootResult(String code, SimpleLoadListener listener, int result) {
        // The cache entry is cleared before the listener runs, so whatever the listener starts in
        // response to the reboot cannot pick up the port cached before it. The reset happens for
        // every result code, not just success.
        NetworkPortUtil.resetPort(code);
        listener.onResult(result);
    }

    private void callDeviceReboot(String code, SimpleLoadListener listener, QvDeviceInterface qdi,
                                  QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The reset runs only when checkRet hands a result on to the wrapped listener. It clears
        // the entry keyed by code, which is taken as given and not checked against device.
        qdi.deviceReboot(device, checkRet((SimpleLoadListener) result -> resetPortAndDeliverRebootResult(code, listener, result), back));
    }

    /**
     * Record config goes through checkCgiRet, as do both VSU record helpers below.
     */
    private void callSetDeviceRecordConfigInfo(QvDeviceRecordConfigInfo info, SimpleLoadListener listener,
                                               QvDeviceInterface qdi, QvDevice device,
                                               CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceRecordConfigInfo(device, info, checkCgiRet(device, listener, back));
    }

    private static void callSetDeviceSmartAreaIntrusion(int channel, AlarmSmartAreaIntrusionInfoContent content,
                                                        SimpleLoadListener listener, QvDeviceInterface qdi,
                                                        QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceSmartAreaIntrusion(device, channel, content, listener);
    }

    private static void callSetDeviceSmartAreaLineCrossing(int channel, AlarmSmartAreaLineCrossingContent content,
                                                           SimpleLoadListener listener, QvDeviceInterface qdi,
                                                           QvDevice device,
                                                           CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceSmartAreaLineCrossing(device, channel, content, listener);
    }

    private static void callSetDeviceSmartAreaRegionEntrance(int channel,
                                                             AlarmSmartAreaRegionEntranceInfoContent content,
                                                             SimpleLoadListener listener,
                                                             QvDeviceInterface qdi, QvDevice device,
                                                             CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceSmartAreaRegionEntrance(device, channel, content, listener);
    }

    private static void callSetDeviceSmartAreaRegionExiting(int channel,
                                                            AlarmSmartAreaRegionExitInfoContent content,
                                                            SimpleLoadListener listener,
                                                            QvDeviceInterface qdi, QvDevice device,
                                                            CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceSmartAreaRegionExiting(device, channel, content, listener);
    }

    /**
     * soundType is an int sent unchanged; valid values are left to the interface.
     */
    private void callSetDeviceTipSound(int soundType, SimpleLoadListener listener, QvDeviceInterface qdi,
                                       QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceTipSound(device, soundType, checkRet(listener, back));
    }

    private static void callSetDeviceUserAuthInfo(int channel, SetUserAuthInfoContent content,
                                                  SimpleLoadListener listener, QvDeviceInterface qdi,
                                                  QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceUserAuthInfo(device, channel, content, listener);
    }

    private static void callSetDeviceUserDeleteInfo(int channel, SetUserDeleteInfoContent content,
                                                    SimpleLoadListener listener, QvDeviceInterface qdi,
                                                    QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceUserDeleteInfo(device, channel, content, listener);
    }

    private static void callSetDeviceUserInfo(int channel, SetUserInfoContent content,
                                              SimpleLoadListener listener, QvDeviceInterface qdi,
                                              QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceUserInfo(device, channel, content, listener);
    }

    /**
     * The raw List of infos is passed through without a copy or element check, so later changes by
     * the caller to the same list are not guarded against here.
     */
    private void callSetDeviceVsuRecordConfigInfo(List infos, SimpleLoadListener listener,
                                                  QvDeviceInterface qdi, QvDevice device,
                                                  CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceVsuRecordConfigInfo(device, infos, checkCgiRet(device, listener, back));
    }

    /**
     * Per-channel form of the VSU record setter. The channel goes before the list.
     */
    private void callSetDeviceVsuRecordConfigInfo(int channel, List infos, SimpleLoadListener listener,
                                                  QvDeviceInterface qdi, QvDevice device,
                                                  CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceVsuRecordConfigInfo(device, channel, infos, checkCgiRet(device, listener, back));
    }

    /**
     * The work mode content is sent as is, and the retry callback is unused.
     */
    private static void callSetDeviceWorkMode(DeviceWorkModeContent content, SimpleLoadListener listener,
                                              QvDeviceInterface qdi, QvDevice device,
                                              CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceWorkMode(device, content, listener);
    }

    /**
     * The PTZ range state goes through checkRet, so its reply follows the same retry path as the
     * other checkRet setters.
     */
    private void callSetEnhancePtzRangeState(QvEnhancePtzRangeState state, SimpleLoadListener listener,
                                             QvDeviceInterface qdi, QvDevice device,
                                             CheckCallBack.OnRetryCallBack back) {
        qdi.setEnhancePtzRangeState(device, state, checkRet(listener, back));
    }

    /**
     * The F1 state is a String forwarded unchanged through checkRet.
     */
    private void callSetF1State(String state, SimpleLoadListener listener, QvDeviceInterface qdi,
                                QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setF1State(device, state, checkRet(listener, back));
    }

    /**
     * The leading parameters are this setter's own arguments. The last three (interface, device,
     * retry callback) are supplied when the call is run, so the same method can be run again with
     * the same captured arguments.
     */
    private void callSetFps(QvDeviceFpsInfo info, int newFps, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setFps(qvDevice, info, newFps, checkRet(listener, onRetryCallBack));
    }

    private void callSetFpsEx(int fps, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setFpsEx(qvDevice, fps, checkRet(listener, onRetryCallBack));
    }

    /**
     * The listener is passed on unwrapped. No checkRet handling applies, and onRetryCallBack is
     * never used. The other static setters in this class behave the same way: the device result
     * reaches the caller directly.
     */
    private static void callSetHdrConfig(int hdrMode, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setHdrConfig(qvDevice, hdrMode, listener);
    }

    private void callSetHumanDetection(QvAlarmConfig alarmConfig, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setHumanDetection(qvDevice, alarmConfig, checkRet(listener, onRetryCallBack));
    }

    private void callSetHumanTrace(boolean enable, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setHumanTrace(qvDevice, enable, checkRet(listener, onRetryCallBack));
    }

    private void callSetIAlarmConfig(QvAlarmConfig qvAlarmConfig, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setIAlarmConfig(qvDevice, qvAlarmConfig, checkRet(listener, onRetryCallBack));
    }

    private void callSetInfraredLight(int mode, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setInfraredLight(qvDevice, mode, checkRet(listener, onRetryCallBack));
    }

    private static void callSetIotDeviceCallConfig(String data, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setIotDeviceCallConfig(qvDevice, data, listener);
    }

    private static void callSetIotSoundLightConfig(QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setIotSoundLightConfig(qvDevice, qvDeviceSoundLightControlInfo, listener);
    }

    private void callSetLightStatus(int status, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setLightStatus(qvDevice, status, checkRet(listener, onRetryCallBack));
    }

    private void callSetLockConfigInfo(List lockInfos, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setLockConfigInfo(qvDevice, lockInfos, checkRet(listener, onRetryCallBack));
    }

    private void callSetMotionDetection(QvAlarmConfig alarmConfig, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setMotionDetection(qvDevice, alarmConfig, checkRet(listener, onRetryCallBack));
    }

    private void callSetMoveDetectionInfo(boolean enabled, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setMoveDetectionInfo(qvDevice, enabled, checkRet(listener, onRetryCallBack));
    }

    private void callSetNameplate(String newName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNameplate(qvDevice, newName, checkRet(listener, onRetryCallBack));
    }

    private void callSetNetWorkMode(int mode, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNetWorkMode(qvDevice, mode, checkRet(listener, onRetryCallBack));
    }

    /**
     * channel is sent together with the ntp settings in one call.
     */
    private void callSetNetWorkNtpInfo(int channel, DeviceNetworkNtpResp.Ntp ntp, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNetWorkNtpInfo(qvDevice, channel, ntp, checkRet(listener, onRetryCallBack));
    }

    private void callSetNetworkConfig(QvNetworkConfigInfo networkConfigInfo, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // The raw device code goes through checkRet first. Only what checkRet forwards reaches
        // networkConfigResult, together with the uid captured from the caller, because the result
        // callback itself receives just an int.
        qvDeviceInterface.setNetworkConfig(qvDevice, networkConfigInfo, checkRet((SimpleLoadListener) it -> deliverNetworkConfigResult(uid, listener, it), onRetryCallBack));
    }

    private void deliverNetworkConfigResult(String uid, SimpleLoadListener listener, int ret) {
        networkConfigResult(uid, listener, ret);
    }

    private void callSetNetworkConfigEx(QvNetworkConfigInfo networkConfigInfo, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // This follows the same order as setNetworkConfig: checkRet first, then
        // networkConfigResult with the captured uid. Both paths must stay identical so callers see
        // one result convention.
        qvDeviceInterface.setNetworkConfigEx(qvDevice, networkConfigInfo, checkRet((SimpleLoadListener) it -> deliverNetworkConfigResult(uid, listener, it), onRetryCallBack));
    }

    /**
     * This overload has no index. The one that follows adds an index before config. Both end in
     * networkConfigResult in the same way.
     */
    private void callSetNetworkConfiguration(int subType, QvNetworkConfigInfo config, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNetworkConfiguration(qvDevice, subType, config, checkRet((SimpleLoadListener) it -> deliverNetworkConfigResult(uid, listener, it), onRetryCallBack));
    }

    private void callSetNetworkConfiguration(int subType, int index, QvNetworkConfigInfo config, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNetworkConfiguration(qvDevice, subType, index, config, checkRet((SimpleLoadListener) it -> deliverNetworkConfigResult(uid, listener, it), onRetryCallBack));
    }

    /**
     * All four output parameters are forwarded in one call. This method does no validation of
     * channel or duration.
     */
    private static void callSetNewAlarmOutConfig(int channel, int switchKey, int duration, String outName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNewAlarmOutConfig(qvDevice, channel, switchKey, duration, outName, listener);
    }

    private static void callSetObjectDetection(DeviceObjectDetectionContent content, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setObjectDetection(qvDevice, content, listener);
    }

    private void callSetOnvifPwd(String onvifPwd, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setOnvifPwd(qvDevice, onvifPwd, checkRet(listener, onRetryCallBack));
    }

    private void callSetPIRConfig(QvDevicePIRConfigInfo deviceInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPIRConfig(qvDevice, deviceInfo, checkRet(listener, onRetryCallBack));
    }

    private void callSetPTZPreset(String name, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPTZPreset(qvDevice, name, checkRet(listener, onRetryCallBack));
    }

    private static void callSetPlayAlarmAudio(int audioInfoIndex, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPlayAlarmAudio(qvDevice, audioInfoIndex, listener);
    }

    // Reports device error -24 to the caller as -10028
    private static void deliverSetPrivatePasswordResult(SimpleLoadListener listener, int ret) {
        // Every other code, including 0, is forwarded unchanged.
        listener.onResult(ret == -24 ? -10028 : ret);
    }

    private void callSetPrivatePassword(String newPassword, String oldPassword, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // checkRet sees the device's raw code before the -24 to -10028 mapping is applied.
        // Anything checkRet consumes itself is never remapped.
        qvDeviceInterface.setPrivatePassword(qvDevice, newPassword, oldPassword, checkRet((SimpleLoadListener) it -> deliverSetPrivatePasswordResult(listener, it), onRetryCallBack));
    }

    private void callSetPtzTourStart(int path, int number, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // checkCgiRet also takes the device, unlike checkRet. Only the PTZ tour, video
        // configuration and video lost or shelter setters use it. Switching one of them to
        // checkRet would drop the device from result handling.
        qvDeviceInterface.setPtzTourStart(qvDevice, path, number, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void callSetPtzTourStop(int channel, int index, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPtzTourStop(qvDevice, channel, index, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private static void callSetPushMessageInfo(QvAlarmQueryThirdPushInfo qvAlarmQueryThirdPushInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPushMessageInfo(qvDevice, qvAlarmQueryThirdPushInfo, listener);
    }

    private void callSetSIPParamEnable(String name, boolean sipParamEnable, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSIPParamEnable(qvDevice, name, sipParamEnable, checkRet(listener, onRetryCallBack));
    }

    private void callSetSIPParamMaster(String name, boolean sipMasterEnable, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSIPParamMaster(qvDevice, name, sipMasterEnable, checkRet(listener, onRetryCallBack));
    }

    private void callSetScreenFlipStateForChannel(int vouId, int screenFlipStatus, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // This overload targets a specific vouId. The one that follows sends only the flip status.
        qvDeviceInterface.setScreenFlipState(qvDevice, vouId, screenFlipStatus, checkRet(listener, onRetryCallBack));
    }

    private void callSetScreenFlipState(int screenFlipStatus, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setScreenFlipState(qvDevice, screenFlipStatus, checkRet(listener, onRetryCallBack));
    }

    private void callSetSmartLightInfo(List smartLightInfos, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSmartLightInfo(qvDevice, smartLightInfos, checkRet(listener, onRetryCallBack));
    }

    /**
     * currentTime is a long supplied by the caller and forwarded as is; it is not read from the
     * clock here.
     */
    private void callSetSmartLightInfo(String mode, int brightnessScopeStart, int brightnessScopeEnd, long currentTime, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSmartLightInfo(qvDevice, mode, brightnessScopeStart, brightnessScopeEnd, currentTime, checkRet(listener, onRetryCallBack));
    }

    /**
     * onIndex and offIndex are passed through unchanged. No range check is made here, so any
     * bounds are left to the device interface.
     */
    private void callSetSmartLightMode(int channel, int onIndex, int offIndex, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSmartLightMode(qvDevice, channel, onIndex, offIndex, checkRet(listener, onRetryCallBack));
    }

    private void callSetSmartRelayStatus(String statusTimeOut, int statusRelay, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSmartRelayStatus(qvDevice, statusTimeOut, statusRelay, checkRet(listener, onRetryCallBack));
    }

    private static void callSetSoundLightConfig(QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSoundLightConfig(qvDevice, qvDeviceSoundLightControlInfo, listener);
    }

    private static void callSetSoundLightConfig(int channel, QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSoundLightConfig(qvDevice, channel, qvDeviceSoundLightControlInfo, listener);
    }

    private void callSetSubDeviceName(String id, String newName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSubDeviceName(qvDevice, id, newName, checkRet(listener, onRetryCallBack));
    }

    private void callSetSummerTime(boolean summerTime, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSummerTime(qvDevice, summerTime, checkRet(listener, onRetryCallBack));
    }

    /**
     * The caller's version and config are forwarded unchanged. The factory variant that follows
     * sends only the version.
     */
    private void callSetSystemConfigDefault(int channel, SetSystemConfigDefaultContent.System.Config config, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSystemConfigDefault(qvDevice, channel, config, checkRet(listener, onRetryCallBack));
    }

    private void callSetSystemConfigFactory(int channel, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSystemConfigFactory(qvDevice, channel, checkRet(listener, onRetryCallBack));
    }

    private void callSetTimeZone(String timeZone, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setTimeZone(qvDevice, timeZone, checkRet(listener, onRetryCallBack));
    }

    private void callSetVSUAlarmProgram(List deviceAlarmProgramInfos, int sensitivity, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVSUAlarmProgram(qvDevice, deviceAlarmProgramInfos, sensitivity, checkRet(listener, onRetryCallBack));
    }

    /**
     * This differs from the previous overload by the leading channel, which is passed through
     * before the program list.
     */
    private void callSetVSUAlarmProgram(int channel, List deviceAlarmProgramInfos, int mask, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVSUAlarmProgram(qvDevice, channel, deviceAlarmProgramInfos, mask, checkRet(listener, onRetryCallBack));
    }

    /**
     * The switch status follows the schedule info here.
     */
    private void callSetVSUAlarmProgramTruen(int channel, QvDeviceTruenScheduleInfo qvDeviceTruenScheduleInfo, int switchStatus, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVSUAlarmProgramTruen(qvDevice, channel, qvDeviceTruenScheduleInfo, switchStatus, checkRet(listener, onRetryCallBack));
    }

    private void callSetVideoConfigurationInfo(QvVideoConfigInfo.Channel channel, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoConfigurationInfo(qvDevice, channel, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void callSetVideoConfigurationInfoForChannel(int channelNum, QvVideoConfigInfo.Channel channelInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // channelNum selects the channel explicitly. The previous overload relies on the Channel
        // object alone.
        qvDeviceInterface.setVideoConfigurationInfo(qvDevice, channelNum, channelInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void callSetVideoLostOrVideoShelterInfo(int alarmType, QvAlarmVideoLostInfo qvAlarmVideoShelterInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoLostOrVideoShelterInfo(qvDevice, alarmType, qvAlarmVideoShelterInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void callSetVideoLostOrVideoShelterInfoAtIndex(int index, int alarmType, QvAlarmVideoLostInfo qvAlarmVideoShelterInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // index comes before alarmType here. The overload above has no index.
        qvDeviceInterface.setVideoLostOrVideoShelterInfo(qvDevice, index, alarmType, qvAlarmVideoShelterInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    /**
     * The channel, enable flag and list are forwarded in this order. Reordering them would change
     * which value the interface receives.
     */
    private void callSetVideoProgram(int channel, boolean enable, List programs, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoProgram(qvDevice, channel, enable, programs, checkRet(listener, onRetryCallBack));
    }

    private void callSetVideoProgramIot(VideoProgramContent videoSettings, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoProgramIot(qvDevice, videoSettings, checkRet(listener, onRetryCallBack));
    }

    private static void callSetVideoSurveillance(DeviceVideoSurveillanceContent content, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoSurveillance(qvDevice, content, listener);
    }

    private static void callSetVideoSurveillanceCopy(DeviceVideoSurveillanceContent content, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoSurveillanceCopy(qvDevice, content, listener);
    }

    private void callSetVideoSwitchState(int limitStreamType, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoSwitchState(qvDevice, limitStreamType, checkRet(listener, onRetryCallBack));
    }

    private void callSetVoiceInfo(int voicePrompt, int index, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVoiceInfo(qvDevice, voicePrompt, index, checkRet(listener, onRetryCallBack));
    }

    private void callSetVolumeInfo(QvDeviceVolumeInfo deviceVolumeInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVolumeInfo(qvDevice, deviceVolumeInfo, checkRet(listener, onRetryCallBack));
    }

    private static void callSetVsuNetworkAllConfigInfo(int channel, QvNetworkConfigurationInfo networkConfigurationInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVsuNetworkAllConfigInfo(qvDevice, channel, networkConfigurationInfo, listener);
    }

    // On success the cached port for this device is reset before reporting the result
    private static void deliverSetWifiInfoResult(String uid, SimpleLoadListener listener, int ret) {
        // A non-zero code, whether a failure or any other value, leaves the cached port as it is
        // and is only forwarded.
        if (ret == 0) {
            NetworkPortUtil.resetPort(uid);
        }
        listener.onResult(ret);
    }

    private void callSetWifiInfo(String newSsid, String newPassword, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // The callback receives only the result code, so uid is captured here. That lets the
        // cached port be reset once the change is known to have succeeded.
        qvDeviceInterface.setWifiInfo(qvDevice, newSsid, newPassword, checkRet((SimpleLoadListener) it -> deliverSetWifiInfoResult(uid, listener, it), onRetryCallBack));
    }

    private void callSmartSwitchControl(QvDeviceSmartSwitchControl qvDeviceSmartSwitchControl, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.smartSwitchControl(qvDevice, qvDeviceSmartSwitchControl, checkRet(listener, onRetryCallBack));
    }

    private static void reportFingerPrintCheckFailure(QvObservable qvObservable,
            QvFingerPrintRecordResultCallBack callBack, int code) {
        // Ignored once stopped. Only a nonzero code is reported; a zero code leaves the outcome to
        // the polled results.
        if (qvObservable.isStop()) {
            return;
        }
        if (code != 0) {
            callBack.onFail(code);
        }
    }

    private void pollCreateFingerPrintResult(QvObservable qvObservable, QvDeviceInterface qdi,
            QvDevice device, String fpid, CheckCallBack.OnRetryCallBack back, ObservableEmitter<Integer> emitter)
            throws Exception {
        while (!qvObservable.isStop()) {
            QvResult<Integer> ret;
            try {
                // The sleep comes before the first request, so the first result arrives about 1 s
                // after start. The stop flag is checked again after sleeping so no request goes
                // out once stopped.
                Thread.sleep(1000);
                if (qvObservable.isStop()) {
                    return;
                }
                ret = qdi.getCreateFingerPrintResult(device, fpid);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
                EmitterUtils.onError(emitter, e);
                return;
            }
            // -10025: the request has to be retried
            if (ret.getCode() == -10025) {
                // The stream completes without an item, so the observer's empty onComplete ends
                // this poll with no callback; the outcome is left to callRetry.
                callRetry(back);
                emitter.onComplete();
                return;
            } else if (ret.getCode() != 0) {
                EmitterUtils.onError(emitter, ret.getCode());
                return;
            }
            Integer result = ret.getResult();
            int value = result;
            // 1 and 3 keep polling, any other result ends it
            if (value != 1 && value != 3) {
                emitter.onNext(result);
                emitter.onComplete();
                return;
            }
            emitter.onNext(result);
        }
    }

    private void trackCreateFingerPrintResult(QvObservable qvObservable, String fpid, long startTime,
            QvFingerPrintRecordResultCallBack callBack, String deviceId, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back) {
        Observable.<Integer>create(emitter -> pollCreateFingerPrintResult(qvObservable, qdi, device,
                        fpid, back, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    private long currentTime = startTime;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        qvObservable.setDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Integer result) {
                        // Every item, including 1 (waiting) and 3 (duplicate), resets the 30 s
                        // error window.
                        currentTime = System.currentTimeMillis();
                        if (result == 3) {
                            callBack.onDuplicate();
                        } else if (result == 4) {
                            callBack.onTimeout();
                        } else if (result == 2) {
                            callBack.onSuccess();
                        } else if (result == 1) {
                            callBack.onWaitRecord();
                        } else {
                            callBack.onFail(result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (QvOpenComHelper.getQvErrorCode(e) == -10025) {
                            callBack.onFail(-10025);
                            return;
                        }
                        // The 30 s window runs from the last item received, not from the first
                        // poll, and currentTime is passed into the restart so the window carries
                        // across retries. Example: last result at t=10 s and an error at t=41 s
                        // gives 31000 > 30000, so onFail(-1); an error at t=40 s (exactly 30000)
                        // still retries.
                        if ((System.currentTimeMillis() - currentTime) > 1000 * 30) {
                            callBack.onFail(-1);
                            return;
                        }
                        LogUtil.i("retry: " + QvOpenComHelper.getQvErrorCode(e));
                        RxJavaUtils.Wait(1, () -> startGetCreateFingerPrintResult(deviceId, fpid, currentTime, qvObservable, callBack));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void reportRFIDCheckFailure(QvObservable qvObservable,
            QvRFIDRecordResultCallBack callBack, int code) {
        if (qvObservable.isStop()) {
            return;
        }
        if (code != 0) {
            callBack.onFail(code);
        }
    }

    private void pollCreateRFIDResult(QvObservable qvObservable, QvDeviceInterface qdi,
            QvDevice device, String cardID, CheckCallBack.OnRetryCallBack back, ObservableEmitter<Integer> emitter)
            throws Exception {
        while (!qvObservable.isStop()) {
            QvResult<Integer> ret;
            try {
                Thread.sleep(1000);
                if (qvObservable.isStop()) {
                    return;
                }
                ret = qdi.getCreateRFIDResult(device, cardID);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
                EmitterUtils.onError(emitter, e);
                return;
            }
            // -10025: the request has to be retried
            if (ret.getCode() == -10025) {
                // The stream completes with no item, so this poll ends silently and the outcome is
                // left to callRetry.
                callRetry(back);
                emitter.onComplete();
                return;
            } else if (ret.getCode() != 0) {
                EmitterUtils.onError(emitter, ret.getCode());
                return;
            }
            Integer result = ret.getResult();
            int value = result;
            // 1 and 3 keep polling, any other result ends it
            if (value != 1 && value != 3) {
                emitter.onNext(result);
                emitter.onComplete();
                return;
            }
            emitter.onNext(result);
        }
    }

    private void trackCreateRFIDResult(QvObservable qvObservable, String cardID, long startTime,
            QvRFIDRecordResultCallBack callBack, String deviceId, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back) {
        Observable.<Integer>create(emitter -> pollCreateRFIDResult(qvObservable, qdi, device, cardID,
                        back, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    private long currentTime = startTime;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        qvObservable.setDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Integer result) {
                        currentTime = System.currentTimeMillis();
                        if (result == 3) {
                            callBack.onDuplicate();
                        } else if (result == 4) {
                            callBack.onTimeout();
                        } else if (result == 2) {
                            callBack.onSuccess();
                        } else if (result == 1) {
                            callBack.onWaitRecord();
                        } else {
                            callBack.onFail(result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (QvOpenComHelper.getQvErrorCode(e) == -10025) {
                            callBack.onFail(-10025);
                            return;
                        }
                        // Same window as the fingerprint poller: more than 30000 ms since the last
                        // item ends with onFail(-1), otherwise the poll restarts with currentTime
                        // carried over.
                        if ((System.currentTimeMillis() - currentTime) > 1000 * 30) {
                            callBack.onFail(-1);
                            return;
                        }
                        LogUtil.i("retry: " + QvOpenComHelper.getQvErrorCode(e));
                        RxJavaUtils.Wait(1, () -> startGetCreateRFIDResult(deviceId, cardID, currentTime, qvObservable, callBack));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void reportUpgradeStartFailure(QvObservable observable, QvProgressCallBack callBack, QvResult result) {
        // Ignored once stopped. A zero code reports nothing here.
        if (observable.isStop()) {
            return;
        }
        if (result.getCode() != 0) {
            callBack.onFail(result.getCode());
        }
    }

    private void handleStartUpgradeResult(QvObservable observable, String deviceId, long time,
            QvProgressCallBack callBack, int code) {
        if (observable.isStop()) {
            return;
        }
        if (code == 0) {
            // Polling starts with a fresh start time; onSuccess comes when the poller sees -2.
            long startTime = System.currentTimeMillis();
            startUpgrade(deviceId, startTime, time, observable, callBack);
        } else {
            callBack.onFail(code);
        }
    }

    private void sendStartUpgradeUnlessStopped(QvObservable observable, String deviceId, long time,
            QvProgressCallBack callBack, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Checked before sending, so a stopped observable never issues the upgrade command.
        if (observable.isStop()) {
            return;
        }
        qdi.startUpgrade(device,
                checkRet((SimpleLoadListener) code -> handleStartUpgradeResult(observable, deviceId, time, callBack, code), back));
    }

    private static void reportUpgradeProgressCheckFailure(QvObservable observable, QvProgressCallBack callBack, int code) {
        if (observable.isStop()) {
            return;
        }
        if (code != 0) {
            callBack.onFail(code);
        }
    }

    private void pollUpgradeProgress(long time, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back, ObservableEmitter<Integer> emitter) throws Exception {
        int process;
        while (true) {
            try {
                // The delay is time milliseconds before each query. This loop ends only on -10025,
                // an exception, or a value below 0 or at least 100.
                Thread.sleep(time);
                process = qdi.getUpgradeProcess(device);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
                EmitterUtils.onError(emitter, e);
                return;
            }
            if (process == -10025) {
                callRetry(back);
                emitter.onComplete();
                return;
            }
            // Values 0 to 99 are passed on as progress, for example 57 reaches onProgress(57). -2
            // and 100 lead to success; any other final value becomes the error code.
            if (process < 0 || process >= 100) {
                break;
            }
            emitter.onNext(process);
        }
        // -2 and 100 both mean the upgrade has finished
        if (process != -2 && process != 100) {
            EmitterUtils.onError(emitter, process);
            return;
        }
        // Always emits -2, even when the device reported 100, because onNext below treats only -2
        // as completion. Passing 100 through would reach onProgress instead of onSuccess.
        emitter.onNext(-2);
        emitter.onComplete();
    }

    private void trackUpgradeProgress(QvObservable qvObservable, long startTime, QvProgressCallBack callBack,
            long time, String deviceId, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        if (qvObservable.isStop()) {
            return;
        }

        // Lt devices use their own upgrade tracker; the time interval and retry callback are not
        // used for them.
        if (device.isLtDevice()) {
            QvDeviceLtApi.getInstance().startLtUpgrade(device, startTime, qvObservable, callBack);
            return;
        }

        Observable.<Integer>create(emitter -> pollUpgradeProgress(time, qdi, device, back, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    private long currentTime = startTime;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        qvObservable.setDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Integer process) {
                        currentTime = System.currentTimeMillis();
                        if (process == -2) {
                            // The stored port for this device is reset before success is reported.
                            NetworkPortUtil.resetPort(deviceId);
                            callBack.onSuccess();
                        } else {
                            callBack.onProgress(process);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the fingerprint and RFID pollers, every error here follows the 30
                        // s rule whatever its code. A -10025 from the device never reaches onError
                        // because the loop handles it itself.
                        if ((System.currentTimeMillis() - currentTime) > 1000 * 30) {
                            callBack.onFail(-1);
                            return;
                        }
                        LogUtil.i("retry: " + QvOpenComHelper.getQvErrorCode(e));
                        RxJavaUtils.Wait(1, () -> startUpgrade(deviceId, currentTime, time, qvObservable, callBack));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setSummerTimeAfterTimeZone(boolean dst, SimpleLoadListener listener, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back, int code) {
        // A failed time zone call ends here, and summer time is not set.
        if (code != 0) {
            listener.onResult(code);
            return;
        }
        // Reached only on the extended time zone path after setTimeZone succeeded. The flag is the
        // caller's daylight-saving choice.
        qdi.setSummerTime(
                device, dst, checkRet(listener, back));
    }

    private void syncTimeZoneToDevice(boolean dst,
            SimpleLoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        if (device.isLtDevice()) {
            QvDeviceLtApi.getInstance().timeSync(device, checkRet(listener, back));
            return;
        }
        QvDeviceAbility ability = QvOpenSDK.getInstance().getDeviceAbility(device);
        QvDateTime dateTime = new QvDateTime(System.currentTimeMillis());

        // ability 15: extended time zone setting
        if (ability != null && ability.getSupportStatus(15)) {
            qdi.setTimeZone(device, QvTimeZone.getCurrentTimeZoneEx(), dateTime.parseXml(),
                    checkRet((SimpleLoadListener) code -> setSummerTimeAfterTimeZone(dst, listener, qdi, device, back, code), back));
        } else {
            qdi.setTimeZone(
                    device, QvTimeZone.getCurrentTimeZone(), dateTime.parseXml(),
                    checkRet(listener, back));
        }
    }

    private void callUpdateOnvifDevice(QvOnvifDeviceInfo info, SimpleLoadListener listener,
            QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.updateOnvifDevice(device, info, checkRet(listener, back));
    }

    private void callUpdatePTZPreset(int channel, String name, int index,
            SimpleLoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.updatePTZPreset(device, channel, name, index, checkRet(listener, back));
    }

    private void callUpdateTempPwdUnlockInfo(List tempPwd, SimpleLoadListener listener,
            QvDeviceInterface deviceApi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        deviceApi.updateTempPwdUnlockInfo(device, tempPwd, checkRet(listener, back));
    }

    private void callUploadFaceUnlockFile(String roomNum, String name, QvDeviceCreateUnlockFaceInfo info,
            String filekey, File file, LoadListener listener, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back) {
        qdi.uploadFaceUnlockFile(device, roomNum, name, info, filekey, file, checkRet(listener, back));
    }

    private void callUploadRingtoneFile(Integer type, String roomNum, String filekey, File ringfile,
            LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.uploadRingtoneFile(device, type, roomNum, filekey, ringfile, checkRet(listener, back));
    }

    /**
     * Chooses the CGI type from an ability probe. Type 1 is used when the first request is
     * understood, and type 2 when only the second request is. Otherwise the old API is tried
     * through checkUseOldApi. On success control passes to callBack.onCheck.
     */
    private <T> void requestNewAbility(QvDevice device, LoadListener<T> listener, CheckCallBack callBack, CheckCallBack.OnRetryCallBack retryCallback) {
        RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> requestNewSystemAbilityInfo(device, deviceApi))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemNewAbilityInfoResp>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SystemNewAbilityInfoResp resp) {
                        try {
                            int ret = QvDeviceCgiCtrlCore.convertCgiError(resp.getBody().getError());
                            // ret is computed before this check but only used when the new
                            // protocol is supported.
                            if (QvDeviceCgiCtrlCore.isNoSupportNewEncryptProtocol(resp)) {
                                RetrofitUtil.getDeviceApi(device)
                                        .flatMap(deviceApi -> deviceApi.getNewSystemAbilityInfo(
                                                DeviceRequestHelp.getSystemAudioAbility(
                                                        new QvDevice(2, device.getUsername(), device.getPassword(), 2))))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<SystemNewAbilityInfoResp>() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) { }

                                            @Override
                                            public void onNext(@NonNull SystemNewAbilityInfoResp resp) {
                                                int ret = QvDeviceCgiCtrlCore.convertCgiError(resp.getBody().getError());
                                                if (QvDeviceCgiCtrlCore.isNoSupportNewEncryptProtocol(resp)) {
                                                    // 老的cgi协议版本
                                                    checkUseOldApi(device, listener, callBack, retryCallback);
                                                } else {
                                                    device.setCgiType(2);
                                                    if (ret == 0) {
                                                        // Only HS devices store the ability as transparent
                                                        // base data; other devices go straight to onCheck.
                                                        if (device.isHsDevice()) {
                                                            String transparentData = QvDeviceCgiCtrlCore.convertToTransparentNewAbility(resp.getBody().getContent().getSystem().getAbility()
                                                                    , 2, device.getCgiScheme());
                                                            device.setTransparentBasedata(transparentData);
                                                        }
                                                        callBack.onCheck(getDeviceApi(device), device, retryCallback);
                                                    } else {
                                                        // Unlike the first probe, a nonzero error here falls
                                                        // back to the old API instead of being reported to
                                                        // the listener.
                                                        checkUseOldApi(device, listener, callBack, retryCallback);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable e) {
                                                checkUseOldApi(device, listener, callBack, retryCallback, e);
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                            } else {
                                // cgiType 1 is set even when ret is nonzero.
                                device.setCgiType(1);
                                if (ret == 0) {
                                    if (device.isHsDevice()) {
                                        // 支持全新的cgi加密协议
                                        String transparentData = QvDeviceCgiCtrlCore.convertToTransparentNewAbility(resp.getBody().getContent().getSystem().getAbility()
                                                , 1, device.getCgiScheme());
                                        device.setTransparentBasedata(transparentData);
                                    }
                                    callBack.onCheck(getDeviceApi(device), device, retryCallback);
                                } else {
                                    // The error code goes straight to the listener without trying
                                    // the old API.
                                    listener.onResult(new QvResult<>(ret));
                                }
                            }
                        } catch (Exception e) {
                            // An exception here (a reply without body or content) ends with -1.
                            LogUtil.e("checkCgiType fail");
                            listener.onResult(new QvResult<>(-1));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed first probe falls back to the old API, passing the throwable
                        // along.
                        checkUseOldApi(device, listener, callBack, retryCallback, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    private void setDeviceLocalConnect(ObservableEmitter<Integer> emitter, QvDevice device, boolean isReConn, QvDeviceOnlineStatus status) {
        LogUtil.i("local mode");
        device.setIp(status.getLocalIp());
        device.setLanConnect(true);
        // Without TLS media the media port is fixed at 34567. The CGI port always comes from the
        // local port in status.
        device.setPort(status.isSupportTlsMedia() ? status.tlsMediaPort : 34567);
        device.setCgiPort(status.getLocalPort());
        device.setSupportTls(status.isSupportTlsMedia());
        emitter.onNext(0);
        emitter.onComplete();
    }

    private void setDeviceP2pConnect(ObservableEmitter<Integer> emitter, QvDevice device, boolean isReConn) {
        // In P2P mode the device is reached through the loopback address.
        device.setIp("127.0.0.1");
        device.setLanConnect(false);

        QvDevicePortBean bean = queryDevicePort(device, isReConn);
        // The TLS flag changes only when a positive port was found, so a zero or negative port
        // keeps the earlier setting. The port itself is still written.
        if (bean.getPort() > 0) {
            device.setSupportTls(bean.getTls());
        }
        // On reconnect the port goes to the media port, otherwise to the CGI port; the other port
        // is left unchanged.
        if (isReConn) {
            device.setPort(bean.getPort());
        } else {
            device.setCgiPort(bean.getPort());
        }

        emitter.onNext(0);
        emitter.onComplete();
    }

    public void addBroadCastInfo(String deviceId, int cmdType, DeviceBroadCastInfoContentRequest requestInfo,
                                 SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, back) ->
                callAddBroadCastInfo(cmdType, requestInfo, listener, qdi, device, back));
    }

    public void addOnvifDevice(String devId, QvOnvifDeviceInfo info, LoadListener<String> listener) {
        checkDevice(devId, listener, (qdi, device, back) ->
                callAddOnvifDevice(info, listener, qdi, device, back));
    }

    public void addOrDeleteRoom(String deviceId, boolean isAdd, String oid, int ctype, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, back) ->
                callAddOrDeleteRoom(isAdd, oid, ctype, listener, qdi, device, back));
    }

    public void addPTZPreset(String deviceId, String ptzPresetName, SimpleLoadListener listener) {
        addPTZPresetEx(deviceId, ptzPresetName, result -> deliverResultCode(listener, result));
    }

    /**
     * True while voice WiFi configuration playback is considered active. Only
     * configWifiByVoiceStop clears it.
     */
    private boolean isPlayVoice;

    public void addPTZPresetEx(String deviceId, String name, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callAddPTZPreset(name, listener, qdi, device, onRetryCallBack));
    }

    public void addPreset(String deviceId, int channelIndex, int presetIndex, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callAddPreset(channelIndex, presetIndex, listener, qdi, device, onRetryCallBack));
    }

    public void addSmartSwitch(String deviceId, int channelIndex, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callAddSmartSwitch(channelIndex, listener, qdi, device, onRetryCallBack));
    }

    public void addVoiceFile(String deviceId, String fileName, File file, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callAddVoiceFile(fileName, file, listener, qdi, device, onRetryCallBack));
    }

    public void bindChannelDevice(String deviceId, String channelID, String bindDeviceID, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callBindChannelDevice(channelID, bindDeviceID, listener, qdi, device, onRetryCallBack));
    }

    public void callElevator(String deviceId, int floor, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callCallElevator(floor, listener, qdi, device, onRetryCallBack));
    }

    /**
     * Works out how CGI requests reach the device, then runs callBack. A cgiScheme of -1 means the
     * scheme is not yet decided, 0 means http and 1 means https. A cgiType of 0 sends the device
     * to checkCgiType. The scheme found here is written onto the device, so a later call on the
     * same object skips the scheme lookup.
     */
    public <T> void checkCgiSchemeAndType(QvDevice device, LoadListener<T> listener, CheckCallBack callBack, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        boolean no = !device.isHsDevice() && !device.isVsuDevice();
        // This is the fast path. The device API is used as is when the device is neither HS nor
        // VSU, or when both scheme and type are already known. With ADD_MULTIPLE_ACCOUNT,
        // share-access-IP devices are also kept off this path, so their scheme and port still get
        // resolved below.
        if ((SDKConfig.ADD_MULTIPLE_ACCOUNT ?
                (!device.isHsDevice() && !device.isVsuDevice() && !device.isShareAccessIpDevice()) : no)
                || (device.getCgiScheme() != -1 && device.getCgiType() != 0)) {
            callBack.onCheck(getDeviceApi(device), device, onRetryCallBack);
        } else if (device.getCgiScheme() != -1) {
            checkCgiType(device, checkCgiRet(device, listener, onRetryCallBack), callBack, onRetryCallBack);
        } else {
            QvDeviceAbility qvDeviceAbility = device.getQvDeviceAbility();
            boolean supportStatus = qvDeviceAbility.getSupportStatus(84);
            no = supportStatus && !device.isHsDevice();
            if (SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                no = supportStatus && !device.isHsDevice() && !device.isShareAccessIpDevice();
            }
            // With ability 84, the scheme comes from the ability set and no network query is made.
            // The port is left unchanged and only logged.
            if (no) {
                // 自动匹配端口时, 如果设备下发的能力集支持走https, 设置为走https
                Boolean isSupportHttps = qvDeviceAbility.isOpenHttpsEnable();
                // A true isSupportHttps gives scheme 1 (https) and false gives 0 (http).
                device.setCgiScheme(isSupportHttps ? 1 : 0);
                LogUtil.d("3.x vsu device force cgiScheme to https" + isSupportHttps + ", cgiPort = " + device.getCgiPort());
                checkCgiType(device, checkCgiRet(device, listener, onRetryCallBack), callBack, onRetryCallBack);
            } else {
                // The query runs asynchronously and its result is handled on the Android main
                // thread. The Disposable is not kept, so nothing here cancels the query.
                QvDeviceCtrlCoreHelper.getInstance().queryHttpsEnable(device).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Integer o) {
                        // The query result maps 0 to http and 1 to https. Any other value falls
                        // back on the UMID: an "um" prefix means http and anything else means
                        // https.
                        if (o == 0) {
                            device.setCgiScheme(0);
                        } else if (o == 1) {
                            device.setCgiScheme(1);
                        } else {
                            if (device.getUmid().startsWith("um")) {
                                device.setCgiScheme(0);
                            } else {
                                device.setCgiScheme(1);
                            }
                        }
                        // In local mode the CGI port follows the chosen scheme: httpPort for 0 and
                        // httpsPort for 1. A zero port is taken as is, with no default.
                        if (device.isLocalMode()) {
                            device.setCgiPort(device.getCgiScheme() == 0 ? device.getHttpPort() : device.getHttpsPort());
                            LogUtil.d("checkCgiScheme " + " cgiScheme = " + device.getCgiScheme() + ", cgiPort = " + device.getCgiPort());
                        }
                        // This runs after the local-mode branch, so for a device that is both,
                        // these ports win. A zero port falls back to the protocol default. For
                        // example, scheme 0 with httpPort 0 gives cgiPort 80, and scheme 1 with
                        // httpsPort 8443 gives 8443.
                        if (device.isShareAccessIpDevice()) {
                            device.setCgiPort(device.getCgiScheme() == 0
                                    ? device.getHttpPort() == 0 ? 80 : device.getHttpPort()
                                    : device.getHttpsPort() == 0 ? 443 : device.getHttpsPort());
                            LogUtil.d("checkCgiScheme " + " cgiScheme = " + device.getCgiScheme() + ", cgiPort = " + device.getCgiPort());
                        }
                        // The scheme is now set, so only the CGI type remains to be resolved.
                        checkCgiType(device, checkCgiRet(device, listener, onRetryCallBack), callBack, onRetryCallBack);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the error goes to the listener and callBack is never invoked,
                        // so the requested operation does not run.
                        dealWithError(e, listener);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    public void checkDeviceConnectable(String userName, int lockType, String deviceID, SimpleLoadListener listener) {
        // Goes straight to the default device API, with no device check or lookup by deviceID.
        getDeviceApi().checkDeviceConnectable(userName, lockType, deviceID, listener);
    }

    /**
     * Fetches the device through getDeviceWithCache, then continues with the given flags, listener
     * and callback.
     */
    public <T> void checkDeviceWithCache(String deviceId, boolean forceCheck, int safeCheckFlag, LoadListener<T> listener, CheckCallBack callBack) {
        getDeviceWithCache(deviceId, qvDevice -> forwardCheckDeviceResult(forceCheck, safeCheckFlag, listener, callBack, qvDevice));
    }

    public void checkUnlockPassword(String deviceId, String unlockPassword, LoadListener<Boolean> listener) {
        // Both the device check and the request report to this SimpleLoadListener, which forwards
        // the outcome to the caller's Boolean listener.
        SimpleLoadListener cgiListener = code -> deliverUnlockPasswordCheckResult(listener, code);
        checkDevice(deviceId, cgiListener, (qdi, device, onRetryCallBack) -> callCheckUnlockPassword(unlockPassword, cgiListener, qdi, device, onRetryCallBack));
    }

    public void clean() {
        QvDevicePreConnectHelper.getInstance().clean();
    }

    public void closeDefenseZoneAlarmTriggered(String deviceId, String zoneId, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callCloseDefenseZoneAlarmTriggered(zoneId, listener, qdi, device, onRetryCallBack));
    }

    public void configWifiByAp(String type, String ip, String jsonDeviceInfo, String PREFIX, SimpleLoadListener listener) {
        // Adapts the result of configWifiByApEx to the SimpleLoadListener.
        configWifiByApEx(type, ip, jsonDeviceInfo, PREFIX, result -> deliverResultCode(listener, result));
    }

    /**
     * Starts playing WiFi credentials as sound. Returns 0 once playback starts. Returns -10004
     * when the password is empty or deviceId is null or shorter than five characters.
     */
    public int configWifiByVoiceStart(String deviceId, String wifiPassword, String suffix) {
        // Only one playback runs at a time, so a running one is stopped first.
        if (isPlayVoice) {
            configWifiByVoiceStop();
        }
        // The flag is set before the argument check, so a rejected call still leaves it true, and
        // the next start calls configWifiByVoiceStop first.
        isPlayVoice = true;
        if (TextUtils.isEmpty(wifiPassword) || deviceId == null || deviceId.length() < 5) {
            return -10004;
        }
        NetworkPortUtil.resetPort(deviceId);
        // Only the last four characters of the id are sent, with the suffix appended. For example,
        // id "AB1234567" with suffix "X" sends "4567X".
        VoiceConfigUtil.Play(wifiPassword, deviceId.substring(deviceId.length() - 4) + suffix);
        return 0;
    }

    public void configWifiByVoiceStop() {
        isPlayVoice = false;
        VoiceConfigUtil.Stop();
    }

    public void createFingerPrint(String deviceId, QvDeviceFingerPrintListInfo.FingerPrint fingerPrint, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callCreateFingerPrint(fingerPrint, listener, qdi, device, onRetryCallBack));
    }

    public void createProxCardUnlockInfo(String deviceId, QvDeviceCreateProxCardUnlockInfo content, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callCreateProxCardUnlockInfo(content, listener, qdi, device, onRetryCallBack));
    }

    public void createRFID(String deviceId, QvDeviceRFIDListInfo.RFID rfid, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callCreateRFID(rfid, listener, qdi, device, onRetryCallBack));
    }

    public void createSIPParamInfo(String deviceId, QvDeviceCreateSIPParamInfo content, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callCreateSIPParamInfo(content, listener, qdi, device, onRetryCallBack));
    }

    public void createTempPwdUnlockInfo(String deviceId, QvDeviceCreateTempPwdUnlockInfo content, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callCreateTempPwdUnlockInfo(content, listener, qdi, device, onRetryCallBack));
    }

    public String decryptForVSURetrieve(String input, int nKeyId, String szKey) {
        return QvJniUntil.sslAes256DecryptForVSU(input, nKeyId, szKey);
    }

    public void deleteBroadCastInfo(String deviceId, int index, DeviceBroadCastInfoContentRequest content, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteBroadCastInfo(index, content, listener, qdi, device, onRetryCallBack));
    }

    public void deleteFaceUnlockInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteFaceUnlockInfo(listuid, listener, qdi, device, onRetryCallBack));
    }

    public void deleteFingerPrintsInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteFingerPrintsInfo(listuid, listener, qdi, device, onRetryCallBack));
    }

    public void deleteOnvifDevices(String deviceId, List<String> indexList, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteOnvifDevices(indexList, listener, qdi, device, onRetryCallBack));
    }

    public void deletePTZPreset(String deviceId, List<String> indexList, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeletePTZPreset(indexList, listener, qdi, device, onRetryCallBack));
    }

    public void deletePreset(String deviceId, int channelIndex, int presetIndex, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeletePreset(channelIndex, presetIndex, listener, qdi, device, onRetryCallBack));
    }

    public void deleteProxCardUnlockInfo(String deviceId, List<String> ids, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteProxCardUnlockInfo(ids, listener, qdi, device, onRetryCallBack));
    }

    public void deleteRFIDsInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteRFIDsInfo(listuid, listener, qdi, device, onRetryCallBack));
    }

    public void deleteRingtoneInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteRingtoneInfo(listuid, listener, qdi, device, onRetryCallBack));
    }

    public void deleteSIPParamInfo(String deviceId, List<String> sip, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteSIPParamInfo(sip, listener, qdi, device, onRetryCallBack));
    }

    public void deleteSmartSwitch(String deviceId, int switchIndex, int channelIndex, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteSmartSwitch(switchIndex, channelIndex, listener, qdi, device, onRetryCallBack));
    }

    public void deleteTempPwdUnlockInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteTempPwdUnlockInfo(listuid, listener, qdi, device, onRetryCallBack));
    }

    public void deleteUnlockQrCodes(String deviceId, List<String> uids, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteUnlockQrCodes(uids, listener, qdi, device, onRetryCallBack));
    }

    public void deleteVoiceInfo(String deviceId, List<QvDeviceVoiceInfo.File> fileList, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeleteVoiceInfo(fileList, listener, qdi, device, onRetryCallBack));
    }

    public void deviceSetLedState(String deviceId, boolean ledState, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callDeviceSetLedState(ledState, listener, qdi, device, onRetryCallBack));
    }

    public void deviceUnlockOnlyShortcut(String deviceId, int unlockIndex, int type, String open, SimpleLoadListener listener) {
        // Uses the cached device lookup instead of checkDevice, with forceCheck false and
        // safeCheckFlag 1. The outcome reaches the caller through a wrapper around listener.
        checkDeviceWithCache(deviceId, false, 1, result -> deliverResultCode(listener, result),
                (qdi, device, onRetryCallBack) -> callDeviceUnlockWithoutPath(unlockIndex, type, open, listener, qdi, device, onRetryCallBack));
    }

    public void formatDeviceStorage(String deviceId, int diskNo, QvProgressCallBack progressCallBack) {
        // No listener is supplied, so one is built around progressCallBack, and the cast picks the
        // LoadListener<Object> type for checkDevice. deviceId is also passed on to the format
        // step.
        checkDevice(deviceId, (LoadListener<Object>) result -> reportFormatCheckFailure(progressCallBack, result),
                (qdi, device, onRetryCallBack) -> callFormatDeviceStorage(diskNo, deviceId, progressCallBack, qdi, device, onRetryCallBack));
    }

    public void getAiEvent(String deviceId, int channelIndex, LoadListener<DeviceAiEventContent> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAiEvent(channelIndex, listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmDisarm(String deviceId, LoadListener<GetAlarmDisarmContent> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmDisarm(listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmDisarmNumber(String deviceId, LoadListener<GetAlarmDisarmChannelContent> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmDisarmNumber(listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmEventHandler(String deviceId, int channelIndex, int alarmType, LoadListener<AlarmEventhandlerContent> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmEventHandler(channelIndex, alarmType, listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmEventListByCgi(String deviceId, int count, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmEventListByCgi(count, listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmInputInfo(String deviceId, int channelIndex, LoadListener<List<QvAlarmInputInfo>> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmInputInfo(channelIndex, listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmMotionDetectionV(String deviceId, int channelIndex, LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmMotionDetectionV(channelIndex, listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmProgram(String deviceId, LoadListener<List<QvDeviceAlarmProgramInfo>> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmProgram(listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmProgramEx(String deviceId, LoadListener<QvAlarmConfig> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmProgramEx(listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmRecord(String deviceId, QvSearchParam param, LoadListener<QvSearchMedia> listener) {
        // Uses the checkDevice overload that takes an extra argument, passed here as null.
        checkDevice(deviceId, null, listener, (qdi, device, onRetryCallBack) -> callGetAlarmRecord(param, listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmVideoLostV(String deviceId, int channelIndex, LoadListener<QvAlarmVideoLostVInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmVideoLostV(channelIndex, listener, qdi, device, onRetryCallBack));
    }

    public void getAlarmVoiceConfig(String deviceId, int voiceId, LoadListener<QvDeviceAlarmVoiceInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAlarmVoiceConfig(voiceId, listener, qdi, device, onRetryCallBack));
    }

    public void getAllChannelType(String deviceId, LoadListener<List<QvDevice.Channel>> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAllChannelType(listener, qdi, device, onRetryCallBack));
    }

    public void getAttachmentInfo(String deviceId, LoadListener<QvDeviceAttachmentInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAttachmentInfo(listener, qdi, device, onRetryCallBack));
    }

    public void getAudioCodecInfo(String deviceId, int channelIndex, LoadListener<DeviceAudioCodecInfoResp> listener) {
        checkDevice(deviceId, listener, (qdi, device, onRetryCallBack) -> callGetAudioCodecInfo(channelIndex, listener, qdi, device, onRetryCallBack));
    }

    public void getBabysitterState(String umid, LoadListener<QvBabysitterState> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetBabysitterState(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceSystemInfo(QvDevice qvDevice, LoadListener<Integer> listener) {
        // getUmid() runs before checkDevice, so a null qvDevice throws NullPointerException here
        // and the listener gets no callback. The callback's device is named qvDevice1 because a
        // lambda parameter may not reuse the name of an enclosing parameter.
        checkDevice(qvDevice.getUmid(), listener, (dataInterface, qvDevice1, back) ->
                callGetDeviceSystemInfo(listener, dataInterface, qvDevice1, back));
    }

    public void getDeviceWorkMode(String umid, LoadListener<DeviceWorkModeContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceWorkMode(listener, dataInterface, qvDevice, back));
    }

    public void getChannelState(String umid, LoadListener<DeviceChannelStateContentResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetChannelState(listener, dataInterface, qvDevice, back));
    }

    /**
     * channel and mic are forwarded without any range check. For example, 0 and 3 reach the
     * handler exactly as given.
     */
    public void getBroadCastInfo(String umid, int channel, int mic, LoadListener<DeviceBroadCastInfoContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetBroadCastInfo(channel, mic, listener, dataInterface, qvDevice, back));
    }

    /**
     * channel is forwarded unchanged.
     */
    public void getBroadCastListInfo(String umid, int channel, LoadListener<DeviceBroadCastListContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetBroadCastListInfo(channel, listener, dataInterface, qvDevice, back));
    }

    public void getBroadCastPriority(String umid, LoadListener<DeviceBroadCastPriorityContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetBroadCastPriority(listener, dataInterface, qvDevice, back));
    }

    public void getEnhancePtzRangeState(String umid, LoadListener<QvEnhancePtzRangeState> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetEnhancePtzRangeState(listener, dataInterface, qvDevice, back));
    }

    /**
     * idx is passed through unchecked to pick which email entry is read.
     */
    public void getDeviceNetworkEmailInfo(String umid, int idx, LoadListener<DeviceNetworkEmailInfoResp.Network> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetworkEmailInfo(idx, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNetworkSipInfo(String umid, LoadListener<DeviceNetworkSipInfoResp.Network> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetworkSipInfo(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNetworkDot1xInfo(String umid, LoadListener<DeviceNetworkDot1xContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetworkDot1xInfo(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNetworkMqttInfo(String umid, LoadListener<DeviceNetworkMqttInfoResp.Network> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetworkMqttInfo(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNetWorkCloudQrcode(String umid, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetWorkCloudQrcode(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNetWorkCloudQrcodeNew(QvDevice device, LoadListener<String> listener) {
        // This is the only query in the class that skips checkDevice and calls getDeviceApi()
        // directly. No data interface or resolved channel is involved, and the device object is
        // passed on exactly as the caller gave it.
        getDeviceApi().getDeviceNetWorkCloudQrcode(device, listener);
    }

    public void getDeviceNetWorkCloud(String umid, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetWorkCloud(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceLightInfo(String umid, LoadListener<QvDeviceLightInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceLightInfo(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceSmartSwitchInfo(String umid, LoadListener<QvDeviceSmartSwitchInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceSmartSwitchInfo(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceAbilityInfo(String umid, LoadListener<QvDeviceAbilityInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceAbilityInfo(listener, dataInterface, qvDevice, back));
    }

    /**
     * channelOffset goes to the handler as given. No bounds check against the device's channel
     * count happens here.
     */
    public void getChannelManagement(String umid, int channelOffset, LoadListener<GetChannelManagementResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetChannelManagement(channelOffset, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceTimeTitle(String umid, LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceTimeTitle(listener, dataInterface, qvDevice, back));
    }

    /**
     * Parameters captured by the callback must stay effectively final. The explicit final here
     * only states that, and reassigning any captured parameter in any of these methods stops
     * compilation.
     */
    public void getFishEyeVSUAlarmProgram(String umid, final int channel, int alarmType, final LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetFishEyeVSUAlarmProgram(channel, alarmType, listener, dataInterface, qvDevice, back));
    }

    public void getFishEyeVideoLostOrVideoShelterInfo(String umid, final int channel, int alarmType, final LoadListener<QvAlarmVideoLostInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetFishEyeVideoLostOrVideoShelterInfo(channel, alarmType, listener, dataInterface, qvDevice, back));
    }

    public void getDevicePtzSpeed(String umid, LoadListener<QvDevicePanTiltControlState> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDevicePtzSpeed(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceQrCode(String umid, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceQrCode(listener, dataInterface, qvDevice, back));
    }

    public void getChannelNumNew(QvDevice device, LoadListener<Integer> listener) {
        // Unlike getChannelNumNewNoCheckPort, this goes through checkPort with the whole device
        // object rather than through checkDevice by umid. Keep the two routes distinct when
        // changing either, since callers choose between them on purpose.
        checkPort(device, listener, (dataInterface, qvDevice, back) ->
                callGetChannelNumNew(listener, dataInterface, qvDevice, back));
    }

    public void getChannelNumNewNoCheckPort(QvDevice device, LoadListener<Integer> listener) {
        // Same query as getChannelNumNew but routed through checkDevice by umid, so checkPort is
        // never reached. A null device throws NullPointerException at getUmid() before the
        // listener is ever called.
        checkDevice(device.getUmid(), listener, (dataInterface, qvDevice, back) ->
                callGetChannelNumNew(listener, dataInterface, qvDevice, back));
    }

    public void getChannelType(String umid, int channel, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetChannelType(channel, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceAllInfoNew(QvDevice device, LoadListener<QvDeviceAllInfo> listener) {
        // device.getUmid() is evaluated eagerly, so a null device fails here with
        // NullPointerException instead of being reported through the listener.
        checkDevice(device.getUmid(), listener, (dataInterface, qvDevice, back) ->
                fetchDeviceAllInfoWithoutRetry(listener, dataInterface, qvDevice, back));
    }


    public void getDeviceAllInfo(String umid, LoadListener<QvDeviceAllInfo> listener) {
        // Only this variant also forwards the umid string itself to its handler, alongside the
        // device that checkDevice resolved from it. getDeviceAllInfoNew takes a device object
        // instead and does not forward a umid.
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                fetchDeviceAllInfo(listener, umid, dataInterface, qvDevice, back));
    }

    /**
     * Delivers the raw DeviceAllInfoResp rather than the QvDeviceAllInfo produced by
     * getDeviceAllInfo.
     */
    public void getDeviceAllInfoIot(String umid, LoadListener<DeviceAllInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceAllInfoIot(listener, dataInterface, qvDevice, back));
    }

    /**
     * channel is a boxed Integer and may be null. It is forwarded unchanged, with no unboxing
     * here, so any null handling is left to the handler.
     */
    public void getDeviceCallTimeInfo(String umid, Integer channel, LoadListener<QvDeviceCallTimeInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceCallTimeInfo(channel, listener, dataInterface, qvDevice, back));
    }

    /**
     * channel and lockNo are boxed Integers that may be null and are passed through untouched.
     */
    public void getDeviceAutoUnlockInfo(String umid, Integer channel, Integer lockNo, LoadListener<QvDeviceAutoUnlockInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceAutoUnlockInfo(channel, lockNo, listener, dataInterface, qvDevice, back));
    }

    public void getDTMFInfo(String umid, LoadListener<QvGetDTMFInfoContentInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDTMFInfo(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceTipSound(String umid, LoadListener<QvGetDeviceTipSoundContentInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceTipSound(listener, dataInterface, qvDevice, back));
    }

    public void getHardwareInfo(String umid, LoadListener<QvDeviceHardwareInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetHardwareInfo(listener, dataInterface, qvDevice, back));
    }

    public void getFpsEx(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetFpsEx(listener, dataInterface, qvDevice, back));
    }

    /**
     * lockNo is a boxed Integer and is forwarded as is, null included.
     */
    public void getFingerPrintList(String umid, Integer lockNo, LoadListener<QvDeviceFingerPrintListInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetFingerPrintList(lockNo, listener, dataInterface, qvDevice, back));
    }
    /**
     * fingerNo is passed through as a String, with null and empty values not filtered here. The
     * result is delivered as an Integer.
     */
    public void getCreateFingerPrintResult(String umid, String fingerNo, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetCreateFingerPrintResult(fingerNo, listener, dataInterface, qvDevice, back));
    }
    /**
     * rfidNo follows the same rules as fingerNo in getCreateFingerPrintResult.
     */
    public void getCreateRFIDResult(String umid, String rfidNo, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetCreateRFIDResult(rfidNo, listener, dataInterface, qvDevice, back));
    }
    /**
     * version and lang are forwarded unchanged to the handler.
     */
    public void getFaceUnlockInfo(String umid, String version, String lang, LoadListener<QvDeviceFaceUnlockListInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetFaceUnlockInfo(version, lang, listener, dataInterface, qvDevice, back));
    }

    public void getFaceFileUrl(String umid, String fileName, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetFaceFileUrl(fileName, listener, dataInterface, qvDevice, back));
    }
    /**
     * resolut and encodeType are passed through as given, and nothing here checks their format.
     */
    public void getFpsRangeInfo(String umid, String resolut, String encodeType, LoadListener<FpsRangeInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetFpsRangeInfo(resolut, encodeType, listener, dataInterface, qvDevice, back));
    }
    /**
     * Same result type as getDeviceRecordConfigInfoEx.
     */
    public void getDeviceRecordConfigInfo(String umid, int channel, LoadListener<QvDeviceRecordConfigInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceRecordConfigInfo(channel, listener, dataInterface, qvDevice, back));
    }
    /**
     * channel is forwarded as given, and the result type matches getDeviceRecordConfigInfo.
     */
    public void getDeviceRecordConfigInfoEx(String umid, int channel, LoadListener<QvDeviceRecordConfigInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceRecordConfigInfoEx(channel, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceUserInfo(String umid, int channel, LoadListener<DeviceUserInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceUserInfo(channel, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceUserGroupInfo(String umid, int channel, LoadListener<DeviceUserGroupInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceUserGroupInfo(channel, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceUserAuthInfo(String umid, int channel, LoadListener<DeviceUserAuthInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceUserAuthInfo(channel, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNightVision(String umid, LoadListener<DeviceNightVisionContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNightVision(listener, dataInterface, qvDevice, back));
    }

    public void getDevicePrivacyMode(String umid, LoadListener<DevicePrivacyModeContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDevicePrivacyMode(listener, dataInterface, qvDevice, back));
    }

    public void getDeviceSmartPlanInfo(String umid, int channel, LoadListener<DeviceSmartPlanInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceSmartPlanInfo(channel, listener, dataInterface, qvDevice, back));
    }

    /**
     * index is forwarded without validation. The same holds for the other index-taking network and
     * smart-area queries below.
     */
    public void getDeviceSmartAreaIntrusion(String umid, int index, LoadListener<DeviceSmartAreaIntrusionInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceSmartAreaIntrusion(index, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNetworkHttpsStateInfo(String umid, int index, LoadListener<DeviceNetworkHttpsInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetworkHttpsStateInfo(index, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNetworkCloudInfo(String umid, int index, LoadListener<DeviceNetworkCloud> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetworkCloudInfo(index, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceNetworkAccessControlInfo(String umid, int index, LoadListener<DeviceNetworkAccessControlInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceNetworkAccessControlInfo(index, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceDDNSInfo(String umid, int index, LoadListener<DeviceDDNSInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceDDNSInfo(index, listener, dataInterface, qvDevice, back));
    }

    /**
     * index and devicePwd both reach the handler unchanged, and the answer comes back as a plain
     * String.
     */
    public void getDeviceSecureAbilityInfo(String umid, int index, String devicePwd, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceSecureAbilityInfo(index, devicePwd, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceSmartAreaRegionEntrance(String umid, int index, LoadListener<AlarmSmartAreaRegionEntranceInfoContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceSmartAreaRegionEntrance(index, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceSmartAreaRegionExiting(String umid, int index, LoadListener<AlarmSmartAreaRegionExitInfoContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceSmartAreaRegionExiting(index, listener, dataInterface, qvDevice, back));
    }

    public void getDeviceSmartAreaLineCrossing(String umid, int index, LoadListener<AlarmSmartAreaLineCrossingContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceSmartAreaLineCrossing(index, listener, dataInterface, qvDevice, back));
    }

    /**
     * The listener receives a single channel entry of the fill-light response rather than the
     * whole response.
     */
    public void getDeviceFillLightModeState(String umid, int channel, LoadListener<DeviceFillLightModeResp.Body.Content.Channel> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetDeviceFillLightModeState(channel, listener, dataInterface, qvDevice, back));
    }

    public void getAutoRebootConfig(String umid, LoadListener<GetAutoRebootResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, back) ->
                callGetAutoRebootConfig(listener, dataInterface, qvDevice, back));
    }

    /**
     * 获取HDR上的配置
     */
    public void getHdrConfig(String uid, LoadListener<HdrConfig> listener) {
        // Every lambda captures the caller's arguments together with the listener; the same
        // listener is also passed to checkDevice, so both the device check and the request report
        // to one callback target.
        checkDevice(uid, listener, (qdi, device, back) -> callGetHdrConfig(listener, qdi, device, back));
    }

    /**
     * 获取i报警联动配置信息
     */
    public void getIAlarmDetailConfig(String uid, int channel, int alarmType, LoadListener<QvAlarmConfig> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetIAlarmConfig(channel, alarmType, listener, qdi, device, back));
    }

    /**
     * 获取iot设备声光报警联动配置信息
     */
    public void getIotSoundLightConfig(String uid, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetIotSoundLightConfig(channel, listener, qdi, device, back));
    }

    /**
     * 获取相机/球机设备Ip设备的表头
     */
    public void getIpDeviceHeader(String uid, LoadListener<GetIpDeviceHeaderResp> listener) {
        // No channel is taken; the header is fetched for the device as a whole.
        checkDevice(uid, listener, (qdi, device, back) -> callGetIpDeviceHeader(listener, qdi, device, back));
    }

    /**
     * 查询设备是否支持报警音功能
     */
    public void getIsSupportAlarmVoiceInfo(String uid, int channel, LoadListener<DeviceIsSupportAlarmVoiceResp.Ability> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetIsSupportAlarmVoiceInfo(channel, listener, qdi, device, back));
    }

    /**
     * 获取补光灯模式信息(相机/球机)
     */
    public void getIsSupportFillLightModeInfo(String uid, int channel, LoadListener<DeviceIsSupportFillLightModeResp.Body.Content.Channel> listener) {
        // This variant resolves to one Channel entry for the given channel, while the NVR variant
        // below returns the whole Content.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetIsSupportFillLightModeInfo(channel, listener, qdi, device, back));
    }

    /**
     * 获取是否支持智能补光属性
     */
    public void getIsSupportSmartLight(String uid, int channel, LoadListener<GetIsSupportSmartLightResp> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetIsSupportSmartLight(channel, listener, qdi, device, back));
    }

    /**
     * 获取门锁列表
     */
    public void getLockConfigInfo(String uid, LoadListener<List<QvDeviceLockInfo>> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetLockConfigInfo(listener, qdi, device, back));
    }

    /**
     * 获取车牌信息
     */
    public void getNameplateFilterInfo(String uid, LoadListener<QvGetNameplateFilterInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetNameplateFilterInfo(listener, qdi, device, back));
    }

    /**
     * 获取ntp信息
     */
    public void getNetWorkNtpInfo(String uid, int channel, LoadListener<DeviceNetworkNtpResp.Ntp> listener) {
        // The channel is forwarded to the request; no range check is done here.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetNetWorkNtpInfo(channel, listener, qdi, device, back));
    }

    /**
     * 获取网络配置信息
     */
    public void getNetworkConfig(String uid, LoadListener<QvNetworkConfigInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetNetworkConfig(listener, qdi, device, back));
    }

    /**
     * 获取NVR补光灯模式信息
     */
    public void getNvrIsSupportFillLightModeInfo(String uid, int ch, LoadListener<DeviceIsSupportFillLightModeResp.Body.Content> listener) {
        // This returns the whole Content rather than a single Channel; callers pick the channel
        // entry themselves.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetNvrIsSupportFillLightModeInfo(ch, listener, qdi, device, back));
    }

    /**
     * 获取人形检测配置
     */
    public void getObjectDetection(String uid, int channel, LoadListener<DeviceObjectDetectionContent> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetObjectDetection(channel, listener, qdi, device, back));
    }

    /**
     * 获取设备上配置的onvif设备列表
     */
    public void getOnvifDevices(String uid, LoadListener<List<QvOnvifDeviceInfo>> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetOnvifDevices(listener, qdi, device, back));
    }

    /**
     * 获取onvif设备密码
     */
    public void getOnvifPwd(String uid, LoadListener<String> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetOnvifPwd(listener, qdi, device, back));
    }

    /**
     * 获取玄关机pir配置信息
     */
    public void getPIRConfig(String uid, LoadListener<QvDevicePIRConfigInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetPIRConfig(listener, qdi, device, back));
    }

    /**
     * 获取预置位信息
     *
     * @param uid ipc或NVR的uid
     */
    public void getPTZPreset(String uid, LoadListener<List<QvPTZPresetInfo>> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetPTZPreset(listener, qdi, device, back));
    }

    /**
     * 获取预置位全部信息
     *
     * @param uid ipc或NVR的uid
     */
    public void getPTZPresetAllInfo(String uid, LoadListener<GetPTZPresetAllInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetPTZPresetAllInfo(listener, qdi, device, back));
    }

    /**
     * 预览播放报警音频
     */
    public void getPreviewPlayAlarmAudio(String uid, int filename, LoadListener<ComRes> listener) {
        // filename is an int here, unlike the String filename in getRingtoneFileUrl.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetPlayAlarmAudio(filename, listener, qdi, device, back));
    }

    /**
     * 获取设备支持私有密码的用户密码
     */
    @Deprecated
    public void getPrivatePassword(String uid, String useName, String loginPwd, LoadListener<QvPrivatePasswordInfo> listener) {
        // useName and loginPwd are captured as given and passed to the request.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetPrivatePassword(useName, loginPwd, listener, qdi, device, back));
    }

    /**
     * 获取激活门禁设备ProxCard的列表
     */
    public void getProxCardUnlockInfo(String uid, LoadListener<QvDeviceProxCardUnlockInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetProxCardUnlockInfo(listener, qdi, device, back));
    }

    /**
     * 获取报警推送第三方消息信息
     */
    public void getPushMessageInfo(String uid, LoadListener<QvAlarmQueryThirdPushInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetPushMessageInfo(listener, qdi, device, back));
    }

    /**
     * 获取RFID列表信息
     */
    public void getRFIDList(String uid, Integer page, LoadListener<QvDeviceRFIDListInfo> listener) {
        // page is boxed and passed to the request unchanged, so null is forwarded as is.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetRFIDList(page, listener, qdi, device, back));
    }

    /**
     * 按类型搜索录像
     */
    public void getRecord(String uid, QvSearchParam para, LoadListener<QvSearchMedia> listener) {
        // The mode is decided once here, at call time, and captured by the lambda, so a later
        // change to the direct-device record does not affect a request already started.
        QvDevice qvDevice = QvVariates.getDirectDevice(uid);
        // 非直连设备、协议类型为0或支持能力89时走cgi模式
        boolean cgiMode = (qvDevice == null || qvDevice.getProtocolType() == 0 || (qvDevice.getQvDeviceAbility() != null && qvDevice.getQvDeviceAbility().getSupportStatus(89)));
        LogUtil.d("connect cgi mode: " + cgiMode);
        // The flag passed to checkDevice is the negation of cgiMode: it is true only for a direct
        // device whose protocol type is non-zero and whose ability object is present without
        // support status 89. A null ability counts as unsupported.
        checkDevice(uid, Boolean.valueOf(!cgiMode), listener,
                (qdi, device, back) -> callGetRecordOnCgiOrOldApi(cgiMode, para, listener, qdi, device, back));
    }

    /**
     * 获取录像文件URL
     */
    public void getRecordFileUrl(String uid, QvMediaFile file, LoadListener<String> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetRecordFileUrl(file, listener, qdi, device, back));
    }

    /**
     * 获取手机/coolplay上传到外网的铃声，推送设备的铃声文件url
     */
    public void getRingtoneFileUrl(String uid, String filename, LoadListener<String> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetRingtoneFileUrl(filename, listener, qdi, device, back));
    }

    /**
     * 获取sip对讲参数列表
     */
    public void getSIPParamList(String uid, LoadListener<QvDeviceSIPParamListInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetSIPParamList(listener, qdi, device, back));
    }

    /**
     * 获取共享nvr本身的报警输入信息
     */
    public void getShareNvrAlarmInputInfo(String uid, int channel, int num, boolean sharedNvr, LoadListener<List<QvAlarmInputInfo>> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetShareNvrAlarmInputInfo(channel, num, sharedNvr, listener, qdi, device, back));
    }

    /**
     * 通过CGI获取系统信息
     */
    public void getSystemInfoByCgi(String uid, int channel, LoadListener<QvSystemInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetSystemInfoByCgi(channel, listener, qdi, device, back));
    }

    /**
     * 获取手机/coolplay上传到外网的铃声，推送设备的铃声文件列表
     */
    public void getUploadRingtoneList(String uid, LoadListener<QvUploadRingtoneListInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetUploadRingtoneList(listener, qdi, device, back));
    }

    /**
     * 获取设备指定日期的布防时间表
     *
     * @param uid ipc或NVR的uid
     */
    public void getVSUAlarmProgram(String uid, int channel, int enable, LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        // enable is an int flag passed through unchanged; no range check is done here.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetVSUAlarmProgram(channel, enable, listener, qdi, device, back));
    }

    /**
     * 获取Truen布防时间表
     */
    public void getVSUAlarmProgramTruen(String uid, int channel, int isTVIPC, LoadListener<QvDeviceTruenScheduleInfo> listener) {
        // isTVIPC is an int passed through unchanged, not a boolean.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetVSUAlarmProgramTruen(channel, isTVIPC, listener, qdi, device, back));
    }

    /**
     * 获取视频配置信息
     */
    public void getVideoConfigurationInfo(String uid, Boolean isQueryProfiles, String token, LoadListener<QvVideoConfigInfo> listener) {
        // isQueryProfiles is a boxed Boolean and is forwarded unchanged, so null reaches the
        // request as is.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetVideoConfigurationInfo(isQueryProfiles, token, listener, qdi, device, back));
    }

    /**
     * 获取出厂默认配置的视频丢失/视频遮挡信息
     */
    public void getVideoLostOrVideoShelterInfo(String uid, int type, int channel,
                                               LoadListener<QvAlarmVideoLostInfo> listener) {
        // type and channel are forwarded in that order to the request.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetVideoLostOrVideoShelterInfo(type, channel, listener, qdi, device,
                        back));
    }

    /**
     * 获取IPC视频监控配置
     */
    public void getVideoSurveillance(String uid, int channel, LoadListener<DeviceVideoSurveillanceContent> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetVideoSurveillance(channel, listener, qdi, device, back));
    }

    /**
     * 获取铃声文件url
     */
    public void getVoiceFileUrl(String uid, QvDeviceVoiceInfo.File file, LoadListener<String> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetVoiceFileUrl(file, listener, qdi, device, back));
    }

    /**
     * 获取语音信息
     */
    public void getVoiceInfo(String uid, LoadListener<QvDeviceVoiceInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetVoiceInfo(listener, qdi, device, back));
    }

    /**
     * 获取音量信息
     */
    public void getVolumeInfo(String uid, LoadListener<QvDeviceVolumeInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetVolumeInfo(listener, qdi, device, back));
    }

    /**
     * 获取VSU所有网络配置信息
     */
    public void getVsuNetworkAllConfigInfo(String uid, String wanMac, int channel,
                                           LoadListener<GetNetworkConfigResp> listener) {
        // wanMac is forwarded as given, with no format check here.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetVsuNetworkAllConfigInfo(wanMac, channel, listener, qdi, device, back));
    }

    /**
     * 获取wifi信息列表
     */
    public void getWifiList(String uid, LoadListener<List<QvDeviceWifiInfo>> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> callGetWifiList(listener, qdi, device, back));
    }

    /**
     * 获取V版鱼眼移动侦测
     */
    public void getfishEyeAlarmMotionDetectionV(String uid, int ch, LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        // ch is forwarded unchanged; no range check is done here.
        checkDevice(uid, listener,
                (qdi, device, back) -> callGetfishEyeAlarmMotionDetectionV(ch, listener, qdi, device, back));
    }

    /**
     * 修改控制器音频信息内容
     */
    public void modifyBroadCastInfo(String uid, int resourceId, DeviceBroadCastInfoContentRequest content, SimpleLoadListener listener) {
        // resourceId and content travel together in one request.
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyBroadCastInfo(resourceId, content, listener, qdi, device, back));
    }

    /**
     * Sends a list of room light name changes to the device. Only success or failure is reported,
     * through the simple listener.
     */
    public void modifyDeviceRoomLightName(String uid, List<QvDeviceModifyRoomLightName> content, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyDeviceRoomLightName(content, listener, qdi, device, back));
    }

    /**
     * 修改控制器房间信息内容
     */
    public void modifyDeviceRoomName(String uid, List<QvDeviceModifyRoomName> content, SimpleLoadListener listener) {
        // The whole list goes to one request; there is no per-item result.
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyDeviceRoomName(content, listener, qdi, device, back));
    }

    /**
     * 修改门锁人脸解锁信息
     */
    public void modifyFaceUnlockInfo(String uid, QvDeviceFaceUnlockListInfo.Facepics facepics, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyFaceUnlockInfo(facepics, listener, qdi, device, back));
    }

    /**
     * 修改rfid信息
     */
    public void modifyRFIDInfo(String uid, QvDeviceRFIDListInfo.RFID rfid, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyRFIDInfo(rfid, listener, qdi, device, back));
    }

    /**
     * 修改铃声文件名
     */
    public void modifyRingtoneInfo(String uid, String fileName, String fileNewName, SimpleLoadListener listener) {
        // Both the current and the new file name are sent in one request; nothing here checks that
        // they differ.
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyRingtoneInfo(fileName, fileNewName, listener, qdi, device, back));
    }

    /**
     * 修改sip对讲参数
     */
    public void modifySIPParamInfo(String uid, QvDeviceCreateSIPParamInfo json, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifySIPParamInfo(json, listener, qdi, device, back));
    }

    /**
     * 修改Smart Switch名字
     */
    public void modifySmartSwitchName(String uid, QvDeviceModifySmartSwitchName content, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifySmartSwitchName(content, listener, qdi, device, back));
    }

    /**
     * 修改门锁解锁密码
     */
    public void modifyUnlockPassword(String uid, String oldPwd, String newPwd, SimpleLoadListener listener) {
        // The old and new passwords are captured as plain strings and handed to the request
        // together.
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyUnlockPassword(oldPwd, newPwd, listener, qdi, device, back));
    }

    /**
     * 修改门锁解锁二维码信息
     */
    public void modifyUnlockQrCodeName(String uid, QvDeviceModifyUnlockQrCodeName content, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyUnlockQrCodeName(content, listener, qdi, device, back));
    }

    /**
     * 修改玄关机铃声信息
     */
    public void modifyVoiceInfoName(String uid, List<QvDeviceVoiceInfo.File> files, SimpleLoadListener listener) {
        // All files in the list are sent together, and the outcome is reported once through the
        // simple listener.
        checkDevice(uid, listener,
                (qdi, device, back) -> callModifyVoiceInfoName(files, listener, qdi, device, back));
    }

    /**
     * WIFI配置结果
     */
    public void networkConfigResult(String uid, SimpleLoadListener listener, int code) {
        // Only code 0 with auto LAN connect enabled takes the delayed path; any other code, or the
        // feature turned off, skips the port reset and search-time change and reports at once.
        if (code == 0 && SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
            // The port for this uid is reset before the lookup interval is shortened and before
            // the wait starts, so the lookup that runs during the delay does not reuse the old
            // port.
            NetworkPortUtil.resetPort(uid);
            // 重置局域网寻址时间
            QvOnlineDeviceHelper.getInstance().setLanSearchTime(5);
            // The result is held back five seconds, matching the search time set just above.
            // RxJava's timer emits on its computation scheduler, so on this path the listener is
            // called off the caller's thread.
            Observable.timer(5, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Long divine) {
                    // The timer emits a single value and then completes, so the listener gets
                    // exactly one call with the original code. The emitted value itself is
                    // ignored.
                    listener.onResult(code);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // Here the listener is called synchronously on the caller's thread, unlike the delayed
            // path.
            listener.onResult(code);
        }
    }

    /**
     * 预连接
     */
    public void preConnect(String uid) {
        // The uid may not be usable as given; only the value returned here is passed on to
        // pre-connect.
        String realUid = SDKUtil.checkUidNeedSplit(uid);
        // A null or empty result ends the call silently; there is no listener, so the caller gets
        // no signal that nothing happened.
        if (TextUtils.isEmpty(realUid)) {
            return;
        }

        QvDevicePreConnectHelper.getInstance().preConnect(realUid);
    }

    /**
     * Like every setter in this class, this only forwards its arguments to the handler given to
     * checkDevice. The device request and the listener callback happen inside that handler, with
     * the qdi, device and back values that checkDevice supplies.
     */
    public void ptzReSet(String umid, int channel, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> callPtzReSet(channel, listener, qdi, device, back));
    }

    /**
     * This call blocks. It uses the same polling and -1 fallback as queryDevicePort with
     * streamPort false, so it can hold the calling thread for several seconds.
     */
    public QvDevicePortBean queryDeviceCgiPort(@NonNull QvDevice device) {
        return queryDevicePort(device, false);
    }

    public void queryDeviceFisheyeState(String umid, LoadListener<DeviceFishEyeSettingResp.Body.Content.Channel> listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callGetDeviceFisheyeState(listener, qdi, device, back));
    }

    /**
     * Returns the stream port when streamPort is true and the CGI port otherwise. The result is
     * never null: a port of -1 means no port was found. On the remote path the calling thread
     * sleeps between attempts.
     */
    public QvDevicePortBean queryDevicePort(@NonNull QvDevice device, boolean streamPort) {
        // Local-mode devices and cloud type 5 skip polling. They use the ports stored on the
        // device, along with its TLS flag.
        if (!device.isLocalMode() && device.getCloudType() != 5) {
            QvDeviceOnlineStatus onlineStatus = QvOnlineDeviceHelper.getInstance().getOnlineStatus(device.getUmid());
            boolean p2pOnline;
            // A missing status counts as P2P online. Only an explicit not-online status switches
            // to the shorter retry budget.
            if (onlineStatus != null && !onlineStatus.isP2pOnline()) {
                p2pOnline = false;
            } else {
                p2pOnline = true;
            }
            int retryCount;
            if (p2pOnline) {
                // Each failed attempt except the last is followed by a 300 ms pause, so the budget
                // grows with the timeout. For example, a CONNECT_DEVICE_TIMEOUT of 10 gives 30
                // attempts and 29 pauses, about 8.7 s of sleeping plus lookup time.
                retryCount = SDKConfig.CONNECT_DEVICE_TIMEOUT * 3;
            } else {
                // The offline budget is 9 attempts with 8 pauses, about 2.4 s of sleeping plus
                // lookup time.
                retryCount = 9;
            }
            // If the budget is zero or negative, the loop never runs and the method returns the -1
            // port.
            QvDevicePortBean bean = null;
            // poll every 300 ms until a port is found or the retries run out
            while (retryCount > 0) {
                if (streamPort) {
                    bean = NetworkPortUtil.getDevicePort(device.getUmid(), p2pOnline);
                } else {
                    bean = NetworkPortUtil.getDevCgiPort(device.getUmid(), p2pOnline);
                }
                retryCount--;
                // Testing the remaining count here skips the pause after the final attempt, so no
                // time is spent sleeping once the budget is used up.
                if (bean != null || retryCount <= 0) {
                    break;
                }
                // SystemClock.sleep keeps waiting through thread interrupts, so interrupting the
                // caller does not end the polling early.
                SystemClock.sleep(300L);
            }
            // The fallback is built without the TLS argument that the direct path passes.
            return bean == null ? new QvDevicePortBean(-1) : bean;
        }
        // The direct path reads the stored values once, with no network lookup and no waiting.
        return new QvDevicePortBean(streamPort ? device.getPort() : device.getCgiPort(), device.isSupportTls());
    }

    /**
     * This is the non-blocking variant. The listener receives a QvResult wrapping each string the
     * port query emits, or the error code when the query fails; completion produces no callback.
     * The Disposable is not kept, so this method gives no way to cancel the query.
     */
    public void queryDevicePortNew(@NonNull QvDevice device, LoadListener<String> listLoadListener) {
        QvDeviceCtrlCoreHelper.getInstance().deviceQueryPort(device).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
            @Override
            public void onNext(@NonNull String result) {
                // observeOn above places this call on the Android main thread.
                listLoadListener.onResult(new QvResult<>(result));
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(@NonNull Throwable e) {
                listLoadListener.onResult(new QvResult<>(QvOpenComHelper.getQvErrorCode(e)));
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {}
        });
    }

    /**
     * This call blocks. It uses the same polling and -1 fallback as queryDevicePort with
     * streamPort true.
     */
    public QvDevicePortBean queryDeviceStreamPort(@NonNull QvDevice device) {
        return queryDevicePort(device, true);
    }

    /**
     * This call blocks the calling thread. It uses the same CONNECT_DEVICE_TIMEOUT * 3 attempt
     * budget and 300 ms pause as queryDevicePort. It returns null if the domain never resolves or
     * if the budget is zero or negative.
     */
    public String queryDomainParsedIp(String domain) {
        int retryCount = SDKConfig.CONNECT_DEVICE_TIMEOUT * 3;
        String ip = null;
        // poll every 300 ms until the domain resolves or the retries run out
        while (retryCount > 0) {
            ip = NetworkPortUtil.queryDomainParsedIp(domain, false, true);
            retryCount--;
            // Testing the remaining count here skips the pause after the last lookup.
            if (ip != null || retryCount <= 0) {
                break;
            }
            SystemClock.sleep(300L);
        }
        return ip;
    }

    public void resetOpenDoorPassword(String umid, String newPassword, String currentPassword, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callResetOpenDoorPassword(newPassword, currentPassword, listener, qdi, device, back));
    }

    /**
     * There is no checkDevice step here because no single umid is involved; the listener goes
     * straight to the device API.
     */
    public void scanDevices(LoadListener<List<QvDevice>> listener) {
        getDeviceApi().scanDevices(listener);
    }

    public void setAiEvent(String umid, DeviceAiEventContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> callSetAiEvent(content, listener, qdi, device, back));
    }

    public void setAlarmChannel(String umid, String alarmWindow, String alarmId, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmChannel(alarmWindow, alarmId, listener, qdi, device, back));
    }

    public void setAlarmDetailConfig(String umid, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmConfig(config, listener, qdi, device, back));
    }

    public void setAlarmDisarm(String umid, SetAlarmDisarmRequest request, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmDisarm(request, listener, qdi, device, back));
    }

    public void setAlarmEventHandler(String umid, int channel, int type, AlarmEventhandlerContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmEventHandler(channel, type, content, listener, qdi,
                device, back));
    }

    public void setAlarmEventList(String umid, int eventType, List<QvAlarmEvent> list, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmEventList(eventType, list, listener, qdi, device, back));
    }

    public void setAlarmMotionDetectionContentSupportMutex(String umid, QvAlarmMotionDetectionVInfo info,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmMotionDetectionContentSupportMutex(info, listener, qdi,
                device, back));
    }

    public void setAlarmProgram(String umid, List<QvDeviceAlarmProgramInfo> list, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmProgram(list, listener, qdi, device, back));
    }

    public void setAlarmProgramEx(String umid, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmProgramEx(config, listener, qdi, device, back));
    }

    public void setAlarmSmdOrPpEnable(String umid, int channel, boolean enable, int type,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmSmdOrPpEnable(channel, enable, type, listener, qdi,
                device, back));
    }

    public void setAlarmVideoLostV(String umid, QvAlarmVideoLostVInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAlarmVideoLostV(info, listener, qdi, device, back));
    }

    public void setAudioRecording(String umid, int channel, int audioRecording, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAudioRecording(channel, audioRecording, listener, qdi, device, back));
    }

    public void setAutoRebootConfig(String umid, int enable, String autoTime, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetAutoRebootConfig(enable, autoTime, listener, qdi, device, back));
    }

    public void setBabysitterState(String umid, QvBabysitterState state, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetBabysitterState(state, listener, qdi, device, back));
    }

    public void setBroadCastPriority(String umid, SetDeviceBroadCastPriorityContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetBroadCastPriority(content, listener, qdi, device, back));
    }

    public void setCardFormat(String umid, String fileSystem, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> callSetCardFormat(fileSystem, listener, qdi, device, back));
    }

    public void setChannelManagement(String umid, int channel, int switchValue, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetChannelManagement(channel, switchValue, listener, qdi, device,
                back));
    }

    public void setCopyToAlarmInput(String umid, int channel, List<QvAlarmInputInfo> list, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCopyToAlarmInput(channel, list, listener, qdi, device, back));
    }

    public void setCopyToAlarmMotionDetection(String umid, List<String> list, int channel, QvAlarmMotionDetectionVInfo info,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCopyToAlarmMotionDetection(list, channel, info, listener, qdi, device,
                back));
    }

    public void setCopyToAlarmSmartAreaIntrusion(String umid, int channel, List<String> list,
            AlarmSmartAreaIntrusionInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCopyToAlarmSmartAreaIntrusion(channel, list, content, listener, qdi,
                device, back));
    }

    public void setCopyToAlarmSmartAreaLineCrossing(String umid, int channel, List<String> list,
            AlarmSmartAreaLineCrossingContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCopyToAlarmSmartAreaLineCrossing(channel, list, content, listener, qdi,
                device, back));
    }

    public void setCopyToAlarmSmartAreaRegionEntrance(String umid, int channel, List<String> list,
            AlarmSmartAreaRegionEntranceInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCopyToAlarmSmartAreaRegionEntrance(channel, list, content, listener,
                qdi, device, back));
    }

    public void setCopyToAlarmSmartAreaRegionExiting(String umid, int channel, List<String> list,
            AlarmSmartAreaRegionExitInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCopyToAlarmSmartAreaRegionExiting(channel, list, content, listener,
                qdi, device, back));
    }

    public void setCopyToAlarmVideoLost(String umid, int channel, List<String> list, int instance,
            QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCopyToAlarmVideoLost(channel, list, instance, info, listener,
                qdi, device, back));
    }

    public void setCopyToEventHandler(String umid, int channel, int type, List<String> list,
            AlarmEventhandlerContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCopyToEventHandler(channel, type, list, content, listener,
                qdi, device, back));
    }

    public void setCryDetection(String umid, boolean enable, int channel, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCryDetection(enable, channel, listener, qdi, device, back));
    }

    public void setCryingDetection(String umid, boolean enable, int sensitivity, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetCryingDetection(enable, sensitivity, listener, qdi, device, back));
    }

    public void setDTMFInfo(String umid, String callNum, String remoteNum, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDTMFInfo(callNum, remoteNum, listener, qdi, device, back));
    }

    public void setDeviceAddUserInfo(String umid, int channel, SetAddUserInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceAddUserInfo(channel, content, listener, qdi, device, back));
    }

    public void setDeviceAutoUnlockInfo(String umid, QvDeviceAutoUnlockSettingInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceAutoUnlockInfo(info, listener, qdi, device, back));
    }

    public void setDeviceCallTime(String umid, int channel, int time, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceCallTime(channel, time, listener, qdi, device, back));
    }

    public void setDeviceDDNSInfo(String umid, int channel, SetDDNSInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceDDNSInfo(channel, content, listener, qdi, device, back));
    }

    public void setDeviceFisheyeState(String umid, int channel, String sensorId, String status,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceFisheyeState(channel, sensorId, status, listener, qdi,
                device, back));
    }

    public void setDeviceFisheyeStateV2(String umid, int channel, String sensorId, String status,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceFisheyeStateV2(channel, sensorId, status, listener, qdi,
                device, back));
    }

    public void setDeviceNetworkAccessControlInfo(String umid, int channel, SetNetWorkAccessControlInfoContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceNetworkAccessControlInfo(channel, content, listener, qdi, device,
                back));
    }

    public void setDeviceNetworkCloudInfo(String umid, int channel, SetNetworkCloudContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceNetworkCloudInfo(channel, content, listener, qdi, device, back));
    }

    public void setDeviceNetworkDot1xInfo(String umid, DeviceNetworkDot1xContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceNetworkDot1xInfo(content, listener, qdi, device, back));
    }

    public void setDeviceNetworkEmailInfo(String umid, int channel, DeviceNetworkEmailInfoResp.Network network,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceNetworkEmailInfo(channel, network, listener, qdi, device, back));
    }

    public void setDeviceNetworkHttpsStateInfo(String umid, int channel, SetNetWorkHttpsInfoContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceNetworkHttpsStateInfo(channel, content, listener, qdi, device,
                back));
    }

    public void setDeviceNetworkMqttInfo(String umid, DeviceNetworkMqttInfoResp.Network network,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceNetworkMqttInfo(network, listener, qdi, device, back));
    }

    public void setDeviceNetworkSipInfo(String umid, SetNetworkSipContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceNetworkSipInfo(content, listener, qdi, device, back));
    }

    public void setDeviceNightVision(String umid, DeviceNightVisionContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceNightVision(content, listener, qdi, device, back));
    }

    public void setDevicePrivacyMode(String umid, DevicePrivacyModeContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDevicePrivacyMode(content, listener, qdi, device, back));
    }

    public void setDevicePtzSpeed(String umid, int speed, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> callSetDevicePtzSpeed(speed, listener, qdi, device, back));
    }

    /**
     * Unlike most setters, this one also passes the umid itself to the handler, alongside the
     * device resolved by checkDevice.
     */
    public void setDeviceReboot(String umid, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callDeviceReboot(umid, listener, qdi, device, back));
    }

    public void setDeviceRecordConfigInfo(String umid, QvDeviceRecordConfigInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceRecordConfigInfo(info, listener, qdi, device, back));
    }

    public void setDeviceSmartAreaIntrusion(String umid, int channel, AlarmSmartAreaIntrusionInfoContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceSmartAreaIntrusion(channel, content, listener, qdi, device, back));
    }

    public void setDeviceSmartAreaLineCrossing(String umid, int channel, AlarmSmartAreaLineCrossingContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceSmartAreaLineCrossing(channel, content, listener, qdi, device,
                back));
    }

    public void setDeviceSmartAreaRegionEntrance(String umid, int channel, AlarmSmartAreaRegionEntranceInfoContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> callSetDeviceSmartAreaRegionEntrance(channel, content, listener, qdi, device,
                back));
    }

    public void setVideoSwitchState(String id, int channel, SimpleLoadListener loadListener) {
        checkDevice(id, loadListener, (iDevice, device, back) ->
                callSetVideoSwitchState(channel, loadListener, iDevice, device, back));
    }

    public void timeSync(String id, boolean dst, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, back) ->
                syncTimeZoneToDevice(dst, listener, iDevice, device, back));
    }

    public void setTimeZone(String id, String timeZone, SimpleLoadListener loadListener) {
        checkDevice(id, loadListener, (iDevice, device, back) ->
                callSetTimeZone(timeZone, loadListener, iDevice, device, back));
    }

    public void setSummerTime(String id, boolean isEnable, SimpleLoadListener loadListener) {
        checkDevice(id, loadListener, (iDevice, device, back) ->
                callSetSummerTime(isEnable, loadListener, iDevice, device, back));
    }

    public void setVSUAlarmProgramTruen(String id, int channel, int switchStatus, QvDeviceTruenScheduleInfo scheduleInfo,
            SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, back) ->
                callSetVSUAlarmProgramTruen(channel, scheduleInfo, switchStatus, listener, iDevice, device, back));
    }

    public void setSmartLightMode(String id, int channel, int mode, int variable, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, back) ->
                callSetSmartLightMode(channel, mode, variable, listener, iDevice, device, back));
    }

    // 1 -> 10 fps, 2 -> 1 fps, anything else -> 20 fps
    public void setFps(String id, int lowHigh, SimpleLoadListener listener) {
        // The fps value is derived before any device lookup. For example, lowHigh 1 gives 10,
        // lowHigh 2 gives 1, and 0, 3 or -1 keep 20.
        int fps = 20;
        if (lowHigh == 1) fps = 10;
        else if (lowHigh == 2) fps = 1;
        QvDeviceFpsInfo deviceFpsInfo = new QvDeviceFpsInfo();
        // The list is sized for, and only ever holds, the single channel entry added below.
        List<QvDeviceFpsInfo.Channel> channelList = new ArrayList<>(1);
        // The entry carries the derived rate as its third argument. With lowHigh 2 this is
        // Channel(-1, 1, 1).
        QvDeviceFpsInfo.Channel channel = new QvDeviceFpsInfo.Channel(-1, 1, fps);
        channelList.add(channel);
        deviceFpsInfo.setChannelList(channelList);
        // The payload is built before checkDevice runs, so every call creates it whatever
        // checkDevice then does. The callback also gets the raw lowHigh next to the already mapped
        // deviceFpsInfo.
        checkDevice(id, listener, (iDevice, device, back) ->
                callSetFps(deviceFpsInfo, lowHigh, listener, iDevice, device, back));
    }

    /**
     * Unlike setFps, no fps mapping or payload is built here. lowHigh goes to callSetFpsEx
     * unchanged.
     */
    public void setFpsEx(String id, int lowHigh, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, back) ->
                callSetFpsEx(lowHigh, listener, iDevice, device, back));
    }

    /**
     * channel, name and index are forwarded in that order.
     */
    public void updatePTZPreset(String id, int channel, String name, int index, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, back) ->
                callUpdatePTZPreset(channel, name, index, listener, iDevice, device, back));
    }

    /**
     * The preset number arrives as a String and is forwarded unparsed.
     */
    public void setPTZPreset(String id, String num, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, back) ->
                callSetPTZPreset(num, listener, iDevice, device, back));
    }

    public void setMoveDetectionInfo(String id, boolean enabled, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, qvDevice, back) ->
                callSetMoveDetectionInfo(enabled, listener, iDevice, qvDevice, back));
    }

    public void setHumanTrace(String uuid, boolean enable, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, back) ->
                callSetHumanTrace(enable, listener, iDevice, device, back));
    }

    /**
     * uuid is passed to checkDevice and also captured for callSetWifiInfo, so the callback
     * still has the caller's identifier alongside device.
     */
    public void setWifiInfo(String uuid, String wifiName, String wifiPwd, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, back) ->
                callSetWifiInfo(wifiName, wifiPwd, uuid, listener, iDevice, device, back));
    }

    public void setPIRConfig(String id, QvDevicePIRConfigInfo qvDevicePIRConfigInfo, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, back) ->
                callSetPIRConfig(qvDevicePIRConfigInfo, listener, iDevice, device, back));
    }

    public void updateOnvifDevice(String IDOrSN, QvOnvifDeviceInfo qvOnvifDeviceInfo, SimpleLoadListener listener) {
        checkDevice(IDOrSN, listener, (iDevice, device, back) ->
                callUpdateOnvifDevice(qvOnvifDeviceInfo, listener, iDevice, device, back));
    }

    /**
     * As with setWifiInfo, uuid is passed on to the callback as well as to checkDevice.
     */
    public void setNetworkConfigEx(String uuid, QvNetworkConfigInfo networkConfigInfo, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, back) ->
                callSetNetworkConfigEx(networkConfigInfo, uuid, listener, iDevice, device, back));
    }

    /**
     * This has the same argument shape as setNetworkConfigEx but a different target,
     * callSetNetworkConfig. The two are not interchangeable from here.
     */
    public void setNetworkConfig(String uuid, QvNetworkConfigInfo networkConfigInfo, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, back) ->
                callSetNetworkConfig(networkConfigInfo, uuid, listener, iDevice, device, back));
    }

    public void setPushMessageInfo(String sn, QvAlarmQueryThirdPushInfo pushInfo, SimpleLoadListener simpleLoadListener) {
        checkDevice(sn, simpleLoadListener, (iDevice, device, back) ->
                callSetPushMessageInfo(pushInfo, simpleLoadListener, iDevice, device, back));
    }

    public void setInfraredLight(String sn, int action, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetInfraredLight(action, listener, iDevice, device, back));
    }

    /**
     * The whole list is handed to the callback in a single call. An empty list is forwarded as is.
     */
    public void updateTempPwdUnlockInfo(String sn, List<QvDeviceUpdateTempPwdUnlockInfo> infoList, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callUpdateTempPwdUnlockInfo(infoList, listener, iDevice, device, back));
    }

    public void setPreviewPlayAlarmAudio(String sn, int enable, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetPlayAlarmAudio(enable, listener, iDevice, device, back));
    }

    public void setOnvifPwd(String sn, String pwd, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetOnvifPwd(pwd, listener, iDevice, device, back));
    }

    public void setHdrConfig(String sn, int hdr, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, back) ->
                callSetHdrConfig(hdr, listener, iDevice, device, back)));
    }

    public void setPtzTourStop(String sn, int tourIndex, int tourWay, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetPtzTourStop(tourIndex, tourWay, listener, iDevice, device, back));
    }

    public void setPtzTourStart(String sn, int tourIndex, int tourWay, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetPtzTourStart(tourIndex, tourWay, listener, iDevice, device, back));
    }

    public void setVoiceInfo(String sn, int language, int voice, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetVoiceInfo(language, voice, listener, iDevice, device, back));
    }

    public void setVolumeInfo(String sn, QvDeviceVolumeInfo qvDeviceVolumeInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetVolumeInfo(qvDeviceVolumeInfo, listener, iDevice, device, back));
    }

    public void setSubDeviceName(String sn, String name, String channelId, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetSubDeviceName(channelId, name, listener, iDevice, device, back));
    }

    public void setIAlarmDetailConfig(String sn, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetIAlarmConfig(config, listener, iDevice, device, back));
    }

    /**
     * channel travels with ntpInfo to the callback.
     */
    public void setNetWorkNtpInfo(String sn, int channel, DeviceNetworkNtpResp.Ntp ntpInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetNetWorkNtpInfo(channel, ntpInfo, listener, iDevice, device, back));
    }

    public void setNetWorkMode(String sn, int mode, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetNetWorkMode(mode, listener, iDevice, device, back));
    }

    /**
     * The synchronous playback calls take no device id and no listener. They forward directly to
     * QvJniFunc, so there is no checkDevice step and no result callback. Outcomes are not reported
     * through this class.
     */
    public void synchronousPlayback(QvDateTime time, boolean isForward) {
        QvJniFunc.synchronousPlayback(time, isForward);
    }

    public void synchronousPlaybackSeekTime(QvDateTime time) {
        QvJniFunc.synchronousPlaybackSeekTime(time);
    }

    /**
     * Pause, resume and delete take no arguments, so they cannot name a task. They act on whatever
     * QvJniFunc holds, and their order is up to the caller.
     */
    public void synchronousPlaybackTaskPause() {
        QvJniFunc.synchronousPlaybackTaskPause();
    }

    public void synchronousPlaybackTaskResume() {
        QvJniFunc.synchronousPlaybackTaskResume();
    }

    public void synchronousPlaybackTaskDelete() {
        QvJniFunc.synchronousPlaybackTaskDelete();
    }

    /**
     * This runs synchronously on the calling thread and returns QvJniUntil's result directly,
     * without a device check or a listener.
     */
    public String sslAes256EncryptForAuthVSU(String randNum, String passNum) {
        return QvJniUntil.sslAes256EncryptForAuthVSU(randNum, passNum);
    }

    /**
     * Same as the method above: the call is synchronous and the native result is returned to the
     * caller unchanged.
     */
    public String sslAes256EncryptForVSU(String key, String plainText) {
        return QvJniUntil.sslAes256EncryptForVSU(key, plainText);
    }

    /**
     * channel is captured before the configuration object, which matches the target's parameter
     * order.
     */
    public void setVsuNetworkAllConfigInfo(String sn, int channel, QvNetworkConfigurationInfo qvNetworkConfigurationInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, back) ->
                callSetVsuNetworkAllConfigInfo(channel, qvNetworkConfigurationInfo, listener, iDevice, device, back)));
    }

    public void setPrivatePassword(String sn, String type, String password, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, back) ->
                callSetPrivatePassword(type, password, listener, iDevice, device, back)));
    }

    /**
     * The listener is a LoadListener<String>, so success delivers a String rather than the plain
     * completion of the SimpleLoadListener setters. Both the file and the fileName go to the
     * callback, and the name is not taken from ioLocalFile here.
     */
    public void uploadFaceUnlockFile(String sn, String token, String subDeviceId, QvDeviceCreateUnlockFaceInfo faceInfo, String fileName, File ioLocalFile, LoadListener<String> loadListener) {
        checkDevice(sn, loadListener, ((iDevice, device, back) ->
                callUploadFaceUnlockFile(token, subDeviceId, faceInfo, fileName, ioLocalFile, loadListener, iDevice,
                        device, back)));
    }

    public void setSIPParamMaster(String sn, String type, boolean synSmartLockChannelInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetSIPParamMaster(type, synSmartLockChannelInfo, listener, iDevice, device, back));
    }

    public void setSIPParamEnable(String sn, String type, boolean synSmartLockChannelInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetSIPParamEnable(type, synSmartLockChannelInfo, listener, iDevice, device, back));
    }

    public void setDeviceTipSound(String sn, int enable, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetDeviceTipSound(enable, listener, iDevice, device, back));
    }

    /**
     * This is the one setter that skips checkDevice. The caller supplies the QvDevice itself, and
     * the request goes straight to getDeviceApi().
     */
    public void setDeviceUnbindState(QvDevice device, DeviceUnBindRequest request, SimpleLoadListener listener) {
        getDeviceApi().setDeviceUnBindState(device, request, listener);
    }

    /**
     * channel is passed as an int, unchanged.
     */
    public void setSystemConfigFactory(String sn, int channel, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetSystemConfigFactory(channel, listener, iDevice, device, back));
    }

    /**
     * channel and config are forwarded together, so their meaning is decided by
     * callSetSystemConfigDefault.
     */
    public void setSystemConfigDefault(String sn, int channel, SetSystemConfigDefaultContent.System.Config config, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetSystemConfigDefault(
                channel, config, listener, iDevice, device, back));
    }

    public void setDeviceWorkMode(String sn, DeviceWorkModeContent deviceWorkModeContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetDeviceWorkMode(deviceWorkModeContent, listener, iDevice, device, back));
    }

    public void setDeviceUserInfo(String sn, int user, SetUserInfoContent setUserInfoContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetDeviceUserInfo(
                user, setUserInfoContent, listener, iDevice, device, back));
    }

    public void setDeviceUserAuthInfo(String sn, int user, SetUserAuthInfoContent setUserAuthInfoContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetDeviceUserAuthInfo(
                user, setUserAuthInfoContent, listener, iDevice, device, back));
    }

    public void setDeviceUserDeleteInfo(String sn, int user, SetUserDeleteInfoContent setUserDeleteInfoContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetDeviceUserDeleteInfo(
                user, setUserDeleteInfoContent, listener, iDevice, device, back));
    }

    public void setEnhancePtzRangeState(String sn, QvEnhancePtzRangeState qvEnhancePtzRangeState, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetEnhancePtzRangeState(
                qvEnhancePtzRangeState, listener, iDevice, device, back));
    }

    public void setDeviceSmartAreaRegionExiting(String sn, int user, AlarmSmartAreaRegionExitInfoContent alarmSmartAreaRegionExitInfoContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetDeviceSmartAreaRegionExiting(
                user, alarmSmartAreaRegionExitInfoContent, listener, iDevice, device, back));
    }

    public void setNameplate(String sn, String nPlate, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, back) -> callSetNameplate(nPlate, listener, iDevice, device, back)));
    }

    /**
     * The list of lock entries goes to the callback as one argument.
     */
    public void setLockConfigInfo(String sn, List<QvDeviceLockInfo> qvDeviceLockInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, back) -> callSetLockConfigInfo(qvDeviceLockInfo, listener, iDevice, device, back)));
    }

    public void setF1State(String sn, String f1, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetF1State(f1, listener, iDevice, device, back));
    }

    /**
     * toneNum is a boxed Integer, so a caller may pass null. It is forwarded to the callback as
     * given. Like the face upload, this reports a String result.
     */
    public void uploadRingtoneFile(String sn, Integer toneNum, String toneName, String fileName, File ioLocalFile, LoadListener<String> loadListener) {
        checkDevice(sn, loadListener, (iDevice, device, back) -> callUploadRingtoneFile(toneNum, toneName, fileName, ioLocalFile, loadListener, iDevice, device, back));
    }

    public void setSmartRelayStatus(String sn, String relaySwitch, int state, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetSmartRelayStatus(relaySwitch, state, listener, iDevice, device, back));
    }

    public void setLightStatus(String sn, int status, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSetLightStatus(status, listener, iDevice, device, back));
    }

    public void smartSwitchControl(String sn, QvDeviceSmartSwitchControl qvDeviceSmartSwitchControl, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) -> callSmartSwitchControl(qvDeviceSmartSwitchControl, listener, iDevice, device, back));
    }

    public void setVideoProgramIot(String sn, VideoProgramContent videoProgramContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetVideoProgramIot(videoProgramContent, listener, iDevice, device, back));
    }

    public void setIotSoundLightConfig(String sn, QvDeviceSoundLightControlInfo config, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetIotSoundLightConfig(config, listener, iDevice, device, back));
    }

    /**
     * Four values are forwarded positionally (channel, switchKey, duration, outName). Swapping two
     * int arguments would still compile.
     */
    public void setNewAlarmOutConfig(String sn, int channel, int switchKey, int duration, String outName, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetNewAlarmOutConfig(channel, switchKey, duration, outName, listener, iDevice, device, back));
    }

    public void setIotDeviceCallConfig(String sn, String data, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, back) ->
                callSetIotDeviceCallConfig(data, listener, iDevice, device, back));
    }

    public void setObjectDetection(String uuid, DeviceObjectDetectionContent content, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, back) ->
                callSetObjectDetection(content, listener, iDevice, device, back));
    }

    /**
     * Takes the same arguments as setObjectDetection and sends the same request.
     */
    public void setObjectDetectionCopy(String uuid, DeviceObjectDetectionContent content, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, back) ->
                callSetObjectDetection(content, listener, iDevice, device, back));
    }

    public void setVideoSurveillance(String uuid, DeviceVideoSurveillanceContent content, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, back) ->
                callSetVideoSurveillance(content, listener, iDevice, device, back));
    }

    /**
     * Unlike setObjectDetectionCopy, this routes to its own target (callSetVideoSurveillanceCopy) rather
     * than to setVideoSurveillance's (callSetVideoSurveillance).
     */
    public void setVideoSurveillanceCopy(String uuid, DeviceVideoSurveillanceContent content, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, back) ->
                callSetVideoSurveillanceCopy(content, listener, iDevice, device, back));
    }
}

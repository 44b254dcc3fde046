package com.taltalia.openapi;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvFingerPrintRecordResultCallBack;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.QvRFIDRecordResultCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.jni.util.QvJniUntil;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAlarmAudioInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.entity.NewAlarmOutInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmStatusInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import java.util.List;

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

    private boolean isPlayVoice;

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
        return code -> _lambda$checkCgiRet$400(back, device, listener, code);
    }

    private SimpleLoadListener checkRet(SimpleLoadListener listener, CheckCallBack.OnRetryCallBack back) {
        return code -> _lambda$checkRet$398(back, listener, code);
    }

    /**
     * Generic counterpart of the wrapper above. The whole QvResult-style result is passed on, not
     * just a code.
     */
    private <T> LoadListener<T> checkCgiRet(QvDevice device, LoadListener<T> listener,
                                            CheckCallBack.OnRetryCallBack back) {
        return result -> _lambda$checkCgiRet$401(back, device, listener, result);
    }

    private <T> LoadListener<T> checkRet(LoadListener<T> listener, CheckCallBack.OnRetryCallBack back) {
        return result -> _lambda$checkRet$399(back, listener, result);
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
                _lambda$getAlarmChannel$18(listener, qdi, device, back));
    }

    public void getAlarmDetailConfig(String umid, int channel, LoadListener<QvAlarmConfig> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getAlarmDetailConfig$184(channel, listener, qdi, device, back));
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
                _lambda$getAlarmVoiceFile$287(info, listener, qdi, device, back));
    }

    public void getChannelNum(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getChannelNum$86(listener, qdi, device, back));
    }

    /**
     * 获取设备可用ABILITY
     *
     * @param umid 设备umid
     */
    public void getDeviceAbility(String umid, LoadListener<DeviceSystemAudioResp> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getDeviceAbility$264(listener, qdi, device, back));
    }

    public void getDeviceAlarmEventList(String umid, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getDeviceAlarmEventList$235(listener, qdi, device, back));
    }

    public QvDeviceInterface getDeviceApi() {
        // Asks for the device API with no device, unlike the retry path, which passes one.
        return getDeviceApi(null);
    }

    public void getDeviceGeneralSettingInfo(String umid, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getDeviceGeneralSettingInfo$231(listener, qdi, device, back));
    }

    public void getIpAddDeviceOnLineState(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getIpAddDeviceOnLineState$318(listener, qdi, device, back));
    }

    public void getIpcNewAlarmOutConfig(String umid, int channel, String alarmOutId,
                                        LoadListener<NewAlarmOutInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getIpcNewAlarmOutConfig$315(channel, alarmOutId, listener, qdi, device, back));
    }

    public void getNewAlarmOutConfig(String umid, int channel, String alarmOutId, String ipcId,
                                     LoadListener<NewAlarmOutInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getNewAlarmOutConfig$313(channel, alarmOutId, ipcId, listener, qdi, device, back));
    }

    public void getRecordSearch(String umid, long time, int channel, int recordType, int streamType,
                                LoadListener<String> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getRecordSearch$83(time, channel, recordType, streamType, listener, qdi, device, back));
    }

    public void getResetInfo(String umid, LoadListener<QvResetInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getResetInfo$180(listener, qdi, device, back));
    }

    public void getSmartLightInfo(String umid, int channel, LoadListener<QvDeviceSmartLightInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getSmartLightInfo$68(channel, listener, qdi, device, back));
    }

    public void getSoundLightConfig(String umid, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getSoundLightConfig$280(channel, listener, qdi, device, back));
    }

    /**
     * 获取设备的存储信息
     *
     * @param umid 设备umid
     */
    public void getStorageInfo(String umid, LoadListener<QvDeviceStorageInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getStorageInfo$256(listener, qdi, device, back));
    }

    /**
     * 获取设备的系统音频信息
     *
     * @param umid umid
     */
    public void getSystemAudioAbility(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getSystemAudioAbility$262(listener, qdi, device, back));
    }

    public void getSystemInfo(String umid, LoadListener<QvSystemInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getSystemInfo$229(listener, qdi, device, back));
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
                _lambda$getUpgradeStatus$46(listener, qdi, device, back));
    }

    public void getUpgradeVersion(String umid, LoadListener<QvDeviceLatestVersionInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getUpgradeVersion$47(listener, qdi, device, back));
    }

    /**
     * 获取视频信息
     *
     * @param umid 设备umid
     */
    public void getVideoConfigurationFpsInfo(String umid, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getVideoConfigurationFpsInfo$266(content, listener, qdi, device, back));
    }

    public void getVsuNetworkConfig(String umid, String type, LoadListener<List<QvNetworkConfigInfo>> listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$getVsuNetworkConfig$97(type, listener, qdi, device, back));
    }

    public void loginDevice(String umid, String account, int type, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$loginDevice$375(account, type, listener, qdi, device, back));
    }

    public void logoutDevice(String umid, String account, int type, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$logoutDevice$376(account, type, listener, qdi, device, back));
    }

    public String makeSecurityCode(int type, String first, String second) {
        // A synchronous JNI call. No device check or listener is involved, and the result is
        // returned directly.
        return QvJniUntil.MakeSecurityCode(type, first, second);
    }

    public void modifyAuthCode(String umid, String oldAuthCode, String newAuthCode, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$modifyAuthCode$56(oldAuthCode, newAuthCode, listener, qdi, device, back));
    }

    public void setAlarmInputInfo(String umid, QvAlarmInputInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setAlarmInputInfo$276(info, listener, qdi, device, back));
    }

    public void setAlarmMotionDetectionV(String umid, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setAlarmMotionDetectionV$246(info, listener, qdi, device, back));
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
                (LoadListener<QvAlarmStatusInfo>) result -> _lambda$setAlarmStatus$156(listener, result));
    }

    /**
     * 设置程控闹钟声音
     *
     * @param umid 设备umid
     */
    public void setAlarmVoiceConfig(String umid, QvAlarmVoiceInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setAlarmVoiceConfig$285(info, listener, qdi, device, back));
    }

    /**
     * 设置音频编码的相关参数
     * @param setAudioCodecInfoContent 转发体
     */
    public void setAudioCodecInfo(String umid, SetAudioCodecInfoContent setAudioCodecInfoContent, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setAudioCodecInfo$291(setAudioCodecInfoContent, listener, qdi, device, back));
    }

    /**
     * 设置设备补光模式
     *
     * @param umid 设备umid
     * @param fillLightModeRequest 传输对象
     */
    public void setDeviceFillLightModeState(String umid, DeviceFillLightModeRequest fillLightModeRequest, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setDeviceFillLightModeState$297(fillLightModeRequest, listener, qdi, device, back));
    }

    public void setDeviceGeneralSettingInfo(String umid, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setDeviceGeneralSettingInfo$233(info, listener, qdi, device, back));
    }

    /**
     * 设置通道录像配置信息
     *
     * @param umid 设备umid
     */
    public void setDeviceVsuRecordConfigInfo(String umid, List<QvDeviceRecordConfigInfo> recordConfigInfoList, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setDeviceVsuRecordConfigInfo$254(recordConfigInfoList, listener, qdi, device, back));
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
                _lambda$setNetworkConfiguration$104(type, info, umid, listener, qdi, device, back));
    }

    public void setScreenFlipState(String umid, int channel, int state, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setScreenFlipState$3(channel, state, listener, qdi, device, back));
    }

    public void setSmartLightInfo(String umid, String id, int mode, int value, long time, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setSmartLightInfo$67(id, mode, value, time, listener, qdi, device, back));
    }

    public void setSoundLightConfig(String umid, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setSoundLightConfig$282(info, listener, qdi, device, back));
    }

    public void setVSUAlarmProgram(String umid, List<QvDeviceVSUAlarmProgramInfo> programList, int channel,
                                   SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setVSUAlarmProgram$23(programList, channel, listener, qdi, device, back));
    }

    /**
     * 配置视频信息
     *
     * @param umid 设备umid
     */
    public void setVideoConfigurationInfo(String umid, QvVideoConfigInfo.Channel channel, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setVideoConfigurationInfo$260(channel, listener, qdi, device, back));
    }

    public void setVideoLostOrVideoShelterInfo(String umid, int type, QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) ->
                _lambda$setVideoLostOrVideoShelterInfo$272(type, info, listener, qdi, device, back));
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

}

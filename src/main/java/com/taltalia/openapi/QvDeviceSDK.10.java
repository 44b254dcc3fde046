package com.taltalia.openapi;
import android.text.TextUtils;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.publico.utils.VoiceConfigUtil;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvplayer.jni.util.QvJniUntil;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.bean.json.request.DeviceAiEventContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateProxCardUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateSIPParamInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFingerPrintListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRFIDListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Device operations. Most public methods pass their arguments into a callback that runs once
 * checkDevice supplies deviceInfo, the resolved device and onRetryCallBack. The listener given to
 * checkDevice is the same one the operation reports to. The only instance state is the
 * voice-playback flag.
 */
public class QvDeviceSDK extends QvBaseSDK {
    /**
     * True while voice WiFi configuration playback is considered active. Only
     * configWifiByVoiceStop clears it.
     */
    private boolean isPlayVoice;

    public void addPTZPresetEx(String deviceId, String name, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$addPTZPresetEx$70(name, listener, deviceInfo, device, onRetryCallBack));
    }

    public void addPreset(String deviceId, int channelIndex, int presetIndex, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$addPreset$84(channelIndex, presetIndex, listener, deviceInfo, device, onRetryCallBack));
    }

    public void addSmartSwitch(String deviceId, int channelIndex, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$addSmartSwitch$169(channelIndex, listener, deviceInfo, device, onRetryCallBack));
    }

    public void addVoiceFile(String deviceId, String fileName, File file, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$addVoiceFile$193(fileName, file, listener, deviceInfo, device, onRetryCallBack));
    }

    public void bindChannelDevice(String deviceId, String channelID, String bindDeviceID, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$bindChannelDevice$217(channelID, bindDeviceID, listener, deviceInfo, device, onRetryCallBack));
    }

    public void callElevator(String deviceId, int floor, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$callElevator$153(floor, listener, deviceInfo, device, onRetryCallBack));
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
        getDeviceWithCache(deviceId, qvDevice -> _lambda$checkDeviceWithCache$393(forceCheck, safeCheckFlag, listener, callBack, qvDevice));
    }

    public void checkUnlockPassword(String deviceId, String unlockPassword, LoadListener<Boolean> listener) {
        // Both the device check and the request report to this SimpleLoadListener, which forwards
        // the outcome to the caller's Boolean listener.
        SimpleLoadListener cgiListener = i -> _lambda$checkUnlockPassword$114(listener, i);
        checkDevice(deviceId, cgiListener, (deviceInfo, device, onRetryCallBack) -> _lambda$checkUnlockPassword$115(unlockPassword, cgiListener, deviceInfo, device, onRetryCallBack));
    }

    public void clean() {
        QvDevicePreConnectHelper.getInstance().clean();
    }

    public void closeDefenseZoneAlarmTriggered(String deviceId, String zoneId, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$closeDefenseZoneAlarmTriggered$79(zoneId, listener, deviceInfo, device, onRetryCallBack));
    }

    public void configWifiByAp(String type, String ip, String jsonDeviceInfo, String PREFIX, SimpleLoadListener listener) {
        // Adapts the result of configWifiByApEx to the SimpleLoadListener.
        configWifiByApEx(type, ip, jsonDeviceInfo, PREFIX, result -> _lambda$configWifiByAp$0(listener, result));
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
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$createFingerPrint$220(fingerPrint, listener, deviceInfo, device, onRetryCallBack));
    }

    public void createProxCardUnlockInfo(String deviceId, QvDeviceCreateProxCardUnlockInfo content, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$createProxCardUnlockInfo$128(content, listener, deviceInfo, device, onRetryCallBack));
    }

    public void createRFID(String deviceId, QvDeviceRFIDListInfo.RFID rfid, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$createRFID$203(rfid, listener, deviceInfo, device, onRetryCallBack));
    }

    public void createSIPParamInfo(String deviceId, QvDeviceCreateSIPParamInfo content, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$createSIPParamInfo$143(content, listener, deviceInfo, device, onRetryCallBack));
    }

    public void createTempPwdUnlockInfo(String deviceId, QvDeviceCreateTempPwdUnlockInfo content, LoadListener<String> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$createTempPwdUnlockInfo$125(content, listener, deviceInfo, device, onRetryCallBack));
    }

    public String decryptForVSURetrieve(String input, int nKeyId, String szKey) {
        return QvJniUntil.sslAes256DecryptForVSU(input, nKeyId, szKey);
    }

    public void deleteBroadCastInfo(String deviceId, int index, DeviceBroadCastInfoContentRequest content, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteBroadCastInfo$372(index, content, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteFaceUnlockInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteFaceUnlockInfo$201(listuid, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteFingerPrintsInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteFingerPrintsInfo$222(listuid, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteOnvifDevices(String deviceId, List<String> indexList, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteOnvifDevices$135(indexList, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deletePTZPreset(String deviceId, List<String> indexList, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deletePTZPreset$73(indexList, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deletePreset(String deviceId, int channelIndex, int presetIndex, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deletePreset$85(channelIndex, presetIndex, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteProxCardUnlockInfo(String deviceId, List<String> ids, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteProxCardUnlockInfo$130(ids, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteRFIDsInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteRFIDsInfo$206(listuid, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteRingtoneInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteRingtoneInfo$213(listuid, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteSIPParamInfo(String deviceId, List<String> sip, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteSIPParamInfo$147(sip, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteSmartSwitch(String deviceId, int switchIndex, int channelIndex, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteSmartSwitch$170(switchIndex, channelIndex, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteTempPwdUnlockInfo(String deviceId, List<String> listuid, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteTempPwdUnlockInfo$127(listuid, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteUnlockQrCodes(String deviceId, List<String> uids, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteUnlockQrCodes$152(uids, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deleteVoiceInfo(String deviceId, List<QvDeviceVoiceInfo.File> fileList, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deleteVoiceInfo$191(fileList, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deviceSetLedState(String deviceId, boolean ledState, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$deviceSetLedState$82(ledState, listener, deviceInfo, device, onRetryCallBack));
    }

    public void deviceUnlockOnlyShortcut(String deviceId, int unlockIndex, int type, String open, SimpleLoadListener listener) {
        // Uses the cached device lookup instead of checkDevice, with forceCheck false and
        // safeCheckFlag 1. The outcome reaches the caller through a wrapper around listener.
        checkDeviceWithCache(deviceId, false, 1, result -> _lambda$deviceUnlockOnlyShortcut$160(listener, result),
                (deviceInfo, device, onRetryCallBack) -> _lambda$deviceUnlockOnlyShortcut$161(unlockIndex, type, open, listener, deviceInfo, device, onRetryCallBack));
    }

    public void formatDeviceStorage(String deviceId, int diskNo, QvProgressCallBack progressCallBack) {
        // No listener is supplied, so one is built around progressCallBack, and the cast picks the
        // LoadListener<Object> type for checkDevice. deviceId is also passed on to the format
        // step.
        checkDevice(deviceId, (LoadListener<Object>) result -> _lambda$formatDeviceStorage$33(progressCallBack, result),
                (deviceInfo, device, onRetryCallBack) -> _lambda$formatDeviceStorage$35(diskNo, deviceId, progressCallBack, deviceInfo, device, onRetryCallBack));
    }

    public void getAiEvent(String deviceId, int channelIndex, LoadListener<DeviceAiEventContent> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAiEvent$384(channelIndex, listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmDisarm(String deviceId, LoadListener<GetAlarmDisarmContent> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmDisarm$303(listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmDisarmNumber(String deviceId, LoadListener<GetAlarmDisarmChannelContent> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmDisarmNumber$301(listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmEventHandler(String deviceId, int channelIndex, int alarmType, LoadListener<AlarmEventhandlerContent> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmEventHandler$412(channelIndex, alarmType, listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmEventListByCgi(String deviceId, int count, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmEventListByCgi$112(count, listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmInputInfo(String deviceId, int channelIndex, LoadListener<List<QvAlarmInputInfo>> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmInputInfo$274(channelIndex, listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmMotionDetectionV(String deviceId, int channelIndex, LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmMotionDetectionV$244(channelIndex, listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmProgram(String deviceId, LoadListener<List<QvDeviceAlarmProgramInfo>> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmProgram$13(listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmProgramEx(String deviceId, LoadListener<QvAlarmConfig> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmProgramEx$21(listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmRecord(String deviceId, QvSearchParam param, LoadListener<QvSearchMedia> listener) {
        // Uses the checkDevice overload that takes an extra argument, passed here as null.
        checkDevice(deviceId, null, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmRecord$28(param, listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmVideoLostV(String deviceId, int channelIndex, LoadListener<QvAlarmVideoLostVInfo> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmVideoLostV$249(channelIndex, listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAlarmVoiceConfig(String deviceId, int voiceId, LoadListener<QvDeviceAlarmVoiceInfo> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAlarmVoiceConfig$284(voiceId, listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAllChannelType(String deviceId, LoadListener<List<QvDevice.Channel>> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAllChannelType$94(listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAttachmentInfo(String deviceId, LoadListener<QvDeviceAttachmentInfo> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAttachmentInfo$119(listener, deviceInfo, device, onRetryCallBack));
    }

    public void getAudioCodecInfo(String deviceId, int channelIndex, LoadListener<DeviceAudioCodecInfoResp> listener) {
        checkDevice(deviceId, listener, (deviceInfo, device, onRetryCallBack) -> _lambda$getAudioCodecInfo$290(channelIndex, listener, deviceInfo, device, onRetryCallBack));
    }

}

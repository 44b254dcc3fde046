package com.taltalia.openapi;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvDeviceLtApi;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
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
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * Nearly every operation here resolves the device from an id, UMI or IP through checkDevice. The
 * request itself runs inside the check callback, which receives the device interface, the resolved
 * device and a retry hook. Results go to the caller's listener.
 */
public class QvDeviceSDK extends QvBaseSDK {

    public void setScreenFlipState(String umiOrIp, int mode, SimpleLoadListener listener) {
        checkDevice(umiOrIp, listener, (qdi, device, callBack) -> _lambda$setScreenFlipState$4(mode, listener, qdi, device, callBack));
    }

    public void getDeviceAlarmEventList(String umiOrIp, int channelId, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(umiOrIp, listener, (qdi, device, callBack) -> _lambda$getDeviceAlarmEventList$236(channelId, listener, qdi, device, callBack));
    }

    public void getAlarmEventList(String deviceId, int channelId, boolean isNew, LoadListener<List<QvAlarmEvent>> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getAlarmEventList$111(channelId, isNew, listener, qdi, device, callBack));
    }

    public void modifyAuthCode(String deviceId, String oldPass, String newPass, boolean isOpenPush, SimpleLoadListener listener) {
        // isOpenPush is passed on to the request together with the old and new passwords.
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$modifyAuthCode$59(oldPass, newPass, listener, isOpenPush, qdi, device, callBack));
    }

    public void setAlarmStatus(String deviceId, int channelId, String alarmPassword, LoadListener<QvAlarmStatusInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setAlarmStatus$157(channelId, alarmPassword, listener, qdi, device, callBack));
    }

    public void deviceUnlock(String deviceId, int channelId, int role, String permission, String roleName, SimpleLoadListener listener) {
        checkDevice(deviceId, listener,
                (qdi, device, callBack) -> _lambda$deviceUnlock$158(channelId, role, permission, roleName, listener, qdi, device, callBack));
    }

    /**
     * The listener receives an Integer result, while deviceUnlock uses a SimpleLoadListener.
     */
    public void deviceHoldOpenUnlock(String deviceId, int channelId, int role, String permission, int type, String roleName,
                                     LoadListener<Integer> listener) {
        checkDevice(deviceId, listener,
                (qdi, device, callBack) -> _lambda$deviceHoldOpenUnlock$148(channelId, role, permission, type, roleName, listener, qdi, device, callBack));
    }

    public void getRecordSearch(String umiOrIp, String timeZoneOffset, int channelId, String startTime, String stopTime,
                                LoadListener<String> listener) {
        checkDevice(umiOrIp, listener,
                (qdi, device, callBack) -> _lambda$getRecordSearch$173(timeZoneOffset, channelId, startTime, stopTime, listener, qdi, device, callBack));
    }

    public void createUnlockQrCodeInfo(String deviceId, String roleName, String authCode, QvDeviceCreateUnlockQrCodeInfo unlockQrCodeInfo,
                                       LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> _lambda$createUnlockQrCodeInfo$124(roleName, authCode, unlockQrCodeInfo, loadListener, qdi, device, callBack));
    }

    /**
     * The device is resolved by deviceId. umiOrIp is only handed on to the request.
     */
    public void getUnlockQrCodeInfo(String deviceId, String umiOrIp, String authCode, LoadListener<QvDeviceUnlockQrCodeInfo> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> _lambda$getUnlockQrCodeInfo$123(umiOrIp, authCode, loadListener, qdi, device, callBack));
    }

    public void getTempPwdUnlockInfo(String deviceId, Integer role, Integer index, LoadListener<QvDeviceTempPwdUnlockInfo> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> _lambda$getTempPwdUnlockInfo$126(role, index, loadListener, qdi, device, callBack));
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
     * Uses checkDirectDevice with both the UMI or IP and the device id, not a lookup by id alone.
     */
    public void getResetInfo(String umiOrIp, String deviceId, LoadListener<QvResetInfo> resetInfo) {
        checkDirectDevice(umiOrIp, deviceId, resetInfo,
                (qdi, device, callBack) -> _lambda$getResetInfo$181(resetInfo, qdi, device, callBack));
    }

    public void setSmartLightInfo(String deviceId, List<QvSmartLightInfo> lightInfoList, SimpleLoadListener simpleLoadListener) {
        checkDevice(deviceId, simpleLoadListener,
                (qdi, device, callBack) -> _lambda$setSmartLightInfo$179(lightInfoList, simpleLoadListener, qdi, device, callBack));
    }

    public void getSmartLightInfo(String deviceId, LoadListener<List<QvSmartLightInfo>> infoListSuccessCallBack) {
        checkDevice(deviceId, infoListSuccessCallBack,
                (qdi, device, callBack) -> _lambda$getSmartLightInfo$178(infoListSuccessCallBack, qdi, device, callBack));
    }

    public void getSystemInfo(String deviceId, int channelId, LoadListener<QvSystemInfo> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> _lambda$getSystemInfo$230(channelId, loadListener, qdi, device, callBack));
    }

    public void getDeviceGeneralSettingInfo(String deviceId, int channelId,
                                            LoadListener<QvDeviceGeneralSettingInfo> loadListener) {
        checkDevice(deviceId, loadListener,
                (qdi, device, callBack) -> _lambda$getDeviceGeneralSettingInfo$232(channelId, loadListener, qdi, device, callBack));
    }

    public void setDeviceGeneralSettingInfo(String deviceId, int channelId, QvDeviceGeneralSettingInfo generalSettingInfo,
                                            SimpleLoadListener simpleLoadListener) {
        checkDevice(deviceId, simpleLoadListener,
                (qdi, device, callBack) -> _lambda$setDeviceGeneralSettingInfo$234(channelId, generalSettingInfo, simpleLoadListener, qdi, device, callBack));
    }

    public void getDeviceAbility(String umiOrIp, int channelId, LoadListener<DeviceSystemAudioResp> resp) {
        checkDevice(umiOrIp, resp, (qdi, device, callBack) -> _lambda$getDeviceAbility$265(channelId, resp, qdi, device, callBack));
    }

    public void getSystemAudioAbility(String umiOrIp, int channelId, LoadListener<Integer> loadListener) {
        checkDevice(umiOrIp, loadListener, (qdi, device, callBack) -> _lambda$getSystemAudioAbility$263(channelId, loadListener, qdi, device, callBack));
    }

    public void getUpgradeVersion(String umiOrIp, int channelId, LoadListener<QvDeviceLatestVersionInfo> loadListener) {
        checkDevice(umiOrIp, loadListener, (qdi, device, callBack) -> _lambda$getUpgradeVersion$50(channelId, loadListener, qdi, device, callBack));
    }

    public void getUpgradeStatus(String umiOrIp, int channelId, LoadListener<QvDeviceUpgradeStatusInfo> loadListener) {
        checkDevice(umiOrIp, loadListener, (qdi, device, callBack) -> _lambda$getUpgradeStatus$49(channelId, loadListener, qdi, device, callBack));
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
        checkDevice(umiOrIp, needDelay, (LoadListener<Object>) result -> _lambda$checkDevice$391(listener, result), callBack);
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
            Observable.create((ObservableOnSubscribe<Integer>) e -> _lambda$checkPort$394(device, e)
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

                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            Observable.create((ObservableOnSubscribe<Integer>) e -> _lambda$checkPort$397(device, careUseStreamPort, e)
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

    public void configWifiByApEx(String umi, String wifiID, String wifiPwd, String staIp, int action, LoadListener<QvSetWifiRetInfo> callback) {
        // Action 3 goes through QvDeviceLtApi. Every other action first resets the LAN search in
        // QvOnlineDeviceHelper and then configures Wi-Fi through the AP with the default device
        // API, translating that result for the callback.
        if (action == 3) {
            QvDeviceLtApi.getInstance().configWifiByApEx(umi, wifiID, wifiPwd, staIp, callback);
        } else {
            QvOnlineDeviceHelper.getInstance().lanSearchReset();
            getDeviceApi().configWifiByAp(umi, wifiID, wifiPwd, staIp, res -> _lambda$configWifiByApEx$1(callback, res));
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
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setNetworkConfiguration$106(vsuId, networkType, info, deviceId, listener, qdi, device, callBack));
    }

    /**
     * networkType is a String here, while setNetworkConfiguration takes it as an int.
     */
    public void getVsuNetworkConfig(String deviceId, String networkType, int vsuId, LoadListener<List<QvNetworkConfigInfo>> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getVsuNetworkConfig$98(networkType, vsuId, listener, qdi, device, callBack));
    }

    public void setDeviceFillLightModeState(String deviceId, int channel, DeviceFillLightModeRequest deviceFillLightModeRequest, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setDeviceFillLightModeState$298(channel, deviceFillLightModeRequest, listener, qdi, device, callBack));
    }

    public void getStorageInfo(String deviceId, int channelId, LoadListener<QvDeviceStorageInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getStorageInfo$257(channelId, listener, qdi, device, callBack));
    }

    public void getVideoConfigurationFpsInfo(String deviceId, int channelId, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getVideoConfigurationFpsInfo$267(channelId, content, listener, qdi, device, callBack));
    }

    public void setDeviceVsuRecordConfigInfo(String deviceId, int channelId, List<QvDeviceRecordConfigInfo> info, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setDeviceVsuRecordConfigInfo$255(channelId, info, listener, qdi, device, callBack));
    }

    public void getAlarmOutConfig(String deviceId, int channel, LoadListener<List<QvAlarmOut>> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getAlarmOutConfig$91(channel, listener, qdi, device, callBack));
    }

    /**
     * Delegates to the native QvJniUntil.MakeSecurityCode. The result depends only on the four
     * arguments shown.
     */
    public String makeSecurityCode(int code, String adminPwd, String rand, int length) {
        return QvJniUntil.MakeSecurityCode(code, adminPwd, rand, length);
    }

    public void setAlarmInputInfo(String deviceId, int channel, QvAlarmInputInfo info, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setAlarmInputInfo$277(channel, info, listener, qdi, device, callBack));
    }

    public void setAlarmMotionDetectionV(String deviceId, int channel, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setAlarmMotionDetectionV$247(channel, info, listener, qdi, device, callBack));
    }

    public void getAlarmChannel(String deviceId, int channelId, LoadListener<QvAlarmChannelInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getAlarmChannel$19(channelId, listener, qdi, device, callBack));
    }

    public void setAlarmOutConfig(String deviceId, int index, QvAlarmOut alarmOut, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setAlarmOutConfig$93(index, alarmOut, listener, qdi, device, callBack));
    }

    /**
     * 获取报警语音文件
     */
    public void getAlarmVoiceFile(String deviceId, int channelId, QvAlarmVoiceInfo vInfo, LoadListener<DeviceAlarmAudioInfoResp> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getAlarmVoiceFile$288(channelId, vInfo, listener, qdi, device, callBack));
    }

    public void setAlarmVoiceConfig(String deviceId, int channelId, QvAlarmVoiceInfo vInfo, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setAlarmVoiceConfig$286(channelId, vInfo, listener, qdi, device, callBack));
    }

    public void getSoundLightConfig(String deviceId, int channelId, int type, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getSoundLightConfig$281(channelId, type, listener, qdi, device, callBack));
    }

    public void setSoundLightConfig(String deviceId, int channelId, QvDeviceSoundLightControlInfo soundLightControlInfo, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setSoundLightConfig$283(channelId, soundLightControlInfo, listener, qdi, device, callBack));
    }

    public void setAudioCodecInfo(String deviceId, int channelId, SetAudioCodecInfoContent content, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$setAudioCodecInfo$292(channelId, content, listener, qdi, device, callBack));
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
        checkPort(device, listener, (qdi, device1, callBack) -> _lambda$getChannelNum$87(listener, qdi, device1, callBack));
    }

    public void getNewAlarmOutConfig(String deviceId, int channelId, LoadListener<NewAlarmOutInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getNewAlarmOutConfig$314(channelId, listener, qdi, device, callBack));
    }

    public void getIpcNewAlarmOutConfig(String deviceId, int channelId, LoadListener<NewAlarmOutInfo> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getIpcNewAlarmOutConfig$316(channelId, listener, qdi, device, callBack));
    }

    public void getAlarmDetailConfig(String deviceId, int type, int channelId, LoadListener<QvAlarmConfig> listener) {
        checkDevice(deviceId, listener, (qdi, device, callBack) -> _lambda$getAlarmDetailConfig$185(type, channelId, listener, qdi, device, callBack));
    }
}

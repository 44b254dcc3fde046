package com.taltalia.openapi;
import android.text.TextUtils;

import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.CheckSimpleCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvDeviceApi;
import com.taltalia.openapi.impl.QvDeviceIotControlApi;
import com.taltalia.openapi.impl.QvDeviceLtApi;
import com.taltalia.openapi.impl.QvDeviceOldApi;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvFingerPrintRecordResultCallBack;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.QvRFIDRecordResultCallBack;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvOnvifDeviceInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class QvDeviceSDK extends QvBaseSDK {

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
        checkDevice(umid, listener, ((deviceInterface, device, onRetryCallBack) -> _lambda$setVSUAlarmProgram$24(channel, info, enabled, listener,
                deviceInterface, device, onRetryCallBack)));
    }

    public void setVideoConfigurationInfo(String umid, int channel, QvVideoConfigInfo.Channel info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack) -> _lambda$setVideoConfigurationInfo$261(channel, info, listener,
                deviceInterface, device, onRetryCallBack));
    }

    /**
     * 设置视频丢失或视频遮挡相关的信息
     */
    public void setVideoLostOrVideoShelterInfo(String umid, int channel, int type, QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack) ->
                _lambda$setVideoLostOrVideoShelterInfo$273(channel, type, info, listener, deviceInterface, device, onRetryCallBack));
    }

    public void setVideoProgram(String umid, int channel, boolean enable, List<QvDeviceVideoProgramInfo> info, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack) ->
                _lambda$setVideoProgram$30(channel, enable, info, listener, deviceInterface, device, onRetryCallBack));
    }

    /**
     * Returns the observable at once, while the device check and the upgrade run asynchronously. A
     * failed device check is routed to _lambda$startUpgrade$39 together with the same observable.
     */
    public QvObservable startUpgrade(String umid, long totalSize, QvProgressCallBack progressCallBack) {
        QvObservable observable = new QvObservable();
        checkDevice(umid, (LoadListener<Object>) result -> _lambda$startUpgrade$39(observable, progressCallBack, result),
                (deviceInterface, device, onRetryCallBack) -> _lambda$startUpgrade$41(observable, umid, totalSize, progressCallBack,
                        deviceInterface, device, onRetryCallBack));
        return observable;
    }

    private void startGetCreateRFIDResult(String umid, String userID, long cardID, QvObservable observable, QvRFIDRecordResultCallBack callBack) {
        checkDevice(umid, (SimpleLoadListener) error -> _lambda$startGetCreateRFIDResult$208(observable, callBack, error),
                (deviceInterface, device, onRetryCallBack) -> _lambda$startGetCreateRFIDResult$210(observable, userID, cardID, callBack, umid,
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
                -> _lambda$modifyAuthCode$62(oldCode, newCode, callBack, saveToDevice, deviceInterface, device, onRetryCallBack));
    }

    public void setHumanDetection(String umid, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack)
                -> _lambda$setHumanDetection$110(config, listener, deviceInterface, device, onRetryCallBack));
    }

    public void setMotionDetection(String umid, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(umid, listener, (deviceInterface, device, onRetryCallBack)
                -> _lambda$setMotionDetection$8(config, listener, deviceInterface, device, onRetryCallBack));
    }

    public void startGetCreateFingerPrintResult(String umid, String userID, long cardID, QvObservable observable, QvFingerPrintRecordResultCallBack callBack) {
        checkDevice(umid, (SimpleLoadListener) error -> _lambda$startGetCreateFingerPrintResult$224(observable, callBack, error),
                (deviceInterface, device, onRetryCallBack) -> _lambda$startGetCreateFingerPrintResult$226(observable, userID, cardID, callBack, umid,
                        deviceInterface, device, onRetryCallBack));
    }

    private void startUpgrade(String umid, long totalSize, long size, QvObservable observable, QvProgressCallBack progressCallBack) {
        checkDevice(umid, (SimpleLoadListener) error -> _lambda$startUpgrade$42(observable, progressCallBack, error),
                (deviceInterface, device, onRetryCallBack)
                -> _lambda$startUpgrade$44(observable, totalSize, progressCallBack, size, umid, deviceInterface, device, onRetryCallBack));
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
                -> _lambda$getUpgradeProcess$45(callBack, deviceInterface, device, onRetryCallBack)));
    }

    public void modifyAuthCode(String umid, String oldCode, String newCode, String oldGuideCode, int saveToDevice, SimpleLoadListener callBack) {
        checkDevice(umid, callBack, ((deviceInterface, device, onRetryCallBack)
                -> _lambda$modifyAuthCode$65(oldCode, newCode, callBack, oldGuideCode, saveToDevice, deviceInterface, device, onRetryCallBack)));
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
                -> _lambda$getUpgradeProcess$48(channelId, callBack, deviceInterface, device, onRetryCallBack)));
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
        checkDevice(umid, result -> _lambda$checkDevice$392(useStreamPort, checkTime, listener, callBack, result));
    }

    /**
     * Retries after a delay of 100 given to RxJavaUtils.WaitEx2, reporting -10025 to onRetry.
     */
    private void callRetry(CheckCallBack.OnRetryCallBack onRetryCallBack) {
        RxJavaUtils.WaitEx2(100L, () -> _lambda$callRetry$402(onRetryCallBack));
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
                    .flatMap(api -> _lambda$checkCgiType$409(device, api))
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
        checkDevice(umid, (SimpleLoadListener) error -> _lambda$getFormatProgress$36(progressCallBack, error),
                (deviceInterface, device, onRetryCallBack)
                -> _lambda$getFormatProgress$38(channelId, totalSize, progressCallBack, umid, deviceInterface, device, onRetryCallBack));
    }

    public static QvDeviceSDK getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Static, and the retry callback goes unused, so addBroadCastInfo results reach the listener
     * with no retry handling here.
     */
    private static void _lambda$addBroadCastInfo$370(int channel, DeviceBroadCastInfoContentRequest request, SimpleLoadListener listener,
                                                     QvDeviceInterface deviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addBroadCastInfo(device, channel, request, listener);
    }

    private void _lambda$addOnvifDevice$132(QvOnvifDeviceInfo info, LoadListener listener, QvDeviceInterface deviceInterface,
                                            QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addOnvifDevice(device, info, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$addOrDeleteRoom$171(boolean add, String roomName, int roomId, SimpleLoadListener listener,
                                             QvDeviceInterface deviceInterface, QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addOrDeleteRoom(device, add, roomName, roomId, checkRet(listener, onRetryCallBack));
    }

    /**
     * Only the result code is forwarded; any payload in result is dropped.
     */
    private static void _lambda$addPTZPreset$69(SimpleLoadListener listener, QvResult result) {
        listener.onResult(result.getCode());
    }

    private void _lambda$addPTZPresetEx$70(String presetName, LoadListener listener, QvDeviceInterface deviceInterface, QvDevice device,
                                           CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addPTZPreset(device, presetName, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$addPreset$84(int channel, int presetId, SimpleLoadListener listener, QvDeviceInterface deviceInterface,
                                      QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // Unlike the checkRet calls around it, this one goes through checkCgiRet, which also
        // receives the device.
        deviceInterface.addPreset(device, channel, presetId, checkCgiRet(device, listener, onRetryCallBack));
    }

    private void _lambda$addSmartSwitch$169(int switchId, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice device,
                                           CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addSmartSwitch(device, switchId, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$addVoiceFile$193(String fileName, File file, SimpleLoadListener listener, QvDeviceInterface deviceInterface,
                                          QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.addVoiceFile(device, fileName, file, checkRet(listener, onRetryCallBack));
    }

    /** Maps the device's bind errors to SDK error codes. */
    private static void _lambda$bindChannelDevice$216(SimpleLoadListener listener, int error) {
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

    private void _lambda$bindChannelDevice$217(String channelId, String deviceId, SimpleLoadListener listener, QvDeviceInterface deviceInterface,
                                               QvDevice device, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // The mapping wraps the listener inside checkRet, so it applies to the codes checkRet
        // passes to the listener.
        deviceInterface.bindChannelDevice(device, channelId, deviceId,
                checkRet((SimpleLoadListener) error -> _lambda$bindChannelDevice$216(listener, error), onRetryCallBack));
    }

    private void _lambda$callElevator$153(int floor, SimpleLoadListener listener, QvDeviceInterface deviceInterface, QvDevice device,
                                          CheckCallBack.OnRetryCallBack onRetryCallBack) {
        deviceInterface.callElevator(device, floor, checkRet(listener, onRetryCallBack));
    }

    private static void _lambda$callRetry$402(CheckCallBack.OnRetryCallBack onRetryCallBack) {
        onRetryCallBack.onRetry(-10025);
    }

}

package com.taltalia.openapi;

import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvDeviceLtApi;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvFingerPrintRecordResultCallBack;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.QvRFIDRecordResultCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvDevicePortBean;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvTimeZone;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvOnvifDeviceInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class QvDeviceSDK extends QvBaseSDK {

    private static void _lambda$startGetCreateFingerPrintResult$224(QvObservable qvObservable,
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

    private void _lambda$startGetCreateFingerPrintResult$225(QvObservable qvObservable, QvDeviceInterface qdi,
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

    private void _lambda$startGetCreateFingerPrintResult$226(QvObservable qvObservable, String fpid, long startTime,
            QvFingerPrintRecordResultCallBack callBack, String deviceId, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back) {
        Observable.<Integer>create(emitter -> _lambda$startGetCreateFingerPrintResult$225(qvObservable, qdi, device,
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

    private static void _lambda$startGetCreateRFIDResult$208(QvObservable qvObservable,
            QvRFIDRecordResultCallBack callBack, int code) {
        if (qvObservable.isStop()) {
            return;
        }
        if (code != 0) {
            callBack.onFail(code);
        }
    }

    private void _lambda$startGetCreateRFIDResult$209(QvObservable qvObservable, QvDeviceInterface qdi,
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

    private void _lambda$startGetCreateRFIDResult$210(QvObservable qvObservable, String cardID, long startTime,
            QvRFIDRecordResultCallBack callBack, String deviceId, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back) {
        Observable.<Integer>create(emitter -> _lambda$startGetCreateRFIDResult$209(qvObservable, qdi, device, cardID,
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

    private static void _lambda$startUpgrade$39(QvObservable observable, QvProgressCallBack callBack, QvResult result) {
        // Ignored once stopped. A zero code reports nothing here.
        if (observable.isStop()) {
            return;
        }
        if (result.getCode() != 0) {
            callBack.onFail(result.getCode());
        }
    }

    private void _lambda$startUpgrade$40(QvObservable observable, String deviceId, long time,
            QvProgressCallBack callBack, int code) {
        if (observable.isStop()) {
            return;
        }
        if (code == 0) {
            // Polling starts with a fresh start time before onSuccess is called. The callback
            // therefore gets onSuccess once here when the command is accepted, and again when the
            // poller sees -2.
            long startTime = System.currentTimeMillis();
            startUpgrade(deviceId, startTime, time, observable, callBack);
            callBack.onSuccess();
        } else {
            callBack.onFail(code);
        }
    }

    private void _lambda$startUpgrade$41(QvObservable observable, String deviceId, long time,
            QvProgressCallBack callBack, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // Checked before sending, so a stopped observable never issues the upgrade command.
        if (observable.isStop()) {
            return;
        }
        qdi.startUpgrade(device,
                checkRet((SimpleLoadListener) code -> _lambda$startUpgrade$40(observable, deviceId, time, callBack, code), back));
    }

    private static void _lambda$startUpgrade$42(QvObservable observable, QvProgressCallBack callBack, int code) {
        if (observable.isStop()) {
            return;
        }
        if (code != 0) {
            callBack.onFail(code);
        }
    }

    private void _lambda$startUpgrade$43(long time, QvDeviceInterface qdi, QvDevice device,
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

    private void _lambda$startUpgrade$44(QvObservable qvObservable, long startTime, QvProgressCallBack callBack,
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

        Observable.<Integer>create(emitter -> _lambda$startUpgrade$43(time, qdi, device, back, emitter))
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

    private void _lambda$timeSync$6(SimpleLoadListener listener, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back, int code) {
        // A failed time zone call ends here, and summer time is not set.
        if (code != 0) {
            listener.onResult(code);
            return;
        }
        // Reached only on the extended time zone path after setTimeZone succeeded. The flag is the
        // current daylight-saving state from QvTimeZone.
        qdi.setSummerTime(
                device, QvTimeZone.isCurrentDayLight(), checkRet(listener, back));
    }

    private void _lambda$timeSync$7(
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
                    checkRet((SimpleLoadListener) code -> _lambda$timeSync$6(listener, qdi, device, back, code), back));
        } else {
            qdi.setTimeZone(
                    device, QvTimeZone.getCurrentTimeZone(), dateTime.parseXml(),
                    checkRet(listener, back));
        }
    }

    private void _lambda$updateOnvifDevice$134(QvOnvifDeviceInfo info, SimpleLoadListener listener,
            QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.updateOnvifDevice(device, info, checkRet(listener, back));
    }

    private void _lambda$updatePTZPreset$74(int operate, String ptzPresetName, int ptzPresetIndex,
            SimpleLoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.updatePTZPreset(device, operate, ptzPresetName, ptzPresetIndex, checkRet(listener, back));
    }

    private void _lambda$updateTempPwdUnlockInfo$131(List tempPwd, SimpleLoadListener listener,
            QvDeviceInterface deviceApi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        deviceApi.updateTempPwdUnlockInfo(device, tempPwd, checkRet(listener, back));
    }

    private void _lambda$uploadFaceUnlockFile$198(String roomNum, String name, QvDeviceCreateUnlockFaceInfo info,
            String filekey, File file, LoadListener listener, QvDeviceInterface qdi, QvDevice device,
            CheckCallBack.OnRetryCallBack back) {
        qdi.uploadFaceUnlockFile(device, roomNum, name, info, filekey, file, checkRet(listener, back));
    }

    private void _lambda$uploadRingtoneFile$211(Integer type, String roomNum, String filekey, File ringfile,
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
                .flatMap(deviceApi -> _lambda$requestNewAbility$410(device, deviceApi))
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
                            // An exception here is only logged; neither listener nor callBack is
                            // called.
                            LogUtil.e("checkCgiType fail");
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
                _lambda$addBroadCastInfo$370(cmdType, requestInfo, listener, qdi, device, back));
    }

    public void addOnvifDevice(String devId, QvOnvifDeviceInfo info, LoadListener<String> listener) {
        checkDevice(devId, listener, (qdi, device, back) ->
                _lambda$addOnvifDevice$132(info, listener, qdi, device, back));
    }

    public void addOrDeleteRoom(String deviceId, boolean isAdd, String oid, int ctype, SimpleLoadListener listener) {
        checkDevice(deviceId, listener, (qdi, device, back) ->
                _lambda$addOrDeleteRoom$171(isAdd, oid, ctype, listener, qdi, device, back));
    }

    public void addPTZPreset(String deviceId, String ptzPresetName, SimpleLoadListener listener) {
        addPTZPresetEx(deviceId, ptzPresetName, result -> _lambda$addPTZPreset$69(listener, result));
    }

}

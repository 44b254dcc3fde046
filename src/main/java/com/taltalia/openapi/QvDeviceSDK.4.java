package com.taltalia.openapi;
import android.text.TextUtils;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateProxCardUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateSIPParamInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFingerPrintListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRFIDListInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

// Private helpers that wrap device API calls with retry and result handling,
// plus the connection checks for a device port.
@SuppressWarnings("unused")
public class QvDeviceSDK extends QvBaseSDK{

    // Result codes that trigger a retry when retries are left
    private static final int RET_10011 = -10011;
    private static final int RET_10025 = -10025;


    /**
     * The retry decision is left to checkCgiRetIsNeedRetry. When it asks for a retry, this attempt
     * never reaches the listener.
     */
    private void _lambda$checkCgiRet$400(CheckCallBack.OnRetryCallBack back,QvDevice qvDevice,SimpleLoadListener listener,int ret){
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
    private void _lambda$checkCgiRet$401(CheckCallBack.OnRetryCallBack back,QvDevice qvDevice,LoadListener listener,QvResult qvResult){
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
    private static ObservableSource _lambda$checkCgiType$409(QvDevice qvDevice, DeviceApi deviceApi) throws Exception{
        return deviceApi.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(qvDevice));
    }

    /**
     * Reduces the result to its code for a listener that takes an int.
     */
    private static void _lambda$checkDevice$391(SimpleLoadListener listener, QvResult result){
        listener.onResult(result.getCode());
    }

    /**
     * Same handling as the cached variant; both go through dealWithCheckDeviceResult.
     */
    private void _lambda$checkDevice$392(boolean isStreamPort,int retryCount, LoadListener listener, CheckCallBack callBack, QvResult result){
        dealWithCheckDeviceResult(isStreamPort, retryCount, listener, callBack, result);
    }

    private void _lambda$checkDeviceWithCache$393(boolean isStreamPort,int retryCount, LoadListener listener, CheckCallBack callBack, QvResult result){
        dealWithCheckDeviceResult(isStreamPort, retryCount, listener, callBack, result);
    }

    /**
     * The domain is resolved and stored on the device before 0 is emitted, so subscribers
     * downstream see the parsed IP already set.
     */
    private void _lambda$checkPort$394(QvDevice qvDevice,ObservableEmitter emitter) throws Exception{
        qvDevice.setParsedIp(queryDomainParsedIp(qvDevice.getIp()));
        emitter.onNext(0);
        emitter.onComplete();
    }

    /**
     * Emits 1 only after setDeviceP2pConnect has returned.
     */
    private void _lambda$checkPort$395(ObservableEmitter emitter, QvDevice qvDevice, boolean isStreamPort, ObservableEmitter setDeviceP2pEmitter) throws Exception{
        setDeviceP2pConnect(emitter, qvDevice, isStreamPort);
        setDeviceP2pEmitter.onNext(1);
        setDeviceP2pEmitter.onComplete();
    }

    // Uses the local connection when the device answered on the LAN, otherwise falls back to P2P on an io thread
    private void _lambda$checkPort$396(ObservableEmitter emitter, QvDevice qvDevice, boolean isStreamPort, QvDeviceOnlineStatus onlineStatus, int ret){
        if (ret == 0){
            setDeviceLocalConnect(emitter, qvDevice, isStreamPort, onlineStatus);
        }else {
            // The outer emitter is handed to setDeviceP2pConnect. This inner stream only emits 1
            // and completes, and its observer ignores every event, including errors.
            Observable.<Integer>create(setDeviceP2pEmitter -> _lambda$checkPort$395(emitter, qvDevice, isStreamPort, setDeviceP2pEmitter))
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
    private void _lambda$checkPort$397(QvDevice qvDevice,boolean isStreamPort,ObservableEmitter emitter) throws Exception{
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
                        ret -> _lambda$checkPort$396(emitter, qvDevice, isStreamPort, onlineStatus, ret));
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
    private static void _lambda$checkRet$398(CheckCallBack.OnRetryCallBack back,SimpleLoadListener listener,int ret){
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
    private static void _lambda$checkRet$399(CheckCallBack.OnRetryCallBack back, LoadListener listener, QvResult result){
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
    private static void _lambda$checkUnlockPassword$114(LoadListener listener, int code){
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
    private void _lambda$checkUnlockPassword$115(String password,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.checkUnlockPassword(qvDevice, QvEncrypt.EncodeDevicePassword(password), checkRet( listener, back));
    }

    /**
     * Only -3 and -8 are remapped; every other code, including 0, reaches the listener unchanged.
     */
    private static void _lambda$closeDefenseZoneAlarmTriggered$78(SimpleLoadListener listener, int result){
        if (result == -3){
            listener.onResult(-10010);
        }else if (result == -8){
            listener.onResult(-10043);
        }else {
            listener.onResult(result);
        }
    }

    private void _lambda$closeDefenseZoneAlarmTriggered$79(String pwd,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // checkRet sees the raw device code, so the retry test runs before remapping. Only a code
        // that is not retried is then turned from -3 into -10010 and from -8 into -10043.
        qvDeviceInterface.closeDefenseZoneAlarmTriggered(qvDevice, QvEncrypt.EncodeDevicePassword(pwd), checkRet( (SimpleLoadListener)  result -> _lambda$closeDefenseZoneAlarmTriggered$78(listener, result), back));
    }

    /**
     * Only the code is passed on; any payload in the result is dropped.
     */
    private static void _lambda$configWifiByAp$0(SimpleLoadListener listener, QvResult result){
        listener.onResult(result.getCode());
    }

    /**
     * The LAN search is reset before the result is delivered, whatever the result code.
     */
    private static void _lambda$configWifiByApEx$1(LoadListener listener, QvResult result){
        QvOnlineDeviceHelper.getInstance().lanSearchReset();
        listener.onResult(result);
    }

    private void _lambda$createFingerPrint$220(QvDeviceFingerPrintListInfo.FingerPrint fingerPrint,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createFingerPrint(qvDevice,fingerPrint, checkRet(listener, back));
    }

    private void _lambda$createProxCardUnlockInfo$128(QvDeviceCreateProxCardUnlockInfo deviceCreateProxCardUnlockInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createProxCardUnlockInfo(qvDevice, deviceCreateProxCardUnlockInfo, checkRet(listener, back));
    }

    private void _lambda$createRFID$203(QvDeviceRFIDListInfo.RFID rfid,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createRFID(qvDevice, rfid, checkRet(listener, back));
    }

    private void _lambda$createSIPParamInfo$143(QvDeviceCreateSIPParamInfo deviceCreateSIPParamInfo,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createSIPParamInfo(qvDevice, deviceCreateSIPParamInfo, checkRet(listener, back));
    }

    private void _lambda$createTempPwdUnlockInfo$125(QvDeviceCreateTempPwdUnlockInfo deviceCreateTempPwdUnlockInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createTempPwdUnlockInfo(qvDevice, deviceCreateTempPwdUnlockInfo, checkRet(listener, back));
    }

    /**
     * The image and program strings are forwarded unchanged with the info object.
     */
    private void _lambda$createUnlockQrCodeInfo$124(String qrCodeImgBase64,String qrCodeProgram,QvDeviceCreateUnlockQrCodeInfo deviceCreateUnlockQrCodeInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.createUnlockQrCodeInfo(qvDevice,qrCodeImgBase64,qrCodeProgram, deviceCreateUnlockQrCodeInfo, checkRet(listener, back));
    }

    /**
     * The listener is passed directly, so the retry callback is not used and no retry happens on
     * any code.
     */
    private static void _lambda$deleteBroadCastInfo$372(int number,DeviceBroadCastInfoContentRequest body,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteBroadCastInfo(qvDevice,number,body,listener);
    }

    private void _lambda$deleteFaceUnlockInfo$201(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteFaceUnlockInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void _lambda$deleteFingerPrintsInfo$222(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteFingerPrintsInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void _lambda$deleteOnvifDevices$135(List uuids,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteOnvifDevices(qvDevice,uuids, checkRet(listener, back));
    }

    private void _lambda$deletePTZPreset$73(List toDeletePtzPresetInfoList,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deletePTZPreset(qvDevice, toDeletePtzPresetInfoList, checkRet(listener, back));
    }

    private void _lambda$deletePreset$85(int channel,int presetIndex,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // Uses the CGI retry check instead of checkRet, so the retry rule comes from
        // checkCgiRetIsNeedRetry.
        qvDeviceInterface.deletePreset(qvDevice,channel,presetIndex, checkCgiRet(qvDevice,listener,back));
    }

    private void _lambda$deleteProxCardUnlockInfo$130(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteProxCardUnlockInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void _lambda$deleteRFIDsInfo$206(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteRFIDsInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void _lambda$deleteRingtoneInfo$213(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteRingtoneInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void _lambda$deleteSIPParamInfo$147(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteSIPParamInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void _lambda$deleteSmartSwitch$170(int channel,int index,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteSmartSwitch(qvDevice,channel,index, checkRet(listener, back));
    }

    private void _lambda$deleteTempPwdUnlockInfo$127(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteTempPwdUnlockInfo(qvDevice,numbers, checkRet(listener, back));
    }

    private void _lambda$deleteUnlockQrCodes$152(List deleteUnlockQrCode,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteUnlockQrCodes(qvDevice,deleteUnlockQrCode, checkRet(listener, back));
    }

    private void _lambda$deleteVoiceInfo$191(List numbers,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deleteVoiceInfo(qvDevice,numbers, checkRet(listener, back));
    }

    /**
     * The unlock time is forwarded unchanged alongside the type, channel, user name and path.
     */
    private void _lambda$deviceHoldOpenUnlock$148(int unlockType,int channel,String userName,int unlockTime,String path,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deviceHoldOpenUnlock(qvDevice,unlockType,channel,userName,unlockTime,path, checkRet(listener, back));
    }

    private void _lambda$deviceSetLedState$82(boolean state,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deviceSetLedState(qvDevice, state, checkRet( listener, back));
    }

    private void _lambda$deviceUnlock$158(int unlockType,int channel,String userName,String path,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.deviceUnlock(qvDevice,unlockType,channel,userName,path, checkRet(listener, back));
    }

    /**
     * Reduces the result to its code; any payload is dropped.
     */
    private static void _lambda$deviceUnlockOnlyShortcut$160(SimpleLoadListener listener, QvResult result){
        listener.onResult(result.getCode());
    }

    private void _lambda$deviceUnlockOnlyShortcut$161(int unlockType,int channel,String userName,SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // Passes null as the path; everything else matches deviceUnlock.
        qvDeviceInterface.deviceUnlock(qvDevice,unlockType,channel,userName,null, checkRet(listener, back));
    }

    /**
     * Only a non-zero code is reported; a result with code 0 produces no callback here.
     */
    private static void _lambda$formatDeviceStorage$33(QvProgressCallBack listener,QvResult result){
        if (result.getCode() != 0){
            listener.onFail(result.getCode());
        }
    }

    // Starts polling the format progress once the format command succeeded
    private void _lambda$formatDeviceStorage$34(String password,int storageNo,QvProgressCallBack listener,int ret){
        // The current time is passed in as the moment polling began.
        if(ret == 0) {
            getFormatProgress(password,storageNo, System.currentTimeMillis(), listener);
        } else {
            listener.onFail(ret);
        }
    }

    private void _lambda$formatDeviceStorage$35(int storageNo,String password,QvProgressCallBack listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // The retry check wraps the format command itself, so progress polling starts only after a
        // result that is not retried.
        qvDeviceInterface.formatDeviceStorage(qvDevice, storageNo, checkRet(
                (SimpleLoadListener) ret -> _lambda$formatDeviceStorage$34(password, storageNo, listener, ret), back));
    }

    /**
     * No checkRet wrapper here; the result reaches the listener without a retry check.
     */
    private static void _lambda$getAiEvent$384(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAiEvent(qvDevice,channel, listener);
    }

    private void _lambda$getAlarmChannel$18(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmChannel(qvDevice, checkRet(listener, back));
    }

    private void _lambda$getAlarmChannel$19(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmChannel(qvDevice,channel, checkRet(listener, back));
    }

    private void _lambda$getAlarmDetailConfig$184(int index,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmConfig(qvDevice, index, checkRet(listener, back));
    }

    private void _lambda$getAlarmDetailConfig$185(int channel,int index,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmConfig(qvDevice, channel, index, checkRet(listener, back));
    }

    /**
     * The listener is passed straight through; retry codes are not retried.
     */
    private static void _lambda$getAlarmDisarm$303(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmDisarm(qvDevice, listener);
    }

    /**
     * The listener is passed straight through; retry codes are not retried.
     */
    private static void _lambda$getAlarmDisarmNumber$301(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmDisarmNumber(qvDevice, listener);
    }

    private void _lambda$getAlarmEventHandler$412(int channel,int eventType,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmEventHandler(qvDevice,channel, eventType, checkRet(listener, back));
    }

    private void _lambda$getAlarmEventList$111(int eventType,boolean summaryFlag,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        // Goes through checkCgiRet, so a retry goes through dealCheckCgiRetOnRetry for this
        // device.
        qvDeviceInterface.getAlarmEventList(qvDevice, eventType, summaryFlag, checkCgiRet(qvDevice,listener,back));
    }

    private void _lambda$getAlarmEventListByCgi$112(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmEventListByCgi(qvDevice, channel, checkCgiRet(qvDevice,listener,back));
    }

    private void _lambda$getAlarmInputInfo$274(int alarmType,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmInputInfo(qvDevice, alarmType, checkCgiRet(qvDevice,listener,back));
    }

    private void _lambda$getAlarmMotionDetectionV$244(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmMotionDetectionV(qvDevice, channel, checkCgiRet(qvDevice,listener,back));
    }

    private void _lambda$getAlarmOutConfig$91(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmOutConfig(qvDevice, channel, checkCgiRet(qvDevice,listener,back));
    }

    private void _lambda$getAlarmProgram$13(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmProgram(qvDevice, checkRet(listener, back));
    }

    private void _lambda$getAlarmProgramEx$21(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmProgramEx(qvDevice, checkRet(listener, back));
    }

    private void _lambda$getAlarmRecord$28(QvSearchParam qvSearchParam,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmRecord(qvDevice,qvSearchParam, checkRet(listener, back));
    }

    private void _lambda$getAlarmVideoLostV$249(int channel,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmVideoLostV(qvDevice, channel, checkCgiRet(qvDevice,listener,back));
    }

    /**
     * The listener is passed straight through; retry codes are not retried.
     */
    private static void _lambda$getAlarmVoiceConfig$284(int index,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmVoiceConfig(qvDevice, index, listener);
    }

    /**
     * The listener is passed straight through; retry codes are not retried.
     */
    private static void _lambda$getAlarmVoiceFile$287(QvAlarmVoiceInfo qvAlarmVoiceInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmVoiceFile(qvDevice, qvAlarmVoiceInfo, listener);
    }

    /**
     * Same as the overload above, with an index added; still no retry check.
     */
    private static void _lambda$getAlarmVoiceFile$288(int index,QvAlarmVoiceInfo qvAlarmVoiceInfo,LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack back){
        qvDeviceInterface.getAlarmVoiceFile(qvDevice, index, qvAlarmVoiceInfo, listener);
    }

}

package com.taltalia.openapi;
import android.text.TextUtils;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.ModifyDevicePasswordCache;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.json.request.DeviceAiEventContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateSIPParamInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDeviceRFIDListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * Maps SDK calls onto QvDeviceInterface. Most calls wrap the caller's listener in checkRet or
 * checkCgiRet so a failed call can be retried through the supplied retry callback.
 */
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * checkCgiRet also takes the device, unlike checkRet, so the check it applies can depend on
     * that device.
     */
    private void _lambda$getVideoLostOrVideoShelterInfo$268(int channelNo, int triggerRecordChannelReferMode, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVideoLostOrVideoShelterInfo(qvDevice, channelNo, triggerRecordChannelReferMode, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    /**
     * Static handlers like this one pass the listener straight through. They skip checkRet and
     * checkCgiRet, so the retry callback is never used and result codes are not checked here.
     */
    private static void _lambda$getVideoSurveillance$381(int channel, LoadListener loadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVideoSurveillance(qvDevice, channel, loadListener);
    }

    private void _lambda$getVoiceFileUrl$194(QvDeviceVoiceInfo.File voiceFileName, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVoiceFileUrl(qvDevice, voiceFileName, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$getVoiceInfo$189(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVoiceInfo(qvDevice, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$getVolumeInfo$182(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVolumeInfo(qvDevice, checkRet(listener, onRetryCallBack));
    }

    private static void _lambda$getVsuNetworkAllConfigInfo$347(String vsuId, int type, LoadListener loadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVsuNetworkAllConfigInfo(qvDevice, vsuId, type, loadListener);
    }

    /**
     * This overload sends no type. The one below forwards a type through the same retry wrapper.
     */
    private void _lambda$getVsuNetworkConfig$97(String vsuId, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVsuNetworkConfig(qvDevice, vsuId, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$getVsuNetworkConfig$98(String vsuId, int type, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getVsuNetworkConfig(qvDevice, vsuId, type, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$getWifiList$118(LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getWifiList(qvDevice, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$getfishEyeAlarmMotionDetectionV$245(int channel, LoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getfishEyeAlarmMotionDetectionV(qvDevice, channel, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    /**
     * Login is sent without the retry wrapper, so a failing result goes straight to the listener.
     */
    private static void _lambda$loginDevice$375(String username, int qvUserType, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.loginDevice(qvDevice, username, qvUserType, listener);
    }

    /**
     * Logout, like login, is sent without the retry wrapper.
     */
    private static void _lambda$logoutDevice$376(String username, int qvUserType, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.logoutDevice(qvDevice, username, qvUserType, listener);
    }

    private static void _lambda$modifyAuthCode$54(String str, QvDeviceBean qvDeviceBean) {
        qvDeviceBean.setAuthCode(str);
    }

    /**
     * Result handler for the plain variant. On success in local mode it updates the auth code
     * only, never the password.
     */
    private static void _lambda$modifyAuthCode$55(QvDevice qvDevice, String str, String str2, SimpleLoadListener simpleLoadListener, int i) {
        // Only this one failure code is rewritten, to -10010. Every other nonzero code passes
        // through unchanged, and nothing is written to the device or the cache.
        if (i == -24) {
            i = -10010;
        } else if (i == 0) {
            qvDevice.setAuthCode(str);
            // Only in local mode are the cached IP data and the stored device bean touched. In
            // other modes the in-memory device is the only copy updated.
            if (qvDevice.isLocalMode()) {
                QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(qvDevice.getIp(), QvEncrypt.EncodeDevicePassword(str2));
                QvDeviceBean_Table.updateDeviceBeanInfo(qvDevice, qvDeviceBean -> _lambda$modifyAuthCode$54(str, qvDeviceBean));
            }
        }
        // Every outcome reaches the caller exactly once, including the rewritten code.
        simpleLoadListener.onResult(i);
    }

    private void _lambda$modifyAuthCode$56(String str, String str2, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // A null or empty account id is sent as "0", so the device call never receives an empty
        // account field.
        String str3 = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        // Lt devices get the caller's listener directly. For them there is no retry wrapper, no
        // code rewrite and no local state update.
        if (qvDevice.isLtDevice()) {
            qvDeviceInterface.modifyAuthCode(qvDevice, str3, str, str2, simpleLoadListener);
        } else {
            // The two code arguments reach the result handler swapped. The second one (str2) is
            // stored as the auth code on success. The first one (str) is encoded to key the IP
            // cache entry that gets removed. Keep this order if the parameters are renamed.
            qvDeviceInterface.modifyAuthCode(qvDevice, str3, str, str2, checkRet((SimpleLoadListener) i -> _lambda$modifyAuthCode$55(qvDevice, str2, str, simpleLoadListener, i), onRetryCallBack));
        }
    }

    private static void _lambda$modifyAuthCode$57(String str, QvDeviceBean qvDeviceBean) {
        qvDeviceBean.setAuthCode(str);
    }

    private static void _lambda$modifyAuthCode$58(QvDevice qvDevice, String str, String str2, SimpleLoadListener simpleLoadListener, int i) {
        if (i == -24) {
            i = -10010;
        } else if (i == 0) {
            qvDevice.setAuthCode(str);
            if (qvDevice.isLocalMode()) {
                QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(qvDevice.getIp(), QvEncrypt.EncodeDevicePassword(str2));
                QvDeviceBean_Table.updateDeviceBeanInfo(qvDevice, qvDeviceBean -> _lambda$modifyAuthCode$57(str, qvDeviceBean));
            }
        }
        simpleLoadListener.onResult(i);
    }

    /**
     * Same flow as the plain variant, with the extra flag forwarded only on the non-Lt path. The
     * Lt path drops it.
     */
    private void _lambda$modifyAuthCode$59(String str, String str2, SimpleLoadListener simpleLoadListener, boolean z, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        String str3 = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        if (qvDevice.isLtDevice()) {
            qvDeviceInterface.modifyAuthCode(qvDevice, str3, str, str2, simpleLoadListener);
        } else {
            qvDeviceInterface.modifyAuthCode(qvDevice, str3, str, str2, z, checkRet((SimpleLoadListener) i -> _lambda$modifyAuthCode$58(qvDevice, str2, str, simpleLoadListener, i), onRetryCallBack));
        }
    }

    /**
     * Runs inside the bean update. For IoT devices it rewrites the password on both the in-memory
     * device and its bean, so the two stay equal.
     */
    private static void _lambda$modifyAuthCode$60(String str, QvDevice qvDevice, QvDeviceAbility qvDeviceAbility, QvDeviceBean qvDeviceBean) {
        qvDeviceBean.setAuthCode(str);
        if (qvDevice.isIotDevice()) {
            // A null ability counts as unsupported. In that case the plain string is stored as the
            // password on both the device and its bean, not the encoded form.
            boolean z = qvDeviceAbility != null && qvDeviceAbility.getSupportStatus(24);
            qvDevice.setPassword(z ? QvEncrypt.EncodeDevicePassword(str) : str);
            qvDeviceBean.setPassword(z ? QvEncrypt.EncodeDevicePassword(str) : str);
            // This cache is built after setPassword, so it captures the password just stored,
            // which may be the encoded or the plain form. Moving it above the setPassword call
            // would record the previous password.
            qvDevice.setModifyDevicePasswordCache(new ModifyDevicePasswordCache(qvDevice.getPassword(), qvDevice.getDataEncodeKey(), str, qvDevice.getPwdExpiredTime()));
        }
    }

    /**
     * Result handler for the int-argument variant. On success in local mode it also brings the IoT
     * password in line with the new code.
     */
    private static void _lambda$modifyAuthCode$61(QvDevice qvDevice, String str, String str2, SimpleLoadListener simpleLoadListener, int i) {
        if (i == -24) {
            i = -10010;
        } else if (i == 0) {
            qvDevice.setAuthCode(str);
            if (qvDevice.isLocalMode()) {
                // The ability is read once, before the bean update is queued, and the bean updater
                // reuses that value. A later change to the device's ability does not affect this
                // update.
                QvDeviceAbility deviceAbility = QvOpenSDK.getInstance().getDeviceAbility(qvDevice);
                QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(qvDevice.getIp(), QvEncrypt.EncodeDevicePassword(str2));
                QvDeviceBean_Table.updateDeviceBeanInfo(qvDevice, qvDeviceBean -> _lambda$modifyAuthCode$60(str, qvDevice, deviceAbility, qvDeviceBean));
            }
        }
        simpleLoadListener.onResult(i);
    }

    /**
     * Same flow with an extra int forwarded on the non-Lt path only. Success also refreshes the
     * stored password for IoT devices.
     */
    private void _lambda$modifyAuthCode$62(String str, String str2, SimpleLoadListener simpleLoadListener, int i, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        String str3 = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        if (qvDevice.isLtDevice()) {
            qvDeviceInterface.modifyAuthCode(qvDevice, str3, str, str2, simpleLoadListener);
        } else {
            qvDeviceInterface.modifyAuthCode(qvDevice, str3, str, str2, i, checkRet((SimpleLoadListener) i2 -> _lambda$modifyAuthCode$61(qvDevice, str2, str, simpleLoadListener, i2), onRetryCallBack));
        }
    }

    /**
     * Like the updater above, but it leaves the device's modify-password cache as it is.
     */
    private static void _lambda$modifyAuthCode$63(String str, QvDevice qvDevice, QvDeviceAbility qvDeviceAbility, QvDeviceBean qvDeviceBean) {
        qvDeviceBean.setAuthCode(str);
        if (qvDevice.isIotDevice()) {
            boolean z = qvDeviceAbility != null && qvDeviceAbility.getSupportStatus(24);
            qvDevice.setPassword(z ? QvEncrypt.EncodeDevicePassword(str) : str);
            qvDeviceBean.setPassword(z ? QvEncrypt.EncodeDevicePassword(str) : str);
        }
    }

    /**
     * Result handler for the string-and-int variant. It differs from the one above only in leaving
     * the modify-password cache alone.
     */
    private static void _lambda$modifyAuthCode$64(QvDevice qvDevice, String str, String str2, SimpleLoadListener simpleLoadListener, int i) {
        if (i == -24) {
            i = -10010;
        } else if (i == 0) {
            qvDevice.setAuthCode(str);
            if (qvDevice.isLocalMode()) {
                QvDeviceAbility deviceAbility = QvOpenSDK.getInstance().getDeviceAbility(qvDevice);
                QvCacheSpUtil.getInstance().removeAppDeviceIpDataCache(qvDevice.getIp(), QvEncrypt.EncodeDevicePassword(str2));
                QvDeviceBean_Table.updateDeviceBeanInfo(qvDevice, qvDeviceBean -> _lambda$modifyAuthCode$63(str, qvDevice, deviceAbility, qvDeviceBean));
            }
        }
        simpleLoadListener.onResult(i);
    }

    /**
     * Same flow with an extra string and int, forwarded on the non-Lt path only.
     */
    private void _lambda$modifyAuthCode$65(String str, String str2, SimpleLoadListener simpleLoadListener, String str3, int i, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        String str4 = TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID;
        if (qvDevice.isLtDevice()) {
            qvDeviceInterface.modifyAuthCode(qvDevice, str4, str, str2, simpleLoadListener);
        } else {
            qvDeviceInterface.modifyAuthCode(qvDevice, str4, str, str2, str3, i, checkRet((SimpleLoadListener) i2 -> _lambda$modifyAuthCode$64(qvDevice, str2, str, simpleLoadListener, i2), onRetryCallBack));
        }
    }

    /**
     * Broadcast changes bypass the retry wrapper and reach the listener unchecked.
     */
    private static void _lambda$modifyBroadCastInfo$371(int broadCastType, DeviceBroadCastInfoContentRequest broadCastInfoContent, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyBroadCastInfo(qvDevice, broadCastType, broadCastInfoContent, listener);
    }

    private void _lambda$modifyDeviceRoomLightName$164(List list, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyDeviceRoomLightName(qvDevice, list, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void _lambda$modifyDeviceRoomName$163(List list, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyDeviceRoomName(qvDevice, list, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void _lambda$modifyFaceUnlockInfo$200(QvDeviceFaceUnlockListInfo.Facepics facepics, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyFaceUnlockInfo(qvDevice, facepics, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$modifyRFIDInfo$205(QvDeviceRFIDListInfo.RFID rfid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyRFIDInfo(qvDevice, rfid, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$modifyRingtoneInfo$214(String str, String str2, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyRingtoneInfo(qvDevice, str, str2, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$modifySIPParamInfo$144(QvDeviceCreateSIPParamInfo qvDeviceGetSIPParamInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifySIPParamInfo(qvDevice, qvDeviceGetSIPParamInfo, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$modifySmartSwitchName$167(QvDeviceModifySmartSwitchName qvDeviceModifySmartSwitchName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifySmartSwitchName(qvDevice, qvDeviceModifySmartSwitchName, checkRet(listener, onRetryCallBack));
    }

    /**
     * The failure code -3 is reported as -10010, matching the rewritten code used by the auth code
     * handlers. All other codes pass through as they are.
     */
    private static void _lambda$modifyUnlockPassword$76(SimpleLoadListener listener, int i) {
        if (i == -3) {
            listener.onResult(-10010);
        } else {
            listener.onResult(i);
        }
    }

    /**
     * The rewrite of -3 sits inside the retry wrapper, so it applies to the final result after any
     * retry.
     */
    private void _lambda$modifyUnlockPassword$77(String str, String str2, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyUnlockPassword(qvDevice, str, str2, checkRet((SimpleLoadListener) i -> _lambda$modifyUnlockPassword$76(listener, i), onRetryCallBack));
    }

    private void _lambda$modifyUnlockQrCodeName$151(QvDeviceModifyUnlockQrCodeName qvDeviceModifyUnlockQrCodeName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyUnlockQrCodeName(qvDevice, qvDeviceModifyUnlockQrCodeName, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$modifyVoiceInfoName$192(List list, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.modifyVoiceInfoName(qvDevice, list, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$ptzReSet$403(int direction, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.ptzReSet(qvDevice, direction, checkRet(listener, onRetryCallBack));
    }

    private static void _lambda$queryDeviceFisheyeState$293(LoadListener loadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.getDeviceFisheyeState(qvDevice, loadListener);
    }

    /**
     * Returns the request as an observable, so nothing is sent until it is subscribed. Errors
     * surface through the stream rather than to a listener.
     */
    private static ObservableSource _lambda$requestNewAbility$410(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(qvDevice));
    }

    /**
     * Both passwords are encoded before sending. Callers pass plain text, and passing already
     * encoded values would encode them twice.
     */
    private void _lambda$resetOpenDoorPassword$416(String newPassword, String currentPassword, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.resetOpenDoorPassword(qvDevice, QvEncrypt.EncodeDevicePassword(newPassword), QvEncrypt.EncodeDevicePassword(currentPassword), checkRet(listener, onRetryCallBack));
    }

    /**
     * AI event settings bypass the retry wrapper and reach the listener unchecked.
     */
    private static void _lambda$setAiEvent$385(DeviceAiEventContent aiEventContent, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAiEvent(qvDevice, aiEventContent, listener);
    }

    private void _lambda$setAlarmChannel$20(String str, String str2, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmChannel(qvDevice, str, str2, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void _lambda$setAlarmDetailConfig$186(QvAlarmConfig qvAlarmConfig, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmConfig(qvDevice, qvAlarmConfig, checkRet(simpleLoadListener, onRetryCallBack));
    }

    /**
     * Disarm requests bypass the retry wrapper, so a failed attempt is not retried here.
     */
    private static void _lambda$setAlarmDisarm$302(SetAlarmDisarmRequest alarmDisarmInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmDisarm(qvDevice, alarmDisarmInfo, listener);
    }

    /**
     * Event type, event id and content are forwarded unchanged. The result goes through the
     * device-aware CGI check.
     */
    private void _lambda$setAlarmEventHandler$413(int eventType, int eventId, AlarmEventhandlerContent curContent, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmEventHandler(qvDevice, eventType, eventId, curContent, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void _lambda$setAlarmEventList$113(int which, List list, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmEventList(qvDevice, which, list, checkRet(simpleLoadListener, onRetryCallBack));
    }

    /**
     * Without a which argument the device side picks the target input. The overload below names
     * one explicitly.
     */
    private void _lambda$setAlarmInputInfo$276(QvAlarmInputInfo qvAlarmInputInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmInputInfo(qvDevice, qvAlarmInputInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void _lambda$setAlarmInputInfo$277(int which, QvAlarmInputInfo qvAlarmInputInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmInputInfo(qvDevice, which, qvAlarmInputInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    /**
     * Uses the CGI check like the plain motion detection setters, but calls its own device method.
     */
    private void _lambda$setAlarmMotionDetectionContentSupportMutex$248(QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmMotionDetectionContentSupportMutex(qvDevice, qvAlarmMotionDetectionVInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void _lambda$setAlarmMotionDetectionV$246(QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmMotionDetectionV(qvDevice, qvAlarmMotionDetectionVInfo, checkCgiRet(qvDevice, simpleLoadListener, onRetryCallBack));
    }

    private void _lambda$setAlarmMotionDetectionV$247(int which, QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmMotionDetectionV(qvDevice, which, qvAlarmMotionDetectionVInfo, checkCgiRet(qvDevice, simpleLoadListener, onRetryCallBack));
    }

    private void _lambda$setAlarmOutConfig$93(int which, QvAlarmOut qvAlarmOut, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmOutConfig(qvDevice, which, qvAlarmOut, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void _lambda$setAlarmProgram$22(List list, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmProgram(qvDevice, list, checkRet(simpleLoadListener, onRetryCallBack));
    }

    private void _lambda$setAlarmProgramEx$25(QvAlarmConfig qvAlarmConfig, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmProgramEx(qvDevice, qvAlarmConfig, checkRet(simpleLoadListener, onRetryCallBack));
    }

    /**
     * The enable flag and the max value go to the device together, so both must be set even when
     * only one changes.
     */
    private void _lambda$setAlarmSmdOrPpEnable$411(int which, boolean enable, int max, SimpleLoadListener simpleLoadListener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setAlarmSmdOrPpEnable(qvDevice, which, enable, max, checkRet(simpleLoadListener, onRetryCallBack));
    }
}

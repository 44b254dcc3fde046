package com.taltalia.openapi;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.qvplayer.jni.QvJniFunc;
import com.taltalia.qvplayer.jni.util.QvJniUntil;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvweb.device.bean.json.request.DeviceObjectDetectionContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceVideoSurveillanceContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceWorkModeContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.SetSystemConfigDefaultContent;
import com.taltalia.qvweb.device.bean.requset.SetUserAuthInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpdateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvNetworkConfigurationInfo;
import com.taltalia.qvweb.device.entity.QvOnvifDeviceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Device settings entry point. Almost every setter has the same shape: it passes the device id and
 * the caller's listener to checkDevice, along with a callback that receives iDevice, device and a
 * listener. The callback hands the caller's own listener and the one checkDevice supplies to its
 * _lambda$ target together, so both stay reachable from there.
 */
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * The holder's static field is initialised when SingletonHolder is first used. JVM class
     * initialisation runs this only once, so every caller shares the same QvDeviceSDK without
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final QvDeviceSDK instance = new QvDeviceSDK();
    }

    public void setVideoSwitchState(String id, int channel, SimpleLoadListener loadListener) {
        checkDevice(id, loadListener, (iDevice, device, listener) ->
                _lambda$setVideoSwitchState$2(channel, loadListener, iDevice, device, listener));
    }

    public void timeSync(String id, boolean dst, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, listener1) ->
                _lambda$timeSync$7(listener, iDevice, device, listener1));
    }

    public void setTimeZone(String id, String timeZone, SimpleLoadListener loadListener) {
        checkDevice(id, loadListener, (iDevice, device, listener) ->
                _lambda$setTimeZone$5(timeZone, loadListener, iDevice, device, listener));
    }

    public void setSummerTime(String id, boolean isEnable, SimpleLoadListener loadListener) {
        checkDevice(id, loadListener, (iDevice, device, listener) ->
                _lambda$setSummerTime$9(isEnable, loadListener, iDevice, device, listener));
    }

    public void setVSUAlarmProgramTruen(String id, int channel, int type, QvDeviceTruenScheduleInfo scheduleInfo,
            SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, listener1) ->
                _lambda$setVSUAlarmProgramTruen$16(channel, scheduleInfo, type, listener, iDevice, device, listener1));
    }

    public void setSmartLightMode(String id, int channel, int mode, int variable, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, listener1) ->
                _lambda$setSmartLightMode$66(channel, mode, variable, listener, iDevice, device, listener1));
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
        checkDevice(id, listener, (iDevice, device, simpleLoadListener) ->
                _lambda$setFps$51(deviceFpsInfo, lowHigh, listener, iDevice, device, simpleLoadListener));
    }

    /**
     * Unlike setFps, no fps mapping or payload is built here. lowHigh goes to _lambda$setFpsEx$52
     * unchanged.
     */
    public void setFpsEx(String id, int lowHigh, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, simpleLoadListener) ->
                _lambda$setFpsEx$52(lowHigh, listener, iDevice, device, simpleLoadListener));
    }

    /**
     * location, name and type are forwarded in that order. Here type is the last value, unlike
     * setNewAlarmOutConfig where type comes before alarmOut.
     */
    public void updatePTZPreset(String id, int location, String name, int type, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, listener1) ->
                _lambda$updatePTZPreset$74(location, name, type, listener, iDevice, device, listener1));
    }

    /**
     * The preset number arrives as a String and is forwarded unparsed.
     */
    public void setPTZPreset(String id, String num, SimpleLoadListener listener1) {
        checkDevice(id, listener1, (iDevice, device, listener) ->
                _lambda$setPTZPreset$75(num, listener1, iDevice, device, listener));
    }

    public void setMoveDetectionInfo(String id, boolean enabled, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, qvDevice, simpleLoadListener) ->
                _lambda$setMoveDetectionInfo$107(enabled, listener, iDevice, qvDevice, simpleLoadListener));
    }

    public void setHumanTrace(String uuid, boolean enable, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, simpleLoadListener) ->
                _lambda$setHumanTrace$109(enable, listener, iDevice, device, simpleLoadListener));
    }

    /**
     * uuid is passed to checkDevice and also captured for _lambda$setWifiInfo$117, so the callback
     * still has the caller's identifier alongside device.
     */
    public void setWifiInfo(String uuid, String wifiName, String wifiPwd, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, simpleLoadListener) ->
                _lambda$setWifiInfo$117(wifiName, wifiPwd, uuid, listener, iDevice, device, simpleLoadListener));
    }

    public void setPIRConfig(String id, QvDevicePIRConfigInfo qvDevicePIRConfigInfo, SimpleLoadListener listener) {
        checkDevice(id, listener, (iDevice, device, simpleLoadListener) ->
                _lambda$setPIRConfig$122(qvDevicePIRConfigInfo, listener, iDevice, device, simpleLoadListener));
    }

    public void updateOnvifDevice(String IDOrSN, QvOnvifDeviceInfo qvOnvifDeviceInfo, SimpleLoadListener listener) {
        checkDevice(IDOrSN, listener, (iDevice, device, simpleLoadListener) ->
                _lambda$updateOnvifDevice$134(qvOnvifDeviceInfo, listener, iDevice, device, simpleLoadListener));
    }

    /**
     * As with setWifiInfo, uuid is passed on to the callback as well as to checkDevice.
     */
    public void setNetworkConfigEx(String uuid, QvNetworkConfigInfo networkConfigInfo, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, simpleLoadListener) ->
                _lambda$setNetworkConfigEx$102(networkConfigInfo, uuid, listener, iDevice, device, simpleLoadListener));
    }

    /**
     * This has the same argument shape as setNetworkConfigEx but a different target,
     * _lambda$setNetworkConfig$100. The two are not interchangeable from here.
     */
    public void setNetworkConfig(String uuid, QvNetworkConfigInfo networkConfigInfo, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, simpleLoadListener) ->
                _lambda$setNetworkConfig$100(networkConfigInfo, uuid, listener, iDevice, device, simpleLoadListener));
    }

    public void setPushMessageInfo(String sn, QvAlarmQueryThirdPushInfo pushInfo, SimpleLoadListener simpleLoadListener) {
        checkDevice(sn, simpleLoadListener, (iDevice, device, listener) ->
                _lambda$setPushMessageInfo$279(pushInfo, simpleLoadListener, iDevice, device, listener));
    }

    public void setInfraredLight(String sn, int action, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setInfraredLight$165(action, listener, iDevice, device, listener1));
    }

    /**
     * The whole list is handed to the callback in a single call. An empty list is forwarded as is.
     */
    public void updateTempPwdUnlockInfo(String sn, List<QvDeviceUpdateTempPwdUnlockInfo> infoList, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$updateTempPwdUnlockInfo$131(infoList, listener, iDevice, device, listener1));
    }

    public void setPreviewPlayAlarmAudio(String sn, int enable, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setPreviewPlayAlarmAudio$310(enable, listener, iDevice, device, listener1));
    }

    public void setOnvifPwd(String sn, String pwd, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setOnvifPwd$219(pwd, listener, iDevice, device, listener1));
    }

    public void setHdrConfig(String sn, int hdr, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, listener1) ->
                _lambda$setHdrConfig$305(hdr, listener, iDevice, device, listener1)));
    }

    public void setPtzTourStop(String sn, int tourIndex, int tourWay, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setPtzTourStop$270(tourIndex, tourWay, listener, iDevice, device, listener1));
    }

    public void setPtzTourStart(String sn, int tourIndex, int tourWay, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setPtzTourStart$271(tourIndex, tourWay, listener, iDevice, device, listener1));
    }

    public void setVoiceInfo(String sn, int language, int voice, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setVoiceInfo$190(language, voice, listener, iDevice, device, listener1));
    }

    public void setVolumeInfo(String sn, QvDeviceVolumeInfo qvDeviceVolumeInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setVolumeInfo$183(qvDeviceVolumeInfo, listener, iDevice, device, listener1));
    }

    public void setSubDeviceName(String sn, String name, String channelId, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setSubDeviceName$177(name, channelId, listener, iDevice, device, listener1));
    }

    public void setIAlarmDetailConfig(String sn, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setIAlarmDetailConfig$188(config, listener, iDevice, device, listener1));
    }

    /**
     * enable is an int flag rather than a boolean, and it travels with ntpInfo to the callback.
     */
    public void setNetWorkNtpInfo(String sn, int enable, DeviceNetworkNtpResp.Ntp ntpInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setNetWorkNtpInfo$408(enable, ntpInfo, listener, iDevice, device, listener1));
    }

    public void setNetWorkMode(String sn, int mode, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setNetWorkMode$404(mode, listener, iDevice, device, listener1));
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
     * entryIndex is captured before the configuration object, which matches the target's parameter
     * order.
     */
    public void setVsuNetworkAllConfigInfo(String sn, int entryIndex, QvNetworkConfigurationInfo qvNetworkConfigurationInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, listener1) ->
                _lambda$setVsuNetworkAllConfigInfo$348(entryIndex, qvNetworkConfigurationInfo, listener, iDevice, device, listener1)));
    }

    public void setPrivatePassword(String sn, String type, String password, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, listener1) ->
                _lambda$setPrivatePassword$243(type, password, listener, iDevice, device, listener1)));
    }

    /**
     * The listener is a LoadListener<String>, so success delivers a String rather than the plain
     * completion of the SimpleLoadListener setters. Both the file and the fileName go to the
     * callback, and the name is not taken from ioLocalFile here.
     */
    public void uploadFaceUnlockFile(String sn, String token, String subDeviceId, QvDeviceCreateUnlockFaceInfo faceInfo, String fileName, File ioLocalFile, LoadListener<String> loadListener) {
        checkDevice(sn, loadListener, ((iDevice, device, loadListener1) ->
                _lambda$uploadFaceUnlockFile$198(token, subDeviceId, faceInfo, fileName, ioLocalFile, loadListener, iDevice,
                        device, loadListener1)));
    }

    public void setSIPParamMaster(String sn, String type, boolean synSmartLockChannelInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) ->
                _lambda$setSIPParamMaster$146(type, synSmartLockChannelInfo, listener, iDevice, device, loadListener1));
    }

    public void setSIPParamEnable(String sn, String type, boolean synSmartLockChannelInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) ->
                _lambda$setSIPParamEnable$145(type, synSmartLockChannelInfo, listener, iDevice, device, loadListener1));
    }

    public void setDeviceTipSound(String sn, int enable, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) ->
                _lambda$setDeviceTipSound$150(enable, listener, iDevice, device, loadListener1));
    }

    /**
     * This is the one setter that skips checkDevice. The caller supplies the QvDevice itself, and
     * the request goes straight to getDeviceApi().
     */
    public void setDeviceUnbindState(QvDevice device, DeviceUnBindRequest request, SimpleLoadListener listener) {
        getDeviceApi().setDeviceUnBindState(device, request, listener);
    }

    /**
     * isRebootConfirm is passed as an int, unchanged.
     */
    public void setSystemConfigFactory(String sn, int isRebootConfirm, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) ->
                _lambda$setSystemConfigFactory$407(isRebootConfirm, listener, iDevice, device, loadListener1));
    }

    /**
     * mask and config are forwarded together, so their meaning is decided by
     * _lambda$setSystemConfigDefault$406.
     */
    public void setSystemConfigDefault(String sn, int mask, SetSystemConfigDefaultContent.System.Config config, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setSystemConfigDefault$406(
                mask, config, listener, iDevice, device, loadListener1));
    }

    public void setDeviceWorkMode(String sn, DeviceWorkModeContent deviceWorkModeContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) ->
                _lambda$setDeviceWorkMode$390(deviceWorkModeContent, listener, iDevice, device, loadListener1));
    }

    public void setDeviceUserInfo(String sn, int user, SetUserInfoContent setUserInfoContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setDeviceUserInfo$324(
                user, setUserInfoContent, listener, iDevice, device, loadListener1));
    }

    public void setDeviceUserAuthInfo(String sn, int user, SetUserAuthInfoContent setUserAuthInfoContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setDeviceUserAuthInfo$329(
                user, setUserAuthInfoContent, listener, iDevice, device, loadListener1));
    }

    public void setDeviceUserDeleteInfo(String sn, int user, SetUserDeleteInfoContent setUserDeleteInfoContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setDeviceUserDeleteInfo$330(
                user, setUserDeleteInfoContent, listener, iDevice, device, loadListener1));
    }

    public void setEnhancePtzRangeState(String sn, QvEnhancePtzRangeState qvEnhancePtzRangeState, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setEnhancePtzRangeState$240(
                qvEnhancePtzRangeState, listener, iDevice, device, loadListener1));
    }

    public void setDeviceSmartAreaRegionExiting(String sn, int user, AlarmSmartAreaRegionExitInfoContent alarmSmartAreaRegionExitInfoContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setDeviceSmartAreaRegionExiting$361(
                user, alarmSmartAreaRegionExitInfoContent, listener, iDevice, device, loadListener1));
    }

    public void setNameplate(String sn, String nPlate, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, loadListener1) -> _lambda$setNameplate$227(nPlate, listener, iDevice, device, loadListener1)));
    }

    /**
     * The list of lock entries goes to the callback as one argument.
     */
    public void setLockConfigInfo(String sn, List<QvDeviceLockInfo> qvDeviceLockInfo, SimpleLoadListener listener) {
        checkDevice(sn, listener, ((iDevice, device, loadListener1) -> _lambda$setLockConfigInfo$197(qvDeviceLockInfo, listener, iDevice, device, loadListener1)));
    }

    public void setF1State(String sn, String f1, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setF1State$159(f1, listener, iDevice, device, loadListener1));
    }

    /**
     * toneNum is a boxed Integer, so a caller may pass null. It is forwarded to the callback as
     * given. Like the face upload, this reports a String result.
     */
    public void uploadRingtoneFile(String sn, Integer toneNum, String toneName, String fileName, File ioLocalFile, LoadListener<String> loadListener) {
        checkDevice(sn, loadListener, (iDevice, device, loadListener1) -> _lambda$uploadRingtoneFile$211(toneNum, toneName, fileName, ioLocalFile, loadListener, iDevice, device, loadListener1));
    }

    public void setSmartRelayStatus(String sn, String relaySwitch, int state, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setSmartRelayStatus$155(relaySwitch, state, listener, iDevice, device, loadListener1));
    }

    public void setLightStatus(String sn, int status, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$setLightStatus$154(status, listener, iDevice, device, loadListener1));
    }

    public void smartSwitchControl(String sn, QvDeviceSmartSwitchControl qvDeviceSmartSwitchControl, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) -> _lambda$smartSwitchControl$168(qvDeviceSmartSwitchControl, listener, iDevice, device, loadListener1));
    }

    public void setVideoProgramIot(String sn, VideoProgramContent videoProgramContent, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) ->
                _lambda$setVideoProgramIot$31(videoProgramContent, listener, iDevice, device, loadListener1));
    }

    public void setIotSoundLightConfig(String sn, QvDeviceSoundLightControlInfo config, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, loadListener1) ->
                _lambda$setIotSoundLightConfig$367(config, listener, iDevice, device, loadListener1));
    }

    /**
     * Four values are forwarded positionally (channel, type, alarmOut, param). Swapping two int
     * arguments would still compile.
     */
    public void setNewAlarmOutConfig(String sn, int channel, int type, int alarmOut, String param, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setNewAlarmOutConfig$317(channel, type, alarmOut, param, listener, iDevice, device, listener1));
    }

    public void setIotDeviceCallConfig(String sn, String param, SimpleLoadListener listener) {
        checkDevice(sn, listener, (iDevice, device, listener1) ->
                _lambda$setIotDeviceCallConfig$319(param, listener, iDevice, device, listener1));
    }

    public void setObjectDetection(String uuid, DeviceObjectDetectionContent content, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, listener1) ->
                _lambda$setObjectDetection$379(content, listener, iDevice, device, listener1));
    }

    /**
     * The Copy variants take the same arguments as their base methods but route to separate
     * targets, $380 instead of $379. Changing one does not change the other.
     */
    public void setObjectDetectionCopy(String uuid, DeviceObjectDetectionContent content, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, listener1) ->
                _lambda$setObjectDetectionCopy$380(content, listener, iDevice, device, listener1));
    }

    public void setVideoSurveillance(String uuid, DeviceVideoSurveillanceContent content, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, listener1) ->
                _lambda$setVideoSurveillance$382(content, listener, iDevice, device, listener1));
    }

    /**
     * Like setObjectDetectionCopy, this routes to its own target ($383) rather than to
     * setVideoSurveillance's ($382).
     */
    public void setVideoSurveillanceCopy(String uuid, DeviceVideoSurveillanceContent content, SimpleLoadListener listener) {
        checkDevice(uuid, listener, (iDevice, device, listener1) ->
                _lambda$setVideoSurveillanceCopy$383(content, listener, iDevice, device, listener1));
    }
}

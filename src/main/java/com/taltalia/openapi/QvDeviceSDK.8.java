package com.taltalia.openapi;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvweb.device.bean.json.request.DeviceObjectDetectionContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceVideoSurveillanceContent;
import com.taltalia.qvweb.device.bean.requset.SetSystemConfigDefaultContent;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvNetworkConfigurationInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import java.util.List;

public class QvDeviceSDK extends QvBaseSDK {

    /**
     * The leading parameters are this setter's own arguments. The last three (interface, device,
     * retry callback) are supplied when the call is run, so the same method can be run again with
     * the same captured arguments.
     */
    private void _lambda$setFps$51(QvDeviceFpsInfo info, int newFps, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setFps(qvDevice, info, newFps, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setFpsEx$52(int newExFps, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setFpsEx(qvDevice, newExFps, checkRet(listener, onRetryCallBack));
    }

    /**
     * The listener is passed on unwrapped. No checkRet handling applies, and onRetryCallBack is
     * never used. The other static setters in this class behave the same way: the device result
     * reaches the caller directly.
     */
    private static void _lambda$setHdrConfig$305(int hdrMode, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setHdrConfig(qvDevice, hdrMode, listener);
    }

    private void _lambda$setHumanDetection$110(QvAlarmConfig alarmConfig, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setHumanDetection(qvDevice, alarmConfig, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setHumanTrace$109(boolean enable, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setHumanTrace(qvDevice, enable, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setIAlarmDetailConfig$188(QvAlarmConfig qvAlarmConfig, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setIAlarmConfig(qvDevice, qvAlarmConfig, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setInfraredLight$165(int mode, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setInfraredLight(qvDevice, mode, checkRet(listener, onRetryCallBack));
    }

    private static void _lambda$setIotDeviceCallConfig$319(String data, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setIotDeviceCallConfig(qvDevice, data, listener);
    }

    private static void _lambda$setIotSoundLightConfig$367(QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setIotSoundLightConfig(qvDevice, qvDeviceSoundLightControlInfo, listener);
    }

    private void _lambda$setLightStatus$154(int status, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setLightStatus(qvDevice, status, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setLockConfigInfo$197(List lockInfos, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setLockConfigInfo(qvDevice, lockInfos, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setMotionDetection$8(QvAlarmConfig alarmConfig, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setMotionDetection(qvDevice, alarmConfig, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setMoveDetectionInfo$107(boolean enabled, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setMoveDetectionInfo(qvDevice, enabled, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setNameplate$227(String newName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNameplate(qvDevice, newName, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setNetWorkMode$404(int mode, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNetWorkMode(qvDevice, mode, checkRet(listener, onRetryCallBack));
    }

    /**
     * enable is an int, not a boolean, and it is sent together with the ntp settings in one call.
     */
    private void _lambda$setNetWorkNtpInfo$408(int enable, DeviceNetworkNtpResp.Ntp ntp, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNetWorkNtpInfo(qvDevice, enable, ntp, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setNetworkConfig$100(QvNetworkConfigInfo networkConfigInfo, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // The raw device code goes through checkRet first. Only what checkRet forwards reaches
        // networkConfigResult, together with the uid captured from the caller, because the result
        // callback itself receives just an int.
        qvDeviceInterface.setNetworkConfig(qvDevice, networkConfigInfo, checkRet((SimpleLoadListener) it -> _lambda$setNetworkConfig$99(uid, listener, it), onRetryCallBack));
    }

    private void _lambda$setNetworkConfig$99(String uid, SimpleLoadListener listener, int ret) {
        networkConfigResult(uid, listener, ret);
    }

    private void _lambda$setNetworkConfigEx$101(String uid, SimpleLoadListener listener, int ret) {
        networkConfigResult(uid, listener, ret);
    }

    private void _lambda$setNetworkConfigEx$102(QvNetworkConfigInfo networkConfigInfo, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // This follows the same order as setNetworkConfig: checkRet first, then
        // networkConfigResult with the captured uid. Both paths must stay identical so callers see
        // one result convention.
        qvDeviceInterface.setNetworkConfigEx(qvDevice, networkConfigInfo, checkRet((SimpleLoadListener) it -> _lambda$setNetworkConfigEx$101(uid, listener, it), onRetryCallBack));
    }

    private void _lambda$setNetworkConfiguration$103(String uid, SimpleLoadListener listener, int ret) {
        networkConfigResult(uid, listener, ret);
    }

    /**
     * This overload has no index. The one that follows adds an index before config. Both end in
     * networkConfigResult in the same way.
     */
    private void _lambda$setNetworkConfiguration$104(int subType, QvNetworkConfigInfo config, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNetworkConfiguration(qvDevice, subType, config, checkRet((SimpleLoadListener) it -> _lambda$setNetworkConfiguration$103(uid, listener, it), onRetryCallBack));
    }

    private void _lambda$setNetworkConfiguration$105(String uid, SimpleLoadListener listener, int ret) {
        networkConfigResult(uid, listener, ret);
    }

    private void _lambda$setNetworkConfiguration$106(int subType, int index, QvNetworkConfigInfo config, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNetworkConfiguration(qvDevice, subType, index, config, checkRet((SimpleLoadListener) it -> _lambda$setNetworkConfiguration$105(uid, listener, it), onRetryCallBack));
    }

    /**
     * All four output parameters are forwarded in one call. This method does no validation of
     * channel or duration.
     */
    private static void _lambda$setNewAlarmOutConfig$317(int alarmOut, int channel, int duration, String outName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setNewAlarmOutConfig(qvDevice, alarmOut, channel, duration, outName, listener);
    }

    private static void _lambda$setObjectDetection$379(DeviceObjectDetectionContent content, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setObjectDetection(qvDevice, content, listener);
    }

    private static void _lambda$setObjectDetectionCopy$380(DeviceObjectDetectionContent deviceInfoContent, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setObjectDetection(qvDevice, deviceInfoContent, listener);
    }

    private void _lambda$setOnvifPwd$219(String onvifPwd, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setOnvifPwd(qvDevice, onvifPwd, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setPIRConfig$122(QvDevicePIRConfigInfo deviceInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPIRConfig(qvDevice, deviceInfo, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setPTZPreset$75(String name, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPTZPreset(qvDevice, name, checkRet(listener, onRetryCallBack));
    }

    private static void _lambda$setPreviewPlayAlarmAudio$310(int audioInfoIndex, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPlayAlarmAudio(qvDevice, audioInfoIndex, listener);
    }

    // Reports device error -24 to the caller as -10028
    private static void _lambda$setPrivatePassword$242(SimpleLoadListener listener, int ret) {
        // Every other code, including 0, is forwarded unchanged.
        listener.onResult(ret == -24 ? -10028 : ret);
    }

    private void _lambda$setPrivatePassword$243(String newPassword, String oldPassword, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // checkRet sees the device's raw code before the -24 to -10028 mapping is applied.
        // Anything checkRet consumes itself is never remapped.
        qvDeviceInterface.setPrivatePassword(qvDevice, newPassword, oldPassword, checkRet((SimpleLoadListener) it -> _lambda$setPrivatePassword$242(listener, it), onRetryCallBack));
    }

    private void _lambda$setPtzTourStart$271(int path, int number, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // checkCgiRet also takes the device, unlike checkRet. Only the PTZ tour, video
        // configuration and video lost or shelter setters use it. Switching one of them to
        // checkRet would drop the device from result handling.
        qvDeviceInterface.setPtzTourStart(qvDevice, path, number, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void _lambda$setPtzTourStop$270(int path, int number, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPtzTourStop(qvDevice, path, number, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private static void _lambda$setPushMessageInfo$279(QvAlarmQueryThirdPushInfo qvAlarmQueryThirdPushInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setPushMessageInfo(qvDevice, qvAlarmQueryThirdPushInfo, listener);
    }

    private void _lambda$setSIPParamEnable$145(String name, boolean sipParamEnable, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSIPParamEnable(qvDevice, name, sipParamEnable, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setSIPParamMaster$146(String name, boolean sipMasterEnable, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSIPParamMaster(qvDevice, name, sipMasterEnable, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setScreenFlipState$3(int vouId, int screenFlipStatus, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // This overload targets a specific vouId. The one that follows sends only the flip status.
        qvDeviceInterface.setScreenFlipState(qvDevice, vouId, screenFlipStatus, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setScreenFlipState$4(int screenFlipStatus, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setScreenFlipState(qvDevice, screenFlipStatus, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setSmartLightInfo$179(List smartLightInfos, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSmartLightInfo(qvDevice, smartLightInfos, checkRet(listener, onRetryCallBack));
    }

    /**
     * currentTime is a long supplied by the caller and forwarded as is; it is not read from the
     * clock here.
     */
    private void _lambda$setSmartLightInfo$67(String mode, int brightnessScopeStart, int brightnessScopeEnd, long currentTime, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSmartLightInfo(qvDevice, mode, brightnessScopeStart, brightnessScopeEnd, currentTime, checkRet(listener, onRetryCallBack));
    }

    /**
     * onIndex and offIndex are passed through unchanged. No range check is made here, so any
     * bounds are left to the device interface.
     */
    private void _lambda$setSmartLightMode$66(int type, int onIndex, int offIndex, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSmartLightMode(qvDevice, type, onIndex, offIndex, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setSmartRelayStatus$155(String statusTimeOut, int statusRelay, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSmartRelayStatus(qvDevice, statusTimeOut, statusRelay, checkRet(listener, onRetryCallBack));
    }

    private static void _lambda$setSoundLightConfig$282(QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSoundLightConfig(qvDevice, qvDeviceSoundLightControlInfo, listener);
    }

    private static void _lambda$setSoundLightConfig$283(int mode, QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSoundLightConfig(qvDevice, mode, qvDeviceSoundLightControlInfo, listener);
    }

    private void _lambda$setSubDeviceName$177(String id, String newName, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSubDeviceName(qvDevice, id, newName, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setSummerTime$9(boolean summerTime, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSummerTime(qvDevice, summerTime, checkRet(listener, onRetryCallBack));
    }

    /**
     * The caller's version and config are forwarded unchanged. The factory variant that follows
     * sends only the version.
     */
    private void _lambda$setSystemConfigDefault$406(int version, SetSystemConfigDefaultContent.System.Config config, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSystemConfigDefault(qvDevice, version, config, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setSystemConfigFactory$407(int version, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setSystemConfigFactory(qvDevice, version, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setTimeZone$5(String timeZone, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setTimeZone(qvDevice, timeZone, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setVSUAlarmProgram$23(List deviceAlarmProgramInfos, int vsuChnNo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVSUAlarmProgram(qvDevice, deviceAlarmProgramInfos, vsuChnNo, checkRet(listener, onRetryCallBack));
    }

    /**
     * This differs from the previous overload only by the leading type, which is passed through
     * before the program list.
     */
    private void _lambda$setVSUAlarmProgram$24(int type, List deviceAlarmProgramInfos, int vsuChnNo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVSUAlarmProgram(qvDevice, type, deviceAlarmProgramInfos, vsuChnNo, checkRet(listener, onRetryCallBack));
    }

    /**
     * The channel number follows the schedule info here, while the non-Truen variants take the
     * channel after the list.
     */
    private void _lambda$setVSUAlarmProgramTruen$16(int type, QvDeviceTruenScheduleInfo qvDeviceTruenScheduleInfo, int channelNo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVSUAlarmProgramTruen(qvDevice, type, qvDeviceTruenScheduleInfo, channelNo, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setVideoConfigurationInfo$260(QvVideoConfigInfo.Channel channel, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoConfigurationInfo(qvDevice, channel, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void _lambda$setVideoConfigurationInfo$261(int channelNum, QvVideoConfigInfo.Channel channelInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // channelNum selects the channel explicitly. The previous overload relies on the Channel
        // object alone.
        qvDeviceInterface.setVideoConfigurationInfo(qvDevice, channelNum, channelInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void _lambda$setVideoLostOrVideoShelterInfo$272(int alarmType, QvAlarmVideoLostInfo qvAlarmVideoShelterInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoLostOrVideoShelterInfo(qvDevice, alarmType, qvAlarmVideoShelterInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    private void _lambda$setVideoLostOrVideoShelterInfo$273(int index, int alarmType, QvAlarmVideoLostInfo qvAlarmVideoShelterInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // index comes before alarmType here. The overload above has no index.
        qvDeviceInterface.setVideoLostOrVideoShelterInfo(qvDevice, index, alarmType, qvAlarmVideoShelterInfo, checkCgiRet(qvDevice, listener, onRetryCallBack));
    }

    /**
     * The type, selected flag and list are forwarded in this order. Reordering them would change
     * which value the interface receives.
     */
    private void _lambda$setVideoProgram$30(int type, boolean selected, List qvDeviceRecordProgramInfos, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoProgram(qvDevice, type, selected, qvDeviceRecordProgramInfos, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setVideoProgramIot$31(VideoProgramContent videoSettings, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoProgramIot(qvDevice, videoSettings, checkRet(listener, onRetryCallBack));
    }

    private static void _lambda$setVideoSurveillance$382(DeviceVideoSurveillanceContent content, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoSurveillance(qvDevice, content, listener);
    }

    private static void _lambda$setVideoSurveillanceCopy$383(DeviceVideoSurveillanceContent content, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoSurveillanceCopy(qvDevice, content, listener);
    }

    private void _lambda$setVideoSwitchState$2(int limitStreamType, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVideoSwitchState(qvDevice, limitStreamType, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setVoiceInfo$190(int voicePrompt, int index, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVoiceInfo(qvDevice, voicePrompt, index, checkRet(listener, onRetryCallBack));
    }

    private void _lambda$setVolumeInfo$183(QvDeviceVolumeInfo deviceVolumeInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVolumeInfo(qvDevice, deviceVolumeInfo, checkRet(listener, onRetryCallBack));
    }

    private static void _lambda$setVsuNetworkAllConfigInfo$348(int type, QvNetworkConfigurationInfo networkConfigurationInfo, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.setVsuNetworkAllConfigInfo(qvDevice, type, networkConfigurationInfo, listener);
    }

    // On success the cached port for this device is reset before reporting the result
    private static void _lambda$setWifiInfo$116(String uid, SimpleLoadListener listener, int ret) {
        // A non-zero code, whether a failure or any other value, leaves the cached port as it is
        // and is only forwarded.
        if (ret == 0) {
            NetworkPortUtil.resetPort(uid);
        }
        listener.onResult(ret);
    }

    private void _lambda$setWifiInfo$117(String newSsid, String newPassword, String uid, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        // The callback receives only the result code, so uid is captured here. That lets the
        // cached port be reset once the change is known to have succeeded.
        qvDeviceInterface.setWifiInfo(qvDevice, newSsid, newPassword, checkRet((SimpleLoadListener) it -> _lambda$setWifiInfo$116(uid, listener, it), onRetryCallBack));
    }

    private void _lambda$smartSwitchControl$168(QvDeviceSmartSwitchControl qvDeviceSmartSwitchControl, SimpleLoadListener listener, QvDeviceInterface qvDeviceInterface, QvDevice qvDevice, CheckCallBack.OnRetryCallBack onRetryCallBack) {
        qvDeviceInterface.smartSwitchControl(qvDevice, qvDeviceSmartSwitchControl, checkRet(listener, onRetryCallBack));
    }

}

package com.taltalia.qvweb.device;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.api.OnPTZRunningListener;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetDDNSInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkAccessControlInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkHttpsInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkCloudContent;
import com.taltalia.qvweb.device.bean.requset.SetSystemConfigDefaultContent;
import com.taltalia.qvweb.device.bean.requset.SetUserAuthInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvNetworkConfigurationInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Singleton that builds and sends the device setter requests. Each setter first resolves the
 * device's API, then sends one request, then maps the reply to a result. Nothing is sent until the
 * returned Observable is subscribed. An error from resolving the API skips the later steps and
 * reaches the subscriber unchanged.
 */
public class HttpDeviceManager extends HttpBaseManager {

    /**
     * Holder idiom: the instance is created only when this class is first initialized, and JVM
     * class initialization runs once even when several threads get there at the same time.
     */
    private static class SingletonHolder {
        private static final HttpDeviceManager instance = new HttpDeviceManager();
    }

    /**
     * The reply goes through getComRespFunction() with no flag. Most setters further down pass
     * true, so keep the form used here when copying a method.
     */
    public Observable<Integer> setCryingDetection(QvDevice device, boolean isOn, int sensitive) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setCryingDetection$206(isOn, sensitive, device, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setFps(QvDevice device, QvDeviceFpsInfo qvDeviceFpsInfo, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setFps$131(qvDeviceFpsInfo, device, channelID, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setSmartLightMode(QvDevice device, int channel, int switchType, int mode) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setSmartLightMode$221(device, channel, switchType, mode, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setSmartLightInfo(QvDevice device, String intervalInfo, int level, int linkageGap, long ledStarts) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setSmartLightInfo$222(device, intervalInfo, level, linkageGap, ledStarts, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setHumanTraceInfo(QvDevice device, boolean isOn) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setHumanTraceInfo$215(device, isOn, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDebugSyncTime(QvDevice device) {
        // Built per call because SimpleDateFormat holds mutable state and is not thread-safe; both
        // steps below use this one instance, one after the other. Locale.ENGLISH keeps the digits
        // and layout the same whatever the default locale is. Milliseconds are included ("SSS"),
        // so a time looks like "2000-01-02 03:04:05 006".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.ENGLISH);
        // holds the device api from the first step for use in the second
        final DeviceApi[] deviceApi = new DeviceApi[1];
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDebugSyncTime$219(sdf, deviceApi, device, api))
                .flatMap(res -> _lambda$setDebugSyncTime$220(sdf, deviceApi, device, res))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setMoveDetectionInfo(QvDevice device, boolean isOpen){
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setMoveDetectionInfo$189(device, isOpen, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setUnlockPassword(QvDevice device, String nfcCard, String intent) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setUnlockPassword$186(device, nfcCard, intent, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setF1State(QvDevice device, String isOpen) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setF1State$232(device, isOpen, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setPTZPreset(QvDevice device, String channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setPTZPreset$193(device, channelID, api))
                .flatMap(getComRespFunction());
    }

    /**
     * Unlike setPTZPreset, this returns a String made by its own reply step instead of
     * getComRespFunction().
     */
    public Observable<String> setPTZPresetEx(QvDevice device, String channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setPTZPresetEx$194(device, channelID, api))
                .flatMap(response -> _lambda$setPTZPresetEx$196(response));
    }

    public Observable<Integer> updatePTZPreset(QvDevice device, int channelID, String Name, int index) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$updatePTZPreset$204(device, channelID, Name, index, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setPTZPresetPosition(QvDevice device, String channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setPTZPresetPosition$205(channelID, device, api))
                .flatMap(getComRespFunction());
    }

    /**
     * event values: 0 up, 1 down, 2 left, 3 right. Any other value, including negatives, sends
     * "stop". The case order does not matter; only the values do.
     */
    public void setPTZ(QvDevice device, int event, boolean bAll, OnPTZRunningListener listener) {
        String action;
        switch (event) {
            case 0:
                action = "up";
                break;
            case 1:
                action = "down";
                break;
            case 3:
                action = "right";
                break;
            case 2:
                action = "left";
                break;
            default:
                action = "stop";
                break;
        }

        // Must come before any request is handed to the helper, so the moves below go to this
        // device and report to this listener.
        PTZHelper.getInstance().setDevice(device, listener);

        // a single step moves once and then sends stop; otherwise the move continues
        if(bAll) {
            // Both requests are built here, before the helper runs, so the stop request targets
            // the same device as the move.
            PTZHelper.getInstance().movieOnce(DeviceRequestHelp.setPTZ(device, action), DeviceRequestHelp.setPTZ(device, "stop"));
        } else {
            PTZHelper.getInstance().setPtz(DeviceRequestHelp.setPTZ(device, action));
        }
    }

    public Observable<Integer> setPTZSpeed(QvDevice device, int value) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setPTZSpeed$15(device, value, api))
                .flatMap(response -> _lambda$setPTZSpeed$17(response));
    }

    public void stopPTZ() {

    }

    public Observable<Integer> setVideoProgram(QvDevice device, VideoProgramContent content) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setVideoProgram$125(device, content, api))
                .flatMap(getComRespFunction());
    }

    /**
     * Passes false to getComRespFunction, unlike the true used by most setters; keep the flag as
     * it is when copying.
     */
    public Observable<Integer> setIotSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setIotSoundLightConfig$448(device, data, api))
                .flatMap(getComRespFunction(false));
    }
    
    public Observable<Integer> setVideoSwitchState(QvDevice device, int oc) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setVideoSwitchState$11(device, oc, api))
                .flatMap(getComRespFunction());
    }

    /**
     * Stop and start below send the same arguments to different requests. index picks the tour on
     * channelID.
     */
    public Observable<Integer> setPtzTourStop(QvDevice device, int channelID, int index) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setPtzTourStop$295(device, channelID, index, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setPtzTourStart(QvDevice device, int channelID, int index) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setPtzTourStart$296(device, channelID, index, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setVSUAlarmMotiondetectionScheduleTruen(QvDevice device, int channelID, QvDeviceTruenScheduleInfo data, int switchStatus) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setVSUAlarmMotiondetectionScheduleTruen$149(device, channelID, data, switchStatus, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setVsuNetworkAllConfigInfo(QvDevice device, int channelID, QvNetworkConfigurationInfo bean) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setVsuNetworkAllConfigInfo$425(device, channelID, bean, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceSmartAreaIntrusion(QvDevice device, int channelID, AlarmSmartAreaIntrusionInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceSmartAreaIntrusion$417(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceUserDeleteInfo(QvDevice device, int channelID, SetUserDeleteInfoContent item) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceUserDeleteInfo$407(device, channelID, item, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceAddUserInfo(QvDevice device, int channelID, SetAddUserInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceAddUserInfo$405(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceUserAuthInfo(QvDevice device, int channelID, SetUserAuthInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceUserAuthInfo$406(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkEmailInfo(QvDevice device,
                                                         int channelID,
                                                         DeviceNetworkEmailInfoResp.Network bean) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceNetworkEmailInfo$429(device, channelID, bean, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceUnbindState(QvDevice device,
                                                    DeviceUnBindRequest item) {
        // Uses the unbind API rather than the device API. device is only used to get that API; the
        // request itself carries only item.
        return RetrofitUtil.getUnbindDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceUnbindState$353(item, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkCloudInfo(QvDevice device,
                                                         int channelID,
                                                         SetNetworkCloudContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceNetworkCloudInfo$391(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkHttpsStateInfo(QvDevice device,
                                                              int channelID,
                                                              SetNetWorkHttpsInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceNetworkHttpsStateInfo$395(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceNetworkAccessControlInfo(QvDevice device,
                                                                 int channelID,
                                                                 SetNetWorkAccessControlInfoContent data){
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceNetworkAccessControlInfo$387(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceSmartAreaRegionEntrance(QvDevice device, int channelID, AlarmSmartAreaRegionEntranceInfoContent item) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceSmartAreaRegionEntrance$433(device, channelID, item, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceSmartAreaRegionExiting(QvDevice device, int channelID, AlarmSmartAreaRegionExitInfoContent item) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceSmartAreaRegionExiting$438(device, channelID, item, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceSmartAreaLineCrossing(QvDevice device, int channelID, AlarmSmartAreaLineCrossingContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceSmartAreaLineCrossing$443(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setPlayAlarmAudio(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setPlayAlarmAudio$364(device, channelID, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * sourceChannelID and channelIDSet are passed as given. An empty or duplicate list is not
     * checked here, so what it does depends on the request built from it.
     */
    public Observable<Integer> setCopyToAlarmVideoLost(QvDevice device, int sourceChannelID, List<String> channelIDSet, int instanceID, QvAlarmVideoLostInfo data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setCopyToAlarmVideoLost$409(device, sourceChannelID, channelIDSet, instanceID, data, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * Same argument shape as setCopyToAlarmVideoLost, but without instanceID.
     */
    public Observable<Integer> setCopyToAlarmSmartAreaRegionEntrance(QvDevice device, int sourceChannelID, List<String> channelIDSet, AlarmSmartAreaRegionEntranceInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setCopyToAlarmSmartAreaRegionEntrance$434(device, sourceChannelID, channelIDSet, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setCopyToAlarmSmartAreaRegionExiting(QvDevice device, int sourceChannelID, List<String> channelIDSet, AlarmSmartAreaRegionExitInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setCopyToAlarmSmartAreaRegionExiting$439(device, sourceChannelID, channelIDSet, data, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * Note the argument order: instanceID comes before channelIDSet, unlike
     * setCopyToAlarmVideoLost.
     */
    public Observable<Integer> setCopyToEventHandler(QvDevice device, int sourceChannelID, int instanceID, List<String> channelIDSet, AlarmEventhandlerContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setCopyToEventHandler$484(device, sourceChannelID, instanceID, channelIDSet, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setSystemConfigFactory(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setSystemConfigFactory$465(device, channelID, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setSystemConfigDefault(QvDevice device, int channelID, SetSystemConfigDefaultContent.System.Config data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setSystemConfigDefault$464(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setNetWorkNtpInfo(QvDevice device, int channelID, DeviceNetworkNtpResp.Ntp bean) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setNetWorkNtpInfo$466(device, channelID, bean, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceTfCardFormat(QvDevice device, int channelID) {
        // The reply is mapped by its own step rather than getComRespFunction(), so its result
        // rules can differ from the other setters.
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceTfCardFormat$28(device, channelID, api))
                .flatMap(resp -> _lambda$setDeviceTfCardFormat$30(resp));
    }

    public Observable<Integer> setNewAlarmOutConfig(QvDevice device,
                                                    int channelID,
                                                    int switchKey,
                                                    int duration,
                                                    String ZoneList) {
        // ZoneList is passed on exactly as the caller gives it; it is not parsed or checked here.
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setNewAlarmOutConfig$375(device, channelID,
                        switchKey, duration, ZoneList, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * There are three Wi-Fi setters that take the same arguments. This one maps the reply with its
     * own step, setWifiInfo uses getComRespFunction(), and setWifiInfoEx returns a
     * QvSetWifiRetInfo instead of an Integer.
     */
    public Observable<Integer> setWifiInfos(QvDevice device, String name, String pwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setWifiInfos$22(device, name, pwd, api))
                .flatMap(res -> _lambda$setWifiInfos$24(res));
    }

    public Observable<Integer> setWifiInfo(QvDevice device, String name, String pwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setWifiInfo$18(device, name, pwd, api))
                .flatMap(getComRespFunction());
    }

    /**
     * The only Wi-Fi setter whose result is not an Integer; its reply step builds the
     * QvSetWifiRetInfo.
     */
    public Observable<QvSetWifiRetInfo> setWifiInfoEx(QvDevice  device, String name, String pwd) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setWifiInfoEx$19(device, name, pwd, api))
                .flatMap(response -> _lambda$setWifiInfoEx$21(response));
    }

    public Observable<Integer> setDeviceUserInfo(QvDevice device,
                                                 int channelID,
                                                 SetUserInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceUserInfo$379(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceDDNSInfo(QvDevice device,
                                                 int channelID,
                                                 SetDDNSInfoContent data) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceDDNSInfo$383(device, channelID, data, api))
                .flatMap(getComRespFunction(true));
    }

    /**
     * The V1 and V2 fisheye setters take the same arguments and both pass false to
     * getComRespFunction. They differ only in the request built.
     */
    public Observable<Integer> setDeviceFisheyeState(QvDevice device, int channelID, String sensorId, String status) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceFisheyeState$337(device, channelID, sensorId, status, api))
                .flatMap(getComRespFunction(false));
    }

    public Observable<Integer> setDeviceFisheyeStateV2(QvDevice device, int channelID, String sensorId, String status) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceFisheyeStateV2$338(device, channelID, sensorId, status, api))
                .flatMap(getComRespFunction(false));
    }

    /**
     * Takes no mode value; channelID is the only input besides the device.
     */
    public Observable<Integer> setDeviceConnectMode(QvDevice device, int channelID) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceConnectMode$170(device, channelID, api))
                .flatMap(getComRespFunction());
    }

    /**
     * Sends a request built from the device alone, with no caller-supplied settings.
     */
    public Observable<Integer> setDeviceNetworkConfig(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceNetworkConfig$171(device, api))
                .flatMap(getComRespFunction());
    }

    public Observable<Integer> setDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setDeviceRecordConfigInfo$261(device, info, api))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setDeviceUpgrade(QvDevice device) {
        // Only the device is needed to build this request; the reply is mapped by
        // getComRespFunction() with no flag.
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setDeviceUpgrade$75(device, api))
                .flatMap(getComRespFunction());
    }
}

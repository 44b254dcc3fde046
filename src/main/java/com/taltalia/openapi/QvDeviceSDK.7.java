package com.taltalia.openapi;

import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvweb.device.bean.json.request.DeviceWorkModeContent;
import com.taltalia.qvweb.device.bean.json.request.SetDeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNetworkDot1xContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNightVisionContent;
import com.taltalia.qvweb.device.bean.json.respond.DevicePrivacyModeContent;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetDDNSInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkAccessControlInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkHttpsInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkCloudContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkSipContent;
import com.taltalia.qvweb.device.bean.requset.SetUserAuthInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkMqttInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvDeviceAutoUnlockSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import java.util.List;

/**
 * Each helper forwards one setter to QvDeviceInterface for the device passed in. They differ only
 * in how the reply reaches the caller: through checkRet with the retry callback, through
 * checkCgiRet with the device and the retry callback, or straight to the listener with back left
 * unused.
 */
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * Only the integer code of the QvResult reaches the listener, and everything else the result
     * carries is dropped. A caller that needs more than the code cannot be routed through here.
     */
    private static void _lambda$setAlarmStatus$156(SimpleLoadListener listener, QvResult result) {
        listener.onResult(result.getCode());
    }

    /**
     * This helper takes a general LoadListener, not a SimpleLoadListener. checkRet is called with
     * both kinds in this class, so the caller's listener type passes through unchanged.
     */
    private void _lambda$setAlarmStatus$157(int channel, String status, LoadListener listener, QvDeviceInterface qdi,
                                            QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The interface takes channel before status, the reverse of this helper's parameter order.
        qdi.setAlarmStatus(device, channel, status, checkRet(listener, back));
    }

    /**
     * The device is handed to checkCgiRet as well as to the request, so the result check is made
     * against the same device the call went to.
     */
    private void _lambda$setAlarmVideoLostV$250(QvAlarmVideoLostVInfo info, SimpleLoadListener listener,
                                                QvDeviceInterface qdi, QvDevice device,
                                                CheckCallBack.OnRetryCallBack back) {
        qdi.setAlarmVideoLostV(device, info, checkCgiRet(device, listener, back));
    }

    /**
     * This uses the channel-less overload of setAlarmVoiceConfig; the next helper is the
     * per-channel form. Keep the two paired when either signature changes.
     */
    private static void _lambda$setAlarmVoiceConfig$285(QvAlarmVoiceInfo info, SimpleLoadListener listener,
                                                        QvDeviceInterface qdi, QvDevice device,
                                                        CheckCallBack.OnRetryCallBack back) {
        // back is ignored here, so the listener gets the reply directly, without checkRet or
        // checkCgiRet in between.
        qdi.setAlarmVoiceConfig(device, info, listener);
    }

    private static void _lambda$setAlarmVoiceConfig$286(int channel, QvAlarmVoiceInfo info,
                                                        SimpleLoadListener listener, QvDeviceInterface qdi,
                                                        QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setAlarmVoiceConfig(device, channel, info, listener);
    }

    private static void _lambda$setAudioCodecInfo$291(SetAudioCodecInfoContent content, SimpleLoadListener listener,
                                                      QvDeviceInterface qdi, QvDevice device,
                                                      CheckCallBack.OnRetryCallBack back) {
        qdi.setAudioCodecInfo(device, content, listener);
    }

    /**
     * Same content as the helper above, but sent to the per-channel overload with channel placed
     * before the content.
     */
    private static void _lambda$setAudioCodecInfo$292(int channel, SetAudioCodecInfoContent content,
                                                      SimpleLoadListener listener, QvDeviceInterface qdi,
                                                      QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setAudioCodecInfo(device, channel, content, listener);
    }

    /**
     * audioRecording is an int and goes out unchanged, so any range rule belongs to the interface.
     */
    private void _lambda$setAudioRecording$405(int channel, int audioRecording, SimpleLoadListener listener,
                                               QvDeviceInterface qdi, QvDevice device,
                                               CheckCallBack.OnRetryCallBack back) {
        qdi.setAudioRecording(device, channel, audioRecording, checkRet(listener, back));
    }

    /**
     * switchString is forwarded as received; nothing is parsed or validated here.
     */
    private static void _lambda$setAutoRebootConfig$312(int channel, String switchString,
                                                        SimpleLoadListener listener, QvDeviceInterface qdi,
                                                        QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setAutoRebootConfig(device, channel, switchString, listener);
    }

    private void _lambda$setBabysitterState$238(QvBabysitterState state, SimpleLoadListener listener,
                                                QvDeviceInterface qdi, QvDevice device,
                                                CheckCallBack.OnRetryCallBack back) {
        qdi.setBabysitterState(device, state, checkRet(listener, back));
    }

    private static void _lambda$setBroadCastPriority$374(SetDeviceBroadCastPriorityContent content,
                                                         SimpleLoadListener listener, QvDeviceInterface qdi,
                                                         QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setBroadCastPriority(device, content, listener);
    }

    private void _lambda$setCardFormat$32(String status, SimpleLoadListener listener, QvDeviceInterface qdi,
                                          QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setCardFormat(device, status, checkRet(listener, back));
    }

    /**
     * channel and switchValue are both ints, so swapping them would still compile. Keep channel
     * first, as the interface call expects.
     */
    private static void _lambda$setChannelManagement$307(int channel, int switchValue, SimpleLoadListener listener,
                                                         QvDeviceInterface qdi, QvDevice device,
                                                         CheckCallBack.OnRetryCallBack back) {
        qdi.setChannelManagement(device, channel, switchValue, listener);
    }

    /**
     * The copy helpers pass copyType and the channel list through unchanged. An empty or null list
     * is not filtered here.
     */
    private static void _lambda$setCopyToAlarmInput$341(int copyType, List channels, SimpleLoadListener listener,
                                                        QvDeviceInterface qdi, QvDevice device,
                                                        CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmInput(device, copyType, channels, listener);
    }

    /**
     * Unlike the other copy helpers, channels comes before copyType here and in the interface
     * call. Keep this order when editing, even though the sibling helpers put copyType first.
     */
    private static void _lambda$setCopyToAlarmMotionDetection$339(List channels, int copyType,
                                                                  QvAlarmMotionDetectionVInfo info,
                                                                  SimpleLoadListener listener,
                                                                  QvDeviceInterface qdi, QvDevice device,
                                                                  CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmMotionDetection(device, channels, copyType, info, listener);
    }

    private static void _lambda$setCopyToAlarmSmartAreaIntrusion$345(int copyType, List channels,
                                                                     AlarmSmartAreaIntrusionInfoContent content,
                                                                     SimpleLoadListener listener,
                                                                     QvDeviceInterface qdi, QvDevice device,
                                                                     CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmSmartAreaIntrusion(device, copyType, channels, content, listener);
    }

    private static void _lambda$setCopyToAlarmSmartAreaLineCrossing$365(int copyType, List channels,
                                                                        AlarmSmartAreaLineCrossingContent content,
                                                                        SimpleLoadListener listener,
                                                                        QvDeviceInterface qdi, QvDevice device,
                                                                        CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmSmartAreaLineCrossing(device, copyType, channels, content, listener);
    }

    private static void _lambda$setCopyToAlarmSmartAreaRegionEntrance$359(int copyType, List channels,
                                                                          AlarmSmartAreaRegionEntranceInfoContent content,
                                                                          SimpleLoadListener listener,
                                                                          QvDeviceInterface qdi, QvDevice device,
                                                                          CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmSmartAreaRegionEntrance(device, copyType, channels, content, listener);
    }

    private static void _lambda$setCopyToAlarmSmartAreaRegionExiting$362(int copyType, List channels,
                                                                         AlarmSmartAreaRegionExitInfoContent content,
                                                                         SimpleLoadListener listener,
                                                                         QvDeviceInterface qdi, QvDevice device,
                                                                         CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmSmartAreaRegionExiting(device, copyType, channels, content, listener);
    }

    /**
     * alarmKey sits between the channel list and the info object in the interface call.
     */
    private static void _lambda$setCopyToAlarmVideoLost$340(int copyType, List channels, int alarmKey,
                                                            QvAlarmVideoLostInfo info, SimpleLoadListener listener,
                                                            QvDeviceInterface qdi, QvDevice device,
                                                            CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToAlarmVideoLost(device, copyType, channels, alarmKey, info, listener);
    }

    /**
     * This is the only copy helper routed through checkCgiRet; the other copy helpers pass the
     * listener directly. It takes a single channel as well as the channel list, and both go out in
     * that order.
     */
    private void _lambda$setCopyToEventHandler$414(int channel, int alarmKey, List channels,
                                                   AlarmEventhandlerContent content, SimpleLoadListener listener,
                                                   QvDeviceInterface qdi, QvDevice device,
                                                   CheckCallBack.OnRetryCallBack back) {
        qdi.setCopyToEventHandler(device, channel, alarmKey, channels, content, checkCgiRet(device, listener, back));
    }

    /**
     * setCryDetection and setCryingDetection, below, call two different interface methods. Both
     * send state before channel, the reverse of most setters here.
     */
    private void _lambda$setCryDetection$108(boolean state, int channel, SimpleLoadListener listener,
                                             QvDeviceInterface qdi, QvDevice device,
                                             CheckCallBack.OnRetryCallBack back) {
        qdi.setCryDetection(device, state, channel, checkRet(listener, back));
    }

    private void _lambda$setCryingDetection$26(boolean state, int channel, SimpleLoadListener listener,
                                               QvDeviceInterface qdi, QvDevice device,
                                               CheckCallBack.OnRetryCallBack back) {
        qdi.setCryingDetection(device, state, channel, checkRet(listener, back));
    }

    /**
     * callNum and remoteNum are both Strings, so swapping them compiles without warning. callNum
     * must stay first.
     */
    private void _lambda$setDTMFInfo$141(String callNum, String remoteNum, SimpleLoadListener listener,
                                         QvDeviceInterface qdi, QvDevice device,
                                         CheckCallBack.OnRetryCallBack back) {
        qdi.setDTMFInfo(device, callNum, remoteNum, checkRet(listener, back));
    }

    private static void _lambda$setDeviceAddUserInfo$328(int channel, SetAddUserInfoContent content,
                                                         SimpleLoadListener listener, QvDeviceInterface qdi,
                                                         QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceAddUserInfo(device, channel, content, listener);
    }

    private void _lambda$setDeviceAutoUnlockInfo$139(QvDeviceAutoUnlockSettingInfo info, SimpleLoadListener listener,
                                                     QvDeviceInterface qdi, QvDevice device,
                                                     CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceAutoUnlockInfo(device, info, checkRet(listener, back));
    }

    /**
     * channel and time are both ints, so an accidental swap would compile. The interface expects
     * channel first.
     */
    private void _lambda$setDeviceCallTime$137(int channel, int time, SimpleLoadListener listener,
                                               QvDeviceInterface qdi, QvDevice device,
                                               CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceCallTime(device, channel, time, checkRet(listener, back));
    }

    private static void _lambda$setDeviceDDNSInfo$331(int channel, SetDDNSInfoContent content,
                                                      SimpleLoadListener listener, QvDeviceInterface qdi,
                                                      QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceDDNSInfo(device, channel, content, listener);
    }

    /**
     * Channel-less form of the fill-light setter; the next helper sends an explicit channel before
     * the request.
     */
    private static void _lambda$setDeviceFillLightModeState$297(DeviceFillLightModeRequest request,
                                                                SimpleLoadListener listener, QvDeviceInterface qdi,
                                                                QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceFillLightModeState(device, request, listener);
    }

    private static void _lambda$setDeviceFillLightModeState$298(int channel, DeviceFillLightModeRequest request,
                                                                SimpleLoadListener listener, QvDeviceInterface qdi,
                                                                QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceFillLightModeState(device, channel, request, listener);
    }

    /**
     * This and the V2 helper below take the same arguments and differ only in the interface method
     * they call. workMode and correctMode are both Strings, so their order is not checked by the
     * compiler.
     */
    private static void _lambda$setDeviceFisheyeState$294(int channel, String workMode, String correctMode,
                                                          SimpleLoadListener listener, QvDeviceInterface qdi,
                                                          QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceFisheyeState(device, channel, workMode, correctMode, listener);
    }

    private static void _lambda$setDeviceFisheyeStateV2$295(int channel, String workMode, String correctMode,
                                                            SimpleLoadListener listener, QvDeviceInterface qdi,
                                                            QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceFisheyeStateV2(device, channel, workMode, correctMode, listener);
    }

    /**
     * The general-setting pair goes through checkCgiRet with the device. The second form adds a
     * channel before the info object.
     */
    private void _lambda$setDeviceGeneralSettingInfo$233(QvDeviceGeneralSettingInfo info, SimpleLoadListener listener,
                                                         QvDeviceInterface qdi, QvDevice device,
                                                         CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceGeneralSettingInfo(device, info, checkCgiRet(device, listener, back));
    }

    private void _lambda$setDeviceGeneralSettingInfo$234(int channel, QvDeviceGeneralSettingInfo info,
                                                         SimpleLoadListener listener, QvDeviceInterface qdi,
                                                         QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceGeneralSettingInfo(device, channel, info, checkCgiRet(device, listener, back));
    }

    private static void _lambda$setDeviceNetworkAccessControlInfo$333(int channel,
                                                                      SetNetWorkAccessControlInfoContent content,
                                                                      SimpleLoadListener listener,
                                                                      QvDeviceInterface qdi, QvDevice device,
                                                                      CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkAccessControlInfo(device, channel, content, listener);
    }

    private static void _lambda$setDeviceNetworkCloudInfo$335(int channel, SetNetworkCloudContent content,
                                                              SimpleLoadListener listener, QvDeviceInterface qdi,
                                                              QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkCloudInfo(device, channel, content, listener);
    }

    /**
     * The dot1x body is a respond content type used as the outgoing request.
     */
    private static void _lambda$setDeviceNetworkDot1xInfo$352(DeviceNetworkDot1xContent content,
                                                              SimpleLoadListener listener, QvDeviceInterface qdi,
                                                              QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkDot1xInfo(device, content, listener);
    }

    /**
     * The nested Network part of the email response type is used as the request body. The MQTT
     * setter below does the same with its own response type.
     */
    private static void _lambda$setDeviceNetworkEmailInfo$350(int channel, DeviceNetworkEmailInfoResp.Network network,
                                                              SimpleLoadListener listener, QvDeviceInterface qdi,
                                                              QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkEmailInfo(device, channel, network, listener);
    }

    private static void _lambda$setDeviceNetworkHttpsStateInfo$337(int channel, SetNetWorkHttpsInfoContent content,
                                                                   SimpleLoadListener listener, QvDeviceInterface qdi,
                                                                   QvDevice device,
                                                                   CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkHttpsStateInfo(device, channel, content, listener);
    }

    private static void _lambda$setDeviceNetworkMqttInfo$354(DeviceNetworkMqttInfoResp.Network network,
                                                             SimpleLoadListener listener, QvDeviceInterface qdi,
                                                             QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkMqttInfo(device, network, listener);
    }

    private static void _lambda$setDeviceNetworkSipInfo$356(SetNetworkSipContent content, SimpleLoadListener listener,
                                                            QvDeviceInterface qdi, QvDevice device,
                                                            CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNetworkSipInfo(device, content, listener);
    }

    /**
     * Night vision and privacy mode also send respond content types as requests, and both hand the
     * listener over directly.
     */
    private static void _lambda$setDeviceNightVision$322(DeviceNightVisionContent content, SimpleLoadListener listener,
                                                         QvDeviceInterface qdi, QvDevice device,
                                                         CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceNightVision(device, content, listener);
    }

    private static void _lambda$setDevicePrivacyMode$320(DevicePrivacyModeContent content, SimpleLoadListener listener,
                                                         QvDeviceInterface qdi, QvDevice device,
                                                         CheckCallBack.OnRetryCallBack back) {
        qdi.setDevicePrivacyMode(device, content, listener);
    }

    /**
     * speed is forwarded unchanged; no clamping happens here.
     */
    private static void _lambda$setDevicePtzSpeed$387(int speed, SimpleLoadListener listener, QvDeviceInterface qdi,
                                                      QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDevicePtzSpeed(device, speed, listener);
    }

    /**
     * 重启结果回调前先重置该设备的端口缓存
     */
    private static void _lambda$setDeviceReboot$80(String code, SimpleLoadListener listener, int result) {
        // The cache entry is cleared before the listener runs, so whatever the listener starts in
        // response to the reboot cannot pick up the port cached before it. The reset happens for
        // every result code, not just success.
        NetworkPortUtil.resetPort(code);
        listener.onResult(result);
    }

    private void _lambda$setDeviceReboot$81(String code, SimpleLoadListener listener, QvDeviceInterface qdi,
                                            QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The reset runs only when checkRet hands a result on to the wrapped listener. It clears
        // the entry keyed by code, which is taken as given and not checked against device.
        qdi.deviceReboot(device, checkRet((SimpleLoadListener) result -> _lambda$setDeviceReboot$80(code, listener, result), back));
    }

    /**
     * Record config goes through checkCgiRet, as do both VSU record helpers below.
     */
    private void _lambda$setDeviceRecordConfigInfo$253(QvDeviceRecordConfigInfo info, SimpleLoadListener listener,
                                                       QvDeviceInterface qdi, QvDevice device,
                                                       CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceRecordConfigInfo(device, info, checkCgiRet(device, listener, back));
    }

    private static void _lambda$setDeviceSmartAreaIntrusion$344(int channel, AlarmSmartAreaIntrusionInfoContent content,
                                                                SimpleLoadListener listener, QvDeviceInterface qdi,
                                                                QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceSmartAreaIntrusion(device, channel, content, listener);
    }

    private static void _lambda$setDeviceSmartAreaLineCrossing$364(int channel, AlarmSmartAreaLineCrossingContent content,
                                                                   SimpleLoadListener listener, QvDeviceInterface qdi,
                                                                   QvDevice device,
                                                                   CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceSmartAreaLineCrossing(device, channel, content, listener);
    }

    private static void _lambda$setDeviceSmartAreaRegionEntrance$358(int channel,
                                                                     AlarmSmartAreaRegionEntranceInfoContent content,
                                                                     SimpleLoadListener listener,
                                                                     QvDeviceInterface qdi, QvDevice device,
                                                                     CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceSmartAreaRegionEntrance(device, channel, content, listener);
    }

    private static void _lambda$setDeviceSmartAreaRegionExiting$361(int channel,
                                                                    AlarmSmartAreaRegionExitInfoContent content,
                                                                    SimpleLoadListener listener,
                                                                    QvDeviceInterface qdi, QvDevice device,
                                                                    CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceSmartAreaRegionExiting(device, channel, content, listener);
    }

    /**
     * soundType is an int sent unchanged; valid values are left to the interface.
     */
    private void _lambda$setDeviceTipSound$150(int soundType, SimpleLoadListener listener, QvDeviceInterface qdi,
                                               QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceTipSound(device, soundType, checkRet(listener, back));
    }

    private static void _lambda$setDeviceUserAuthInfo$329(int channel, SetUserAuthInfoContent content,
                                                          SimpleLoadListener listener, QvDeviceInterface qdi,
                                                          QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceUserAuthInfo(device, channel, content, listener);
    }

    private static void _lambda$setDeviceUserDeleteInfo$330(int channel, SetUserDeleteInfoContent content,
                                                            SimpleLoadListener listener, QvDeviceInterface qdi,
                                                            QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceUserDeleteInfo(device, channel, content, listener);
    }

    private static void _lambda$setDeviceUserInfo$324(int channel, SetUserInfoContent content,
                                                      SimpleLoadListener listener, QvDeviceInterface qdi,
                                                      QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceUserInfo(device, channel, content, listener);
    }

    /**
     * The raw List of infos is passed through without a copy or element check, so later changes by
     * the caller to the same list are not guarded against here.
     */
    private void _lambda$setDeviceVsuRecordConfigInfo$254(List infos, SimpleLoadListener listener,
                                                          QvDeviceInterface qdi, QvDevice device,
                                                          CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceVsuRecordConfigInfo(device, infos, checkCgiRet(device, listener, back));
    }

    /**
     * Per-channel form of the VSU record setter. The channel goes before the list.
     */
    private void _lambda$setDeviceVsuRecordConfigInfo$255(int channel, List infos, SimpleLoadListener listener,
                                                          QvDeviceInterface qdi, QvDevice device,
                                                          CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceVsuRecordConfigInfo(device, channel, infos, checkCgiRet(device, listener, back));
    }

    /**
     * The work mode content is sent as is, and the retry callback is unused.
     */
    private static void _lambda$setDeviceWorkMode$390(DeviceWorkModeContent content, SimpleLoadListener listener,
                                                      QvDeviceInterface qdi, QvDevice device,
                                                      CheckCallBack.OnRetryCallBack back) {
        qdi.setDeviceWorkMode(device, content, listener);
    }

    /**
     * The PTZ range state goes through checkRet, so its reply follows the same retry path as the
     * other checkRet setters.
     */
    private void _lambda$setEnhancePtzRangeState$240(QvEnhancePtzRangeState state, SimpleLoadListener listener,
                                                     QvDeviceInterface qdi, QvDevice device,
                                                     CheckCallBack.OnRetryCallBack back) {
        qdi.setEnhancePtzRangeState(device, state, checkRet(listener, back));
    }

    /**
     * The F1 state is a String forwarded unchanged through checkRet.
     */
    private void _lambda$setF1State$159(String state, SimpleLoadListener listener, QvDeviceInterface qdi,
                                        QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.setF1State(device, state, checkRet(listener, back));
    }
}

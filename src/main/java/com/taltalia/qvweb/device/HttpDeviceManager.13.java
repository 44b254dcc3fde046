package com.taltalia.qvweb.device;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetCryingDetectionContent;
import com.taltalia.qvweb.device.bean.requset.SetDDNSInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetFpsContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkAccessControlInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkHttpsInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkCloudContent;
import com.taltalia.qvweb.device.bean.requset.SetUserAuthInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.SetPTZPresetResp;
import com.taltalia.qvweb.device.bean.respond.SetTfCardFormatResp;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static request helpers. Each one builds a body with DeviceRequestHelp and returns the matching
 * DeviceApi call. Only the emit helpers and the second sync-time step inspect response codes; the
 * other helpers return the api call as it is.
 */
public class HttpDeviceManager extends HttpBaseManager{

    private static ObservableSource callSetDeviceFisheyeStateV2(QvDevice device, int ch, String connectType, String fisheyeState, DeviceApi api) throws Exception {
        return api.setDeviceFisheyeState(DeviceRequestHelp.setDeviceFishEyeStateV2(device, ch, connectType, fisheyeState));
    }

    private static ObservableSource callSetDeviceFisheyeState(QvDevice device, int ch, String fisheyeState, String fisheyeMode, DeviceApi api) throws Exception{
        return api.setDeviceFisheyeState(DeviceRequestHelp.setDeviceFishEyeState(device, ch, fisheyeState, fisheyeMode));
    }

    private static ObservableSource callSetDeviceUpgrade(QvDevice device, DeviceApi api) throws Exception{
        return api.setDeviceUpgrade(DeviceRequestHelp.setDeviceUpgrade(device));
    }

    private static ObservableSource callSetDeviceConnectMode(QvDevice device, int mode, DeviceApi api) throws Exception{
        return api.setDeviceConnectMode(DeviceRequestHelp.setConnectMode(device, mode));
    }

    private static ObservableSource callSetDeviceSmartAreaIntrusion(QvDevice device, int channel, AlarmSmartAreaIntrusionInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaIntrusion(DeviceRequestHelp.setDeviceSmartAreaIntrusion(device, channel, content));
    }

    private static ObservableSource callSetDeviceSmartAreaLineCrossing(QvDevice device, int channel, AlarmSmartAreaLineCrossingContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaLineCrossing(DeviceRequestHelp.setDeviceSmartAreaLineCrossing(device,channel, content));
    }

    private static ObservableSource callSetDeviceSmartAreaRegionEntrance(QvDevice device, int channel, AlarmSmartAreaRegionEntranceInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaRegionEntrance(DeviceRequestHelp.setDeviceSmartAreaRegionEntrance(device, channel, content));
    }

    private static ObservableSource callSetDeviceSmartAreaRegionExiting(QvDevice device, int channel, AlarmSmartAreaRegionExitInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaRegionExiting(DeviceRequestHelp.setDeviceSmartAreaRegionExiting(device, channel, content));
    }

    /**
     * The copy-to helpers reuse the endpoint of the matching single-channel setter. destCh and
     * lists reach the device only through the request body.
     */
    private static ObservableSource callSetCopyToAlarmSmartAreaIntrusion(QvDevice device, int destCh, List lists, AlarmSmartAreaIntrusionInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaIntrusion(DeviceRequestHelp.setCopyToAlarmSmartAreaIntrusion(device, destCh, lists, content));
    }

    private static ObservableSource callSetCopyToAlarmSmartAreaLineCrossing(QvDevice device, int destCh, List lists, AlarmSmartAreaLineCrossingContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaLineCrossing(DeviceRequestHelp.setCopyToAlarmSmartAreaLineCrossing(device, destCh, lists, content));
    }

    private static ObservableSource callSetCopyToAlarmSmartAreaRegionEntrance(QvDevice device, int destCh, List lists, AlarmSmartAreaRegionEntranceInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaRegionEntrance(DeviceRequestHelp.setCopyToAlarmSmartAreaRegionEntrance(device, destCh, lists, content));
    }

    private static ObservableSource callSetCopyToAlarmSmartAreaRegionExiting(QvDevice device, int destCh, List lists, AlarmSmartAreaRegionExitInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceSmartAreaRegionExiting(DeviceRequestHelp.setCopyToAlarmSmartAreaRegionExiting(device, destCh, lists, content));
    }

    private static ObservableSource callSetDeviceDDNSInfo(QvDevice device, int oemCode, SetDDNSInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceDDNSInfo(DeviceRequestHelp.setDeviceDDNSInfo(device, oemCode, content));
    }

    private static ObservableSource callSetDeviceNetworkHttpsStateInfo(QvDevice device, int oemCode, SetNetWorkHttpsInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceNetworkHttpsStateInfo(DeviceRequestHelp.setDeviceNetworkHttpsStateInfo(device, oemCode, content));
    }

    private static ObservableSource callSetDeviceNetworkAccessControlInfo(QvDevice device, int channel, SetNetWorkAccessControlInfoContent contentBean, DeviceApi api) throws Exception {
        return api.setDeviceNetworkAccessControlInfo(DeviceRequestHelp.setDeviceNetworkAccessControlInfo(device, channel, contentBean));
    }

    private static ObservableSource callSetDeviceUnbindState(DeviceUnBindRequest requestBean, DeviceApi api) throws Exception {
        return api.setDeviceUnBindState(DeviceRequestHelp.setDeviceUnBindState(requestBean));
    }

    private static ObservableSource callSetDeviceAddUserInfo(QvDevice device, int oemCode, SetAddUserInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceAddUserInfo(DeviceRequestHelp.setDeviceAddUserInfo(device, oemCode, content));
    }

    private static ObservableSource callSetDeviceUserInfo(QvDevice device, int oemCode, SetUserInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceUserInfo(DeviceRequestHelp.setDeviceUserInfo(device, oemCode, content));
    }

    private static ObservableSource callSetDeviceTfCardFormat(QvDevice device, int oemCode, DeviceApi api) throws Exception {
        return api.setTfCardFormat(DeviceRequestHelp.setDeviceTfCardFormat(device, oemCode));
    }

    private static ObservableSource callSetDeviceNetworkCloudInfo(QvDevice device, int oemCode, SetNetworkCloudContent content, DeviceApi api) throws Exception {
        return api.setDeviceNetWorkCLoud(DeviceRequestHelp.setDeviceNetWorkCLoud(device, oemCode, content));
    }

    private static ObservableSource callSetDeviceUserDeleteInfo(QvDevice device, int oemCode, SetUserDeleteInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceUserDeleteInfo(DeviceRequestHelp.setDeviceUserDeleteInfo(device, oemCode, content));
    }

    private static ObservableSource callSetDeviceUserAuthInfo(QvDevice device, int oemCode, SetUserAuthInfoContent content, DeviceApi api) throws Exception {
        return api.setDeviceUserAuthInfo(DeviceRequestHelp.setDeviceUserAuthInfo(device, oemCode, content));
    }

    private static ObservableSource callSetDeviceNetworkEmailInfo(QvDevice device, int oemCode, DeviceNetworkEmailInfoResp.Network content, DeviceApi api) throws Exception {
        return api.setDeviceNetworkEmailInfo(DeviceRequestHelp.setDeviceNetworkEmailInfo(device, oemCode, content));
    }

    private static ObservableSource callSetPTZPreset(QvDevice device, String param, DeviceApi api) throws Exception {
        return api.setPTZPreset(DeviceRequestHelp.setPTZPreset(device, param));
    }

    /**
     * Uses the same request body as callSetPTZPreset; only the endpoint differs.
     */
    private static ObservableSource callSetPTZPresetEx(QvDevice device, String param, DeviceApi api) throws Exception {
        return api.setPTZPresetEx(DeviceRequestHelp.setPTZPreset(device, param));
    }

    /**
     * Emits the preset id and completes only when the device reports code 0 and returns an id. A
     * non-zero code is passed through as the error, and a success without content or id is
     * reported as -1, so subscribers never receive a null id.
     */
    private static void emitSetPTZPresetEx(SetPTZPresetResp resp, ObservableEmitter emitter) throws Exception {
        // The code is checked before content is read, so a failed response is never searched for
        // an id.
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
        } else {
            if (resp.getBody().getContent() != null && resp.getBody().getContent().getPresetId() != null) {
                emitter.onNext(resp.getBody().getContent().getPresetId());
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, -1);
            }
        }
    }

    private static ObservableSource callSetF1State(QvDevice device, String f1Ip, DeviceApi api) throws Exception {
        return api.setF1State(DeviceRequestHelp.setF1State(device, f1Ip));
    }

    private static ObservableSource callSetAlarmVoiceConfig(QvDevice device, int ch, QvAlarmVoiceInfo info, DeviceApi api) throws Exception {
        return api.setAlarmVoiceInfo(DeviceRequestHelp.setAlarmVoiceConfig(device, ch, info));
    }

    /**
     * Same endpoint as the channel overload above. This one builds its body without a channel.
     */
    private static ObservableSource callSetAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo info, DeviceApi api) throws Exception {
        return api.setAlarmVoiceInfo(DeviceRequestHelp.setAlarmVoiceConfig(device, info));
    }

    private static ObservableSource callSetHumanTraceInfo(QvDevice device, boolean open, DeviceApi api) throws Exception {
        return api.setHumanTraceInfo(DeviceRequestHelp.setHumanTraceInfo(device, open));
    }

    private static ObservableSource callSetAutoRebootConfig(QvDevice device, int autoStatus, String time, DeviceApi api) throws Exception{
        return api.setAutoRebootConfig(DeviceRequestHelp.setAutoRebootConfig(device, autoStatus, time));
    }

    private static ObservableSource callSetCardFormat(QvDevice device, String enable, DeviceApi api) throws Exception{
        return api.setCardFormat(DeviceRequestHelp.setCardFormat(device, enable));
    }

    private static ObservableSource callSetChannelManagement(QvDevice device, int channel, int onoff, DeviceApi api) throws Exception{
        return api.setChannelManagement(DeviceRequestHelp.setChannelManagement(device, channel, onoff));
    }

    /**
     * Both overloads call the same network config endpoint. The other overload builds its body
     * without a NetType argument.
     */
    private static ObservableSource callSetDeviceNetworkConfiguration(QvDevice device, int netMode, int NetType, DeviceApi api) throws Exception{
        return api.setDeviceNetworkConfig(DeviceRequestHelp.setNetworkConfiguration(device, netMode, NetType));
    }

    private static ObservableSource callSetDeviceNetworkConfiguration(QvDevice device, int netMode, DeviceApi api) throws Exception {
        return api.setDeviceNetworkConfig(DeviceRequestHelp.setNetworkConfiguration(device, netMode));
    }

    private static ObservableSource callSetDeviceNetworkConfig(QvDevice device, DeviceApi api) throws Exception{
        return api.setDeviceNetworkConfig(DeviceRequestHelp.setNetworkConfig(device));
    }

    private static ObservableSource callSetDeviceFillLightModeState(QvDevice device, int ch, DeviceFillLightModeRequest modeRequest, DeviceApi api) throws Exception{
        return api.setDeviceFillLightModeState(DeviceRequestHelp.setDeviceFillLightModeState(device, ch, modeRequest));
    }

    /**
     * Same endpoint as the channel overload above. This one builds its body without a channel.
     */
    private static ObservableSource callSetDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest modeRequest, DeviceApi api) throws Exception{
        return api.setDeviceFillLightModeState(DeviceRequestHelp.setDeviceFillLightModeState(device, modeRequest));
    }

    private static ObservableSource callSetMoveDetectionInfo(QvDevice device, boolean open, DeviceApi api) throws Exception {
        return api.setMoveDetectionInfo(DeviceRequestHelp.setMoveDetectionInfo(device, open));
    }

    private static ObservableSource callSetHumanDetection(QvDevice device, QvAlarmConfig config, DeviceApi api) throws Exception {
        return api.setHumanDetection(DeviceRequestHelp.setHumanDetection(device, config));
    }

    /**
     * Same endpoint as the config overload above. Here a single enable flag replaces the
     * QvAlarmConfig.
     */
    private static ObservableSource callSetHumanDetection(QvDevice device, boolean enable, DeviceApi api) throws Exception {
        return api.setHumanDetection(DeviceRequestHelp.setHumanDetection(device, enable));
    }

    private static ObservableSource callSetIotSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo infoBean, DeviceApi api) throws Exception {
        return api.setIotSoundLightConfig(DeviceRequestHelp.setIotSoundLightConfig(device, infoBean));
    }

    private static ObservableSource callSetNewAlarmOutConfig(QvDevice device, int index, int audioType, int interval, String audioId, DeviceApi api) throws Exception {
        return api.setNewAlarmOutConfig(DeviceRequestHelp.setNewAlarmOutConfig(device, index, audioType, interval, audioId));
    }

    /**
     * The parameter order differs from the other helpers because the settings come before the
     * device. open and sensitive are packed into the single crying detection entry of the request.
     */
    private static ObservableSource callSetCryingDetection(boolean open, int sensitive, QvDevice device, DeviceApi api) throws Exception {
        return api.setCryingDetection(
                DeviceRequestHelp.setCryingDetection(device, new SetCryingDetectionContent(new SetCryingDetectionContent.Crydetection(open, sensitive))));
    }

    private static ObservableSource callSetCopyToEventHandler(QvDevice device, int channel, int destCh, List lists, AlarmEventhandlerContent content, DeviceApi api) throws Exception {
        return api.setAlarmEventHandler(DeviceRequestHelp.setCopyToEventHandler(device, channel, destCh, lists, content));
    }

    private static ObservableSource callSetMotionDetectionSensitivity(QvDevice device, QvAlarmConfig config, DeviceApi api) throws Exception{
        return api.setMotionDetectionSensitivity(DeviceRequestHelp.setMotionDetectionSensitivity(device, config));
    }

    /**
     * Same endpoint as the config overload above. Here the channel, switch and sensitivity are
     * passed in directly instead of through a QvAlarmConfig.
     */
    private static ObservableSource callSetMotionDetectionSensitivity(QvDevice device, int ch, boolean open, int sensitive, DeviceApi api) throws Exception{
        return api.setMotionDetectionSensitivity(DeviceRequestHelp.setMotionDetectionSensitivity(device, ch, open, sensitive));
    }

    private static ObservableSource callSetDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info, DeviceApi api) throws Exception{
        return api.setDeviceRecordConfigInfo(DeviceRequestHelp.setDeviceRecordConfigInfo(device, info));
    }

    /**
     * The VSU variants go to the same record config endpoint as callSetDeviceRecordConfigInfo;
     * only the request body differs.
     */
    private static ObservableSource callSetDeviceVsuRecordConfigInfo(QvDevice device, List list, DeviceApi api) throws Exception{
        return api.setDeviceRecordConfigInfo(DeviceRequestHelp.setDeviceVsuRecordConfigInfo(device, list));
    }

    private static ObservableSource callSetDeviceVsuRecordConfigInfo(QvDevice device, int vcn, List list, DeviceApi api) throws Exception {
        return api.setDeviceRecordConfigInfo(DeviceRequestHelp.setDeviceVsuRecordConfigInfo(device, vcn, list));
    }

    private static ObservableSource callSetDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo info, DeviceApi api) throws Exception{
        return api.setDeviceGeneralInfo(DeviceRequestHelp.setDeviceGeneralSettingInfo(device,info));
    }

    /**
     * Same endpoint as the overload above. The only difference is that oemCode is also passed to
     * the request builder.
     */
    private static ObservableSource callSetDeviceGeneralSettingInfo(QvDevice device, int oemCode, QvDeviceGeneralSettingInfo info, DeviceApi api) throws Exception{
        return api.setDeviceGeneralInfo(DeviceRequestHelp.setDeviceGeneralSettingInfo(device,oemCode,info));
    }

    private static ObservableSource callSetNetWorkNtpInfo(QvDevice device, int path, DeviceNetworkNtpResp.Ntp ntp, DeviceApi api) throws Exception {
        return api.setNetWorkNtpInfo(DeviceRequestHelp.setNetWorkNtpInfo(device, path, ntp));
    }

    private static ObservableSource callSetAudioCodecInfo(QvDevice device, int deviceLevelId, SetAudioCodecInfoContent contentBean, DeviceApi api) throws Exception {
        return api.setAudioCodecInfo(DeviceRequestHelp.setAudioCodecInfo(device, deviceLevelId, contentBean));
    }

    /**
     * Same endpoint as the overload above. This one builds its body without deviceLevelId.
     */
    private static ObservableSource callSetAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent contentBean, DeviceApi api) throws Exception {
        return api.setAudioCodecInfo(DeviceRequestHelp.setAudioCodecInfo(device, contentBean));
    }

    /**
     * Wraps a response that has already been received. Nothing is emitted until the returned
     * source is subscribed.
     */
    private static ObservableSource callSetDeviceTfCardFormat(SetTfCardFormatResp resp) throws Exception{
         return Observable.create(emitter -> emitSetDeviceTfCardFormat(resp, emitter));
    }

    /**
     * Turns a format response into a single emission of 1 or 0 followed by completion, or into an
     * error carrying the device code.
     */
    private static void emitSetDeviceTfCardFormat(SetTfCardFormatResp resp, ObservableEmitter emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            // device error -27 is reported as -10042
            if (resp.getBody().getError()==-27){
                EmitterUtils.onError(emitter,-10042);
            }else {
                EmitterUtils.onError(emitter, resp.getBody().getError());
            }
        } else {
            // On success, only the exact string "true" becomes 1; "false", "TRUE" or any other
            // value becomes 0. A successful body must carry content and a formatting value for
            // this line to run.
            emitter.onNext(resp.getBody().getContent().getFormatting().equals("true") ? 1 : 0);
            emitter.onComplete();
        }
    }

    /**
     * First step of the sync-time exchange: it formats the current time and sends it as "send".
     * The one-element array carries the api forward to the second step, because a local captured
     * by a lambda cannot be reassigned.
     */
    private static ObservableSource callSetDebugSyncTime(SimpleDateFormat sdf, DeviceApi[] apiArray, QvDevice device, DeviceApi api) throws Exception {
        // Both steps share one sdf, and SimpleDateFormat is not thread-safe. One instance must not
        // serve exchanges that run at the same time.
        String responseDate = sdf.format(new Date());
        apiArray[0] = api;
        return api.setDebugSyncTime(DeviceRequestHelp.setDebugSyncTime(device, "send", responseDate));
    }

    /**
     * Second step of the sync-time exchange. It must run after the api-taking overload, which
     * fills apiArray[0], so the "recv" request goes through the same DeviceApi as the "send"
     * request.
     */
    private static ObservableSource callSetDebugSyncTime(SimpleDateFormat sdf, DeviceApi[] apiArray, QvDevice device, ComRes resp) throws Exception {
        // A non-zero code from the "send" step ends the chain before "recv" is sent. The
        // Throwable's message is the code in decimal, e.g. "-5", not the EmitterUtils error the
        // emit helpers use.
        if (resp.getBody().getError() != 0) {
            return Observable.error(new Throwable(String.valueOf(resp.getBody().getError())));
        }
        // The time is read again here, so "recv" carries the moment the first response arrived,
        // not the send time.
        String responseDate = sdf.format(new Date());
        return apiArray[0].setDebugSyncTime(DeviceRequestHelp.setDebugSyncTime(device, "recv", responseDate));

    }

    /**
     * Goes to the setAlarmVideoLostV endpoint, the same one callSetAlarmVideoLostV uses. The copy
     * is expressed in the body built from the source channel, the destination list and vch.
     */
    private static ObservableSource callSetCopyToAlarmVideoLost(QvDevice device, int channel, List destChannelList, int vch, QvAlarmVideoLostInfo videoLostInfo, DeviceApi api) throws Exception {
        return api.setAlarmVideoLostV(DeviceRequestHelp.setCopyToAlarmVideoLost(device, channel, destChannelList, vch, videoLostInfo));
    }

    private static ObservableSource callSetAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo videoLostVInfo, DeviceApi api) throws Exception {
        return api.setAlarmVideoLostV(DeviceRequestHelp.setAlarmVideoLostV(device, videoLostVInfo));
    }

    private static ObservableSource callSetCopyToAlarmMotionDetection(QvDevice device, List channelList, int vch, QvAlarmMotionDetectionVInfo destInfo, DeviceApi api) throws Exception {
        return api.setAlarmMotionDetectionV(DeviceRequestHelp.setCopyToAlarmMotionDetection(device, channelList, vch, destInfo));
    }

    private static ObservableSource callSetCopyToAlarmInput(QvDevice device, int vch, List alarmInputChannelList, DeviceApi api) throws Exception {
        return api.setAlarmInputInfo(DeviceRequestHelp.setCopyToAlarmInput(device, vch, alarmInputChannelList));
    }

    /**
     * Copies each channel's id, stream and fps into request channels, keeping list order. The
     * channel list must be non-null; an empty list sends a request with no channels.
     */
    private static ObservableSource callSetFps(QvDeviceFpsInfo fpsInfo, QvDevice device, int uid, DeviceApi api) throws Exception {
        List<SetFpsContent.Channel> channels = new ArrayList<>();
        for (QvDeviceFpsInfo.Channel channel: fpsInfo.getChannelList()) {
            channels.add(new SetFpsContent.Channel(channel.getId(), channel.getStream(), channel.getFps()));
        }
        return api.setFps(DeviceRequestHelp.setFps(device, channels, uid));
    }
}

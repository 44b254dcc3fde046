package com.taltalia.qvweb.device;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.GetIpDeviceHeaderResp;
import com.taltalia.qvweb.device.bean.respond.GetIpcNewAlarmOutResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.bean.respond.GetMotionDetectionResp;
import com.taltalia.qvweb.device.bean.respond.GetMoveDetectionInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetNewAlarmOutResp;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetAllInfo;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetResp;
import com.taltalia.qvweb.device.bean.respond.PanTiltControlStateResp;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;
import com.taltalia.qvweb.device.entity.NewAlarmOutInfo;
import com.taltalia.qvweb.device.entity.QvDeviceMotionDetectionInfo;
import com.taltalia.qvweb.device.entity.QvDevicePanTiltControlState;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

/**
 * Each request method builds its payload with DeviceRequestHelp and calls DeviceApi. Each
 * create*Source method turns the parsed response into an Observable that emits one item and
 * completes, or errors.
 */
public class HttpDeviceManager extends HttpBaseManager {

    //////////////////////////////////// Http ////////////////////////////////////
    // 获取IP通道Header信息
    private static ObservableSource createIpDeviceHeaderSource(GetIpDeviceHeaderResp response) throws Exception {
        return Observable.create(emitter -> {
            try {
                // A missing response or body is reported as error -7. A non-zero body error is
                // mapped through convertCgiError before it reaches the subscriber.
                if (response == null || response.getBody() == null) {
                    EmitterUtils.onError(emitter, -7);
                    return;
                }
                if (response.getBody().getError() != 0) {
                    EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                    return;
                }
                // The whole response is emitted so callers can read the header fields themselves.
                emitter.onNext(response);
                emitter.onComplete();
            } catch (Exception e) {
                // Exceptions thrown while reading the response are sent to the subscriber as
                // onError.
                EmitterUtils.onError(emitter, e);
            }
        });
    }


    private static ObservableSource requestIpcNewAlarmOutConfig(QvDevice device, int channelID,
                                                                DeviceApi api) throws Exception {
        // The request is built per channel. The response is parsed by
        // createIpcNewAlarmOutInfoSource.
        return api.getIpcNewAlarmOutConfig(DeviceRequestHelp.getIpcNewAlarmOutConfig(device, channelID));
    }

    private static ObservableSource createIpcNewAlarmOutInfoSource(String requestType,
                                                                   GetIpcNewAlarmOutResp response)
            throws Exception {
        // This source always emits a NewAlarmOutInfo, even when the response or its channel list
        // is missing. In that case channelList is simply left unassigned.
        return Observable.create(emitter -> {
            try {
                NewAlarmOutInfo info = new NewAlarmOutInfo();
                // channelName holds the caller's requestType, not a name read from the device.
                info.channelName = requestType;
                if (response != null && response.body != null && response.body.content != null
                        && response.body.content.channelList != null) {
                    info.channelList = new ArrayList<>();
                    for (int i = 0; i < response.body.content.channelList.size(); i++) {
                        NewAlarmOutInfo.Channel channel = new NewAlarmOutInfo.Channel();
                        GetIpcNewAlarmOutResp.Channel channelX = response.body.content.channelList.get(i);
                        channel.id = channelX.id;
                        channel.index = channelX.index;
                        channel.port = channelX.port;
                        // This path parses an IPC's own response, so the channel is flagged as not
                        // controlled through an XVR. The XVR path sets true.
                        channel.isXVRControlIPC = false;
                        channel.alarmout = new NewAlarmOutInfo.Alarmout();
                        // alarmout is not null-checked. A channel without it throws, and the catch
                        // turns that into onError for the whole list.
                        channel.alarmout.name = channelX.alarmout.name;
                        channel.alarmout.status = channelX.alarmout.status;
                        channel.alarmout.delay = new NewAlarmOutInfo.Delay();
                        // The IPC response carries the delay range in delaySupport. The XVR
                        // response nests it as delay.range.
                        channel.alarmout.delay.range = channelX.alarmout.delaySupport;
                        channel.alarmout.delay.value = channelX.alarmout.delay;
                        info.channelList.add(channel);
                    }
                }
                emitter.onNext(info);
                emitter.onComplete();
            } catch (Exception e) {
                EmitterUtils.onError(emitter, e);
            }
        });
    }

    // 请求设备是否支持告警语音
    private static ObservableSource requestIsSupportAlarmVoiceInfo(QvDevice device, int channelID,
                                                                   DeviceApi api) throws Exception {
        return api.getIsSupportAlarmVoiceInfo(DeviceRequestHelp.getIsSupportAlarmVoiceInfo(device, channelID));
    }

    // 处理设备是否支持告警语音响应
    private static ObservableSource createIsSupportAlarmVoiceSource(
            DeviceIsSupportAlarmVoiceResp response) throws Exception {
        return Observable.create(emitter -> {
            DeviceIsSupportAlarmVoiceResp.Ability abilityBean;
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            } else {
                abilityBean = new DeviceIsSupportAlarmVoiceResp.Ability();
            }
            if (response.getBody().getContent() != null) {
                emitter.onNext(response.getBody().getContent().getChannel().getAbility());
                emitter.onComplete();
            }
        });
    }

    /**
     * 请求设备是否支持Fill_Light_Mode
     */
    private static ObservableSource requestIsSupportFillLightModeInfo(QvDevice device, int channelID,
                                                                      DeviceApi api) throws Exception {
        return api.getIsSupportFillLightModeInfo(DeviceRequestHelp.getIsSupportFillLightModeInfo(device, channelID));
    }

    /**
     * 处理设备支持是否支持灯光模式响应
     */
    private static ObservableSource createIsSupportFillLightModeSource(
            DeviceIsSupportFillLightModeResp response) throws Exception {
        return Observable.create(emitter -> {
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            }
            if (response.getBody().getContent() != null) {
                // Only the first channel is emitted. An empty list makes get(0) throw, and
                // Observable.create delivers that as onError.
                emitter.onNext(response.getBody().getContent().getChannel().get(0));
                emitter.onComplete();
            }
        });
    }

    /**
     * 请求设备是否支持智能光源
     */
    private static ObservableSource requestIsSupportSmartLight(QvDevice device, int channelID,
                                                               DeviceApi api) throws Exception {
        return api.getIsSupportSmartLight(DeviceRequestHelp.getIsSupportSmartLight(device, channelID));
    }

    /**
     * 处理设备是否支持智能光源响应
     */
    private static ObservableSource createIsSupportSmartLightSource(GetIsSupportSmartLightResp response) throws Exception {
        return Observable.create(emitter -> {
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            }
            // On success the whole response is emitted, not just its content.
            emitter.onNext(response);
            emitter.onComplete();
        });
    }

    // 请求移动侦测状态
    private static ObservableSource requestMotionDetectionState(QvDevice device,
                                                                DeviceApi api) throws Exception {
        return api.getMotionDetectionState(DeviceRequestHelp.getMotionDetection(device));
    }

    private static ObservableSource createMotionDetectionStateSource(GetMotionDetectionResp response) throws Exception{
        return Observable.create(emitter -> {
            // This handler neither null-checks the response nor converts the error code. A missing
            // body throws, and Observable.create reports it as onError.
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, response.getBody().getError());
                return;
            }
            GetMotionDetectionResp.Channel channel = response.getBody().getContent().getChannel();
            QvDeviceMotionDetectionInfo info = new QvDeviceMotionDetectionInfo();
            // Only the exact string "true" counts as enabled, so "True" or "1" read as disabled. A
            // null value throws and ends as onError.
            info.setEnabled(channel.getMotionDetection().getEnabled().equals("true"));
            info.setId(channel.getId());
            info.setSensitivity(channel.getMotionDetection().getSensitivity());
            info.setRange(channel.getMotionDetection().getRange());
            emitter.onNext(info);
            emitter.onComplete();
        });
    }

    private static ObservableSource requestSetMotionDetectionState(QvDevice device, int channelId, boolean bEnable,
                                                                   DeviceApi api) throws Exception {
        return api.setMotionDetectionState(DeviceRequestHelp.setMotionDetection(device, channelId, bEnable));
    }

    // 请求移动侦测使能
    private static ObservableSource requestMoveDetectionInfo(QvDevice device,
                                                             DeviceApi api) throws Exception {
        return api.getMoveDetectionInfo(DeviceRequestHelp.getMoveDetectionInfo(device));
    }

    private static ObservableSource createMoveDetectionInfoSource(GetMoveDetectionInfoResp response) throws Exception {
        GetMoveDetectionInfoResp.Body body = new GetMoveDetectionInfoResp.Body();
        boolean enable = false;
        if (!(body.getError() != 0)) {
            enable = body.getContent().isEnabled();
        }
        boolean finalEnable = enable;
        return Observable.create(emitter -> {
            emitter.onNext(finalEnable);
            emitter.onComplete();
        });
    }

    // 请求当前系统时区、夏令时和NTP对时间状态
    private static ObservableSource requestNetWorkNtpInfo(QvDevice device, int wifi,
                                                        DeviceApi api) throws Exception {
        return api.getNetWorkNtpInfo(DeviceRequestHelp.getNetWorkNtpInfo(device, wifi));
    }

    private ObservableSource createNetWorkNtpInfoSource(QvDevice info,
                                                        DeviceNetworkNtpResp response) throws Exception {
        return Observable.create(emitter -> {
            // Parsing and the emit/complete calls are left to dealGetNetWorkNtpInfoResp, which
            // also receives the device.
            dealGetNetWorkNtpInfoResp(emitter, response, info);
        });
    }

    // 请求设备告警输出，针对XVR
    private static ObservableSource requestNewAlarmOutConfig(QvDevice device,
                                                             int channelID, DeviceApi api) throws Exception {
        // This is the XVR variant. Its response is parsed by createNewAlarmOutInfoSource, which
        // marks the channel as XVR-controlled.
        return api.getNewAlarmOutConfig(DeviceRequestHelp.getNewAlarmOutConfig(device, channelID));
    }

    // 处理告警输出响应，针对XVR
    private static ObservableSource createNewAlarmOutInfoSource(GetNewAlarmOutResp response)
            throws Exception {
        return Observable.create(emitter -> {
            try {
                NewAlarmOutInfo info = new NewAlarmOutInfo();
                // Local outputs and the linked IPC channel are optional independently. Each list
                // is assigned only when its part is present.
                if (response != null && response.body != null && response.body.content != null) {
                    if (response.body.content.localAlarmout != null) {
                        info.localChannelList = new ArrayList<>();
                        for (int i = 0; i < response.body.content.localAlarmout.size(); i++) {
                            NewAlarmOutInfo.LocalChannel channel
                                    = new NewAlarmOutInfo.LocalChannel();
                            GetNewAlarmOutResp.LocalAlarmOut channelX
                                    = response.body.content.localAlarmout.get(i);
                            channel.id = channelX.id;
                            channel.type = channelX.type;
                            channel.name = channelX.name;
                            channel.status = channelX.status;
                            channel.delay = new NewAlarmOutInfo.Delay();
                            // Local outputs keep their range under delay.delaySupport, unlike the
                            // linked channel.
                            channel.delay.range = channelX.delay.delaySupport;
                            channel.delay.value = channelX.delay.value;
                            info.localChannelList.add(channel);
                        }
                    }
                    // The XVR response carries a single linked channel, so channelList always gets
                    // exactly one entry here.
                    if (response.body.content.channel != null) {
                        info.channelList = new ArrayList<>();
                        GetNewAlarmOutResp.Channel channelX = response.body.content.channel;
                        NewAlarmOutInfo.Channel channel = new NewAlarmOutInfo.Channel();
                        channel.id = channelX.id;
                        channel.index = channelX.index;
                        channel.port = channelX.port;
                        channel.isXVRControlIPC = true;
                        channel.alarmout = new NewAlarmOutInfo.Alarmout();
                        channel.alarmout.name = channelX.alarmout.name;
                        channel.alarmout.status = channelX.alarmout.status;
                        channel.alarmout.delay = new NewAlarmOutInfo.Delay();
                        channel.alarmout.delay.range = channelX.alarmout.delay.range;
                        channel.alarmout.delay.value = channelX.alarmout.delay.value;
                        info.channelList.add(channel);
                    }
                }
                emitter.onNext(info);
                emitter.onComplete();
            } catch (Exception e) {
                EmitterUtils.onError(emitter, e);
            }
        });
    }


    // 请求设备音频能力
    private static ObservableSource requestNewSystemAbilityInfo(QvDevice device,
                                                                DeviceApi api) throws Exception {
        return api.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(device));
    }

    // 处理设备音频能力响应
    private ObservableSource createNewSystemAbilityInfoSource(QvDevice info,
                                                              SystemNewAbilityInfoResp response) throws Exception {
        return Observable.create(emitter -> {
            dealGetNewSystemAbilityInfoResp(emitter, response, info);
        });
    }

    // 请求设备音频能力通过通道
    private static ObservableSource requestNewSystemAbilityInfoByChannel(QvDevice device,
                                                                         int channelID, DeviceApi api) throws Exception {
        // This is the same endpoint as requestNewSystemAbilityInfo, but the request is built for
        // one channel.
        return api.getNewSystemAbilityInfo(DeviceRequestHelp.getSystemAudioAbility(device, channelID));
    }

    // 处理设备音频能力响应通过通道
    private ObservableSource createNewSystemAbilityInfoByChannelSource(QvDevice info,
                                                                       SystemNewAbilityInfoResp response) throws Exception {
        return Observable.create(emitter -> {
            // This handler is identical to the non-channel one. Parsing and emitting are left to
            // dealGetNetWorkNtpInfoResp's sibling, dealGetNewSystemAbilityInfoResp.
            dealGetNewSystemAbilityInfoResp(emitter, response, info);
        });
    }

    // NVR请求设备是否支持Fill_Light_Mode
    private static ObservableSource requestNvrIsSupportFillLightModeInfo(QvDevice device,
                                                                         int chnNo, DeviceApi api) throws Exception {
        // The request is built from an NVR channel number instead of a channel ID. It shares the
        // fill light endpoint with requestIsSupportFillLightModeInfo.
        return api.getIsSupportFillLightModeInfo(DeviceRequestHelp.getNvrIsSupportFillLightModeInfo(device, chnNo));
    }

    // NVR处理设备支持是否支持灯光模式响应
    private static ObservableSource createNvrIsSupportFillLightModeSource(
            DeviceIsSupportFillLightModeResp response) throws Exception {
        return Observable.create(emitter -> {
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            }
            if (response.getBody().getContent() != null) {
                // Unlike the non-NVR handler, this emits the whole content rather than its first
                // channel, so subscribers of the two get different types.
                emitter.onNext(response.getBody().getContent());
                emitter.onComplete();
            }
        });
    }

    /**
     * 请求设备所有预置位及守望位信息
     */
    private static ObservableSource requestPTZPresetAllInfo(QvDevice device,
                                                            DeviceApi api) throws Exception {
        return api.getPTZPreset(DeviceRequestHelp.getPTZPreset(device));

    }

    /**
     * 请求设备所有预置位
     */
    private static ObservableSource requestPTZPreset(QvDevice device, DeviceApi api) throws Exception {
        return api.getPTZPreset(DeviceRequestHelp.getPTZPreset(device));
    }

    /**
     * Errors here pass the raw device code, not a converted CGI error. On success the emitted
     * preset list is never null and is empty when content or the preset list is missing. The guard
     * position is set only when content exists.
     */
    private static ObservableSource createPTZPresetAllInfoSource(GetPTZPresetResp response) throws Exception {
        return Observable.create(emitter -> {
            int error = response.getBody().getError();
            List<QvPTZPresetInfo> presetInfoList = new ArrayList<>();
            GetPTZPresetResp.Content content;
            if (error == 0) {
                GetPTZPresetAllInfo getPTZPresetAllInfo = new GetPTZPresetAllInfo();
                content = response.getBody().getContent();
                if (content != null) {
                    GetPTZPresetResp.Presetlist presetlist = content.getPresetList();
                    if (presetlist != null) {
                        List<GetPTZPresetResp.Preset> presetsList = presetlist.getPresetsList();
                        QvPTZPresetInfo presetInfo;
                        for (int i = 0; i < presetsList.size(); i++) {
                            presetInfo = new QvPTZPresetInfo();
                            presetInfo.setId(presetsList.get(i).getPresetId());
                            presetInfo.setName(presetsList.get(i).getPresetName());
                            presetInfoList.add(presetInfo);
                        }
                    }
                    getPTZPresetAllInfo.setGuardpositionid(content.getGuardpositionid());
                }
                getPTZPresetAllInfo.setPresetList(presetInfoList);
                emitter.onNext(getPTZPresetAllInfo);
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, error);
            }
        });
    }

    private static ObservableSource createPTZPresetSource(GetPTZPresetResp response) throws Exception {
        return Observable.create(emitter -> {
            int error = response.getBody().getError();
            List<GetPTZPresetResp.Preset> presetsList = new ArrayList<>();
            GetPTZPresetResp.Content content;
            if (error == 0) {
                content = response.getBody().getContent();
                if (content != null) {
                    GetPTZPresetResp.Presetlist presetlist = content.getPresetList();
                    if (presetlist != null) {
                        // The presets are copied into a fresh list, so the emitted list is not the
                        // one held by the response. A null preset list from the device throws and
                        // ends as onError.
                        presetsList.addAll(presetlist.getPresetsList());
                    }
                }
                emitter.onNext(presetsList);
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, error);
            }
        });
    }

    //云台控制的状态
    private static ObservableSource requestPTZState(QvDevice device,
                                                    DeviceApi api) throws Exception {
        return api.getPTZState(DeviceRequestHelp.getPTZ(device));

    }

    private static ObservableSource createPTZStateSource(PanTiltControlStateResp response) throws Exception {
        return Observable.create(emitter -> {
            // The raw device error code is passed on unconverted, as in the motion detection
            // handler.
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, response.getBody().getError());
                return;
            }
            QvDevicePanTiltControlState state = new QvDevicePanTiltControlState();
            PanTiltControlStateResp.Position position = response.getBody().getContent().getPosition();
            state.setPositionX(position.getPositionX().getValue());
            state.setPositionY(position.getPositionY().getValue());
            // 范围格式为 "min,max"
            String[] positionX = position.getPositionX().getRange().split(",");
            state.setMinX(Integer.parseInt(positionX[0]));
            state.setMaxX(Integer.parseInt(positionX[1]));

            String[] positionY = position.getPositionY().getRange().split(",");
            state.setMinY(Integer.parseInt(positionY[0]));
            state.setMaxY(Integer.parseInt(positionY[1]));
            // Step is optional in the response. When it is absent the state keeps whatever default
            // it was constructed with.
            if (position.getStep() != null) {
                state.setStep(position.getStep());
            }
            emitter.onNext(state);
            emitter.onComplete();
        });
    }

    private static ObservableSource requestPlayAlarmAudio(QvDevice device, int wifiFlag, DeviceApi api) throws Exception{
        return api.getPlayAlarmAudio(DeviceRequestHelp.getPlayAlarmAudio(device, wifiFlag));
    }

    private static ObservableSource createPlayAlarmAudioSource(ComRes response) throws Exception {
        // Validation lives in handlePlayAlarmAudioResp so it can be used outside this Observable.
        return Observable.create(emitter -> handlePlayAlarmAudioResp(response, emitter));
    }

    /**
     * This applies the same checks as the other handlers: -7 for a missing response or body, and a
     * converted CGI error for a non-zero code. Only a success emits the response itself.
     */
    private static void handlePlayAlarmAudioResp(ComRes response, ObservableEmitter emitter) throws Exception {
        try {
            if (response == null || response.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (response.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(response.getBody().getError()));
                return;
            }
            emitter.onNext(response);
            emitter.onComplete();
        } catch (Exception exception) {
            EmitterUtils.onError(emitter, exception);
        }
    }

    //////////////////////////////////// Http ////////////////////////////////////

}

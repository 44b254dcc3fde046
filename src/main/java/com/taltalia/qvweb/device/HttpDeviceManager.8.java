package com.taltalia.qvweb.device;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceFpsResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSoundLightConfigResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUpgradeStatusResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserAuthInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserGroupInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetFishEyeAlarmProgramResp;
import com.taltalia.qvweb.device.bean.respond.GetFishEyeVideoLostOrShelterResp;
import com.taltalia.qvweb.device.bean.respond.GetHumanDetectionResp;
import com.taltalia.qvweb.device.bean.respond.GetHumantraceInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoConfigFpsRangeResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HttpDeviceManager extends HttpBaseManager {

    /**
     * Emits exactly one terminal signal. A null response or body gives error -7, a nonzero device
     * error gives the code converted by convertCgiError, and otherwise one upgrade status value is
     * followed by completion.
     */
    private static void emitDeviceUpgradeStatus(DeviceUpgradeStatusResp deviceUpgradeStatusResp,
                                                ObservableEmitter<QvDeviceUpgradeStatusInfo> emitter) throws Exception {
        if (deviceUpgradeStatusResp == null || deviceUpgradeStatusResp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }

        if (deviceUpgradeStatusResp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(deviceUpgradeStatusResp.getBody().getError()));
            return;
        }

        DeviceUpgradeStatusResp.Content content = deviceUpgradeStatusResp.getBody().getContent();
        QvDeviceUpgradeStatusInfo qvDeviceUpgradeStatusInfo = new QvDeviceUpgradeStatusInfo(
                content.getState(),
                content.getVersion(),
                content.getTime()
        );
        emitter.onNext(qvDeviceUpgradeStatusInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvDeviceUpgradeStatusInfo> deviceUpgradeStatusSource(DeviceUpgradeStatusResp deviceUpgradeStatusResp) throws Exception {
        // Observable.create runs the mapping only when the source is subscribed, once per
        // subscriber.
        return Observable.create(emitter -> emitDeviceUpgradeStatus(deviceUpgradeStatusResp, emitter));
    }

    private static ObservableSource<DeviceUpgradeStatusResp> requestDeviceUpgradeStatus(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUpgradeStatus(DeviceRequestHelp.getDeviceUpgradeStatus(qvDevice, channel));
    }


    /**
     * Applies the same checks and the same state, version and time mapping as
     * emitDeviceUpgradeStatus, so changes to one should be mirrored in the other.
     */
    private static void emitDeviceUpgradeStatusAgain(DeviceUpgradeStatusResp deviceUpgradeStatusResp,
                                                     ObservableEmitter<QvDeviceUpgradeStatusInfo> emitter) throws Exception {
        if (deviceUpgradeStatusResp == null || deviceUpgradeStatusResp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }

        if (deviceUpgradeStatusResp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(deviceUpgradeStatusResp.getBody().getError()));
            return;
        }

        DeviceUpgradeStatusResp.Content content = deviceUpgradeStatusResp.getBody().getContent();
        QvDeviceUpgradeStatusInfo qvDeviceUpgradeStatusInfo = new QvDeviceUpgradeStatusInfo(
                content.getState(),
                content.getVersion(),
                content.getTime()
        );

        emitter.onNext(qvDeviceUpgradeStatusInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvDeviceUpgradeStatusInfo> deviceUpgradeStatusAgainSource(DeviceUpgradeStatusResp deviceUpgradeStatusResp) throws Exception {
        return Observable.create(emitter -> emitDeviceUpgradeStatusAgain(deviceUpgradeStatusResp, emitter));
    }

    private static ObservableSource<DeviceUserAuthInfoResp> requestDeviceUserAuthInfo(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUserAuthInfoInfo(DeviceRequestHelp.getDeviceUserAuthInfo(qvDevice, channel));
    }

    /**
     * On success the response is passed through unchanged. Anything thrown while checking it is
     * routed through EmitterUtils.onError instead of escaping the emitter callback.
     */
    private static void emitDeviceUserAuthInfo(DeviceUserAuthInfoResp resp, ObservableEmitter<DeviceUserAuthInfoResp> emitter) throws Exception {
        try {
            if (resp == null || resp.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }
            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource<DeviceUserAuthInfoResp> deviceUserAuthInfoSource(DeviceUserAuthInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceUserAuthInfo(resp, emitter));
    }

    private static ObservableSource<DeviceUserGroupInfoResp> requestDeviceUserGroupInfo(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUserGroupInfo(DeviceRequestHelp.getDeviceUserGroupInfo(qvDevice, channel));
    }

    /**
     * Same contract as emitDeviceUserAuthInfo: -7 for a missing response or body, converted CGI
     * error otherwise, else the unchanged response.
     */
    private static void emitDeviceUserGroupInfo(DeviceUserGroupInfoResp resp, ObservableEmitter<DeviceUserGroupInfoResp> emitter) throws Exception {
        try {
            if (resp == null || resp.getBody() == null){
                EmitterUtils.onError(emitter,-7);
                return;
            }
            if (resp.getBody().getError() != 0){
                EmitterUtils.onError(emitter,QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            emitter.onNext(resp);
            emitter.onComplete();
        }catch (Exception e){
            EmitterUtils.onError(emitter,e);
        }
    }

    private static ObservableSource<DeviceUserGroupInfoResp> deviceUserGroupInfoSource(DeviceUserGroupInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceUserGroupInfo(resp,emitter));
    }

    private static ObservableSource<DeviceUserInfoResp> requestDeviceUserInfo(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceUserInfo(DeviceRequestHelp.getDeviceUserInfo(qvDevice, channel));
    }

    /**
     * Same contract as the other user info emitters: -7, then convertCgiError, then the response
     * passed through and completion.
     */
    private static void emitDeviceUserInfo(DeviceUserInfoResp resp, ObservableEmitter<DeviceUserInfoResp> emitter) throws Exception {
        try {
            if (resp == null || resp.getBody() == null) {
                EmitterUtils.onError(emitter, -7);
                return;
            }

            if (resp.getBody().getError() != 0) {
                EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
                return;
            }

            emitter.onNext(resp);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource<DeviceUserInfoResp> deviceUserInfoSource(DeviceUserInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitDeviceUserInfo(resp, emitter));
    }

    private static ObservableSource<GetFishEyeAlarmProgramResp> requestFishEyeVSUAlarmSchedule(QvDevice qvDevice, int channel, int alarmType, DeviceApi deviceApi) throws Exception {
        return deviceApi.getFishEyeAlarmProgramSchedule(DeviceRequestHelp.getVSUAlarmProgram(qvDevice, channel, alarmType));
    }

    private void emitFishEyeVSUAlarmSchedule(GetFishEyeAlarmProgramResp resp, ObservableEmitter<List<?>> emitter) throws Exception {
        GetFishEyeAlarmProgramResp.Body body = resp.getBody();
        if (body == null) return;
        GetFishEyeAlarmProgramResp.Content content = body.getContent();
        if (content == null) return;
        // Only the first channel entry of the response is read.
        GetFishEyeAlarmProgramResp.Channel channels = content.getChannel().get(0);
        if (channels == null) return;

        // The first non-null alarm block in this order supplies the schedule. A channel carrying
        // both videolost and motiondetection therefore yields the videolost schedule, and
        // reordering these branches changes the result.
        GetFishEyeAlarmProgramResp.Schedule schedule = null;
        if (channels.getVideolost() != null) {
            schedule = channels.getVideolost().getSchedule();
        } else if (channels.getVideoshelter() != null) {
            schedule = channels.getVideoshelter().getSchedule();
        } else if (channels.getMotiondetection() != null) {
            schedule = channels.getMotiondetection().getSchedule();
        } else if (channels.getAlarmin() != null) {
            schedule = channels.getAlarmin().getSchedule();
        } else if (channels.getAreaintrusion() != null) {
            schedule = channels.getAreaintrusion().getSchedule();
        } else if (channels.getLinecrossing() != null) {
            schedule = channels.getLinecrossing().getSchedule();
        } else if (channels.getRegionentrance() != null) {
            schedule = channels.getRegionentrance().getSchedule();
        } else if (channels.getRegionexiting() != null) {
            schedule = channels.getRegionexiting().getSchedule();
        }

        if (null != schedule) {
            List<?> qvDeviceVSUAlarmProgramInfos = fishEyeSccheduleInfo(schedule);
            emitter.onNext(qvDeviceVSUAlarmProgramInfos);
            emitter.onComplete();
        }
    }

    private ObservableSource<List<?>> fishEyeVSUAlarmScheduleSource(GetFishEyeAlarmProgramResp resp) throws Exception {
        return Observable.create(emitter -> emitFishEyeVSUAlarmSchedule(resp, emitter));
    }

    private static ObservableSource<GetFishEyeVideoLostOrShelterResp> requestFishEyeVideoLostOrShelter(QvDevice qvDevice, int channelIndex, int smartEventType, DeviceApi deviceApi) throws Exception {
        return deviceApi.getFishEyeVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.getVideoLostConfig(qvDevice, channelIndex, smartEventType));
    }

    /**
     * The device error is forwarded raw, not through convertCgiError.
     */
    private static void emitFishEyeVideoLostOrShelter(GetFishEyeVideoLostOrShelterResp resp, ObservableEmitter<QvAlarmVideoLostInfo> emitter) throws Exception {
        if (resp.getBody().getError().intValue() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError().intValue());
            return;
        }
        QvAlarmVideoLostInfo qvAlarmVideoLostInfo = new QvAlarmVideoLostInfo();
        GetFishEyeVideoLostOrShelterResp.Content content = resp.getBody().getContent();
        if (content.getChannel() == null) {
            emitter.onNext(null);
            emitter.onComplete();
            return;
        }

        // Only the first channel is read. Videolost and videoshelter are filled independently, so
        // either, both or neither may be set on the emitted info.
        if ((content.getChannel().get(0) != null) && (content.getChannel().get(0).getVideolost() != null)) {
            QvAlarmVideoLostInfo.Videolost videolost = new QvAlarmVideoLostInfo.Videolost(content.getChannel().get(0).getVideolost().isEnabled());
            qvAlarmVideoLostInfo.setVideolost(videolost);
        }
        if ((content.getChannel().get(0) != null) && (content.getChannel().get(0).getVideoshelter() != null)) {
            // Videoshelter carries its sensitivity along with the enabled flag, while videolost
            // carries only the flag.
            QvAlarmVideoLostInfo.Videoshelter videoshelter = new QvAlarmVideoLostInfo.Videoshelter(content.getChannel().get(0).getVideoshelter().isEnabled(), content.getChannel().get(0).getVideoshelter().getSensitivity());
            qvAlarmVideoLostInfo.setVideoshelter(videoshelter);
        }
        emitter.onNext(qvAlarmVideoLostInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvAlarmVideoLostInfo> fishEyeVideoLostOrShelterSource(GetFishEyeVideoLostOrShelterResp resp) throws Exception {
        return Observable.create(emitter -> emitFishEyeVideoLostOrShelter(resp, emitter));
    }

    private static ObservableSource<DeviceFpsResp> requestFps(QvDevice qvDevice, int channelId, int streamId, DeviceApi deviceApi) throws Exception {
        return deviceApi.getFps(DeviceRequestHelp.getFps(qvDevice, channelId, streamId));
    }

    /**
     * Device errors are passed to EmitterUtils.onError as the raw code, without convertCgiError,
     * unlike the upgrade status and user info paths.
     */
    private static void emitFps(DeviceFpsResp resp, int channelId, int streamId, ObservableEmitter<QvDeviceFpsInfo> emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }

        QvDeviceFpsInfo qvDeviceFpsInfo = new QvDeviceFpsInfo();

        List<QvDeviceFpsInfo.Channel> channelList = new ArrayList<>();
        List<DeviceFpsResp.Channel> channels = resp.getBody().getContent().getChannels();

        // A value of -1 for channelId or streamId means "all". With both at -1, every fps value of
        // every channel becomes one entry tagged with its list index and array index, so two
        // channels reporting three fps values each yield six entries, from (0,0) up to (1,2).
        if (channelId == -1 && streamId == -1) {
            for (int i = 0; i < channels.size(); i++) {
                for (int j = 0; j < channels.get(i).getFps().length; j++) {
                    channelList.add(new QvDeviceFpsInfo.Channel(i, j, channels.get(i).getFps()[j]));
                }
            }
        } else if (channelId != -1 && streamId == -1) {
            // Here the loop runs over the fps array of the requested channel and each entry is
            // tagged with channelId and the stream index.
            for (int i = 0; i < channels.get(channelId).getFps().length; i++) {
                channelList.add(new QvDeviceFpsInfo.Channel(channelId, i, channels.get(0).getFps()[i]));
            }
        } else if (channelId == -1) {
            // Each channel gets exactly one entry tagged with the requested streamId, taking the
            // first fps value that channel reports.
            for (int i = 0; i < channels.size(); i++) {
                channelList.add(new QvDeviceFpsInfo.Channel(i, streamId, channels.get(i).getFps()[0]));
            }
        } else {
            // With both ids given, exactly one entry is produced, tagged with the requested pair.
            channelList.add(new QvDeviceFpsInfo.Channel(channelId, streamId, channels.get(0).getFps()[0]));
        }

        qvDeviceFpsInfo.setChannelList(channelList);
        emitter.onNext(qvDeviceFpsInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvDeviceFpsInfo> fpsSource(int channelId, int streamId, DeviceFpsResp deviceFpsResp) throws Exception {
        return Observable.create(emitter -> emitFps(deviceFpsResp, channelId, streamId, emitter));
    }

    private static ObservableSource<GetVideoConfigFpsRangeResp> requestFpsRangeInfo(QvDevice qvDevice, String resolutionId, DeviceApi deviceApi) throws Exception {
        return deviceApi.getVideoConfigFpsRangeInfo(DeviceRequestHelp.getConfigFpsRangeConfig(qvDevice, resolutionId));
    }

    /**
     * Emits the maximum fps for the given resolution, or -1 when there is no channel block, no
     * entry matches, or the matching entry has no maxFps.
     */
    private static void emitFpsRangeInfo(GetVideoConfigFpsRangeResp resp, String resolutionId, ObservableEmitter<FpsRangeInfo> emitter) throws Exception {
        if (resp.getBody().getError().intValue() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError().intValue());
            return;
        }

        int fps = -1;
        GetVideoConfigFpsRangeResp.ChannelInfo channelInfo = resp.getBody().getContent().getChannel();
        if (channelInfo != null) {
            GetVideoConfigFpsRangeResp.ExpFpslistInfo expFpslistInfo = channelInfo.getExpFpslist();
            List<GetVideoConfigFpsRangeResp.DataInfo> dataInfoList = expFpslistInfo.getDataInfoList();
            if (dataInfoList != null) {
                for (int i = 0; i < dataInfoList.size(); i++) {
                    GetVideoConfigFpsRangeResp.DataInfo dataInfo = dataInfoList.get(i);
                    // Objects.equals also matches when both ids are null. Only the first matching
                    // entry counts because of the break below.
                    boolean equals = Objects.equals(dataInfo.getResolutionId(), resolutionId);
                    if (equals) {
                        if (dataInfo.getMaxFps() != null) {
                            // maxFps arrives as a string. For entries with ids A and B and maxFps
                            // "25" and "30", asking for B yields 30. A non-numeric value makes
                            // parseInt throw NumberFormatException, and an exception thrown inside
                            // Observable.create reaches subscribers as onError.
                            fps = Integer.parseInt(dataInfo.getMaxFps());
                        }
                        break;
                    }
                }
            }
        }

        emitter.onNext(new FpsRangeInfo(fps));
        emitter.onComplete();
    }

    private static ObservableSource<FpsRangeInfo> fpsRangeInfoSource(String resolutionId, GetVideoConfigFpsRangeResp resp) throws Exception {
        return Observable.create(emitter -> emitFpsRangeInfo(resp, resolutionId, emitter));
    }

    private static ObservableSource<GetHumanDetectionResp> requestHumanDetection(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getHumanDetection(DeviceRequestHelp.getHumanDetection(qvDevice));
    }

    /**
     * A nonzero error is forwarded raw. Otherwise the emitted value is the enabled flag of the
     * humandetection block.
     */
    private static void emitHumanDetection(GetHumanDetectionResp resp, ObservableEmitter<Boolean> emitter) throws Exception {
        int error = resp.getBody().getError();
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        GetHumanDetectionResp.Content content = resp.getBody().getContent();
        if (content == null) return;
        GetHumanDetectionResp.Humandetection humandetection = content.getHumandetection();
        if (humandetection == null) return;
        emitter.onNext(humandetection.isEnabled());
        emitter.onComplete();
    }

    private static ObservableSource<Boolean> humanDetectionSource(GetHumanDetectionResp resp) throws Exception {
        return Observable.create(emitter -> emitHumanDetection(resp, emitter));
    }

    private static ObservableSource<GetHumantraceInfoResp> requestHumanTraceInfo(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getHumanTraceInfo(DeviceRequestHelp.getHumanTraceInfo(qvDevice));
    }

    /**
     * A missing body reports -1 here, not -7 as in the upgrade and user info paths, and device
     * errors are forwarded raw.
     */
    private static void emitHumanTraceInfo(GetHumantraceInfoResp resp, ObservableEmitter<Boolean> emitter) throws Exception {
        GetHumantraceInfoResp.Body body = resp.getBody();
        if (body == null) {
            EmitterUtils.onError(emitter, -1);
            return;
        }
        int error = body.getError();
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        emitter.onNext(body.getContent().isEnabled());
        emitter.onComplete();
    }

    private static ObservableSource<Boolean> humanTraceInfoSource(GetHumantraceInfoResp resp) throws Exception {
        return Observable.create(emitter -> emitHumanTraceInfo(resp, emitter));
    }

    private static ObservableSource<DeviceSoundLightConfigResp> requestIotSoundLightConfig(QvDevice qvDevice, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getSoundLightInfo(DeviceRequestHelp.getSoundLightConfig(qvDevice, channel));
    }

    /**
     * Maps the sound and light config per channel, keeping each channel's id. Sub-blocks that are
     * absent in the response stay unset on the mapped channel.
     */
    private static void emitIotSoundLightConfig(DeviceSoundLightConfigResp resp, ObservableEmitter<QvDeviceSoundLightControlInfo> emitter) throws Exception {
        if (resp == null || resp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }

        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
            return;
        }
        QvDeviceSoundLightControlInfo qvDeviceSoundLightControlInfo = new QvDeviceSoundLightControlInfo();
        List<DeviceSoundLightConfigResp.ChannelInfo> channel = resp.getBody().getContent().getChannel();
        List<QvDeviceSoundLightControlInfo.ChannelInfo> qvChannelList = new ArrayList<>();
        // When the response has no channel list, the result is still emitted, with its channel
        // list never set.
        if (channel != null) {
            for (int i = 0; i < channel.size(); i++) {
                DeviceSoundLightConfigResp.ChannelInfo channelInfo = channel.get(i);
                DeviceSoundLightConfigResp.SoundAndLightOneKeyCtrlInfo soundAndLightOneKeyCtrl = channelInfo.getSoundAndLightOneKeyCtrl();
                QvDeviceSoundLightControlInfo.ChannelInfo qvChannel = new QvDeviceSoundLightControlInfo.ChannelInfo(channelInfo.getId());
                if (soundAndLightOneKeyCtrl != null) {
                    int ctrlState = soundAndLightOneKeyCtrl.getCtrlState();
                    int ctrlPreview = soundAndLightOneKeyCtrl.getCtrlPreview();
                    QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo info = new QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo(ctrlState, ctrlPreview);
                    qvChannel.setSoundAndLightOneKeyCtrl(info);
                }
                DeviceSoundLightConfigResp.WarningLightLinkState warningLightLinkState = channelInfo.getWarningLightLinkState();
                if (warningLightLinkState != null) {
                    int ctrlState = warningLightLinkState.getCtrlState();
                    DeviceSoundLightConfigResp.LightMode lightMode = warningLightLinkState.getLightMode();
                    // A warning light state always carries a LightMode object. When the response
                    // has no lightMode, that object stays at its defaults.
                    QvDeviceSoundLightControlInfo.LightMode qvLightMode = new QvDeviceSoundLightControlInfo.LightMode();
                    if (lightMode != null) {
                        qvLightMode.setSelectMode(lightMode.getSelectMode());
                        qvLightMode.setSupportMode(lightMode.getSupportMode());
                    }
                    QvDeviceSoundLightControlInfo.WarningLightLinkState state = new QvDeviceSoundLightControlInfo.WarningLightLinkState(ctrlState, qvLightMode);
                    qvChannel.setWarningLightLinkState(state);
                }
                DeviceSoundLightConfigResp.AlarmLinkageSiren alarmLinkageSiren = channelInfo.getAlarmLinkageSiren();
                if (alarmLinkageSiren != null) {
                    int ctrlState = alarmLinkageSiren.getCtrlState();
                    QvDeviceSoundLightControlInfo.AlarmLinkageSiren qvIotAlarmLinkageSiren = new QvDeviceSoundLightControlInfo.AlarmLinkageSiren(ctrlState);
                    qvChannel.setAlarmLinkageSiren(qvIotAlarmLinkageSiren);
                }
                // Every response channel yields one mapped channel, even when all three sub-blocks
                // are absent.
                qvChannelList.add(qvChannel);
            }
            qvDeviceSoundLightControlInfo.setChannelList(qvChannelList);
        }
        emitter.onNext(qvDeviceSoundLightControlInfo);
        emitter.onComplete();
    }

    private static ObservableSource<QvDeviceSoundLightControlInfo> iotSoundLightConfigSource(DeviceSoundLightConfigResp resp) throws Exception {
        return Observable.create(emitter -> emitIotSoundLightConfig(resp, emitter));
    }

    private static ObservableSource<ComRes> requestIpAddDeviceOnLineState(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getIpAddDeviceOnLineState(DeviceRequestHelp.getIpAddDeviceOnLineState(qvDevice));
    }

    /**
     * This source never signals an error for response content. It emits -1 when the response or
     * its body is null, and -10007 when the body error is -3 or -4. Every other error code,
     * nonzero ones included, becomes 0.
     */
    private static void emitIpAddDeviceOnLineState(ComRes resp, ObservableEmitter<Integer> emitter) throws Exception {
        try {
            int onLineStateCode = -1;
            if (null != resp && null != resp.getBody()) {
                int error = resp.getBody().getError();
                if (error == -3 || error == -4) {
                    onLineStateCode = -10007;
                } else {
                    onLineStateCode = 0;
                }
            }
            emitter.onNext(onLineStateCode);
            emitter.onComplete();
        } catch (Exception e) {
            EmitterUtils.onError(emitter, e);
        }
    }

    private static ObservableSource<Integer> ipAddDeviceOnLineStateSource(ComRes resp) throws Exception {
        return Observable.create(emitter -> emitIpAddDeviceOnLineState(resp, emitter));
    }

    private static ObservableSource requestIpDeviceHeader(QvDevice qvDevice, DeviceApi deviceApi) throws Exception {
        return deviceApi.getIpDeviceHeader(DeviceRequestHelp.getIpDeviceHeader(qvDevice));
    }

}

package com.taltalia.qvweb.device;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmProgramResp;
import com.taltalia.qvweb.device.bean.respond.GetNetworkConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetSystemInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetTimeZoneResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoConfigFpsResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetVideoLostOrShelterResp;
import com.taltalia.qvweb.device.bean.respond.TfCardInfoResp;
import com.taltalia.qvweb.device.bean.respond.VideoProgramResp;
import com.taltalia.qvweb.device.bean.respond.VideoSwitchStateRes;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTfCardInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoSwitchState;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

/**
 * Each query is split into a request* method that builds the API call from DeviceRequestHelp and a
 * *Source method that wraps the response in an Observable. That Observable emits one value and
 * completes, or fails through EmitterUtils.onError.
 */
public class HttpDeviceManager extends HttpBaseManager {

    private static ObservableSource requestSystemInfoByCgi(QvDevice device, int cmd, DeviceApi api) throws Exception {
        return api.getSystemInfoByCgi(DeviceRequestHelp.getDeviceSystemInfo(device, cmd));
    }

    private void emitSystemInfoByCgi(DeviceSystemInfoResp deviceSystemInfoResp, ObservableEmitter e) throws Exception {
        dealGetDeviceSystemInfo(e, deviceSystemInfoResp);
    }

    private ObservableSource systemInfoByCgiSource(DeviceSystemInfoResp deviceSystemInfoResp) throws Exception {
        return Observable.create(e -> emitSystemInfoByCgi(deviceSystemInfoResp, e));
    }

    private static ObservableSource requestSystemInfo(QvDevice device, DeviceApi api) throws Exception {
        return api.getDeviceSystemInfo(DeviceRequestHelp.getDeviceSystemInfo(device));
    }

    // Emits the device's error code, or -10007 when the body is missing or reports -1
    private static void emitSystemInfo(GetSystemInfoResp getSystemInfoResp, ObservableEmitter e) throws Exception {
        GetSystemInfoResp.Body body = getSystemInfoResp.getBody();

        if (body == null) {
            e.onNext(-10007);
            e.onComplete();
        } else {
            int error = body.getError();

            if (error != -1) {
                e.onNext(error);
                e.onComplete();
            } else {
                e.onNext(-10007);
                e.onComplete();
            }
        }
    }

    private static ObservableSource systemInfoSource(GetSystemInfoResp getSystemInfoResp) throws Exception {
        return Observable.create(e -> emitSystemInfo(getSystemInfoResp, e));
    }

    private static ObservableSource requestTfCardInfo(QvDevice device, DeviceApi api) throws Exception {
        return api.getTfCardInfo(DeviceRequestHelp.getTfCardInfo(device));
    }


    private void emitTfCardInfo(TfCardInfoResp tfCardInfoResp, ObservableEmitter e) throws Exception {
        // A non-zero device error stops here before any content is read, so content is only
        // touched on success.
        if (tfCardInfoResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, tfCardInfoResp.getBody().getError());
            return;
        }

        QvDeviceTfCardInfo qvDeviceTfCardInfo = new QvDeviceTfCardInfo();

        // Formatting is true only for the exact string "true". While formatting, no per-disk list
        // is built, but the total and free sums are still copied.
        boolean isFormatting = tfCardInfoResp.getBody().getContent().getFormatting().equals("true");
        if (!isFormatting) {
            List<QvDeviceTfCardInfo.Info> infoList = new ArrayList<>();
            List<TfCardInfoResp.Data> tfCardDataList = tfCardInfoResp.getBody().getContent().getDataList().getDataList();
            for (TfCardInfoResp.Data data : tfCardDataList)
                infoList.add(new QvDeviceTfCardInfo.Info(data.getExist().equals("true"), data.getDiskId(), getTfCardState(data.getStatus()), data.getTotal(), data.getFree()));

            qvDeviceTfCardInfo.setInfoList(infoList);
        }
        qvDeviceTfCardInfo.setFormatting(isFormatting);
        qvDeviceTfCardInfo.setTotalSum(tfCardInfoResp.getBody().getContent().getTotalSum());
        qvDeviceTfCardInfo.setFreeSum(tfCardInfoResp.getBody().getContent().getFreeSum());

        e.onNext(qvDeviceTfCardInfo);
        e.onComplete();
    }

    private ObservableSource tfCardInfoSource(TfCardInfoResp tfCardInfoResp) throws Exception {
        return Observable.create(e -> emitTfCardInfo(tfCardInfoResp, e));
    }

    private static ObservableSource requestTimeZone(QvDevice device, DeviceApi api) throws Exception {
        return api.getTimeZone(DeviceRequestHelp.getTimeZone(device));
    }

    private static void emitTimeZone(GetTimeZoneResp getTimeZoneResp, ObservableEmitter e) throws Exception {
        // The device error code is passed to onError unchanged, without convertCgiError.
        if (getTimeZoneResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, getTimeZoneResp.getBody().getError());
            return;
        }

        GetTimeZoneResp.Time time = getTimeZoneResp.getBody().getContent().getTime();
        // Zone and datetime are joined with a single comma, zone first; a zone "A" and datetime
        // "B" give "A,B".
        String timeZoneInfo = time.getTimeZone() + "," + time.getDatetime();
        e.onNext(timeZoneInfo);
        e.onComplete();
    }

    private static ObservableSource timeZoneSource(GetTimeZoneResp getTimeZoneResp) throws Exception {
        return Observable.create(e -> emitTimeZone(getTimeZoneResp, e));
    }

    private static ObservableSource requestVsuMotionDetectionTruenSchedule(QvDevice qvDevice, int alarmType, int channelId, DeviceApi deviceApi) throws Exception {
        return deviceApi.getAlarmProgramSchedule(DeviceRequestHelp.getVSUAlarmProgram(qvDevice, alarmType, channelId));
    }

    /**
     * Emits a QvDeviceTruenScheduleInfo whenever the channel exists, even when no schedule is
     * found; the list field is then left unset.
     */
    private void emitVsuMotionDetectionTruenSchedule(GetAlarmProgramResp getAlarmProgramResp, ObservableEmitter e) throws Exception {
        GetAlarmProgramResp.Body body = getAlarmProgramResp.getBody();
        // Returning early here emits nothing and never completes, so a subscriber gets no value
        // and no terminal event when body, content or channel is absent.
        if (body == null) return;
        GetAlarmProgramResp.Content content = body.getContent();
        if (content == null) return;
        GetAlarmProgramResp.Channel channel = content.getChannel();
        if (channel == null) return;
        QvDeviceTruenScheduleInfo qvDeviceTruenScheduleInfo = new QvDeviceTruenScheduleInfo();
        GetAlarmProgramResp.Schedule schedule;
        // The first non-null alarm section wins, in this fixed order, so reordering the branches
        // changes which schedule a multi-section channel reports.
        if (channel.getVideolost() != null)
            schedule = channel.getVideolost().getSchedule();
        else if (channel.getVideoshelter() != null) {
            // Only the video shelter and motion detection branches fill truenSchedule; every other
            // section leaves it unset.
            schedule = channel.getVideoshelter().getSchedule();
            qvDeviceTruenScheduleInfo.truenSchedule = channel.getVideoshelter().getTruenschedule();
        } else if (channel.getMotiondetection() != null) {
            // For motion detection the plain schedule takes priority. truenschedule is read only
            // when the schedule is null, so the two are never both filled from this section.
            if (channel.getMotiondetection().getSchedule() != null)
                schedule = channel.getMotiondetection().getSchedule();
            else {
                schedule = null;
                if (channel.getMotiondetection().getTruenschedule() != null)
                    qvDeviceTruenScheduleInfo.truenSchedule = channel.getMotiondetection().getTruenschedule();
            }
        } else if (channel.getAlarmin() != null)
            schedule = channel.getAlarmin().getSchedule();
        else if (channel.getAreaintrusion() != null)
            schedule = channel.getAreaintrusion().getSchedule();
        else if (channel.getLinecrossing() != null)
            schedule = channel.getLinecrossing().getSchedule();
        else if (channel.getRegionentrance() != null)
            schedule = channel.getRegionentrance().getSchedule();
        else if (channel.getRegionexiting() != null)
            schedule = channel.getRegionexiting().getSchedule();
        else schedule = null;

        // A null schedule still emits the info object, unlike emitVsuMotiondetectionSchedule,
        // which emits nothing in that case.
        if (schedule != null) {
            qvDeviceTruenScheduleInfo.qvDeviceVSUAlarmProgramInfoList = sccheduleInfo(schedule);
        }
        e.onNext(qvDeviceTruenScheduleInfo);
        e.onComplete();
    }

    private ObservableSource vsuMotionDetectionTruenScheduleSource(GetAlarmProgramResp getAlarmProgramResp) throws Exception {
        return Observable.create(e -> emitVsuMotionDetectionTruenSchedule(getAlarmProgramResp, e));
    }

    private static ObservableSource requestVsuMotiondetectionSchedule(QvDevice qvDevice, int alarmType, int channelId, DeviceApi deviceApi) throws Exception {
        return deviceApi.getAlarmProgramSchedule(DeviceRequestHelp.getVSUAlarmProgram(qvDevice, alarmType, channelId));
    }

    /**
     * Same request and section order as the truen variant, but this one emits only the converted
     * schedule, without truenSchedule.
     */
    private void emitVsuMotiondetectionSchedule(GetAlarmProgramResp getAlarmProgramResp, ObservableEmitter e) throws Exception {
        GetAlarmProgramResp.Body body = getAlarmProgramResp.getBody();
        if (body == null) return;
        GetAlarmProgramResp.Content content = body.getContent();
        if (content == null) return;
        GetAlarmProgramResp.Channel channel = content.getChannel();
        if (channel == null) return;
        GetAlarmProgramResp.Schedule schedule;
        if (channel.getVideolost() != null)
            schedule = channel.getVideolost().getSchedule();
        else if (channel.getVideoshelter() != null)
            schedule = channel.getVideoshelter().getSchedule();
        else if (channel.getMotiondetection() != null)
            schedule = channel.getMotiondetection().getSchedule();
        else if (channel.getAlarmin() != null)
            schedule = channel.getAlarmin().getSchedule();
        else if (channel.getAreaintrusion() != null)
            schedule = channel.getAreaintrusion().getSchedule();
        else if (channel.getLinecrossing() != null)
            schedule = channel.getLinecrossing().getSchedule();
        else if (channel.getRegionentrance() != null)
            schedule = channel.getRegionentrance().getSchedule();
        else if (channel.getRegionexiting() != null)
            schedule = channel.getRegionexiting().getSchedule();
        else schedule = null;

        // With no matching section, or a section without a schedule, nothing is emitted and the
        // stream is never completed.
        if (schedule != null) {
            e.onNext(sccheduleInfo(schedule));
            e.onComplete();
        }
    }

    private ObservableSource vsuMotiondetectionScheduleSource(GetAlarmProgramResp getAlarmProgramResp) throws Exception {
        return Observable.create(e -> emitVsuMotiondetectionSchedule(getAlarmProgramResp, e));
    }

    private static ObservableSource requestVideoConfigFpsInfo(QvDevice device, QvChannelFpsInfo.Content content, DeviceApi api) throws Exception {
        return api.getVideoConfigFpsInfo(DeviceRequestHelp.getVideoFpsConfig(device, content));
    }

    private static void emitVideoConfigFpsInfo(GetVideoConfigFpsResp getVideoConfigFpsResp, ObservableEmitter e) throws Exception {
        if (getVideoConfigFpsResp.getBody().getError() != 0) {
            GetVideoConfigFpsResp.Body body = getVideoConfigFpsResp.getBody();
            EmitterUtils.onError(e, body.getError().intValue());
            return;
        }

        String content = getVideoConfigFpsResp.getBody().getContent().getBitratelist();
        // A QvChannelFpsInfo is built only when the bitratelist string is present; otherwise the
        // value handed to onNext is null.
        QvChannelFpsInfo qvChannelFpsInfo = content != null ? new QvChannelFpsInfo(content) : null;

        e.onNext(qvChannelFpsInfo);
        e.onComplete();
    }

    private static ObservableSource videoConfigFpsInfoSource(GetVideoConfigFpsResp getVideoConfigFpsResp) throws Exception {
        return Observable.create(e -> emitVideoConfigFpsInfo(getVideoConfigFpsResp, e));
    }

    /**
     * Same endpoint as requestVideoConfigFpsInfo, with the channel passed on to the request
     * builder.
     */
    private static ObservableSource requestVideoConfigFpsInfoWithChannel(QvDevice device, int channel, QvChannelFpsInfo.Content content, DeviceApi api) throws Exception {
        return api.getVideoConfigFpsInfo(DeviceRequestHelp.getVideoFpsConfig(device, channel, content));
    }

    private static void emitVideoConfigFpsInfoWithChannel(GetVideoConfigFpsResp getVideoConfigFpsResp, ObservableEmitter e) throws Exception {
        if (getVideoConfigFpsResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, getVideoConfigFpsResp.getBody().getError().intValue());
            return;
        }

        String content = getVideoConfigFpsResp.getBody().getContent().getBitratelist();
        QvChannelFpsInfo qvChannelFpsInfo = content != null ? new QvChannelFpsInfo(content) : null;

        e.onNext(qvChannelFpsInfo);
        e.onComplete();
    }

    private static ObservableSource videoConfigFpsInfoWithChannelSource(GetVideoConfigFpsResp getVideoConfigFpsResp) throws Exception {
        return Observable.create(e -> emitVideoConfigFpsInfoWithChannel(getVideoConfigFpsResp, e));
    }

    private static ObservableSource requestVideoConfigInfo(QvDevice device, Boolean paraValue, String method, DeviceApi api) throws Exception {
        // The operation name is always "get.encode"; only paraValue and method vary between
        // callers.
        return api.getVideoConfigInfo(DeviceRequestHelp.getVideoCodeConfig(device, paraValue, "get.encode", method));
    }

    private void emitVideoConfigInfo(GetVideoConfigResp getVideoConfigResp, ObservableEmitter e) throws Exception {
        // A missing response or body is reported as -7. Device errors pass through convertCgiError
        // here, whereas the fps, time zone, TF card and video lost handlers report the raw device
        // code.
        if (getVideoConfigResp == null || getVideoConfigResp.getBody() == null) {
            EmitterUtils.onError(e, -7);
            return;
        }
        if (getVideoConfigResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(getVideoConfigResp.getBody().getError().intValue()));
            return;
        }
        List<QvVideoConfigInfo.Channel> qvVideoConfigChannelList = new ArrayList<>();
        QvVideoConfigInfo qvVideoConfigInfo = new QvVideoConfigInfo();
        qvVideoConfigInfo.setChannel(qvVideoConfigChannelList);

        List<GetVideoConfigResp.Channel> respConfigChannelList = getVideoConfigResp.getBody().getContent().getChannel();
        // A null channel list is not an error; it emits a config whose channel list is empty.
        if (respConfigChannelList == null) {
            e.onNext(qvVideoConfigInfo);
            e.onComplete();
            return;
        }

        for (int i = 0; i < respConfigChannelList.size(); i++) {
            QvVideoConfigInfo.Channel qvVideoConfigChannel = new QvVideoConfigInfo.Channel();
            GetVideoConfigResp.Channel respConfigChannel = respConfigChannelList.get(i);
            qvVideoConfigChannel.setId(respConfigChannel.getId());

            // Each stream present is applied to the same channel object in the order main, sub,
            // alarm, third. Absent streams are skipped, not passed as null.
            if (respConfigChannel.getMainstream() != null)
                configStream(respConfigChannel.getMainstream(), qvVideoConfigChannel);

            if (respConfigChannel.getSubstream() != null)
                configStream(respConfigChannel.getSubstream(), qvVideoConfigChannel);

            if (respConfigChannel.getAlarmstream() != null)
                configStream(respConfigChannel.getAlarmstream(), qvVideoConfigChannel);

            if (respConfigChannel.getThirdstream() != null)
                configStream(respConfigChannel.getThirdstream(), qvVideoConfigChannel);

            qvVideoConfigChannelList.add(qvVideoConfigChannel);
        }
        e.onNext(qvVideoConfigInfo);
        e.onComplete();
    }

    private ObservableSource videoConfigInfoSource(GetVideoConfigResp getVideoConfigResp) throws Exception {
        return Observable.create(e -> emitVideoConfigInfo(getVideoConfigResp, e));
    }

    private static ObservableSource requestVideoLostOrVideoShelterConfigInfo(QvDevice device, int alarmType, int channelId, DeviceApi api) throws Exception {
        return api.getVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.getVideoLostConfig(device, alarmType, channelId));
    }

    private static void emitVideoLostOrVideoShelterConfigInfo(GetVideoLostOrShelterResp getVideoLostConfigResp, ObservableEmitter e) throws Exception {

        // A non-zero error is reported raw, without convertCgiError.
        if (getVideoLostConfigResp.getBody().getError() != 0) {
            EmitterUtils.onError(e, getVideoLostConfigResp.getBody().getError().intValue());
            return;
        }

        GetVideoLostOrShelterResp.Content content = getVideoLostConfigResp.getBody().getContent();
        QvAlarmVideoLostInfo qvAlarmVideoLostInfo = new QvAlarmVideoLostInfo();
        // No channel in the content gives an info object with neither video lost nor video shelter
        // set.
        if (content.getChannel() == null) {
            e.onNext(qvAlarmVideoLostInfo);
            e.onComplete();
            return;
        }
        // Each part is set only when its section is present, so a response carrying just one of
        // them leaves the other unset.
        if (content.getChannel().getVideolost() != null)
            qvAlarmVideoLostInfo.setVideolost(new QvAlarmVideoLostInfo.Videolost(content.getChannel().getVideolost().isEnabled()));
        if (content.getChannel().getVideoshelter() != null)
            qvAlarmVideoLostInfo.setVideoshelter(new QvAlarmVideoLostInfo.Videoshelter(content.getChannel().getVideoshelter().isEnabled(), content.getChannel().getVideoshelter().getSensitivity()));

        e.onNext(qvAlarmVideoLostInfo);
        e.onComplete();
    }

    private static ObservableSource videoLostOrVideoShelterConfigInfoSource(GetVideoLostOrShelterResp getVideoLostConfigResp) throws Exception {
        return Observable.create(e -> emitVideoLostOrVideoShelterConfigInfo(getVideoLostConfigResp, e));
    }

    private static ObservableSource requestVideoProgram(QvDevice device, DeviceApi api) throws Exception {
        return api.getVideoProgram(DeviceRequestHelp.getDeviceVideoProgram(device));
    }

    // Emits one entry per weekday, Monday to Sunday, null where the day is missing
    private void emitVideoProgram(VideoProgramResp getProgramResp, ObservableEmitter e) throws Exception {
        VideoProgramResp.Body body = getProgramResp.getBody();
        // Any missing level from body down to schedule returns without emitting or completing.
        if (body == null) return;
        VideoProgramResp.Content content = body.getContent();
        if (content == null) return;
        VideoProgramResp.Channel channel = content.getChannel();
        if (channel == null) return;
        VideoProgramResp.Recordconfig recordconfig = channel.getRecordconfig();
        if (recordconfig == null) return;
        VideoProgramResp.Schedule schedule = recordconfig.getSchedule();
        if (schedule == null) return;

        // Position i always holds weekday i + 1, Monday = 1 through Sunday = 7. A missing day adds
        // null instead of being skipped, so the list is always seven entries long.
        List qvProgramInfoList = new ArrayList<>();

        VideoProgramResp.Monday monday = schedule.getMonday();
        VideoProgramResp.Tuesday tuesday = schedule.getTuesday();
        VideoProgramResp.Wednesday wednesday = schedule.getWednesday();
        VideoProgramResp.Thursday thursday = schedule.getThursday();
        VideoProgramResp.Friday friday = schedule.getFriday();
        VideoProgramResp.Saturday saturday = schedule.getSaturday();
        VideoProgramResp.Sunday sunday = schedule.getSunday();

        if (monday != null)
            qvProgramInfoList.add(getVideoProgramInfo(monday.getTime(), 1));
        else qvProgramInfoList.add(null);

        if (tuesday != null)
            qvProgramInfoList.add(getVideoProgramInfo(tuesday.getTime(), 2));
        else qvProgramInfoList.add(null);

        if (wednesday != null)
            qvProgramInfoList.add(getVideoProgramInfo(wednesday.getTime(), 3));
        else qvProgramInfoList.add(null);

        if (thursday != null)
            qvProgramInfoList.add(getVideoProgramInfo(thursday.getTime(), 4));
        else qvProgramInfoList.add(null);

        if (friday != null)
            qvProgramInfoList.add(getVideoProgramInfo(friday.getTime(), 5));
        else qvProgramInfoList.add(null);

        if (saturday != null)
            qvProgramInfoList.add(getVideoProgramInfo(saturday.getTime(), 6));
        else qvProgramInfoList.add(null);

        if (sunday != null)
            qvProgramInfoList.add(getVideoProgramInfo(sunday.getTime(), 7));
        else qvProgramInfoList.add(null);

        e.onNext(qvProgramInfoList);
        e.onComplete();
    }

    private ObservableSource videoProgramSource(VideoProgramResp getProgramResp) throws Exception {
        return Observable.create(e -> emitVideoProgram(getProgramResp, e));
    }

    private ObservableSource videoSwitchStateSource(VideoSwitchStateRes videoSwitchStateRes) throws Exception {
        return Observable.create(e -> emitVideoSwitchState(videoSwitchStateRes, e));
    }

    private static ObservableSource requestVideoSwitchState(QvDevice device, DeviceApi api) throws Exception {
        return api.getVideoSwitch(DeviceRequestHelp.getVideoSwitch(device));
    }

    /**
     * Only the vionoff value is read; it is mapped through getVideoSwitchState before being
     * emitted.
     */
    private void emitVideoSwitchState(VideoSwitchStateRes videoSwitchInfoRes, ObservableEmitter e) throws Exception {
        if (videoSwitchInfoRes.getBody().getError() != 0) {
            VideoSwitchStateRes.Body body = videoSwitchInfoRes.getBody();
            EmitterUtils.onError(e, body.getError());
            return;
        }

        QvDeviceVideoSwitchState qvDeviceVideoSwitchState = new QvDeviceVideoSwitchState();
        String switchState = videoSwitchInfoRes.getBody().getContent().getVionoff().getValue();
        qvDeviceVideoSwitchState.setState(getVideoSwitchState(switchState));


        e.onNext(qvDeviceVideoSwitchState);
        e.onComplete();
    }

    /**
     * para and Channel go straight to GetNetworkConfigEx; this method does no validation of
     * either.
     */
    private static ObservableSource requestVsuNetworkAllConfigInfo(QvDevice device, String para, int Channel, DeviceApi api) throws Exception {
        return api.getDeviceNetworkConfig(DeviceRequestHelp.GetNetworkConfigEx(device, para, Channel));
    }

    private static void emitVsuNetworkAllConfigInfo(GetNetworkConfigResp getNetworkConfigResp, ObservableEmitter e) throws Exception {
        // Unlike the other handlers, any exception raised while reading the response is caught and
        // routed to onError instead of escaping from the emitter callback.
        try {
            if (getNetworkConfigResp == null || getNetworkConfigResp.getBody() == null) {
                // Same -7 code as emitVideoConfigInfo for a missing response or body.
                EmitterUtils.onError(e, -7);
                return;
            }

            if (getNetworkConfigResp.getBody().getError() != 0)
                EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(getNetworkConfigResp.getBody().getError()));
            else {
                // The whole response is passed on unconverted, so subscribers read the network
                // fields from GetNetworkConfigResp themselves.
                e.onNext(getNetworkConfigResp);
                e.onComplete();
            }
        } catch (Exception e1) {
            EmitterUtils.onError(e, e1);
        }
    }

    private static ObservableSource vsuNetworkAllConfigInfoSource(GetNetworkConfigResp getNetworkConfigResp) throws Exception {
        return Observable.create(e -> emitVsuNetworkAllConfigInfo(getNetworkConfigResp, e));
    }

    private static ObservableSource requestWifiList(QvDevice device, DeviceApi api) throws Exception {
        return api.getWifiList(DeviceRequestHelp.getWifiList(device));
    }

}

package com.taltalia.qvweb.device;

import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.SetPTZPresetPositionContent;
import com.taltalia.qvweb.device.bean.requset.SetSystemConfigDefaultContent;
import com.taltalia.qvweb.device.bean.requset.SetTimeZoneContent;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmProgramResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceAlarmAbilityByCgiResp;
import com.taltalia.qvweb.device.bean.respond.SetPTZPresetResp;
import com.taltalia.qvweb.device.bean.respond.SetWifiInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvNetworkConfigurationInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method follows the same chain. It obtains an API for the device from RetrofitUtil,
 * flatMaps to the device request built by DeviceRequestHelp, then converts the response. The
 * private static methods are the bodies of those lambdas. Nothing is sent until the returned
 * Observable is subscribed.
 */
public class HttpDeviceManager extends HttpBaseManager {

    /**
     * Wraps the PTZ preset response in a one-shot Observable so the result is produced inside the
     * chain. Errors thrown there reach the subscriber.
     */
    private static ObservableSource _lambda$setPTZPresetEx$196(SetPTZPresetResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$setPTZPresetEx$195(resp, emitter));
    }

    private static ObservableSource _lambda$setPTZPresetPosition$205(String presetName, QvDevice deviceInfo,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setPTZPresetPosition(DeviceRequestHelp.setPTZPresetPosition(deviceInfo,
                new SetPTZPresetPositionContent.Ptz(presetName)));
    }

    /**
     * Speed is sent through the setPTZ2 endpoint. The result is the raw error code emitted below.
     */
    private static ObservableSource _lambda$setPTZSpeed$15(QvDevice deviceInfo, int speed, DeviceApi deviceApi)
            throws Exception {
        return deviceApi.setPTZ2(DeviceRequestHelp.setPTZSpeed(deviceInfo, speed));
    }

    /**
     * The error code is emitted as the value, so a nonzero code still completes normally.
     * Subscribers have to check the integer themselves.
     */
    private static void _lambda$setPTZSpeed$16(ComRes res, ObservableEmitter emitter) throws Exception {
        emitter.onNext(res.getBody().getError());
        emitter.onComplete();
    }

    private static ObservableSource _lambda$setPTZSpeed$17(ComRes res) throws Exception {
        return Observable.create(emitter -> _lambda$setPTZSpeed$16(res, emitter));
    }

    private static ObservableSource _lambda$setPlayAlarmAudio$364(QvDevice deviceInfo, int state, DeviceApi deviceApi)
            throws Exception {
        return deviceApi.setPlayAlarmAudio(DeviceRequestHelp.setPlayAlarmAudio(deviceInfo, state));
    }

    private static ObservableSource _lambda$setPtzTourStart$296(QvDevice deviceInfo, int channelNum, int tourNum,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setPtzTourStop(DeviceRequestHelp.setPtzTourStart(deviceInfo, channelNum, tourNum));
    }

    private static ObservableSource _lambda$setPtzTourStop$295(QvDevice deviceInfo, int channelNum, int tourNum,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setPtzTourStop(DeviceRequestHelp.setPtzTourStop(deviceInfo, channelNum, tourNum));
    }

    private static ObservableSource _lambda$setScreenFlipState$6(QvDevice deviceInfo, int state, DeviceApi deviceApi)
            throws Exception {
        // Sends -1 as the channel number. The overload below sends the caller's channel instead.
        return deviceApi.setScreenFlipState(DeviceRequestHelp.setScreenFlipState(deviceInfo, state, -1));
    }

    private static ObservableSource _lambda$setScreenFlipState$7(QvDevice deviceInfo, int state, int channelNum,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setScreenFlipState(DeviceRequestHelp.setScreenFlipState(deviceInfo, state, channelNum));
    }

    private static ObservableSource _lambda$setSmartLightInfo$222(QvDevice deviceInfo, String lightName, int mode,
            int value, long duration, DeviceApi deviceApi) throws Exception {
        return deviceApi.setSmartLightInfo(DeviceRequestHelp.setSmartLightInfo(deviceInfo, lightName, mode, value,
                duration));
    }

    private static ObservableSource _lambda$setSmartLightMode$221(QvDevice deviceInfo, int channelNum, int mode,
            int value, DeviceApi deviceApi) throws Exception {
        return deviceApi.setSmartLightMode(DeviceRequestHelp.setSmartLightMode(deviceInfo, channelNum, mode, value));
    }

    private static ObservableSource _lambda$setSoundLightConfig$320(QvDevice deviceInfo,
            QvDeviceSoundLightControlInfo controlInfo, DeviceApi deviceApi) throws Exception {
        // Sound-light settings are posted through the same endpoint used for the video-loss
        // settings, with a request built by setSoundLightConfig.
        return deviceApi.setVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.setSoundLightConfig(deviceInfo,
                controlInfo));
    }

    private static ObservableSource _lambda$setSoundLightConfig$321(QvDevice deviceInfo, int channelNum,
            QvDeviceSoundLightControlInfo controlInfo, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.setSoundLightConfig(deviceInfo,
                channelNum, controlInfo));
    }

    private static ObservableSource _lambda$setSystemConfigDefault$464(QvDevice deviceInfo, int channelNum,
            SetSystemConfigDefaultContent.System.Config config, DeviceApi deviceApi) throws Exception {
        return deviceApi.setSystemConfigDefault(DeviceRequestHelp.setSystemConfigDefault(deviceInfo, channelNum,
                config));
    }

    private static ObservableSource _lambda$setSystemConfigFactory$465(QvDevice deviceInfo, int channelNum,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setSystemConfigFactory(DeviceRequestHelp.setSystemConfigFactory(deviceInfo, channelNum));
    }

    private static ObservableSource _lambda$setTimeZone$86(QvDevice deviceInfo, String timeZone, String time,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setTimeZone(DeviceRequestHelp.setTimeZone(deviceInfo, timeZone, time));
    }

    private static ObservableSource _lambda$setTimeZone$87(QvDevice deviceInfo, SetTimeZoneContent.Dstset dstset,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setTimeZone(DeviceRequestHelp.setTimeZone(deviceInfo, dstset));
    }

    private static ObservableSource _lambda$setUnlockPassword$186(QvDevice deviceInfo, String oldPassword,
            String newPassword, DeviceApi deviceApi) throws Exception {
        return deviceApi.setUnlockPassword(DeviceRequestHelp.SetUnlockPassword(deviceInfo, oldPassword, newPassword));
    }

    /**
     * Overload without a channel number. The next helper is the same call with the caller's
     * channel.
     */
    private static ObservableSource _lambda$setVSUAlarmMotiondetectionSchedule$147(QvDevice deviceInfo,
            List programList, int alarmType, DeviceApi deviceApi) throws Exception {
        return deviceApi.setDeviceAlarmConfigInfo(DeviceRequestHelp.setVSUAlarmProgram(deviceInfo, programList,
                alarmType));
    }

    private static ObservableSource _lambda$setVSUAlarmMotiondetectionSchedule$148(QvDevice deviceInfo,
            int channelNum, List programList, int alarmType, DeviceApi deviceApi) throws Exception {
        return deviceApi.setDeviceAlarmConfigInfo(DeviceRequestHelp.setVSUAlarmProgram(deviceInfo, channelNum,
                programList, alarmType));
    }

    private static ObservableSource _lambda$setVSUAlarmMotiondetectionScheduleTruen$149(QvDevice deviceInfo,
            int channelNum, QvDeviceTruenScheduleInfo scheduleInfo, int alarmType, DeviceApi deviceApi)
            throws Exception {
        return deviceApi.setDeviceAlarmConfigInfo(DeviceRequestHelp.setVSUAlarmProgramTruen(deviceInfo, channelNum,
                scheduleInfo, alarmType));
    }

    /**
     * The channelless and channel variants both go to setVideoConfigInfo. Only the request builder
     * overload changes.
     */
    private static ObservableSource _lambda$setVideoConfigInfo$273(QvDevice deviceInfo,
            QvVideoConfigInfo.Channel channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoConfigInfo(DeviceRequestHelp.setVideoCodeConfig(deviceInfo, channel));
    }

    private static ObservableSource _lambda$setVideoConfigInfo$274(QvDevice deviceInfo, int channelNum,
            QvVideoConfigInfo.Channel channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoConfigInfo(DeviceRequestHelp.setVideoCodeConfig(deviceInfo, channelNum, channel));
    }

    /**
     * The type argument goes into the request unchanged. Both overloads share one endpoint and
     * differ only in whether a channel number is sent.
     */
    private static ObservableSource _lambda$setVideoLostOrVideoShelterConfigInfo$287(QvDevice deviceInfo, int type,
            QvAlarmVideoLostInfo lostInfo, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.setVideoLostConfig(deviceInfo, type,
                lostInfo));
    }

    private static ObservableSource _lambda$setVideoLostOrVideoShelterConfigInfo$288(QvDevice deviceInfo,
            int channelNum, int type, QvAlarmVideoLostInfo lostInfo, DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoLostOrVideoShelterConfigInfo(DeviceRequestHelp.setVideoLostConfig(deviceInfo,
                channelNum, type, lostInfo));
    }

    private static ObservableSource _lambda$setVideoProgram$125(QvDevice deviceInfo, VideoProgramContent content,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoProgram(DeviceRequestHelp.setDeviceVideoProgram(deviceInfo, content));
    }

    private static ObservableSource _lambda$setVideoSwitchState$11(QvDevice deviceInfo, int state,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setVideoSwitch(DeviceRequestHelp.setVideoSwitch(deviceInfo, state));
    }

    private static ObservableSource _lambda$setVsuNetworkAllConfigInfo$425(QvDevice deviceInfo, int channelNum,
            QvNetworkConfigurationInfo networkInfo, DeviceApi deviceApi) throws Exception {
        return deviceApi.setDeviceNetworkConfig(DeviceRequestHelp.setVsuNetworkAllConfigInfo(deviceInfo, channelNum,
                networkInfo));
    }

    private static ObservableSource _lambda$setWifiInfo$18(QvDevice deviceInfo, String ssid, String password,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setWifiInfo(DeviceRequestHelp.setWifiInfo(deviceInfo, ssid, password));
    }

    /**
     * Builds the same request as setWifiInfo but posts it to the setWifiInfoEx endpoint. Its typed
     * response is what carries the optional reset code.
     */
    private static ObservableSource _lambda$setWifiInfoEx$19(QvDevice deviceInfo, String ssid, String password,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setWifiInfoEx(DeviceRequestHelp.setWifiInfo(deviceInfo, ssid, password));
    }

    /**
     * A nonzero error code ends the stream with onError and emits no value. Only a zero code
     * produces a QvSetWifiRetInfo. The response body must be non-null, because it is read before
     * any check.
     */
    private static void _lambda$setWifiInfoEx$20(SetWifiInfoResp resp, ObservableEmitter emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }
        // Emitted even when no reset code came back, in which case its reset code is left unset.
        QvSetWifiRetInfo retInfo = new QvSetWifiRetInfo();
        // The reset code is optional in the response
        if (resp.getBody().getContent() != null && resp.getBody().getContent().getResetCode() != null) {
            retInfo.setResetCode(new QvResetInfo(resp.getBody().getContent().getResetCode().getCode()));
        }
        emitter.onNext(retInfo);
        emitter.onComplete();
    }

    /**
     * Same wrapping as the other response converters: the response is turned into a single
     * emission, or an error, at subscribe time.
     */
    private static ObservableSource _lambda$setWifiInfoEx$21(SetWifiInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$setWifiInfoEx$20(resp, emitter));
    }

    /**
     * Identical request and endpoint to setWifiInfo. Only the result handling that follows
     * differs.
     */
    private static ObservableSource _lambda$setWifiInfos$22(QvDevice deviceInfo, String ssid, String password,
            DeviceApi deviceApi) throws Exception {
        return deviceApi.setWifiInfo(DeviceRequestHelp.setWifiInfo(deviceInfo, ssid, password));
    }

    /**
     * Same pass-through as the PTZ speed result: the stream never fails on a nonzero error code
     * here.
     */
    private static void _lambda$setWifiInfos$23(ComRes res, ObservableEmitter emitter) throws Exception {
        emitter.onNext(res.getBody().getError());
        emitter.onComplete();
    }

    private static ObservableSource _lambda$setWifiInfos$24(ComRes res) throws Exception {
        return Observable.create(emitter -> _lambda$setWifiInfos$23(res, emitter));
    }

    /**
     * Orders by start time using the start time's own compare. o1 must have a non-null start time.
     */
    private static int _lambda$sortQvMediaFile$451(QvMediaFile o1, QvMediaFile o2) {
        return o1.getStartTime().compare(o2.getStartTime());
    }

    private static ObservableSource _lambda$updatePTZPreset$204(QvDevice deviceInfo, int channelNum,
            String presetName, int presetNum, DeviceApi deviceApi) throws Exception {
        return deviceApi.updatePTZPreset(DeviceRequestHelp.updatePTZPreset(deviceInfo, channelNum, presetName,
                presetNum));
    }

    // Index 0 is Sunday; a day missing from the schedule is kept as a null entry.
    private List<QvDeviceVSUAlarmProgramInfo> sccheduleInfo(GetAlarmProgramResp.Schedule mSchedule) {
        // A null schedule gives an empty list rather than seven nulls, so callers must handle both
        // sizes.
        List<QvDeviceVSUAlarmProgramInfo> list = new ArrayList<>();
        if (mSchedule == null) {
            return list;
        }
        GetAlarmProgramResp.Day monday = mSchedule.getMonday();
        GetAlarmProgramResp.Day tuesday = mSchedule.getTuesday();
        GetAlarmProgramResp.Day wednesday = mSchedule.getWednesday();
        GetAlarmProgramResp.Day thursday = mSchedule.getThursday();
        GetAlarmProgramResp.Day friday = mSchedule.getFriday();
        GetAlarmProgramResp.Day saturday = mSchedule.getSaturday();
        GetAlarmProgramResp.Day sunday = mSchedule.getSunday();
        // Each present day gets its own index as the second argument, so the list position and the
        // day number stay the same. Example: a schedule with only Monday gives [null, Monday entry
        // with day 1, null, null, null, null, null].
        if (sunday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(sunday, 0));
        } else {
            list.add(null);
        }
        if (monday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(monday, 1));
        } else {
            list.add(null);
        }
        if (tuesday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(tuesday, 2));
        } else {
            list.add(null);
        }
        if (wednesday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(wednesday, 3));
        } else {
            list.add(null);
        }
        if (thursday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(thursday, 4));
        } else {
            list.add(null);
        }
        if (friday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(friday, 5));
        } else {
            list.add(null);
        }
        if (saturday != null) {
            list.add(getDeviceVSUAlarmProgramInfo(saturday, 6));
        } else {
            list.add(null);
        }
        return list;
    }

    /**
     * Appends exactly one Day to the caller's list, with six schedules numbered 1 to 6 in slot
     * order. mDay and all six time slots must be non-null, or this throws before anything is
     * added.
     */
    private void setMotionAlarmInfo(List<QvAlarmConfig.Day> days, int index, GetAlarmProgramResp.Day mDay) {
        QvAlarmConfig.Day day = new QvAlarmConfig.Day(index);
        GetAlarmProgramResp.AlarmProgramTime time1 = mDay.getTime1();
        // Seven is only the starting capacity. Six schedules are added.
        List<QvAlarmConfig.Schedule> scheduleList = new ArrayList<>(7);
        QvAlarmConfig.Schedule schedule1 = new QvAlarmConfig.Schedule(isCgiTrue(time1.getEnabled()), 1,
                time1.getStart(), time1.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time2 = mDay.getTime2();
        QvAlarmConfig.Schedule schedule2 = new QvAlarmConfig.Schedule(isCgiTrue(time2.getEnabled()), 2, time2.getStart(), time2.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time3 = mDay.getTime3();
        QvAlarmConfig.Schedule schedule3 = new QvAlarmConfig.Schedule(isCgiTrue(time3.getEnabled()), 3, time3.getStart(), time3.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time4 = mDay.getTime4();
        QvAlarmConfig.Schedule schedule4 = new QvAlarmConfig.Schedule(isCgiTrue(time4.getEnabled()), 4, time4.getStart(), time4.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time5 = mDay.getTime5();
        QvAlarmConfig.Schedule schedule5 = new QvAlarmConfig.Schedule(isCgiTrue(time5.getEnabled()), 5, time5.getStart(), time5.getEnd());

        GetAlarmProgramResp.AlarmProgramTime time6 = mDay.getTime6();
        QvAlarmConfig.Schedule schedule6 = new QvAlarmConfig.Schedule(isCgiTrue(time6.getEnabled()), 6, time6.getStart(), time6.getEnd());

        // Add order follows the slot numbers 1 to 6. Keep the two in step when adding slots.
        scheduleList.add(schedule1);
        scheduleList.add(schedule2);
        scheduleList.add(schedule3);
        scheduleList.add(schedule4);
        scheduleList.add(schedule5);
        scheduleList.add(schedule6);

        day.setScheduleList(scheduleList);
        days.add(day);
    }

    /**
     * Overwrites the video program on mQvDeviceInfo on every call, so when several times are
     * mapped, the last one decides it. Mapping when timed-and-alarm recording is supported:
     * "md,alarm" gives 1, "standard,md,alarm" gives 2, anything else gives 0. Otherwise:
     * "standard" gives 2, "md,alarm" gives 1, anything else gives 0. So "standard,md,alarm" on an
     * unsupported device gives 0.
     */
    private QvDeviceVideoProgramInfo setVideoProgramTime(QvDeviceAllInfo mQvDeviceInfo, DeviceAllInfoResp.VideoTime time, int i) {
        String type = time.getType();
        if (mQvDeviceInfo.isSupportTimedAndAlarmRecording()) {
            // Matching is exact and case-sensitive, and a null type falls through to 0 because
            // equals is called on the constant.
            if ("md,alarm".equals(type)) {
                mQvDeviceInfo.setVideoProgram(1);
            } else if ("standard,md,alarm".equals(type)) {
                mQvDeviceInfo.setVideoProgram(2);
            } else {
                mQvDeviceInfo.setVideoProgram(0);
            }
        } else if ("standard".equals(type)) {
            mQvDeviceInfo.setVideoProgram(2);
        } else if ("md,alarm".equals(type)) {
            mQvDeviceInfo.setVideoProgram(1);
        } else {
            mQvDeviceInfo.setVideoProgram(0);
        }
        QvDeviceVideoProgramInfo deviceProgramInfo = new QvDeviceVideoProgramInfo();
        // The index i is stored unchanged as the day of the returned entry.
        deviceProgramInfo.setDay(i);
        deviceProgramInfo.setStartTime(time.getStart());
        deviceProgramInfo.setEndTime(time.getEnd());
        return deviceProgramInfo;
    }

    /**
     * Sorts the caller's list in place. A null list is left alone, and an empty list stays empty.
     * Collections.sort is stable, so files with equal start times keep their relative order.
     */
    private void sortQvMediaFile(List<QvMediaFile> fileList) {
        if (fileList == null) return;
        Collections.sort(fileList, (o1, o2) -> _lambda$sortQvMediaFile$451(o1, o2));
    }

    /**
     * Uses map rather than flatMap, so the response converter returns the Integer directly instead
     * of a nested Observable.
     */
    public Observable<Integer> checkUnlockPassword(QvDevice deviceInfo,String pwd) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> _lambda$checkUnlockPassword$187(deviceInfo, pwd, deviceApi))
                .map(res -> _lambda$checkUnlockPassword$188(res));
    }

    /**
     * Every preset name in the list goes into one request. The result passes through
     * getComRespFunction().
     */
    public Observable<Integer> deletePTZPreset(QvDevice deviceInfo, List<String> mQvPtzPresetList) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> _lambda$deletePTZPreset$203(mQvPtzPresetList, deviceInfo, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * Unlock results pass through the same getComRespFunction() conversion as preset deletion.
     */
    public Observable<Integer> deviceUnlock(QvDevice deviceInfo, int state, int doorNum,String password,String token) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> _lambda$deviceUnlock$231(deviceInfo, state, doorNum, password, token, deviceApi))
                .flatMap(getComRespFunction());
    }

    /**
     * Unlike the other methods shown, this one gets its API through getDeviceXmlErrorApi rather
     * than getDeviceApi.
     */
    public Observable<GetDeviceAlarmAbilityByCgiResp> getAlarmEventListByCgi(QvDevice deviceInfo, int alarmType) {
        return RetrofitUtil.getDeviceXmlErrorApi(deviceInfo)
                .flatMap(deviceXmlErrorApi -> _lambda$getAlarmEventListByCgi$461(deviceInfo, alarmType, deviceXmlErrorApi))
                .flatMap(resp -> _lambda$getAlarmEventListByCgi$463(resp));
    }

    public Observable<List<QvAlarmInputInfo>> getAlarmInputConfigInfo(QvDevice deviceInfo, int chNum) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> _lambda$getAlarmInputConfigInfo$299(deviceInfo, chNum, deviceApi))
                .flatMap(resp -> _lambda$getAlarmInputConfigInfo$301(resp));
    }

    /**
     * Types 1 to 4 each pick their own request and response handling. Any other value, including 0
     * and negatives, takes the default pair.
     */
    public Observable<AlarmEventhandlerContent> getAlarmMotionDetectionEventHandler(QvDevice deviceInfo, int channelNum, int type) {
        switch (type) {
            case 1:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> _lambda$getAlarmMotionDetectionEventHandler$468(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> _lambda$getAlarmMotionDetectionEventHandler$470(resp));
            case 2:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> _lambda$getAlarmMotionDetectionEventHandler$471(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> _lambda$getAlarmMotionDetectionEventHandler$473(resp));
            case 3:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> _lambda$getAlarmMotionDetectionEventHandler$474(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> _lambda$getAlarmMotionDetectionEventHandler$476(resp));
            case 4:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> _lambda$getAlarmMotionDetectionEventHandler$477(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> _lambda$getAlarmMotionDetectionEventHandler$479(resp));
            default:
                return RetrofitUtil.getDeviceApi(deviceInfo)
                        .flatMap(deviceApi -> _lambda$getAlarmMotionDetectionEventHandler$480(deviceInfo, channelNum, deviceApi))
                        .flatMap(resp -> _lambda$getAlarmMotionDetectionEventHandler$482(resp));
        }
    }

    /**
     * The Ex variant returns a single QvAlarmConfig, while getAlarmMotiondetectionSchedule below
     * returns a list of per-program entries.
     */
    public Observable<QvAlarmConfig> getAlarmMotionDetectionScheduleEx(QvDevice deviceInfo) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> _lambda$getAlarmMotionDetectionScheduleEx$165(deviceInfo, deviceApi))
                .flatMap(resp -> _lambda$getAlarmMotionDetectionScheduleEx$167(resp));
    }

    public Observable<QvAlarmMotionDetectionVInfo> getAlarmMotionDetectionV(QvDevice deviceInfo, int channelNum) {
        return RetrofitUtil.getDeviceApi(deviceInfo)
                .flatMap(deviceApi -> _lambda$getAlarmMotionDetectionV$245(deviceInfo, channelNum, deviceApi))
                .flatMap(resp -> _lambda$getAlarmMotionDetectionV$247(resp));
    }

    public Observable<List<QvDeviceAlarmProgramInfo>> getAlarmMotiondetectionSchedule(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getAlarmMotiondetectionSchedule$162(device, deviceApi))
                .flatMap(resp -> _lambda$getAlarmMotiondetectionSchedule$164(resp));
    }

}

package com.taltalia.qvweb.device;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmProgramScheduleContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.bean.respond.GetNetworkConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetAllInfo;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetResp;
import com.taltalia.qvweb.device.bean.respond.TfCardInfoResp;
import com.taltalia.qvweb.device.entity.NewAlarmOutInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDevicePanTiltControlState;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTfCardInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Device requests over the per-device Retrofit API. Every public method except
 * getTfCardFormatProcess returns a cold Observable: nothing reaches the device until it is
 * subscribed, and each subscription sends the request again. Most chains resolve the device API
 * first, then send the request, then convert the response in a second step.
 */
public class HttpDeviceManager extends HttpBaseManager {

    public Observable<List<QvAlarmInputInfo>> getShareNvrAlarmInputInfo(QvDevice device, int channelId, int num, boolean sharedNvr){
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getShareNvrAlarmInputInfo$302(device, channelId, num, sharedNvr, deviceApi))
                .flatMap(resp -> _lambda$getShareNvrAlarmInputInfo$304(resp));
    }

    public Observable<Integer> setCopyToAlarmInput(QvDevice device, int channelId, List<QvAlarmInputInfo> channelIDS){
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setCopyToAlarmInput$410(device, channelId, channelIDS, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<List<QvDeviceWifiInfo>> getWifiList(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getWifiList$226(device, deviceApi))
                .flatMap(resp -> _lambda$getWifiList$228(resp));
    }

    public Observable<String> getRecordSearch(QvDevice device, String date, int channelCount, String startTime, String endTime) {
        // This uses the no-open-auth API lookup, unlike the other requests here.
        return RetrofitUtil.getDeviceApiNoOpenAuth(device, true)
            .flatMap(api -> _lambda$getRecordSearch$46(device, date, channelCount, startTime, endTime, api))
            .flatMap(day -> _lambda$getRecordSearch$48(day));
    }

    public Observable<QvDeviceTfCardInfo> getTfCardInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$getTfCardInfo$25(device, api))
            .flatMap(resp -> _lambda$getTfCardInfo$27(resp));
    }

    /**
     * Blocking call that returns a status code instead of an Observable. 100 means the device
     * reports formatting as "true". 101 means the disk with diskId has status "normal". -103 means
     * that disk has any other status. -102 means no disk with diskId is in the list. -101 means
     * there is no response body. Any other value is the device's own error field. IOException
     * comes from a transport failure. Because execute() is synchronous, the caller must not be on
     * the Android main thread.
     */
    public int getTfCardFormatProcess(QvDevice device, int diskId) throws IOException {
        // Retrofit's execute() runs on the calling thread. body() is null for a non-2xx response,
        // so an HTTP error shows up as -101, not as an exception.
        final Response<TfCardInfoResp> execute = RetrofitUtil.getDirectDeviceApi(device).getTfCardFormatProcess(DeviceRequestHelp.getTfCardInfo(device)).execute();
        final TfCardInfoResp body = execute.body();
        if (body != null) {
            // Error 0 is the only success path. Any non-zero value is returned unchanged, so
            // callers must keep their own codes apart from the -101 to -103 and 100/101 values
            // above.
            if (body.getBody().getError() == 0) {
                // The formatting flag is checked before the disk list, so an active format returns
                // 100 whatever diskId is given.
                if (body.getBody().getContent().getFormatting().equals("true")) {
                    return 100;
                } else {
                    List<TfCardInfoResp.Data> list = body.getBody().getContent().getDataList().getDataList();
                    // -1 stays as the marker when no entry matches. If several entries share the
                    // diskId, only the first match counts.
                    int index = -1;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDiskId() == diskId) {
                            index = i;
                            break;
                        }
                    }
                    // An empty list also ends here.
                    if (index == -1) return -102;
                    if (body.getBody().getContent().getDataList().getDataList().get(index).getStatus().equals("normal")) {
                        return 101;
                    } else {
                        return -103;
                    }
                }
            } else {
                return body.getBody().getError();
            }
        } else {
            return -101;
        }
    }

    public Observable<List<QvDeviceVSUAlarmProgramInfo>> getVSUAlarmMotiondetectionSchedule(QvDevice device, int channelId, int num) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> _lambda$getVSUAlarmMotiondetectionSchedule$150(device, channelId, num, api))
            .flatMap(resp -> _lambda$getVSUAlarmMotiondetectionSchedule$152(resp));
    }

    public Observable<QvDeviceTruenScheduleInfo> getVSUAlarmMotionDetectionTruenSchedule(QvDevice device, int channelId, int num) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> _lambda$getVSUAlarmMotionDetectionTruenSchedule$153(device, channelId, num, api))
            .flatMap(resp -> _lambda$getVSUAlarmMotionDetectionTruenSchedule$155(resp));
    }

    public Observable<QvAlarmVideoLostInfo> getVideoLostOrVideoShelterConfigInfo(QvDevice device, int channelId, int num) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> _lambda$getVideoLostOrVideoShelterConfigInfo$289(device, channelId, num, api))
            .flatMap(resp -> _lambda$getVideoLostOrVideoShelterConfigInfo$291(resp));
    }

    public Observable<Integer> setAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo info) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setAlarmVideoLostV$257(device, info, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<String> getTimeZone(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$getTimeZone$83(device, api))
            .flatMap(resp -> _lambda$getTimeZone$85(resp));
    }

    public Observable<List<QvDeviceVideoProgramInfo>> getVideoProgram(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$getVideoProgram$127(device, api))
            .flatMap(resp -> _lambda$getVideoProgram$129(resp));
    }

    public Observable<Integer> setCardFormat(QvDevice device, String fileSystem) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setCardFormat$126(device, fileSystem, api))
            .flatMap(getComRespFunction());
    }

    public Observable<QvSearchMedia> getRecordAlarmMessage(QvDevice device, QvSearchParam param) {
        // subscribeOn applies to the whole chain, including the device API lookup. There is no
        // observeOn, so results arrive on an IO thread, and UI callers must switch threads
        // themselves.
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getRecordAlarmMessage$53(device, param, deviceApi))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Results are delivered on the Android main thread. The conversion step also receives device
     * and param, so the converted result depends on the search request and not only on the
     * response.
     */
    public Observable<QvSearchMedia> getRecordMessage(QvDevice device, QvSearchParam param) {
        // This uses the two-argument getDeviceApi overload with true, unlike most methods here.
        return RetrofitUtil.getDeviceApi(device, true).flatMap(api -> _lambda$getRecordMessage$0(device, param, api))
            .flatMap(res -> _lambda$getRecordMessage$2(device, param, res))
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QvVideoConfigInfo> getVideoConfigInfo(QvDevice device, Boolean isAbility, String type) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getVideoConfigInfo$311(device, isAbility, type, deviceApi))
            .flatMap(resp -> _lambda$getVideoConfigInfo$313(resp));
    }

    public Observable<Integer> setAlarmChannel(QvDevice device, String alarmWindow, String alarmId) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setAlarmChannel$146(device, alarmWindow, alarmId, deviceApi))
            .flatMap(getComRespFunction(true));
    }

    public Observable<QvAlarmMotionDetectionVInfo> getfishEyeAlarmMotionDetectionV(QvDevice device, int num) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getfishEyeAlarmMotionDetectionV$248(device, num, deviceApi))
            .flatMap(resp -> _lambda$getfishEyeAlarmMotionDetectionV$250(resp));
    }

    public Observable<Integer> setAlarmMotionDetectionContentSupportMutex(QvDevice device, QvAlarmMotionDetectionVInfo info) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> _lambda$setAlarmMotionDetectionContentSupportMutex$253(device, info, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmEventHandler(QvDevice device, int num, int enable, AlarmEventhandlerContent alarmEventhandler) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> _lambda$setAlarmEventHandler$483(device, num, enable, alarmEventhandler, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setCopyToAlarmSmartAreaIntrusion(QvDevice device, int num, List<String> channelIDS, AlarmSmartAreaIntrusionInfoContent alarmSmartAreaIntrusion) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> _lambda$setCopyToAlarmSmartAreaIntrusion$418(device, num, channelIDS, alarmSmartAreaIntrusion, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setCopyToAlarmMotionDetection(QvDevice device, List<String> channelIDS, int num, QvAlarmMotionDetectionVInfo qvAlarmMotionDetectionVInfo) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> _lambda$setCopyToAlarmMotionDetection$408(device, channelIDS, num, qvAlarmMotionDetectionVInfo, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setCopyToAlarmSmartAreaLineCrossing(QvDevice device, int num, List<String> channelIDS, AlarmSmartAreaLineCrossingContent alarmSmartAreaLineCrossing) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(deviceApi -> _lambda$setCopyToAlarmSmartAreaLineCrossing$444(device, num, channelIDS, alarmSmartAreaLineCrossing, deviceApi))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAlarmSmdOrPpEnable(QvDevice device, int num, boolean enable, int type) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$setAlarmSmdOrPpEnable$467(device, num, enable, type, deviceApi))
                .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> setAutoRebootConfig(QvDevice device, int enable, String autoTime) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setAutoRebootConfig$368(device, enable, autoTime, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<NewAlarmOutInfo> getNewAlarmOutConfig(QvDevice device, int num) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$getNewAlarmOutConfig$369(device, num, api))
            .flatMap(resp -> _lambda$getNewAlarmOutConfig$371(resp));
    }

    public Observable<Integer> setChannelManagement(QvDevice device, int channelId, int type) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$setChannelManagement$357(device, channelId, type, deviceApi))
            .flatMap(getComRespFunction(true));
    }

    public Observable<DeviceIsSupportFillLightModeResp.Body.Content> getNvrIsSupportFillLightModeInfo(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
            .flatMap(api -> _lambda$getNvrIsSupportFillLightModeInfo$345(device, channelId, api))
            .flatMap(resp -> _lambda$getNvrIsSupportFillLightModeInfo$347(resp));
    }

    public Observable<ComRes> getPlayAlarmAudio(QvDevice device, int mport) {
        // The raw ComRes is emitted instead of being reduced to an error code, so callers read the
        // result fields themselves.
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$getPlayAlarmAudio$361(device, mport, api))
            .flatMap(res -> _lambda$getPlayAlarmAudio$363(res));
    }

    public Observable<Integer> getSummerTimeState(QvDevice device, int channel) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getSummerTimeState$80(device, channel, deviceApi))
            .flatMap(getComRespFunction());
    }

    public Observable<Boolean> getMoveDetectionInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getMoveDetectionInfo$190(device, deviceApi))
                .flatMap(resp -> _lambda$getMoveDetectionInfo$192(resp));
    }

    public Observable<GetIsSupportSmartLightResp> getIsSupportSmartLight(QvDevice device, int channelId) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$getIsSupportSmartLight$458(device, channelId, api))
            .flatMap(resp -> _lambda$getIsSupportSmartLight$460(resp));
    }

    public Observable<DeviceNetworkNtpResp.Ntp> getNetWorkNtpInfo(QvDevice device, int channelId) {
        // The conversion step also receives the device, so the NTP result can depend on the device
        // and not only on the response.
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$getNetWorkNtpInfo$34(device, channelId, api))
            .flatMap(resp -> _lambda$getNetWorkNtpInfo$36(device, resp));
    }

    public Observable<Integer> loginDevice(QvDevice device, String devicePassword) {
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$loginDevice$494(device, devicePassword, api))
            .flatMap(getComRespFunction(true));
    }

    public Observable<Integer> logoutDevice(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$logoutDevice$495(device, deviceApi))
            .flatMap(getComRespFunction(true));
    }

    /**
     * The request body is built when this method is called, not on subscription. A null
     * programInfos therefore throws at once instead of reaching onError. The list is read only
     * once, so later changes to it are not sent.
     */
    public Observable<Integer> setAlarmProgram(QvDevice device, List<QvDeviceAlarmProgramInfo> programInfos) {
        AlarmProgramScheduleContent content = new AlarmProgramScheduleContent();
        AlarmProgramScheduleContent.Channel channel = new AlarmProgramScheduleContent.Channel();
        AlarmProgramScheduleContent.Schedule schedule = new AlarmProgramScheduleContent.Schedule();
        AlarmProgramScheduleContent.Motiondetection motiondetection = new AlarmProgramScheduleContent.Motiondetection();
        motiondetection.setSchedule(schedule);
        channel.setMotiondetection(motiondetection);
        content.setChannel(channel);
        // Each entry sets one weekday. If a day appears twice, the later entry overwrites the
        // earlier one. Days that are absent from the list stay unset, and an empty list sends a
        // schedule with no days.
        for (int i = 0; i < programInfos.size(); i++) {
            QvDeviceAlarmProgramInfo info = programInfos.get(i);
            // Day numbering runs 0 = Sunday, 1 = Monday through 6 = Saturday. Any other value is
            // skipped without an error.
            int day = info.getDay();
            if (day == 1) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                // Only time1 is filled per day. The enabled value is sent as its string form, so 1
                // becomes "1".
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setMonday(dayContent);
            } else if (day == 2) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setTuesday(dayContent);
            } else if (day == 3) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setWednesday(dayContent);
            } else if (day == 4) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setThursday(dayContent);
            } else if (day == 5) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setFriday(dayContent);
            } else if (day == 6) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setSaturday(dayContent);
            } else if (day == 0) {
                AlarmProgramScheduleContent.Day dayContent = new AlarmProgramScheduleContent.Day();
                dayContent.setTime1(new AlarmProgramScheduleContent.Time(info.getEnabled() + "", info.getStartTime(), info.getEndTime()));
                schedule.setSunday(dayContent);
            }
        }
        // The same prebuilt content object is captured, so every resubscription sends the same
        // schedule.
        return RetrofitUtil.getDeviceApi(device).flatMap(api -> _lambda$setAlarmProgram$168(device, content, api))
            .flatMap(getComRespFunction());
    }

    /**
     * Results are delivered on the Android main thread, unlike most getters in this class.
     */
    public Observable<QvDevicePanTiltControlState> getPTZState(QvDevice device) {
            return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getPTZState$12(device, deviceApi))
                    .flatMap(resp -> _lambda$getPTZState$14(resp))
                    .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<List<GetPTZPresetResp.Preset>> getPTZPreset(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getPTZPreset$197(device, deviceApi))
                .flatMap(resp -> _lambda$getPTZPreset$199(resp));
    }

    public Observable<GetPTZPresetAllInfo> getPTZPresetAllInfo(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getPTZPresetAllInfo$200(device, deviceApi))
                .flatMap(resp -> _lambda$getPTZPresetAllInfo$202(resp));
    }

    public Observable<Integer> setAlarmProgramEx(QvDevice device, QvAlarmConfig alarmConfig) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$setAlarmProgramEx$169(alarmConfig, device, api))
                .flatMap(getComRespFunction());
    }

    // 获取设备能力信息
    public Observable<QvDeviceAbilityInfo> getSystemAbilityInfo(QvDevice device) {
        // Only devices that are HS and not IPC use this request. Every other device, including HS
        // IPC devices, goes through getNewSystemAbilityInfo, so both paths must yield the same
        // QvDeviceAbilityInfo shape.
        if (device.isHsDevice() && !device.isIpcDevice()) {
            return RetrofitUtil.getDeviceApi(device).flatMap(deviceApi -> _lambda$getSystemAbilityInfo$31(device, deviceApi))
                    .flatMap(resp -> _lambda$getSystemAbilityInfo$33(resp));
        } else {
            return getNewSystemAbilityInfo(device);
        }
    }

    public Observable<QvSystemInfo> getSystemInfoByCgi(QvDevice qvDevice, int channelId) {
        return RetrofitUtil.getDeviceApi(qvDevice)
                .flatMap(api -> _lambda$getSystemInfoByCgi$491(qvDevice, channelId, api))
                .flatMap(resp -> _lambda$getSystemInfoByCgi$493(resp));

    }

    public Observable<Integer> getSystemInfoNewRetry(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(deviceApi -> _lambda$getSystemInfoNewRetry$488(device, deviceApi))
                .flatMap(resp -> _lambda$getSystemInfoNewRetry$490(resp));
    }

    public Observable<Integer> resetOpenDoorPassword(QvDevice device, String oldPassword, String newPassword) {
        // The result is converted with map, not with the shared getComRespFunction. Whatever the
        // lambda throws becomes onError directly, and it emits exactly one Integer per response.
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$resetOpenDoorPassword$496(device, oldPassword, newPassword, api))
                .map(res -> _lambda$resetOpenDoorPassword$497(res));
    }

    public Observable<Integer> openLock(QvDevice device, int channelId, String password) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$openLock$130(device, channelId, password, api))
                .flatMap(getComRespFunction());
    }

    public Observable<QvDeviceSmartLightInfo> getSmartLightInfo(QvDevice qvDevice, int channel) {
        return RetrofitUtil.getDeviceApi(qvDevice).flatMap(api -> _lambda$getSmartLightInfo$223(qvDevice, channel, api))
                .flatMap(resp -> _lambda$getSmartLightInfo$225(resp));


    }

    public Observable<GetNetworkConfigResp> getVsuNetworkAllConfigInfo(QvDevice device, String cmd, int channelId) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> _lambda$getVsuNetworkAllConfigInfo$422(device, cmd, channelId, api))
                .flatMap(resp -> _lambda$getVsuNetworkAllConfigInfo$424(resp));
    }

}

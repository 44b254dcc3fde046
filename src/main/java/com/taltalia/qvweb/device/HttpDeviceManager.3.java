package com.taltalia.qvweb.device;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.requset.AlarmProgramScheduleContent;
import com.taltalia.qvweb.device.bean.requset.DeletePTZPresetContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceSecureAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmChannelResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmInputResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmMotionDetectionHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmProgramResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceAlarmAbilityByCgiResp;
import com.taltalia.qvweb.device.bean.respond.GetFishEyeAlarmProgramResp;
import com.taltalia.qvweb.device.bean.respond.GetRecordConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetSystemGeneralResp;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.VideoProgramResp;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton. The holder class is initialised on the first getInstance call, and Java
 * class initialisation makes that creation happen once, even under concurrent calls.
 */
public class HttpDeviceManager extends HttpBaseManager {

    private static final class SingletonHolder {
        private static final HttpDeviceManager instance = new HttpDeviceManager();
    }

    public static HttpDeviceManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Validates a new-style ability response, converts it, and records on the device how many IPC
     * video entries apply. The device is changed only on success.
     */
    private void dealGetNewSystemAbilityInfoResp(ObservableEmitter<QvDeviceAbilityInfo> emitter, SystemNewAbilityInfoResp systemAbilityInfoResp, QvDevice device) {
        int error = 0;
        SystemNewAbilityInfoResp.Body body = systemAbilityInfoResp.getBody();
        error = body.getError();
        // A device-reported error is mapped through convertCgiError. The local -7 below is passed
        // to the emitter as is.
        if (body.getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(body.getError()));
            return;
        }
        // Missing content, system or ability is reported as -7 rather than converted, so the
        // converter never sees a partial tree.
        if (body.getContent() == null
                || body.getContent().getSystem() == null
                || body.getContent().getSystem().getAbility() == null
        ) {
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        QvDeviceAbilityInfo qvDeviceAbilityInfo = systemAbilityInfoResp.convertToQvDeviceAbilityInfo();
        // Exactly 2 entries only when alarm ability exists and has zero inputs and zero outputs. A
        // null alarm block, or any alarm port, gives 3.
        if (qvDeviceAbilityInfo.getAlarm() != null && qvDeviceAbilityInfo.getAlarm().getAlarmIn() == 0 && qvDeviceAbilityInfo.getAlarm().getAlarmOut() == 0) {
            device.setIpcVideoCount(2);
        } else {
            device.setIpcVideoCount(3);
        }
        emitter.onNext(qvDeviceAbilityInfo);
        emitter.onComplete();
    }

    /**
     * Same error and -7 checks as the ability handlers, but for a channel's record configuration.
     */
    private void dealGetRecordConfigResp(ObservableEmitter<QvDeviceRecordConfigInfo> emitter, GetRecordConfigResp recordConfigResp) {
        int error = 0;
        GetRecordConfigResp.Body body = recordConfigResp.getBody();
        error = body.getError();
        if (body.getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(body.getError()));
            return;
        }
        if (body.getContent() == null
                || body.getContent().getChannel() == null
                || body.getContent().getChannel().getRecordconfig() == null
        ) {
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        QvDeviceRecordConfigInfo qvDeviceRecordConfigInfo = recordConfigResp.convertToQvDeviceRecordConfigInfo();
        emitter.onNext(qvDeviceRecordConfigInfo);
        emitter.onComplete();
    }

    /**
     * Older ability format. Unlike the new-format handler, it leaves the device untouched.
     */
    private void dealGetSystemAbilityInfoResp(ObservableEmitter<QvDeviceAbilityInfo> emitter, SystemAbilityInfoResp systemAbilityInfoResp) {
        int error = 0;
        SystemAbilityInfoResp.Body body = systemAbilityInfoResp.getBody();
        error = body.getError();
        if (body.getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(body.getError()));
            return;
        }
        if (body.getContent() == null
                || body.getContent().getSystem() == null
                || body.getContent().getSystem().getAbility() == null
        ) {
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        QvDeviceAbilityInfo qvDeviceAbilityInfo = systemAbilityInfoResp.convertToQvDeviceAbilityInfo();
        emitter.onNext(qvDeviceAbilityInfo);
        emitter.onComplete();
    }

    /**
     * Needs system.general present. Otherwise the error is -7.
     */
    private void dealGetSystemGeneralResp(ObservableEmitter<QvDeviceGeneralSettingInfo> emitter, GetSystemGeneralResp generalResp) {
        int error = 0;
        GetSystemGeneralResp.Body body = generalResp.getBody();
        error = body.getError();
        if (body.getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(body.getError()));
            return;
        }
        if (body.getContent() == null
                || body.getContent().getSystem() == null
                || body.getContent().getSystem().getGeneral() == null) {
            error = -7;
        }
        if (error != 0) {
            EmitterUtils.onError(emitter, error);
            return;
        }
        QvDeviceGeneralSettingInfo settingInfo = generalResp.convertToQvDeviceGeneralSettingInfo();
        emitter.onNext(settingInfo);
        emitter.onComplete();
    }

    /**
     * Always returns 7 entries, indexed by day number: 0 is Sunday, 6 is Saturday. A day missing
     * from the response keeps its slot as null, so callers can index by day but must check for
     * null.
     */
    private List<QvDeviceVSUAlarmProgramInfo> fishEyeSccheduleInfo(GetFishEyeAlarmProgramResp.Schedule deviceProgramInfo) {
        List<QvDeviceVSUAlarmProgramInfo> alarmProgramInfo = new ArrayList<>();
        GetFishEyeAlarmProgramResp.Day monday = deviceProgramInfo.getMonday();
        GetFishEyeAlarmProgramResp.Day tuesday = deviceProgramInfo.getTuesday();
        GetFishEyeAlarmProgramResp.Day wednesday = deviceProgramInfo.getWednesday();
        GetFishEyeAlarmProgramResp.Day thursday = deviceProgramInfo.getThursday();
        GetFishEyeAlarmProgramResp.Day friday = deviceProgramInfo.getFriday();
        GetFishEyeAlarmProgramResp.Day saturday = deviceProgramInfo.getSaturday();
        GetFishEyeAlarmProgramResp.Day sunday = deviceProgramInfo.getSunday();
        if (sunday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(sunday, 0));
        } else {
            alarmProgramInfo.add(null);
        }
        if (monday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(monday, 1));
        } else {
            alarmProgramInfo.add(null);
        }
        if (tuesday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(tuesday, 2));
        } else {
            alarmProgramInfo.add(null);
        }
        if (wednesday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(wednesday, 3));
        } else {
            alarmProgramInfo.add(null);
        }
        if (thursday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(thursday, 4));
        } else {
            alarmProgramInfo.add(null);
        }
        if (friday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(friday, 5));
        } else {
            alarmProgramInfo.add(null);
        }
        if (saturday != null) {
            alarmProgramInfo.add(getFishEyeDeviceVSUAlarmProgramInfo(saturday, 6));
        } else {
            alarmProgramInfo.add(null);
        }
        return alarmProgramInfo;
    }

    /**
     * 生成时间段配置
     *
     * @param day 一天的录像或者计划布防配置
     */
    private AlarmProgramScheduleContent.Day generateAlarmProgram(QvAlarmConfig.Day day) {
        // A null schedule list gives a Day with no time slots set.
        AlarmProgramScheduleContent.Day result = new AlarmProgramScheduleContent.Day();
        List<QvAlarmConfig.Schedule> scheduleList = day.getScheduleList();
        if (scheduleList == null) return result;
        // List entries fill time1 to time6 in order. With 2 entries only time1 and time2 are set.
        // Entries past the sixth are dropped.
        if (scheduleList.size() >= 1) {
            QvAlarmConfig.Schedule time1 = scheduleList.get(0);
            result.setTime1(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time1.isEnable()),
                    time1.getStart(), time1.getEnd()));
        }
        if (scheduleList.size() >= 2) {
            QvAlarmConfig.Schedule time2 = scheduleList.get(1);
            result.setTime2(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time2.isEnable()),
                    time2.getStart(), time2.getEnd()));
        }
        if (scheduleList.size() >= 3) {
            QvAlarmConfig.Schedule time3 = scheduleList.get(2);
            result.setTime3(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time3.isEnable()),
                    time3.getStart(), time3.getEnd()));
        }
        if (scheduleList.size() >= 4) {
            QvAlarmConfig.Schedule time4 = scheduleList.get(3);
            result.setTime4(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time4.isEnable()),
                    time4.getStart(), time4.getEnd()));
        }
        if (scheduleList.size() >= 5) {
            QvAlarmConfig.Schedule time5 = scheduleList.get(4);
            result.setTime5(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time5.isEnable()),
                    time5.getStart(), time5.getEnd()));
        }
        if (scheduleList.size() >= 6) {
            QvAlarmConfig.Schedule time6 = scheduleList.get(5);
            result.setTime6(new AlarmProgramScheduleContent.Time(
                    toCgiBoolean(time6.isEnable()),
                    time6.getStart(), time6.getEnd()));
        }
        return result;
    }

    private QvDeviceAlarmProgramInfo getDeviceAlarmProgramInfo(GetAlarmProgramResp.AlarmProgramTime deviceProgramInfo, int day) {
        QvDeviceAlarmProgramInfo qvDeviceAlarmProgramInfo = new QvDeviceAlarmProgramInfo();
        qvDeviceAlarmProgramInfo.setDay(day);
        qvDeviceAlarmProgramInfo.setStartTime(deviceProgramInfo.getStart());
        qvDeviceAlarmProgramInfo.setEndTime(deviceProgramInfo.getEnd());
        // Enabled is any text containing "true", so "true" and "\"true\"" both count. Enabled must
        // not be null here.
        qvDeviceAlarmProgramInfo.setEnabled(deviceProgramInfo.getEnabled().contains("true"));
        return qvDeviceAlarmProgramInfo;
    }

    /**
     * Always adds six DateTime entries, time1 to time6 in order, so the device must send all six
     * slots and each slot's enabled text must be non-null.
     */
    private QvDeviceVSUAlarmProgramInfo getDeviceVSUAlarmProgramInfo(GetAlarmProgramResp.Day deviceProgramInfo, int day) {
        QvDeviceVSUAlarmProgramInfo qvDeviceVSUAlarmProgramInfo = new QvDeviceVSUAlarmProgramInfo();
        qvDeviceVSUAlarmProgramInfo.setDay(day);
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime1().getEnabled().contains("true"),
                        deviceProgramInfo.getTime1().getStart(), deviceProgramInfo.getTime1().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime2().getEnabled().contains("true"),
                        deviceProgramInfo.getTime2().getStart(), deviceProgramInfo.getTime2().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime3().getEnabled().contains("true"),
                        deviceProgramInfo.getTime3().getStart(), deviceProgramInfo.getTime3().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime4().getEnabled().contains("true"),
                        deviceProgramInfo.getTime4().getStart(), deviceProgramInfo.getTime4().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime5().getEnabled().contains("true"),
                        deviceProgramInfo.getTime5().getStart(), deviceProgramInfo.getTime5().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime6().getEnabled().contains("true"),
                        deviceProgramInfo.getTime6().getStart(), deviceProgramInfo.getTime6().getEnd()));
        return qvDeviceVSUAlarmProgramInfo;
    }

    /**
     * Same six-slot mapping for the fish-eye response type. Every time1 to time6 must be present.
     */
    private QvDeviceVSUAlarmProgramInfo getFishEyeDeviceVSUAlarmProgramInfo(GetFishEyeAlarmProgramResp.Day deviceProgramInfo, int day) {
        QvDeviceVSUAlarmProgramInfo qvDeviceVSUAlarmProgramInfo = new QvDeviceVSUAlarmProgramInfo();
        qvDeviceVSUAlarmProgramInfo.setDay(day);
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime1().getEnabled().contains("true"),
                        deviceProgramInfo.getTime1().getStart(), deviceProgramInfo.getTime1().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime2().getEnabled().contains("true"),
                        deviceProgramInfo.getTime2().getStart(), deviceProgramInfo.getTime2().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime3().getEnabled().contains("true"),
                        deviceProgramInfo.getTime3().getStart(), deviceProgramInfo.getTime3().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime4().getEnabled().contains("true"),
                        deviceProgramInfo.getTime4().getStart(), deviceProgramInfo.getTime4().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime5().getEnabled().contains("true"),
                        deviceProgramInfo.getTime5().getStart(), deviceProgramInfo.getTime5().getEnd()));
        qvDeviceVSUAlarmProgramInfo.getDateTimeList().add(
                new QvDeviceVSUAlarmProgramInfo.DateTime(deviceProgramInfo.getTime6().getEnabled().contains("true"),
                        deviceProgramInfo.getTime6().getStart(), deviceProgramInfo.getTime6().getEnd()));
        return qvDeviceVSUAlarmProgramInfo;
    }

    /**
     * Maps the card status text to an int state. Unknown text gives -1. A null status throws
     * NullPointerException, since Java rejects switching on a null String.
     */
    private int getTfCardState(String status) {
        switch (status) {
            case "normal":
                return 4;
            case "notformatted":
                return 1;
            case "error":
                return 2;
            case "sleep":
                return 3;
            case "nodisk":
                return 5;
            default:
                return -1;
        }
    }

    /**
     * Only the exact text "standard" maps to type 2. "md,alarm", any other text and null all map
     * to type 1.
     */
    private QvDeviceVideoProgramInfo getVideoProgramInfo(VideoProgramResp.VideoTime deviceProgramInfo, int day) {
        QvDeviceVideoProgramInfo qvDeviceVideoProgramInfo = new QvDeviceVideoProgramInfo();
        qvDeviceVideoProgramInfo.setDay(day);
        qvDeviceVideoProgramInfo.setStartTime(deviceProgramInfo.getStart());
        qvDeviceVideoProgramInfo.setEndTime(deviceProgramInfo.getEnd());
        String type = deviceProgramInfo.getType();
        if ("standard".equals(type)) {
            qvDeviceVideoProgramInfo.setType(2); //持续录像
        } else if ("md,alarm".equals(type)) {
            qvDeviceVideoProgramInfo.setType(1); //检测录像
        } else {
            qvDeviceVideoProgramInfo.setType(1); //默认移动录像
        }
        return qvDeviceVideoProgramInfo;
    }

    /**
     * Builds the key "username:salt:secret" and passes the input and that key to the SDK's VSU
     * auth encryption. For example, user "admin", salt "s1" and password "p" give "admin:s1:p".
     */
    private static String handleDeviceSecureInfo(QvDevice device, String input, DeviceSecureAbilityInfoResp resp) {
        String salt = resp.getBody().getContent().getSalt();
        String username = device.getUsername();
        // LAN or local-mode IoT and VDP devices use the fixed user "adminapp2" instead of the
        // device's username.
        if ((device.isLanConnect() || device.isLocalMode()) && (device.isIotDevice() || device.isVdpDevice())) {
            username = "adminapp2";
        }
        String userPassword = device.getPassword();
        String dataEncodeKey = device.getDataEncodeKey();
        String authKey;
        // The HS check comes first, so an HS device always uses the password, whatever its
        // connection mode.
        if (device.isHsDevice()) {
            authKey = username + ":" + salt + ":" + userPassword;
        } else if (device.isLanConnect() || device.isLocalMode()) {
            // On LAN or in local mode, IoT devices use the data encode key and all others the
            // password. Remote connections fall to the data encode key below.
            if (device.isIotDevice()) {
                authKey = username + ":" + salt + ":" + dataEncodeKey;
            } else {
                authKey = username + ":" + salt + ":" + userPassword;
            }
        } else {
            authKey = username + ":" + salt + ":" + dataEncodeKey;
        }
        return QvDeviceSDK.getInstance().sslAes256EncryptForAuthVSU(input, authKey);
    }
    /**
     * Sends the unlock-password check built by DeviceRequestHelp. The response is read with
     * extractCheckUnlockPasswordError.
     */
    private static ObservableSource requestCheckUnlockPassword(QvDevice qvWebDevice, String deviceUnlockPassword, DeviceApi httpService) throws Exception {
        return httpService.checkUnlockPassword(DeviceRequestHelp.CheckUnlockPassword(qvWebDevice,deviceUnlockPassword));
    }

    /**
     * Returns the body's error code as is, with no convertCgiError mapping.
     */
    private static Integer extractCheckUnlockPasswordError(ComRes baseData) throws Exception {
        return baseData.getBody().getError();
    }
    /**
     * The raw list is treated as names. Every element must be a String, or the loop throws
     * ClassCastException. Each name becomes one Preset, so an empty list sends a request with no
     * presets.
     */
    private static ObservableSource requestDeletePtzPreset(List presetNameList, QvDevice qvWebDevice,DeviceApi httpService) throws Exception {
        List<DeletePTZPresetContent.Preset> peseList=new ArrayList<>();
        List<String> stringList=presetNameList;
        for (String json:stringList
             ) {
            DeletePTZPresetContent.Preset setPreset=new DeletePTZPresetContent.Preset(json);
            peseList.add(setPreset);
        }
        return httpService.deletePTZPreset(DeviceRequestHelp.deletePTZPreset(qvWebDevice,peseList));
    }
    private static ObservableSource requestDeviceUnlock(QvDevice qvWebDevice, int lockMode, int lockType, String devicePassword, String deviceLockPassword,DeviceApi deviceApi) throws Exception {
        return deviceApi.deviceUnlock(DeviceRequestHelp.deviceUnlock(qvWebDevice,lockMode,lockType,devicePassword,deviceLockPassword));
    }
    private static ObservableSource requestAlarmChannel(QvDevice qvWebDevice, DeviceApi httpService) throws Exception {
        return httpService.getAlarmChannel(DeviceRequestHelp.getAlarmChannelInfo(qvWebDevice));
    }

    /**
     * This error code is passed to the emitter unconverted, unlike the deal* handlers. A missing
     * content or channel list throws. Because this runs inside Observable.create, that exception
     * reaches subscribers as onError.
     */
    private static void emitAlarmChannel(GetAlarmChannelResp getAlarmChannelResp, ObservableEmitter emitter) throws Exception {
        GetAlarmChannelResp.Body cgiBody = getAlarmChannelResp.getBody();
        if (cgiBody.getError() != 0) {
            EmitterUtils.onError(emitter, cgiBody.getError());
            return;
        }
        List<GetAlarmChannelResp.Channel> cgiChannelList = cgiBody.getContent().getChannel();
        QvAlarmChannelInfo channelInfo = new QvAlarmChannelInfo();
        ArrayList<QvAlarmChannelInfo.Channel> channelList = new ArrayList<>();
        // An empty channel list still emits a QvAlarmChannelInfo, with an empty list.
        for (int i = 0; i < cgiChannelList.size(); i++) {
            GetAlarmChannelResp.Channel cgiChannel = cgiChannelList.get(i);
            channelList.add(new QvAlarmChannelInfo.Channel(cgiChannel.getId(), cgiChannel.getName(), cgiChannel.getChanneltype(), cgiChannel.getSerialno()));
        }
        channelInfo.setChannelList(channelList);
        emitter.onNext(channelInfo);
        emitter.onComplete();
    }
    /**
     * Defers the conversion until subscription, so it can be chained with flatMap after
     * requestAlarmChannel.
     */
    private static ObservableSource wrapAlarmChannelEmitter(GetAlarmChannelResp getAlarmChannelResp) throws Exception {
        return Observable.create(emitter -> emitAlarmChannel(getAlarmChannelResp, emitter));
    }
    /**
     * Same request as requestAlarmChannel, restricted to the given index.
     */
    private static ObservableSource requestAlarmChannelByIndex(QvDevice qvWebDevice, int index,DeviceApi httpService) throws Exception {
        return httpService.getAlarmChannel(DeviceRequestHelp.getAlarmChannelInfo(qvWebDevice,index));
    }
    /**
     * Identical conversion to emitAlarmChannel, with an unconverted error code and an empty list
     * on no channels.
     */
    private static void emitAlarmChannelByIndex(GetAlarmChannelResp getAlarmChannelResp, ObservableEmitter emitter) throws Exception {
        GetAlarmChannelResp.Body cgiBody = getAlarmChannelResp.getBody();
        if (cgiBody.getError() != 0) {
            EmitterUtils.onError(emitter, cgiBody.getError());
            return;
        }
        List<GetAlarmChannelResp.Channel> cgiChannelList = cgiBody.getContent().getChannel();
        QvAlarmChannelInfo channelInfo = new QvAlarmChannelInfo();
        ArrayList<QvAlarmChannelInfo.Channel> channelList = new ArrayList<>();
        for (int i = 0; i < cgiChannelList.size(); i++) {
            GetAlarmChannelResp.Channel cgiChannel = cgiChannelList.get(i);
            channelList.add(new QvAlarmChannelInfo.Channel(cgiChannel.getId(), cgiChannel.getName(), cgiChannel.getChanneltype(), cgiChannel.getSerialno()));
        }
        channelInfo.setChannelList(channelList);
        emitter.onNext(channelInfo);
        emitter.onComplete();
    }
    private static ObservableSource wrapAlarmChannelByIndexEmitter(GetAlarmChannelResp getAlarmChannelResp) throws Exception {
        return Observable.create(emitter -> emitAlarmChannelByIndex(getAlarmChannelResp, emitter));
    }
    private static ObservableSource requestAlarmEventAbilityByCgi(QvDevice qvWebDevice, int channelId,DeviceApi httpService) throws Exception {
        return httpService.getDeviceAlarmAbilityByCgi(DeviceRequestHelp.getDeviceAlarmAbilityByCgi(qvWebDevice, channelId));
    }
    /**
     * Passes the response through without checking its error code. Callers must inspect the body
     * themselves.
     */
    private static void emitAlarmEventAbilityByCgi(GetDeviceAlarmAbilityByCgiResp getDeviceAlarmAbilityByCgiResp, ObservableEmitter emitter) throws Exception {
        emitter.onNext(getDeviceAlarmAbilityByCgiResp);
        emitter.onComplete();
    }
    private static ObservableSource wrapAlarmEventAbilityByCgiEmitter(GetDeviceAlarmAbilityByCgiResp getDeviceAlarmAbilityByCgiResp) throws Exception {
        return Observable.create(emitter -> emitAlarmEventAbilityByCgi(getDeviceAlarmAbilityByCgiResp, emitter));
    }
    /**
     * Uses the alarm-in command "get.alarm.alarmin" for one channel.
     */
    private static ObservableSource requestAlarmInput(QvDevice qvWebDevice, int channelId,DeviceApi httpService) throws Exception {
        return  httpService.getAlarmInputInfo(DeviceRequestHelp.getAlarmVideoInputV("get.alarm.alarmin",qvWebDevice,channelId));
    }
    /**
     * getError returns a boxed Integer and is unboxed here, so it must be non-null.
     */
    private static  void emitAlarmInput(GetAlarmInputResp getDeviceAlarmAbilityByCgiResp, ObservableEmitter emitter) throws Exception {
        if (getDeviceAlarmAbilityByCgiResp.getBody().getError().intValue() !=0){
            EmitterUtils.onError(emitter, getDeviceAlarmAbilityByCgiResp.getBody().getError().intValue());
            return;
        }
        GetAlarmInputResp.Content content = getDeviceAlarmAbilityByCgiResp.getBody().getContent();
        // Presized to the channel count. Every channel yields one entry, and its alarmin is left
        // unset when the device omits that block.
        List<QvAlarmInputInfo> alarmInList=new ArrayList<>(content.getChannel().size());
        for (int i = 0; i<content.getChannel().size();i++){
            QvAlarmInputInfo qvAlarmInputInfo=new QvAlarmInputInfo();
            // Elements are cast to Channel, so a different element type throws ClassCastException,
            // reported through onError.
            GetAlarmInputResp.Channel channel=(GetAlarmInputResp.Channel) content.getChannel().get(i);
            qvAlarmInputInfo.setId(channel.getId());
            if (channel.getAlarmin()!=null){
                qvAlarmInputInfo.setAlarmin(new QvAlarmInputInfo.Alarmin(channel.getAlarmin().getEnabled(),
                        channel.getAlarmin().getType(),channel.getAlarmin().getName()));
            }
            alarmInList.add(qvAlarmInputInfo);
        }
        emitter.onNext(alarmInList);
        emitter.onComplete();
    }
    private static ObservableSource wrapAlarmInputEmitter(GetAlarmInputResp getDeviceAlarmAbilityByCgiResp) throws Exception {
        return Observable.create(emitter -> emitAlarmInput(getDeviceAlarmAbilityByCgiResp, emitter));
    }
    /**
     * Sends the "get.alarm.motiondetection.eventhandler" command for one channel.
     */
    private  static ObservableSource requestAlarmMotionDetectionEventHandler(QvDevice qvWebDevice, int channelId,DeviceApi httpService) throws Exception {
        return  httpService.getAlarmMotionDetectionEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.alarm.motiondetection.eventhandler",qvWebDevice,channelId));
    }
    /**
     * Delegates to dealGetAlarmVideoLostVResp, an instance method, which is why this emitter and
     * its wrapper are not static.
     */
    private void emitAlarmMotionDetectionEventHandler(GetAlarmMotionDetectionHandlerResp getAlarmMotionDetectionHandlerResp, ObservableEmitter emitter) throws Exception {
        dealGetAlarmVideoLostVResp(emitter, getAlarmMotionDetectionHandlerResp);
    }
    private   ObservableSource wrapAlarmMotionDetectionEventHandlerEmitter(GetAlarmMotionDetectionHandlerResp getAlarmMotionDetectionHandlerResp) throws Exception {
        return Observable.create(emitter -> emitAlarmMotionDetectionEventHandler(getAlarmMotionDetectionHandlerResp, emitter));
    }
}

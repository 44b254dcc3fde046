package com.taltalia.qvweb.device;

import android.text.TextUtils;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.GetCryingDetectionResp;
import com.taltalia.qvweb.device.bean.respond.GetSystemInfoResp;
import com.taltalia.qvweb.device.entity.CellularNetworkInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCryingDetectionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

public class HttpDeviceManager extends HttpBaseManager {

    private ObservableSource _lambda$getChannelNumNew$454(QvDevice device, GetSystemInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getChannelNumNew$453(resp, device, emitter));
    }

    private static ObservableSource _lambda$getChannelNumNewRetry$455(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getDeviceSystemInfo(DeviceRequestHelp.getDeviceSystemInfo(device));
    }

    // Emits the channel count reported by the device, falling back to 1 on any missing or failed data
    private static void _lambda$getChannelNumNewRetry$456(GetSystemInfoResp resp, ObservableEmitter emitter) throws Exception {
        GetSystemInfoResp.Body body = resp.getBody();
        if (body == null) {
            emitter.onNext(1);
            emitter.onComplete();
            return;
        }
        // A device-side error still emits 1 and completes rather than failing, so channel count
        // lookups never surface a CGI error.
        if (body.getError() != 0) {
            emitter.onNext(1);
            emitter.onComplete();
            return;
        }
        // The content is read without a null check, so a body with error 0 is expected to carry
        // content.
        GetSystemInfoResp.System system = body.getContent().system();
        if (system != null) {
            GetSystemInfoResp.Info info = system.getInfo();
            if (info != null) {
                // A non-numeric or null channel count makes parseInt throw, and Observable.create
                // turns that into onError instead of the fallback of 1. For example, "4" emits 4,
                // "0" emits 1, and "" ends the stream with an error.
                int cameraNum = Integer.parseInt(info.getChannelnum());
                // A zero or negative count is replaced by 1, so subscribers always receive at
                // least one channel.
                if (cameraNum > 0) {
                    emitter.onNext(cameraNum);
                } else {
                    emitter.onNext(1);
                }
                emitter.onComplete();
            } else {
                emitter.onNext(1);
                emitter.onComplete();
            }
        } else {
            emitter.onNext(1);
            emitter.onComplete();
        }
    }

    private static ObservableSource _lambda$getChannelNumNewRetry$457(GetSystemInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getChannelNumNewRetry$456(resp, emitter));
    }

    private static void _lambda$getComRespFunction$449(ComRes res, boolean convertError, ObservableEmitter emitter) throws Exception {
        int error = res.getBody().getError();
        if (error != 0) {
            // convertError selects whether subscribers see the converted code or the raw CGI error
            // value.
            EmitterUtils.onError(emitter, convertError ? QvNetDeviceCoreHelper.convertCgiError(error) : error);
            return;
        }
        // The emitted value is always 0 here, since any other value took the error path.
        emitter.onNext(error);
        emitter.onComplete();
    }

    /**
     * Wrapping in Observable.create defers handling until subscription and routes any exception
     * thrown while reading the response to onError.
     */
    private static ObservableSource _lambda$getComRespFunction$450(boolean convertError, ComRes res) throws Exception {
        return Observable.create(emitter -> _lambda$getComRespFunction$449(res, convertError, emitter));
    }

    private static ObservableSource _lambda$getCryingDetection$207(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getCryingDetection(DeviceRequestHelp.getCryingDetection(device));
    }

    private static void _lambda$getCryingDetection$208(GetCryingDetectionResp getCryingDetectionResp, ObservableEmitter emitter) throws Exception {
        // The defaults are disabled with sensitivity 1. They are emitted unchanged when the
        // content or crydetection section is absent, so a successful reply always yields an
        // entity.
        QvDeviceCryingDetectionInfo entity = new QvDeviceCryingDetectionInfo(false, 1);
        // The body is dereferenced directly, so a response without a body throws inside create and
        // ends in onError.
        int error = getCryingDetectionResp.getBody().getError();
        if (error == 0) {
            GetCryingDetectionResp.Content content = getCryingDetectionResp.getBody().getContent();
            if (content != null) {
                GetCryingDetectionResp.Crydetection crydetection = content.getCrydetection();
                if (crydetection != null) {
                    entity.setEnabled(crydetection.isEnabled());
                    entity.setSensitivity(crydetection.getSensitivity());
                }
            }
            emitter.onNext(entity);
            emitter.onComplete();
        } else EmitterUtils.onError(emitter, error);
    }

    private static ObservableSource _lambda$getCryingDetection$209(GetCryingDetectionResp getCryingDetectionResp) throws Exception {
        return Observable.create(emitter -> _lambda$getCryingDetection$208(getCryingDetectionResp, emitter));
    }

    private static ObservableSource _lambda$getDeviceAbility$281(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getSystemAudioAbility(DeviceRequestHelp.getSystemAudioAbility(device));
    }

    private static void _lambda$getDeviceAbility$282(DeviceSystemAudioResp deviceSystemAudioResp, ObservableEmitter emitter) throws Exception {
        // A null response or body is reported as -7. A device error is converted through
        // convertCgiError before it is reported.
        if (deviceSystemAudioResp == null || deviceSystemAudioResp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }
        // The error is boxed in this response type, so a null error would throw on unboxing.
        if (deviceSystemAudioResp.getBody().getError().intValue() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(deviceSystemAudioResp.getBody().getError().intValue()));
            return;
        }
        emitter.onNext(deviceSystemAudioResp);
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getDeviceAbility$283(DeviceSystemAudioResp deviceSystemAudioResp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceAbility$282(deviceSystemAudioResp, emitter));
    }

    private static ObservableSource _lambda$getDeviceAbility$284(QvDevice device, int channelNo, DeviceApi deviceApi) throws Exception {
        return deviceApi.getSystemAudioAbility(DeviceRequestHelp.getSystemAudioAbility(device, channelNo));
    }

    /**
     * This has the same checks as the handler above; only the request built in the preceding
     * lambda adds a channel number.
     */
    private static void _lambda$getDeviceAbility$285(DeviceSystemAudioResp deviceSystemAudioResp, ObservableEmitter emitter) throws Exception {
        if (deviceSystemAudioResp == null || deviceSystemAudioResp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }
        if (deviceSystemAudioResp.getBody().getError().intValue() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(deviceSystemAudioResp.getBody().getError().intValue()));
            return;
        }
        emitter.onNext(deviceSystemAudioResp);
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getDeviceAbility$286(DeviceSystemAudioResp deviceSystemAudioResp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceAbility$285(deviceSystemAudioResp, emitter));
    }

    /**
     * Emits the alarm events parsed from the ability info and completes; the handler below does
     * the same.
     */
    private static void _lambda$getDeviceAlarmEventList$241(QvDeviceAbilityInfo deviceAbilityInfo, ObservableEmitter emitter) throws Exception {
        emitter.onNext(deviceAbilityInfo.parseToQvAlarmEventList());
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getDeviceAlarmEventList$242(QvDeviceAbilityInfo deviceAbilityInfo) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceAlarmEventList$241(deviceAbilityInfo, emitter));
    }

    private static void _lambda$getDeviceAlarmEventList$243(QvDeviceAbilityInfo deviceAbilityInfo, ObservableEmitter emitter) throws Exception {
        emitter.onNext(deviceAbilityInfo.parseToQvAlarmEventList());
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getDeviceAlarmEventList$244(QvDeviceAbilityInfo deviceAbilityInfo) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceAlarmEventList$243(deviceAbilityInfo, emitter));
    }

    private static ObservableSource _lambda$getDeviceAllInfo$119(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getAllInfo(DeviceRequestHelp.getDeviceAllInfo(device));
    }

    private void _lambda$getDeviceAllInfo$120(DeviceAllInfoResp deviceAllInfoResp, QvDevice device, ObservableEmitter emitter) throws Exception {
        // The raw device error code is reported here without convertCgiError, unlike the audio
        // ability handlers.
        if (deviceAllInfoResp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, deviceAllInfoResp.getBody().getError());
            return;
        }
        QvDeviceAllInfo qvDeviceAllInfo = new QvDeviceAllInfo();
        DeviceAllInfoResp.Content content = deviceAllInfoResp.getBody().getContent();
        if (content.getStatus() != null && content.getStatus().getAudiocodec() != null) {
            qvDeviceAllInfo.setAudiocodec(content.getStatus().getAudiocodec());
        }
        if (content.getStatus() != null && content.getStatus().getNetworkmode() != null) {
            qvDeviceAllInfo.setNetworkmode(new QvDeviceAllInfo.Networkmode(content.getStatus().getNetworkmode().getSupportmode(), content.getStatus().getNetworkmode().getCurrentmode()));
        }
        // A missing mirror or vionoff object is passed on as "", so the mapping helpers receive a
        // non-null value and apply their own default.
        String mirrorValue = content.getMirror() == null ? "" : content.getMirror().getValue();
        qvDeviceAllInfo.setScreenFilpState(getScreenFlipState(mirrorValue));
        String rotateValue = content.getRotate() == null ? "" : content.getRotate().getValue();
        // A switch on a null String throws NullPointerException. The ternary above only covers a
        // missing rotate object; a present object with a null value would still throw. Only the
        // exact strings r90, r180 and r270 map to those angles; everything else, including "",
        // gives 0.
        switch (rotateValue) {
            case "r90":
                qvDeviceAllInfo.setScreenFilpAngle(90);
                break;
            case "r180":
                qvDeviceAllInfo.setScreenFilpAngle(180);
                break;
            case "r270":
                qvDeviceAllInfo.setScreenFilpAngle(270);
                break;
            default:
                qvDeviceAllInfo.setScreenFilpAngle(0);
                break;
        }
        String value = content.getVionoff() == null ? "" : content.getVionoff().getValue();
        qvDeviceAllInfo.setVideoSwitchState(getVideoSwitchState(value));
        if (content.getTfCard() != null) {
            // Formatting is true only for the exact string "true". While the card is formatting,
            // the per-disk list is left unset, but the total and free sums are still copied.
            boolean formatting = content.getTfCard().getFormatting().equals("true");
            qvDeviceAllInfo.setFormatting(formatting);
            if (!formatting) {
                List<QvDeviceAllInfo.Info> list = new ArrayList<>();
                for (DeviceAllInfoResp.Data data : content.getTfCard().getDataList().getDataList()) {
                    // Each disk counts as present only when exist is exactly "true".
                    list.add(new QvDeviceAllInfo.Info(data.getExist().equals("true"), data.getDiskId(),
                            getTfCardState(data.getStatus()), data.getTotal(), data.getFree()));
                }
                qvDeviceAllInfo.setTfCardInfoList(list);
            }
            qvDeviceAllInfo.setTotalSum(content.getTfCard().getTotalSum());
            qvDeviceAllInfo.setFreeSum(content.getTfCard().getFreeSum());
        }
        if (content.getInfo() != null) {
            qvDeviceAllInfo.setMac(content.getInfo().getMac());
            qvDeviceAllInfo.setVersion(content.getInfo().getVersion());
            qvDeviceAllInfo.setReleaseDate(content.getInfo().getReleaseDate());
            qvDeviceAllInfo.setModel(content.getInfo().getModel());
            qvDeviceAllInfo.setBlemac(content.getInfo().getBlemac());
        }
        qvDeviceAllInfo.setFps(content.getFps());
        qvDeviceAllInfo.setFpsMode(content.getFpsMode());
        DeviceAllInfoResp.Time time = content.getTime();
        if (time != null) {
            String timeZone = time.getTimeZone();
            time.getDatetime();
            DeviceAllInfoResp.Dstset dstset = time.getDstset();
            // A null or empty time zone is stored as "", so readers never see null for it.
            qvDeviceAllInfo.setTimeZone(TextUtils.isEmpty(timeZone) ? "" : timeZone);

            if (dstset != null) {
                QvDeviceSummerTime qvDeviceSummerTime = new QvDeviceSummerTime();
                qvDeviceSummerTime.setEnabled(dstset.isEnabled());
                // When dstset is present, its type is dereferenced without a check and must be
                // present too.
                qvDeviceSummerTime.setType(dstset.getType().getValue());
                qvDeviceSummerTime.setSupported(dstset.getType().getSupported());
                DeviceAllInfoResp.Start start = dstset.getStart();
                if (start != null) {
                    qvDeviceSummerTime.setStartYear(start.getYear());
                    qvDeviceSummerTime.setStartMonth(dstset.getStart().getMonth());
                    qvDeviceSummerTime.setStartDay(start.getDay());
                    qvDeviceSummerTime.setStartWeek(start.getWeek());
                    qvDeviceSummerTime.setStartHour(start.getHour());
                    qvDeviceSummerTime.setStartMinute(start.getMinute());
                    qvDeviceSummerTime.setStartWeekday(start.getDay());
                }
                DeviceAllInfoResp.End end = dstset.getEnd();
                if (end != null) {
                    qvDeviceSummerTime.setEndYear(end.getYear());
                    qvDeviceSummerTime.setEndMonth(end.getMonth());
                    qvDeviceSummerTime.setEndDay(end.getDay());
                    qvDeviceSummerTime.setEndWeek(end.getWeek());
                    qvDeviceSummerTime.setEndHour(end.getHour());
                    qvDeviceSummerTime.setEndMinute(end.getMinute());
                    qvDeviceSummerTime.setEndWeekday(end.getDay());
                }
                qvDeviceAllInfo.setQvDeviceSummerTime(qvDeviceSummerTime);
            }
        }
        if (content.getStatus() != null) {
            qvDeviceAllInfo.setSupportTimedAndAlarmRecording(getBooleanValue(content.getStatus().getTimedAndAlarmRecording()));
        }
        qvDeviceAllInfo.setSummerTime(content.getSummertime() == null ? "" : content.getSummertime().getValue());
        if (content.getChannel() != null) {
            qvDeviceAllInfo.setChannelId(content.getChannel().getId());
            DeviceAllInfoResp.MotionDetection motionDetection = content.getChannel().getMotionDetection();
            if (motionDetection != null) {
                qvDeviceAllInfo.setMotionDetectionEnabled(motionDetection.getEnabled().equals("true"));
                qvDeviceAllInfo.setMotionDetectionSensitivity(motionDetection.getSensitivity());
                qvDeviceAllInfo.setMotionDetectionRange(motionDetection.getRange());
                // Sensitivity is boxed from the same value stored above, and enabled is true only
                // for the exact string "true".
                qvDeviceAllInfo.setMotionAlarmConfig(new QvAlarmConfig(Boolean.valueOf(motionDetection.getEnabled().equals("true")), Integer.valueOf(motionDetection.getSensitivity()), motionDetection.getWhistleEnable(), motionDetection.getAlarmLightEnable()));
            } else {
                // Without a motion detection section, the config still exists: disabled,
                // sensitivity 0, and no whistle or light setting.
                qvDeviceAllInfo.setMotionAlarmConfig(new QvAlarmConfig(Boolean.FALSE, Integer.valueOf(0), null, null));
            }
            DeviceAllInfoResp.RecordConfig recordconfig = content.getChannel().getRecordconfig();
            if (recordconfig != null) {
                String recordcontrol = recordconfig.getRecordcontrol();
                // A null recordcontrol throws here. Only "schedule" builds the weekly list.
                // "manual" and any other value both set program 0.
                if (recordcontrol.equals("manual")) {
                    qvDeviceAllInfo.setVideoProgram(0);//Manual Recording
                } else if (recordcontrol.equals("schedule")) {
                    DeviceAllInfoResp.Schedule schedule = content.getChannel().getRecordconfig().getSchedule();

                    DeviceAllInfoResp.Monday monday = schedule.getMonday();
                    DeviceAllInfoResp.Tuesday tuesday = schedule.getTuesday();
                    DeviceAllInfoResp.Wednesday wednesday = schedule.getWednesday();
                    DeviceAllInfoResp.Thursday thursday = schedule.getThursday();
                    DeviceAllInfoResp.Friday friday = schedule.getFriday();
                    DeviceAllInfoResp.Saturday saturday = schedule.getSaturday();
                    DeviceAllInfoResp.Sunday sunday = schedule.getSunday();

                    // The list always holds seven entries in order, Monday at index 0 through
                    // Sunday at index 6. A missing day adds null rather than being skipped, so
                    // positions stay fixed for readers that index by weekday. The day numbers
                    // passed run from 1 to 7.
                    List<QvDeviceVideoProgramInfo> videoProgramInfos = new ArrayList<>();

                    if (monday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, monday.getTime(), 1));
                    else
                        videoProgramInfos.add(null);

                    if (tuesday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, tuesday.getTime(), 2));
                    else
                        videoProgramInfos.add(null);

                    if (wednesday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, wednesday.getTime(), 3));
                    else
                        videoProgramInfos.add(null);

                    if (thursday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, thursday.getTime(), 4));
                    else
                        videoProgramInfos.add(null);

                    if (friday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, friday.getTime(), 5));
                    else
                        videoProgramInfos.add(null);

                    if (saturday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, saturday.getTime(), 6));
                    else
                        videoProgramInfos.add(null);

                    if (sunday != null)
                        videoProgramInfos.add(setVideoProgramTime(qvDeviceAllInfo, sunday.getTime(), 7));
                    else
                        videoProgramInfos.add(null);
                    qvDeviceAllInfo.setVideoProgramInfos(videoProgramInfos);
                } else {
                    qvDeviceAllInfo.setVideoProgram(0);//Manual Recording
                }
            }
        }
        qvDeviceAllInfo.setUpgradeStatus(content.getUpgradeStatus());
        // A missing latest version or release time becomes "", so those fields are never null
        // after this call.
        qvDeviceAllInfo.setLatestVersion(content.getLatestVersion() != null ? content.getLatestVersion() : "");
        qvDeviceAllInfo.setLatestReleaseDate(content.getLatestReleaseTime() != null ? content.getLatestReleaseTime() : "");
        qvDeviceAllInfo.setDataEncodeKey(content.getKey());
        qvDeviceAllInfo.setDevAbility(content.getDevability());

        // This writes to the caller's QvDevice as a side effect, not only to the returned entity,
        // which is why this handler receives the device.
        if (device.isIotDevice()) {
            device.setDataEncodeKey(content.getKey());
        }

        DeviceAllInfoResp.MoveDetection moveDetection = content.getMoveDetection();
        qvDeviceAllInfo.setMoveDetection(moveDetection != null && moveDetection.isEnabled());
        DeviceAllInfoResp.Crydetection crydetection = content.getCrydetection();
        if (crydetection != null) {
            qvDeviceAllInfo.setCryingDetection(crydetection.isEnabled());
            qvDeviceAllInfo.setCryDetectionSensitivity(crydetection.getSensitivity());
        }
        DeviceAllInfoResp.Humandetection humandetection = content.getHumandetection();
        if (humandetection != null) {
            qvDeviceAllInfo.setHumanDetection(humandetection.isEnabled());
            qvDeviceAllInfo.setHumanDetectionAlarmConfig(new QvAlarmConfig(Boolean.valueOf(humandetection.isEnabled()), null, humandetection.getWhistleEnable(), humandetection.getAlarmLightEnable()));
        } else {
            // Without a human detection section, a disabled config with no sensitivity is still
            // set, so the field is never left null.
            qvDeviceAllInfo.setHumanDetectionAlarmConfig(new QvAlarmConfig(Boolean.FALSE, null, null, null));
        }
        DeviceAllInfoResp.HumanTrace humantrace = content.getHumantrace();
        qvDeviceAllInfo.setHumanTraceInfo(humantrace != null && humantrace.isEnabled());
        DeviceAllInfoResp.LedStatus ledstatus = content.getLedstatus();
        // The LED counts as on only for "led_on"; a missing section means off.
        qvDeviceAllInfo.setLedStatus(ledstatus != null && ledstatus.getValue().equals("led_on"));
        if (content.getNetWork() != null) {
            QvNetworkConfigInfo networkConfigInfo = new QvNetworkConfigInfo();
            // DHCP is matched ignoring case, while the other string flags in this method ("true",
            // "led_on", "on", "lan") are matched case-sensitively.
            networkConfigInfo.setDHCPMode("true".equalsIgnoreCase(content.getNetWork().getDhcp()));
            networkConfigInfo.setIp(content.getNetWork().getAddress());
            networkConfigInfo.setGatWay(content.getNetWork().getGateWay());
            networkConfigInfo.setSubMask(content.getNetWork().getSubMask());
            qvDeviceAllInfo.setNetworkConfigInfo(networkConfigInfo);
        }
        if (content.getWifiInfo() != null) {
            qvDeviceAllInfo.setSsid(content.getWifiInfo().getSsid());
            // Any mode other than "lan", including null, is treated as not wired.
            qvDeviceAllInfo.setCurrentNetworkWired("lan".equals(content.getWifiInfo().getMode()));
            // A missing or unparsable RSSI is only logged. RSSI stays at its default and the info
            // is still emitted.
            try {
                qvDeviceAllInfo.setRssi(Integer.parseInt(content.getWifiInfo().getRssi()));
            } catch (Exception e) {
                LogUtil.i(e.toString());
            }
        }
        if (content.getInfraredLight() != null && content.getInfraredLight().getMode() != null) {
            String infraredLightMode = content.getInfraredLight().getMode();
            // The modes map as on=0, off=1, auto=2. Any other value leaves the mode at its default
            // rather than overwriting it.
            switch (infraredLightMode) {
                case "on":
                    qvDeviceAllInfo.setInfraredLightMode(0);
                    break;
                case "off":
                    qvDeviceAllInfo.setInfraredLightMode(1);
                    break;
                case "auto":
                    qvDeviceAllInfo.setInfraredLightMode(2);
                    break;
                default:
                    break;
            }
        }
        DeviceAllInfoResp.IotCallStatus iotcallstate = content.getIotcallstate();
        // The call status is on only for the exact value "on"; a missing section means off.
        qvDeviceAllInfo.setIotCallStatus(iotcallstate != null && iotcallstate.getValue().equals("on"));
        qvDeviceAllInfo.setOnvifpwd(content.getOnvifpwd());

        //support content
        if (content.getStatus() != null) {
            qvDeviceAllInfo.setSupportVolumeConfig(getBooleanValue(content.getStatus().getVolume()));
            qvDeviceAllInfo.setSupportHumanDetection(getBooleanValue(content.getStatus().getHumandete()));
            qvDeviceAllInfo.setSupportMotionDetection(getBooleanValue(content.getStatus().getDetetionInfo()));
            qvDeviceAllInfo.setSupportCallConfig(getBooleanValue(content.getStatus().getCalling()));
            qvDeviceAllInfo.setSupportLockTime(getBooleanValue(content.getStatus().getLockstatus()));
            qvDeviceAllInfo.setSupportSmdPeds(getBooleanValue(content.getStatus().getSmdPeds()));
            qvDeviceAllInfo.setSupportSmdVehc(getBooleanValue(content.getStatus().getSmdVehc()));
            qvDeviceAllInfo.setSupportBabySitter(getBooleanValue(content.getStatus().getBabySitter()));
            qvDeviceAllInfo.setSupportEnhancePtzRange(getBooleanValue(content.getStatus().getEnhancePtzRange()));
            qvDeviceAllInfo.setSummerTimeConfig(getBooleanValue(content.getStatus().getSummertimeconfig()));
            qvDeviceAllInfo.setSupportTFCardConfig(getBooleanValue(content.getStatus().getTfCard()));
            // This flag is passed through raw, unlike the other support flags that go through
            // getBooleanValue.
            qvDeviceAllInfo.setNotSupportVideoSwitch(content.getStatus().getNs_vionoff()); //Not support
            qvDeviceAllInfo.setSupportIotCall(getBooleanValue(content.getStatus().getIotcalling()));
            qvDeviceAllInfo.setSupportPrivacyMode(getBooleanValue(content.getStatus().getPrivacymode()));
            qvDeviceAllInfo.setSupportNightVision(getBooleanValue(content.getStatus().getNightvision()));
            qvDeviceAllInfo.setSupportHdr(getBooleanValue(content.getStatus().getHdr()));
            qvDeviceAllInfo.setSupportNeedAesPwd(getBooleanValue(content.getStatus().getNeedAesPwd()));
            qvDeviceAllInfo.setSupportPettracking(getBooleanValue(content.getStatus().getPettracking()));
        }
        // Each field is copied into a fresh CellularNetworkInfo, so the emitted entity does not
        // hold the response object.
        if (content.getCellularNetworkInfo() != null) {
            CellularNetworkInfo cellularNetworkInfo = new CellularNetworkInfo();
            cellularNetworkInfo.version = content.getCellularNetworkInfo().version;
            cellularNetworkInfo.ICCID = content.getCellularNetworkInfo().ICCID;
            cellularNetworkInfo.MCC = content.getCellularNetworkInfo().MCC;
            cellularNetworkInfo.MNC = content.getCellularNetworkInfo().MNC;
            cellularNetworkInfo.IMEI = content.getCellularNetworkInfo().IMEI;
            cellularNetworkInfo.Signal = content.getCellularNetworkInfo().Signal;
            qvDeviceAllInfo.setCellularNetworkInfo(cellularNetworkInfo);
        }
        qvDeviceAllInfo.setSecurityBaseline(content.getSecurityBaseline());
        emitter.onNext(qvDeviceAllInfo);
        emitter.onComplete();
    }

    private ObservableSource _lambda$getDeviceAllInfo$121(QvDevice device, DeviceAllInfoResp deviceAllInfoResp) throws Exception {
        return Observable.create(emitter -> _lambda$getDeviceAllInfo$120(deviceAllInfoResp, device, emitter));
    }

    private static ObservableSource _lambda$getDeviceAllInfoIot$116(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.getAllInfo(DeviceRequestHelp.getDeviceAllInfo(device));
    }

    /**
     * This emits the raw response after the error check, with none of the field mapping done for
     * non-IoT devices.
     */
    private static void _lambda$getDeviceAllInfoIot$117(DeviceAllInfoResp resp, ObservableEmitter emitter) throws Exception {
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }
        emitter.onNext(resp);
        emitter.onComplete();
    }

}

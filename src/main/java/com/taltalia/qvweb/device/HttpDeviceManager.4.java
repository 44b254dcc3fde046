package com.taltalia.qvweb.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvDeviceHelper;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.respond.DeviceAlarmVoiceConfigResp;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmAreaintrusionHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmLinecrossingHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmMotionDetectionVResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmProgramResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmRegionentranceHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmRegionexitingHandlerResp;
import com.taltalia.qvweb.device.bean.respond.GetAlarmVideoLostVResp;
import com.taltalia.qvweb.device.bean.respond.GetAutoRebootResp;
import com.taltalia.qvweb.device.bean.respond.GetChannelManagementResp;
import com.taltalia.qvweb.device.bean.respond.GetDeviceAttachmentResp;
import com.taltalia.qvweb.device.bean.respond.GetSystemInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.userauth.bean.json.response.GetSubDeviceListResp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Device configuration queries sent over HTTP through DeviceApi. Each one turns a device reply
 * into either an Observable result or an error code.
 */
public class HttpDeviceManager extends HttpBaseManager {

    /**
     * Each query here comes in three pieces. A static function turns DeviceApi into the request, a
     * handler reads the reply into the emitter, and a wrapper runs that handler inside
     * Observable.create once per reply. The four smart-event queries differ only in command string
     * and API method, and all build their request through getAlarmVideoLostV with channel i.
     */
    private static ObservableSource _lambda$getAlarmMotionDetectionEventHandler$471(QvDevice device, int i,
            DeviceApi api) throws Exception {
        return api.getAlarmLinecrossingEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.smart.linecrossing.eventhandler",
                device, i));
    }

    private void _lambda$getAlarmMotionDetectionEventHandler$472(GetAlarmLinecrossingHandlerResp resp,
            ObservableEmitter emitter) throws Exception {
        dealGetAlarmLinecrossingHandler(emitter, resp);
    }

    private ObservableSource _lambda$getAlarmMotionDetectionEventHandler$473(GetAlarmLinecrossingHandlerResp resp)
            throws Exception {
        // Because the handler runs inside Observable.create, an exception it throws reaches
        // subscribers as onError.
        return Observable.create(emitter -> _lambda$getAlarmMotionDetectionEventHandler$472(resp, emitter));
    }

    private static ObservableSource _lambda$getAlarmMotionDetectionEventHandler$474(QvDevice device, int i,
            DeviceApi api) throws Exception {
        return api.getAlarmAreaintrusionEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.smart.areaintrusion.eventhandler",
                device, i));
    }

    private void _lambda$getAlarmMotionDetectionEventHandler$475(GetAlarmAreaintrusionHandlerResp resp,
            ObservableEmitter emitter) throws Exception {
        dealGetAlarmAreaintrusionHandler(emitter, resp);
    }

    private ObservableSource _lambda$getAlarmMotionDetectionEventHandler$476(GetAlarmAreaintrusionHandlerResp resp)
            throws Exception {
        return Observable.create(emitter -> _lambda$getAlarmMotionDetectionEventHandler$475(resp, emitter));
    }

    private static ObservableSource _lambda$getAlarmMotionDetectionEventHandler$477(QvDevice device, int i,
            DeviceApi api) throws Exception {
        return api.getAlarmRegionentranceEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.smart.regionentrance.eventhandler",
                device, i));
    }

    private void _lambda$getAlarmMotionDetectionEventHandler$478(GetAlarmRegionentranceHandlerResp resp,
            ObservableEmitter emitter) throws Exception {
        dealGetAlarmRegionentranceHandler(emitter, resp);
    }

    private ObservableSource _lambda$getAlarmMotionDetectionEventHandler$479(GetAlarmRegionentranceHandlerResp resp)
            throws Exception {
        return Observable.create(emitter -> _lambda$getAlarmMotionDetectionEventHandler$478(resp, emitter));
    }

    private static ObservableSource _lambda$getAlarmMotionDetectionEventHandler$480(QvDevice device, int i,
            DeviceApi api) throws Exception {
        return api.getAlarmRegionexitingEventHandler(DeviceRequestHelp.getAlarmVideoLostV("get.smart.regionexiting.eventhandler",
                device, i));
    }

    private void _lambda$getAlarmMotionDetectionEventHandler$481(GetAlarmRegionexitingHandlerResp resp,
            ObservableEmitter emitter) throws Exception {
        dealGetAlarmRegionexitingHandler(emitter, resp);
    }

    private ObservableSource _lambda$getAlarmMotionDetectionEventHandler$482(GetAlarmRegionexitingHandlerResp resp)
            throws Exception {
        return Observable.create(emitter -> _lambda$getAlarmMotionDetectionEventHandler$481(resp, emitter));
    }

    private static ObservableSource _lambda$getAlarmMotionDetectionScheduleEx$165(QvDevice device, DeviceApi api)
            throws Exception {
        return api.getAlarmProgramSchedule(DeviceRequestHelp.getAlarmProgram(device));
    }

    private void _lambda$getAlarmMotionDetectionScheduleEx$166(GetAlarmProgramResp resp, ObservableEmitter emitter)
            throws Exception {
        try {
            // Any missing level of the reply throws here and is reported through
            // EmitterUtils.onError, so no partial config is emitted.
            GetAlarmProgramResp.Schedule schedule = resp.getBody().getContent().getChannel().getMotiondetection()
                    .getSchedule();
            QvAlarmConfig config = new QvAlarmConfig();
            // Index 0 is Monday here, whereas getAlarmMotiondetectionSchedule puts Sunday at index
            // 0; results of the two must not be mixed.
            ArrayList<QvAlarmConfig.Day> days = new ArrayList<>(7);
            // Monday first, Sunday last
            setMotionAlarmInfo(days, 0, schedule.getMonday());
            setMotionAlarmInfo(days, 1, schedule.getTuesday());
            setMotionAlarmInfo(days, 2, schedule.getWednesday());
            setMotionAlarmInfo(days, 3, schedule.getThursday());
            setMotionAlarmInfo(days, 4, schedule.getFriday());
            setMotionAlarmInfo(days, 5, schedule.getSaturday());
            setMotionAlarmInfo(days, 6, schedule.getSunday());
            config.setDayList(days);
            emitter.onNext(config);
            emitter.onComplete();
        } catch (Exception exception) {
            EmitterUtils.onError(emitter, exception);
        }
    }

    private ObservableSource _lambda$getAlarmMotionDetectionScheduleEx$167(GetAlarmProgramResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getAlarmMotionDetectionScheduleEx$166(resp, emitter));
    }

    private static ObservableSource _lambda$getAlarmMotionDetectionV$245(QvDevice device, int i, DeviceApi api)
            throws Exception {
        return api.getAlarmMotionDetectionV(DeviceRequestHelp.getAlarmMotionDetectionV(device, i));
    }

    private void _lambda$getAlarmMotionDetectionV$246(GetAlarmMotionDetectionVResp resp, ObservableEmitter emitter)
            throws Exception {
        dealGetAlarmMotionDetectionVResp(emitter, resp);
    }

    private ObservableSource _lambda$getAlarmMotionDetectionV$247(GetAlarmMotionDetectionVResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getAlarmMotionDetectionV$246(resp, emitter));
    }

    private static ObservableSource _lambda$getAlarmMotiondetectionSchedule$162(QvDevice device, DeviceApi api)
            throws Exception {
        return api.getAlarmProgramSchedule(DeviceRequestHelp.getAlarmProgram(device));
    }

    private void _lambda$getAlarmMotiondetectionSchedule$163(GetAlarmProgramResp resp, ObservableEmitter emitter)
            throws Exception {
        GetAlarmProgramResp.Body body = resp.getBody();
        if (body != null) {
            GetAlarmProgramResp.Content content = body.getContent();
            if (content != null) {
                GetAlarmProgramResp.Channel channel = content.getChannel();
                if (channel != null) {
                    GetAlarmProgramResp.Motiondetection motiondetection = channel.getMotiondetection();
                    if (motiondetection != null) {
                        GetAlarmProgramResp.Schedule schedule = motiondetection.getSchedule();
                        if (schedule != null) {
                            // The list always has seven entries, where index i holds day i with 0
                            // for Sunday, so callers can index it by weekday. This differs from
                            // the Monday-first order built by getAlarmMotionDetectionScheduleEx.
                            List infos = new ArrayList<>();
                            GetAlarmProgramResp.Day monday = schedule.getMonday();
                            GetAlarmProgramResp.Day tuesday = schedule.getTuesday();
                            GetAlarmProgramResp.Day wednesday = schedule.getWednesday();
                            GetAlarmProgramResp.Day thursday = schedule.getThursday();
                            GetAlarmProgramResp.Day friday = schedule.getFriday();
                            GetAlarmProgramResp.Day saturday = schedule.getSaturday();
                            GetAlarmProgramResp.Day sunday = schedule.getSunday();
                            // Sunday first; a missing day is kept as null
                            if (sunday != null) {
                                infos.add(getDeviceAlarmProgramInfo(sunday.getTime1(), 0));
                            } else {
                                infos.add(null);
                            }

                            if (monday != null) {
                                infos.add(getDeviceAlarmProgramInfo(monday.getTime1(), 1));
                            } else {
                                infos.add(null);
                            }

                            if (tuesday != null) {
                                infos.add(getDeviceAlarmProgramInfo(tuesday.getTime1(), 2));
                            } else {
                                infos.add(null);
                            }

                            if (wednesday != null) {
                                infos.add(getDeviceAlarmProgramInfo(wednesday.getTime1(), 3));
                            } else {
                                infos.add(null);
                            }

                            if (thursday != null) {
                                infos.add(getDeviceAlarmProgramInfo(thursday.getTime1(), 4));
                            } else {
                                infos.add(null);
                            }

                            if (friday != null) {
                                infos.add(getDeviceAlarmProgramInfo(friday.getTime1(), 5));
                            } else {
                                infos.add(null);
                            }

                            if (saturday != null) {
                                infos.add(getDeviceAlarmProgramInfo(saturday.getTime1(), 6));
                            } else {
                                infos.add(null);
                            }

                            emitter.onNext(infos);
                            emitter.onComplete();
                        }
                    }
                }
            }
        }
    }

    private ObservableSource _lambda$getAlarmMotiondetectionSchedule$164(GetAlarmProgramResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getAlarmMotiondetectionSchedule$163(resp, emitter));
    }

    private static ObservableSource _lambda$getAlarmVideoLostV$254(QvDevice device, int i, DeviceApi api)
            throws Exception {
        return api.getAlarmVideoLostV(DeviceRequestHelp.getAlarmVideoLostV("get.alarm.videolost", device, i));
    }

    private void _lambda$getAlarmVideoLostV$255(GetAlarmVideoLostVResp resp, ObservableEmitter emitter) throws Exception {
        dealGetAlarmVideoLostVResp(emitter, resp);
    }

    private ObservableSource _lambda$getAlarmVideoLostV$256(GetAlarmVideoLostVResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getAlarmVideoLostV$255(resp, emitter));
    }

    private static ObservableSource _lambda$getAlarmVoiceConfig$322(QvDevice device, int i, DeviceApi api)
            throws Exception {
        return api.getAlarmVoiceInfo(DeviceRequestHelp.getAlarmVoiceConfig(device, i));
    }

    private static void _lambda$getAlarmVoiceConfig$323(DeviceAlarmVoiceConfigResp resp, ObservableEmitter emitter)
            throws Exception {
        // Unlike the codec, reboot and channel queries, a nonzero error is passed on as the raw
        // device code, not through convertCgiError.
        if (0 != resp.getBody().getError()) {
            EmitterUtils.onError(emitter, resp.getBody().getError());
            return;
        }
        QvDeviceAlarmVoiceInfo alarmVoiceInfo = new QvDeviceAlarmVoiceInfo();
        if (resp.getBody().getContent() == null) return;
        List<DeviceAlarmVoiceConfigResp.ChannelInfo> channelInfoList = resp.getBody().getContent().getChannel();
        // Only the first channel of the reply is used. An empty channel list throws here, and
        // Observable.create turns that into an error.
        DeviceAlarmVoiceConfigResp.ChannelInfo channelInfo = channelInfoList.get(0);
        // channel that plays the voice
        alarmVoiceInfo.setId(channelInfo.getId());
        DeviceAlarmVoiceConfigResp.WhistleListInfo whistleListInfo = channelInfo.getWhistlelist();
        // whether alarm linkage is enabled
        if (whistleListInfo.getAlarmlink() != null)
            alarmVoiceInfo.setAlarmlink(whistleListInfo.getAlarmlink());
        alarmVoiceInfo.setFilemax(whistleListInfo.getFilemax());
        if (whistleListInfo.getFreespace() != null)
            alarmVoiceInfo.setFreespace(whistleListInfo.getFreespace());
        if (whistleListInfo.getMaxspace() != null)
            alarmVoiceInfo.setMaxspace(whistleListInfo.getMaxspace());
        alarmVoiceInfo.setNamemax(whistleListInfo.getNamemax());
        alarmVoiceInfo.setFilenum(whistleListInfo.getFilenum());
        if (whistleListInfo.getUploadmax() != null) {
            alarmVoiceInfo.setUploadmax(whistleListInfo.getUploadmax());
        }
        // voice prompt file list
        List<DeviceAlarmVoiceConfigResp.FileInfo> fileInfoList = whistleListInfo.getFile();
        // Subscribers always get a list, which is empty when the reply has no files.
        ArrayList<QvDeviceAlarmVoiceInfo.File> fileList = new ArrayList<>();
        if (fileInfoList != null) {
            for (int i = 0; i < fileInfoList.size(); i++) {
                DeviceAlarmVoiceConfigResp.FileInfo fileInfo = fileInfoList.get(i);
                QvDeviceAlarmVoiceInfo.File file = new QvDeviceAlarmVoiceInfo.File(fileInfo.getName(), fileInfo.isReadonly(), fileInfo.getSize());
                file.setSelect(fileInfo.isSelect());
                fileList.add(file);
            }
        }
        alarmVoiceInfo.setFileList(fileList);
        emitter.onNext(alarmVoiceInfo);
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getAlarmVoiceConfig$324(DeviceAlarmVoiceConfigResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getAlarmVoiceConfig$323(resp, emitter));
    }

    /**
     * This variant builds the request without a channel id; the next one passes channelId
     * explicitly.
     */
    private static ObservableSource _lambda$getAlarmVoiceFile$330(QvDevice device, QvAlarmVoiceInfo info, DeviceApi api)
            throws Exception {
        return api.getAlarmVoiceFile(DeviceRequestHelp.getAlarmVoiceFile(device, info));
    }

    private static ObservableSource _lambda$getAlarmVoiceFile$331(QvDevice device, int channelId, QvAlarmVoiceInfo info,
            DeviceApi api) throws Exception {
        return api.getAlarmVoiceFile(DeviceRequestHelp.getAlarmVoiceFile(device, channelId, info));
    }

    private void _lambda$getAttachmentInfo$229(DeviceApi api, QvDevice device, ObservableEmitter e) throws Exception {
        // The call is enqueued, so the emitter is driven from Retrofit's callback rather than from
        // the subscribing thread.
        api.getAttachmentInfo(DeviceRequestHelp.getAttachmentInfo(device))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        e.onError(t);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        try {
                            // A null body or a read failure is reported once through onError. json
                            // then stays null, and the return below stops any further handling.
                            json = response.body().string();
                        } catch (Exception exception) {
                            e.onError(exception);
                        }
                        if (json == null) return;
                        Exception exception = null;
                        if (TextUtils.isEmpty(json)) {
                            EmitterUtils.onError(e, "info is null");
                            return;
                        }
                        QvDeviceAttachmentInfo info = null;
                        try {
                            // The format is picked from the first character only. A body starting
                            // with "{" is read as JSON; anything else, including JSON with leading
                            // whitespace, goes to the XML parser.
                            if (json.startsWith("{")) {
                                // JSON response
                                QvBaseJsonRespond<GetSubDeviceListResp.ContentBean> attachmentinfoResp = new Gson().fromJson(json, new TypeToken<QvBaseJsonRespond<GetSubDeviceListResp.ContentBean>>() {
                                }.getType());
                                // Device error codes travel as the exception message, e.g. an
                                // error of 5 becomes new Exception("5"). A missing body is
                                // reported as "-1".
                                if (attachmentinfoResp.getBody() == null)
                                    exception = new Exception(String.valueOf(-1));
                                else if (attachmentinfoResp.getBody().getError() != 0) {
                                    exception = new Exception(String.valueOf(attachmentinfoResp.getBody().getError()));
                                } else {
                                    GetSubDeviceListResp.ContentBean responseDate = attachmentinfoResp.getBody().getContent();
                                    info = QvDeviceHelper.getInstance().getAttachmentInfo(responseDate, false);
                                }
                            } else {
                                // XML response
                                GetDeviceAttachmentResp.Body body = new Persister().read(GetDeviceAttachmentResp.class, json).getBody();
                                if (body.getError() != 0) {
                                    exception = new Exception(String.valueOf(body.getError()));
                                } else {
                                    info = QvDeviceHelper.getInstance().getDeviceAttachmentInfoEx(body);
                                }
                            }
                        } catch (Exception e1) {
                            exception = e1;
                        }
                        // Exactly one terminal event is sent. A recorded exception wins, a null
                        // converted info is reported as error -1, and only a non-null info is
                        // emitted before completion.
                        if (exception != null) {
                            e.onError(exception);
                        } else if (info != null) {
                            e.onNext(info);
                            e.onComplete();
                        } else {
                            LogUtil.e("info is null");
                            EmitterUtils.onError(e, -1);
                        }
                    }
                });
    }

    private ObservableSource _lambda$getAttachmentInfo$230(QvDevice device, DeviceApi api) throws Exception {
        return Observable.create(emitter -> _lambda$getAttachmentInfo$229(api, device, emitter));
    }

    private static ObservableSource _lambda$getAudioCodecInfo$332(QvDevice device, int channel, DeviceApi api)
            throws Exception {
        return api.getAudioCodecInfo(DeviceRequestHelp.getAudioCodecInfo(device, channel));
    }

    private static void _lambda$getAudioCodecInfo$333(DeviceAudioCodecInfoResp resp, ObservableEmitter emitter)
            throws Exception {
        // A missing reply or body is reported as error -7. Device errors go through
        // convertCgiError before reaching the subscriber.
        if (resp == null || resp.getBody() == null) {
            EmitterUtils.onError(emitter, -7);
            return;
        }
        if (resp.getBody().getError() != 0) {
            EmitterUtils.onError(emitter, QvNetDeviceCoreHelper.convertCgiError(resp.getBody().getError()));
            return;
        }
        // The whole response is emitted, so reading its fields is left to the caller.
        emitter.onNext(resp);
        emitter.onComplete();
    }

    private static ObservableSource _lambda$getAudioCodecInfo$334(DeviceAudioCodecInfoResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getAudioCodecInfo$333(resp, emitter));
    }

    private static ObservableSource _lambda$getAutoRebootConfig$365(QvDevice device, DeviceApi api) throws Exception {
        return api.getAutoRebootConfig(DeviceRequestHelp.getAutoRebootConfig(device));
    }

    private static void _lambda$getAutoRebootConfig$366(GetAutoRebootResp resp, ObservableEmitter emitter)
            throws Exception {
        try {
            // Same rule as the codec query: -7 for a missing reply or body, the converted CGI code
            // otherwise. Any other exception is also routed to the emitter.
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

    private static ObservableSource _lambda$getAutoRebootConfig$367(GetAutoRebootResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getAutoRebootConfig$366(resp, emitter));
    }

    private static ObservableSource _lambda$getChannelManagement$354(QvDevice device, int channelId, DeviceApi api)
            throws Exception {
        return api.getChannelManagement(DeviceRequestHelp.getChannelManagement(device, channelId));
    }

    private static void _lambda$getChannelManagement$355(GetChannelManagementResp resp, ObservableEmitter emitter)
            throws Exception {
        try {
            // Same rule as the codec query: -7 for a missing reply or body, the converted CGI code
            // for a device error.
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

    private static ObservableSource _lambda$getChannelManagement$356(GetChannelManagementResp resp) throws Exception {
        return Observable.create(emitter -> _lambda$getChannelManagement$355(resp, emitter));
    }

    private static ObservableSource _lambda$getChannelNumNew$452(QvDevice device, DeviceApi api) throws Exception {
        return api.getDeviceSystemInfo(DeviceRequestHelp.getDeviceSystemInfo(device));
    }

    // Without a valid channel count, switch the device to CGI type 2 and retry.
    private void _lambda$getChannelNumNew$453(GetSystemInfoResp resp, QvDevice device, ObservableEmitter e)
            throws Exception {
        // Every fallback path sets CGI type 2 on the passed device before retrying, so that change
        // stays on the device object for any later request that reads it. The retry is awaited
        // with blockingFirst, which blocks the thread running this emitter until a value arrives.
        // If the retry fails, its error is thrown here and Observable.create reports it to the
        // subscriber.
        GetSystemInfoResp.Body body = resp.getBody();
        if (body == null) {
            device.setCgiType(2);
            Integer channelNum = getChannelNumNewRetry(device).blockingFirst();
            e.onNext(channelNum);
            e.onComplete();
        } else if (body.getError() == 0) {
            // A null content throws here and becomes an error, while a null system or info falls
            // back to the retry.
            GetSystemInfoResp.System system = body.getContent().system();
            if (system != null) {
                GetSystemInfoResp.Info info = system.getInfo();
                if (info != null) {
                    // A channelnum that is not a decimal integer makes parseInt throw, which ends
                    // the stream with an error instead of taking the CGI type 2 fallback. Only a
                    // count above zero is accepted; "0" or "-1" falls back just like a missing
                    // field.
                    int channelNum = Integer.parseInt(info.getChannelnum());
                    if (channelNum > 0) {
                        e.onNext(channelNum);
                        e.onComplete();
                    } else {
                        device.setCgiType(2);
                        Integer channelNum1 = getChannelNumNewRetry(device).blockingFirst();
                        e.onNext(channelNum1);
                        e.onComplete();
                    }
                } else {
                    device.setCgiType(2);
                    Integer channelNum1 = getChannelNumNewRetry(device).blockingFirst();
                    e.onNext(channelNum1);
                    e.onComplete();
                }
            } else {
                device.setCgiType(2);
                Integer channelNum1 = getChannelNumNewRetry(device).blockingFirst();
                e.onNext(channelNum1);
                e.onComplete();
            }
        } else {
            device.setCgiType(2);
            Integer channelNum1 = getChannelNumNewRetry(device).blockingFirst();
            e.onNext(channelNum1);
            e.onComplete();
        }
    }
}

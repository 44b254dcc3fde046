/*
 * Implements the device interface as a singleton that turns each call into an RxJava Observable
 * and reports the result through a listener. A call goes one of two ways. It either goes straight
 * to an HttpDeviceManager request, or it goes through ctrl, which sends a command name and a JSON
 * object of key/value pairs and turns a failed reply into an exception carrying the device code.
 * load and ask deliver a parsed value, while done and send deliver only a code; all of them run on
 * an IO thread and call back once on the main thread. query and the int-returning progress calls
 * block instead, for callers already off the main thread.
 */
package com.taltalia.openapi.impl;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.taltalia.openapi.QvOpenComHelper;
import com.taltalia.openapi.QvVariates;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.HttpDeviceManager;
import com.taltalia.qvweb.device.bean.json.request.DeviceAiEventContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.bean.json.request.DeviceObjectDetectionContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceVideoSurveillanceContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceWorkModeContent;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.request.SetDeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastListContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceChannelStateContentResp;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNetworkDot1xContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNightVisionContent;
import com.taltalia.qvweb.device.bean.json.respond.DevicePrivacyModeContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetDDNSInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkAccessControlInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkHttpsInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkCloudContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkSipContent;
import com.taltalia.qvweb.device.bean.requset.SetSystemConfigDefaultContent;
import com.taltalia.qvweb.device.bean.requset.SetUserAuthInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceAlarmAudioInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceDDNSInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkAccessControlInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkCloud;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkHttpsInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkMqttInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkSipInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaIntrusionInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartPlanInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserAuthInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserGroupInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAutoRebootResp;
import com.taltalia.qvweb.device.bean.respond.GetChannelManagementResp;
import com.taltalia.qvweb.device.bean.respond.GetIpDeviceHeaderResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.bean.respond.GetNetworkConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetAllInfo;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.NewAlarmOutInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmStatusInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAutoUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAutoUnlockSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCallTimeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateProxCardUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateSIPParamInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFingerPrintListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDevicePanTiltControlState;
import com.taltalia.qvweb.device.entity.QvDeviceProxCardUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRFIDListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSIPParamListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpdateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvGetDTMFInfoContentInfo;
import com.taltalia.qvweb.device.entity.QvGetDeviceTipSoundContentInfo;
import com.taltalia.qvweb.device.entity.QvGetNameplateFilterInfo;
import com.taltalia.qvweb.device.entity.QvNetworkConfigurationInfo;
import com.taltalia.qvweb.device.entity.QvOnvifDeviceInfo;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvUploadRingtoneListInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Camera requests over HTTP through HttpDeviceManager. Commands that it has no call for go over the
 * device's transparent channel (QvDeviceCtrlCoreHelper): the command name with the arguments as a
 * JSON object, the reply content parsed into the listener's type.
 */
public class QvDeviceApi implements QvDeviceInterface {
    /**
     * One Gson shared by every call: json serializes arguments with it, parse reads replies with
     * it, and loginDevice copies a device with it; a Gson instance keeps no per-call state, so
     * concurrent IO threads can share it.
     */
    private static final Gson GSON = new Gson();

    /**
     * Protected so a subclass can extend this class; getInstance always returns the one instance
     * that SingletonHolder creates.
     */
    protected QvDeviceApi() {
    }

    public static QvDeviceApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and exactly once; the JVM's class initialization makes this thread-safe without
     * locking.
     */
    private static class SingletonHolder {
        private static final QvDeviceApi INSTANCE = new QvDeviceApi();
    }

    /**
     * Every HTTP-based call goes through this accessor, so the HttpDeviceManager singleton is
     * looked up at call time rather than kept in a field.
     */
    protected static HttpDeviceManager manager() {
        return HttpDeviceManager.getInstance();
    }

    /** Exactly one callback on the main thread: the first value as success, or the failure's SDK code. */
    protected <T> void load(Observable<T> source, LoadListener<T> listener) {
        // firstOrError takes the first emission and cancels the rest; an empty source fails with
        // NoSuchElementException, which errorCode maps like any other failure. subscribeOn moves
        // the request, and any parse in a map, to an IO thread, so callers may invoke this from
        // the main thread.
        source.firstOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> listener.onResult(new QvResult<>(0, value)),
                        e -> listener.onResult(new QvResult<>(errorCode(e))));
    }

    /** An Integer value is the device's result code; any other value counts as success. */
    protected void done(Observable<?> source, SimpleLoadListener listener) {
        // Example: getIpAddDeviceOnLineState emitting 0 reports 0, and any other Integer is
        // reported as it is. ctrl's String content from send always reports 0, even when the
        // content is empty. Errors and an empty source go through errorCode, as in load.
        source.firstOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> listener.onResult(value instanceof Integer ? (Integer) value : 0),
                        e -> listener.onResult(errorCode(e)));
    }

    /** The SDK code a failed request carries (QvOpenComHelper's mapping). */
    protected static int errorCode(Throwable e) {
        // The stack trace is logged before mapping, so every failed request leaves a trace,
        // whatever code it turns into.
        LogUtil.printStackTrace(e);
        // Only an exact RuntimeException is unwrapped, not its subclasses. blockingFirst in query
        // wraps a checked failure, such as ctrl's Exception carrying the device code, in a plain
        // RuntimeException, and the mapping must see the original.
        if (e.getClass() == RuntimeException.class && e.getCause() != null) {
            e = e.getCause();
        }
        return QvOpenComHelper.getQvErrorCode(e);
    }

    protected static String json(Object... keyValues) {
        JsonObject body = new JsonObject();
        // Arguments come as alternating key and value, and each key must be a String. Example:
        // json("channel", 1, "numbers", list) gives {"channel":1,"numbers":[...]}. The i + 1 bound
        // drops a trailing key that has no value, a repeated key keeps its last value, and no
        // arguments give {}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return body.toString();
    }

    /** A String result is the reply as it is (a JSON string unquoted); a missing content is -7, as HttpDeviceManager reports it. */
    @SuppressWarnings("unchecked")
    protected static <T> T parse(String content, Type type) throws Exception {
        // For a String type, a reply abc is returned as abc, and a reply "abc" with quotes goes
        // through Gson and also becomes abc. Any other type always goes through Gson, so a
        // malformed reply throws Gson's exception, which reaches the listener through errorCode.
        T value = type == String.class && !content.startsWith("\"") ? (T) content : GSON.fromJson(content, type);
        // Gson returns null for empty content of a bean type, and for a String type the unparsed
        // empty content is caught by isEmpty, so both cases end in -7.
        if (value == null || content.isEmpty()) {
            throw new Exception("-7");
        }
        return value;
    }

    protected static Type listOf(Class<?> type) {
        // Builds the reflective List<type> that Gson needs to turn a JSON array into typed
        // elements; a raw List.class would give maps for bean elements instead.
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /** Sends cmd over the device's transparent channel; emits the reply content or fails with its code. */
    protected Observable<String> ctrl(QvDevice device, String cmd, Object... keyValues) {
        // The reply's getResult is the content, and a null result becomes the empty string, so
        // send reports success for it while ask's parse turns it into -7. On failure the device
        // code travels as the exception message, for example code 3 becomes new Exception("3"),
        // which errorCode then passes to QvOpenComHelper.
        return QvDeviceCtrlCoreHelper.getInstance().transparentRequest(device, cmd, json(keyValues))
                .flatMap(result -> result.retSuccess()
                        ? Observable.just(result.getResult() == null ? "" : result.getResult())
                        : Observable.<String>error(new Exception(String.valueOf(result.getCode()))));
    }

    protected <T> void ask(QvDevice device, String cmd, Type type, LoadListener<T> listener, Object... keyValues) {
        // The content is parsed inside map, so a parse failure becomes an error of the chain and
        // comes back through load's error path instead of being thrown to the caller.
        load(ctrl(device, cmd, keyValues).map(content -> QvDeviceApi.<T>parse(content, type)), listener);
    }

    protected void send(QvDevice device, String cmd, SimpleLoadListener listener, Object... keyValues) {
        // The reply content is ignored here: done sees a String and reports 0 whenever the device
        // signals success.
        done(ctrl(device, cmd, keyValues), listener);
    }

    /** Blocking form for the pollers, which run on an IO thread. */
    protected <T> QvResult<T> query(QvDevice device, String cmd, Type type, Object... keyValues) {
        try {
            // blockingFirst waits on the calling thread for the device's reply, so this must not
            // run on the main thread. The parse runs on the same thread, and its -7 or Gson
            // failure is caught below like a request failure.
            return new QvResult<>(0, QvDeviceApi.<T>parse(ctrl(device, cmd, keyValues).blockingFirst(), type));
        } catch (Exception e) {
            // Any failure, including a RuntimeException unwrapped from blockingFirst, becomes a
            // result that carries only the mapped code and no value.
            return new QvResult<>(errorCode(e));
        }
    }

    /** Sends the file's bytes, Base64 encoded, as the "file" argument after the others. */
    protected <T> void upload(QvDevice device, String cmd, File file, Type type, LoadListener<T> listener,
                              Object... keyValues) {
        // The file is read whole into memory and encoded only when the chain is subscribed, on the
        // IO thread that load picks. A missing or unreadable file fails with an IOException, which
        // reaches the listener as a mapped code.
        load(Observable.fromCallable(() -> Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())))
                .flatMap(data -> {
                    // keyValues must hold an even number of entries, or the appended "file" key
                    // would land in a value slot. Example: ("fileName", name) grows to length 4,
                    // with "file" at index 2 and the Base64 data at index 3.
                    Object[] args = Arrays.copyOf(keyValues, keyValues.length + 2);
                    args[keyValues.length] = "file";
                    args[keyValues.length + 1] = data;
                    return ctrl(device, cmd, args);
                })
                .map(content -> QvDeviceApi.<T>parse(content, type)), listener);
    }

    /** A device reached directly on the LAN with its auth code, as QvDeviceSDK.checkDirectDevice builds it. */
    protected static QvDevice directDevice(String ip, int port, String authCode) {
        // A fresh QvDevice on every call, so changing it never touches a device the caller keeps.
        QvDevice device = new QvDevice();
        device.setIp(ip);
        device.setCgiPort(port);
        // The username is the same for every device built here; only the auth code varies between
        // calls.
        device.setUsername("adminapp2");
        device.setAuthCode(authCode);
        // The password is derived from the auth code by QvEncrypt, so for a device built here the
        // two fields always match.
        device.setPassword(QvEncrypt.EncodeDevicePassword(authCode));
        return device;
    }

    /** A device in access-point mode, at the AP address and port of SDKConfig, with the app's account of its auth code. */
    protected static QvDevice apDevice(String umid, String authCode) {
        // Built on directDevice, so it shares that username and the password derived from the auth
        // code; only the address, port, umid and local mode are specific to AP mode.
        QvDevice device = directDevice(SDKConfig.AP_DEVICE_ADDRESS, SDKConfig.AP_DEVICE_PORT, authCode);
        device.setUmid(umid);
        device.setLocalMode(true);
        return device;
    }

    /** The IP-added devices that answer on the LAN now. */
    private static Observable<List<QvDevice>> answeringIpDevices() {
        // defer reads QvVariates' list at subscription time, so each scan sees devices added since
        // the last one. concatMapEager probes every device at once but keeps list order.
        // onErrorReturnItem(-1) makes an unreachable device drop out instead of failing the scan,
        // and only state 0 counts as answering. toList always emits once, so a scan with no
        // answers reports success with an empty list.
        return Observable.defer(() -> Observable.fromIterable(QvVariates.getIpAddDeviceList()))
                .concatMapEager(device -> manager().getIpAddDeviceOnLineState(device).onErrorReturnItem(-1)
                        .filter(code -> code == 0).map(code -> device))
                .toList().toObservable();
    }

    private static List<QvPTZPresetInfo> toPresetInfo(List<GetPTZPresetResp.Preset> presets) {
        // Keeps only each preset's id and name. A null list from the manager throws here, and
        // because this runs inside map, load reports it as a failure code.
        List<QvPTZPresetInfo> list = new ArrayList<>();
        for (GetPTZPresetResp.Preset preset : presets) {
            QvPTZPresetInfo info = new QvPTZPresetInfo();
            info.setId(preset.getPresetId());
            info.setName(preset.getPresetName());
            list.add(info);
        }
        return list;
    }

    @Override
    public void addBroadCastInfo(QvDevice device, int cmdType, DeviceBroadCastInfoContentRequest request,
            SimpleLoadListener listener) {
        // Goes over the transparent channel with the keys cmdType and request; Gson serializes the
        // request as a nested object.
        send(device, "addBroadCastInfo", listener, "cmdType", cmdType, "request", request);
    }

    @Override
    public void addOnvifDevice(QvDevice device, QvOnvifDeviceInfo info, LoadListener<String> listener) {
        // The reply content comes back as a String, unquoted if it is a JSON string; an empty
        // reply fails with -7, as in parse.
        ask(device, "addOnvifDevice", String.class, listener, "info", info);
    }

    @Override
    public void addOrDeleteRoom(QvDevice device, boolean add, String roomName, int roomId, SimpleLoadListener listener) {
        // The parameter names differ from the wire keys: roomName is sent as "name" and roomId as
        // "room", and add is sent as a JSON boolean.
        send(device, "addOrDeleteRoom", listener, "add", add, "name", roomName, "room", roomId);
    }

    @Override
    public void addPTZPreset(QvDevice device, String presetName, LoadListener<String> listener) {
        // Goes over HTTP, not the transparent channel; the listener receives the first String that
        // the manager emits.
        load(manager().setPTZPresetEx(device, presetName), listener);
    }

    @Override
    public void addPreset(QvDevice device, int channel, int presetId, SimpleLoadListener listener) {
        // channel and presetId are sent as JSON numbers; compare deletePreset, which picks the
        // preset by presetIndex.
        send(device, "addPreset", listener, "channel", channel, "presetId", presetId);
    }

    @Override
    public void addSmartSwitch(QvDevice device, int switchId, SimpleLoadListener listener) {
        // switchId is sent under the key "switchNo", the same key deleteSmartSwitch uses.
        send(device, "addSmartSwitch", listener, "switchNo", switchId);
    }

    @Override
    public void addVoiceFile(QvDevice device, String fileName, File file, SimpleLoadListener listener) {
        // The adapter passes on only the code, so the listener sees 0 only when the reply content
        // is non-empty; for an empty reply, parse's -7 reaches it as a failure. The file goes
        // after fileName, because upload appends it last.
        upload(device, "addVoiceFile", file, String.class,
                result -> listener.onResult(result.getCode()), "fileName", fileName);
    }

    @Override
    public void bindChannelDevice(QvDevice device, String channelId, String deviceId, SimpleLoadListener listener) {
        // Both ids are sent as strings, exactly as given.
        send(device, "bindChannelDevice", listener, "channelId", channelId, "deviceId", deviceId);
    }

    @Override
    public void callElevator(QvDevice device, int floor, SimpleLoadListener listener) {
        send(device, "callElevator", listener, "floor", floor);
    }

    @Override
    public void checkDeviceConnectable(String ip, int port, String authCode, SimpleLoadListener listener) {
        // The probe uses a throwaway device from directDevice, so nothing has to be added first.
        // done passes the Integer state through as the code, for example 0 when the device
        // answers; a request failure gives a mapped error code instead.
        done(manager().getIpAddDeviceOnLineState(directDevice(ip, port, authCode)), listener);
    }

    @Override
    public void checkUnlockPassword(QvDevice device, String password, SimpleLoadListener listener) {
        // The password is passed as given, whereas deviceUnlock and modifyUnlockPassword first
        // encode theirs with QvEncrypt.
        done(manager().checkUnlockPassword(device, password), listener);
    }

    @Override
    public void closeDefenseZoneAlarmTriggered(QvDevice device, String password, SimpleLoadListener listener) {
        // The password is sent as given, under the key "password".
        send(device, "closeDefenseZoneAlarmTriggered", listener, "password", password);
    }

    @Override
    public void configWifiByAp(String umid, String ssid, String password, String authCode,
            LoadListener<QvSetWifiRetInfo> listener) {
        // The request goes to SDKConfig's access-point address, not to a stored device, and uses a
        // device built from the caller's umid and auth code; the listener gets the manager's
        // QvSetWifiRetInfo.
        load(manager().setWifiInfoEx(apDevice(umid, authCode), ssid, password), listener);
    }

    @Override
    public void createFingerPrint(QvDevice device, QvDeviceFingerPrintListInfo.FingerPrint fingerPrint,
            LoadListener<String> listener) {
        // The reply content comes back unparsed as a String; an empty reply fails with -7.
        ask(device, "createFingerPrint", String.class, listener, "fingerPrint", fingerPrint);
    }

    @Override
    public void createProxCardUnlockInfo(QvDevice device, QvDeviceCreateProxCardUnlockInfo info,
            LoadListener<String> listener) {
        ask(device, "createProxCardUnlockInfo", String.class, listener, "info", info);
    }

    @Override
    public void createRFID(QvDevice device, QvDeviceRFIDListInfo.RFID rfid, LoadListener<String> listener) {
        // rfid is serialized whole under "rfid"; getCreateRFIDResult reads a result later by card
        // id.
        ask(device, "createRFID", String.class, listener, "rfid", rfid);
    }

    @Override
    public void createSIPParamInfo(QvDevice device, QvDeviceCreateSIPParamInfo info, SimpleLoadListener listener) {
        // The create reports only a code; modifySIPParamInfo sends the same info type under the
        // same key.
        send(device, "createSIPParamInfo", listener, "info", info);
    }

    @Override
    public void createTempPwdUnlockInfo(QvDevice device, QvDeviceCreateTempPwdUnlockInfo info,
            LoadListener<String> listener) {
        ask(device, "createTempPwdUnlockInfo", String.class, listener, "info", info);
    }

    @Override
    public void createUnlockQrCodeInfo(QvDevice device, String qrCodeImgBase64, String qrCodeProgram,
            QvDeviceCreateUnlockQrCodeInfo info, LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener) {
        // All three arguments go in one JSON object, the image string exactly as given; Gson
        // parses the reply into QvDeviceCreateUnlockQrCodeInfoResp.
        ask(device, "createUnlockQrCodeInfo", QvDeviceCreateUnlockQrCodeInfoResp.class, listener, "qrCodeImgBase64",
                qrCodeImgBase64, "qrCodeProgram", qrCodeProgram, "info", info);
    }

    @Override
    public void deleteBroadCastInfo(QvDevice device, int number, DeviceBroadCastInfoContentRequest request,
            SimpleLoadListener listener) {
        // number and request are sent as separate keys; modifyBroadCastInfo puts broadCastType
        // where this puts number.
        send(device, "deleteBroadCastInfo", listener, "number", number, "request", request);
    }

    @Override
    public void deleteFaceUnlockInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener) {
        // The list becomes a JSON array of strings under "numbers"; an empty list is sent as []
        // and left to the device.
        send(device, "deleteFaceUnlockInfo", listener, "numbers", numbers);
    }

    @Override
    public void deleteFingerPrintsInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener) {
        send(device, "deleteFingerPrintsInfo", listener, "numbers", numbers);
    }

    @Override
    public void deleteOnvifDevices(QvDevice device, List<String> uuids, SimpleLoadListener listener) {
        send(device, "deleteOnvifDevices", listener, "uuids", uuids);
    }

    @Override
    public void deletePTZPreset(QvDevice device, List<String> presets, SimpleLoadListener listener) {
        // Goes over HTTP rather than the transparent channel, with the preset names passed to the
        // manager as a list.
        done(manager().deletePTZPreset(device, presets), listener);
    }

    @Override
    public void deletePreset(QvDevice device, int channel, int presetIndex, SimpleLoadListener listener) {
        // The preset is picked by presetIndex, not by the presetId that addPreset sends.
        send(device, "deletePreset", listener, "channel", channel, "presetIndex", presetIndex);
    }

    @Override
    public void deleteProxCardUnlockInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener) {
        send(device, "deleteProxCardUnlockInfo", listener, "numbers", numbers);
    }

    @Override
    public void deleteRFIDsInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener) {
        send(device, "deleteRFIDsInfo", listener, "numbers", numbers);
    }

    @Override
    public void deleteRingtoneInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener) {
        send(device, "deleteRingtoneInfo", listener, "numbers", numbers);
    }

    @Override
    public void deleteSIPParamInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener) {
        send(device, "deleteSIPParamInfo", listener, "numbers", numbers);
    }

    @Override
    public void deleteSmartSwitch(QvDevice device, int channel, int index, SimpleLoadListener listener) {
        // channel is sent as "room" and index as "switchNo", the key that addSmartSwitch also
        // uses.
        send(device, "deleteSmartSwitch", listener, "room", channel, "switchNo", index);
    }

    @Override
    public void deleteTempPwdUnlockInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener) {
        send(device, "deleteTempPwdUnlockInfo", listener, "numbers", numbers);
    }

    @Override
    public void deleteUnlockQrCodes(QvDevice device, List<String> numbers, SimpleLoadListener listener) {
        send(device, "deleteUnlockQrCodes", listener, "numbers", numbers);
    }

    @Override
    public void deleteVoiceInfo(QvDevice device, List<QvDeviceVoiceInfo.File> files, SimpleLoadListener listener) {
        // Whole file entries are sent, not just their names; modifyVoiceInfoName sends the same
        // list type.
        send(device, "deleteVoiceInfo", listener, "files", files);
    }

    @Override
    public void deviceHoldOpenUnlock(QvDevice device, int unlockType, int channel, String password, int unlockTime,
            String path, LoadListener<Integer> listener) {
        // The password is encoded by QvEncrypt before sending, under the key "lockPassword". The
        // reply content must parse as an Integer, which becomes the listener's value.
        ask(device, "deviceHoldOpenUnlock", Integer.class, listener, "unlockType", unlockType, "channel", channel,
                "lockPassword", QvEncrypt.EncodeDevicePassword(password), "unlockTime", unlockTime, "path", path);
    }

    @Override
    public void deviceReboot(QvDevice device, SimpleLoadListener listener) {
        // With no arguments, the request carries an empty JSON object {}.
        send(device, "deviceReboot", listener);
    }

    @Override
    public void deviceSetLedState(QvDevice device, boolean state, SimpleLoadListener listener) {
        // state is sent as a JSON boolean.
        send(device, "deviceSetLedState", listener, "state", state);
    }

    @Override
    public void deviceUnlock(QvDevice device, int channel, int doorNo, String password, String token,
            SimpleLoadListener listener) {
        // Only the password is encoded; channel, doorNo and token go to the manager as given.
        done(manager().deviceUnlock(device, channel, doorNo, QvEncrypt.EncodeDevicePassword(password), token),
                listener);
    }

    @Override
    public void formatDeviceStorage(QvDevice device, int storageNo, SimpleLoadListener listener) {
        // Starts a format over HTTP; poll getFormatProgress with the same storageNo to follow it.
        done(manager().setDeviceTfCardFormat(device, storageNo), listener);
    }

    @Override
    public void getAiEvent(QvDevice device, int channel, LoadListener<DeviceAiEventContent> listener) {
        // channel is the only argument; setAiEvent instead takes the channel out of the content.
        ask(device, "getAiEvent", DeviceAiEventContent.class, listener, "channel", channel);
    }

    @Override
    public void getAlarmChannel(QvDevice device, LoadListener<QvAlarmChannelInfo> listener) {
        load(manager().getAlarmChannel(device), listener);
    }

    @Override
    public void getAlarmChannel(QvDevice device, int channel, LoadListener<QvAlarmChannelInfo> listener) {
        // The same manager call as the first overload, with a channel added.
        load(manager().getAlarmChannel(device, channel), listener);
    }

    @Override
    public void getAlarmConfig(QvDevice device, int index, LoadListener<QvAlarmConfig> listener) {
        // No channel key is sent here; the next overload adds "channel" before "index".
        ask(device, "getAlarmConfig", QvAlarmConfig.class, listener, "index", index);
    }

    @Override
    public void getAlarmConfig(QvDevice device, int channel, int index, LoadListener<QvAlarmConfig> listener) {
        ask(device, "getAlarmConfig", QvAlarmConfig.class, listener, "channel", channel, "index", index);
    }

    @Override
    public void getAlarmDisarm(QvDevice device, LoadListener<GetAlarmDisarmContent> listener) {
        ask(device, "getAlarmDisarm", GetAlarmDisarmContent.class, listener);
    }

    @Override
    public void getAlarmDisarmNumber(QvDevice device, LoadListener<GetAlarmDisarmChannelContent> listener) {
        // The same getAlarmDisarm command, parsed into GetAlarmDisarmChannelContent instead; Gson
        // skips any reply fields that the type lacks.
        ask(device, "getAlarmDisarm", GetAlarmDisarmChannelContent.class, listener);
    }

    @Override
    public void getAlarmEventHandler(QvDevice device, int channel, int eventType,
            LoadListener<AlarmEventhandlerContent> listener) {
        // The manager's motion-detection event-handler read serves every eventType passed here,
        // while setAlarmEventHandler writes through its own manager call.
        load(manager().getAlarmMotionDetectionEventHandler(device, channel, eventType), listener);
    }

    @Override
    public void getAlarmEventList(QvDevice device, int eventType, boolean summaryFlag,
            LoadListener<List<QvAlarmEvent>> listener) {
        // The reply must be a JSON array; listOf gives Gson the element type, so each item becomes
        // a QvAlarmEvent. summaryFlag is sent as a JSON boolean.
        ask(device, "getAlarmEventList", listOf(QvAlarmEvent.class), listener, "eventType", eventType, "summaryFlag",
                summaryFlag);
    }

    @Override
    public void getAlarmEventListByCgi(QvDevice device, int channel, LoadListener<List<QvAlarmEvent>> listener) {
        // The same manager call as getDeviceAlarmEventList with a channel.
        load(manager().getDeviceAlarmEventList(device, channel), listener);
    }

    @Override
    public void getAlarmInputInfo(QvDevice device, int alarmType, LoadListener<List<QvAlarmInputInfo>> listener) {
        load(manager().getAlarmInputConfigInfo(device, alarmType), listener);
    }

    @Override
    public void getAlarmMotionDetectionV(QvDevice device, int channel,
            LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        load(manager().getAlarmMotionDetectionV(device, channel), listener);
    }

    @Override
    public void getAlarmOutConfig(QvDevice device, int channel, LoadListener<List<QvAlarmOut>> listener) {
        // Parsed as a list, while setAlarmOutConfig sends a list holding one QvAlarmOut under
        // "alarmOut".
        ask(device, "getAlarmOutConfig", listOf(QvAlarmOut.class), listener, "channel", channel);
    }

    @Override
    public void getAlarmProgram(QvDevice device, LoadListener<List<QvDeviceAlarmProgramInfo>> listener) {
        load(manager().getAlarmMotiondetectionSchedule(device), listener);
    }

    @Override
    public void getAlarmProgramEx(QvDevice device, LoadListener<QvAlarmConfig> listener) {
        // Returns a QvAlarmConfig, the same type that setAlarmProgramEx writes.
        load(manager().getAlarmMotionDetectionScheduleEx(device), listener);
    }

    @Override
    public void getAlarmRecord(QvDevice device, QvSearchParam param, LoadListener<QvSearchMedia> listener) {
        // Alarm records come from getRecordAlarmMessage; getRecord uses getRecordMessage with the
        // same parameter type.
        load(manager().getRecordAlarmMessage(device, param), listener);
    }

    @Override
    public void getAlarmVideoLostV(QvDevice device, int channel, LoadListener<QvAlarmVideoLostVInfo> listener) {
        load(manager().getAlarmVideoLostV(device, channel), listener);
    }

    @Override
    public void getAlarmVoiceConfig(QvDevice device, int index, LoadListener<QvDeviceAlarmVoiceInfo> listener) {
        load(manager().getAlarmVoiceConfig(device, index), listener);
    }

    @Override
    public void getAlarmVoiceFile(QvDevice device, QvAlarmVoiceInfo info,
            LoadListener<DeviceAlarmAudioInfoResp> listener) {
        load(manager().getAlarmVoiceFile(device, info), listener);
    }

    @Override
    public void getAlarmVoiceFile(QvDevice device, int index, QvAlarmVoiceInfo info,
            LoadListener<DeviceAlarmAudioInfoResp> listener) {
        load(manager().getAlarmVoiceFile(device, index, info), listener);
    }

    @Override
    public void getAllChannelType(QvDevice device, LoadListener<List<QvDevice.Channel>> listener) {
        // The reply must be a JSON array of channel objects.
        ask(device, "getAllChannelType", listOf(QvDevice.Channel.class), listener);
    }

    @Override
    public void getAttachmentInfo(QvDevice device, LoadListener<QvDeviceAttachmentInfo> listener) {
        load(manager().getAttachmentInfo(device), listener);
    }

    @Override
    public void getAudioCodecInfo(QvDevice device, int channel, LoadListener<DeviceAudioCodecInfoResp> listener) {
        load(manager().getAudioCodecInfo(device, channel), listener);
    }

    @Override
    public void getAutoRebootConfig(QvDevice device, LoadListener<GetAutoRebootResp> listener) {
        load(manager().getAutoRebootConfig(device), listener);
    }

    @Override
    public void getBabysitterState(QvDevice device, LoadListener<QvBabysitterState> listener) {
        // The reply must be a JSON object for QvBabysitterState; setBabysitterState sends that
        // type under "state".
        ask(device, "getBabysitterState", QvBabysitterState.class, listener);
    }

    @Override
    public void getBroadCastInfo(QvDevice device, int channel, int mic,
            LoadListener<DeviceBroadCastInfoContent> listener) {
        // channel and mic are sent as JSON numbers.
        ask(device, "getBroadCastInfo", DeviceBroadCastInfoContent.class, listener, "channel", channel, "mic", mic);
    }

    @Override
    public void getBroadCastListInfo(QvDevice device, int channel, LoadListener<DeviceBroadCastListContent> listener) {
        ask(device, "getBroadCastListInfo", DeviceBroadCastListContent.class, listener, "channel", channel);
    }

    @Override
    public void getBroadCastPriority(QvDevice device, LoadListener<DeviceBroadCastPriorityContent> listener) {
        ask(device, "getBroadCastPriority", DeviceBroadCastPriorityContent.class, listener);
    }

    @Override
    public void getChannelManagement(QvDevice device, int channel, LoadListener<GetChannelManagementResp> listener) {
        load(manager().getChannelManagement(device, channel), listener);
    }

    @Override
    public void getChannelNum(QvDevice device, LoadListener<Integer> listener) {
        // Uses the manager's variant with Retry in its name; getChannelNumNew below calls the one
        // without it.
        load(manager().getChannelNumNewRetry(device), listener);
    }

    @Override
    public void getChannelNumNew(QvDevice device, LoadListener<Integer> listener) {
        load(manager().getChannelNumNew(device), listener);
    }

    @Override
    public void getChannelState(QvDevice device, LoadListener<DeviceChannelStateContentResp> listener) {
        ask(device, "getChannelState", DeviceChannelStateContentResp.class, listener);
    }

    @Override
    public void getChannelType(QvDevice device, int channel, LoadListener<Integer> listener) {
        ask(device, "getChannelType", Integer.class, listener, "channel", channel);
    }

    @Override
    public QvResult<Integer> getCreateFingerPrintResult(QvDevice device, String fingerPrintId) {
        // Blocks until the device replies, so it suits a poller already on an IO thread. The reply
        // must parse as an Integer, or the result carries -7 or the parse failure's code.
        return query(device, "getCreateFingerPrintResult", Integer.class, "id", fingerPrintId);
    }

    @Override
    public void getCreateFingerPrintResult(QvDevice device, String fingerPrintId, LoadListener<Integer> listener) {
        // The asynchronous form of the same command, with the same "id" key.
        ask(device, "getCreateFingerPrintResult", Integer.class, listener, "id", fingerPrintId);
    }

    @Override
    public QvResult<Integer> getCreateRFIDResult(QvDevice device, String cardId) {
        // The blocking poll form; it follows the same rules as getCreateFingerPrintResult.
        return query(device, "getCreateRFIDResult", Integer.class, "id", cardId);
    }

    @Override
    public void getCreateRFIDResult(QvDevice device, String cardId, LoadListener<Integer> listener) {
        ask(device, "getCreateRFIDResult", Integer.class, listener, "id", cardId);
    }

    @Override
    public void getDTMFInfo(QvDevice device, LoadListener<QvGetDTMFInfoContentInfo> listener) {
        ask(device, "getDTMFInfo", QvGetDTMFInfoContentInfo.class, listener);
    }

    @Override
    public void getDeviceAbility(QvDevice device, LoadListener<DeviceSystemAudioResp> listener) {
        load(manager().getDeviceAbility(device), listener);
    }

    @Override
    public void getDeviceAbility(QvDevice device, int channel, LoadListener<DeviceSystemAudioResp> listener) {
        load(manager().getDeviceAbility(device, channel), listener);
    }

    @Override
    public void getDeviceAbilityInfo(QvDevice device, LoadListener<QvDeviceAbilityInfo> listener) {
        // Reads through the manager's getNewSystemAbilityInfo.
        load(manager().getNewSystemAbilityInfo(device), listener);
    }

    @Override
    public void getDeviceAlarmEventList(QvDevice device, LoadListener<List<QvAlarmEvent>> listener) {
        load(manager().getDeviceAlarmEventList(device), listener);
    }

    @Override
    public void getDeviceAlarmEventList(QvDevice device, int channel, LoadListener<List<QvAlarmEvent>> listener) {
        load(manager().getDeviceAlarmEventList(device, channel), listener);
    }

    @Override
    public void getDeviceAllInfo(QvDevice device, LoadListener<QvDeviceAllInfo> listener) {
        load(manager().getDeviceAllInfo(device), listener);
    }

    @Override
    public void getDeviceAllInfoIot(QvDevice device, LoadListener<DeviceAllInfoResp> listener) {
        load(manager().getDeviceAllInfoIot(device), listener);
    }

    @Override
    public void getDeviceAutoUnlockInfo(QvDevice device, Integer doorNo, Integer address,
            LoadListener<QvDeviceAutoUnlockInfo> listener) {
        // doorNo and address are boxed; Gson's toJsonTree turns a null into JSON null, so the key
        // is sent with a null value rather than left out.
        ask(device, "getDeviceAutoUnlockInfo", QvDeviceAutoUnlockInfo.class, listener, "doorNo", doorNo, "address",
                address);
    }

    @Override
    public void getDeviceCallTimeInfo(QvDevice device, Integer doorNo, LoadListener<QvDeviceCallTimeInfo> listener) {
        // doorNo is sent under the key "channel".
        ask(device, "getDeviceCallTimeInfo", QvDeviceCallTimeInfo.class, listener, "channel", doorNo);
    }

    @Override
    public void getDeviceDDNSInfo(QvDevice device, int channel, LoadListener<DeviceDDNSInfoResp> listener) {
        load(manager().getDeviceDDNSInfo(device, channel), listener);
    }

    @Override
    public void getDeviceFillLightModeState(QvDevice device, int channel,
            LoadListener<DeviceFillLightModeResp.Body.Content.Channel> listener) {
        load(manager().getDeviceFillLightModeState(device, channel), listener);
    }

    @Override
    public void getDeviceFisheyeState(QvDevice device,
            LoadListener<DeviceFishEyeSettingResp.Body.Content.Channel> listener) {
        load(manager().getDeviceFisheyeState(device), listener);
    }

    @Override
    public void getDeviceGeneralSettingInfo(QvDevice device, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        load(manager().getDeviceGeneralSettingInfo(device), listener);
    }

    @Override
    public void getDeviceGeneralSettingInfo(QvDevice device, int channel,
            LoadListener<QvDeviceGeneralSettingInfo> listener) {
        load(manager().getDeviceGeneralSettingInfo(device, channel), listener);
    }

    @Override
    public void getDeviceLightInfo(QvDevice device, LoadListener<QvDeviceLightInfo> listener) {
        ask(device, "getDeviceLightInfo", QvDeviceLightInfo.class, listener);
    }

    @Override
    public void getDeviceNetWorkCloud(QvDevice device, LoadListener<String> listener) {
        load(manager().getDeviceNetWorkCLoud(device), listener);
    }

    @Override
    public void getDeviceNetWorkCloudQrcode(QvDevice device, LoadListener<String> listener) {
        load(manager().getDeviceNetWorkCloudqrcode(device), listener);
    }

    @Override
    public void getDeviceNetworkAccessControlInfo(QvDevice device, int channel,
            LoadListener<DeviceNetworkAccessControlInfoResp> listener) {
        load(manager().getDeviceNetworkAccessControlInfo(device, channel), listener);
    }

    @Override
    public void getDeviceNetworkCloudInfo(QvDevice device, int channel, LoadListener<DeviceNetworkCloud> listener) {
        load(manager().getDeviceNetworkCloudInfo(device, channel), listener);
    }

    @Override
    public void getDeviceNetworkDot1xInfo(QvDevice device, LoadListener<DeviceNetworkDot1xContent> listener) {
        ask(device, "getDeviceNetworkDot1xInfo", DeviceNetworkDot1xContent.class, listener);
    }

    @Override
    public void getDeviceNetworkEmailInfo(QvDevice device, int channel,
            LoadListener<DeviceNetworkEmailInfoResp.Network> listener) {
        load(manager().getDeviceNetworkEmailInfo(device, channel), listener);
    }

    @Override
    public void getDeviceNetworkHttpsStateInfo(QvDevice device, int channel,
            LoadListener<DeviceNetworkHttpsInfoResp> listener) {
        load(manager().getDeviceNetworkHttpsStateInfo(device, channel), listener);
    }

    @Override
    public void getDeviceNetworkMqttInfo(QvDevice device, LoadListener<DeviceNetworkMqttInfoResp.Network> listener) {
        ask(device, "getDeviceNetworkMqttInfo", DeviceNetworkMqttInfoResp.Network.class, listener);
    }

    @Override
    public void getDeviceNetworkSipInfo(QvDevice device, LoadListener<DeviceNetworkSipInfoResp.Network> listener) {
        ask(device, "getDeviceNetworkSipInfo", DeviceNetworkSipInfoResp.Network.class, listener);
    }

    @Override
    public void getDeviceNightVision(QvDevice device, LoadListener<DeviceNightVisionContent> listener) {
        ask(device, "getDeviceNightVision", DeviceNightVisionContent.class, listener);
    }

    @Override
    public void getDevicePrivacyMode(QvDevice device, LoadListener<DevicePrivacyModeContent> listener) {
        ask(device, "getDevicePrivacyMode", DevicePrivacyModeContent.class, listener);
    }

    @Override
    public void getDevicePtzSpeed(QvDevice device, LoadListener<QvDevicePanTiltControlState> listener) {
        // The PTZ speed is read through getPTZState, and the listener gets that state object;
        // setDevicePtzSpeed writes through setPTZSpeed.
        load(manager().getPTZState(device), listener);
    }

    @Override
    public void getDeviceQrCode(QvDevice device, LoadListener<String> listener) {
        load(manager().getDeviceQrCode(device), listener);
    }

    @Override
    public void getDeviceRecordConfigInfo(QvDevice device, int channel, LoadListener<QvDeviceRecordConfigInfo> listener) {
        load(manager().getDeviceRecordConfigInfo(device, channel), listener);
    }

    @Override
    public void getDeviceRecordConfigInfoEx(QvDevice device, int channel,
            LoadListener<QvDeviceRecordConfigInfo> listener) {
        // The same request as getDeviceRecordConfigInfo; setAudioRecording also makes this read
        // before it writes.
        load(manager().getDeviceRecordConfigInfo(device, channel), listener);
    }

    @Override
    public void getDeviceSecureAbilityInfo(QvDevice device, int channel, String devicePwd,
            LoadListener<String> listener) {
        // devicePwd goes to the manager as given, without being encoded here.
        load(manager().getDeviceSecureAbilityInfo(device, channel, devicePwd), listener);
    }

    @Override
    public void getDeviceSmartAreaIntrusion(QvDevice device, int channel,
            LoadListener<DeviceSmartAreaIntrusionInfoResp> listener) {
        load(manager().getDeviceSmartAreaIntrusion(device, channel), listener);
    }

    @Override
    public void getDeviceSmartAreaLineCrossing(QvDevice device, int channel,
            LoadListener<AlarmSmartAreaLineCrossingContent> listener) {
        load(manager().getDeviceSmartAreaLineCrossing(device, channel), listener);
    }

    @Override
    public void getDeviceSmartAreaRegionEntrance(QvDevice device, int channel,
            LoadListener<AlarmSmartAreaRegionEntranceInfoContent> listener) {
        load(manager().getDeviceSmartAreaRegionEntrance(device, channel), listener);
    }

    @Override
    public void getDeviceSmartAreaRegionExiting(QvDevice device, int channel,
            LoadListener<AlarmSmartAreaRegionExitInfoContent> listener) {
        load(manager().getDeviceSmartAreaRegionExiting(device, channel), listener);
    }

    @Override
    public void getDeviceSmartPlanInfo(QvDevice device, int channel, LoadListener<DeviceSmartPlanInfoResp> listener) {
        load(manager().getDeviceSmartPlanInfo(device, channel), listener);
    }

    @Override
    public void getDeviceSmartSwitchInfo(QvDevice device, LoadListener<QvDeviceSmartSwitchInfo> listener) {
        ask(device, "getDeviceSmartSwitchInfo", QvDeviceSmartSwitchInfo.class, listener);
    }

    @Override
    public void getDeviceSystemInfo(QvDevice device, LoadListener<Integer> listener) {
        load(manager().getDeviceSystemInfo(device), listener);
    }

    @Override
    public void getDeviceTimeTitle(QvDevice device, LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        load(manager().getDeviceTimeTitle(device), listener);
    }

    @Override
    public void getDeviceTipSound(QvDevice device, LoadListener<QvGetDeviceTipSoundContentInfo> listener) {
        ask(device, "getDeviceTipSound", QvGetDeviceTipSoundContentInfo.class, listener);
    }

    @Override
    public void getDeviceUserAuthInfo(QvDevice device, int groupId, LoadListener<DeviceUserAuthInfoResp> listener) {
        load(manager().getDeviceUserAuthInfo(device, groupId), listener);
    }

    @Override
    public void getDeviceUserGroupInfo(QvDevice device, int channel, LoadListener<DeviceUserGroupInfoResp> listener) {
        load(manager().getDeviceUserGroupInfo(device, channel), listener);
    }

    @Override
    public void getDeviceUserInfo(QvDevice device, int channel, LoadListener<DeviceUserInfoResp> listener) {
        load(manager().getDeviceUserInfo(device, channel), listener);
    }

    @Override
    public void getDeviceWorkMode(QvDevice device, LoadListener<DeviceWorkModeContent> listener) {
        ask(device, "getDeviceWorkMode", DeviceWorkModeContent.class, listener);
    }

    @Override
    public void getEnhancePtzRangeState(QvDevice device, LoadListener<QvEnhancePtzRangeState> listener) {
        ask(device, "getEnhancePtzRangeState", QvEnhancePtzRangeState.class, listener);
    }

    @Override
    public void getFaceFileUrl(QvDevice device, String faceId, LoadListener<String> listener) {
        ask(device, "getFaceFileUrl", String.class, listener, "faceId", faceId);
    }

    @Override
    public void getFaceUnlockInfo(QvDevice device, String position, String groupKey,
            LoadListener<QvDeviceFaceUnlockListInfo> listener) {
        // position and groupKey are sent as strings, and a null one as JSON null.
        ask(device, "getFaceUnlockInfo", QvDeviceFaceUnlockListInfo.class, listener, "position", position, "groupKey",
                groupKey);
    }

    @Override
    public void getFingerPrintList(QvDevice device, Integer groupId, LoadListener<QvDeviceFingerPrintListInfo> listener) {
        // groupId is boxed, so a null one is sent as JSON null.
        ask(device, "getFingerPrintList", QvDeviceFingerPrintListInfo.class, listener, "groupId", groupId);
    }

    @Override
    public void getFishEyeDeviceOsdInfo(QvDevice device, LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        // The same request as getDeviceTimeTitle.
        load(manager().getDeviceTimeTitle(device), listener);
    }

    @Override
    public void getFishEyeVSUAlarmProgram(QvDevice device, int channel, int alarmType,
            LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        load(manager().getFishEyeVSUAlarmMotiondetectionSchedule(device, channel, alarmType), listener);
    }

    @Override
    public void getFishEyeVideoLostOrVideoShelterInfo(QvDevice device, int channel, int alarmType,
            LoadListener<QvAlarmVideoLostInfo> listener) {
        load(manager().getFishEyeVideoLostOrVideoShelterInfo(device, channel, alarmType), listener);
    }

    @Override
    public int getFormatProgress(QvDevice device, int storageNo) throws IOException {
        // Blocks on the caller's thread, and an IO failure is thrown to the caller instead of
        // being mapped to a code. Poll with the storageNo given to formatDeviceStorage.
        return manager().getTfCardFormatProcess(device, storageNo);
    }

    @Override
    public void getFpsEx(QvDevice device, LoadListener<Integer> listener) {
        // The reply is parsed as a generic JsonObject and only its "fps" member is read, so
        // {"fps":25} gives 25. A missing member makes get return null, and the call fails inside
        // map, reaching the listener as a code.
        load(ctrl(device, "getFpsEx").map(content -> QvDeviceApi.<JsonObject>parse(content, JsonObject.class)
                .get("fps").getAsInt()), listener);
    }

    @Override
    public void getFpsRangeInfo(QvDevice device, String resolution, String encodeType,
            LoadListener<FpsRangeInfo> listener) {
        load(manager().getFpsRangeInfo(device, resolution, encodeType), listener);
    }

    @Override
    public void getHardwareInfo(QvDevice device, LoadListener<QvDeviceHardwareInfo> listener) {
        ask(device, "getHardwareInfo", QvDeviceHardwareInfo.class, listener);
    }

    @Override
    public void getHdrConfig(QvDevice device, LoadListener<HdrConfig> listener) {
        ask(device, "getHdrConfig", HdrConfig.class, listener);
    }

    @Override
    public void getIAlarmConfig(QvDevice device, int channel, int alarmType, LoadListener<QvAlarmConfig> listener) {
        ask(device, "getIAlarmConfig", QvAlarmConfig.class, listener, "channel", channel, "alarmType", alarmType);
    }

    @Override
    public void getIotSoundLightConfig(QvDevice device, int channel,
            LoadListener<QvDeviceSoundLightControlInfo> listener) {
        load(manager().getIotSoundLightConfig(device, channel), listener);
    }

    @Override
    public void getIpAddDeviceOnLineState(QvDevice device, LoadListener<Integer> listener) {
        // The online state arrives as the listener's value; checkDeviceConnectable reports the
        // same state as a code instead.
        load(manager().getIpAddDeviceOnLineState(device), listener);
    }

    @Override
    public void getIpDeviceHeader(QvDevice device, LoadListener<GetIpDeviceHeaderResp> listener) {
        load(manager().getIpDeviceHeader(device), listener);
    }

    @Override
    public void getIpcNewAlarmOutConfig(QvDevice device, int channel, LoadListener<NewAlarmOutInfo> listener) {
        // A null alarmOutId is passed on, which makes this the form of the call without an output
        // id.
        load(manager().getIpcNewAlarmOutConfig(device, channel, null), listener);
    }

    @Override
    public void getIpcNewAlarmOutConfig(QvDevice device, int channel, String alarmOutId,
            LoadListener<NewAlarmOutInfo> listener) {
        load(manager().getIpcNewAlarmOutConfig(device, channel, alarmOutId), listener);
    }

    @Override
    public void getIsSupportAlarmVoiceInfo(QvDevice device, int channel,
            LoadListener<DeviceIsSupportAlarmVoiceResp.Ability> listener) {
        load(manager().getIsSupportAlarmVoiceInfo(device, channel), listener);
    }

    @Override
    public void getIsSupportFillLightModeInfo(QvDevice device, int channel,
            LoadListener<DeviceIsSupportFillLightModeResp.Body.Content.Channel> listener) {
        load(manager().getIsSupportFillLightModeInfo(device, channel), listener);
    }

    @Override
    public void getIsSupportSmartLight(QvDevice device, int channel, LoadListener<GetIsSupportSmartLightResp> listener) {
        load(manager().getIsSupportSmartLight(device, channel), listener);
    }

    @Override
    public void getLockConfigInfo(QvDevice device, LoadListener<List<QvDeviceLockInfo>> listener) {
        ask(device, "getLockConfigInfo", listOf(QvDeviceLockInfo.class), listener);
    }

    @Override
    public void getNameplateFilterInfo(QvDevice device, LoadListener<QvGetNameplateFilterInfo> listener) {
        ask(device, "getNameplateFilterInfo", QvGetNameplateFilterInfo.class, listener);
    }

    @Override
    public void getNetWorkNtpInfo(QvDevice device, int channel, LoadListener<DeviceNetworkNtpResp.Ntp> listener) {
        load(manager().getNetWorkNtpInfo(device, channel), listener);
    }

    @Override
    public void getNetworkConfig(QvDevice device, LoadListener<QvNetworkConfigInfo> listener) {
        // Parsed into QvNetworkConfigInfo; setNetworkConfig writes that type back under "info".
        ask(device, "getNetworkConfig", QvNetworkConfigInfo.class, listener);
    }

    @Override
    public void getNewAlarmOutConfig(QvDevice device, int channel, LoadListener<NewAlarmOutInfo> listener) {
        load(manager().getNewAlarmOutConfig(device, channel), listener);
    }

    @Override
    public void getNewAlarmOutConfig(QvDevice device, int channel, String alarmOutId, String ipcId,
            LoadListener<NewAlarmOutInfo> listener) {
        // The three values go as separate keys, and a null string id is sent as JSON null.
        ask(device, "getNewAlarmOutConfig", NewAlarmOutInfo.class, listener, "channel", channel, "alarmOutId",
                alarmOutId, "ipcId", ipcId);
    }

    @Override
    public void getNvrIsSupportFillLightModeInfo(QvDevice device, int channel,
            LoadListener<DeviceIsSupportFillLightModeResp.Body.Content> listener) {
        load(manager().getNvrIsSupportFillLightModeInfo(device, channel), listener);
    }

    @Override
    public void getObjectDetection(QvDevice device, int channel, LoadListener<DeviceObjectDetectionContent> listener) {
        ask(device, "getObjectDetection", DeviceObjectDetectionContent.class, listener, "channel", channel);
    }

    @Override
    public void getOnvifDevices(QvDevice device, LoadListener<List<QvOnvifDeviceInfo>> listener) {
        ask(device, "getOnvifDevices", listOf(QvOnvifDeviceInfo.class), listener);
    }

    @Override
    public void getOnvifPwd(QvDevice device, LoadListener<String> listener) {
        // Reads one member, as getFpsEx does: {"password":"x"} gives x. A missing member, or a
        // JSON null that getAsString cannot read, fails inside map.
        load(ctrl(device, "getOnvifPwd").map(content -> QvDeviceApi.<JsonObject>parse(content, JsonObject.class)
                .get("password").getAsString()), listener);
    }

    @Override
    public void getPIRConfig(QvDevice device, LoadListener<QvDevicePIRConfigInfo> listener) {
        ask(device, "getPIRConfig", QvDevicePIRConfigInfo.class, listener);
    }

    @Override
    public void getPTZPreset(QvDevice device, LoadListener<List<QvPTZPresetInfo>> listener) {
        // toPresetInfo reduces the presets from HTTP to id and name before they reach the
        // listener.
        load(manager().getPTZPreset(device).map(QvDeviceApi::toPresetInfo), listener);
    }

    @Override
    public void getPTZPresetAllInfo(QvDevice device, LoadListener<GetPTZPresetAllInfo> listener) {
        load(manager().getPTZPresetAllInfo(device), listener);
    }

    @Override
    public void getPlayAlarmAudio(QvDevice device, int fileIndex, LoadListener<ComRes> listener) {
        load(manager().getPlayAlarmAudio(device, fileIndex), listener);
    }

    @Override
    public void getPrivatePassword(QvDevice device, String userName, String loginPwd,
            LoadListener<QvPrivatePasswordInfo> listener) {
        // userName and loginPwd are sent as given.
        ask(device, "getPrivatePassword", QvPrivatePasswordInfo.class, listener, "userName", userName, "loginPwd",
                loginPwd);
    }

    @Override
    public void getProxCardUnlockInfo(QvDevice device, LoadListener<QvDeviceProxCardUnlockInfo> listener) {
        ask(device, "getProxCardUnlockInfo", QvDeviceProxCardUnlockInfo.class, listener);
    }

    @Override
    public void getPushMessageInfo(QvDevice device, LoadListener<QvAlarmQueryThirdPushInfo> listener) {
        ask(device, "getPushMessageInfo", QvAlarmQueryThirdPushInfo.class, listener);
    }

    @Override
    public void getRFIDList(QvDevice device, Integer page, LoadListener<QvDeviceRFIDListInfo> listener) {
        // page is boxed and sent as given; paging is left to the device.
        ask(device, "getRFIDList", QvDeviceRFIDListInfo.class, listener, "page", page);
    }

    @Override
    public void getRecord(QvDevice device, QvSearchParam param, LoadListener<QvSearchMedia> listener) {
        load(manager().getRecordMessage(device, param), listener);
    }

    @Override
    public void getRecordFileUrl(QvDevice device, QvMediaFile file, LoadListener<String> listener) {
        // The whole QvMediaFile is serialized as the "file" argument, and the URL comes back as
        // the reply content.
        ask(device, "getRecordFileUrl", String.class, listener, "file", file);
    }

    @Override
    public void getRecordSearch(QvDevice device, long time, int channel, int recordType, int streamType,
            LoadListener<String> listener) {
        // the day search of time's month (in the phone's time zone), on the camera's channel (counting from 1)
        ZonedDateTime searchTime = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault());
        // The yyyy-MM- prefix fixes time's year and month in the phone's zone, so both bounds fall
        // in that month.
        String month = searchTime.format(DateTimeFormatter.ofPattern("yyyy-MM-"));
        // xxx gives the zone offset with a colon, such as +08:00, and gives +00:00 rather than Z
        // for UTC. lengthOfMonth supplies the last day, so a 30-day month is searched from day 01
        // 00:00:00 to day 30 23:59:59, and February follows leap years. Channel 0 becomes 1.
        getRecordSearch(device, searchTime.format(DateTimeFormatter.ofPattern("xxx")), channel + 1, month + "01 00:00:00",
                month + searchTime.toLocalDate().lengthOfMonth() + " 23:59:59", listener);
    }

    @Override
    public void getRecordSearch(QvDevice device, String timeZoneOffset, int channel, String startTime, String stopTime,
            LoadListener<String> listener) {
        // The offset, channel and time strings go to the manager unchanged; the other overload
        // builds them for a whole month.
        load(manager().getRecordSearch(device, timeZoneOffset, channel, startTime, stopTime), listener);
    }

    @Override
    public void getResetInfo(QvDevice device, LoadListener<QvResetInfo> listener) {
        ask(device, "getResetInfo", QvResetInfo.class, listener);
    }

    @Override
    public void getRingtoneFileUrl(QvDevice device, String fileName, LoadListener<String> listener) {
        ask(device, "getRingtoneFileUrl", String.class, listener, "fileName", fileName);
    }

    @Override
    public void getSIPParamList(QvDevice device, LoadListener<QvDeviceSIPParamListInfo> listener) {
        ask(device, "getSIPParamList", QvDeviceSIPParamListInfo.class, listener);
    }

    @Override
    public void getShareNvrAlarmInputInfo(QvDevice device, int channel, int num, boolean sharedNvr,
            LoadListener<List<QvAlarmInputInfo>> listener) {
        load(manager().getShareNvrAlarmInputInfo(device, channel, num, sharedNvr), listener);
    }

    @Override
    public void getSmartLightInfo(QvDevice device, LoadListener<List<QvSmartLightInfo>> listener) {
        // This form reads a list over the transparent channel; the channel overload below uses
        // HTTP and returns one QvDeviceSmartLightInfo.
        ask(device, "getSmartLightInfo", listOf(QvSmartLightInfo.class), listener);
    }

    @Override
    public void getSmartLightInfo(QvDevice device, int channel, LoadListener<QvDeviceSmartLightInfo> listener) {
        load(manager().getSmartLightInfo(device, channel), listener);
    }

    @Override
    public void getSoundLightConfig(QvDevice device, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        load(manager().getSoundLightConfig(device, channel), listener);
    }

    @Override
    public void getSoundLightConfig(QvDevice device, int channel, int type,
            LoadListener<QvDeviceSoundLightControlInfo> listener) {
        load(manager().getSoundLightConfig(device, channel, type), listener);
    }

    @Override
    public void getStorageInfo(QvDevice device, LoadListener<QvDeviceStorageInfo> listener) {
        load(manager().getStorageInfo(device), listener);
    }

    @Override
    public void getStorageInfo(QvDevice device, int channel, LoadListener<QvDeviceStorageInfo> listener) {
        load(manager().getStorageInfo(device, channel), listener);
    }

    @Override
    public void getSystemAudioAbility(QvDevice device, LoadListener<Integer> listener) {
        load(manager().getSystemAudioAbility(device), listener);
    }

    @Override
    public void getSystemAudioAbility(QvDevice device, int channel, LoadListener<Integer> listener) {
        load(manager().getSystemAudioAbility(device, channel), listener);
    }

    @Override
    public void getSystemInfo(QvDevice device, LoadListener<QvSystemInfo> listener) {
        // -1 takes the channel's place when no channel is given.
        load(manager().getSystemInfoByCgi(device, -1), listener);
    }

    @Override
    public void getSystemInfo(QvDevice device, int channel, LoadListener<QvSystemInfo> listener) {
        load(manager().getSystemInfoByCgi(device, channel), listener);
    }

    @Override
    public void getSystemInfoByCgi(QvDevice device, int channel, LoadListener<QvSystemInfo> listener) {
        // The same request as getSystemInfo with a channel.
        load(manager().getSystemInfoByCgi(device, channel), listener);
    }

    @Override
    public void getTempPwdUnlockInfo(QvDevice device, Integer role, Integer index,
            LoadListener<QvDeviceTempPwdUnlockInfo> listener) {
        ask(device, "getTempPwdUnlockInfo", QvDeviceTempPwdUnlockInfo.class, listener, "role", role, "index", index);
    }

    @Override
    public void getUnlockQrCodeInfo(QvDevice device, String umiOrIp, String authCode,
            LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        ask(device, "getUnlockQrCodeInfo", QvDeviceUnlockQrCodeInfo.class, listener, "umiOrIp", umiOrIp, "authCode",
                authCode);
    }

    @Override
    public int getUpgradeProcess(QvDevice device) throws IOException {
        // Blocks like getFormatProgress: it uses the manager's direct-process call and throws
        // IOException instead of reporting a code.
        return manager().getDeviceUpgradeDirectProcess(device);
    }

    @Override
    public void getUpgradeProcess(QvDevice device, LoadListener<Integer> listener) {
        // The asynchronous forms use getDeviceUpgradeProcess, a different manager call from the
        // blocking one.
        load(manager().getDeviceUpgradeProcess(device), listener);
    }

    @Override
    public void getUpgradeProcess(QvDevice device, int channel, LoadListener<Integer> listener) {
        load(manager().getDeviceUpgradeProcess(device, channel), listener);
    }

    @Override
    public void getUpgradeStatus(QvDevice device, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        load(manager().getDeviceUpgradeStatus(device), listener);
    }

    @Override
    public void getUpgradeStatus(QvDevice device, int channel, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        load(manager().getDeviceUpgradeStatus(device, channel), listener);
    }

    @Override
    public void getUpgradeVersion(QvDevice device, LoadListener<QvDeviceLatestVersionInfo> listener) {
        load(manager().getDeviceLatestVersion(device), listener);
    }

    @Override
    public void getUpgradeVersion(QvDevice device, int channel, LoadListener<QvDeviceLatestVersionInfo> listener) {
        load(manager().getDeviceLatestVersion(device, channel), listener);
    }

    @Override
    public void getUploadRingtoneList(QvDevice device, LoadListener<QvUploadRingtoneListInfo> listener) {
        ask(device, "getUploadRingtoneList", QvUploadRingtoneListInfo.class, listener);
    }

    @Override
    public void getVSUAlarmProgram(QvDevice device, int channel, int enable,
            LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        load(manager().getVSUAlarmMotiondetectionSchedule(device, channel, enable), listener);
    }

    @Override
    public void getVSUAlarmProgramTruen(QvDevice device, int channel, int isTVIPC,
            LoadListener<QvDeviceTruenScheduleInfo> listener) {
        load(manager().getVSUAlarmMotionDetectionTruenSchedule(device, channel, isTVIPC), listener);
    }

    @Override
    public void getVideoConfigurationFpsInfo(QvDevice device, QvChannelFpsInfo.Content content,
            LoadListener<QvChannelFpsInfo> listener) {
        load(manager().getVideoConfigFpsInfo(device, content), listener);
    }

    @Override
    public void getVideoConfigurationFpsInfo(QvDevice device, int channel, QvChannelFpsInfo.Content content,
            LoadListener<QvChannelFpsInfo> listener) {
        load(manager().getVideoConfigFpsInfo(device, channel, content), listener);
    }

    @Override
    public void getVideoConfigurationInfo(QvDevice device, Boolean isQueryProfiles, String token,
            LoadListener<QvVideoConfigInfo> listener) {
        // isQueryProfiles and token are passed as given, and either may be null.
        load(manager().getVideoConfigInfo(device, isQueryProfiles, token), listener);
    }

    @Override
    public void getVideoLostOrVideoShelterInfo(QvDevice device, int type, int channel,
            LoadListener<QvAlarmVideoLostInfo> listener) {
        // type comes before channel, both here and in the manager call.
        load(manager().getVideoLostOrVideoShelterConfigInfo(device, type, channel), listener);
    }

    @Override
    public void getVideoSurveillance(QvDevice device, int channel,
            LoadListener<DeviceVideoSurveillanceContent> listener) {
        ask(device, "getVideoSurveillance", DeviceVideoSurveillanceContent.class, listener, "channel", channel);
    }

    @Override
    public void getVoiceFileUrl(QvDevice device, QvDeviceVoiceInfo.File file, LoadListener<String> listener) {
        ask(device, "getVoiceFileUrl", String.class, listener, "file", file);
    }

    @Override
    public void getVoiceInfo(QvDevice device, LoadListener<QvDeviceVoiceInfo> listener) {
        ask(device, "getVoiceInfo", QvDeviceVoiceInfo.class, listener);
    }

    @Override
    public void getVolumeInfo(QvDevice device, LoadListener<QvDeviceVolumeInfo> listener) {
        ask(device, "getVolumeInfo", QvDeviceVolumeInfo.class, listener);
    }

    @Override
    public void getVsuNetworkAllConfigInfo(QvDevice device, String cmd, int channel,
            LoadListener<GetNetworkConfigResp> listener) {
        // The caller names the manager command through cmd.
        load(manager().getVsuNetworkAllConfigInfo(device, cmd, channel), listener);
    }

    @Override
    public void getVsuNetworkConfig(QvDevice device, String vsuId, LoadListener<List<QvNetworkConfigInfo>> listener) {
        // vsuId is sent as a string; the overload below also sends "type".
        ask(device, "getVsuNetworkConfig", listOf(QvNetworkConfigInfo.class), listener, "vsuId", vsuId);
    }

    @Override
    public void getVsuNetworkConfig(QvDevice device, String vsuId, int type,
            LoadListener<List<QvNetworkConfigInfo>> listener) {
        ask(device, "getVsuNetworkConfig", listOf(QvNetworkConfigInfo.class), listener, "vsuId", vsuId, "type", type);
    }

    @Override
    public void getWifiList(QvDevice device, LoadListener<List<QvDeviceWifiInfo>> listener) {
        load(manager().getWifiList(device), listener);
    }

    @Override
    public void getfishEyeAlarmMotionDetectionV(QvDevice device, int channel,
            LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        load(manager().getfishEyeAlarmMotionDetectionV(device, channel), listener);
    }

    @Override
    public void loginDevice(QvDevice device, String account, int userType, SimpleLoadListener listener) {
        // A copy made by a Gson round trip, so setting the username leaves the caller's device
        // unchanged. Gson copies only the fields it serializes, so transient fields start at their
        // defaults in the copy.
        QvDevice user = GSON.fromJson(GSON.toJson(device), QvDevice.class);
        user.setUsername(account);
        // The password comes from the caller's device unchanged; only the username is replaced by
        // account.
        done(manager().loginDevice(user, device.getPassword()), listener);
    }

    @Override
    public void logoutDevice(QvDevice device, String account, int userType, SimpleLoadListener listener) {
        done(manager().logoutDevice(device), listener);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode,
            SimpleLoadListener listener) {
        // The manager takes oldCode before accountId, the reverse of this method's order.
        done(manager().modifyDevOuterAuthCode(device, oldCode, accountId, newCode), listener);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, boolean newPassword,
            SimpleLoadListener listener) {
        // The username comes from the device, not from a parameter.
        done(manager().modifyDevOuterAuthCode(device, oldCode, accountId, newCode, newPassword, device.getUsername()),
                listener);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, int saveToDevice,
            SimpleLoadListener listener) {
        // saveToDevice becomes a boolean: 0 gives false, and any other value, such as 2, gives
        // true.
        done(manager().modifyDevOuterAuthCode(device, oldCode, accountId, newCode, saveToDevice != 0, device.getUsername()),
                listener);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, String oldGuideCode,
            int saveToDevice, SimpleLoadListener listener) {
        // A null or empty oldGuideCode falls back to accountId, so this then behaves like the int
        // overload; otherwise the guide code takes accountId's place.
        done(manager().modifyDevOuterAuthCode(device, oldCode, TextUtils.isEmpty(oldGuideCode) ? accountId : oldGuideCode,
                newCode, saveToDevice != 0, device.getUsername()), listener);
    }

    @Override
    public void modifyBroadCastInfo(QvDevice device, int broadCastType, DeviceBroadCastInfoContentRequest request,
            SimpleLoadListener listener) {
        send(device, "modifyBroadCastInfo", listener, "broadCastType", broadCastType, "request", request);
    }

    @Override
    public void modifyDeviceRoomLightName(QvDevice device, List<QvDeviceModifyRoomLightName> names,
            SimpleLoadListener listener) {
        send(device, "modifyDeviceRoomLightName", listener, "names", names);
    }

    @Override
    public void modifyDeviceRoomName(QvDevice device, List<QvDeviceModifyRoomName> names, SimpleLoadListener listener) {
        send(device, "modifyDeviceRoomName", listener, "names", names);
    }

    @Override
    public void modifyFaceUnlockInfo(QvDevice device, QvDeviceFaceUnlockListInfo.Facepics facepics,
            SimpleLoadListener listener) {
        send(device, "modifyFaceUnlockInfo", listener, "facepics", facepics);
    }

    @Override
    public void modifyRFIDInfo(QvDevice device, QvDeviceRFIDListInfo.RFID rfid, SimpleLoadListener listener) {
        send(device, "modifyRFIDInfo", listener, "rfid", rfid);
    }

    @Override
    public void modifyRingtoneInfo(QvDevice device, String id, String name, SimpleLoadListener listener) {
        send(device, "modifyRingtoneInfo", listener, "id", id, "name", name);
    }

    @Override
    public void modifySIPParamInfo(QvDevice device, QvDeviceCreateSIPParamInfo info, SimpleLoadListener listener) {
        send(device, "modifySIPParamInfo", listener, "info", info);
    }

    @Override
    public void modifySmartSwitchName(QvDevice device, QvDeviceModifySmartSwitchName name, SimpleLoadListener listener) {
        send(device, "modifySmartSwitchName", listener, "name", name);
    }

    @Override
    public void modifyUnlockPassword(QvDevice device, String oldPassword, String newPassword,
            SimpleLoadListener listener) {
        // Both passwords are encoded by QvEncrypt before they are sent, as deviceUnlock encodes
        // its password.
        done(manager().setUnlockPassword(device, QvEncrypt.EncodeDevicePassword(oldPassword),
                QvEncrypt.EncodeDevicePassword(newPassword)), listener);
    }

    @Override
    public void modifyUnlockQrCodeName(QvDevice device, QvDeviceModifyUnlockQrCodeName name,
            SimpleLoadListener listener) {
        send(device, "modifyUnlockQrCodeName", listener, "name", name);
    }

    @Override
    public void modifyVoiceInfoName(QvDevice device, List<QvDeviceVoiceInfo.File> files, SimpleLoadListener listener) {
        send(device, "modifyVoiceInfoName", listener, "files", files);
    }

    @Override
    public void ptzReSet(QvDevice device, int direction, SimpleLoadListener listener) {
        send(device, "ptzReSet", listener, "direction", direction);
    }

    @Override
    public void resetOpenDoorPassword(QvDevice device, String newPassword, String oldPassword,
            SimpleLoadListener listener) {
        // The parameters arrive as new then old, but the manager takes old then new; neither
        // password is encoded.
        done(manager().resetOpenDoorPassword(device, oldPassword, newPassword), listener);
    }

    @Override
    public void scanDevices(LoadListener<List<QvDevice>> listener) {
        // Only devices already in QvVariates' IP-added list are probed; answeringIpDevices decides
        // which ones count.
        load(answeringIpDevices(), listener);
    }

    @Override
    public void setAiEvent(QvDevice device, DeviceAiEventContent content, SimpleLoadListener listener) {
        // The channel is read from the content and also sent next to it under "channel".
        send(device, "setAiEvent", listener, "channel", content.getChannel(), "content", content);
    }

    @Override
    public void setAlarmChannel(QvDevice device, String alarmWindow, String alarmId, SimpleLoadListener listener) {
        done(manager().setAlarmChannel(device, alarmWindow, alarmId), listener);
    }

    @Override
    public void setAlarmConfig(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        send(device, "setAlarmConfig", listener, "config", config);
    }

    @Override
    public void setAlarmDisarm(QvDevice device, SetAlarmDisarmRequest request, SimpleLoadListener listener) {
        send(device, "setAlarmDisarm", listener, "request", request);
    }

    @Override
    public void setAlarmEventHandler(QvDevice device, int channel, int type, AlarmEventhandlerContent content,
            SimpleLoadListener listener) {
        done(manager().setAlarmEventHandler(device, channel, type, content), listener);
    }

    @Override
    public void setAlarmEventList(QvDevice device, int eventType, List<QvAlarmEvent> events,
            SimpleLoadListener listener) {
        send(device, "setAlarmEventList", listener, "eventType", eventType, "events", events);
    }

    @Override
    public void setAlarmInputInfo(QvDevice device, QvAlarmInputInfo info, SimpleLoadListener listener) {
        done(manager().setAlarmInputConfigInfo(device, info), listener);
    }

    @Override
    public void setAlarmInputInfo(QvDevice device, int channel, QvAlarmInputInfo info, SimpleLoadListener listener) {
        done(manager().setAlarmInputConfigInfo(device, channel, info), listener);
    }

    @Override
    public void setAlarmMotionDetectionContentSupportMutex(QvDevice device, QvAlarmMotionDetectionVInfo info,
            SimpleLoadListener listener) {
        done(manager().setAlarmMotionDetectionContentSupportMutex(device, info), listener);
    }

    @Override
    public void setAlarmMotionDetectionV(QvDevice device, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        done(manager().setAlarmMotionDetectionV(device, info), listener);
    }

    @Override
    public void setAlarmMotionDetectionV(QvDevice device, int channel, QvAlarmMotionDetectionVInfo info,
            SimpleLoadListener listener) {
        done(manager().setAlarmMotionDetectionV(device, channel, info), listener);
    }

    @Override
    public void setAlarmOutConfig(QvDevice device, int channel, QvAlarmOut alarmOut, SimpleLoadListener listener) {
        // The single output is wrapped in a one-element list, so the device always receives an
        // array under "alarmOut".
        send(device, "setAlarmOutConfig", listener, "channel", channel, "alarmOut", Arrays.asList(alarmOut));
    }

    @Override
    public void setAlarmProgram(QvDevice device, List<QvDeviceAlarmProgramInfo> programs, SimpleLoadListener listener) {
        done(manager().setAlarmProgram(device, programs), listener);
    }

    @Override
    public void setAlarmProgramEx(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        done(manager().setAlarmProgramEx(device, config), listener);
    }

    @Override
    public void setAlarmSmdOrPpEnable(QvDevice device, int channel, boolean enable, int type,
            SimpleLoadListener listener) {
        done(manager().setAlarmSmdOrPpEnable(device, channel, enable, type), listener);
    }

    @Override
    public void setAlarmStatus(QvDevice device, int channel, String status, LoadListener<QvAlarmStatusInfo> listener) {
        // Unlike most setters, this parses a reply, into QvAlarmStatusInfo.
        ask(device, "setAlarmStatus", QvAlarmStatusInfo.class, listener, "channel", channel, "status", status);
    }

    @Override
    public void setAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo info, SimpleLoadListener listener) {
        done(manager().setAlarmVideoLostV(device, info), listener);
    }

    @Override
    public void setAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo info, SimpleLoadListener listener) {
        done(manager().setAlarmVoiceConfig(device, info), listener);
    }

    @Override
    public void setAlarmVoiceConfig(QvDevice device, int channel, QvAlarmVoiceInfo info, SimpleLoadListener listener) {
        done(manager().setAlarmVoiceConfig(device, channel, info), listener);
    }

    @Override
    public void setAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent content, SimpleLoadListener listener) {
        done(manager().setAudioCodecInfo(device, content), listener);
    }

    @Override
    public void setAudioCodecInfo(QvDevice device, int channel, SetAudioCodecInfoContent content,
            SimpleLoadListener listener) {
        done(manager().setAudioCodecInfo(device, channel, content), listener);
    }

    @Override
    public void setAudioRecording(QvDevice device, int channel, int audioRecording, SimpleLoadListener listener) {
        // Read, change, write: the current record config is fetched, only its audio flag is
        // changed, and the whole config is written back, so the other settings keep the device's
        // values. If the read fails, nothing is written.
        done(manager().getDeviceRecordConfigInfo(device, channel).flatMap(config -> {
            // Only 1 enables audio; 0, 2 or any other value disables it.
            config.setAudioEnabled(audioRecording == 1);
            return manager().setDeviceRecordConfigInfo(device, config);
        }), listener);
    }

    @Override
    public void setAutoRebootConfig(QvDevice device, int enable, String autoTime, SimpleLoadListener listener) {
        done(manager().setAutoRebootConfig(device, enable, autoTime), listener);
    }

    @Override
    public void setBabysitterState(QvDevice device, QvBabysitterState state, SimpleLoadListener listener) {
        send(device, "setBabysitterState", listener, "state", state);
    }

    @Override
    public void setBroadCastPriority(QvDevice device, SetDeviceBroadCastPriorityContent content,
            SimpleLoadListener listener) {
        send(device, "setBroadCastPriority", listener, "content", content);
    }

    @Override
    public void setCardFormat(QvDevice device, String fileSystem, SimpleLoadListener listener) {
        done(manager().setCardFormat(device, fileSystem), listener);
    }

    @Override
    public void setChannelManagement(QvDevice device, int channel, int switchValue, SimpleLoadListener listener) {
        done(manager().setChannelManagement(device, channel, switchValue), listener);
    }

    @Override
    public void setCopyToAlarmInput(QvDevice device, int channel, List<QvAlarmInputInfo> inputs,
            SimpleLoadListener listener) {
        done(manager().setCopyToAlarmInput(device, channel, inputs), listener);
    }

    @Override
    public void setCopyToAlarmMotionDetection(QvDevice device, List<String> channels, int channel,
            QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        done(manager().setCopyToAlarmMotionDetection(device, channels, channel, info), listener);
    }

    @Override
    public void setCopyToAlarmSmartAreaIntrusion(QvDevice device, int channel, List<String> channels,
            AlarmSmartAreaIntrusionInfoContent content, SimpleLoadListener listener) {
        done(manager().setCopyToAlarmSmartAreaIntrusion(device, channel, channels, content), listener);
    }

    @Override
    public void setCopyToAlarmSmartAreaLineCrossing(QvDevice device, int channel, List<String> channels,
            AlarmSmartAreaLineCrossingContent content, SimpleLoadListener listener) {
        done(manager().setCopyToAlarmSmartAreaLineCrossing(device, channel, channels, content), listener);
    }

    @Override
    public void setCopyToAlarmSmartAreaRegionEntrance(QvDevice device, int channel, List<String> channels,
            AlarmSmartAreaRegionEntranceInfoContent content, SimpleLoadListener listener) {
        done(manager().setCopyToAlarmSmartAreaRegionEntrance(device, channel, channels, content), listener);
    }

    @Override
    public void setCopyToAlarmSmartAreaRegionExiting(QvDevice device, int channel, List<String> channels,
            AlarmSmartAreaRegionExitInfoContent content, SimpleLoadListener listener) {
        done(manager().setCopyToAlarmSmartAreaRegionExiting(device, channel, channels, content), listener);
    }

    @Override
    public void setCopyToAlarmVideoLost(QvDevice device, int channel, List<String> channels, int instance,
            QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        done(manager().setCopyToAlarmVideoLost(device, channel, channels, instance, info), listener);
    }

    @Override
    public void setCopyToEventHandler(QvDevice device, int channel, int type, List<String> channels,
            AlarmEventhandlerContent content, SimpleLoadListener listener) {
        done(manager().setCopyToEventHandler(device, channel, type, channels, content), listener);
    }

    /**
     * If reading the current crying detection fails, nothing is written and the read's code
     * reaches the listener; otherwise the listener gets the write's result.
     */
    @Override
    public void setCryDetection(QvDevice device, boolean state, int channel, SimpleLoadListener listener) {
        // the device's one crying detection (HttpDeviceManager's call has no channel), keeping its sensitivity
        done(manager().getCryingDetection(device)
                .flatMap(info -> manager().setCryingDetection(device, state, info.getSensitivity())), listener);
    }

    @Override
    public void setCryingDetection(QvDevice device, boolean state, int sensitivity, SimpleLoadListener listener) {
        done(manager().setCryingDetection(device, state, sensitivity), listener);
    }

    @Override
    public void setDTMFInfo(QvDevice device, String callNum, String remoteNum, SimpleLoadListener listener) {
        send(device, "setDTMFInfo", listener, "callNum", callNum, "remoteNum", remoteNum);
    }

    @Override
    public void setDeviceAddUserInfo(QvDevice device, int channel, SetAddUserInfoContent content,
            SimpleLoadListener listener) {
        done(manager().setDeviceAddUserInfo(device, channel, content), listener);
    }

    @Override
    public void setDeviceAutoUnlockInfo(QvDevice device, QvDeviceAutoUnlockSettingInfo info,
            SimpleLoadListener listener) {
        send(device, "setDeviceAutoUnlockInfo", listener, "info", info);
    }

    @Override
    public void setDeviceCallTime(QvDevice device, int channel, int time, SimpleLoadListener listener) {
        // The command is setDeviceCallTimeInfo, the name that getDeviceCallTimeInfo reads, and
        // time is sent as "talkTime".
        send(device, "setDeviceCallTimeInfo", listener, "channel", channel, "talkTime", time);
    }

    @Override
    public void setDeviceDDNSInfo(QvDevice device, int channel, SetDDNSInfoContent content, SimpleLoadListener listener) {
        done(manager().setDeviceDDNSInfo(device, channel, content), listener);
    }

    @Override
    public void setDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest request,
            SimpleLoadListener listener) {
        done(manager().setDeviceFillLightModeState(device, request), listener);
    }

    @Override
    public void setDeviceFillLightModeState(QvDevice device, int channel, DeviceFillLightModeRequest request,
            SimpleLoadListener listener) {
        done(manager().setDeviceFillLightModeState(device, channel, request), listener);
    }

    @Override
    public void setDeviceFisheyeState(QvDevice device, int channel, String sensorId, String status,
            SimpleLoadListener listener) {
        done(manager().setDeviceFisheyeState(device, channel, sensorId, status), listener);
    }

    @Override
    public void setDeviceFisheyeStateV2(QvDevice device, int channel, String sensorId, String status,
            SimpleLoadListener listener) {
        done(manager().setDeviceFisheyeStateV2(device, channel, sensorId, status), listener);
    }

    @Override
    public void setDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo info,
            SimpleLoadListener listener) {
        done(manager().setDeviceGeneralSettingInfo(device, info), listener);
    }

    @Override
    public void setDeviceGeneralSettingInfo(QvDevice device, int channel, QvDeviceGeneralSettingInfo info,
            SimpleLoadListener listener) {
        done(manager().setDeviceGeneralSettingInfo(device, channel, info), listener);
    }

    @Override
    public void setDeviceNetworkAccessControlInfo(QvDevice device, int channel,
            SetNetWorkAccessControlInfoContent content, SimpleLoadListener listener) {
        done(manager().setDeviceNetworkAccessControlInfo(device, channel, content), listener);
    }

    @Override
    public void setDeviceNetworkCloudInfo(QvDevice device, int channel, SetNetworkCloudContent content,
            SimpleLoadListener listener) {
        done(manager().setDeviceNetworkCloudInfo(device, channel, content), listener);
    }

    @Override
    public void setDeviceNetworkDot1xInfo(QvDevice device, DeviceNetworkDot1xContent content,
            SimpleLoadListener listener) {
        send(device, "setDeviceNetworkDot1xInfo", listener, "content", content);
    }

    @Override
    public void setDeviceNetworkEmailInfo(QvDevice device, int channel, DeviceNetworkEmailInfoResp.Network network,
            SimpleLoadListener listener) {
        done(manager().setDeviceNetworkEmailInfo(device, channel, network), listener);
    }

    @Override
    public void setDeviceNetworkHttpsStateInfo(QvDevice device, int channel, SetNetWorkHttpsInfoContent content,
            SimpleLoadListener listener) {
        done(manager().setDeviceNetworkHttpsStateInfo(device, channel, content), listener);
    }

    @Override
    public void setDeviceNetworkMqttInfo(QvDevice device, DeviceNetworkMqttInfoResp.Network network,
            SimpleLoadListener listener) {
        send(device, "setDeviceNetworkMqttInfo", listener, "network", network);
    }

    @Override
    public void setDeviceNetworkSipInfo(QvDevice device, SetNetworkSipContent content, SimpleLoadListener listener) {
        send(device, "setDeviceNetworkSipInfo", listener, "content", content);
    }

    @Override
    public void setDeviceNightVision(QvDevice device, DeviceNightVisionContent content, SimpleLoadListener listener) {
        send(device, "setDeviceNightVision", listener, "content", content);
    }

    @Override
    public void setDevicePrivacyMode(QvDevice device, DevicePrivacyModeContent content, SimpleLoadListener listener) {
        send(device, "setDevicePrivacyMode", listener, "content", content);
    }

    @Override
    public void setDevicePtzSpeed(QvDevice device, int speed, SimpleLoadListener listener) {
        // The speed goes to setPTZSpeed as given, with no range check here.
        done(manager().setPTZSpeed(device, speed), listener);
    }

    @Override
    public void setDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info, SimpleLoadListener listener) {
        done(manager().setDeviceRecordConfigInfo(device, info), listener);
    }

    @Override
    public void setDeviceSmartAreaIntrusion(QvDevice device, int channel, AlarmSmartAreaIntrusionInfoContent content,
            SimpleLoadListener listener) {
        done(manager().setDeviceSmartAreaIntrusion(device, channel, content), listener);
    }

    @Override
    public void setDeviceSmartAreaLineCrossing(QvDevice device, int channel, AlarmSmartAreaLineCrossingContent content,
            SimpleLoadListener listener) {
        done(manager().setDeviceSmartAreaLineCrossing(device, channel, content), listener);
    }

    @Override
    public void setDeviceSmartAreaRegionEntrance(QvDevice device, int channel,
            AlarmSmartAreaRegionEntranceInfoContent content, SimpleLoadListener listener) {
        done(manager().setDeviceSmartAreaRegionEntrance(device, channel, content), listener);
    }

    @Override
    public void setDeviceSmartAreaRegionExiting(QvDevice device, int channel,
            AlarmSmartAreaRegionExitInfoContent content, SimpleLoadListener listener) {
        done(manager().setDeviceSmartAreaRegionExiting(device, channel, content), listener);
    }

    @Override
    public void setDeviceTipSound(QvDevice device, int soundType, SimpleLoadListener listener) {
        // soundType is sent as a number under the key "enable".
        send(device, "setDeviceTipSound", listener, "enable", soundType);
    }

    @Override
    public void setDeviceUnBindState(QvDevice device, DeviceUnBindRequest request, SimpleLoadListener listener) {
        done(manager().setDeviceUnbindState(device, request), listener);
    }

    @Override
    public void setDeviceUserAuthInfo(QvDevice device, int channel, SetUserAuthInfoContent content,
            SimpleLoadListener listener) {
        done(manager().setDeviceUserAuthInfo(device, channel, content), listener);
    }

    @Override
    public void setDeviceUserDeleteInfo(QvDevice device, int channel, SetUserDeleteInfoContent content,
            SimpleLoadListener listener) {
        done(manager().setDeviceUserDeleteInfo(device, channel, content), listener);
    }

    @Override
    public void setDeviceUserInfo(QvDevice device, int channel, SetUserInfoContent content, SimpleLoadListener listener) {
        done(manager().setDeviceUserInfo(device, channel, content), listener);
    }

    @Override
    public void setDeviceVsuRecordConfigInfo(QvDevice device, List<QvDeviceRecordConfigInfo> infos,
            SimpleLoadListener listener) {
        done(manager().setDeviceVsuRecordConfigInfo(device, infos), listener);
    }

    @Override
    public void setDeviceVsuRecordConfigInfo(QvDevice device, int channel, List<QvDeviceRecordConfigInfo> infos,
            SimpleLoadListener listener) {
        done(manager().setDeviceVsuRecordConfigInfo(device, channel, infos), listener);
    }

    @Override
    public void setDeviceWorkMode(QvDevice device, DeviceWorkModeContent content, SimpleLoadListener listener) {
        send(device, "setDeviceWorkMode", listener, "content", content);
    }

    @Override
    public void setEnhancePtzRangeState(QvDevice device, QvEnhancePtzRangeState state, SimpleLoadListener listener) {
        send(device, "setEnhancePtzRangeState", listener, "state", state);
    }

    @Override
    public void setF1State(QvDevice device, String state, SimpleLoadListener listener) {
        done(manager().setF1State(device, state), listener);
    }

    @Override
    public void setFps(QvDevice device, QvDeviceFpsInfo info, int channel, SimpleLoadListener listener) {
        done(manager().setFps(device, info, channel), listener);
    }

    @Override
    public void setFpsEx(QvDevice device, int fps, SimpleLoadListener listener) {
        // fps is sent as a number; getFpsEx reads it back from the reply's "fps" member.
        send(device, "setFpsEx", listener, "fps", fps);
    }

    @Override
    public void setHdrConfig(QvDevice device, int hdrMode, SimpleLoadListener listener) {
        // hdrMode is sent under the key "hdr".
        send(device, "setHdrConfig", listener, "hdr", hdrMode);
    }

    @Override
    public void setHumanDetection(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        done(manager().setHumanDetection(device, config), listener);
    }

    @Override
    public void setHumanTrace(QvDevice device, boolean enable, SimpleLoadListener listener) {
        done(manager().setHumanTraceInfo(device, enable), listener);
    }

    @Override
    public void setIAlarmConfig(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        send(device, "setIAlarmConfig", listener, "config", config);
    }

    @Override
    public void setInfraredLight(QvDevice device, int mode, SimpleLoadListener listener) {
        // Reuses the setDeviceNightVision command with only a "mode" key, the int turned into a
        // string so that 1 becomes "1"; setDeviceNightVision itself sends a whole content object.
        send(device, "setDeviceNightVision", listener, "mode", String.valueOf(mode));
    }

    @Override
    public void setIotDeviceCallConfig(QvDevice device, String data, SimpleLoadListener listener) {
        send(device, "setIotDeviceCallConfig", listener, "data", data);
    }

    @Override
    public void setIotSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener) {
        done(manager().setIotSoundLightConfig(device, info), listener);
    }

    @Override
    public void setLightStatus(QvDevice device, int status, SimpleLoadListener listener) {
        // The command is setDeviceLightInfo; only status 1 sends enabled true, and any other value
        // sends false.
        send(device, "setDeviceLightInfo", listener, "enabled", status == 1);
    }

    @Override
    public void setLockConfigInfo(QvDevice device, List<QvDeviceLockInfo> locks, SimpleLoadListener listener) {
        send(device, "setLockConfigInfo", listener, "locks", locks);
    }

    @Override
    public void setMotionDetection(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        done(manager().setMotionDetectionSensitivity(device, config), listener);
    }

    @Override
    public void setMoveDetectionInfo(QvDevice device, boolean enable, SimpleLoadListener listener) {
        done(manager().setMoveDetectionInfo(device, enable), listener);
    }

    @Override
    public void setNameplate(QvDevice device, String name, SimpleLoadListener listener) {
        // Turns the filter on and sends a filter list that holds just this one name.
        send(device, "setNameplateFilterInfo", listener, "enabled", true, "filterList", Arrays.asList(name));
    }

    @Override
    public void setNetWorkMode(QvDevice device, int mode, SimpleLoadListener listener) {
        done(manager().setDeviceNetworkConfiguration(device, mode), listener);
    }

    @Override
    public void setNetWorkNtpInfo(QvDevice device, int channel, DeviceNetworkNtpResp.Ntp ntp,
            SimpleLoadListener listener) {
        done(manager().setNetWorkNtpInfo(device, channel, ntp), listener);
    }

    @Override
    public void setNetworkConfig(QvDevice device, QvNetworkConfigInfo info, SimpleLoadListener listener) {
        send(device, "setNetworkConfig", listener, "info", info);
    }

    @Override
    public void setNetworkConfigEx(QvDevice device, QvNetworkConfigInfo info, SimpleLoadListener listener) {
        // The same request as setNetworkConfig.
        setNetworkConfig(device, info, listener);
    }

    @Override
    public void setNetworkConfiguration(QvDevice device, int subType, QvNetworkConfigInfo info,
            SimpleLoadListener listener) {
        // the configuration list that getVsuNetworkConfig reads
        send(device, "setVsuNetworkConfig", listener, "configs", Arrays.asList(info));
    }

    @Override
    public void setNetworkConfiguration(QvDevice device, int subType, int index, QvNetworkConfigInfo info,
            SimpleLoadListener listener) {
        // The same request as the first overload: a one-element "configs" list.
        send(device, "setVsuNetworkConfig", listener, "configs", Arrays.asList(info));
    }

    @Override
    public void setNewAlarmOutConfig(QvDevice device, int channel, int switchKey, int duration, String outName,
            SimpleLoadListener listener) {
        done(manager().setNewAlarmOutConfig(device, channel, switchKey, duration, outName), listener);
    }

    @Override
    public void setObjectDetection(QvDevice device, DeviceObjectDetectionContent content, SimpleLoadListener listener) {
        // the channel, then each channel of copyTo, with the same setting
        List<Integer> channels = new ArrayList<>(Arrays.asList(content.getChannel()));
        // copyTo may be null, which leaves only the content's own channel. Example: channel 1 with
        // copyTo [2, 3] gives channels [1, 2, 3].
        if (content.getCopyTo() != null) channels.addAll(content.getCopyTo());
        // concatMap sends the requests one after another in list order, each with its own channel
        // and a content whose copyTo is null. lastElement passes on only the last reply, so done
        // reports 0 after all succeed; the first failing channel ends the chain with its code, and
        // later channels are never sent.
        done(Observable.fromIterable(channels).concatMap(channelId -> ctrl(device, "setObjectDetection", "channel", channelId,
                "content", new DeviceObjectDetectionContent(channelId, content.isEnabled(), content.getSensitivity(),
                        content.getObjects(), null))).lastElement().toObservable(), listener);
    }

    @Override
    public void setOnvifPwd(QvDevice device, String password, SimpleLoadListener listener) {
        send(device, "setOnvifPwd", listener, "password", password);
    }

    @Override
    public void setPIRConfig(QvDevice device, QvDevicePIRConfigInfo info, SimpleLoadListener listener) {
        send(device, "setPIRConfig", listener, "info", info);
    }

    @Override
    public void setPTZPreset(QvDevice device, String name, SimpleLoadListener listener) {
        done(manager().setPTZPreset(device, name), listener);
    }

    @Override
    public void setPlayAlarmAudio(QvDevice device, int channel, SimpleLoadListener listener) {
        done(manager().setPlayAlarmAudio(device, channel), listener);
    }

    @Override
    public void setPrivatePassword(QvDevice device, String userName, String password, SimpleLoadListener listener) {
        // userName and password are sent as given.
        send(device, "setPrivatePassword", listener, "userName", userName, "password", password);
    }

    @Override
    public void setPtzTourStart(QvDevice device, int channel, int index, SimpleLoadListener listener) {
        done(manager().setPtzTourStart(device, channel, index), listener);
    }

    @Override
    public void setPtzTourStop(QvDevice device, int channel, int index, SimpleLoadListener listener) {
        done(manager().setPtzTourStop(device, channel, index), listener);
    }

    @Override
    public void setPushMessageInfo(QvDevice device, QvAlarmQueryThirdPushInfo info, SimpleLoadListener listener) {
        send(device, "setPushMessageInfo", listener, "info", info);
    }

    @Override
    public void setSIPParamEnable(QvDevice device, String name, boolean enable, SimpleLoadListener listener) {
        // name is a string and enable a JSON boolean; setSIPParamMaster follows the same shape
        // with "master".
        send(device, "setSIPParamEnable", listener, "name", name, "enable", enable);
    }

    @Override
    public void setSIPParamMaster(QvDevice device, String name, boolean master, SimpleLoadListener listener) {
        send(device, "setSIPParamMaster", listener, "name", name, "master", master);
    }

    @Override
    public void setScreenFlipState(QvDevice device, int state, SimpleLoadListener listener) {
        done(manager().setScreenFlipState(device, state), listener);
    }

    @Override
    public void setScreenFlipState(QvDevice device, int channel, int state, SimpleLoadListener listener) {
        done(manager().setScreenFlipState(device, channel, state), listener);
    }

    @Override
    public void setSmartLightInfo(QvDevice device, List<QvSmartLightInfo> lights, SimpleLoadListener listener) {
        // This list form goes over the transparent channel; the overload below sends its parts
        // over HTTP.
        send(device, "setSmartLightInfo", listener, "lights", lights);
    }

    @Override
    public void setSmartLightInfo(QvDevice device, String intervalInfo, int level, int linkageGap, long ledStarts,
            SimpleLoadListener listener) {
        done(manager().setSmartLightInfo(device, intervalInfo, level, linkageGap, ledStarts), listener);
    }

    @Override
    public void setSmartLightMode(QvDevice device, int channel, int switchType, int mode, SimpleLoadListener listener) {
        done(manager().setSmartLightMode(device, channel, switchType, mode), listener);
    }

    @Override
    public void setSmartRelayStatus(QvDevice device, String timeout, int status, SimpleLoadListener listener) {
        // timeout is sent as the string given, and status as a number.
        send(device, "setSmartRelayStatus", listener, "timeout", timeout, "status", status);
    }

    @Override
    public void setSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener) {
        done(manager().setSoundLightConfig(device, info), listener);
    }

    @Override
    public void setSoundLightConfig(QvDevice device, int channel, QvDeviceSoundLightControlInfo info,
            SimpleLoadListener listener) {
        done(manager().setSoundLightConfig(device, channel, info), listener);
    }

    @Override
    public void setSubDeviceName(QvDevice device, String id, String name, SimpleLoadListener listener) {
        send(device, "setSubDeviceName", listener, "id", id, "name", name);
    }

    @Override
    public void setSummerTime(QvDevice device, boolean enable, SimpleLoadListener listener) {
        // enable becomes 1 or 0 for the manager's getSummerTimeState call.
        done(manager().getSummerTimeState(device, enable ? 1 : 0), listener);
    }

    @Override
    public void setSystemConfigDefault(QvDevice device, int channel,
            SetSystemConfigDefaultContent.System.Config config, SimpleLoadListener listener) {
        done(manager().setSystemConfigDefault(device, channel, config), listener);
    }

    @Override
    public void setSystemConfigFactory(QvDevice device, int channel, SimpleLoadListener listener) {
        done(manager().setSystemConfigFactory(device, channel), listener);
    }

    @Override
    public void setTimeZone(QvDevice device, String timeZone, SimpleLoadListener listener) {
        // The device's umid is passed to the manager separately from the device itself.
        done(manager().setTimeZone(device, device.getUmid(), timeZone), listener);
    }

    @Override
    public void setTimeZone(QvDevice device, String timeZone, String dateTime, SimpleLoadListener listener) {
        done(manager().setTimeZone(device, device.getUmid(), timeZone, dateTime), listener);
    }

    @Override
    public void setVSUAlarmProgram(QvDevice device, List<QvDeviceVSUAlarmProgramInfo> programs, int sensitivity,
            SimpleLoadListener listener) {
        done(manager().setVSUAlarmMotiondetectionSchedule(device, programs, sensitivity), listener);
    }

    @Override
    public void setVSUAlarmProgram(QvDevice device, int channel, List<QvDeviceVSUAlarmProgramInfo> programs, int mask,
            SimpleLoadListener listener) {
        done(manager().setVSUAlarmMotiondetectionSchedule(device, channel, programs, mask), listener);
    }

    @Override
    public void setVSUAlarmProgramTruen(QvDevice device, int channel, QvDeviceTruenScheduleInfo info, int switchStatus,
            SimpleLoadListener listener) {
        done(manager().setVSUAlarmMotiondetectionScheduleTruen(device, channel, info, switchStatus), listener);
    }

    @Override
    public void setVideoConfigurationInfo(QvDevice device, QvVideoConfigInfo.Channel channelInfo,
            SimpleLoadListener listener) {
        done(manager().setVideoConfigInfo(device, channelInfo), listener);
    }

    @Override
    public void setVideoConfigurationInfo(QvDevice device, int channel, QvVideoConfigInfo.Channel channelInfo,
            SimpleLoadListener listener) {
        done(manager().setVideoConfigInfo(device, channel, channelInfo), listener);
    }

    @Override
    public void setVideoLostOrVideoShelterInfo(QvDevice device, int type, QvAlarmVideoLostInfo info,
            SimpleLoadListener listener) {
        done(manager().setVideoLostOrVideoShelterConfigInfo(device, type, info), listener);
    }

    @Override
    public void setVideoLostOrVideoShelterInfo(QvDevice device, int channel, int type, QvAlarmVideoLostInfo info,
            SimpleLoadListener listener) {
        done(manager().setVideoLostOrVideoShelterConfigInfo(device, channel, type, info), listener);
    }

    @Override
    public void setVideoProgram(QvDevice device, int channel, boolean enable, List<QvDeviceVideoProgramInfo> programs,
            SimpleLoadListener listener) {
        VideoProgramContent content = new VideoProgramContent();
        for (QvDeviceVideoProgramInfo program : programs) {
            // getDay counts from 1 for Monday to 7 for Sunday, as DayOfWeek.of does, and a value
            // outside 1 to 7 throws on the caller's thread before any request is sent. Type 2
            // gives "standard", and any other type gives "md,alarm". Example: day 3 with type 2
            // becomes wednesday with standard. null entries are skipped.
            if (program != null) content.setDay(java.time.DayOfWeek.of(program.getDay()).name().toLowerCase(),
                    program.getType() == 2 ? "standard" : "md,alarm", program.getStartTime(), program.getEndTime());
        }
        done(manager().setVideoProgram(device, content), listener);
    }

    @Override
    public void setVideoProgramIot(QvDevice device, VideoProgramContent content, SimpleLoadListener listener) {
        done(manager().setVideoProgram(device, content), listener);
    }

    @Override
    public void setVideoSurveillance(QvDevice device, DeviceVideoSurveillanceContent content,
            SimpleLoadListener listener) {
        // the channel, then each channel of copyTo, with the same setting
        List<Integer> channels = new ArrayList<>(Arrays.asList(content.getChannel()));
        // The same fan-out as setObjectDetection: the content's own channel first, then copyTo's
        // channels, and a null copyTo adds none.
        if (content.getCopyTo() != null) channels.addAll(content.getCopyTo());
        // The requests run in order, each content rebuilt for its channel with copyTo null; after
        // the last success done reports 0, and the first failure stops the rest.
        done(Observable.fromIterable(channels).concatMap(channelId -> ctrl(device, "setVideoSurveillance", "channel", channelId,
                "content", new DeviceVideoSurveillanceContent(channelId, content.isEnabled(), content.getSensitivity(), null)))
                .lastElement().toObservable(), listener);
    }

    @Override
    public void setVideoSurveillanceCopy(QvDevice device, DeviceVideoSurveillanceContent content,
            SimpleLoadListener listener) {
        // The same request as setVideoSurveillance, fan-out included.
        setVideoSurveillance(device, content, listener);
    }

    @Override
    public void setVideoSwitchState(QvDevice device, int streamType, SimpleLoadListener listener) {
        done(manager().setVideoSwitchState(device, streamType), listener);
    }

    @Override
    public void setVoiceInfo(QvDevice device, int voicePrompt, int index, SimpleLoadListener listener) {
        send(device, "setVoiceInfo", listener, "voicePrompt", voicePrompt, "index", index);
    }

    @Override
    public void setVolumeInfo(QvDevice device, QvDeviceVolumeInfo info, SimpleLoadListener listener) {
        send(device, "setVolumeInfo", listener, "info", info);
    }

    @Override
    public void setVsuNetworkAllConfigInfo(QvDevice device, int channel, QvNetworkConfigurationInfo info,
            SimpleLoadListener listener) {
        done(manager().setVsuNetworkAllConfigInfo(device, channel, info), listener);
    }

    @Override
    public void setWifiInfo(QvDevice device, String ssid, String password, SimpleLoadListener listener) {
        // Goes to the device as stored, unlike configWifiByAp, which targets the access-point
        // address.
        done(manager().setWifiInfo(device, ssid, password), listener);
    }

    @Override
    public void smartSwitchControl(QvDevice device, QvDeviceSmartSwitchControl control, SimpleLoadListener listener) {
        send(device, "smartSwitchControl", listener, "control", control);
    }

    @Override
    public void startUpgrade(QvDevice device, SimpleLoadListener listener) {
        // Starts the upgrade; progress is read with getUpgradeProcess and state with
        // getUpgradeStatus.
        done(manager().setDeviceUpgrade(device), listener);
    }

    @Override
    public void updateOnvifDevice(QvDevice device, QvOnvifDeviceInfo info, SimpleLoadListener listener) {
        send(device, "updateOnvifDevice", listener, "info", info);
    }

    @Override
    public void updatePTZPreset(QvDevice device, int channel, String name, int index, SimpleLoadListener listener) {
        done(manager().updatePTZPreset(device, channel, name, index), listener);
    }

    @Override
    public void updateTempPwdUnlockInfo(QvDevice device, List<QvDeviceUpdateTempPwdUnlockInfo> infos,
            SimpleLoadListener listener) {
        send(device, "updateTempPwdUnlockInfo", listener, "infos", infos);
    }

    @Override
    public void uploadFaceUnlockFile(QvDevice device, String roomNum, String name, QvDeviceCreateUnlockFaceInfo info,
            String fileKey, File file, LoadListener<String> listener) {
        // The four arguments come first and the Base64 file goes last under "file"; the reply
        // comes back as a String, and an empty reply fails with -7.
        upload(device, "uploadFaceUnlockFile", file, String.class, listener, "roomNum", roomNum, "name", name, "info",
                info, "fileKey", fileKey);
    }

    @Override
    public void uploadRingtoneFile(QvDevice device, Integer type, String roomNum, String fileKey, File file,
            LoadListener<String> listener) {
        // type is boxed and may be sent as JSON null; the file follows fileKey, because upload
        // appends it last.
        upload(device, "uploadRingtoneFile", file, String.class, listener, "type", type, "roomNum", roomNum, "fileKey",
                fileKey);
    }
}

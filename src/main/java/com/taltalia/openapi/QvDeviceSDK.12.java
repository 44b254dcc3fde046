package com.taltalia.openapi;
import android.text.TextUtils;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKUtil;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.bean.json.request.DeviceObjectDetectionContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceVideoSurveillanceContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.GetIpDeviceHeaderResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.bean.respond.GetNetworkConfigResp;
import com.taltalia.qvweb.device.bean.respond.GetPTZPresetAllInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateSIPParamInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceProxCardUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRFIDListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSIPParamListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTruenScheduleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvGetNameplateFilterInfo;
import com.taltalia.qvweb.device.entity.QvOnvifDeviceInfo;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvUploadRingtoneListInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Device-level API; every method resolves the device for the uid through checkDevice and defers
 * the actual request to a lambda, so no request work runs before that check.
 */
public class QvDeviceSDK extends QvBaseSDK {
    /**
     * 获取HDR上的配置
     */
    public void getHdrConfig(String uid, LoadListener<HdrConfig> listener) {
        // Every lambda captures the caller's arguments together with the listener; the same
        // listener is also passed to checkDevice, so both the device check and the request report
        // to one callback target.
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getHdrConfig$304(listener, qdi, device, back));
    }

    /**
     * 获取i报警联动配置信息
     */
    public void getIAlarmDetailConfig(String uid, int channel, int alarmType, LoadListener<QvAlarmConfig> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getIAlarmDetailConfig$187(channel, alarmType, listener, qdi, device, back));
    }

    /**
     * 获取iot设备声光报警联动配置信息
     */
    public void getIotSoundLightConfig(String uid, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getIotSoundLightConfig$366(channel, listener, qdi, device, back));
    }

    /**
     * 获取相机/球机设备Ip设备的表头
     */
    public void getIpDeviceHeader(String uid, LoadListener<GetIpDeviceHeaderResp> listener) {
        // No channel is taken; the header is fetched for the device as a whole.
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getIpDeviceHeader$308(listener, qdi, device, back));
    }

    /**
     * 查询设备是否支持报警音功能
     */
    public void getIsSupportAlarmVoiceInfo(String uid, int channel, LoadListener<DeviceIsSupportAlarmVoiceResp.Ability> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getIsSupportAlarmVoiceInfo$289(channel, listener, qdi, device, back));
    }

    /**
     * 获取补光灯模式信息(相机/球机)
     */
    public void getIsSupportFillLightModeInfo(String uid, int channel, LoadListener<DeviceIsSupportFillLightModeResp.Body.Content.Channel> listener) {
        // This variant resolves to one Channel entry for the given channel, while the NVR variant
        // below returns the whole Content.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getIsSupportFillLightModeInfo$299(channel, listener, qdi, device, back));
    }

    /**
     * 获取是否支持智能补光属性
     */
    public void getIsSupportSmartLight(String uid, int channel, LoadListener<GetIsSupportSmartLightResp> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getIsSupportSmartLight$92(channel, listener, qdi, device, back));
    }

    /**
     * 获取门锁列表
     */
    public void getLockConfigInfo(String uid, LoadListener<List<QvDeviceLockInfo>> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getLockConfigInfo$196(listener, qdi, device, back));
    }

    /**
     * 获取车牌信息
     */
    public void getNameplateFilterInfo(String uid, LoadListener<QvGetNameplateFilterInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getNameplateFilterInfo$228(listener, qdi, device, back));
    }

    /**
     * 获取ntp信息
     */
    public void getNetWorkNtpInfo(String uid, int channel, LoadListener<DeviceNetworkNtpResp.Ntp> listener) {
        // The channel is forwarded to the request; no range check is done here.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getNetWorkNtpInfo$176(channel, listener, qdi, device, back));
    }

    /**
     * 获取网络配置信息
     */
    public void getNetworkConfig(String uid, LoadListener<QvNetworkConfigInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getNetworkConfig$96(listener, qdi, device, back));
    }

    /**
     * 获取NVR补光灯模式信息
     */
    public void getNvrIsSupportFillLightModeInfo(String uid, int ch, LoadListener<DeviceIsSupportFillLightModeResp.Body.Content> listener) {
        // This returns the whole Content rather than a single Channel; callers pick the channel
        // entry themselves.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getNvrIsSupportFillLightModeInfo$300(ch, listener, qdi, device, back));
    }

    /**
     * 获取人形检测配置
     */
    public void getObjectDetection(String uid, int channel, LoadListener<DeviceObjectDetectionContent> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getObjectDetection$378(channel, listener, qdi, device, back));
    }

    /**
     * 获取设备上配置的onvif设备列表
     */
    public void getOnvifDevices(String uid, LoadListener<List<QvOnvifDeviceInfo>> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getOnvifDevices$133(listener, qdi, device, back));
    }

    /**
     * 获取onvif设备密码
     */
    public void getOnvifPwd(String uid, LoadListener<String> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getOnvifPwd$218(listener, qdi, device, back));
    }

    /**
     * 获取玄关机pir配置信息
     */
    public void getPIRConfig(String uid, LoadListener<QvDevicePIRConfigInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getPIRConfig$121(listener, qdi, device, back));
    }

    /**
     * 获取预置位信息
     *
     * @param uid ipc或NVR的uid
     */
    public void getPTZPreset(String uid, LoadListener<List<QvPTZPresetInfo>> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getPTZPreset$71(listener, qdi, device, back));
    }

    /**
     * 获取预置位全部信息
     *
     * @param uid ipc或NVR的uid
     */
    public void getPTZPresetAllInfo(String uid, LoadListener<GetPTZPresetAllInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getPTZPresetAllInfo$72(listener, qdi, device, back));
    }

    /**
     * 预览播放报警音频
     */
    public void getPreviewPlayAlarmAudio(String uid, int filename, LoadListener<ComRes> listener) {
        // filename is an int here, unlike the String filename in getRingtoneFileUrl.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getPreviewPlayAlarmAudio$309(filename, listener, qdi, device, back));
    }

    /**
     * 获取设备支持私有密码的用户密码
     */
    @Deprecated
    public void getPrivatePassword(String uid, String useName, String loginPwd, LoadListener<QvPrivatePasswordInfo> listener) {
        // useName and loginPwd are captured as given and passed to the request.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getPrivatePassword$241(useName, loginPwd, listener, qdi, device, back));
    }

    /**
     * 获取激活门禁设备ProxCard的列表
     */
    public void getProxCardUnlockInfo(String uid, LoadListener<QvDeviceProxCardUnlockInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getProxCardUnlockInfo$129(listener, qdi, device, back));
    }

    /**
     * 获取报警推送第三方消息信息
     */
    public void getPushMessageInfo(String uid, LoadListener<QvAlarmQueryThirdPushInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getPushMessageInfo$278(listener, qdi, device, back));
    }

    /**
     * 获取RFID列表信息
     */
    public void getRFIDList(String uid, Integer page, LoadListener<QvDeviceRFIDListInfo> listener) {
        // page is boxed and passed to the request unchanged, so null is forwarded as is.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getRFIDList$204(page, listener, qdi, device, back));
    }

    /**
     * 按类型搜索录像
     */
    public void getRecord(String uid, QvSearchParam para, LoadListener<QvSearchMedia> listener) {
        // The mode is decided once here, at call time, and captured by the lambda, so a later
        // change to the direct-device record does not affect a request already started.
        QvDevice qvDevice = QvVariates.getDirectDevice(uid);
        // 非直连设备、协议类型为0或支持能力89时走cgi模式
        boolean cgiMode = (qvDevice == null || qvDevice.getProtocolType() == 0 || (qvDevice.getQvDeviceAbility() != null && qvDevice.getQvDeviceAbility().getSupportStatus(89)));
        LogUtil.d("connect cgi mode: " + cgiMode);
        // The flag passed to checkDevice is the negation of cgiMode: it is true only for a direct
        // device whose protocol type is non-zero and whose ability object is present without
        // support status 89. A null ability counts as unsupported.
        checkDevice(uid, Boolean.valueOf(!cgiMode), listener,
                (qdi, device, back) -> _lambda$getRecord$27(cgiMode, para, listener, qdi, device, back));
    }

    /**
     * 获取录像文件URL
     */
    public void getRecordFileUrl(String uid, QvMediaFile file, LoadListener<String> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getRecordFileUrl$195(file, listener, qdi, device, back));
    }

    /**
     * 获取手机/coolplay上传到外网的铃声，推送设备的铃声文件url
     */
    public void getRingtoneFileUrl(String uid, String filename, LoadListener<String> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getRingtoneFileUrl$215(filename, listener, qdi, device, back));
    }

    /**
     * 获取sip对讲参数列表
     */
    public void getSIPParamList(String uid, LoadListener<QvDeviceSIPParamListInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getSIPParamList$142(listener, qdi, device, back));
    }

    /**
     * 获取共享nvr本身的报警输入信息
     */
    public void getShareNvrAlarmInputInfo(String uid, int queryType, int uuid, boolean isLimit, LoadListener<List<QvAlarmInputInfo>> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getShareNvrAlarmInputInfo$275(queryType, uuid, isLimit, listener, qdi, device, back));
    }

    /**
     * 通过CGI获取系统信息
     */
    public void getSystemInfoByCgi(String uid, int channel, LoadListener<QvSystemInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getSystemInfoByCgi$415(channel, listener, qdi, device, back));
    }

    /**
     * 获取手机/coolplay上传到外网的铃声，推送设备的铃声文件列表
     */
    public void getUploadRingtoneList(String uid, LoadListener<QvUploadRingtoneListInfo> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getUploadRingtoneList$212(listener, qdi, device, back));
    }

    /**
     * 获取设备指定日期的布防时间表
     *
     * @param uid ipc或NVR的uid
     */
    public void getVSUAlarmProgram(String uid, int channel, int enable, LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        // enable is an int flag passed through unchanged; no range check is done here.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getVSUAlarmProgram$14(channel, enable, listener, qdi, device, back));
    }

    /**
     * 获取Truen布防时间表
     */
    public void getVSUAlarmProgramTruen(String uid, int channel, int isTVIPC, LoadListener<QvDeviceTruenScheduleInfo> listener) {
        // isTVIPC is an int passed through unchanged, not a boolean.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getVSUAlarmProgramTruen$15(channel, isTVIPC, listener, qdi, device, back));
    }

    /**
     * 获取视频配置信息
     */
    public void getVideoConfigurationInfo(String uid, Boolean isQueryProfiles, String token, LoadListener<QvVideoConfigInfo> listener) {
        // isQueryProfiles is a boxed Boolean and is forwarded unchanged, so null reaches the
        // request as is.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getVideoConfigurationInfo$259(isQueryProfiles, token, listener, qdi, device, back));
    }

    /**
     * 获取出厂默认配置的视频丢失/视频遮挡信息
     */
    public void getVideoLostOrVideoShelterInfo(String uid, int type, int channel,
                                               LoadListener<QvAlarmVideoLostInfo> listener) {
        // type and channel are forwarded in that order to the request.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getVideoLostOrVideoShelterInfo$268(type, channel, listener, qdi, device,
                        back));
    }

    /**
     * 获取IPC视频监控配置
     */
    public void getVideoSurveillance(String uid, int channel, LoadListener<DeviceVideoSurveillanceContent> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getVideoSurveillance$381(channel, listener, qdi, device, back));
    }

    /**
     * 获取铃声文件url
     */
    public void getVoiceFileUrl(String uid, QvDeviceVoiceInfo.File file, LoadListener<String> listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getVoiceFileUrl$194(file, listener, qdi, device, back));
    }

    /**
     * 获取语音信息
     */
    public void getVoiceInfo(String uid, LoadListener<QvDeviceVoiceInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getVoiceInfo$189(listener, qdi, device, back));
    }

    /**
     * 获取音量信息
     */
    public void getVolumeInfo(String uid, LoadListener<QvDeviceVolumeInfo> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getVolumeInfo$182(listener, qdi, device, back));
    }

    /**
     * 获取VSU所有网络配置信息
     */
    public void getVsuNetworkAllConfigInfo(String uid, String wanMac, int channel,
                                           LoadListener<GetNetworkConfigResp> listener) {
        // wanMac is forwarded as given, with no format check here.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getVsuNetworkAllConfigInfo$347(wanMac, channel, listener, qdi, device, back));
    }

    /**
     * 获取wifi信息列表
     */
    public void getWifiList(String uid, LoadListener<List<QvDeviceWifiInfo>> listener) {
        checkDevice(uid, listener, (qdi, device, back) -> _lambda$getWifiList$118(listener, qdi, device, back));
    }

    /**
     * 获取V版鱼眼移动侦测
     */
    public void getfishEyeAlarmMotionDetectionV(String uid, int ch, LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        // ch is forwarded unchanged; no range check is done here.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$getfishEyeAlarmMotionDetectionV$245(ch, listener, qdi, device, back));
    }

    /**
     * 修改控制器音频信息内容
     */
    public void modifyBroadCastInfo(String uid, int resourceId, DeviceBroadCastInfoContentRequest content, SimpleLoadListener listener) {
        // resourceId and content travel together in one request.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyBroadCastInfo$371(resourceId, content, listener, qdi, device, back));
    }

    /**
     * Sends a list of room light name changes to the device. Only success or failure is reported,
     * through the simple listener.
     */
    public void modifyDeviceRoomLightName(String uid, List<QvDeviceModifyRoomLightName> content, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyDeviceRoomLightName$164(content, listener, qdi, device, back));
    }

    /**
     * 修改控制器房间信息内容
     */
    public void modifyDeviceRoomName(String uid, List<QvDeviceModifyRoomName> content, SimpleLoadListener listener) {
        // The whole list goes to one request; there is no per-item result.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyDeviceRoomName$163(content, listener, qdi, device, back));
    }

    /**
     * 修改门锁人脸解锁信息
     */
    public void modifyFaceUnlockInfo(String uid, QvDeviceFaceUnlockListInfo.Facepics facepics, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyFaceUnlockInfo$200(facepics, listener, qdi, device, back));
    }

    /**
     * 修改rfid信息
     */
    public void modifyRFIDInfo(String uid, QvDeviceRFIDListInfo.RFID rfid, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyRFIDInfo$205(rfid, listener, qdi, device, back));
    }

    /**
     * 修改铃声文件名
     */
    public void modifyRingtoneInfo(String uid, String fileName, String fileNewName, SimpleLoadListener listener) {
        // Both the current and the new file name are sent in one request; nothing here checks that
        // they differ.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyRingtoneInfo$214(fileName, fileNewName, listener, qdi, device, back));
    }

    /**
     * 修改sip对讲参数
     */
    public void modifySIPParamInfo(String uid, QvDeviceCreateSIPParamInfo json, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifySIPParamInfo$144(json, listener, qdi, device, back));
    }

    /**
     * 修改Smart Switch名字
     */
    public void modifySmartSwitchName(String uid, QvDeviceModifySmartSwitchName content, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifySmartSwitchName$167(content, listener, qdi, device, back));
    }

    /**
     * 修改门锁解锁密码
     */
    public void modifyUnlockPassword(String uid, String oldPwd, String newPwd, SimpleLoadListener listener) {
        // The old and new passwords are captured as plain strings and handed to the request
        // together.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyUnlockPassword$77(oldPwd, newPwd, listener, qdi, device, back));
    }

    /**
     * 修改门锁解锁二维码信息
     */
    public void modifyUnlockQrCodeName(String uid, QvDeviceModifyUnlockQrCodeName content, SimpleLoadListener listener) {
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyUnlockQrCodeName$151(content, listener, qdi, device, back));
    }

    /**
     * 修改玄关机铃声信息
     */
    public void modifyVoiceInfoName(String uid, List<QvDeviceVoiceInfo.File> files, SimpleLoadListener listener) {
        // All files in the list are sent together, and the outcome is reported once through the
        // simple listener.
        checkDevice(uid, listener,
                (qdi, device, back) -> _lambda$modifyVoiceInfoName$192(files, listener, qdi, device, back));
    }

    /**
     * WIFI配置结果
     */
    public void networkConfigResult(String uid, SimpleLoadListener listener, int code) {
        // Only code 0 with auto LAN connect enabled takes the delayed path; any other code, or the
        // feature turned off, skips the port reset and search-time change and reports at once.
        if (code == 0 && SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
            // The port for this uid is reset before the lookup interval is shortened and before
            // the wait starts, so the lookup that runs during the delay does not reuse the old
            // port.
            NetworkPortUtil.resetPort(uid);
            // 重置局域网寻址时间
            QvOnlineDeviceHelper.getInstance().setLanSearchTime(5);
            // The result is held back five seconds, matching the search time set just above.
            // RxJava's timer emits on its computation scheduler, so on this path the listener is
            // called off the caller's thread.
            Observable.timer(5, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Long divine) {
                    // The timer emits a single value and then completes, so the listener gets
                    // exactly one call with the original code. The emitted value itself is
                    // ignored.
                    listener.onResult(code);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // Here the listener is called synchronously on the caller's thread, unlike the delayed
            // path.
            listener.onResult(code);
        }
    }

    /**
     * 预连接
     */
    public void preConnect(String uid) {
        // The uid may not be usable as given; only the value returned here is passed on to
        // pre-connect.
        String realUid = SDKUtil.checkUidNeedSplit(uid);
        // A null or empty result ends the call silently; there is no listener, so the caller gets
        // no signal that nothing happened.
        if (TextUtils.isEmpty(realUid)) {
            return;
        }

        QvDevicePreConnectHelper.getInstance().preConnect(realUid);
    }

}

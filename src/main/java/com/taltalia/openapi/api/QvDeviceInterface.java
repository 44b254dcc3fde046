/*
 * Declares per-device settings and control calls. Almost every method takes the target QvDevice
 * first and reports through a LoadListener for reads or a SimpleLoadListener for writes. Many
 * reads and writes share a type, such as getPIRConfig and setPIRConfig or getBabysitterState and
 * setBabysitterState, so a caller reads the object, edits it and writes it back. Many calls have a
 * second overload that adds an int channel. A few return their result directly instead of through
 * a listener, so they finish before returning and belong off the main thread.
 */
package com.taltalia.openapi.api;

import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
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
import java.io.File;
import java.io.IOException;
import java.util.List;

/** Camera settings requests behind QvDeviceSDK; results reach the listeners with negative SDK error codes. */
public interface QvDeviceInterface {
    /**
     * The add, delete and modify broadcast calls share DeviceBroadCastInfoContentRequest and
     * differ in the int before it: cmdType here, number for delete, broadCastType for modify.
     */
    void addBroadCastInfo(QvDevice device, int cmdType, DeviceBroadCastInfoContentRequest request,
            SimpleLoadListener listener);
    /**
     * Delivers a String. getOnvifDevices lists the entries as QvOnvifDeviceInfo, and
     * deleteOnvifDevices takes uuid strings.
     */
    void addOnvifDevice(QvDevice device, QvOnvifDeviceInfo info, LoadListener<String> listener);
    /**
     * The boolean add chooses between the two operations in one call, and roomName and roomId are
     * passed either way.
     */
    void addOrDeleteRoom(QvDevice device, boolean add, String roomName, int roomId, SimpleLoadListener listener);
    /**
     * Adds a preset by name and delivers a String, while addPreset below addresses it by channel
     * and presetId instead.
     */
    void addPTZPreset(QvDevice device, String presetName, LoadListener<String> listener);
    void addPreset(QvDevice device, int channel, int presetId, SimpleLoadListener listener);
    /**
     * Adds a switch by switchId, while deleteSmartSwitch removes one by channel and index.
     */
    void addSmartSwitch(QvDevice device, int switchId, SimpleLoadListener listener);
    /**
     * Sends a local File under fileName. getVoiceInfo later reads entries back as
     * QvDeviceVoiceInfo.File, and deleteVoiceInfo and modifyVoiceInfoName take those objects.
     */
    void addVoiceFile(QvDevice device, String fileName, File file, SimpleLoadListener listener);
    void bindChannelDevice(QvDevice device, String channelId, String deviceId, SimpleLoadListener listener);
    void callElevator(QvDevice device, int floor, SimpleLoadListener listener);
    /**
     * Takes ip, port and authCode instead of a QvDevice, so it can be called before a device
     * object exists.
     */
    void checkDeviceConnectable(String ip, int port, String authCode, SimpleLoadListener listener);
    /**
     * checkUnlockPassword, modifyUnlockPassword and resetOpenDoorPassword take the password as
     * plain strings. Note that the reset call orders new before old.
     */
    void checkUnlockPassword(QvDevice device, String password, SimpleLoadListener listener);
    void closeDefenseZoneAlarmTriggered(QvDevice device, String password, SimpleLoadListener listener);
    /**
     * Names the device by umid string and delivers QvSetWifiRetInfo, while setWifiInfo is the
     * QvDevice form with only ssid and password.
     */
    void configWifiByAp(String umid, String ssid, String password, String authCode,
            LoadListener<QvSetWifiRetInfo> listener);
    /**
     * Delivers a String. getCreateFingerPrintResult then takes a fingerPrintId and yields an
     * Integer.
     */
    void createFingerPrint(QvDevice device, QvDeviceFingerPrintListInfo.FingerPrint fingerPrint,
            LoadListener<String> listener);
    void createProxCardUnlockInfo(QvDevice device, QvDeviceCreateProxCardUnlockInfo info,
            LoadListener<String> listener);
    /**
     * Follows the same pattern as createFingerPrint: a String result here, and an Integer from
     * getCreateRFIDResult for a cardId.
     */
    void createRFID(QvDevice device, QvDeviceRFIDListInfo.RFID rfid, LoadListener<String> listener);
    void createSIPParamInfo(QvDevice device, QvDeviceCreateSIPParamInfo info, SimpleLoadListener listener);
    void createTempPwdUnlockInfo(QvDevice device, QvDeviceCreateTempPwdUnlockInfo info, LoadListener<String> listener);
    /**
     * The QR image travels as a base64 string beside qrCodeProgram, and the result has its own
     * response type.
     */
    void createUnlockQrCodeInfo(QvDevice device, String qrCodeImgBase64, String qrCodeProgram,
            QvDeviceCreateUnlockQrCodeInfo info, LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener);
    void deleteBroadCastInfo(QvDevice device, int number, DeviceBroadCastInfoContentRequest request,
            SimpleLoadListener listener);
    /**
     * Like the other delete calls below, this removes several entries in one request, named by
     * string numbers.
     */
    void deleteFaceUnlockInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener);
    void deleteFingerPrintsInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener);
    void deleteOnvifDevices(QvDevice device, List<String> uuids, SimpleLoadListener listener);
    /**
     * Deletes presets by a list of strings, while deletePreset below removes one by channel and
     * presetIndex.
     */
    void deletePTZPreset(QvDevice device, List<String> presets, SimpleLoadListener listener);
    void deletePreset(QvDevice device, int channel, int presetIndex, SimpleLoadListener listener);
    void deleteProxCardUnlockInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener);
    void deleteRFIDsInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener);
    void deleteRingtoneInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener);
    void deleteSIPParamInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener);
    void deleteSmartSwitch(QvDevice device, int channel, int index, SimpleLoadListener listener);
    void deleteTempPwdUnlockInfo(QvDevice device, List<String> numbers, SimpleLoadListener listener);
    void deleteUnlockQrCodes(QvDevice device, List<String> numbers, SimpleLoadListener listener);
    /**
     * Takes QvDeviceVoiceInfo.File objects rather than string numbers.
     */
    void deleteVoiceInfo(QvDevice device, List<QvDeviceVoiceInfo.File> files, SimpleLoadListener listener);
    /**
     * Unlike deviceUnlock, reports an Integer and adds unlockType, unlockTime and path.
     */
    void deviceHoldOpenUnlock(QvDevice device, int unlockType, int channel, String password, int unlockTime,
            String path, LoadListener<Integer> listener);
    void deviceReboot(QvDevice device, SimpleLoadListener listener);
    void deviceSetLedState(QvDevice device, boolean state, SimpleLoadListener listener);
    /**
     * Takes both a password and a token, plus channel and doorNo.
     */
    void deviceUnlock(QvDevice device, int channel, int doorNo, String password, String token,
            SimpleLoadListener listener);
    /**
     * storageNo is shared with getFormatProgress, which returns an int directly.
     */
    void formatDeviceStorage(QvDevice device, int storageNo, SimpleLoadListener listener);
    /**
     * Reads the same DeviceAiEventContent type that setAiEvent writes.
     */
    void getAiEvent(QvDevice device, int channel, LoadListener<DeviceAiEventContent> listener);
    /**
     * The overload below adds channel.
     */
    void getAlarmChannel(QvDevice device, LoadListener<QvAlarmChannelInfo> listener);
    void getAlarmChannel(QvDevice device, int channel, LoadListener<QvAlarmChannelInfo> listener);
    /**
     * index selects the config, and the next overload adds channel. setAlarmConfig writes the
     * QvAlarmConfig back without an index argument, so the object must carry whatever identifies
     * it.
     */
    void getAlarmConfig(QvDevice device, int index, LoadListener<QvAlarmConfig> listener);
    void getAlarmConfig(QvDevice device, int channel, int index, LoadListener<QvAlarmConfig> listener);
    /**
     * getAlarmDisarm and getAlarmDisarmNumber deliver different content types, and setAlarmDisarm
     * takes a third, SetAlarmDisarmRequest.
     */
    void getAlarmDisarm(QvDevice device, LoadListener<GetAlarmDisarmContent> listener);
    void getAlarmDisarmNumber(QvDevice device, LoadListener<GetAlarmDisarmChannelContent> listener);
    /**
     * Reads AlarmEventhandlerContent by channel and eventType. setAlarmEventHandler writes the
     * same type, and setCopyToEventHandler adds a list of target channels.
     */
    void getAlarmEventHandler(QvDevice device, int channel, int eventType,
            LoadListener<AlarmEventhandlerContent> listener);
    /**
     * summaryFlag is a plain boolean. setAlarmEventList writes a list back under the same
     * eventType.
     */
    void getAlarmEventList(QvDevice device, int eventType, boolean summaryFlag,
            LoadListener<List<QvAlarmEvent>> listener);
    /**
     * Addresses a channel directly, while the form above selects by eventType.
     */
    void getAlarmEventListByCgi(QvDevice device, int channel, LoadListener<List<QvAlarmEvent>> listener);
    /**
     * Delivers a list, while setAlarmInputInfo writes one QvAlarmInputInfo at a time.
     */
    void getAlarmInputInfo(QvDevice device, int alarmType, LoadListener<List<QvAlarmInputInfo>> listener);
    /**
     * Reads the QvAlarmMotionDetectionVInfo type that setAlarmMotionDetectionV and
     * setAlarmMotionDetectionContentSupportMutex write.
     */
    void getAlarmMotionDetectionV(QvDevice device, int channel, LoadListener<QvAlarmMotionDetectionVInfo> listener);
    /**
     * Delivers a list per channel, while setAlarmOutConfig writes one QvAlarmOut.
     */
    void getAlarmOutConfig(QvDevice device, int channel, LoadListener<List<QvAlarmOut>> listener);
    /**
     * Reads a program list that setAlarmProgram writes back whole.
     */
    void getAlarmProgram(QvDevice device, LoadListener<List<QvDeviceAlarmProgramInfo>> listener);
    /**
     * Uses QvAlarmConfig, the same type as getAlarmConfig, and pairs with setAlarmProgramEx.
     */
    void getAlarmProgramEx(QvDevice device, LoadListener<QvAlarmConfig> listener);
    /**
     * Shares QvSearchParam and QvSearchMedia with getRecord.
     */
    void getAlarmRecord(QvDevice device, QvSearchParam param, LoadListener<QvSearchMedia> listener);
    void getAlarmVideoLostV(QvDevice device, int channel, LoadListener<QvAlarmVideoLostVInfo> listener);
    /**
     * Delivers QvDeviceAlarmVoiceInfo, but setAlarmVoiceConfig takes QvAlarmVoiceInfo instead.
     */
    void getAlarmVoiceConfig(QvDevice device, int index, LoadListener<QvDeviceAlarmVoiceInfo> listener);
    /**
     * Takes a QvAlarmVoiceInfo as input and delivers DeviceAlarmAudioInfoResp. The next overload
     * adds index.
     */
    void getAlarmVoiceFile(QvDevice device, QvAlarmVoiceInfo info, LoadListener<DeviceAlarmAudioInfoResp> listener);
    void getAlarmVoiceFile(QvDevice device, int index, QvAlarmVoiceInfo info,
            LoadListener<DeviceAlarmAudioInfoResp> listener);
    /**
     * Delivers every channel as QvDevice.Channel, while getChannelType reports one channel's type
     * as an Integer.
     */
    void getAllChannelType(QvDevice device, LoadListener<List<QvDevice.Channel>> listener);
    void getAttachmentInfo(QvDevice device, LoadListener<QvDeviceAttachmentInfo> listener);
    void getAudioCodecInfo(QvDevice device, int channel, LoadListener<DeviceAudioCodecInfoResp> listener);
    void getAutoRebootConfig(QvDevice device, LoadListener<GetAutoRebootResp> listener);
    void getBabysitterState(QvDevice device, LoadListener<QvBabysitterState> listener);
    void getBroadCastInfo(QvDevice device, int channel, int mic, LoadListener<DeviceBroadCastInfoContent> listener);
    void getBroadCastListInfo(QvDevice device, int channel, LoadListener<DeviceBroadCastListContent> listener);
    void getBroadCastPriority(QvDevice device, LoadListener<DeviceBroadCastPriorityContent> listener);
    void getChannelManagement(QvDevice device, int channel, LoadListener<GetChannelManagementResp> listener);
    /**
     * getChannelNum and getChannelNumNew have identical signatures, so only their names tell them
     * apart.
     */
    void getChannelNum(QvDevice device, LoadListener<Integer> listener);
    void getChannelNumNew(QvDevice device, LoadListener<Integer> listener);
    void getChannelState(QvDevice device, LoadListener<DeviceChannelStateContentResp> listener);
    void getChannelType(QvDevice device, int channel, LoadListener<Integer> listener);
    /**
     * Returns a QvResult directly, so the call finishes before returning. The next overload hands
     * the same Integer to a listener instead.
     */
    QvResult<Integer> getCreateFingerPrintResult(QvDevice device, String fingerPrintId);
    void getCreateFingerPrintResult(QvDevice device, String fingerPrintId, LoadListener<Integer> listener);
    /**
     * Synchronous RFID counterpart of the fingerprint check above, taking a cardId.
     */
    QvResult<Integer> getCreateRFIDResult(QvDevice device, String cardId);
    void getCreateRFIDResult(QvDevice device, String cardId, LoadListener<Integer> listener);
    /**
     * Delivers an info object, but setDTMFInfo takes callNum and remoteNum as two strings.
     */
    void getDTMFInfo(QvDevice device, LoadListener<QvGetDTMFInfoContentInfo> listener);
    /**
     * Delivers DeviceSystemAudioResp, while getDeviceAbilityInfo delivers QvDeviceAbilityInfo.
     */
    void getDeviceAbility(QvDevice device, LoadListener<DeviceSystemAudioResp> listener);
    void getDeviceAbility(QvDevice device, int channel, LoadListener<DeviceSystemAudioResp> listener);
    void getDeviceAbilityInfo(QvDevice device, LoadListener<QvDeviceAbilityInfo> listener);
    /**
     * The second overload adds channel.
     */
    void getDeviceAlarmEventList(QvDevice device, LoadListener<List<QvAlarmEvent>> listener);
    void getDeviceAlarmEventList(QvDevice device, int channel, LoadListener<List<QvAlarmEvent>> listener);
    /**
     * Delivers QvDeviceAllInfo, while the Iot form below delivers DeviceAllInfoResp.
     */
    void getDeviceAllInfo(QvDevice device, LoadListener<QvDeviceAllInfo> listener);
    void getDeviceAllInfoIot(QvDevice device, LoadListener<DeviceAllInfoResp> listener);
    /**
     * doorNo and address are boxed. setDeviceAutoUnlockInfo writes a different type,
     * QvDeviceAutoUnlockSettingInfo.
     */
    void getDeviceAutoUnlockInfo(QvDevice device, Integer doorNo, Integer address,
            LoadListener<QvDeviceAutoUnlockInfo> listener);
    /**
     * Reads by a boxed doorNo, while setDeviceCallTime writes by int channel and int time.
     */
    void getDeviceCallTimeInfo(QvDevice device, Integer doorNo, LoadListener<QvDeviceCallTimeInfo> listener);
    void getDeviceDDNSInfo(QvDevice device, int channel, LoadListener<DeviceDDNSInfoResp> listener);
    /**
     * Delivers the nested Channel element. setDeviceFillLightModeState takes a
     * DeviceFillLightModeRequest, with or without channel.
     */
    void getDeviceFillLightModeState(QvDevice device, int channel,
            LoadListener<DeviceFillLightModeResp.Body.Content.Channel> listener);
    /**
     * Takes no channel, while setDeviceFisheyeState and its V2 form take channel, sensorId and
     * status strings with identical signatures.
     */
    void getDeviceFisheyeState(QvDevice device, LoadListener<DeviceFishEyeSettingResp.Body.Content.Channel> listener);
    /**
     * Reads the same QvDeviceGeneralSettingInfo that setDeviceGeneralSettingInfo writes, and both
     * have channel overloads.
     */
    void getDeviceGeneralSettingInfo(QvDevice device, LoadListener<QvDeviceGeneralSettingInfo> listener);
    void getDeviceGeneralSettingInfo(QvDevice device, int channel, LoadListener<QvDeviceGeneralSettingInfo> listener);
    void getDeviceLightInfo(QvDevice device, LoadListener<QvDeviceLightInfo> listener);
    /**
     * getDeviceNetWorkCloud and the Qrcode form each deliver a bare String.
     */
    void getDeviceNetWorkCloud(QvDevice device, LoadListener<String> listener);
    void getDeviceNetWorkCloudQrcode(QvDevice device, LoadListener<String> listener);
    /**
     * Delivers DeviceNetworkAccessControlInfoResp, while the setter takes
     * SetNetWorkAccessControlInfoContent.
     */
    void getDeviceNetworkAccessControlInfo(QvDevice device, int channel,
            LoadListener<DeviceNetworkAccessControlInfoResp> listener);
    void getDeviceNetworkCloudInfo(QvDevice device, int channel, LoadListener<DeviceNetworkCloud> listener);
    /**
     * Reads the same DeviceNetworkDot1xContent that setDeviceNetworkDot1xInfo writes.
     */
    void getDeviceNetworkDot1xInfo(QvDevice device, LoadListener<DeviceNetworkDot1xContent> listener);
    /**
     * Delivers the nested Network, which setDeviceNetworkEmailInfo takes back with channel.
     */
    void getDeviceNetworkEmailInfo(QvDevice device, int channel,
            LoadListener<DeviceNetworkEmailInfoResp.Network> listener);
    void getDeviceNetworkHttpsStateInfo(QvDevice device, int channel,
            LoadListener<DeviceNetworkHttpsInfoResp> listener);
    /**
     * The MQTT pair shares DeviceNetworkMqttInfoResp.Network, while the SIP pair below reads one
     * type and writes SetNetworkSipContent.
     */
    void getDeviceNetworkMqttInfo(QvDevice device, LoadListener<DeviceNetworkMqttInfoResp.Network> listener);
    void getDeviceNetworkSipInfo(QvDevice device, LoadListener<DeviceNetworkSipInfoResp.Network> listener);
    /**
     * Night vision and privacy mode each read and write one shared type.
     */
    void getDeviceNightVision(QvDevice device, LoadListener<DeviceNightVisionContent> listener);
    void getDevicePrivacyMode(QvDevice device, LoadListener<DevicePrivacyModeContent> listener);
    /**
     * Delivers a state object, but setDevicePtzSpeed takes a bare int speed.
     */
    void getDevicePtzSpeed(QvDevice device, LoadListener<QvDevicePanTiltControlState> listener);
    void getDeviceQrCode(QvDevice device, LoadListener<String> listener);
    /**
     * Both read forms deliver QvDeviceRecordConfigInfo. setDeviceRecordConfigInfo writes one, and
     * setDeviceVsuRecordConfigInfo writes a list.
     */
    void getDeviceRecordConfigInfo(QvDevice device, int channel, LoadListener<QvDeviceRecordConfigInfo> listener);
    void getDeviceRecordConfigInfoEx(QvDevice device, int channel, LoadListener<QvDeviceRecordConfigInfo> listener);
    /**
     * Takes devicePwd and delivers a String.
     */
    void getDeviceSecureAbilityInfo(QvDevice device, int channel, String devicePwd, LoadListener<String> listener);
    /**
     * Intrusion reads DeviceSmartAreaIntrusionInfoResp but writes
     * AlarmSmartAreaIntrusionInfoContent. The line-crossing, entrance and exit pairs read and
     * write one type each.
     */
    void getDeviceSmartAreaIntrusion(QvDevice device, int channel,
            LoadListener<DeviceSmartAreaIntrusionInfoResp> listener);
    void getDeviceSmartAreaLineCrossing(QvDevice device, int channel,
            LoadListener<AlarmSmartAreaLineCrossingContent> listener);
    void getDeviceSmartAreaRegionEntrance(QvDevice device, int channel,
            LoadListener<AlarmSmartAreaRegionEntranceInfoContent> listener);
    void getDeviceSmartAreaRegionExiting(QvDevice device, int channel,
            LoadListener<AlarmSmartAreaRegionExitInfoContent> listener);
    /**
     * Read-only here; nothing in this interface takes DeviceSmartPlanInfoResp back.
     */
    void getDeviceSmartPlanInfo(QvDevice device, int channel, LoadListener<DeviceSmartPlanInfoResp> listener);
    /**
     * Delivers QvDeviceSmartSwitchInfo. Control and renaming go through smartSwitchControl and
     * modifySmartSwitchName with their own types.
     */
    void getDeviceSmartSwitchInfo(QvDevice device, LoadListener<QvDeviceSmartSwitchInfo> listener);
    /**
     * Delivers an Integer, while getSystemInfo delivers a full QvSystemInfo.
     */
    void getDeviceSystemInfo(QvDevice device, LoadListener<Integer> listener);
    /**
     * Shares its list type with getFishEyeDeviceOsdInfo.
     */
    void getDeviceTimeTitle(QvDevice device, LoadListener<List<QvDeviceTimeTitleInfo>> listener);
    /**
     * Delivers an info object, while setDeviceTipSound takes an int soundType.
     */
    void getDeviceTipSound(QvDevice device, LoadListener<QvGetDeviceTipSoundContentInfo> listener);
    /**
     * Reads by groupId, while setDeviceUserAuthInfo writes by channel with SetUserAuthInfoContent.
     */
    void getDeviceUserAuthInfo(QvDevice device, int groupId, LoadListener<DeviceUserAuthInfoResp> listener);
    void getDeviceUserGroupInfo(QvDevice device, int channel, LoadListener<DeviceUserGroupInfoResp> listener);
    /**
     * Reads DeviceUserInfoResp, while add, set and delete each take their own content type.
     */
    void getDeviceUserInfo(QvDevice device, int channel, LoadListener<DeviceUserInfoResp> listener);
    /**
     * Reads the same DeviceWorkModeContent that setDeviceWorkMode writes.
     */
    void getDeviceWorkMode(QvDevice device, LoadListener<DeviceWorkModeContent> listener);
    /**
     * Shares QvEnhancePtzRangeState with setEnhancePtzRangeState.
     */
    void getEnhancePtzRangeState(QvDevice device, LoadListener<QvEnhancePtzRangeState> listener);
    /**
     * Delivers a String for faceId. getRecordFileUrl, getRingtoneFileUrl and getVoiceFileUrl do
     * the same for their own keys.
     */
    void getFaceFileUrl(QvDevice device, String faceId, LoadListener<String> listener);
    /**
     * Filters by position and groupKey strings. modifyFaceUnlockInfo writes a nested Facepics
     * element.
     */
    void getFaceUnlockInfo(QvDevice device, String position, String groupKey,
            LoadListener<QvDeviceFaceUnlockListInfo> listener);
    /**
     * groupId is boxed and so admits null.
     */
    void getFingerPrintList(QvDevice device, Integer groupId, LoadListener<QvDeviceFingerPrintListInfo> listener);
    void getFishEyeDeviceOsdInfo(QvDevice device, LoadListener<List<QvDeviceTimeTitleInfo>> listener);
    /**
     * Fisheye form that selects by alarmType, next to getVSUAlarmProgram, which takes an enable
     * flag instead.
     */
    void getFishEyeVSUAlarmProgram(QvDevice device, int channel, int alarmType,
            LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener);
    void getFishEyeVideoLostOrVideoShelterInfo(QvDevice device, int channel, int alarmType,
            LoadListener<QvAlarmVideoLostInfo> listener);
    /**
     * Returns an int and declares IOException, so it finishes before returning and failures
     * surface as exceptions, not listener codes.
     */
    int getFormatProgress(QvDevice device, int storageNo) throws IOException;
    /**
     * Reports one Integer, and setFpsEx takes one int fps.
     */
    void getFpsEx(QvDevice device, LoadListener<Integer> listener);
    /**
     * resolution and encodeType are strings.
     */
    void getFpsRangeInfo(QvDevice device, String resolution, String encodeType, LoadListener<FpsRangeInfo> listener);
    void getHardwareInfo(QvDevice device, LoadListener<QvDeviceHardwareInfo> listener);
    /**
     * Delivers HdrConfig, but setHdrConfig takes only an int hdrMode.
     */
    void getHdrConfig(QvDevice device, LoadListener<HdrConfig> listener);
    /**
     * Reads by channel and alarmType. setIAlarmConfig writes QvAlarmConfig.
     */
    void getIAlarmConfig(QvDevice device, int channel, int alarmType, LoadListener<QvAlarmConfig> listener);
    /**
     * Reads QvDeviceSoundLightControlInfo, which setIotSoundLightConfig writes back.
     */
    void getIotSoundLightConfig(QvDevice device, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener);
    void getIpAddDeviceOnLineState(QvDevice device, LoadListener<Integer> listener);
    void getIpDeviceHeader(QvDevice device, LoadListener<GetIpDeviceHeaderResp> listener);
    /**
     * The IPC overloads add alarmOutId, and the NVR-style getNewAlarmOutConfig adds alarmOutId and
     * ipcId.
     */
    void getIpcNewAlarmOutConfig(QvDevice device, int channel, LoadListener<NewAlarmOutInfo> listener);
    void getIpcNewAlarmOutConfig(QvDevice device, int channel, String alarmOutId,
            LoadListener<NewAlarmOutInfo> listener);
    /**
     * Each ability check delivers its own nested type. The NVR fill-light form delivers Content
     * rather than a single Channel.
     */
    void getIsSupportAlarmVoiceInfo(QvDevice device, int channel,
            LoadListener<DeviceIsSupportAlarmVoiceResp.Ability> listener);
    void getIsSupportFillLightModeInfo(QvDevice device, int channel,
            LoadListener<DeviceIsSupportFillLightModeResp.Body.Content.Channel> listener);
    void getIsSupportSmartLight(QvDevice device, int channel, LoadListener<GetIsSupportSmartLightResp> listener);
    /**
     * Reads a lock list that setLockConfigInfo writes back whole.
     */
    void getLockConfigInfo(QvDevice device, LoadListener<List<QvDeviceLockInfo>> listener);
    /**
     * Delivers filter info, while setNameplate takes a single name string.
     */
    void getNameplateFilterInfo(QvDevice device, LoadListener<QvGetNameplateFilterInfo> listener);
    /**
     * Delivers the nested Ntp, which setNetWorkNtpInfo takes back with channel.
     */
    void getNetWorkNtpInfo(QvDevice device, int channel, LoadListener<DeviceNetworkNtpResp.Ntp> listener);
    /**
     * QvNetworkConfigInfo is shared by setNetworkConfig, setNetworkConfigEx and both
     * setNetworkConfiguration overloads.
     */
    void getNetworkConfig(QvDevice device, LoadListener<QvNetworkConfigInfo> listener);
    void getNewAlarmOutConfig(QvDevice device, int channel, LoadListener<NewAlarmOutInfo> listener);
    void getNewAlarmOutConfig(QvDevice device, int channel, String alarmOutId, String ipcId,
            LoadListener<NewAlarmOutInfo> listener);
    void getNvrIsSupportFillLightModeInfo(QvDevice device, int channel,
            LoadListener<DeviceIsSupportFillLightModeResp.Body.Content> listener);
    /**
     * Shares DeviceObjectDetectionContent with setObjectDetection, which takes no channel.
     */
    void getObjectDetection(QvDevice device, int channel, LoadListener<DeviceObjectDetectionContent> listener);
    void getOnvifDevices(QvDevice device, LoadListener<List<QvOnvifDeviceInfo>> listener);
    /**
     * Delivers the password as a String, which setOnvifPwd writes back.
     */
    void getOnvifPwd(QvDevice device, LoadListener<String> listener);
    /**
     * Reads the same QvDevicePIRConfigInfo that setPIRConfig writes.
     */
    void getPIRConfig(QvDevice device, LoadListener<QvDevicePIRConfigInfo> listener);
    /**
     * Delivers a QvPTZPresetInfo list, while getPTZPresetAllInfo delivers one aggregate object.
     */
    void getPTZPreset(QvDevice device, LoadListener<List<QvPTZPresetInfo>> listener);
    void getPTZPresetAllInfo(QvDevice device, LoadListener<GetPTZPresetAllInfo> listener);
    /**
     * Reads by fileIndex, while setPlayAlarmAudio takes channel.
     */
    void getPlayAlarmAudio(QvDevice device, int fileIndex, LoadListener<ComRes> listener);
    /**
     * Takes userName and loginPwd and delivers QvPrivatePasswordInfo. setPrivatePassword orders
     * new before old.
     */
    void getPrivatePassword(QvDevice device, String userName, String loginPwd,
            LoadListener<QvPrivatePasswordInfo> listener);
    void getProxCardUnlockInfo(QvDevice device, LoadListener<QvDeviceProxCardUnlockInfo> listener);
    /**
     * Reads the same QvAlarmQueryThirdPushInfo that setPushMessageInfo writes.
     */
    void getPushMessageInfo(QvDevice device, LoadListener<QvAlarmQueryThirdPushInfo> listener);
    /**
     * page is boxed and so admits null.
     */
    void getRFIDList(QvDevice device, Integer page, LoadListener<QvDeviceRFIDListInfo> listener);
    void getRecord(QvDevice device, QvSearchParam param, LoadListener<QvSearchMedia> listener);
    /**
     * Turns a QvMediaFile from a getRecord search into a URL string.
     */
    void getRecordFileUrl(QvDevice device, QvMediaFile file, LoadListener<String> listener);
    /**
     * This form searches by long time, channel, recordType and streamType, and the next by
     * time-zone offset with start and stop strings. Both deliver a String.
     */
    void getRecordSearch(QvDevice device, long time, int channel, int recordType, int streamType,
            LoadListener<String> listener);
    void getRecordSearch(QvDevice device, String timeZoneOffset, int channel, String startTime, String stopTime,
            LoadListener<String> listener);
    void getResetInfo(QvDevice device, LoadListener<QvResetInfo> listener);
    void getRingtoneFileUrl(QvDevice device, String fileName, LoadListener<String> listener);
    /**
     * SIP entries are addressed by name in setSIPParamEnable and setSIPParamMaster, and by string
     * numbers in deleteSIPParamInfo.
     */
    void getSIPParamList(QvDevice device, LoadListener<QvDeviceSIPParamListInfo> listener);
    /**
     * sharedNvr is a plain boolean next to channel and num.
     */
    void getShareNvrAlarmInputInfo(QvDevice device, int channel, int num, boolean sharedNvr,
            LoadListener<List<QvAlarmInputInfo>> listener);
    /**
     * Without channel it delivers a QvSmartLightInfo list, and with channel one
     * QvDeviceSmartLightInfo.
     */
    void getSmartLightInfo(QvDevice device, LoadListener<List<QvSmartLightInfo>> listener);
    void getSmartLightInfo(QvDevice device, int channel, LoadListener<QvDeviceSmartLightInfo> listener);
    /**
     * The second overload adds type.
     */
    void getSoundLightConfig(QvDevice device, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener);
    void getSoundLightConfig(QvDevice device, int channel, int type,
            LoadListener<QvDeviceSoundLightControlInfo> listener);
    /**
     * The second overload adds channel.
     */
    void getStorageInfo(QvDevice device, LoadListener<QvDeviceStorageInfo> listener);
    void getStorageInfo(QvDevice device, int channel, LoadListener<QvDeviceStorageInfo> listener);
    /**
     * Delivers an Integer, unlike getDeviceAbility, which delivers a full response.
     */
    void getSystemAudioAbility(QvDevice device, LoadListener<Integer> listener);
    void getSystemAudioAbility(QvDevice device, int channel, LoadListener<Integer> listener);
    /**
     * getSystemInfoByCgi has the same signature as the channel overload.
     */
    void getSystemInfo(QvDevice device, LoadListener<QvSystemInfo> listener);
    void getSystemInfo(QvDevice device, int channel, LoadListener<QvSystemInfo> listener);
    void getSystemInfoByCgi(QvDevice device, int channel, LoadListener<QvSystemInfo> listener);
    /**
     * role and index are boxed and so admit null.
     */
    void getTempPwdUnlockInfo(QvDevice device, Integer role, Integer index,
            LoadListener<QvDeviceTempPwdUnlockInfo> listener);
    /**
     * umiOrIp and authCode are strings passed beside the QvDevice.
     */
    void getUnlockQrCodeInfo(QvDevice device, String umiOrIp, String authCode,
            LoadListener<QvDeviceUnlockQrCodeInfo> listener);
    /**
     * Synchronous form: returns an int and declares IOException, while the listener overloads
     * deliver an Integer.
     */
    int getUpgradeProcess(QvDevice device) throws IOException;
    void getUpgradeProcess(QvDevice device, LoadListener<Integer> listener);
    void getUpgradeProcess(QvDevice device, int channel, LoadListener<Integer> listener);
    /**
     * Status and version reads each have a channel overload. startUpgrade takes no channel.
     */
    void getUpgradeStatus(QvDevice device, LoadListener<QvDeviceUpgradeStatusInfo> listener);
    void getUpgradeStatus(QvDevice device, int channel, LoadListener<QvDeviceUpgradeStatusInfo> listener);
    void getUpgradeVersion(QvDevice device, LoadListener<QvDeviceLatestVersionInfo> listener);
    void getUpgradeVersion(QvDevice device, int channel, LoadListener<QvDeviceLatestVersionInfo> listener);
    /**
     * Delivers QvUploadRingtoneListInfo. uploadRingtoneFile, modifyRingtoneInfo and
     * deleteRingtoneInfo change entries.
     */
    void getUploadRingtoneList(QvDevice device, LoadListener<QvUploadRingtoneListInfo> listener);
    /**
     * enable is an int here. setVSUAlarmProgram writes the list back with sensitivity, or with
     * channel and mask.
     */
    void getVSUAlarmProgram(QvDevice device, int channel, int enable,
            LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener);
    /**
     * isTVIPC is an int. setVSUAlarmProgramTruen writes QvDeviceTruenScheduleInfo with a
     * switchStatus.
     */
    void getVSUAlarmProgramTruen(QvDevice device, int channel, int isTVIPC,
            LoadListener<QvDeviceTruenScheduleInfo> listener);
    /**
     * content is an input as well as part of the result type, and the second overload adds
     * channel.
     */
    void getVideoConfigurationFpsInfo(QvDevice device, QvChannelFpsInfo.Content content,
            LoadListener<QvChannelFpsInfo> listener);
    void getVideoConfigurationFpsInfo(QvDevice device, int channel, QvChannelFpsInfo.Content content,
            LoadListener<QvChannelFpsInfo> listener);
    /**
     * isQueryProfiles is boxed, and token is a string. setVideoConfigurationInfo writes one nested
     * Channel.
     */
    void getVideoConfigurationInfo(QvDevice device, Boolean isQueryProfiles, String token,
            LoadListener<QvVideoConfigInfo> listener);
    /**
     * Argument order is type then channel, while the setter's channel overload puts channel before
     * type.
     */
    void getVideoLostOrVideoShelterInfo(QvDevice device, int type, int channel,
            LoadListener<QvAlarmVideoLostInfo> listener);
    /**
     * Reads DeviceVideoSurveillanceContent, which setVideoSurveillance and
     * setVideoSurveillanceCopy both take.
     */
    void getVideoSurveillance(QvDevice device, int channel, LoadListener<DeviceVideoSurveillanceContent> listener);
    void getVoiceFileUrl(QvDevice device, QvDeviceVoiceInfo.File file, LoadListener<String> listener);
    /**
     * Delivers QvDeviceVoiceInfo, while setVoiceInfo takes voicePrompt and index ints.
     */
    void getVoiceInfo(QvDevice device, LoadListener<QvDeviceVoiceInfo> listener);
    /**
     * Reads the same QvDeviceVolumeInfo that setVolumeInfo writes.
     */
    void getVolumeInfo(QvDevice device, LoadListener<QvDeviceVolumeInfo> listener);
    /**
     * cmd is a string. setVsuNetworkAllConfigInfo writes QvNetworkConfigurationInfo instead of
     * GetNetworkConfigResp.
     */
    void getVsuNetworkAllConfigInfo(QvDevice device, String cmd, int channel,
            LoadListener<GetNetworkConfigResp> listener);
    /**
     * vsuId is a string, and the second overload adds type.
     */
    void getVsuNetworkConfig(QvDevice device, String vsuId, LoadListener<List<QvNetworkConfigInfo>> listener);
    void getVsuNetworkConfig(QvDevice device, String vsuId, int type, LoadListener<List<QvNetworkConfigInfo>> listener);
    /**
     * Delivers a list of QvDeviceWifiInfo entries.
     */
    void getWifiList(QvDevice device, LoadListener<List<QvDeviceWifiInfo>> listener);
    void getfishEyeAlarmMotionDetectionV(QvDevice device, int channel,
            LoadListener<QvAlarmMotionDetectionVInfo> listener);
    /**
     * login and logout take the same account and userType.
     */
    void loginDevice(QvDevice device, String account, int userType, SimpleLoadListener listener);
    void logoutDevice(QvDevice device, String account, int userType, SimpleLoadListener listener);
    /**
     * Four overloads: the base form, then one adding boolean newPassword, one adding int
     * saveToDevice, and one adding oldGuideCode before saveToDevice.
     */
    void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, SimpleLoadListener listener);
    void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, boolean newPassword,
            SimpleLoadListener listener);
    void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, int saveToDevice,
            SimpleLoadListener listener);
    void modifyAuthCode(QvDevice device, String accountId, String oldCode, String newCode, String oldGuideCode,
            int saveToDevice, SimpleLoadListener listener);
    void modifyBroadCastInfo(QvDevice device, int broadCastType, DeviceBroadCastInfoContentRequest request,
            SimpleLoadListener listener);
    /**
     * Room and room-light renames each take a list.
     */
    void modifyDeviceRoomLightName(QvDevice device, List<QvDeviceModifyRoomLightName> names,
            SimpleLoadListener listener);
    void modifyDeviceRoomName(QvDevice device, List<QvDeviceModifyRoomName> names, SimpleLoadListener listener);
    void modifyFaceUnlockInfo(QvDevice device, QvDeviceFaceUnlockListInfo.Facepics facepics,
            SimpleLoadListener listener);
    /**
     * Writes the same nested RFID type that createRFID takes.
     */
    void modifyRFIDInfo(QvDevice device, QvDeviceRFIDListInfo.RFID rfid, SimpleLoadListener listener);
    void modifyRingtoneInfo(QvDevice device, String id, String name, SimpleLoadListener listener);
    void modifySIPParamInfo(QvDevice device, QvDeviceCreateSIPParamInfo info, SimpleLoadListener listener);
    void modifySmartSwitchName(QvDevice device, QvDeviceModifySmartSwitchName name, SimpleLoadListener listener);
    void modifyUnlockPassword(QvDevice device, String oldPassword, String newPassword, SimpleLoadListener listener);
    /**
     * Takes its own QvDeviceModifyUnlockQrCodeName type, while deleteUnlockQrCodes uses string
     * numbers.
     */
    void modifyUnlockQrCodeName(QvDevice device, QvDeviceModifyUnlockQrCodeName name, SimpleLoadListener listener);
    void modifyVoiceInfoName(QvDevice device, List<QvDeviceVoiceInfo.File> files, SimpleLoadListener listener);
    /**
     * direction is a plain int.
     */
    void ptzReSet(QvDevice device, int direction, SimpleLoadListener listener);
    void resetOpenDoorPassword(QvDevice device, String newPassword, String oldPassword, SimpleLoadListener listener);
    /**
     * Takes no QvDevice and delivers a device list.
     */
    void scanDevices(LoadListener<List<QvDevice>> listener);
    void setAiEvent(QvDevice device, DeviceAiEventContent content, SimpleLoadListener listener);
    /**
     * alarmWindow and alarmId are strings.
     */
    void setAlarmChannel(QvDevice device, String alarmWindow, String alarmId, SimpleLoadListener listener);
    void setAlarmConfig(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);
    void setAlarmDisarm(QvDevice device, SetAlarmDisarmRequest request, SimpleLoadListener listener);
    void setAlarmEventHandler(QvDevice device, int channel, int type, AlarmEventhandlerContent content,
            SimpleLoadListener listener);
    void setAlarmEventList(QvDevice device, int eventType, List<QvAlarmEvent> events, SimpleLoadListener listener);
    void setAlarmInputInfo(QvDevice device, QvAlarmInputInfo info, SimpleLoadListener listener);
    void setAlarmInputInfo(QvDevice device, int channel, QvAlarmInputInfo info, SimpleLoadListener listener);
    void setAlarmMotionDetectionContentSupportMutex(QvDevice device, QvAlarmMotionDetectionVInfo info,
            SimpleLoadListener listener);
    void setAlarmMotionDetectionV(QvDevice device, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener);
    void setAlarmMotionDetectionV(QvDevice device, int channel, QvAlarmMotionDetectionVInfo info,
            SimpleLoadListener listener);
    void setAlarmOutConfig(QvDevice device, int channel, QvAlarmOut alarmOut, SimpleLoadListener listener);
    void setAlarmProgram(QvDevice device, List<QvDeviceAlarmProgramInfo> programs, SimpleLoadListener listener);
    void setAlarmProgramEx(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);
    /**
     * enable and type choose the target, alongside channel.
     */
    void setAlarmSmdOrPpEnable(QvDevice device, int channel, boolean enable, int type, SimpleLoadListener listener);
    /**
     * Unlike the neighbouring setters, delivers a QvAlarmStatusInfo result.
     */
    void setAlarmStatus(QvDevice device, int channel, String status, LoadListener<QvAlarmStatusInfo> listener);
    void setAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo info, SimpleLoadListener listener);
    void setAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo info, SimpleLoadListener listener);
    void setAlarmVoiceConfig(QvDevice device, int channel, QvAlarmVoiceInfo info, SimpleLoadListener listener);
    /**
     * The second overload adds channel.
     */
    void setAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent content, SimpleLoadListener listener);
    void setAudioCodecInfo(QvDevice device, int channel, SetAudioCodecInfoContent content, SimpleLoadListener listener);
    /**
     * audioRecording is a plain int.
     */
    void setAudioRecording(QvDevice device, int channel, int audioRecording, SimpleLoadListener listener);
    /**
     * enable is an int and autoTime a string. getAutoRebootConfig reads GetAutoRebootResp.
     */
    void setAutoRebootConfig(QvDevice device, int enable, String autoTime, SimpleLoadListener listener);
    /**
     * Writes the same QvBabysitterState that getBabysitterState reads.
     */
    void setBabysitterState(QvDevice device, QvBabysitterState state, SimpleLoadListener listener);
    /**
     * Takes SetDeviceBroadCastPriorityContent, while getBroadCastPriority delivers
     * DeviceBroadCastPriorityContent.
     */
    void setBroadCastPriority(QvDevice device, SetDeviceBroadCastPriorityContent content, SimpleLoadListener listener);
    /**
     * fileSystem is a string. formatDeviceStorage above takes a storageNo instead.
     */
    void setCardFormat(QvDevice device, String fileSystem, SimpleLoadListener listener);
    /**
     * switchValue is an int. getChannelManagement reads GetChannelManagementResp.
     */
    void setChannelManagement(QvDevice device, int channel, int switchValue, SimpleLoadListener listener);
    /**
     * Copies the inputs onto channel.
     */
    void setCopyToAlarmInput(QvDevice device, int channel, List<QvAlarmInputInfo> inputs, SimpleLoadListener listener);
    /**
     * The copy calls pair a source channel with a list of target channel strings, and the argument
     * order differs: here the list comes before channel.
     */
    void setCopyToAlarmMotionDetection(QvDevice device, List<String> channels, int channel,
            QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener);
    void setCopyToAlarmSmartAreaIntrusion(QvDevice device, int channel, List<String> channels,
            AlarmSmartAreaIntrusionInfoContent content, SimpleLoadListener listener);
    void setCopyToAlarmSmartAreaLineCrossing(QvDevice device, int channel, List<String> channels,
            AlarmSmartAreaLineCrossingContent content, SimpleLoadListener listener);
    void setCopyToAlarmSmartAreaRegionEntrance(QvDevice device, int channel, List<String> channels,
            AlarmSmartAreaRegionEntranceInfoContent content, SimpleLoadListener listener);
    void setCopyToAlarmSmartAreaRegionExiting(QvDevice device, int channel, List<String> channels,
            AlarmSmartAreaRegionExitInfoContent content, SimpleLoadListener listener);
    /**
     * Adds instance between the target list and the info.
     */
    void setCopyToAlarmVideoLost(QvDevice device, int channel, List<String> channels, int instance,
            QvAlarmVideoLostInfo info, SimpleLoadListener listener);
    void setCopyToEventHandler(QvDevice device, int channel, int type, List<String> channels,
            AlarmEventhandlerContent content, SimpleLoadListener listener);
    /**
     * setCryDetection takes channel, and setCryingDetection takes sensitivity.
     */
    void setCryDetection(QvDevice device, boolean state, int channel, SimpleLoadListener listener);
    void setCryingDetection(QvDevice device, boolean state, int sensitivity, SimpleLoadListener listener);
    void setDTMFInfo(QvDevice device, String callNum, String remoteNum, SimpleLoadListener listener);
    void setDeviceAddUserInfo(QvDevice device, int channel, SetAddUserInfoContent content, SimpleLoadListener listener);
    void setDeviceAutoUnlockInfo(QvDevice device, QvDeviceAutoUnlockSettingInfo info, SimpleLoadListener listener);
    void setDeviceCallTime(QvDevice device, int channel, int time, SimpleLoadListener listener);
    void setDeviceDDNSInfo(QvDevice device, int channel, SetDDNSInfoContent content, SimpleLoadListener listener);
    void setDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest request, SimpleLoadListener listener);
    void setDeviceFillLightModeState(QvDevice device, int channel, DeviceFillLightModeRequest request,
            SimpleLoadListener listener);
    void setDeviceFisheyeState(QvDevice device, int channel, String sensorId, String status,
            SimpleLoadListener listener);
    void setDeviceFisheyeStateV2(QvDevice device, int channel, String sensorId, String status,
            SimpleLoadListener listener);
    void setDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener);
    void setDeviceGeneralSettingInfo(QvDevice device, int channel, QvDeviceGeneralSettingInfo info,
            SimpleLoadListener listener);
    void setDeviceNetworkAccessControlInfo(QvDevice device, int channel, SetNetWorkAccessControlInfoContent content,
            SimpleLoadListener listener);
    void setDeviceNetworkCloudInfo(QvDevice device, int channel, SetNetworkCloudContent content,
            SimpleLoadListener listener);
    void setDeviceNetworkDot1xInfo(QvDevice device, DeviceNetworkDot1xContent content, SimpleLoadListener listener);
    void setDeviceNetworkEmailInfo(QvDevice device, int channel, DeviceNetworkEmailInfoResp.Network network,
            SimpleLoadListener listener);
    void setDeviceNetworkHttpsStateInfo(QvDevice device, int channel, SetNetWorkHttpsInfoContent content,
            SimpleLoadListener listener);
    void setDeviceNetworkMqttInfo(QvDevice device, DeviceNetworkMqttInfoResp.Network network,
            SimpleLoadListener listener);
    void setDeviceNetworkSipInfo(QvDevice device, SetNetworkSipContent content, SimpleLoadListener listener);
    void setDeviceNightVision(QvDevice device, DeviceNightVisionContent content, SimpleLoadListener listener);
    void setDevicePrivacyMode(QvDevice device, DevicePrivacyModeContent content, SimpleLoadListener listener);
    void setDevicePtzSpeed(QvDevice device, int speed, SimpleLoadListener listener);
    void setDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info, SimpleLoadListener listener);
    void setDeviceSmartAreaIntrusion(QvDevice device, int channel, AlarmSmartAreaIntrusionInfoContent content,
            SimpleLoadListener listener);
    void setDeviceSmartAreaLineCrossing(QvDevice device, int channel, AlarmSmartAreaLineCrossingContent content,
            SimpleLoadListener listener);
    void setDeviceSmartAreaRegionEntrance(QvDevice device, int channel,
            AlarmSmartAreaRegionEntranceInfoContent content, SimpleLoadListener listener);
    void setDeviceSmartAreaRegionExiting(QvDevice device, int channel, AlarmSmartAreaRegionExitInfoContent content,
            SimpleLoadListener listener);
    void setDeviceTipSound(QvDevice device, int soundType, SimpleLoadListener listener);
    /**
     * Takes a DeviceUnBindRequest.
     */
    void setDeviceUnBindState(QvDevice device, DeviceUnBindRequest request, SimpleLoadListener listener);
    void setDeviceUserAuthInfo(QvDevice device, int channel, SetUserAuthInfoContent content,
            SimpleLoadListener listener);
    void setDeviceUserDeleteInfo(QvDevice device, int channel, SetUserDeleteInfoContent content,
            SimpleLoadListener listener);
    void setDeviceUserInfo(QvDevice device, int channel, SetUserInfoContent content, SimpleLoadListener listener);
    void setDeviceVsuRecordConfigInfo(QvDevice device, List<QvDeviceRecordConfigInfo> infos,
            SimpleLoadListener listener);
    void setDeviceVsuRecordConfigInfo(QvDevice device, int channel, List<QvDeviceRecordConfigInfo> infos,
            SimpleLoadListener listener);
    void setDeviceWorkMode(QvDevice device, DeviceWorkModeContent content, SimpleLoadListener listener);
    void setEnhancePtzRangeState(QvDevice device, QvEnhancePtzRangeState state, SimpleLoadListener listener);
    /**
     * state is a string.
     */
    void setF1State(QvDevice device, String state, SimpleLoadListener listener);
    /**
     * channel comes after the info object here.
     */
    void setFps(QvDevice device, QvDeviceFpsInfo info, int channel, SimpleLoadListener listener);
    void setFpsEx(QvDevice device, int fps, SimpleLoadListener listener);
    void setHdrConfig(QvDevice device, int hdrMode, SimpleLoadListener listener);
    /**
     * setHumanDetection and setMotionDetection take QvAlarmConfig, while setHumanTrace and
     * setMoveDetectionInfo take a boolean.
     */
    void setHumanDetection(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);
    void setHumanTrace(QvDevice device, boolean enable, SimpleLoadListener listener);
    void setIAlarmConfig(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);
    /**
     * setInfraredLight and setLightStatus each take one int.
     */
    void setInfraredLight(QvDevice device, int mode, SimpleLoadListener listener);
    /**
     * data is passed as a string.
     */
    void setIotDeviceCallConfig(QvDevice device, String data, SimpleLoadListener listener);
    void setIotSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener);
    void setLightStatus(QvDevice device, int status, SimpleLoadListener listener);
    void setLockConfigInfo(QvDevice device, List<QvDeviceLockInfo> locks, SimpleLoadListener listener);
    void setMotionDetection(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener);
    void setMoveDetectionInfo(QvDevice device, boolean enable, SimpleLoadListener listener);
    void setNameplate(QvDevice device, String name, SimpleLoadListener listener);
    /**
     * mode is a plain int.
     */
    void setNetWorkMode(QvDevice device, int mode, SimpleLoadListener listener);
    void setNetWorkNtpInfo(QvDevice device, int channel, DeviceNetworkNtpResp.Ntp ntp, SimpleLoadListener listener);
    void setNetworkConfig(QvDevice device, QvNetworkConfigInfo info, SimpleLoadListener listener);
    void setNetworkConfigEx(QvDevice device, QvNetworkConfigInfo info, SimpleLoadListener listener);
    void setNetworkConfiguration(QvDevice device, int subType, QvNetworkConfigInfo info, SimpleLoadListener listener);
    void setNetworkConfiguration(QvDevice device, int subType, int index, QvNetworkConfigInfo info,
            SimpleLoadListener listener);
    /**
     * switchKey, duration and outName are separate arguments here, not a NewAlarmOutInfo.
     */
    void setNewAlarmOutConfig(QvDevice device, int channel, int switchKey, int duration, String outName,
            SimpleLoadListener listener);
    void setObjectDetection(QvDevice device, DeviceObjectDetectionContent content, SimpleLoadListener listener);
    void setOnvifPwd(QvDevice device, String password, SimpleLoadListener listener);
    void setPIRConfig(QvDevice device, QvDevicePIRConfigInfo info, SimpleLoadListener listener);
    /**
     * Adds by name without channel. updatePTZPreset takes channel, name and index.
     */
    void setPTZPreset(QvDevice device, String name, SimpleLoadListener listener);
    void setPlayAlarmAudio(QvDevice device, int channel, SimpleLoadListener listener);
    void setPrivatePassword(QvDevice device, String newPassword, String oldPassword, SimpleLoadListener listener);
    /**
     * Tour start and stop take the same channel and index.
     */
    void setPtzTourStart(QvDevice device, int channel, int index, SimpleLoadListener listener);
    void setPtzTourStop(QvDevice device, int channel, int index, SimpleLoadListener listener);
    void setPushMessageInfo(QvDevice device, QvAlarmQueryThirdPushInfo info, SimpleLoadListener listener);
    void setSIPParamEnable(QvDevice device, String name, boolean enable, SimpleLoadListener listener);
    void setSIPParamMaster(QvDevice device, String name, boolean master, SimpleLoadListener listener);
    /**
     * The second overload adds channel.
     */
    void setScreenFlipState(QvDevice device, int state, SimpleLoadListener listener);
    void setScreenFlipState(QvDevice device, int channel, int state, SimpleLoadListener listener);
    void setSmartLightInfo(QvDevice device, List<QvSmartLightInfo> lights, SimpleLoadListener listener);
    /**
     * Scalar form: intervalInfo string, level, linkageGap, and a long ledStarts.
     */
    void setSmartLightInfo(QvDevice device, String intervalInfo, int level, int linkageGap, long ledStarts,
            SimpleLoadListener listener);
    /**
     * switchType and mode are ints.
     */
    void setSmartLightMode(QvDevice device, int channel, int switchType, int mode, SimpleLoadListener listener);
    /**
     * timeout is a string.
     */
    void setSmartRelayStatus(QvDevice device, String timeout, int status, SimpleLoadListener listener);
    void setSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener);
    void setSoundLightConfig(QvDevice device, int channel, QvDeviceSoundLightControlInfo info,
            SimpleLoadListener listener);
    /**
     * The sub-device is named by id string.
     */
    void setSubDeviceName(QvDevice device, String id, String name, SimpleLoadListener listener);
    /**
     * enable is a plain boolean.
     */
    void setSummerTime(QvDevice device, boolean enable, SimpleLoadListener listener);
    /**
     * Takes the nested Config type. setSystemConfigFactory takes only channel.
     */
    void setSystemConfigDefault(QvDevice device, int channel, SetSystemConfigDefaultContent.System.Config config,
            SimpleLoadListener listener);
    void setSystemConfigFactory(QvDevice device, int channel, SimpleLoadListener listener);
    /**
     * The second overload adds a dateTime string.
     */
    void setTimeZone(QvDevice device, String timeZone, SimpleLoadListener listener);
    void setTimeZone(QvDevice device, String timeZone, String dateTime, SimpleLoadListener listener);
    void setVSUAlarmProgram(QvDevice device, List<QvDeviceVSUAlarmProgramInfo> programs, int sensitivity,
            SimpleLoadListener listener);
    void setVSUAlarmProgram(QvDevice device, int channel, List<QvDeviceVSUAlarmProgramInfo> programs, int mask,
            SimpleLoadListener listener);
    /**
     * Writes the type that getVSUAlarmProgramTruen reads, plus a switchStatus.
     */
    void setVSUAlarmProgramTruen(QvDevice device, int channel, QvDeviceTruenScheduleInfo info, int switchStatus,
            SimpleLoadListener listener);
    /**
     * The second overload adds channel.
     */
    void setVideoConfigurationInfo(QvDevice device, QvVideoConfigInfo.Channel channelInfo, SimpleLoadListener listener);
    void setVideoConfigurationInfo(QvDevice device, int channel, QvVideoConfigInfo.Channel channelInfo,
            SimpleLoadListener listener);
    void setVideoLostOrVideoShelterInfo(QvDevice device, int type, QvAlarmVideoLostInfo info,
            SimpleLoadListener listener);
    void setVideoLostOrVideoShelterInfo(QvDevice device, int channel, int type, QvAlarmVideoLostInfo info,
            SimpleLoadListener listener);
    /**
     * Takes a boolean enable and a program list, while setVideoProgramIot takes one
     * VideoProgramContent.
     */
    void setVideoProgram(QvDevice device, int channel, boolean enable, List<QvDeviceVideoProgramInfo> programs,
            SimpleLoadListener listener);
    void setVideoProgramIot(QvDevice device, VideoProgramContent content, SimpleLoadListener listener);
    void setVideoSurveillance(QvDevice device, DeviceVideoSurveillanceContent content, SimpleLoadListener listener);
    void setVideoSurveillanceCopy(QvDevice device, DeviceVideoSurveillanceContent content, SimpleLoadListener listener);
    /**
     * streamType is a plain int.
     */
    void setVideoSwitchState(QvDevice device, int streamType, SimpleLoadListener listener);
    void setVoiceInfo(QvDevice device, int voicePrompt, int index, SimpleLoadListener listener);
    void setVolumeInfo(QvDevice device, QvDeviceVolumeInfo info, SimpleLoadListener listener);
    void setVsuNetworkAllConfigInfo(QvDevice device, int channel, QvNetworkConfigurationInfo info,
            SimpleLoadListener listener);
    /**
     * Takes only ssid and password.
     */
    void setWifiInfo(QvDevice device, String ssid, String password, SimpleLoadListener listener);
    void smartSwitchControl(QvDevice device, QvDeviceSmartSwitchControl control, SimpleLoadListener listener);
    /**
     * Upgrade progress is then read through getUpgradeProcess or getUpgradeStatus.
     */
    void startUpgrade(QvDevice device, SimpleLoadListener listener);
    /**
     * Writes the QvOnvifDeviceInfo that addOnvifDevice and getOnvifDevices use.
     */
    void updateOnvifDevice(QvDevice device, QvOnvifDeviceInfo info, SimpleLoadListener listener);
    void updatePTZPreset(QvDevice device, int channel, String name, int index, SimpleLoadListener listener);
    /**
     * Takes a list of QvDeviceUpdateTempPwdUnlockInfo, while createTempPwdUnlockInfo takes one
     * create object.
     */
    void updateTempPwdUnlockInfo(QvDevice device, List<QvDeviceUpdateTempPwdUnlockInfo> infos,
            SimpleLoadListener listener);
    /**
     * Sends a File under fileKey with roomNum and name, and delivers a String.
     */
    void uploadFaceUnlockFile(QvDevice device, String roomNum, String name, QvDeviceCreateUnlockFaceInfo info,
            String fileKey, File file, LoadListener<String> listener);
    /**
     * type is boxed. Sends a File under fileKey and delivers a String.
     */
    void uploadRingtoneFile(QvDevice device, Integer type, String roomNum, String fileKey, File file,
            LoadListener<String> listener);
}

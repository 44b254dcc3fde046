package com.taltalia.openapi;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.device.bean.json.request.DeviceWorkModeContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastListContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceChannelStateContentResp;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNetworkDot1xContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNightVisionContent;
import com.taltalia.qvweb.device.bean.json.respond.DevicePrivacyModeContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceDDNSInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkAccessControlInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkCloud;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkHttpsInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkMqttInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkSipInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartAreaIntrusionInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSmartPlanInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserAuthInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserGroupInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserInfoResp;
import com.taltalia.qvweb.device.bean.respond.GetAutoRebootResp;
import com.taltalia.qvweb.device.bean.respond.GetChannelManagementResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAutoUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCallTimeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFingerPrintListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDevicePanTiltControlState;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvGetDTMFInfoContentInfo;
import com.taltalia.qvweb.device.entity.QvGetDeviceTipSoundContentInfo;
import java.util.List;

/**
 * Every query here takes a device identifier and a LoadListener and returns nothing. Each one
 * hands the work to checkDevice, or checkPort, with a callback. That callback forwards the
 * caller's own arguments together with the data interface, device and channel supplied by the
 * check, so results reach the caller only through the listener.
 */
public class QvDeviceSDK extends QvBaseSDK {

    public void getBabysitterState(String umid, LoadListener<QvBabysitterState> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getBabysitterState$237(listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceSystemInfo(QvDevice qvDevice, LoadListener<Integer> listener) {
        // getUmid() runs before checkDevice, so a null qvDevice throws NullPointerException here
        // and the listener gets no callback. The callback's device is named qvDevice1 because a
        // lambda parameter may not reuse the name of an enclosing parameter.
        checkDevice(qvDevice.getUmid(), listener, (dataInterface, qvDevice1, channel) ->
                _lambda$getDeviceSystemInfo$90(listener, dataInterface, qvDevice1, channel));
    }

    public void getDeviceWorkMode(String umid, LoadListener<DeviceWorkModeContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceWorkMode$389(listener, dataInterface, qvDevice, channel));
    }

    public void getChannelState(String umid, LoadListener<DeviceChannelStateContentResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getChannelState$377(listener, dataInterface, qvDevice, channel));
    }

    /**
     * beginChannel and endChannel are forwarded without any ordering or range check. For example,
     * 0 and 3 reach the handler exactly as given.
     */
    public void getBroadCastInfo(String umid, int beginChannel, int endChannel, LoadListener<DeviceBroadCastInfoContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getBroadCastInfo$369(beginChannel, endChannel, listener, dataInterface, qvDevice, channel));
    }

    /**
     * pageFlag is forwarded unchanged. Paging through the list means calling again with the next
     * flag and a listener for that page.
     */
    public void getBroadCastListInfo(String umid, int pageFlag, LoadListener<DeviceBroadCastListContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getBroadCastListInfo$368(pageFlag, listener, dataInterface, qvDevice, channel));
    }

    public void getBroadCastPriority(String umid, LoadListener<DeviceBroadCastPriorityContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getBroadCastPriority$373(listener, dataInterface, qvDevice, channel));
    }

    public void getEnhancePtzRangeState(String umid, LoadListener<QvEnhancePtzRangeState> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getEnhancePtzRangeState$239(listener, dataInterface, qvDevice, channel));
    }

    /**
     * idx is passed through unchecked to pick which email entry is read.
     */
    public void getDeviceNetworkEmailInfo(String umid, int idx, LoadListener<DeviceNetworkEmailInfoResp.Network> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceNetworkEmailInfo$349(idx, listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceNetworkSipInfo(String umid, LoadListener<DeviceNetworkSipInfoResp.Network> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceNetworkSipInfo$355(listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceNetworkDot1xInfo(String umid, LoadListener<DeviceNetworkDot1xContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceNetworkDot1xInfo$351(listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceNetworkMqttInfo(String umid, LoadListener<DeviceNetworkMqttInfoResp.Network> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceNetworkMqttInfo$353(listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceNetWorkCloudQrcode(String umid, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceNetWorkCloudQrcode$174(listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceNetWorkCloudQrcodeNew(QvDevice device, LoadListener<String> listener) {
        // This is the only query in the class that skips checkDevice and calls getDeviceApi()
        // directly. No data interface or resolved channel is involved, and the device object is
        // passed on exactly as the caller gave it.
        getDeviceApi().getDeviceNetWorkCloudQrcode(device, listener);
    }

    public void getDeviceNetWorkCloud(String umid, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceNetWorkCloud$172(listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceLightInfo(String umid, LoadListener<QvDeviceLightInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceLightInfo$162(listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceSmartSwitchInfo(String umid, LoadListener<QvDeviceSmartSwitchInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceSmartSwitchInfo$166(listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceAbilityInfo(String umid, LoadListener<QvDeviceAbilityInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceAbilityInfo$175(listener, dataInterface, qvDevice, channel));
    }

    /**
     * channelOffset goes to the handler as given. No bounds check against the device's channel
     * count happens here.
     */
    public void getChannelManagement(String umid, int channelOffset, LoadListener<GetChannelManagementResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getChannelManagement$306(channelOffset, listener, dataInterface, qvDevice, channel));
    }

    public void getDeviceTimeTitle(String umid, LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceTimeTitle$29(listener, dataInterface, qvDevice, channel));
    }

    /**
     * Parameters captured by the callback must stay effectively final. The explicit final here
     * only states that, and reassigning any captured parameter in any of these methods stops
     * compilation.
     */
    public void getFishEyeVSUAlarmProgram(String umid, final int channel, int alarmType, final LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        // The caller's channel and the channelId supplied by checkDevice are different values
        // passed in that order. Keep the name channelId, since a lambda parameter named channel
        // would clash with the method parameter and fail to compile.
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getFishEyeVSUAlarmProgram$17(channel, alarmType, listener, dataInterface, qvDevice, channelId));
    }

    public void getFishEyeVideoLostOrVideoShelterInfo(String umid, final int channel, int alarmType, final LoadListener<QvAlarmVideoLostInfo> listener) {
        // As in getFishEyeVSUAlarmProgram, the caller's channel and alarmType come before the
        // checkDevice-supplied channelId.
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getFishEyeVideoLostOrVideoShelterInfo$269(channel, alarmType, listener, dataInterface, qvDevice, channelId));
    }

    public void getDevicePtzSpeed(String umid, LoadListener<QvDevicePanTiltControlState> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDevicePtzSpeed$386(listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceQrCode(String umid, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceQrCode$388(listener, dataInterface, qvDevice, channelId));
    }

    public void getChannelNumNew(QvDevice device, LoadListener<Integer> listener) {
        // Unlike getChannelNumNewNoCheckPort, this goes through checkPort with the whole device
        // object rather than through checkDevice by umid. Keep the two routes distinct when
        // changing either, since callers choose between them on purpose.
        checkPort(device, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getChannelNumNew$88(listener, dataInterface, qvDevice, channel));
    }

    public void getChannelNumNewNoCheckPort(QvDevice device, LoadListener<Integer> listener) {
        // Same query as getChannelNumNew but routed through checkDevice by umid, so checkPort is
        // never reached. A null device throws NullPointerException at getUmid() before the
        // listener is ever called.
        checkDevice(device.getUmid(), listener, (dataInterface, qvDevice, channel) ->
                _lambda$getChannelNumNewNoCheckPort$89(listener, dataInterface, qvDevice, channel));
    }

    public void getChannelType(String umid, int channel, LoadListener<Integer> listener) {
        // The callback's channel is named channel1 because the method already has a channel
        // parameter. Both are forwarded as separate values: the caller's channel comes first, then
        // the one supplied by checkDevice. Swapping them would still compile.
        checkDevice(umid, listener, (dataInterface, qvDevice, channel1) ->
                _lambda$getChannelType$95(channel, listener, dataInterface, qvDevice, channel1));
    }

    public void getDeviceAllInfoNew(QvDevice device, LoadListener<QvDeviceAllInfo> listener) {
        // device.getUmid() is evaluated eagerly, so a null device fails here with
        // NullPointerException instead of being reported through the listener.
        checkDevice(device.getUmid(), listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceAllInfoNew$12(listener, dataInterface, qvDevice, channel));
    }


    public void getDeviceAllInfo(String umid, LoadListener<QvDeviceAllInfo> listener) {
        // Only this variant also forwards the umid string itself to its handler, alongside the
        // device that checkDevice resolved from it. getDeviceAllInfoNew takes a device object
        // instead and does not forward a umid.
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceAllInfo$11(listener, umid, dataInterface, qvDevice, channel));
    }

    /**
     * Delivers the raw DeviceAllInfoResp rather than the QvDeviceAllInfo produced by
     * getDeviceAllInfo.
     */
    public void getDeviceAllInfoIot(String umid, LoadListener<DeviceAllInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getDeviceAllInfoIot$10(listener, dataInterface, qvDevice, channel));
    }

    /**
     * channel is a boxed Integer and may be null. It is forwarded unchanged, with no unboxing
     * here, so any null handling is left to the handler.
     */
    public void getDeviceCallTimeInfo(String umid, Integer channel, LoadListener<QvDeviceCallTimeInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceCallTimeInfo$136(channel, listener, dataInterface, qvDevice, channelId));
    }

    /**
     * channel and lockNo are boxed Integers that may be null and are passed through untouched. The
     * caller's channel is distinct from the channelId given by checkDevice.
     */
    public void getDeviceAutoUnlockInfo(String umid, Integer channel, Integer lockNo, LoadListener<QvDeviceAutoUnlockInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceAutoUnlockInfo$138(channel, lockNo, listener, dataInterface, qvDevice, channelId));
    }

    public void getDTMFInfo(String umid, LoadListener<QvGetDTMFInfoContentInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDTMFInfo$140(listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceTipSound(String umid, LoadListener<QvGetDeviceTipSoundContentInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceTipSound$149(listener, dataInterface, qvDevice, channelId));
    }

    public void getHardwareInfo(String umid, LoadListener<QvDeviceHardwareInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getHardwareInfo$120(listener, dataInterface, qvDevice, channel));
    }

    public void getFpsEx(String umid, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channel) ->
                _lambda$getFpsEx$53(listener, dataInterface, qvDevice, channel));
    }

    /**
     * lockNo is a boxed Integer and is forwarded as is, null included.
     */
    public void getFingerPrintList(String umid, Integer lockNo, LoadListener<QvDeviceFingerPrintListInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getFingerPrintList$221(lockNo, listener, dataInterface, qvDevice, channelId));
    }
    /**
     * fingerNo is passed through as a String, with null and empty values not filtered here. The
     * result is delivered as an Integer.
     */
    public void getCreateFingerPrintResult(String umid, String fingerNo, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getCreateFingerPrintResult$223(fingerNo, listener, dataInterface, qvDevice, channelId));
    }
    /**
     * rfidNo follows the same rules as fingerNo in getCreateFingerPrintResult.
     */
    public void getCreateRFIDResult(String umid, String rfidNo, LoadListener<Integer> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getCreateRFIDResult$207(rfidNo, listener, dataInterface, qvDevice, channelId));
    }
    /**
     * version and lang are forwarded unchanged to the handler.
     */
    public void getFaceUnlockInfo(String umid, String version, String lang, LoadListener<QvDeviceFaceUnlockListInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getFaceUnlockInfo$199(version, lang, listener, dataInterface, qvDevice, channelId));
    }

    public void getFaceFileUrl(String umid, String fileName, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getFaceFileUrl$202(fileName, listener, dataInterface, qvDevice, channelId));
    }
    /**
     * resolut and encodeType are passed through as given, and nothing here checks their format.
     */
    public void getFpsRangeInfo(String umid, String resolut, String encodeType, LoadListener<FpsRangeInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getFpsRangeInfo$258(resolut, encodeType, listener, dataInterface, qvDevice, channelId));
    }
    /**
     * Same result type as getDeviceRecordConfigInfoEx. They differ only in whether the int selects
     * a bitRateType or a lowRecordType.
     */
    public void getDeviceRecordConfigInfo(String umid, int bitRateType, LoadListener<QvDeviceRecordConfigInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceRecordConfigInfo$251(bitRateType, listener, dataInterface, qvDevice, channelId));
    }
    /**
     * lowRecordType is forwarded as given, and the result type matches getDeviceRecordConfigInfo.
     */
    public void getDeviceRecordConfigInfoEx(String umid, int lowRecordType, LoadListener<QvDeviceRecordConfigInfo> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceRecordConfigInfoEx$252(lowRecordType, listener, dataInterface, qvDevice, channelId));
    }

    /**
     * The caller's channel is forwarded ahead of checkDevice's channelId. The same ordering holds
     * in the user group and user auth queries below.
     */
    public void getDeviceUserInfo(String umid, int channel, LoadListener<DeviceUserInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceUserInfo$325(channel, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceUserGroupInfo(String umid, int channel, LoadListener<DeviceUserGroupInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceUserGroupInfo$326(channel, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceUserAuthInfo(String umid, int channel, LoadListener<DeviceUserAuthInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceUserAuthInfo$327(channel, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceNightVision(String umid, LoadListener<DeviceNightVisionContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceNightVision$323(listener, dataInterface, qvDevice, channelId));
    }

    public void getDevicePrivacyMode(String umid, LoadListener<DevicePrivacyModeContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDevicePrivacyMode$321(listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceSmartPlanInfo(String umid, int channel, LoadListener<DeviceSmartPlanInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceSmartPlanInfo$342(channel, listener, dataInterface, qvDevice, channelId));
    }

    /**
     * index is forwarded without validation. The same holds for the other index-taking network and
     * smart-area queries below.
     */
    public void getDeviceSmartAreaIntrusion(String umid, int index, LoadListener<DeviceSmartAreaIntrusionInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceSmartAreaIntrusion$343(index, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceNetworkHttpsStateInfo(String umid, int index, LoadListener<DeviceNetworkHttpsInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceNetworkHttpsStateInfo$338(index, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceNetworkCloudInfo(String umid, int index, LoadListener<DeviceNetworkCloud> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceNetworkCloudInfo$336(index, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceNetworkAccessControlInfo(String umid, int index, LoadListener<DeviceNetworkAccessControlInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceNetworkAccessControlInfo$334(index, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceDDNSInfo(String umid, int index, LoadListener<DeviceDDNSInfoResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceDDNSInfo$332(index, listener, dataInterface, qvDevice, channelId));
    }

    /**
     * index and type both reach the handler unchanged, and the answer comes back as a plain
     * String.
     */
    public void getDeviceSecureAbilityInfo(String umid, int index, String type, LoadListener<String> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceSecureAbilityInfo$346(index, type, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceSmartAreaRegionEntrance(String umid, int index, LoadListener<AlarmSmartAreaRegionEntranceInfoContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceSmartAreaRegionEntrance$357(index, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceSmartAreaRegionExiting(String umid, int index, LoadListener<AlarmSmartAreaRegionExitInfoContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceSmartAreaRegionExiting$360(index, listener, dataInterface, qvDevice, channelId));
    }

    public void getDeviceSmartAreaLineCrossing(String umid, int index, LoadListener<AlarmSmartAreaLineCrossingContent> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceSmartAreaLineCrossing$363(index, listener, dataInterface, qvDevice, channelId));
    }

    /**
     * The listener receives a single channel entry of the fill-light response rather than the
     * whole response.
     */
    public void getDeviceFillLightModeState(String umid, int channel, LoadListener<DeviceFillLightModeResp.Body.Content.Channel> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getDeviceFillLightModeState$296(channel, listener, dataInterface, qvDevice, channelId));
    }

    public void getAutoRebootConfig(String umid, LoadListener<GetAutoRebootResp> listener) {
        checkDevice(umid, listener, (dataInterface, qvDevice, channelId) ->
                _lambda$getAutoRebootConfig$311(listener, dataInterface, qvDevice, channelId));
    }

}

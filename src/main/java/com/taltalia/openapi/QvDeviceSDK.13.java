package com.taltalia.openapi;

import android.os.SystemClock;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvDevicePortBean;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvnet.device.QvDeviceCtrlCoreHelper;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvweb.device.bean.json.request.DeviceAiEventContent;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.request.SetDeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNetworkDot1xContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceNightVisionContent;
import com.taltalia.qvweb.device.bean.json.respond.DevicePrivacyModeContent;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaIntrusionInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetDDNSInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkAccessControlInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetWorkHttpsInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkCloudContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkSipContent;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkEmailInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkMqttInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAutoUnlockSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * SDK device class: device configuration, alarm settings and port queries.
 */
public class QvDeviceSDK extends QvBaseSDK {

    /**
     * Like every setter in this class, this only forwards its arguments to the handler given to
     * checkDevice. The device request and the listener callback happen inside that handler, with
     * the qdi, device and back values that checkDevice supplies.
     */
    public void ptzReSet(String umid, int channel, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$ptzReSet$403(channel, listener, qdi, device, back));
    }

    /**
     * This call blocks. It uses the same polling and -1 fallback as queryDevicePort with
     * streamPort false, so it can hold the calling thread for several seconds.
     */
    public QvDevicePortBean queryDeviceCgiPort(@NonNull QvDevice device) {
        return queryDevicePort(device, false);
    }

    public void queryDeviceFisheyeState(String umid, LoadListener<DeviceFishEyeSettingResp.Body.Content.Channel> listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$queryDeviceFisheyeState$293(listener, qdi, device, back));
    }

    /**
     * Returns the stream port when streamPort is true and the CGI port otherwise. The result is
     * never null: a port of -1 means no port was found. On the remote path the calling thread
     * sleeps between attempts.
     */
    public QvDevicePortBean queryDevicePort(@NonNull QvDevice device, boolean streamPort) {
        // Local-mode devices and cloud type 5 skip polling. They use the ports stored on the
        // device, along with its TLS flag.
        if (!device.isLocalMode() && device.getCloudType() != 5) {
            QvDeviceOnlineStatus onlineStatus = QvOnlineDeviceHelper.getInstance().getOnlineStatus(device.getUmid());
            boolean p2pOnline;
            // A missing status counts as P2P online. Only an explicit not-online status switches
            // to the shorter retry budget.
            if (onlineStatus != null && !onlineStatus.isP2pOnline()) {
                p2pOnline = false;
            } else {
                p2pOnline = true;
            }
            int retryCount;
            if (p2pOnline) {
                // Each failed attempt except the last is followed by a 300 ms pause, so the budget
                // grows with the timeout. For example, a CONNECT_DEVICE_TIMEOUT of 10 gives 30
                // attempts and 29 pauses, about 8.7 s of sleeping plus lookup time.
                retryCount = SDKConfig.CONNECT_DEVICE_TIMEOUT * 3;
            } else {
                // The offline budget is 9 attempts with 8 pauses, about 2.4 s of sleeping plus
                // lookup time.
                retryCount = 9;
            }
            // If the budget is zero or negative, the loop never runs and the method returns the -1
            // port.
            QvDevicePortBean bean = null;
            // poll every 300 ms until a port is found or the retries run out
            while (retryCount > 0) {
                if (streamPort) {
                    bean = NetworkPortUtil.getDevicePort(device.getUmid(), p2pOnline);
                } else {
                    bean = NetworkPortUtil.getDevCgiPort(device.getUmid(), p2pOnline);
                }
                retryCount--;
                // Testing the remaining count here skips the pause after the final attempt, so no
                // time is spent sleeping once the budget is used up.
                if (bean != null || retryCount <= 0) {
                    break;
                }
                // SystemClock.sleep keeps waiting through thread interrupts, so interrupting the
                // caller does not end the polling early.
                SystemClock.sleep(300L);
            }
            // The fallback is built without the TLS argument that the direct path passes.
            return bean == null ? new QvDevicePortBean(-1) : bean;
        }
        // The direct path reads the stored values once, with no network lookup and no waiting.
        return new QvDevicePortBean(streamPort ? device.getPort() : device.getCgiPort(), device.isSupportTls());
    }

    /**
     * This is the non-blocking variant. The listener receives a QvResult wrapping each string the
     * port query emits. Only onNext reaches the listener; completion and errors produce no
     * callback. The Disposable is not kept, so this method gives no way to cancel the query.
     */
    public void queryDevicePortNew(@NonNull QvDevice device, LoadListener<String> listLoadListener) {
        QvDeviceCtrlCoreHelper.getInstance().deviceQueryPort(device).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
            @Override
            public void onNext(@NonNull String result) {
                // observeOn above places this call on the Android main thread.
                listLoadListener.onResult(new QvResult<>(result));
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(@NonNull Throwable e) {}

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {}
        });
    }

    /**
     * This call blocks. It uses the same polling and -1 fallback as queryDevicePort with
     * streamPort true.
     */
    public QvDevicePortBean queryDeviceStreamPort(@NonNull QvDevice device) {
        return queryDevicePort(device, true);
    }

    /**
     * This call blocks the calling thread. It uses the same CONNECT_DEVICE_TIMEOUT * 3 attempt
     * budget and 300 ms pause as queryDevicePort. It returns null if the domain never resolves or
     * if the budget is zero or negative.
     */
    public String queryDomainParsedIp(String domain) {
        int retryCount = SDKConfig.CONNECT_DEVICE_TIMEOUT * 3;
        String ip = null;
        // poll every 300 ms until the domain resolves or the retries run out
        while (retryCount > 0) {
            ip = NetworkPortUtil.queryDomainParsedIp(domain, false, true);
            retryCount--;
            // Testing the remaining count here skips the pause after the last lookup.
            if (ip != null || retryCount <= 0) {
                break;
            }
            SystemClock.sleep(300L);
        }
        return ip;
    }

    public void resetOpenDoorPassword(String umid, String firstParam, String secondParam, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$resetOpenDoorPassword$416(firstParam, secondParam, listener, qdi, device, back));
    }

    /**
     * There is no checkDevice step here because no single umid is involved; the listener goes
     * straight to the device API.
     */
    public void scanDevices(LoadListener<List<QvDevice>> listener) {
        getDeviceApi().scanDevices(listener);
    }

    public void setAiEvent(String umid, DeviceAiEventContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setAiEvent$385(content, listener, qdi, device, back));
    }

    public void setAlarmChannel(String umid, String firstParam, String secondParam, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmChannel$20(firstParam, secondParam, listener, qdi, device, back));
    }

    public void setAlarmDetailConfig(String umid, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmDetailConfig$186(config, listener, qdi, device, back));
    }

    public void setAlarmDisarm(String umid, SetAlarmDisarmRequest request, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmDisarm$302(request, listener, qdi, device, back));
    }

    public void setAlarmEventHandler(String umid, int firstParam, int secondParam, AlarmEventhandlerContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmEventHandler$413(firstParam, secondParam, content, listener, qdi,
                device, back));
    }

    public void setAlarmEventList(String umid, int param, List<QvAlarmEvent> list, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmEventList$113(param, list, listener, qdi, device, back));
    }

    public void setAlarmMotionDetectionContentSupportMutex(String umid, QvAlarmMotionDetectionVInfo info,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmMotionDetectionContentSupportMutex$248(info, listener, qdi,
                device, back));
    }

    public void setAlarmProgram(String umid, List<QvDeviceAlarmProgramInfo> list, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmProgram$22(list, listener, qdi, device, back));
    }

    public void setAlarmProgramEx(String umid, QvAlarmConfig config, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmProgramEx$25(config, listener, qdi, device, back));
    }

    public void setAlarmSmdOrPpEnable(String umid, int firstParam, boolean enable, int secondParam,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmSmdOrPpEnable$411(firstParam, enable, secondParam, listener, qdi,
                device, back));
    }

    public void setAlarmVideoLostV(String umid, QvAlarmVideoLostVInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAlarmVideoLostV$250(info, listener, qdi, device, back));
    }

    public void setAudioRecording(String umid, int firstParam, int secondParam, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAudioRecording$405(firstParam, secondParam, listener, qdi, device, back));
    }

    public void setAutoRebootConfig(String umid, int param, String value, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setAutoRebootConfig$312(param, value, listener, qdi, device, back));
    }

    public void setBabysitterState(String umid, QvBabysitterState state, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setBabysitterState$238(state, listener, qdi, device, back));
    }

    public void setBroadCastPriority(String umid, SetDeviceBroadCastPriorityContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setBroadCastPriority$374(content, listener, qdi, device, back));
    }

    public void setCardFormat(String umid, String value, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setCardFormat$32(value, listener, qdi, device, back));
    }

    public void setChannelManagement(String umid, int firstParam, int secondParam, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setChannelManagement$307(firstParam, secondParam, listener, qdi, device,
                back));
    }

    public void setCopyToAlarmInput(String umid, int param, List<QvAlarmInputInfo> list, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCopyToAlarmInput$341(param, list, listener, qdi, device, back));
    }

    public void setCopyToAlarmMotionDetection(String umid, List<String> list, int param, QvAlarmMotionDetectionVInfo info,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCopyToAlarmMotionDetection$339(list, param, info, listener, qdi, device,
                back));
    }

    public void setCopyToAlarmSmartAreaIntrusion(String umid, int param, List<String> list,
            AlarmSmartAreaIntrusionInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCopyToAlarmSmartAreaIntrusion$345(param, list, content, listener, qdi,
                device, back));
    }

    public void setCopyToAlarmSmartAreaLineCrossing(String umid, int param, List<String> list,
            AlarmSmartAreaLineCrossingContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCopyToAlarmSmartAreaLineCrossing$365(param, list, content, listener, qdi,
                device, back));
    }

    public void setCopyToAlarmSmartAreaRegionEntrance(String umid, int param, List<String> list,
            AlarmSmartAreaRegionEntranceInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCopyToAlarmSmartAreaRegionEntrance$359(param, list, content, listener,
                qdi, device, back));
    }

    public void setCopyToAlarmSmartAreaRegionExiting(String umid, int param, List<String> list,
            AlarmSmartAreaRegionExitInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCopyToAlarmSmartAreaRegionExiting$362(param, list, content, listener,
                qdi, device, back));
    }

    public void setCopyToAlarmVideoLost(String umid, int firstParam, List<String> list, int secondParam,
            QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCopyToAlarmVideoLost$340(firstParam, list, secondParam, info, listener,
                qdi, device, back));
    }

    public void setCopyToEventHandler(String umid, int firstParam, int secondParam, List<String> list,
            AlarmEventhandlerContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCopyToEventHandler$414(firstParam, secondParam, list, content, listener,
                qdi, device, back));
    }

    public void setCryDetection(String umid, boolean enable, int param, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCryDetection$108(enable, param, listener, qdi, device, back));
    }

    public void setCryingDetection(String umid, boolean enable, int param, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setCryingDetection$26(enable, param, listener, qdi, device, back));
    }

    public void setDTMFInfo(String umid, String firstParam, String secondParam, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDTMFInfo$141(firstParam, secondParam, listener, qdi, device, back));
    }

    public void setDeviceAddUserInfo(String umid, int param, SetAddUserInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceAddUserInfo$328(param, content, listener, qdi, device, back));
    }

    public void setDeviceAutoUnlockInfo(String umid, QvDeviceAutoUnlockSettingInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceAutoUnlockInfo$139(info, listener, qdi, device, back));
    }

    public void setDeviceCallTime(String umid, int firstParam, int secondParam, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceCallTime$137(firstParam, secondParam, listener, qdi, device, back));
    }

    public void setDeviceDDNSInfo(String umid, int param, SetDDNSInfoContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceDDNSInfo$331(param, content, listener, qdi, device, back));
    }

    public void setDeviceFisheyeState(String umid, int channel, String firstParam, String secondParam,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceFisheyeState$294(channel, firstParam, secondParam, listener, qdi,
                device, back));
    }

    public void setDeviceFisheyeStateV2(String umid, int channel, String firstParam, String secondParam,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceFisheyeStateV2$295(channel, firstParam, secondParam, listener, qdi,
                device, back));
    }

    public void setDeviceNetworkAccessControlInfo(String umid, int param, SetNetWorkAccessControlInfoContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceNetworkAccessControlInfo$333(param, content, listener, qdi, device,
                back));
    }

    public void setDeviceNetworkCloudInfo(String umid, int param, SetNetworkCloudContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceNetworkCloudInfo$335(param, content, listener, qdi, device, back));
    }

    public void setDeviceNetworkDot1xInfo(String umid, DeviceNetworkDot1xContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceNetworkDot1xInfo$352(content, listener, qdi, device, back));
    }

    public void setDeviceNetworkEmailInfo(String umid, int param, DeviceNetworkEmailInfoResp.Network network,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceNetworkEmailInfo$350(param, network, listener, qdi, device, back));
    }

    public void setDeviceNetworkHttpsStateInfo(String umid, int param, SetNetWorkHttpsInfoContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceNetworkHttpsStateInfo$337(param, content, listener, qdi, device,
                back));
    }

    public void setDeviceNetworkMqttInfo(String umid, DeviceNetworkMqttInfoResp.Network network,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceNetworkMqttInfo$354(network, listener, qdi, device, back));
    }

    public void setDeviceNetworkSipInfo(String umid, SetNetworkSipContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceNetworkSipInfo$356(content, listener, qdi, device, back));
    }

    public void setDeviceNightVision(String umid, DeviceNightVisionContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceNightVision$322(content, listener, qdi, device, back));
    }

    public void setDevicePrivacyMode(String umid, DevicePrivacyModeContent content, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDevicePrivacyMode$320(content, listener, qdi, device, back));
    }

    public void setDevicePtzSpeed(String umid, int speed, SimpleLoadListener listener) {
        checkDevice(umid, listener, (qdi, device, back) -> _lambda$setDevicePtzSpeed$387(speed, listener, qdi, device, back));
    }

    /**
     * Unlike most setters, this one also passes the umid itself to the handler, alongside the
     * device resolved by checkDevice.
     */
    public void setDeviceReboot(String umid, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceReboot$81(umid, listener, qdi, device, back));
    }

    public void setDeviceRecordConfigInfo(String umid, QvDeviceRecordConfigInfo info, SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceRecordConfigInfo$253(info, listener, qdi, device, back));
    }

    public void setDeviceSmartAreaIntrusion(String umid, int param, AlarmSmartAreaIntrusionInfoContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceSmartAreaIntrusion$344(param, content, listener, qdi, device, back));
    }

    public void setDeviceSmartAreaLineCrossing(String umid, int param, AlarmSmartAreaLineCrossingContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceSmartAreaLineCrossing$364(param, content, listener, qdi, device,
                back));
    }

    public void setDeviceSmartAreaRegionEntrance(String umid, int param, AlarmSmartAreaRegionEntranceInfoContent content,
            SimpleLoadListener listener) {
        checkDevice(umid, listener,
                (qdi, device, back) -> _lambda$setDeviceSmartAreaRegionEntrance$358(param, content, listener, qdi, device,
                back));
    }
}

package com.taltalia.openapi;
import android.text.TextUtils;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import java.util.List;

/**
 * Purpose: provide the interface for device request, it can get all device info from device.
 */
public class QvDeviceSDK extends QvBaseSDK {

    //<editor-fold desc="device interface">
    private void _lambda$getAllChannelType$94(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        // The non-static helpers wrap the listener in checkRet with the retry callback, so the
        // result is checked and the request can be retried before the caller is told.
        qdi.getAllChannelType(device, checkRet(listener, back));
    }

    private void _lambda$getAttachmentInfo$119(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getAttachmentInfo(device, checkRet(listener, back));
    }

    /**
     * The static helpers, this one and those like it, pass the listener straight to qdi. The retry
     * callback is never used, and results reach the caller without checkRet.
     */
    private static void _lambda$getAudioCodecInfo$290(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getAudioCodecInfo(device, startChn, listener);
    }

    private static void _lambda$getAutoRebootConfig$311(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getAutoRebootConfig(device, listener);
    }

    private void _lambda$getBabysitterState$237(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getBabysitterState(device, checkRet(listener, back));
    }

    private static void _lambda$getBroadCastInfo$369(int startChn, int startMic, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getBroadCastInfo(device, startChn, startMic, listener);
    }

    private static void _lambda$getBroadCastListInfo$368(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getBroadCastListInfo(device, startChn, listener);
    }

    private static void _lambda$getBroadCastPriority$373(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getBroadCastPriority(device, listener);
    }

    private static void _lambda$getChannelManagement$306(int channelId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelManagement(device, channelId, listener);
    }

    /**
     * checkCgiRet also receives the device, unlike checkRet, which sees only the listener and
     * retry callback.
     */
    private void _lambda$getChannelNum$86(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelNum(device, checkCgiRet(device, listener, back));
    }

    /**
     * This sends the same request with the same checkCgiRet wrapping as the helper above.
     */
    private void _lambda$getChannelNum$87(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelNum(device, checkCgiRet(device, listener, back));
    }

    private void _lambda$getChannelNumNew$88(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelNumNew(device, checkCgiRet(device, listener, back));
    }

    /**
     * This sends the same getChannelNumNew request with the same checkCgiRet wrapping as the
     * helper above; nothing here touches the port.
     */
    private void _lambda$getChannelNumNewNoCheckPort$89(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelNumNew(device, checkCgiRet(device, listener, back));
    }

    private static void _lambda$getChannelState$377(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelState(device, listener);
    }

    private void _lambda$getChannelType$95(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getChannelType(device, channel, checkRet(listener, back));
    }

    private void _lambda$getCreateFingerPrintResult$223(String fingerPrintId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getCreateFingerPrintResult(device, fingerPrintId, checkRet(listener, back));
    }

    private void _lambda$getCreateRFIDResult$207(String rfid, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getCreateRFIDResult(device, rfid, checkRet(listener, back));
    }

    private void _lambda$getDTMFInfo$140(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDTMFInfo(device, checkRet(listener, back));
    }

    private void _lambda$getDeviceAbility$264(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAbility(device, checkCgiRet(device, listener, back));
    }

    /**
     * This overload forwards auth unchanged alongside the device; the wrapping matches the
     * overload without auth.
     */
    private void _lambda$getDeviceAbility$265(int auth, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAbility(device, auth, checkCgiRet(device, listener, back));
    }

    private void _lambda$getDeviceAbilityInfo$175(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAbilityInfo(device, checkRet(listener, back));
    }

    private void _lambda$getDeviceAlarmEventList$235(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAlarmEventList(device, checkCgiRet(device, listener, back));
    }

    /**
     * auth is passed through to the request as given; this method does not check its value.
     */
    private void _lambda$getDeviceAlarmEventList$236(int auth, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAlarmEventList(device, auth, checkCgiRet(device, listener, back));
    }

    /**
     * Lt devices get the raw result straight through: no checkRet wrapping, no retry callback and
     * no ability handling. All other devices go through checkRet with requestCallback. Their
     * ability string is cached on the device, and the fish-eye OSD query may be started before the
     * listener is told.
     */
    private void _lambda$getDeviceAllInfo$11(LoadListener listener, final String uid, QvDeviceInterface api, QvDevice device, CheckCallBack.OnRetryCallBack requestCallback) {
        if (device.isLtDevice()) {
            api.getDeviceAllInfo(device, listener);
        } else {
            api.getDeviceAllInfo(device, checkRet(new LoadListener<QvDeviceAllInfo>() {
                @Override
                public void onResult(QvResult<QvDeviceAllInfo> result) {
                    if (result.retSuccess()) {
                        String devAbility = result.getResult().getDevAbility();
                        QvDeviceAbility ability = new QvDeviceAbility(uid, devAbility);
                        // An empty ability string makes the ability built above useless, so it is
                        // rebuilt from the ability cached for this uid.
                        if (TextUtils.isEmpty(devAbility)) {
                            LogUtil.i("device ability is null");
                            QvDeviceCache deviceCache = QvVariates.getDeviceCache(uid);
                            if (deviceCache != null) {
                                ability = new QvDeviceAbility(uid, deviceCache.getAbilityInfo());
                            } else {
                                LogUtil.i("device cache ability is also null");
                                // With no cached ability either, the result is delivered at once
                                // and the fish-eye check is skipped.
                                listener.onResult(result);
                                // This return keeps the listener from being called a second time
                                // by the onResult call at the end of this method.
                                return;
                            }
                        } else {
                            // Only a non-empty ability string overwrites the device's transparent
                            // base data; a cached fallback never does.
                            device.setTransparentBasedata(devAbility);
                            // Local-mode devices also write the new ability string into their
                            // stored device bean.
                            if (device.isLocalMode()) {
                                QvDeviceBean_Table.updateDeviceBeanInfo(device, bean -> {
                                    LogUtil.i("update ip device(" + device.getUmid() + ") ability: " + devAbility);
                                    bean.setAbilityInfo(devAbility);
                                });
                            }
                        }
                        // The fish-eye OSD query starts only when the ability reports support for
                        // status 26. Its result is not awaited: the listener below is told before
                        // it returns, and a failed query is dropped without notice.
                        if (ability.getSupportStatus(26)) {
                            LogUtil.i("support fish eye");
                            api.getFishEyeDeviceOsdInfo(device, result1 -> {
                                if (result1.retSuccess()) {
                                    LogUtil.i("query device Time Title Info success");
                                    // The OSD list is stored per uid, so it stays in the cache
                                    // until the same uid is written again.
                                    QvCacheSpUtil.getInstance().setFishEyeOsd(uid, (List) result1.getResult());
                                }
                            });
                        }
                    }
                    // Reached on both success and failure, so the listener always gets exactly one
                    // result on this path.
                    listener.onResult(result);
                }
            }, requestCallback));
        }
    }

    /**
     * The IoT variant hands every result to the listener as is, with no checkRet or retry
     * wrapping.
     */
    private static void _lambda$getDeviceAllInfoIot$10(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAllInfoIot(device, listener::onResult);
    }

    /**
     * Unlike getDeviceAllInfo, this variant has no checkRet wrapping, so there is no retry and
     * nothing checks the result before the listener sees it. It also does not write the ability
     * into a local-mode device bean. It keys the caches by device.getUmid() instead of a passed-in
     * uid.
     */
    private void _lambda$getDeviceAllInfoNew$12(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAllInfo(device, new LoadListener<QvDeviceAllInfo>() {
            @Override
            public void onResult(QvResult<QvDeviceAllInfo> result) {
                if (result.retSuccess()) {
                    String devAbility = result.getResult().getDevAbility();
                    QvDeviceAbility ability = new QvDeviceAbility(device.getUmid(), devAbility);
                    if (TextUtils.isEmpty(devAbility)) {
                        LogUtil.i("device ability is null");
                        QvDeviceCache deviceCache = QvVariates.getDeviceCache(device.getUmid());
                        if (deviceCache != null) {
                            ability = new QvDeviceAbility(device.getUmid(), deviceCache.getAbilityInfo());
                        } else {
                            LogUtil.i("device cache ability is also null");
                            // The return prevents a second onResult call from the end of this
                            // method.
                            listener.onResult(result);
                            return;
                        }
                    } else {
                        // The device keeps the new ability string only in memory here; nothing is
                        // written to the device bean table.
                        device.setTransparentBasedata(devAbility);
                    }
                    if (ability.getSupportStatus(26)) {
                        LogUtil.i("support fish eye");
                        // The OSD query goes through getDeviceApi() rather than the qdi instance
                        // passed to this method.
                        QvDeviceSDK.this.getDeviceApi().getFishEyeDeviceOsdInfo(device, result1 -> {
                            if (result1.retSuccess()) {
                                LogUtil.i("query device Time Title Info success");
                                QvCacheSpUtil.getInstance().setFishEyeOsd(device.getUmid(), (List) result1.getResult());
                            }
                        });
                    }
                }
                // Called on success and on failure alike, once per request.
                listener.onResult(result);
            }
        });
    }

    /**
     * doorNo and address are boxed Integers and are forwarded as is, without any null check here.
     */
    private void _lambda$getDeviceAutoUnlockInfo$138(Integer doorNo, Integer address, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceAutoUnlockInfo(device, doorNo, address, checkRet(listener, back));
    }

    private void _lambda$getDeviceCallTimeInfo$136(Integer doorNo, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceCallTimeInfo(device, doorNo, checkRet(listener, back));
    }

    private static void _lambda$getDeviceDDNSInfo$332(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceDDNSInfo(device, startChn, listener);
    }

    private static void _lambda$getDeviceFillLightModeState$296(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceFillLightModeState(device, startChn, listener);
    }

    private void _lambda$getDeviceGeneralSettingInfo$231(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceGeneralSettingInfo(device, checkCgiRet(device, listener, back));
    }

    private void _lambda$getDeviceGeneralSettingInfo$232(int channel, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceGeneralSettingInfo(device, channel, checkCgiRet(device, listener, back));
    }

    private void _lambda$getDeviceLightInfo$162(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceLightInfo(device, checkRet(listener, back));
    }

    private void _lambda$getDeviceNetWorkCloud$172(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetWorkCloud(device, checkRet(listener, back));
    }

    private void _lambda$getDeviceNetWorkCloudQrcode$174(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetWorkCloudQrcode(device, checkRet(listener, back));
    }

    private static void _lambda$getDeviceNetworkAccessControlInfo$334(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkAccessControlInfo(device, startChn, listener);
    }

    private static void _lambda$getDeviceNetworkCloudInfo$336(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkCloudInfo(device, startChn, listener);
    }

    private static void _lambda$getDeviceNetworkDot1xInfo$351(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkDot1xInfo(device, listener);
    }

    private static void _lambda$getDeviceNetworkEmailInfo$349(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkEmailInfo(device, startChn, listener);
    }

    private static void _lambda$getDeviceNetworkHttpsStateInfo$338(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkHttpsStateInfo(device, startChn, listener);
    }

    private static void _lambda$getDeviceNetworkMqttInfo$353(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkMqttInfo(device, listener);
    }

    private static void _lambda$getDeviceNetworkSipInfo$355(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNetworkSipInfo(device, listener);
    }

    private static void _lambda$getDeviceNightVision$323(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceNightVision(device, listener);
    }

    private static void _lambda$getDevicePrivacyMode$321(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDevicePrivacyMode(device, listener);
    }

    private static void _lambda$getDevicePtzSpeed$386(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDevicePtzSpeed(device, listener);
    }

    private static void _lambda$getDeviceQrCode$388(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceQrCode(device, listener);
    }

    private void _lambda$getDeviceRecordConfigInfo$251(int chn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceRecordConfigInfo(device, chn, checkCgiRet(device, listener, back));
    }

    /**
     * startChn is forwarded unchanged; any paging across channels happens in the caller and in
     * qdi, not here.
     */
    private void _lambda$getDeviceRecordConfigInfoEx$252(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceRecordConfigInfoEx(device, startChn, checkCgiRet(device, listener, back));
    }

    private static void _lambda$getDeviceSecureAbilityInfo$346(int startChn, String features, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSecureAbilityInfo(device, startChn, features, listener);
    }

    private static void _lambda$getDeviceSmartAreaIntrusion$343(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartAreaIntrusion(device, startChn, listener);
    }

    private static void _lambda$getDeviceSmartAreaLineCrossing$363(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartAreaLineCrossing(device, startChn, listener);
    }

    private static void _lambda$getDeviceSmartAreaRegionEntrance$357(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartAreaRegionEntrance(device, startChn, listener);
    }

    private static void _lambda$getDeviceSmartAreaRegionExiting$360(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartAreaRegionExiting(device, startChn, listener);
    }

    private static void _lambda$getDeviceSmartPlanInfo$342(int chn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartPlanInfo(device, chn, listener);
    }

    private void _lambda$getDeviceSmartSwitchInfo$166(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceSmartSwitchInfo(device, checkRet(listener, back));
    }

    /**
     * The qdi argument is ignored; the request goes through getDeviceApi(). The listener is passed
     * unwrapped, so neither checkRet nor the retry callback applies.
     */
    private void _lambda$getDeviceSystemInfo$90(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        getDeviceApi().getDeviceSystemInfo(device, listener);
    }

    private void _lambda$getDeviceTimeTitle$29(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceTimeTitle(device, checkRet(listener, back));
    }

    private void _lambda$getDeviceTipSound$149(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceTipSound(device, checkRet(listener, back));
    }

    private static void _lambda$getDeviceUserAuthInfo$327(int startChn, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceUserAuthInfo(device, startChn, listener);
    }

    private static void _lambda$getDeviceUserGroupInfo$326(int start, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceUserGroupInfo(device, start, listener);
    }

    private static void _lambda$getDeviceUserInfo$325(int start, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceUserInfo(device, start, listener);
    }

    private static void _lambda$getDeviceWorkMode$389(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getDeviceWorkMode(device, listener);
    }

    private void _lambda$getEnhancePtzRangeState$239(LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getEnhancePtzRangeState(device, checkRet(listener, back));
    }

    private void _lambda$getFaceFileUrl$202(String faceId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFaceFileUrl(device, faceId, checkRet(listener, back));
    }

    /**
     * position and groupKey are forwarded unchanged and not checked here.
     */
    private void _lambda$getFaceUnlockInfo$199(String position, String groupKey, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFaceUnlockInfo(device, position, groupKey, checkRet(listener, back));
    }

    private void _lambda$getFingerPrintList$221(Integer groupId, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFingerPrintList(device, groupId, checkRet(listener, back));
    }

    /**
     * schedId and viewRegionCount reach the request as given; this helper does not check their
     * ranges.
     */
    private void _lambda$getFishEyeVSUAlarmProgram$17(int schedId, int viewRegionCount, LoadListener listener, QvDeviceInterface qdi, QvDevice device, CheckCallBack.OnRetryCallBack back) {
        qdi.getFishEyeVSUAlarmProgram(device, schedId, viewRegionCount, checkRet(listener, back));
    }
    //</editor-fold>

}

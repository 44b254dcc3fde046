package com.taltalia.qvweb.device;

import android.text.TextUtils;
import com.taltalia.publico.entity.ModifyDevicePasswordCache;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.bean.requset.AlarmEventhandlerContent;
import com.taltalia.qvweb.device.bean.requset.AlarmProgramScheduleContent;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.device.bean.respond.GetFishEyeAlarmMotionDetectionVResp;
import com.taltalia.qvweb.device.bean.respond.GetWifiListResp;
import com.taltalia.qvweb.device.bean.respond.ModifyDevOuterAuthCodeResp;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

public class HttpDeviceManager extends HttpBaseManager {
    /**
     * Turns a Wi-Fi scan response into device Wi-Fi entries. A non-zero body error is passed to
     * onError as is, and nothing is emitted.
     */
    private static void _lambda$getWifiList$227(GetWifiListResp resp, ObservableEmitter<List<QvDeviceWifiInfo>> e) throws Exception {
        GetWifiListResp.Body body = resp.getBody();
        int error = body.getError();
        if (error == 0) {
            GetWifiListResp.Content content = body.getContent();

            // The capacity is the raw list size, which can be larger than the result once
            // SSID-less entries are skipped.
            List<QvDeviceWifiInfo> list = new ArrayList<>(content.getWifiList().size());
            QvDeviceWifiInfo info;
            for (GetWifiListResp.Wifi wifi : content.getWifiList()) {
                // Entries with a null or empty SSID are dropped, so the emitted list can be
                // shorter than the response, or empty.
                if (TextUtils.isEmpty(wifi.getSsid())) {
                    continue;
                }

                info = new QvDeviceWifiInfo();
                info.setId(wifi.getId());
                info.setSsid(wifi.getSsid());
                // A null or non-numeric RSSI is only logged. The entry is still added, without its
                // RSSI being set.
                try {
                    info.setRssi(Integer.parseInt(wifi.getRssi()));
                } catch (Exception ex) {
                    LogUtil.i(ex.toString());
                }
                // An entry counts as encrypted unless its encrypt field is "1", ignoring case. A
                // null field therefore counts as encrypted.
                info.setEncrypt(!"1".equalsIgnoreCase(wifi.getEncrypt()));
                list.add(info);
            }

            e.onNext(list);
            e.onComplete();
        } else {
            EmitterUtils.onError(e, error);
        }
    }

    /**
     * The work runs inside Observable.create, so the response is parsed only when the returned
     * source is subscribed.
     */
    private static ObservableSource<List<QvDeviceWifiInfo>> _lambda$getWifiList$228(GetWifiListResp resp) throws Exception {
        return Observable.create(new ObservableOnSubscribe<List<QvDeviceWifiInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QvDeviceWifiInfo>> e) throws Exception {
                _lambda$getWifiList$227(resp, e);
            }
        });
    }

    private static ObservableSource<GetFishEyeAlarmMotionDetectionVResp> _lambda$getfishEyeAlarmMotionDetectionV$248(QvDevice device, int channel, DeviceApi deviceApi) throws Exception {
        return deviceApi.getfishEyeAlarmMotionDetectionV(DeviceRequestHelp.getAlarmMotionDetectionV(device, channel));
    }

    /**
     * This is an instance method because dealGetFishEyeAlarmMotionDetectionVResp is an instance
     * member.
     */
    private void _lambda$getfishEyeAlarmMotionDetectionV$249(GetFishEyeAlarmMotionDetectionVResp resp, ObservableEmitter<QvAlarmMotionDetectionVInfo> e) throws Exception {
        dealGetFishEyeAlarmMotionDetectionVResp(e, resp);
    }

    private ObservableSource<QvAlarmMotionDetectionVInfo> _lambda$getfishEyeAlarmMotionDetectionV$250(GetFishEyeAlarmMotionDetectionVResp resp) throws Exception {
        return Observable.create(new ObservableOnSubscribe<QvAlarmMotionDetectionVInfo>() {
            @Override
            public void subscribe(ObservableEmitter<QvAlarmMotionDetectionVInfo> e) throws Exception {
                _lambda$getfishEyeAlarmMotionDetectionV$249(resp, e);
            }
        });
    }

    private static ObservableSource _lambda$loginDevice$494(QvDevice device, String password, DeviceApi deviceApi) throws Exception {
        return deviceApi.loginDevice(DeviceRequestHelp.LoginDevice(device, password));
    }

    private static ObservableSource _lambda$logoutDevice$495(QvDevice device, DeviceApi deviceApi) throws Exception {
        return deviceApi.logoutDevice(DeviceRequestHelp.LogoutDevice(device));
    }

    /**
     * Handles the response to an outer auth code change. If the call succeeds with no tdc
     * returned, the device is updated locally and its secret is then fetched. Any other response
     * is handled by $99.
     */
    private ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$100(QvDevice device, String authCode, String password, ModifyDevOuterAuthCodeResp resp) throws Exception {
        ModifyDevOuterAuthCodeResp.Body body = resp.getBody();
        int error = body.getError();
        // Success with a non-empty tdc skips this branch and goes to $99. That path reads key, tdc
        // and synctime from the response instead.
        if (error == 0 && TextUtils.isEmpty(body.getContent().getTdc())) {
            // These setters run when flatMap applies this function, before anything subscribes to
            // the returned source. The device is changed even if the later secret fetch fails.
            device.setAuthCode(authCode);
            device.setPassword(password);
            device.setUsername("adminapp2");
            return Observable.create(new ObservableOnSubscribe<QvDevice>() {
                @Override
                public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                    _lambda$modifyDevOuterAuthCode$98(device, e);
                }
            });
        }
        // Reached on any error, or on success with a tdc. $99 either emits a device built from the
        // response or signals the error.
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$99(error, body, e);
            }
        });
    }

    /**
     * Applies the outcome to the caller's device only when resultDevice has a password. With an
     * empty password the device is left as it is, but resultDevice is still emitted and the stream
     * completes.
     */
    private static void _lambda$modifyDevOuterAuthCode$101(QvDevice resultDevice, QvDevice device, String authCode, ObservableEmitter<QvDevice> e) throws Exception {
        if (!TextUtils.isEmpty(resultDevice.getPassword())) {
            device.setPassword(resultDevice.getPassword());
            device.setDataEncodeKey(resultDevice.getDataEncodeKey());
            device.setAuthCode(authCode);
            device.setPwdExpiredTime(resultDevice.getPwdExpiredTime());
            // A successful change marks the device as no longer using the default outer auth code.
            device.setIsDefaultOutAuthcode(0);
            // The cache holds the same four values just written to the device. Keep the two in
            // step if a field is added.
            device.setModifyDevicePasswordCache(new ModifyDevicePasswordCache(resultDevice.getPassword(), resultDevice.getDataEncodeKey(), authCode, resultDevice.getPwdExpiredTime()));
        }
        e.onNext(resultDevice);
        e.onComplete();
    }

    private static ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$102(QvDevice device, String authCode, QvDevice resultDevice) throws Exception {
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$101(resultDevice, device, authCode, e);
            }
        });
    }

    /**
     * The chain runs in order: get the API for this device, send the change request, interpret the
     * response, then apply the result to the device. An error at any step skips the steps after
     * it.
     */
    private ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$103(QvDevice device, String code1, String code2, String code3, boolean flag, String authCode, String extra) throws Exception {
        return RetrofitUtil.getDeviceApi(device).flatMap(new Function<DeviceApi, ObservableSource<ModifyDevOuterAuthCodeResp>>() {
            @Override
            public ObservableSource<ModifyDevOuterAuthCodeResp> apply(DeviceApi deviceApi) throws Exception {
                // extra is passed through, and $97 sends an empty one as null.
                return _lambda$modifyDevOuterAuthCode$97(device, code1, code2, code3, flag, extra, deviceApi);
            }
        }).flatMap(new Function<ModifyDevOuterAuthCodeResp, ObservableSource<QvDevice>>() {
            @Override
            public ObservableSource<QvDevice> apply(ModifyDevOuterAuthCodeResp resp) throws Exception {
                // code3 is passed as the password argument here.
                return _lambda$modifyDevOuterAuthCode$100(device, authCode, code3, resp);
            }
        }).flatMap(new Function<QvDevice, ObservableSource<QvDevice>>() {
            @Override
            public ObservableSource<QvDevice> apply(QvDevice resultDevice) throws Exception {
                // code3 is passed as the auth code argument here.
                return _lambda$modifyDevOuterAuthCode$102(device, code3, resultDevice);
            }
        });
    }

    /**
     * Request variant that takes an int type instead of the extra string.
     */
    private static ObservableSource<ModifyDevOuterAuthCodeResp> _lambda$modifyDevOuterAuthCode$104(QvDevice device, String code1, String code2, String code3, boolean flag, int type, DeviceApi deviceApi) throws Exception {
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, code1, code2, code3, flag, type));
    }

    private void _lambda$modifyDevOuterAuthCode$105(QvDevice device, ObservableEmitter<QvDevice> e) throws Exception {
        getDeviceSecretForModifyPwd(device, e);
    }

    /**
     * Builds a detached QvDevice holding only the returned key, tdc and synctime. Each empty or
     * null value becomes "", so later steps get non-null strings. $108 relies on this for its
     * isEmpty check on the password.
     */
    private static void _lambda$modifyDevOuterAuthCode$106(int error, ModifyDevOuterAuthCodeResp.Body body, ObservableEmitter<QvDevice> e) throws Exception {
        if (error == 0) {
            QvDevice dev = new QvDevice();
            String key = body.getContent().getKey();
            String tdc = body.getContent().getTdc();
            String synctime = body.getContent().getSynctime();
            dev.setDataEncodeKey(TextUtils.isEmpty(key) ? "" : key);
            dev.setPassword(TextUtils.isEmpty(tdc) ? "" : tdc);
            dev.setPwdExpiredTime(TextUtils.isEmpty(synctime) ? "" : synctime);
            e.onNext(dev);
            e.onComplete();
        } else {
            // Unlike $99, the device error is converted with convertCgiError before it reaches
            // onError.
            EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(error));
        }
    }

    /**
     * Same branching as $100: success without a tdc updates the device and fetches its secret.
     * Anything else goes through $106.
     */
    private ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$107(QvDevice device, String authCode, String password, ModifyDevOuterAuthCodeResp resp) throws Exception {
        ModifyDevOuterAuthCodeResp.Body body = resp.getBody();
        int error = body.getError();
        if (error == 0 && TextUtils.isEmpty(body.getContent().getTdc())) {
            device.setAuthCode(authCode);
            device.setPassword(password);
            // The username is overwritten along with the auth code and password on this path.
            device.setUsername("adminapp2");
            return Observable.create(new ObservableOnSubscribe<QvDevice>() {
                @Override
                public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                    _lambda$modifyDevOuterAuthCode$105(device, e);
                }
            });
        }
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$106(error, body, e);
            }
        });
    }

    /**
     * Same rule as $101: the device is updated only when a non-empty password came back, and
     * resultDevice is emitted either way.
     */
    private static void _lambda$modifyDevOuterAuthCode$108(QvDevice resultDevice, QvDevice device, String authCode, ObservableEmitter<QvDevice> e) throws Exception {
        if (!TextUtils.isEmpty(resultDevice.getPassword())) {
            device.setPassword(resultDevice.getPassword());
            device.setDataEncodeKey(resultDevice.getDataEncodeKey());
            device.setAuthCode(authCode);
            device.setPwdExpiredTime(resultDevice.getPwdExpiredTime());
            device.setIsDefaultOutAuthcode(0);
            device.setModifyDevicePasswordCache(new ModifyDevicePasswordCache(resultDevice.getPassword(), resultDevice.getDataEncodeKey(), authCode, resultDevice.getPwdExpiredTime()));
        }
        e.onNext(resultDevice);
        e.onComplete();
    }

    private static ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$109(QvDevice device, String authCode, QvDevice resultDevice) throws Exception {
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$108(resultDevice, device, authCode, e);
            }
        });
    }

    /**
     * Request variant that sends both extra and type. Unlike $97, an empty extra is not turned
     * into null here.
     */
    private static ObservableSource<ModifyDevOuterAuthCodeResp> _lambda$modifyDevOuterAuthCode$110(QvDevice device, String code1, String code2, String code3, boolean flag, String extra, int type, DeviceApi deviceApi) throws Exception {
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, code1, code2, code3, flag, extra, type));
    }

    private void _lambda$modifyDevOuterAuthCode$111(QvDevice device, ObservableEmitter<QvDevice> e) throws Exception {
        getDeviceSecretForModifyPwd(device, e);
    }

    /**
     * Same as $106. Empty values become "", and the error is converted with convertCgiError.
     */
    private static void _lambda$modifyDevOuterAuthCode$112(int error, ModifyDevOuterAuthCodeResp.Body body, ObservableEmitter<QvDevice> e) throws Exception {
        if (error == 0) {
            QvDevice dev = new QvDevice();
            String key = body.getContent().getKey();
            String tdc = body.getContent().getTdc();
            String synctime = body.getContent().getSynctime();
            dev.setDataEncodeKey(TextUtils.isEmpty(key) ? "" : key);
            dev.setPassword(TextUtils.isEmpty(tdc) ? "" : tdc);
            dev.setPwdExpiredTime(TextUtils.isEmpty(synctime) ? "" : synctime);
            e.onNext(dev);
            e.onComplete();
        } else {
            EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(error));
        }
    }

    /**
     * Same branching as $100, feeding $111 or $112.
     */
    private ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$113(QvDevice device, String authCode, String password, ModifyDevOuterAuthCodeResp resp) throws Exception {
        ModifyDevOuterAuthCodeResp.Body body = resp.getBody();
        int error = body.getError();
        if (error == 0 && TextUtils.isEmpty(body.getContent().getTdc())) {
            device.setAuthCode(authCode);
            device.setPassword(password);
            device.setUsername("adminapp2");
            return Observable.create(new ObservableOnSubscribe<QvDevice>() {
                @Override
                public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                    _lambda$modifyDevOuterAuthCode$111(device, e);
                }
            });
        }
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$112(error, body, e);
            }
        });
    }

    /**
     * Same rule as $101, for the $113 chain.
     */
    private static void _lambda$modifyDevOuterAuthCode$114(QvDevice resultDevice, QvDevice device, String authCode, ObservableEmitter<QvDevice> e) throws Exception {
        if (!TextUtils.isEmpty(resultDevice.getPassword())) {
            device.setPassword(resultDevice.getPassword());
            device.setDataEncodeKey(resultDevice.getDataEncodeKey());
            device.setAuthCode(authCode);
            device.setPwdExpiredTime(resultDevice.getPwdExpiredTime());
            device.setIsDefaultOutAuthcode(0);
            device.setModifyDevicePasswordCache(new ModifyDevicePasswordCache(resultDevice.getPassword(), resultDevice.getDataEncodeKey(), authCode, resultDevice.getPwdExpiredTime()));
        }
        e.onNext(resultDevice);
        e.onComplete();
    }

    private static ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$115(QvDevice device, String authCode, QvDevice resultDevice) throws Exception {
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$114(resultDevice, device, authCode, e);
            }
        });
    }

    /**
     * Variant with no flag, extra or type. Its response is reduced to an Integer by $89.
     */
    private static ObservableSource<ModifyDevOuterAuthCodeResp> _lambda$modifyDevOuterAuthCode$88(QvDevice device, String code1, String code2, String code3, DeviceApi deviceApi) throws Exception {
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, code1, code2, code3));
    }

    /**
     * Emits the error code itself, which is always 0 here, and completes. Any non-zero code goes
     * to onError after convertCgiError, so subscribers never receive a non-zero value.
     */
    private static void _lambda$modifyDevOuterAuthCode$89(ModifyDevOuterAuthCodeResp resp, ObservableEmitter<Integer> e) throws Exception {
        ModifyDevOuterAuthCodeResp.Body body = resp.getBody();
        int error = body.getError();
        if (error == 0) {
            e.onNext(error);
            e.onComplete();
        } else {
            EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(error));
        }
    }

    private static ObservableSource<Integer> _lambda$modifyDevOuterAuthCode$90(ModifyDevOuterAuthCodeResp resp) throws Exception {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$89(resp, e);
            }
        });
    }

    /**
     * Request variant with a flag but no extra or type.
     */
    private static ObservableSource<ModifyDevOuterAuthCodeResp> _lambda$modifyDevOuterAuthCode$91(QvDevice device, String code1, String code2, String code3, boolean flag, DeviceApi deviceApi) throws Exception {
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, code1, code2, code3, flag));
    }

    private void _lambda$modifyDevOuterAuthCode$92(QvDevice device, ObservableEmitter<QvDevice> e) throws Exception {
        getDeviceSecretForModifyPwd(device, e);
    }

    /**
     * Same as $106. Empty values become "", and the error is converted with convertCgiError.
     */
    private static void _lambda$modifyDevOuterAuthCode$93(int error, ModifyDevOuterAuthCodeResp.Body body, ObservableEmitter<QvDevice> e) throws Exception {
        if (error == 0) {
            QvDevice dev = new QvDevice();
            String key = body.getContent().getKey();
            String tdc = body.getContent().getTdc();
            String synctime = body.getContent().getSynctime();
            dev.setDataEncodeKey(TextUtils.isEmpty(key) ? "" : key);
            dev.setPassword(TextUtils.isEmpty(tdc) ? "" : tdc);
            dev.setPwdExpiredTime(TextUtils.isEmpty(synctime) ? "" : synctime);
            e.onNext(dev);
            e.onComplete();
        } else {
            EmitterUtils.onError(e, QvNetDeviceCoreHelper.convertCgiError(error));
        }
    }

    /**
     * Same branching as $100, feeding $92 or $93.
     */
    private ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$94(QvDevice device, String authCode, String password, ModifyDevOuterAuthCodeResp resp) throws Exception {
        ModifyDevOuterAuthCodeResp.Body body = resp.getBody();
        int error = body.getError();
        if (error == 0 && TextUtils.isEmpty(body.getContent().getTdc())) {
            device.setAuthCode(authCode);
            device.setPassword(password);
            device.setUsername("adminapp2");
            return Observable.create(new ObservableOnSubscribe<QvDevice>() {
                @Override
                public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                    _lambda$modifyDevOuterAuthCode$92(device, e);
                }
            });
        }
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$93(error, body, e);
            }
        });
    }

    /**
     * Same rule as $101, for the $94 chain.
     */
    private static void _lambda$modifyDevOuterAuthCode$95(QvDevice resultDevice, QvDevice device, String authCode, ObservableEmitter<QvDevice> e) throws Exception {
        if (!TextUtils.isEmpty(resultDevice.getPassword())) {
            device.setPassword(resultDevice.getPassword());
            device.setDataEncodeKey(resultDevice.getDataEncodeKey());
            device.setAuthCode(authCode);
            device.setPwdExpiredTime(resultDevice.getPwdExpiredTime());
            device.setIsDefaultOutAuthcode(0);
            device.setModifyDevicePasswordCache(new ModifyDevicePasswordCache(resultDevice.getPassword(), resultDevice.getDataEncodeKey(), authCode, resultDevice.getPwdExpiredTime()));
        }
        e.onNext(resultDevice);
        e.onComplete();
    }

    private static ObservableSource<QvDevice> _lambda$modifyDevOuterAuthCode$96(QvDevice device, String authCode, QvDevice resultDevice) throws Exception {
        return Observable.create(new ObservableOnSubscribe<QvDevice>() {
            @Override
            public void subscribe(ObservableEmitter<QvDevice> e) throws Exception {
                _lambda$modifyDevOuterAuthCode$95(resultDevice, device, authCode, e);
            }
        });
    }

    private static ObservableSource<ModifyDevOuterAuthCodeResp> _lambda$modifyDevOuterAuthCode$97(QvDevice device, String code1, String code2, String code3, boolean flag, String extra, DeviceApi deviceApi) throws Exception {
        // An empty extra is sent as null, so an empty string and null make the same request.
        return deviceApi.modifyDevOuterAuthCode(DeviceRequestHelp.modifyDevOuterAuthCode(device, code1, code2, code3, flag, TextUtils.isEmpty(extra)? null:extra));
    }

    private void _lambda$modifyDevOuterAuthCode$98(QvDevice device, ObservableEmitter<QvDevice> e) throws Exception {
        getDeviceSecretForModifyPwd(device, e);
    }

    /**
     * Same layout as $106, but the device error reaches onError without convertCgiError. Callers
     * of this chain see the raw code.
     */
    private static void _lambda$modifyDevOuterAuthCode$99(int error, ModifyDevOuterAuthCodeResp.Body body, ObservableEmitter<QvDevice> e) throws Exception {
        if (error == 0) {
            QvDevice dev = new QvDevice();
            String key = body.getContent().getKey();
            String tdc = body.getContent().getTdc();
            String synctime = body.getContent().getSynctime();
            dev.setDataEncodeKey(TextUtils.isEmpty(key) ? "" : key);
            dev.setPassword(TextUtils.isEmpty(tdc) ? "" : tdc);
            dev.setPwdExpiredTime(TextUtils.isEmpty(synctime) ? "" : synctime);
            e.onNext(dev);
            e.onComplete();
        } else {
            EmitterUtils.onError(e, error);
        }
    }

    private static ObservableSource _lambda$openLock$130(QvDevice device, int lockIndex, String code, DeviceApi deviceApi) throws Exception {
        return deviceApi.openLock(DeviceRequestHelp.openLock(device, lockIndex, code));
    }

    private static ObservableSource<ComRes> _lambda$resetOpenDoorPassword$496(QvDevice device, String oldPassword, String newPassword, DeviceApi deviceApi) throws Exception {
        return deviceApi.resetOpenDoorPassword(DeviceRequestHelp.resetOpenDoorPassword(device, oldPassword, newPassword));
    }

    /**
     * The body's error code is emitted as the value, not raised through onError. Callers must
     * check it themselves; a non-zero code still completes normally.
     */
    private static Integer _lambda$resetOpenDoorPassword$497(ComRes res) throws Exception {
        return res.getBody().getError();
    }

    private static ObservableSource _lambda$setAlarmChannel$146(QvDevice device, String channel, String value, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmChannel(DeviceRequestHelp.setAlarmChannelInfo(device, channel, value));
    }

    private static ObservableSource _lambda$setAlarmEventHandler$483(QvDevice device, int channel, int type, AlarmEventhandlerContent content, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmEventHandler(DeviceRequestHelp.setAlarmEventHandler(device, channel, type, content));
    }

    private static ObservableSource _lambda$setAlarmInputConfigInfo$297(QvDevice device, QvAlarmInputInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmInputInfo(DeviceRequestHelp.setAlarmInputConfig(device, info));
    }

    private static ObservableSource _lambda$setAlarmInputConfigInfo$298(QvDevice device, int channel, QvAlarmInputInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmInputInfo(DeviceRequestHelp.setAlarmInputConfig(device, channel, info));
    }

    private static ObservableSource _lambda$setAlarmMotionDetectionContentSupportMutex$253(QvDevice device, QvAlarmMotionDetectionVInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmMotionDetectionV(DeviceRequestHelp.setAlarmMotionDetectionContentSupportMutex(device, info));
    }

    private static ObservableSource _lambda$setAlarmMotionDetectionV$251(QvDevice device, QvAlarmMotionDetectionVInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmMotionDetectionV(DeviceRequestHelp.setAlarmMotionDetectionV(device, info));
    }

    private static ObservableSource _lambda$setAlarmMotionDetectionV$252(QvDevice device, int channel, QvAlarmMotionDetectionVInfo info, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmMotionDetectionV(DeviceRequestHelp.setAlarmMotionDetectionV(device, channel, info));
    }

    private static ObservableSource _lambda$setAlarmProgram$168(QvDevice device, AlarmProgramScheduleContent content, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmProgram(DeviceRequestHelp.setAlarmProgram(device, content));
    }

    /**
     * Builds the schedule tree first and fills in days afterwards. This works because the Schedule
     * object set on motiondetection is the same one the loop writes to.
     */
    private ObservableSource _lambda$setAlarmProgramEx$169(QvAlarmConfig config, QvDevice device, DeviceApi deviceApi) throws Exception {
        AlarmProgramScheduleContent content = new AlarmProgramScheduleContent();
        AlarmProgramScheduleContent.Channel channel = new AlarmProgramScheduleContent.Channel();
        AlarmProgramScheduleContent.Motiondetection motiondetection = new AlarmProgramScheduleContent.Motiondetection();
        AlarmProgramScheduleContent.Schedule schedule = new AlarmProgramScheduleContent.Schedule();
        motiondetection.setSchedule(schedule);
        channel.setMotiondetection(motiondetection);
        content.setChannel(channel);

        // week index: 0 = Monday ... 6 = Sunday
        for (QvAlarmConfig.Day day : config.getDayList()) {
            switch (day.getWeek()) {
                case 0:
                    schedule.setMonday(generateAlarmProgram(day));
                    break;

                case 1:
                    schedule.setTuesday(generateAlarmProgram(day));
                    break;

                case 2:
                    schedule.setWednesday(generateAlarmProgram(day));
                    break;

                case 3:
                    schedule.setThursday(generateAlarmProgram(day));
                    break;

                case 4:
                    schedule.setFriday(generateAlarmProgram(day));
                    break;

                case 5:
                    schedule.setSaturday(generateAlarmProgram(day));
                    break;

                case 6:
                    schedule.setSunday(generateAlarmProgram(day));
                    break;
            }
        }

        // The request is built only after every listed day has been applied.
        return deviceApi.setAlarmProgram(DeviceRequestHelp.setAlarmProgram(device, content));
    }

    private static ObservableSource _lambda$setAlarmSmdOrPpEnable$467(QvDevice device, int channel, boolean enable, int type, DeviceApi deviceApi) throws Exception {
        return deviceApi.setAlarmSmdOrPpEnable(DeviceRequestHelp.setAlarmSmdOrPpEnable(device, channel, enable, type));
    }
}

/*
 * Sends a few device calls as IoT commands when the app has registered an IIotControl, and
 * otherwise falls back to the QvDeviceApi version of the same call. Each override reads
 * SDKVariates.getIotControl() on every call, so registering or clearing the control takes effect
 * on the next call. The command goes through iot(), which turns the control's callback into a
 * one-shot Observable. Getters parse the reply text into their response type before handing the
 * stream to load. Setters hand the stream to done.
 */
package com.taltalia.openapi.impl;

import com.taltalia.iot.control.IIotControl;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;

import io.reactivex.Observable;

/**
 * Devices that can be controlled over IoT (API type 2): the IoT calls go through the IIotControl
 * the app gave QvOpenSDK.setIotControl. Without one, and for all other calls, as QvDeviceApi.
 */
public class QvDeviceIotControlApi extends QvDeviceApi {
    /**
     * Protected so the class can be subclassed; callers reach the shared instance through
     * getInstance.
     */
    protected QvDeviceIotControlApi() {
    }

    public static QvDeviceIotControlApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initialises the holder class on the first getInstance call and does it only once, so
     * the singleton is created lazily without locking.
     */
    private static class SingletonHolder {
        private static final QvDeviceIotControlApi INSTANCE = new QvDeviceIotControlApi();
    }

    /** The command's reply content; a nonzero code fails the stream with that code. */
    private static Observable<String> iot(IIotControl control, QvDevice device, String cmd, Object... keyValues) {
        // Every subscription sends a new request, because create runs its body per subscriber.
        // keyValues go to json() as alternating key and value, for example ("channel", 2). A null
        // reply becomes "" because RxJava 2 rejects null items. A nonzero code, for example 7,
        // fails the stream with an Exception whose message is "7".
        return Observable.create(emitter -> control.request(device.getUmid(), cmd, json(keyValues), (code, data) -> {
            if (code == 0) {
                emitter.onNext(data == null ? "" : data);
                emitter.onComplete();
            } else {
                emitter.onError(new Exception(String.valueOf(code)));
            }
        }));
    }

    @Override
    public void getDeviceAllInfoIot(QvDevice device, LoadListener<DeviceAllInfoResp> listener) {
        // Read on each call and not cached, so a control set after startup is picked up.
        IIotControl control = SDKVariates.getIotControl();
        if (control == null) {
            super.getDeviceAllInfoIot(device, listener);
        } else {
            // The command takes no arguments, and the reply content is parsed as a
            // DeviceAllInfoResp.
            load(iot(control, device, "getDeviceAllInfo")
                    .map(content -> QvDeviceApi.<DeviceAllInfoResp>parse(content, DeviceAllInfoResp.class)), listener);
        }
    }

    @Override
    public void getIotSoundLightConfig(QvDevice device, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        IIotControl control = SDKVariates.getIotControl();
        if (control == null) {
            super.getIotSoundLightConfig(device, channel, listener);
        } else {
            load(iot(control, device, "getSoundLightConfig", "channel", channel).map(content ->
                    QvDeviceApi.<QvDeviceSoundLightControlInfo>parse(content, QvDeviceSoundLightControlInfo.class)), listener);
        }
    }

    @Override
    public void setIotSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener) {
        IIotControl control = SDKVariates.getIotControl();
        if (control == null) {
            super.setIotSoundLightConfig(device, info, listener);
        } else {
            // The info object is passed to json() under the key "info".
            done(iot(control, device, "setSoundLightConfig", "info", info), listener);
        }
    }

    @Override
    public void setIotDeviceCallConfig(QvDevice device, String data, SimpleLoadListener listener) {
        IIotControl control = SDKVariates.getIotControl();
        if (control == null) {
            super.setIotDeviceCallConfig(device, data, listener);
        } else {
            done(iot(control, device, "setDeviceCallConfig", "data", data), listener);
        }
    }

    @Override
    public void setVideoProgramIot(QvDevice device, VideoProgramContent content, SimpleLoadListener listener) {
        IIotControl control = SDKVariates.getIotControl();
        if (control == null) {
            super.setVideoProgramIot(device, content, listener);
        } else {
            done(iot(control, device, "setVideoProgram", "content", content), listener);
        }
    }
}

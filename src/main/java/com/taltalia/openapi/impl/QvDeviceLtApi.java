/*
 * Adds the LT-only calls: access-point Wi-Fi setup, a clock sync, and an upgrade whose progress is
 * tracked by polling. Every call goes through manager(), and its stream is handed to load or done
 * with the caller's listener. The upgrade poll reschedules itself by calling startLtUpgrade again
 * after each answer. It stops when the shared QvObservable reports stop, and each new subscription
 * is handed to that QvObservable.
 */
package com.taltalia.openapi.impl;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvSetWifiRetInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

/**
 * LT devices (API type 1): Wi-Fi set in access-point mode without a reset code, the clock set from
 * the phone's, and an upgrade tracked by polling its progress. Everything else as QvDeviceApi.
 */
public class QvDeviceLtApi extends QvDeviceApi {
    /**
     * 30,000 ms allowed for failed progress queries, measured from the last successful progress or
     * from the caller's startTime.
     */
    private static final long UPGRADE_TIMEOUT = 30 * 1000L;

    protected QvDeviceLtApi() {
    }

    public static QvDeviceLtApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final QvDeviceLtApi INSTANCE = new QvDeviceLtApi();
    }

    public void configWifiByApEx(String umid, String ssid, String password, String authCode, LoadListener<QvSetWifiRetInfo> listener) {
        // setWifiInfos yields a status code. A code of 0 becomes an empty QvSetWifiRetInfo, and
        // any other code, for example 4, fails the stream with the message "4".
        load(manager().setWifiInfos(apDevice(umid, authCode), ssid, password).flatMap(code -> code == 0
                ? Observable.just(new QvSetWifiRetInfo())
                : Observable.<QvSetWifiRetInfo>error(new Exception(String.valueOf(code)))), listener);
    }

    public void timeSync(QvDevice device, SimpleLoadListener listener) {
        done(manager().setDebugSyncTime(device), listener);
    }

    /**
     * Asks for the progress a second after each answer until it reports 100 (or -2, done). A failed
     * query is repeated until 30 s have passed since startTime or the last progress.
     */
    public void startLtUpgrade(QvDevice device, long startTime, QvObservable observable, QvProgressCallBack callBack) {
        // Each call makes exactly one query, 1 s after it is subscribed. Work runs on the io
        // scheduler and results are delivered on the Android main thread, so callBack runs on the
        // main thread.
        Observable.timer(1, TimeUnit.SECONDS).flatMap(tick -> manager().getDeviceUpgradeProcess(device))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(observable::setDisposable)
                .subscribe(process -> {
                    // Checked after the answer arrives, so a stop between the query and its answer
                    // still silences the callback.
                    if (observable.isStop()) {
                        return;
                    }
                    // For example, 100 or 105 succeeds, -2 succeeds, -1 fails with -1, and 40
                    // reports progress and polls again.
                    if (process >= 100 || process == -2) {
                        callBack.onSuccess();
                    } else if (process < 0) {
                        callBack.onFail(process);
                    } else {
                        callBack.onProgress(process);
                        // The current time is passed in, so every progress report restarts the 30
                        // s error window.
                        startLtUpgrade(device, System.currentTimeMillis(), observable, callBack);
                    }
                }, e -> {
                    if (observable.isStop()) {
                        return;
                    }
                    // On error startTime is kept, so failures keep counting from the last
                    // progress. If errors continue for more than 30 s, the upgrade fails with the
                    // last error's code.
                    if (System.currentTimeMillis() - startTime > UPGRADE_TIMEOUT) {
                        callBack.onFail(errorCode(e));
                    } else {
                        startLtUpgrade(device, startTime, observable, callBack);
                    }
                });
    }
}

/*
 * Resolves the alarm service address through QvLocationManager and keeps one Retrofit AlarmApi
 * built for the latest address. It turns each answer or failure into an integer code or a
 * QvResult, handed to a listener on the Android main thread. init registers the alarm service type
 * for querying, and getAlarmApi maps each current address to the cached client.
 */
package com.taltalia.qvweb.Alarm;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.Alarm.api.AlarmApi;
import com.taltalia.qvweb.Alarm.bean.response.AlarmCommonResp;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.userauth.QvLocationManager;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * The alarm and push service: its address (service type SERVICE_TYPE_ALARM from QvLocationManager),
 * the Retrofit client for it, and the delivery of its answers as SDK results on the main thread.
 */
public class QvPushServerManager {
    public static final int SERVICE_TYPE_ALARM = 2;

    private String currentUrl;
    private AlarmApi api;

    public static QvPushServerManager getInstance() {
        return SingletonHolder.instance;
    }

    private QvPushServerManager() {
    }

    /**
     * The holder class creates the single instance the first time getInstance runs, and class
     * initialisation keeps that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final QvPushServerManager instance = new QvPushServerManager();
    }

    public void init() {
        QvLocationManager.getInstance().addQueryServiceType(SERVICE_TYPE_ALARM, true);
    }

    public Observable<AlarmApi> getAlarmApi() {
        return QvLocationManager.getInstance().getCurrentService(SERVICE_TYPE_ALARM).map(this::apiFor);
    }

    /**
     * Synchronized because api and currentUrl are read and replaced as a pair; a new client is
     * built only when none exists yet or the resolved address differs from the cached one.
     */
    private synchronized AlarmApi apiFor(String url) {
        if (api == null || !url.equals(currentUrl)) {
            api = RetrofitUtil.getServiceJsonRetrofit(url).create(AlarmApi.class);
            currentUrl = url;
        }
        return api;
    }

    /**
     * Code 0 gives convert(data) (null when the answer has no data), another code that code alone, a
     * failed request codeOf(error). The listener is called once, on the main thread.
     */
    public static <R, T> void deliver(Observable<AlarmCommonResp<R>> source, Function<R, T> convert,
                                      LoadListener<T> listener) {
        // A non-zero code drops the data. Code 0 with null data gives a result of 0 with null
        // data, without calling convert. Errors, including any thrown by convert, become a coded
        // result, so the listener also hears of failures.
        source.map(resp -> resp.getCode() != 0 ? new QvResult<T>(resp.getCode())
                        : new QvResult<>(0, resp.getData() == null ? null : convert.apply(resp.getData())))
                .onErrorReturn(e -> new QvResult<>(codeOf(e)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // listener may be null: the request still runs and its result is dropped.
                    if (listener != null) listener.onResult(result);
                }, LogUtil::printStackTrace);
    }

    public static void deliver(Observable<? extends AlarmCommonResp<?>> source, SimpleLoadListener listener) {
        // Only the answer's code is kept and its data is ignored; failures go through codeOf, so
        // every path ends in one code.
        source.map(AlarmCommonResp::getCode)
                .onErrorReturn(QvPushServerManager::codeOf)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    if (listener != null) listener.onResult(code);
                }, LogUtil::printStackTrace);
    }

    /**
     * A code carried as the error's message (e.g. -10016 not logged in) is kept; a timeout gives -10012
     * (-10011 for a socket timeout), any other network failure -10007, anything else -1.
     */
    public static int codeOf(Throwable e) {
        // Checks run in order, so an IOException whose message contains "timed out" gives -10011
        // rather than -10007.
        if (e instanceof TimeoutException) return -10012;
        String message = e.getMessage();
        if (message != null && message.contains("timed out")) return -10011;
        if (e instanceof IOException) return -10007;
        try {
            // A message such as "-10016" parses to that code; a null or non-numeric message throws
            // and falls through to -1.
            return Integer.parseInt(message);
        } catch (Exception ignored) {
            LogUtil.e("alarm request failed: " + e);
            return -1;
        }
    }
}

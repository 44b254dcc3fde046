/*
 * Queries whether log reporting is requested and uploads log files to a report service whose URL
 * is resolved through QvLocationManager as service type 7; it also exposes the app-info URL from
 * service type 3. init registers both service types. Two Retrofit clients are cached separately, a
 * JSON one for status queries and a file-transfer one for uploads, and each is rebuilt only when
 * the resolved URL changes. getReportStatus stores the logDemandId that uploadFile later sends
 * with the file, so the status query is expected to come first. Status and upload results reach
 * their listeners on the Android main thread, with -1 for any stream error.
 */
package com.taltalia.qvweb.report;

import android.text.TextUtils;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.report.api.QvReportApi;
import com.taltalia.qvweb.report.bean.GetReportStatus;
import com.taltalia.qvweb.report.bean.QvReportCommonResp;
import com.taltalia.qvweb.userauth.QvLocationManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QvReportManager {
    /**
     * Falls back to SDKVariates.ALARM_CLIENT_ID on the first status query if setClientId was never
     * called.
     */
    private String clientId;
    /**
     * Set only by a successful status query; uploadFile sends whatever value is here as a form
     * part.
     */
    private String logDemandId;
    private String currentUrl;
    private String currentFileUrl;
    private QvReportApi api;
    private QvReportApi apiFile;

    public static QvReportManager getInstance() {
        return SingletonHolder.instance;
    }

    private QvReportManager() {

    }

    private static class SingletonHolder {
        private final static QvReportManager instance = new QvReportManager();
    }

    /**
     * Only P2PV2 mode has a report service: the type 7 lookup's result is emitted, and a failed
     * lookup becomes error -1. In every other mode the stream fails with -1 at once.
     */
    private Observable<String> getLogUrl() {
        if (SDKConfig.isP2PV2()) {
            return Observable.<String>create(emitter -> QvLocationManager.getInstance()
                                                                         .getCurrentService(7, result -> {
                                                                             LogUtil.i("result: " + result.getCode());
                                                                             if (result.retSuccess()) {
                                                                                 emitter.onNext(result.getResult());
                                                                                 emitter.onComplete();
                                                                             } else {
                                                                                 EmitterUtils.onError(emitter, -1);
                                                                             }
                                                                         })).subscribeOn(Schedulers.io());
        } else {
            return Observable.<String>create(emitter -> EmitterUtils.onError(emitter, -1)).subscribeOn(Schedulers.io());
        }
    }

    private Observable<QvReportApi> getApi() {
        return getLogUrl().flatMap(url -> Observable.<QvReportApi>create(emitter -> {
                                                        // currentUrl is updated only after a successful
                                                        // build, so a failed build is attempted again on the
                                                        // next call; an unchanged URL reuses the cached
                                                        // client.
                                                        if (!Objects.equals(currentUrl, url)) {
                                                            try {
                                                                api = RetrofitUtil.getServiceJsonRetrofit(url).create(QvReportApi.class);
                                                                currentUrl = url;
                                                            } catch (Exception e) {
                                                                LogUtil.e(e.toString());
                                                                api = null;
                                                            }
                                                        }

                                                        if (api != null) {
                                                            emitter.onNext(api);
                                                            emitter.onComplete();
                                                        } else {
                                                            EmitterUtils.onError(emitter, -1);
                                                        }
                                                    }
        ));
    }

    private Observable<QvReportApi> getFileApi() {
        return getLogUrl().flatMap(url -> Observable.<QvReportApi>create(emitter -> {
            // Same rebuild rule as getApi, but with the file-transfer Retrofit setup and its own
            // URL field, so the two clients never replace each other.
            if (!Objects.equals(currentFileUrl, url)) {
                try {
                    apiFile = RetrofitUtil.getServiceFileTransRetrofit(url).create(QvReportApi.class);
                    currentFileUrl = url;
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                    apiFile = null;
                }
            }

            if (apiFile != null) {
                emitter.onNext(apiFile);
                emitter.onComplete();
            } else {
                EmitterUtils.onError(emitter, -1);
            }
        }));
    }

    /**
     * Synchronous lookup that returns "" outside P2PV2 mode or when no type 3 URL is known, never
     * null.
     */
    public String directGetAppInfoUrl() {
        String url = SDKConfig.isP2PV2() ? QvLocationManager.getInstance().getCurrentUrl(3) : "";
        return url != null ? url : "";
    }

    /**
     * Asynchronous version: a failed lookup passes only its code, and outside P2PV2 mode the
     * listener gets -10025 without any lookup.
     */
    public void getAppInfoUrl(LoadListener<String> listener) {
        if (SDKConfig.isP2PV2()) {
            QvLocationManager.getInstance()
                                        .getCurrentService(3, result -> {
                                            LogUtil.i("result: " + result.getCode());
                                            if (result.retSuccess()) {
                                                listener.onResult(result);
                                            } else {
                                                listener.onResult(new QvResult<>(result.getCode()));
                                            }
                                        });
        } else {
            listener.onResult(new QvResult<>(-10025));
        }
    }

    /**
     * Reports true only when the code is 0, data is present and status equals 1; e.g. code 0 with
     * status 2 or a null status gives false, while a non-zero code is passed on as the result
     * code.
     */
    public void getReportStatus(LoadListener<Boolean> listener) {
        if (TextUtils.isEmpty(clientId)) {
            clientId = SDKVariates.ALARM_CLIENT_ID;
        }
        getApi().flatMap(api -> api.getReportStatus(clientId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QvReportCommonResp<GetReportStatus>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull QvReportCommonResp<GetReportStatus> resp) {
                        if (resp.getCode() == 0 && resp.getData() != null) {
                            // Stored before the listener runs, so an upload started from the
                            // listener already sees the new id.
                            logDemandId = resp.getData().getLogDemandId();
                            listener.onResult(new QvResult<>(resp.getData().getStatus() != null && resp.getData().getStatus() == 1));
                        } else {
                            listener.onResult(new QvResult<>(resp.getCode()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.e(e.toString());
                        listener.onResult(new QvResult<>(-1));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both service types must be registered before getLogUrl or the app-info lookups can resolve
     * them.
     */
    public void init() {
        QvLocationManager.getInstance().addQueryServiceType(3, true);
        QvLocationManager.getInstance().addQueryServiceType(7, true);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sends the file as a multipart part named "file" together with the current logDemandId as a
     * second part. The server's response code is passed to the listener, and any failure,
     * including having no report URL, gives -1.
     */
    public void uploadFile(File file, SimpleLoadListener result) {
        getFileApi().flatMap(api -> {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            return api.uploadFile(RequestBody.create(MediaType.parse("multipart/form-data"), logDemandId), filePart);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QvReportCommonResp<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull QvReportCommonResp<Object> resp) {
                        result.onResult(resp.getCode());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.printStackTrace(e);
                        result.onResult(-1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

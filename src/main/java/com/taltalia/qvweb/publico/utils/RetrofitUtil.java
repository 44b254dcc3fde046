package com.taltalia.qvweb.publico.utils;

import android.text.TextUtils;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDevicePortBean;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvweb.device.api.DeviceApi;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the cloud services and the devices. Calls run on the io scheduler whatever
 * thread subscribes.
 */
public class RetrofitUtil {
    /**
     * Used for every service call and for device calls without longTransfer. Connect fails after
     * 10 s; a stalled read or write fails after 15 s.
     */
    private static final OkHttpClient serviceClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    // file transfers get longer read and write timeouts
    private static final OkHttpClient fileClient = serviceClient.newBuilder()
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    public static Retrofit getServiceJsonRetrofit(String url) {
        return build(url, serviceClient);
    }

    public static Retrofit getServiceFileTransRetrofit(String url) {
        return build(url, fileClient);
    }

    /** The device's API at its IP and CGI port, or at the local port of its P2P link. */
    public static Observable<DeviceApi> getDeviceApi(QvDevice device) {
        return getDeviceApi(device, false);
    }

    /** longTransfer: record lists and other long answers get the file-transfer timeouts. */
    public static Observable<DeviceApi> getDeviceApi(QvDevice device, boolean longTransfer) {
        // fromCallable delays the URL and port lookup until subscription. It runs on whichever
        // thread subscribes, since only requests made through the returned api are moved to io,
        // and a lookup failure reaches onError instead of being thrown to the caller.
        return Observable.fromCallable(() -> getDirectDeviceApi(device, longTransfer));
    }

    /**
     * Only delegates, as getDeviceXmlErrorApi and getUnbindDeviceApi below do too, so all three
     * return the same DeviceApi that getDeviceApi builds.
     */
    public static Observable<DeviceApi> getDeviceApiNoOpenAuth(QvDevice device, boolean longTransfer) {
        return getDeviceApi(device, longTransfer);
    }

    public static Observable<DeviceApi> getDeviceXmlErrorApi(QvDevice device) {
        return getDeviceApi(device, false);
    }

    public static Observable<DeviceApi> getUnbindDeviceApi(QvDevice device) {
        return getDeviceApi(device, false);
    }

    public static DeviceApi getDirectDeviceApi(QvDevice device) {
        return getDirectDeviceApi(device, false);
    }

    /** Throws an exception whose message is the SDK error code when the device can't be reached. */
    public static DeviceApi getDirectDeviceApi(QvDevice device, boolean longTransfer) {
        // The base URL is resolved once, here, so the returned api keeps that address and port for
        // as long as it is used.
        return build(getDeviceUrl(device), longTransfer ? fileClient : serviceClient).create(DeviceApi.class);
    }

    private static String getDeviceUrl(QvDevice device) {
        // local devices (IP-added, set by setLocalDevice, share-access IP) and LAN links are reached at their address
        if (device.isLocalMode() || device.isLanConnect() || TextUtils.isEmpty(device.getUmid())) {
            String ip = TextUtils.isEmpty(device.getParsedIp()) ? device.getIp() : device.getParsedIp();
            int port = device.getCgiPort() > 0 ? device.getCgiPort() : device.getHttpPort();
            return "http://" + ip + ":" + (port > 0 ? port : 80) + "/";
        }
        QvDevicePortBean portBean = NetworkPortUtil.getDevCgiPort(device.getUmid(), true);
        // No port bean at all gives code -10007. A port of 0 or less is an error result that
        // parseGetPortRet turns into the code the exception carries as its message.
        if (portBean == null) {
            throw new IllegalStateException("-10007");
        }
        if (portBean.getPort() <= 0) {
            throw new IllegalStateException(String.valueOf(NetworkPortUtil.parseGetPortRet(portBean.getPort()).getCode()));
        }
        return (portBean.getTls() ? "https" : "http") + "://127.0.0.1:" + portBean.getPort() + "/";
    }

    private static Retrofit build(String url, OkHttpClient client) {
        // Retrofit rejects a base URL that does not end with a slash, and every device URL built
        // here ends with one.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}

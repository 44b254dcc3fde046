package com.taltalia.qvnet.device;

import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDevicePortBean;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.qvweb.device.DeviceRequestHelp;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** Device queries made while working out how a device is reached. */
public class QvDeviceCtrlCoreHelper {
    private static final int TIMEOUT_MS = 3000;

    private QvDeviceCtrlCoreHelper() {
    }

    private static class SingletonHolder {
        private static final QvDeviceCtrlCoreHelper instance = new QvDeviceCtrlCoreHelper();
    }

    public static QvDeviceCtrlCoreHelper getInstance() {
        return SingletonHolder.instance;
    }

    /** The device's ability set as a transparent ability string, asked over its CGI. */
    public Observable<QvResult<String>> queryTransparentAbility(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> api.getSystemAbilityInfo(DeviceRequestHelp.getSystemAbilityInfo(device)))
                .map((SystemAbilityInfoResp resp) -> {
                    int error = QvDeviceCgiCtrlCore.convertCgiError(resp.getBody().getError());
                    if (error != 0) return new QvResult<String>(error);
                    int cgiType = device.getCgiType() == 0 ? 1 : device.getCgiType();
                    return new QvResult<>(0, QvDeviceCgiCtrlCore.convertToTransparentAbility(
                            resp.getBody().getContent().getSystem().getAbility(), cgiType, device.getCgiScheme()));
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Whether the device's CGI port speaks TLS: 1 when a TLS handshake succeeds, 0 when the port
     * answers but not with TLS, -1 when the port cannot be reached.
     */
    public Observable<Integer> queryHttpsEnable(QvDevice device) {
        return Observable.fromCallable(() -> {
            String host = device.getParsedIp() != null && !device.getParsedIp().isEmpty()
                    ? device.getParsedIp() : device.getIp();
            Socket plain = new Socket();
            try {
                plain.connect(new InetSocketAddress(host, device.getCgiPort()), TIMEOUT_MS);
            } catch (IOException e) {
                plain.close();
                return -1;
            }
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{new ProbeTrustManager()}, null);
            try (SSLSocket socket = (SSLSocket) ssl.getSocketFactory().createSocket(plain, host, device.getCgiPort(), true)) {
                socket.setSoTimeout(TIMEOUT_MS);
                socket.startHandshake();
                return 1;
            } catch (IOException e) {
                return 0;
            }
        }).subscribeOn(Schedulers.io());
    }

    /** The device's stream and CGI ports as "uid port=N cgiPort=N tls=B" (0 or less: not reached). */
    public Observable<String> deviceQueryPort(QvDevice device) {
        return Observable.fromCallable(() -> {
            QvDevicePortBean stream = NetworkPortUtil.getDevicePort(device.getUmid(), true);
            QvDevicePortBean cgi = NetworkPortUtil.getDevCgiPort(device.getUmid(), true);
            return String.format(Locale.US, "%s port=%d cgiPort=%d tls=%b", device.getUmid(),
                    stream == null ? 0 : stream.getPort(), cgi == null ? 0 : cgi.getPort(),
                    stream != null && stream.getTls());
        }).subscribeOn(Schedulers.io());
    }

    /** Accepts any certificate: the probe only learns whether TLS is spoken and sends no data. */
    private static class ProbeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}

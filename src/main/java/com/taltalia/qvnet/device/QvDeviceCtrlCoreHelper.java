/*
 * Probes a device while its access route is being worked out: whether its CGI port speaks TLS,
 * which stream and CGI ports the P2P layer reports, and arbitrary CGI commands through its
 * transparent endpoint. Each query is a cold Observable on the io scheduler, so nothing runs until
 * it is subscribed, and blocking socket and HTTP work stays off the caller's thread. The TLS probe
 * writes the answered port back into a local device's HTTP or HTTPS port.
 */
package com.taltalia.qvnet.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDevicePortBean;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.NetworkPortUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Device queries made while working out how a device is reached. */
public class QvDeviceCtrlCoreHelper {
    /**
     * Connect and handshake timeout for the TLS probe only; HTTP requests use CLIENT's 10 s
     * connect and 15 s read limits.
     */
    private static final int TIMEOUT_MS = 3000;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    private QvDeviceCtrlCoreHelper() {
    }

    private static class SingletonHolder {
        private static final QvDeviceCtrlCoreHelper instance = new QvDeviceCtrlCoreHelper();
    }

    public static QvDeviceCtrlCoreHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The device's ability as transparent ability text, asked over its transparent channel: devices
     * of the old API answer nothing else.
     */
    public Observable<QvResult<String>> queryTransparentAbility(QvDevice device) {
        // No data: the envelope carries an empty object.
        return transparentRequest(device, "getAbility", null);
    }

    /**
     * Whether the device's CGI port speaks TLS: 1 when a TLS handshake succeeds, 0 when the port
     * answers but not with TLS, -1 when the port cannot be reached.
     */
    public Observable<Integer> queryHttpsEnable(QvDevice device) {
        return Observable.fromCallable(() -> {
            // The parsed address is preferred; the raw ip is used only when it is null or empty.
            String host = device.getParsedIp() != null && !device.getParsedIp().isEmpty()
                    ? device.getParsedIp() : device.getIp();
            // a device added by address has no CGI port before its scheme is known: try its HTTPS port
            int port = device.getCgiPort() > 0 || !device.isLocalMode() ? device.getCgiPort() : device.getHttpsPort();
            Socket plain = new Socket();
            // A plain TCP connect comes first, so an unreachable port (-1) is told apart from one
            // that answers without TLS (0). The unconnected socket is closed before returning.
            try {
                plain.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            } catch (IOException e) {
                plain.close();
                return -1;
            }
            SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            // The TLS socket is layered on the connected one with autoClose true, so closing it
            // closes both.
            try (SSLSocket socket = (SSLSocket) factory.createSocket(plain, host, port, true)) {
                // The read timeout ends a handshake with a server that never answers in TLS, which
                // then counts as 0.
                socket.setSoTimeout(TIMEOUT_MS);
                socket.startHandshake();
                return portAnswered(device, port, 1);
            } catch (IOException e) {
                // a certificate the phone does not trust (cameras sign their own) still means TLS
                return portAnswered(device, port, isCertificateFailure(e) ? 1 : 0);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A local device given only a CGI port (setLocalDevice) has no HTTP or HTTPS port of its own, and
     * checkCgiSchemeAndType takes its CGI port from those: the probed port is its port for the scheme it answered.
     */
    private static int portAnswered(QvDevice device, int port, int https) {
        // Only local devices not reached by share access are changed, and a port already set is
        // never overwritten. Example: cgiPort 8080 with httpPort 0 answering without TLS sets
        // httpPort to 8080.
        if (device.isLocalMode() && !device.isShareAccessIpDevice()) {
            if (https == 1 && device.getHttpsPort() == 0) device.setHttpsPort(port);
            if (https == 0 && device.getHttpPort() == 0) device.setHttpPort(port);
        }
        return https;
    }

    private static boolean isCertificateFailure(Throwable e) {
        // The certificate error usually arrives wrapped in SSLHandshakeException, so the whole
        // cause chain is searched.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof CertificateException || t instanceof CertPathValidatorException) return true;
        }
        return false;
    }

    /** The device's stream and CGI ports as "uid port=N cgiPort=N tls=B" (0 or less: not reached). */
    public Observable<String> deviceQueryPort(QvDevice device) {
        return Observable.fromCallable(() -> {
            // Both calls block until NetworkPortUtil answers. A null result counts as port 0, and
            // tls is false when there is no stream port.
            QvDevicePortBean stream = NetworkPortUtil.getDevicePort(device.getUmid(), true);
            QvDevicePortBean cgi = NetworkPortUtil.getDevCgiPort(device.getUmid(), true);
            return String.format(Locale.US, "%s port=%d cgiPort=%d tls=%b", device.getUmid(),
                    stream == null ? 0 : stream.getPort(), cgi == null ? 0 : cgi.getPort(),
                    stream != null && stream.getTls());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends a command the device's CGI has no dedicated request for: POSTs the CGI envelope
     * {"version":"1.0","method":cmd,"user":..,"password":..,"data":json} to API/Transparent/Request
     * and gives the answer's content as JSON text, or the converted error code.
     */
    public Observable<QvResult<String>> transparentRequest(QvDevice device, String cmd, String json) {
        return Observable.fromCallable(() -> {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("version", "1.0");
            envelope.addProperty("method", cmd);
            envelope.addProperty("user", device.getUsername());
            envelope.addProperty("password", device.getPassword());
            // json must be valid JSON text; a parse failure ends the Observable with an error.
            envelope.add("data", json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json));
            String host = device.getParsedIp() != null && !device.getParsedIp().isEmpty()
                    ? device.getParsedIp() : device.getIp();
            String url = (device.getCgiScheme() == 1 ? "https" : "http") + "://" + host + ":" + device.getCgiPort()
                    + "/API/Transparent/Request";
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), envelope.toString()))
                    .build();
            // try-with-resources closes the response and its body after the single read.
            try (Response response = CLIENT.newCall(request).execute()) {
                // A non-2xx status or a missing body gives -10007.
                if (!response.isSuccessful() || response.body() == null) {
                    return new QvResult<String>(-10007);
                }
                JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject()
                        .getAsJsonObject("body");
                // An answer without a "body" object gives -7.
                if (body == null) return new QvResult<String>(-7);
                // An absent error field counts as success.
                int error = body.has("error") ? body.get("error").getAsInt() : 0;
                if (error != 0) return new QvResult<String>(QvNetDeviceCoreHelper.convertCgiError(error));
                JsonElement content = body.get("content");
                // Content is returned as JSON text, e.g. {"a":1}; a null or JSON null content
                // gives "".
                return new QvResult<>(0, content == null || content.isJsonNull() ? "" : content.toString());
            }
        }).subscribeOn(Schedulers.io());
    }
}

/*
 * Sends PTZ commands to the device given to setDevice, which must be called before any command.
 * Each command becomes an Observable that posts through the device API and fails with an SDK error
 * code when the camera answers non-zero. run keeps only one sequence alive, disposing the previous
 * one, whose listener then never gets onRunning(false) or a result. The synchronized public
 * methods share device, listener and running; results reach the listener on the main thread.
 */
package com.taltalia.qvweb.device;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvnet.device.QvNetDeviceCoreHelper;
import com.taltalia.qvweb.device.api.OnPTZRunningListener;
import com.taltalia.qvweb.device.bean.respond.ComRes;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Sends PTZ move commands to one device at a time. A new command replaces the sequence still in
 * flight, so quick taps do not queue up moves.
 */
public class PTZHelper {
    /** How long a single step moves before "stop" is sent. */
    static final long STEP_MS = 500;

    private QvDevice device;
    private OnPTZRunningListener listener;
    private Disposable running;

    private PTZHelper() {
    }

    private static class SingletonHolder {
        private static final PTZHelper INSTANCE = new PTZHelper();
    }

    public static PTZHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** Device and listener for the following commands. */
    public synchronized void setDevice(QvDevice device, OnPTZRunningListener listener) {
        this.device = device;
        this.listener = listener;
    }

    /** Starts a continuous move (or stops, for a "stop" request). */
    public synchronized void setPtz(RequestBody move) {
        run(send(move));
    }

    /** Moves one step: sends move, waits STEP_MS, then sends stop. */
    public synchronized void movieOnce(RequestBody move, RequestBody stop) {
        // The timer's tick is dropped, so it only delays: stop goes out STEP_MS after move's
        // answer. If move fails, the concatenation ends with the error and stop is never sent.
        run(send(move).concatWith(Observable.timer(STEP_MS, TimeUnit.MILLISECONDS).ignoreElements())
                .concatWith(send(stop)));
    }

    /** One command; emits 0 or ends with the SDK error code. */
    private Observable<Integer> send(RequestBody body) {
        // Reading the field once ties this command to the device set at call time, even if
        // setDevice changes it before the request runs.
        QvDevice target = device;
        if (target == null) {
            throw new IllegalStateException("PTZHelper.setDevice must be called first");
        }
        return RetrofitUtil.getDeviceApi(target)
                .flatMap(api -> api.setPTZ(body))
                .map(PTZHelper::checkResult);
    }

    private static Integer checkResult(ComRes res) throws Exception {
        int error = res.getBody().getError();
        if (error != 0) {
            // The converted code travels as the exception message; errorCode parses it back, so
            // the message must stay a plain integer string.
            throw new Exception(String.valueOf(QvNetDeviceCoreHelper.convertCgiError(error)));
        }
        return 0;
    }

    private void run(Observable<Integer> steps) {
        if (running != null) {
            running.dispose();
        }
        // Captured here, so a later setDevice does not redirect this sequence's onRunning(false)
        // and onResult.
        OnPTZRunningListener l = listener;
        if (l != null) {
            l.onRunning(true);
        }
        // Only completion or error matters. Requests run on the io scheduler; finish runs on the
        // main thread with 0 on success.
        running = steps.ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finish(l, 0), e -> finish(l, errorCode(e)));
    }

    private static void finish(OnPTZRunningListener l, int code) {
        if (l != null) {
            l.onRunning(false);
            l.onResult(code);
        }
    }

    /** The SDK code carried in the message; -10007 no connection, -10011 timeout, else -1. */
    private static int errorCode(Throwable e) {
        if (e instanceof ConnectException) {
            return -10007;
        }
        if (e instanceof SocketTimeoutException) {
            return -10011;
        }
        try {
            // A message "-5" from checkResult gives -5. A null or non-numeric message makes
            // parseInt throw NumberFormatException, which ends as -1.
            return Integer.parseInt(e.getMessage());
        } catch (RuntimeException notACode) {
            return -1;
        }
    }
}

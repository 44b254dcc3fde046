/*
 * Lets a caller stop a running task once, disposing its Rx subscription and notifying a listener.
 * Set and stop may come from different threads in either order.
 */
package com.taltalia.publico.entity;

import io.reactivex.disposables.Disposable;

/** Handle of a running task that the caller can stop. */
public class QvObservable {
    public interface OnStopListener {
        void onStop();
    }

    /**
     * Volatile so that isStop can be read without taking the lock.
     */
    private volatile boolean stop;
    private Disposable disposable;
    private OnStopListener stopListener;

    public boolean isStop() {
        return stop;
    }

    /**
     * Idempotent: only the first call does anything. It takes and clears both references under the
     * lock, then runs dispose and onStop outside the lock, so neither callback runs while the
     * monitor is held.
     */
    public void stop() {
        Disposable d;
        OnStopListener l;
        synchronized (this) {
            if (stop) return;
            stop = true;
            d = disposable;
            l = stopListener;
            disposable = null;
            stopListener = null;
        }
        if (d != null) d.dispose();
        if (l != null) l.onStop();
    }

    public void setDisposable(Disposable d) {
        synchronized (this) {
            if (!stop) {
                disposable = d;
                return;
            }
        }
        // Arrived after stop, so it is disposed at once instead of being kept.
        d.dispose();
    }

    public void setStopListener(OnStopListener listener) {
        synchronized (this) {
            if (!stop) {
                stopListener = listener;
                return;
            }
        }
        // Arrived after stop, so the listener is called at once.
        listener.onStop();
    }
}

/*
 * Schedules a delayed callback with an RxJava timer.
 */
package com.taltalia.qvlib.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class QvRxJavaUtils {

    /** Runs runnable on the main thread after millis. */
    public static void Wait(long millis, Runnable runnable) {
        // The timer emits on the Android main thread, so runnable runs there whatever thread
        // called Wait; the subscription is not kept, so it cannot be cancelled.
        Completable.timer(millis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(runnable::run);
    }
}

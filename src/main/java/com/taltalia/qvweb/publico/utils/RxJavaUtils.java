/*
 * Fire-and-forget helpers that run a Runnable on the main thread or an io thread, either now or
 * after a delay. None of them keep the Disposable, so a scheduled run cannot be cancelled. An
 * exception thrown by the runnable goes to RxJava's global error handler.
 */
package com.taltalia.qvweb.publico.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {
    public static void RunOnMainThread(Runnable runnable) {
        // subscribeOn the main thread posts the runnable even when the caller is already on that
        // thread, so it runs later rather than inline.
        Completable.fromRunnable(runnable).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /** Runs runnable on the main thread after seconds. */
    public static void Wait(int seconds, Runnable runnable) {
        // The timer ticks on the computation scheduler, and observeOn moves the run to the main
        // thread.
        Completable.timer(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(runnable::run);
    }

    /** Runs runnable on an IO thread after millis. */
    public static void WaitEx2(long millis, Runnable runnable) {
        Completable.timer(millis, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(runnable::run);
    }
}

/*
 * Sends SDK errors to Rx emitters in three forms: a code, a message or an exception.
 */
package com.taltalia.publico.utils;

import io.reactivex.ObservableEmitter;

/**
 * Ends an emitter with an SDK error: a code travels as a Throwable whose message is the code.
 * tryOnError drops errors for emitters already disposed instead of sending them to RxJavaPlugins.
 */
public class EmitterUtils {
    public static void onError(ObservableEmitter<?> emitter, int code) {
        // The code becomes the message text, so -10007 arrives as getMessage() "-10007".
        emitter.tryOnError(new Throwable(String.valueOf(code)));
    }

    public static void onError(ObservableEmitter<?> emitter, String message) {
        emitter.tryOnError(new Throwable(message));
    }

    public static void onError(ObservableEmitter<?> emitter, Throwable throwable) {
        emitter.tryOnError(throwable);
    }
}

/*
 * Exposes the running Application through a static field set in onCreate.
 */
package com.taltalia.qvlib.base;

import android.app.Application;

/** The base Application: keeps the running instance for code that has no Context at hand. */
public class QvBaseApp extends Application {
    private static QvBaseApp instance;

    /**
     * Null until onCreate has run.
     */
    public static QvBaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

// Stand-in for the native player's synchronous playback (com.taltalia.qvplayer.jni.QvJniFunc): no native
// player runs here, so it keeps the state of the one synchronous playback task the player would drive.
package com.taltalia.qvplayer.jni;

import com.taltalia.qvplayer.publico.entity.QvDateTime;

public class QvJniFunc {
    private static final Object LOCK = new Object();
    private static QvDateTime position;
    private static boolean running;
    private static boolean paused;

    private QvJniFunc() {
    }

    /**
     * Starts (or restarts) the synchronous playback task at time, playing forward or backward.
     */
    public static void synchronousPlayback(QvDateTime time, boolean isForward) {
        synchronized (LOCK) {
            position = time;
            running = true;
            paused = false;
        }
    }

    public static void synchronousPlaybackSeekTime(QvDateTime time) {
        synchronized (LOCK) {
            if (running) position = time;
        }
    }

    public static void synchronousPlaybackTaskPause() {
        synchronized (LOCK) {
            paused = running;
        }
    }

    public static void synchronousPlaybackTaskResume() {
        synchronized (LOCK) {
            paused = false;
        }
    }

    /** For tests and runs: the task's current time, null when no task runs. */
    public static QvDateTime getPosition() {
        synchronized (LOCK) {
            return position;
        }
    }

    public static boolean isRunning() {
        synchronized (LOCK) {
            return running;
        }
    }

    public static boolean isPaused() {
        synchronized (LOCK) {
            return paused;
        }
    }

    public static void synchronousPlaybackTaskDelete() {
        synchronized (LOCK) {
            running = false;
            paused = false;
            position = null;
        }
    }
}

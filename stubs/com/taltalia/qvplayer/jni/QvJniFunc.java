// Stand-in for the native player's synchronous playback (com.taltalia.qvplayer.jni.QvJniFunc): no native
// player runs here, so the calls that would drive its synchronous playback task do nothing.
package com.taltalia.qvplayer.jni;

import com.taltalia.qvplayer.publico.entity.QvDateTime;

public class QvJniFunc {
    private QvJniFunc() {
    }

    /** Starts (or restarts) the synchronous playback task at time, playing forward or backward. */
    public static void synchronousPlayback(QvDateTime time, boolean isForward) {
    }

    public static void synchronousPlaybackSeekTime(QvDateTime time) {
    }

    public static void synchronousPlaybackTaskPause() {
    }

    public static void synchronousPlaybackTaskResume() {
    }

    public static void synchronousPlaybackTaskDelete() {
    }
}

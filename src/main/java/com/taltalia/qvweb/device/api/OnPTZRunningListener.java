package com.taltalia.qvweb.device.api;

/**
 * Progress of a PTZ command sequence sent through PTZHelper; called on the main thread.
 */
public interface OnPTZRunningListener {
    /** true when a sequence is sent, false when the camera has answered all of it. */
    void onRunning(boolean running);

    /** 0 on success, else a negative SDK error code. */
    void onResult(int code);
}

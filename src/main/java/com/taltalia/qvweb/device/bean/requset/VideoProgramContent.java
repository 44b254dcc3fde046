package com.taltalia.qvweb.device.bean.requset;

/**
 * Recording plan: mode 0 off, 1 continuous, 2 on alarm; stream 0 main, 1 sub.
 */
public class VideoProgramContent {
    private int mode;
    private int stream;

    public VideoProgramContent(int mode, int stream) {
        this.mode = mode;
        this.stream = stream;
    }

    public int getMode() { return mode; }
    public int getStream() { return stream; }
}

/*
 * Write-only request holding one Channel entry per channel and stream pair; for example Channel(1,
 * 0, 25) sets channel 1, stream 0 to 25 frames per second.
 */
package com.taltalia.qvweb.device.bean.requset;

import java.util.List;

/**
 * Frame rates per channel and stream.
 */
public class SetFpsContent {
    private List<Channel> channel;

    public SetFpsContent(List<Channel> channel) {
        this.channel = channel;
    }

    public static class Channel {
        private int id;
        private int stream;
        private int fps;

        public Channel(int id, int stream, int fps) {
            this.id = id;
            this.stream = stream;
            this.fps = fps;
        }
    }
}

/*
 * Wraps a list of per-channel frame-rate settings, each holding an int id, an int stream and an
 * int fps. The three-argument Channel constructor fills all of them in one step; for example, new
 * Channel(1, 0, 25) gives id 1, stream 0 and fps 25.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceFpsInfo {
    private List<Channel> channelList;
    public List<Channel> getChannelList() { return channelList; }
    public void setChannelList(List<Channel> channelList) { this.channelList = channelList; }
    public static class Channel {
        private int id;
        private int stream;
        private int fps;
        public Channel() {}
        public Channel(int id, int stream, int fps) { this.id = id; this.stream = stream; this.fps = fps; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getStream() { return stream; }
        public void setStream(int stream) { this.stream = stream; }
        public int getFps() { return fps; }
        public void setFps(int fps) { this.fps = fps; }
    }
}

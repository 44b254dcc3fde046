/*
 * Holds a bitrateList string and defines a nested Content type describing one stream's id, stream
 * name, resolution, compression and fps. The outer class keeps no Content field, so any turning of
 * bitrateList into Content objects happens outside this class.
 */
package com.taltalia.qvweb.device.entity;

public class QvChannelFpsInfo {
    private String bitrateList;
    public QvChannelFpsInfo() {}
    public QvChannelFpsInfo(String bitrateList) { this.bitrateList = bitrateList; }
    public String getBitrateList() { return bitrateList; }
    public void setBitrateList(String bitrateList) { this.bitrateList = bitrateList; }
    /**
     * Static, so Content instances can be created without an enclosing QvChannelFpsInfo; all
     * fields start at 0 or null.
     */
    public static class Content {
        private int id;
        private String stream;
        private String resolution;
        private String compression;
        private int fps;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getStream() { return stream; }
        public void setStream(String stream) { this.stream = stream; }
        public String getResolution() { return resolution; }
        public void setResolution(String resolution) { this.resolution = resolution; }
        public String getCompression() { return compression; }
        public void setCompression(String compression) { this.compression = compression; }
        public int getFps() { return fps; }
        public void setFps(int fps) { this.fps = fps; }
    }
}

/*
 * Holds one frame-rate value; the no-argument constructor leaves fps at 0, the other sets it
 * directly.
 */
package com.taltalia.qvweb.device.entity;

public class FpsRangeInfo {
    private int fps;
    public FpsRangeInfo() {}
    public FpsRangeInfo(int fps) { this.fps = fps; }
    public int getFps() { return fps; }
    public void setFps(int fps) { this.fps = fps; }
}

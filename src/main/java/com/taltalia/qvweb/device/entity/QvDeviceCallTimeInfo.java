/*
 * Holds per-channel call timing: ring and talk durations as ints, stored without range checks and
 * read as 0 when unset.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceCallTimeInfo {
    private int channel;
    private int ringTime;
    private int talkTime;
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public int getRingTime() { return ringTime; }
    public void setRingTime(int ringTime) { this.ringTime = ringTime; }
    public int getTalkTime() { return talkTime; }
    public void setTalkTime(int talkTime) { this.talkTime = talkTime; }
}

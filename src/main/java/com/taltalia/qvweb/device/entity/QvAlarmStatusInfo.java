/*
 * Pairs a channel number with a status string; status stays null and channel stays 0 until set.
 */
package com.taltalia.qvweb.device.entity;

public class QvAlarmStatusInfo {
    private int channel;
    private String status;
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}

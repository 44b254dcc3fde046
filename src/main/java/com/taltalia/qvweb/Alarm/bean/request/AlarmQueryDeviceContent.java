/*
 * Serves as both request and answer for the channel switch and settings calls. Chained setters
 * return this, and every field is boxed, so fields never set stay null.
 */
package com.taltalia.qvweb.Alarm.bean.request;

/**
 * A device channel's alarm switch (status 1 open, 0 closed; no channel: every channel set) and the
 * device's alarm settings (push interval in seconds).
 */
public class AlarmQueryDeviceContent {
    private String devId;
    /**
     * With channel left null, status applies to the whole device: devId with status 0 and no
     * channel closes every channel.
     */
    private Integer channel;
    private Integer status;
    private Integer interval;

    public String getDevId() {
        return devId;
    }

    public AlarmQueryDeviceContent setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public Integer getChannel() {
        return channel;
    }

    public AlarmQueryDeviceContent setChannel(Integer channel) {
        this.channel = channel;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public AlarmQueryDeviceContent setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public Integer getInterval() {
        return interval;
    }

    public AlarmQueryDeviceContent setInterval(Integer interval) {
        this.interval = interval;
        return this;
    }
}

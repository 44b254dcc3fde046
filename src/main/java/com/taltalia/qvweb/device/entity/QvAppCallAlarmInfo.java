/*
 * Carries one alarm report: device id, channel, an int alarm type code, a content string and a
 * long time value.
 */
package com.taltalia.qvweb.device.entity;

public class QvAppCallAlarmInfo {
    private String deviceId;
    private int channel;
    private int alarmType;
    private String content;
    /**
     * Held as a long with no unit conversion; whatever the caller stores is returned unchanged.
     */
    private long time;
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public int getAlarmType() { return alarmType; }
    public void setAlarmType(int alarmType) { this.alarmType = alarmType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}

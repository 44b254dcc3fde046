/*
 * Has the same five fields as QvDeviceAutoUnlockInfo but is a separate type, so one cannot be
 * assigned to the other; moving data between them needs field-by-field copying.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceAutoUnlockSettingInfo {
    private int channel;
    private int lockNo;
    private boolean enabled;
    /**
     * Start and end are plain strings; nothing here checks their format or that start comes before
     * end.
     */
    private String startTime;
    private String endTime;
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public int getLockNo() { return lockNo; }
    public void setLockNo(int lockNo) { this.lockNo = lockNo; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}

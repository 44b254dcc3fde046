package com.taltalia.qvweb.device.bean.requset;

/**
 * What the camera does when an alarm event fires (one channel, one event type).
 */
public class AlarmEventhandlerContent {
    private boolean record;
    private boolean snapshot;
    private boolean push;
    private boolean alarmOut;
    private boolean buzzer;

    public boolean isRecord() { return record; }
    public void setRecord(boolean record) { this.record = record; }
    public boolean isSnapshot() { return snapshot; }
    public void setSnapshot(boolean snapshot) { this.snapshot = snapshot; }
    public boolean isPush() { return push; }
    public void setPush(boolean push) { this.push = push; }
    public boolean isAlarmOut() { return alarmOut; }
    public void setAlarmOut(boolean alarmOut) { this.alarmOut = alarmOut; }
    public boolean isBuzzer() { return buzzer; }
    public void setBuzzer(boolean buzzer) { this.buzzer = buzzer; }
}

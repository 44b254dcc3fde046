/*
 * Carries a state for one app call alarm record, keyed by the callId and deviceId strings, with
 * the state itself held as an int.
 */
package com.taltalia.qvweb.device.entity;

public class QvSetAppCallAlarmRecordStateInfo {
    private String callId;
    private String deviceId;
    private int state;
    public String getCallId() { return callId; }
    public void setCallId(String callId) { this.callId = callId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}

/*
 * Carries a pushUid and timestamp string pair, set once in the constructor, as the body of the
 * push time write.
 */
package com.taltalia.qvweb.Alarm.bean.request;

public class AlarmPushTimeReqContent {
    private String pushUid;
    private String timestamp;

    public AlarmPushTimeReqContent(String pushUid, String timestamp) {
        this.pushUid = pushUid;
        this.timestamp = timestamp;
    }
}

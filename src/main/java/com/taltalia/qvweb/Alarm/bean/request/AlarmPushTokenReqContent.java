/*
 * Content of the push token call, filled by two factories that set disjoint fields: register sets
 * userId and pushMode, and updateToken sets only the flag.
 */
package com.taltalia.qvweb.Alarm.bean.request;

/**
 * Registers this client (QvAlarmCore's unique id) as push target of a user in a push mode, or sets
 * whether a later registration may replace it (updateToken).
 */
public class AlarmPushTokenReqContent {
    private String userId;
    /**
     * Boxed types let the fields a factory does not touch stay null instead of 0 or false.
     */
    private Integer pushMode;
    private Boolean updateToken;

    public static AlarmPushTokenReqContent register(String userId, int pushMode) {
        AlarmPushTokenReqContent content = new AlarmPushTokenReqContent();
        content.userId = userId;
        content.pushMode = pushMode;
        return content;
    }

    public static AlarmPushTokenReqContent updateToken(boolean updateToken) {
        AlarmPushTokenReqContent content = new AlarmPushTokenReqContent();
        content.updateToken = updateToken;
        return content;
    }
}

/*
 * Read-only holder for the two push switches; the boxed Integer type lets a switch that was never
 * set read as null rather than 0.
 */
package com.taltalia.qvweb.Alarm.bean.response;

/**
 * The account's alarm push switches (1 on, 0 off, null never set), as AlarmSetPushConfig sets them.
 */
public class AlarmPushResStateResp {
    private Integer pushSwitch;
    private Integer shareDevPushSwitch;

    public Integer getPushSwitch() {
        return pushSwitch;
    }

    public Integer getShareDevPushSwitch() {
        return shareDevPushSwitch;
    }
}

/*
 * Two optional switches set through chained setters; calling only setPushSwitch(1) sends the owner
 * switch and leaves the shared switch null and unchanged.
 */
package com.taltalia.qvweb.Alarm.bean.request;

/**
 * The account's alarm push switches (1 on, 0 off): for its own devices and for devices shared with it.
 * A null switch is left as it is.
 */
public class AlarmSetPushConfig {
    private Integer pushSwitch;
    private Integer shareDevPushSwitch;

    public AlarmSetPushConfig setPushSwitch(Integer pushSwitch) {
        this.pushSwitch = pushSwitch;
        return this;
    }

    public AlarmSetPushConfig setShareDevPushSwitch(Integer shareDevPushSwitch) {
        this.shareDevPushSwitch = shareDevPushSwitch;
        return this;
    }
}

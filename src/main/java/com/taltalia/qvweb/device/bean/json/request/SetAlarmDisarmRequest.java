/*
 * Immutable request pairing the arm/disarm flag with the target channel ids; true means disarm,
 * which GetAlarmDisarmContent reports as status 1.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Arms or disarms alarms on the listed channels.
 */
public class SetAlarmDisarmRequest {
    private boolean disarm;
    private List<Integer> channels;

    public SetAlarmDisarmRequest(boolean disarm, List<Integer> channels) {
        this.disarm = disarm;
        this.channels = channels;
    }

    public boolean isDisarm() { return disarm; }
    public List<Integer> getChannels() { return channels; }
}

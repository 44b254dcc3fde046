/*
 * Immutable request for one channel's tamper and scene-change watch, holding its switch, its
 * sensitivity and the channels to copy the setting to; no value is checked or copied.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Video surveillance (tamper and scene change) of a channel; copyTo lists channels that get the
 * same setting.
 */
public class DeviceVideoSurveillanceContent {
    private int channel;
    private boolean enabled;
    /**
     * Passed through unchecked; any range limit is left to the receiver.
     */
    private int sensitivity;
    private List<Integer> copyTo;

    public DeviceVideoSurveillanceContent(int channel, boolean enabled, int sensitivity, List<Integer> copyTo) {
        this.channel = channel;
        this.enabled = enabled;
        this.sensitivity = sensitivity;
        this.copyTo = copyTo;
    }

    public int getChannel() { return channel; }
    public boolean isEnabled() { return enabled; }
    public int getSensitivity() { return sensitivity; }
    public List<Integer> getCopyTo() { return copyTo; }
}

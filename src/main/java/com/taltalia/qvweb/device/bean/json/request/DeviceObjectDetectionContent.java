/*
 * Immutable request for one channel's object detection; the constructor fixes all five values, and
 * both lists are kept by reference, so later changes to them show through the getters.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Object detection of a channel: objects watched and sensitivity; copyTo lists channels that get
 * the same setting.
 */
public class DeviceObjectDetectionContent {
    private int channel;
    private boolean enabled;
    private int sensitivity;
    private List<String> objects;
    /**
     * Other channel ids meant to get the same enabled flag, sensitivity and object list; the
     * source channel itself is held separately in channel.
     */
    private List<Integer> copyTo;

    public DeviceObjectDetectionContent(int channel, boolean enabled, int sensitivity, List<String> objects, List<Integer> copyTo) {
        this.channel = channel;
        this.enabled = enabled;
        this.sensitivity = sensitivity;
        this.objects = objects;
        this.copyTo = copyTo;
    }

    public int getChannel() { return channel; }
    public boolean isEnabled() { return enabled; }
    public int getSensitivity() { return sensitivity; }
    public List<String> getObjects() { return objects; }
    public List<Integer> getCopyTo() { return copyTo; }
}

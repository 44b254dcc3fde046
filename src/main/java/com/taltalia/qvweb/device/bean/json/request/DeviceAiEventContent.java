/*
 * Immutable request holding one channel's AI event switch and the event types to detect; all three
 * values are set once in the constructor and read back through getters.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * AI event detection of a channel; types such as "person", "vehicle", "pet".
 */
public class DeviceAiEventContent {
    private int channel;
    private boolean enabled;
    /**
     * Stored as passed in; a null or empty list is kept as it is.
     */
    private List<String> types;

    public DeviceAiEventContent(int channel, boolean enabled, List<String> types) {
        this.channel = channel;
        this.enabled = enabled;
        this.types = types;
    }

    public int getChannel() { return channel; }
    public boolean isEnabled() { return enabled; }
    public List<String> getTypes() { return types; }
}

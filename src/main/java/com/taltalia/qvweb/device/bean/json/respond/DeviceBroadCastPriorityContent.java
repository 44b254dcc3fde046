/*
 * Read-only answer mirroring SetDeviceBroadCastPriorityContent; priority stays null unless it is
 * filled from the answer.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/** Broadcast entries by index, highest priority first, as setBroadCastPriority sends them. */
public class DeviceBroadCastPriorityContent {
    private List<Integer> priority;

    public List<Integer> getPriority() { return priority; }
}

/*
 * Immutable request holding only the priority order; DeviceBroadCastPriorityContent reads the same
 * list back, so for example [2, 0, 1] puts entry 2 first.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Broadcast entries by index, highest priority first.
 */
public class SetDeviceBroadCastPriorityContent {
    private List<Integer> priority;

    public SetDeviceBroadCastPriorityContent(List<Integer> priority) {
        this.priority = priority;
    }

    public List<Integer> getPriority() { return priority; }
}

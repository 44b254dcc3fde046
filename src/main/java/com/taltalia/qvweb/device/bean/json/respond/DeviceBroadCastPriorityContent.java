package com.taltalia.qvweb.device.bean.json.respond;

public class DeviceBroadCastPriorityContent {
    private int priority;

    public int getPriority() { return priority; }
}

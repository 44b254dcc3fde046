package com.taltalia.qvweb.device.bean.json.respond;

/** Arming state of the device. */
public class GetAlarmDisarmContent {
    private int status;

    public int getStatus() { return status; }
}

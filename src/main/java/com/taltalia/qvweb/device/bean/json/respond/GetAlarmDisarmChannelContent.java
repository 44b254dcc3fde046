package com.taltalia.qvweb.device.bean.json.respond;

/** Number of channels that can be armed or disarmed. */
public class GetAlarmDisarmChannelContent {
    private int number;

    public int getNumber() { return number; }
}

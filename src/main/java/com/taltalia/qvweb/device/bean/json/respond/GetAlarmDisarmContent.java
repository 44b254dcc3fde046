/*
 * Read-only answer that turns the boolean disarm flag into an int status for callers.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/** Arming state of the device as setAlarmDisarm sets it: status 1 disarmed, 0 armed. */
public class GetAlarmDisarmContent {
    private boolean disarm;

    public int getStatus() { return disarm ? 1 : 0; }
}

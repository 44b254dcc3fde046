/*
 * Immutable value of a device's alarm switches, built once and read through getters.
 */
package com.taltalia.publico.entity;

/** Alarm switches of a device as a bit set; all tells that the status applies to every alarm type. */
public class QvAlarmStatus {
    /**
     * A long, so it holds up to 64 switch bits.
     */
    private final long status;
    private final boolean shareDevice;
    private final boolean all;

    public QvAlarmStatus(long status, boolean shareDevice, boolean all) {
        this.status = status;
        this.shareDevice = shareDevice;
        this.all = all;
    }

    public long getStatus() { return status; }
    public boolean isShareDevice() { return shareDevice; }
    public boolean isAll() { return all; }
}

/*
 * Holds a device's bind counts at the cloud, fixed at construction. upperLimit is stored as passed
 * in, never computed from bindCount and maxBindCount.
 */
package com.taltalia.publico.entity;

/** Bind state of a device at the cloud. */
public class QvDeviceBindInfo {
    private final boolean upperLimit;
    private final int bindCount;
    private final int maxBindCount;
    private final boolean bound;

    public QvDeviceBindInfo(boolean upperLimit, int bindCount, int maxBindCount, boolean bound) {
        this.upperLimit = upperLimit;
        this.bindCount = bindCount;
        this.maxBindCount = maxBindCount;
        this.bound = bound;
    }

    /** True when the device may not be bound to one more account. */
    public boolean isUpperLimit() { return upperLimit; }
}

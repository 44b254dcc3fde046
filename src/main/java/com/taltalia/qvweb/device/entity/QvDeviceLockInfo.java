/*
 * Describes one lock by its int lockNo, the same field name that fingerprint and RFID entries
 * carry, together with a name, an enabled flag and an int unlock time. No unit or range is
 * enforced on unlockTime.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceLockInfo {
    private int lockNo;
    private String name;
    private boolean enabled;
    private int unlockTime;
    public int getLockNo() { return lockNo; }
    public void setLockNo(int lockNo) { this.lockNo = lockNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getUnlockTime() { return unlockTime; }
    public void setUnlockTime(int unlockTime) { this.unlockTime = unlockTime; }
}

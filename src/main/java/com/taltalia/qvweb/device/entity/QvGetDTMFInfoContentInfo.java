package com.taltalia.qvweb.device.entity;

public class QvGetDTMFInfoContentInfo {
    private boolean enabled;
    private String unlockKey;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getUnlockKey() { return unlockKey; }
    public void setUnlockKey(String unlockKey) { this.unlockKey = unlockKey; }
}

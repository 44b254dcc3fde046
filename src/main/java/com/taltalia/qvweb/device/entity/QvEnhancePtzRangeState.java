/*
 * Wraps one enabled flag for the enhanced PTZ range setting, which is false by default.
 */
package com.taltalia.qvweb.device.entity;

public class QvEnhancePtzRangeState {
    private boolean enabled;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}

/*
 * Holds an id with an enabled flag; they read as 0 and false until set.
 */
package com.taltalia.qvweb.device.entity;

public class QvAlarmVideoLostVInfo {
    private int id;
    private boolean enabled;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}

/*
 * Carries one temporary unlock password entry: its index, the password and name, start and end
 * times as strings, and an enabled flag. Fields are set one by one with no validation, so a
 * missing setter call leaves index at 0, enabled false and the strings null.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceUpdateTempPwdUnlockInfo {
    private int index;
    private String password;
    private String name;
    private String startTime;
    private String endTime;
    private boolean enabled;
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}

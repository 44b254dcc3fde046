/*
 * Holds the input for creating one temporary password: the password text, a name, an int role, a
 * start and end time as strings, and a use count. Its fields match
 * QvDeviceTempPwdUnlockInfo.TempPwd except that it has no index.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceCreateTempPwdUnlockInfo {
    private String password;
    private String name;
    private int role;
    private String startTime;
    private String endTime;
    /**
     * When unset, times reads as 0; no bound is enforced here.
     */
    private int times;
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public int getTimes() { return times; }
    public void setTimes(int times) { this.times = times; }
}

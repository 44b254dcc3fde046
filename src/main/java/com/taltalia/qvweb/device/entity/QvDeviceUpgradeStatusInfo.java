/*
 * Reports a device upgrade's state, version and time as three strings.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceUpgradeStatusInfo {
    private String state;
    private String version;
    private String time;
    /**
     * The empty constructor leaves all three fields null for setter-based filling, while the
     * three-argument one sets them all at once.
     */
    public QvDeviceUpgradeStatusInfo() {}
    public QvDeviceUpgradeStatusInfo(String state, String version, String time) { this.state = state; this.version = version; this.time = time; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}

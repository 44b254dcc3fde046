/*
 * Holds a version string and a time string, neither of which is parsed. The empty constructor
 * leaves both null until they are set.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceLatestVersionInfo {
    private String version;
    private String time;
    public QvDeviceLatestVersionInfo() {}
    public QvDeviceLatestVersionInfo(String version, String time) { this.version = version; this.time = time; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}

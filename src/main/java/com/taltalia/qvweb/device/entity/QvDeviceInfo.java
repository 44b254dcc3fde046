/*
 * Holds a device's MAC, version, release date and model as strings. The four-argument constructor
 * takes them in that order; because all four parameters are strings, a call with two of them
 * swapped still compiles without error.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceInfo {
    private String mac;
    private String version;
    private String releaseDate;
    private String model;
    public QvDeviceInfo() {}
    public QvDeviceInfo(String mac, String version, String releaseDate, String model) { this.mac = mac; this.version = version; this.releaseDate = releaseDate; this.model = model; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getReleaseDate() { return releaseDate; }
    public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
}

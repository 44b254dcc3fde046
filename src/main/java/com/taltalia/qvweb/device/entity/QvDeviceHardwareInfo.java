/*
 * Holds a device's hardware identity as five strings: model, hardware version, software version,
 * MAC and serial number. It overlaps QvDeviceInfo, which also has mac and model but has a single
 * version field and adds a release date.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceHardwareInfo {
    private String model;
    private String hardwareVersion;
    private String softwareVersion;
    private String mac;
    private String serialNo;
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getHardwareVersion() { return hardwareVersion; }
    public void setHardwareVersion(String hardwareVersion) { this.hardwareVersion = hardwareVersion; }
    public String getSoftwareVersion() { return softwareVersion; }
    public void setSoftwareVersion(String softwareVersion) { this.softwareVersion = softwareVersion; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getSerialNo() { return serialNo; }
    public void setSerialNo(String serialNo) { this.serialNo = serialNo; }
}

/*
 * Describes one IPS device entry: its deviceId, name, model, an int status and linkDeviceId, a
 * second id string. All are plain fields with setters, and nothing here checks linkDeviceId
 * against any other entry.
 */
package com.taltalia.qvweb.device.entity;

public class QvIpsDeviceInfo {
    private String deviceId;
    private String name;
    private String model;
    private int status;
    private String linkDeviceId;
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getLinkDeviceId() { return linkDeviceId; }
    public void setLinkDeviceId(String linkDeviceId) { this.linkDeviceId = linkDeviceId; }
}

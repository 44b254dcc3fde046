/*
 * Mutable holder of a device's wired settings, filled through setters.
 */
package com.taltalia.publico.entity;

/** Wired network settings of a device. */
public class QvNetworkConfigInfo {
    private boolean DHCPMode;
    private String ip;
    private String gatWay;
    private String subMask;
    /**
     * Only ip and subMask can be read back; DHCPMode and gatWay have setters alone.
     */
    public void setDHCPMode(boolean DHCPMode) { this.DHCPMode = DHCPMode; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public void setGatWay(String gatWay) { this.gatWay = gatWay; }
    public String getSubMask() { return subMask; }
    public void setSubMask(String subMask) { this.subMask = subMask; }
}

/*
 * Holds a network setup: a dhcp flag plus IP address, subnet mask, gateway and two DNS servers as
 * strings. The class neither ties the address fields to the dhcp flag nor checks their format, so
 * a caller decides which fields apply when dhcp is true.
 */
package com.taltalia.qvweb.device.entity;

public class QvNetworkConfigurationInfo {
    private boolean dhcp;
    private String ip;
    private String subMask;
    private String gateway;
    private String dns1;
    private String dns2;
    public boolean isDhcp() { return dhcp; }
    public void setDhcp(boolean dhcp) { this.dhcp = dhcp; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getSubMask() { return subMask; }
    public void setSubMask(String subMask) { this.subMask = subMask; }
    public String getGateway() { return gateway; }
    public void setGateway(String gateway) { this.gateway = gateway; }
    public String getDns1() { return dns1; }
    public void setDns1(String dns1) { this.dns1 = dns1; }
    public String getDns2() { return dns2; }
    public void setDns2(String dns2) { this.dns2 = dns2; }
}

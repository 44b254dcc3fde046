/*
 * Carries one SIP account setting: a name, a server, a port, a username and password, and two
 * flags. The same type is also the list element in QvDeviceSIPParamListInfo, so a change here
 * alters both the single entry and the listed form.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceCreateSIPParamInfo {
    private String name;
    private String server;
    /**
     * A plain int with no range check; an unset port reads as 0.
     */
    private int port;
    private String username;
    private String password;
    private boolean enable;
    private boolean master;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getServer() { return server; }
    public void setServer(String server) { this.server = server; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public boolean isMaster() { return master; }
    public void setMaster(boolean master) { this.master = master; }
}

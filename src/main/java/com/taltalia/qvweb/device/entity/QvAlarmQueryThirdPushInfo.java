/*
 * Holds a push target setting: an enabled flag, a server string, an int port and a token string,
 * all stored as given.
 */
package com.taltalia.qvweb.device.entity;

public class QvAlarmQueryThirdPushInfo {
    private boolean enabled;
    private String server;
    /**
     * No range check is applied; an unset port reads as 0.
     */
    private int port;
    private String token;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getServer() { return server; }
    public void setServer(String server) { this.server = server; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}

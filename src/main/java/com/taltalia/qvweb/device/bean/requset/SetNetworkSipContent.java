/*
 * Immutable request for a SIP account: the switch, the server, the port and the credentials, all
 * set once.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * SIP account of a door station.
 */
public class SetNetworkSipContent {
    private boolean enabled;
    private String server;
    private int port;
    /**
     * The constructor parameter is named user and getUser returns this field, so the name differs
     * only between the Java API and the stored field.
     */
    private String username;
    private String password;

    public SetNetworkSipContent(boolean enabled, String server, int port, String user, String password) {
        this.enabled = enabled;
        this.server = server;
        this.port = port;
        this.username = user;
        this.password = password;
    }

    public boolean isEnabled() { return enabled; }
    public String getServer() { return server; }
    public int getPort() { return port; }
    public String getUser() { return username; }
    public String getPassword() { return password; }
}

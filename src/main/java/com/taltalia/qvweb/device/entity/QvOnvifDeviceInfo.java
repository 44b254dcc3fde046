/*
 * Describes an ONVIF device entry: its id, name, IP and port, a username and password, and a
 * channel number. Values are stored as given. Port and channel default to 0 and the strings to
 * null until their setters run, and nothing checks the port range.
 */
package com.taltalia.qvweb.device.entity;

public class QvOnvifDeviceInfo {
    private String id;
    private String name;
    private String ip;
    private int port;
    private String username;
    private String password;
    private int channel;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
}

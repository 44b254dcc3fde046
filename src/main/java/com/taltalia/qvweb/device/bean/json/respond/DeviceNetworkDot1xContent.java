/*
 * Mutable 802.1X bean: read it, change fields through the setters, then send the same object back,
 * so fields left alone keep the values that were read.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/** 802.1X settings; read from the camera and sent back to change them. */
public class DeviceNetworkDot1xContent {
    private boolean enabled;
    private String identity;
    /**
     * Held as a plain string in memory.
     */
    private String password;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}

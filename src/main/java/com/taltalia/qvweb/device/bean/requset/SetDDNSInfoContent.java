/*
 * Immutable request for the dynamic DNS registration: the switch, the provider name, the host name
 * and the account used with that provider, all set once in the constructor.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Dynamic DNS registration of the camera.
 */
public class SetDDNSInfoContent {
    private boolean enabled;
    private String provider;
    private String host;
    private String user;
    /**
     * A plain-text string kept for the object's lifetime and returned as is by getPassword.
     */
    private String password;

    public SetDDNSInfoContent(boolean enabled, String provider, String host, String user, String password) {
        this.enabled = enabled;
        this.provider = provider;
        this.host = host;
        this.user = user;
        this.password = password;
    }

    public boolean isEnabled() { return enabled; }
    public String getProvider() { return provider; }
    public String getHost() { return host; }
    public String getUser() { return user; }
    public String getPassword() { return password; }
}

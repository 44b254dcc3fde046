/*
 * Immutable request pairing the HTTPS switch with its port; the port is not checked against the 1
 * to 65535 range.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * HTTPS service of the camera.
 */
public class SetNetWorkHttpsInfoContent {
    private boolean enabled;
    private int port;

    public SetNetWorkHttpsInfoContent(boolean enabled, int port) {
        this.enabled = enabled;
        this.port = port;
    }

    public boolean isEnabled() { return enabled; }
    public int getPort() { return port; }
}

/*
 * Immutable request holding only the cloud service switch, set once in the constructor.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Cloud (P2P) service of the camera.
 */
public class SetNetworkCloudContent {
    private boolean enabled;

    public SetNetworkCloudContent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() { return enabled; }
}

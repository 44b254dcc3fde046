/*
 * Mutable bean for a read-modify-write cycle, holding the channel id and its privacy switch, each
 * with a getter and a setter.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/** Privacy mode of a channel; read from the camera and sent back to change it. */
public class DevicePrivacyModeContent {
    private int channel;
    private boolean enabled;

    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}

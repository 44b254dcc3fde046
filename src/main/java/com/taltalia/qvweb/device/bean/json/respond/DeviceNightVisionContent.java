/*
 * Mutable bean for a read-modify-write cycle, with a getter and a setter for channel and for mode;
 * mode is kept as a free string.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/** Night vision mode of a channel; read from the camera and sent back to change it. */
public class DeviceNightVisionContent {
    private int channel;
    private String mode;

    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
}

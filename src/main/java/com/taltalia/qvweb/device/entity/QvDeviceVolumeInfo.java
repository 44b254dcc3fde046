/*
 * Holds speaker and microphone volume levels as two plain ints; the setters store any value, since
 * no range is enforced here.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceVolumeInfo {
    private int speakerVolume;
    private int micVolume;
    public int getSpeakerVolume() { return speakerVolume; }
    public void setSpeakerVolume(int speakerVolume) { this.speakerVolume = speakerVolume; }
    public int getMicVolume() { return micVolume; }
    public void setMicVolume(int micVolume) { this.micVolume = micVolume; }
}

/*
 * Immutable request pairing a codec name with a sample rate in hertz; neither value is checked
 * against what the channel supports.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Audio encoding of a channel, e.g. codec "G711A", 8000 Hz.
 */
public class SetAudioCodecInfoContent {
    private String codec;
    private int sampleRate;

    public SetAudioCodecInfoContent(String codec, int sampleRate) {
        this.codec = codec;
        this.sampleRate = sampleRate;
    }

    public String getCodec() { return codec; }
    public int getSampleRate() { return sampleRate; }
}

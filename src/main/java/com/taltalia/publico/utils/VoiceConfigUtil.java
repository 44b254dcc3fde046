/*
 * Play builds the whole message as 16-bit mono PCM in memory, hands it to a static AudioTrack and
 * loops it; Stop stops and releases that track. Both methods are synchronized on the class and
 * share the track field, so at most one message plays at a time.
 */
package com.taltalia.publico.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.charset.StandardCharsets;

/**
 * Sends Wi-Fi credentials to a device as sound: each 4-bit nibble of the text is a 60 ms tone of
 * 1000 + 150 * nibble Hz, framed by a 3500 Hz start and a 3700 Hz end tone; the message repeats
 * until Stop.
 */
public class VoiceConfigUtil {
    private static final int RATE = 44100;
    /**
     * 44100 * 60 / 1000 = 2646 samples per tone.
     */
    private static final int TONE_SAMPLES = RATE * 60 / 1000;
    private static volatile AudioTrack track;

    public static synchronized void Play(String password, String suffix) {
        // Releases any track still playing before a new one is built.
        Stop();
        byte[] text = (password + "\n" + suffix).getBytes(StandardCharsets.UTF_8);
        // One tone per nibble plus start and end. E.g. password "ab" and suffix "1" give the 4
        // bytes "ab\n1": 10 tones, 26460 samples and 52920 bytes.
        short[] pcm = new short[(text.length * 2 + 2) * TONE_SAMPLES];
        int pos = tone(pcm, 0, 3500);
        for (byte b : text) {
            // The high nibble goes first; data tones span 1000 to 3250 Hz, all below the 3500 Hz
            // start tone.
            pos = tone(pcm, pos, 1000 + 150 * ((b >> 4) & 0xf));
            pos = tone(pcm, pos, 1000 + 150 * (b & 0xf));
        }
        tone(pcm, pos, 3700);
        // 16-bit little-endian samples, written as bytes
        byte[] data = new byte[pcm.length * 2];
        for (int i = 0; i < pcm.length; i++) {
            data[2 * i] = (byte) pcm[i];
            data[2 * i + 1] = (byte) (pcm[i] >> 8);
        }
        AudioTrack t = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, data.length, AudioTrack.MODE_STATIC);
        t.write(data, 0, data.length);
        // Loop points are counted in frames, one sample each in mono, and a loop count of -1
        // repeats until stopped.
        t.setLoopPoints(0, pcm.length, -1);
        t.play();
        track = t;
    }

    public static synchronized void Stop() {
        AudioTrack t = track;
        track = null;
        if (t != null) {
            try {
                t.stop();
            } catch (IllegalStateException e) {
                LogUtil.e("voice config stop: " + e.getMessage());
            }
            t.release();
        }
    }

    private static int tone(short[] pcm, int pos, int frequency) {
        for (int i = 0; i < TONE_SAMPLES; i++) {
            // An amplitude of 12000 stays within the 16-bit range of ±32767.
            pcm[pos + i] = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * 12000);
        }
        return pos + TONE_SAMPLES;
    }
}

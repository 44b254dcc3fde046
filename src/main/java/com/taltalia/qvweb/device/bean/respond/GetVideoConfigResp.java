/*
 * Models the video encoding answer under QvBaseJsonRespond: content holds one Channel per camera
 * channel, each with up to four streams. Every stream shares the Stream shape, whose videoformat
 * carries the encoding settings, and most of those settings are Choice values (a current value
 * plus supported options). Per-resolution bitrate limits come in two parallel forms, sefdefbitrate
 * and onvifSupport. Flags are Boolean wrappers, so an absent flag reads as null, not false.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

/** Encoding settings of each stream of each channel. */
public class GetVideoConfigResp extends QvBaseJsonRespond<GetVideoConfigResp.Content> {

    public static class Content {
        /**
         * A list even for a single camera, so callers pick the entry whose id matches the channel
         * they want.
         */
        private List<Channel> channel;
        public List<Channel> getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private MainStream mainstream;
        private SubStream substream;
        private AlarmStream alarmstream;
        /**
         * Typed as the plain Stream base, while the other three streams use their own empty
         * subclasses; all four expose the same getters.
         */
        private Stream thirdstream;
        public int getId() { return id; }
        public MainStream getMainstream() { return mainstream; }
        public SubStream getSubstream() { return substream; }
        public AlarmStream getAlarmstream() { return alarmstream; }
        public Stream getThirdstream() { return thirdstream; }
    }

    /** Holder of one stream of any kind. */
    public static class BaseConfigRespStream<T extends Stream> {
        /**
         * Set only through setStream, unlike the getter-only classes around it.
         */
        private T stream;
        public T getStream() { return stream; }
        public void setStream(T stream) { this.stream = stream; }
    }

    public static class Stream {
        private VideoFormat videoformat;
        private AudioFormat audioformat;
        private H264plus h264plus;
        /**
         * A stream-level flag, separate from the greyenabled inside VideoFormat; the two are never
         * synced here, so a reader has to decide which one it trusts.
         */
        private Boolean greyenabled;
        public VideoFormat getVideoformat() { return videoformat; }
        public AudioFormat getAudioformat() { return audioformat; }
        public H264plus getH264plus() { return h264plus; }
        public Boolean getGreyenabled() { return greyenabled; }
    }

    public static class MainStream extends Stream {
    }

    public static class SubStream extends Stream {
    }

    public static class AlarmStream extends Stream {
    }

    public static class VideoFormat {
        /**
         * A Boolean, so unboxing it in a condition throws NullPointerException when the camera
         * left it out; compare with Boolean.TRUE.equals instead.
         */
        private Boolean enabled;
        private Choice compression;
        private Choice encodingcomplexity;
        private Choice resolution;
        private Fps fps;
        private Choice bitratecontrol;
        private Bitrate bitrate;
        private Supbc supbc;
        private Sefdefbitrate sefdefbitrate;
        private OnvifSupport onvifSupport;
        private Gop gop;
        private Choice quality;
        private Boolean greyenabled;
        public Boolean isEnabled() { return enabled; }
        public Choice getCompression() { return compression; }
        public Choice getEncodingcomplexity() { return encodingcomplexity; }
        public Choice getResolution() { return resolution; }
        public Fps getFps() { return fps; }
        public Choice getBitratecontrol() { return bitratecontrol; }
        public Bitrate getBitrate() { return bitrate; }
        public Supbc getSupbc() { return supbc; }
        public Sefdefbitrate getSefdefbitrate() { return sefdefbitrate; }
        public OnvifSupport getOnvifSupport() { return onvifSupport; }
        public Gop getGop() { return gop; }
        public Choice getQuality() { return quality; }
        public Boolean isGreyenabled() { return greyenabled; }
    }

    /** A value with the comma-separated values the camera supports. */
    public static class Choice {
        /**
         * value is the current setting; supported such as "a,b,c" splits on commas into three
         * options.
         */
        private String value;
        private String supported;
        public String getValue() { return value; }
        public String getSupported() { return supported; }
    }

    public static class Fps {
        private int value;
        /**
         * range is text while value and max are ints, so range must be parsed before it can bound
         * a new value.
         */
        private String range;
        private int max;
        public int getValue() { return value; }
        public String getRange() { return range; }
        public int getMax() { return max; }
    }

    public static class Bitrate {
        private int value;
        /**
         * The current value is an int but the supported list is text, so the two must be converted
         * to compare.
         */
        private String supported;
        public int getValue() { return value; }
        public String getSupported() { return supported; }
    }

    public static class Gop {
        private int value;
        /**
         * As with Fps, range is text and must be parsed to check value against it.
         */
        private String range;
        public int getValue() { return value; }
        public String getRange() { return range; }
    }

    public static class Supbc {
        private String value;
        public String getValue() { return value; }
    }

    /** Self-defined bitrate limits per resolution. */
    public static class Sefdefbitrate {
        /**
         * Reached as sefdefbitrate.bitratemode.data; each Data entry gives the min and max bitrate
         * for one resolutionid.
         */
        private BitrateMode bitratemode;
        public BitrateMode getBitratemode() { return bitratemode; }
    }

    public static class BitrateMode {
        private List<Data> data;
        public List<Data> getData() { return data; }
    }

    public static class Data {
        /**
         * Matched by text; no map is built, so finding one resolution walks the list.
         */
        private String resolutionid;
        private int min;
        private int max;
        public String getResolutionid() { return resolutionid; }
        public int getMin() { return min; }
        public int getMax() { return max; }
    }

    /**
     * Holds a second per-resolution bitrate table, where the key is named id instead of
     * resolutionid, plus a separate bitrateRange string.
     */
    public static class OnvifSupport {
        private String bitrateRange;
        private ResoSupport resoSupport;
        public String getBitrateRange() { return bitrateRange; }
        public ResoSupport getResoSupport() { return resoSupport; }
    }

    public static class ResoSupport {
        private List<Reso> reso;
        public List<Reso> getReso() { return reso; }
    }

    public static class Reso {
        private String id;
        private int min;
        private int max;
        public String getId() { return id; }
        public int getMin() { return min; }
        public int getMax() { return max; }
    }

    /**
     * Both flag holders keep a Boolean, so the null unboxing rule on VideoFormat holds here too.
     */
    public static class AudioFormat {
        private Boolean enabled;
        public Boolean isEnabled() { return enabled; }
    }

    public static class H264plus {
        private Boolean enabled;
        public Boolean isEnabled() { return enabled; }
    }
}

/*
 * Models a device's video encoding configuration as a tree: a list of Channel objects, each with
 * four Stream slots (main, sub, alarm, third), and each Stream holding a VideoFormat, an
 * AudioFormat, an H264plus flag and a grey flag. Most VideoFormat options pair a current value
 * with a supported string, while Fps and Gop pair a value with a range string instead, so one
 * object gives both the current choice and the allowed choices. Per-resolution bitrate bounds
 * appear twice, as Data under SefdefBitrate and as Reso under OnvifSupport. Flags use Boolean
 * rather than boolean, so an unset flag reads as null rather than false, and callers must
 * null-check before unboxing.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvVideoConfigInfo {
    /**
     * The field is named channel although it holds a list. Each entry carries its own int id, and
     * the list is null until setChannel is called.
     */
    private List<Channel> channel;
    public List<Channel> getChannel() { return channel; }
    public void setChannel(List<Channel> channel) { this.channel = channel; }
    /**
     * One channel: its id plus four Stream slots. Any slot left unset is null, so callers must
     * check each slot before reading its formats.
     */
    public static class Channel {
        private int id;
        private Stream mainstream;
        private Stream substream;
        private Stream alarmstream;
        private Stream thirdstream;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public Stream getMainstream() { return mainstream; }
        public void setMainstream(Stream mainstream) { this.mainstream = mainstream; }
        public Stream getSubstream() { return substream; }
        public void setSubstream(Stream substream) { this.substream = substream; }
        public Stream getAlarmstream() { return alarmstream; }
        public void setAlarmstream(Stream alarmstream) { this.alarmstream = alarmstream; }
        public Stream getThirdstream() { return thirdstream; }
        public void setThirdstream(Stream thirdstream) { this.thirdstream = thirdstream; }
    }
    /**
     * One stream's settings. A greyenabled field exists both here and inside VideoFormat, and the
     * two are independent, so setting one does not change the other.
     */
    public static class Stream {
        private VideoFormat videoformat;
        private AudioFormat audioformat;
        private H264plus h264plus;
        private Boolean greyenabled;
        public VideoFormat getVideoformat() { return videoformat; }
        public void setVideoformat(VideoFormat videoformat) { this.videoformat = videoformat; }
        public AudioFormat getAudioformat() { return audioformat; }
        public void setAudioformat(AudioFormat audioformat) { this.audioformat = audioformat; }
        public H264plus getH264plus() { return h264plus; }
        public void setH264plus(H264plus h264plus) { this.h264plus = h264plus; }
        public Boolean getGreyenabled() { return greyenabled; }
        public void setGreyenabled(Boolean greyenabled) { this.greyenabled = greyenabled; }
    }
    /**
     * Groups the video encoding options for one stream; each option is its own object so that a
     * current value travels with its supported or range string.
     */
    public static class VideoFormat {
        private Boolean enabled;
        private Compression compression;
        private EncodingComplexity encodingcomplexity;
        private Resolution resolution;
        private Fps fps;
        private BitrateControl bitratecontrol;
        private Quality quality;
        private Bitrate bitrate;
        private SefdefBitrate sefdefbitrate;
        private Gop gop;
        private Boolean greyenabled;
        /**
         * Supbc and onvifSupport are not parameters of the long constructor, so they stay null
         * after it and must be set through their setters.
         */
        private Supbc supbc;
        private OnvifSupport onvifSupport;
        /**
         * Leaves every option null, for setter-based filling.
         */
        public VideoFormat() {}
        /**
         * Takes eleven options in field order, from enabled to greyenabled; a null argument is
         * stored as is.
         */
        public VideoFormat(Boolean enabled, Compression compression, EncodingComplexity encodingcomplexity, Resolution resolution, Fps fps, BitrateControl bitratecontrol, Quality quality, Bitrate bitrate, SefdefBitrate sefdefbitrate, Gop gop, Boolean greyenabled) { this.enabled = enabled; this.compression = compression; this.encodingcomplexity = encodingcomplexity; this.resolution = resolution; this.fps = fps; this.bitratecontrol = bitratecontrol; this.quality = quality; this.bitrate = bitrate; this.sefdefbitrate = sefdefbitrate; this.gop = gop; this.greyenabled = greyenabled; }
        public Boolean getEnabled() { return enabled; }
        public void setEnabled(Boolean enabled) { this.enabled = enabled; }
        public Compression getCompression() { return compression; }
        public void setCompression(Compression compression) { this.compression = compression; }
        public EncodingComplexity getEncodingcomplexity() { return encodingcomplexity; }
        public void setEncodingcomplexity(EncodingComplexity encodingcomplexity) { this.encodingcomplexity = encodingcomplexity; }
        public Resolution getResolution() { return resolution; }
        public void setResolution(Resolution resolution) { this.resolution = resolution; }
        public Fps getFps() { return fps; }
        public void setFps(Fps fps) { this.fps = fps; }
        public BitrateControl getBitratecontrol() { return bitratecontrol; }
        public void setBitratecontrol(BitrateControl bitratecontrol) { this.bitratecontrol = bitratecontrol; }
        public Quality getQuality() { return quality; }
        public void setQuality(Quality quality) { this.quality = quality; }
        public Bitrate getBitrate() { return bitrate; }
        public void setBitrate(Bitrate bitrate) { this.bitrate = bitrate; }
        public SefdefBitrate getSefdefbitrate() { return sefdefbitrate; }
        public void setSefdefbitrate(SefdefBitrate sefdefbitrate) { this.sefdefbitrate = sefdefbitrate; }
        public Gop getGop() { return gop; }
        public void setGop(Gop gop) { this.gop = gop; }
        public Boolean getGreyenabled() { return greyenabled; }
        public void setGreyenabled(Boolean greyenabled) { this.greyenabled = greyenabled; }
        public Supbc getSupbc() { return supbc; }
        public void setSupbc(Supbc supbc) { this.supbc = supbc; }
        public OnvifSupport getOnvifSupport() { return onvifSupport; }
        public void setOnvifSupport(OnvifSupport onvifSupport) { this.onvifSupport = onvifSupport; }
    }
    /**
     * Pairs the current compression value with a supported string. Both are kept as raw strings,
     * so any list format inside supported is parsed by the caller, not here.
     */
    public static class Compression {
        private String value;
        private String supported;
        public Compression() {}
        public Compression(String value, String supported) { this.value = value; this.supported = supported; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getSupported() { return supported; }
        public void setSupported(String supported) { this.supported = supported; }
    }
    /**
     * Same value-plus-supported shape as Compression, used for encoding complexity.
     */
    public static class EncodingComplexity {
        private String value;
        private String supported;
        public EncodingComplexity() {}
        public EncodingComplexity(String value, String supported) { this.value = value; this.supported = supported; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getSupported() { return supported; }
        public void setSupported(String supported) { this.supported = supported; }
    }
    /**
     * Same value-plus-supported shape, used for resolution. Both stay strings, and nothing checks
     * that value appears in supported.
     */
    public static class Resolution {
        private String value;
        private String supported;
        public Resolution() {}
        public Resolution(String value, String supported) { this.value = value; this.supported = supported; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getSupported() { return supported; }
        public void setSupported(String supported) { this.supported = supported; }
    }
    /**
     * Unlike the string options, the fps value and max are ints, while range is a string. The
     * constructor does not check that value lies within range or stays at or below max, so a value
     * of 30 with a max of 25 is stored as is.
     */
    public static class Fps {
        private int value;
        private String range;
        private int max;
        public Fps() {}
        public Fps(int value, String range, int max) { this.value = value; this.range = range; this.max = max; }
        public int getValue() { return value; }
        public void setValue(int value) { this.value = value; }
        public String getRange() { return range; }
        public void setRange(String range) { this.range = range; }
        public int getMax() { return max; }
        public void setMax(int max) { this.max = max; }
    }
    /**
     * Bitrate control mode as value and supported strings, in the same shape as Compression.
     */
    public static class BitrateControl {
        private String value;
        private String supported;
        public BitrateControl() {}
        public BitrateControl(String value, String supported) { this.value = value; this.supported = supported; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getSupported() { return supported; }
        public void setSupported(String supported) { this.supported = supported; }
    }
    /**
     * The bitrate value is an int while supported is a string. The int defaults to 0, so an unset
     * bitrate reads as 0 rather than null, unlike the Boolean flags.
     */
    public static class Bitrate {
        private int value;
        private String supported;
        public Bitrate() {}
        public Bitrate(int value, String supported) { this.value = value; this.supported = supported; }
        public int getValue() { return value; }
        public void setValue(int value) { this.value = value; }
        public String getSupported() { return supported; }
        public void setSupported(String supported) { this.supported = supported; }
    }
    /**
     * Quality as value and supported strings, in the same shape as Compression.
     */
    public static class Quality {
        private String value;
        private String supported;
        public Quality() {}
        public Quality(String value, String supported) { this.value = value; this.supported = supported; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getSupported() { return supported; }
        public void setSupported(String supported) { this.supported = supported; }
    }
    /**
     * Holds an int value with a range string; like Fps, nothing checks value against range, and
     * value is 0 until set.
     */
    public static class Gop {
        private int value;
        private String range;
        public Gop() {}
        public Gop(int value, String range) { this.value = value; this.range = range; }
        public int getValue() { return value; }
        public void setValue(int value) { this.value = value; }
        public String getRange() { return range; }
        public void setRange(String range) { this.range = range; }
    }
    /**
     * Wraps a single value string, with no supported or range counterpart.
     */
    public static class Supbc {
        private String value;
        public Supbc() {}
        public Supbc(String value) { this.value = value; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
    /**
     * Nests bitrate bounds one level deep, through bitratemode, down to a list of per-resolution
     * Data entries.
     */
    public static class SefdefBitrate {
        private BitrateMode bitratemode;
        public SefdefBitrate() {}
        public SefdefBitrate(BitrateMode bitratemode) { this.bitratemode = bitratemode; }
        public BitrateMode getBitratemode() { return bitratemode; }
        public void setBitratemode(BitrateMode bitratemode) { this.bitratemode = bitratemode; }
    }
    /**
     * Holds the Data list. The list is null, not empty, when built with the no-argument
     * constructor, so iterating over it needs a null check.
     */
    public static class BitrateMode {
        private List<Data> data;
        public BitrateMode() {}
        public BitrateMode(List<Data> data) { this.data = data; }
        public List<Data> getData() { return data; }
        public void setData(List<Data> data) { this.data = data; }
    }
    /**
     * One bitrate bound per resolutionid, with int min and max. Nothing enforces min <= max, so
     * new Data("x", 4096, 512) is kept with the bounds reversed.
     */
    public static class Data {
        private String resolutionid;
        private int min;
        private int max;
        public Data() {}
        public Data(String resolutionid, int min, int max) { this.resolutionid = resolutionid; this.min = min; this.max = max; }
        public String getResolutionid() { return resolutionid; }
        public void setResolutionid(String resolutionid) { this.resolutionid = resolutionid; }
        public int getMin() { return min; }
        public void setMin(int min) { this.min = min; }
        public int getMax() { return max; }
        public void setMax(int max) { this.max = max; }
    }
    /**
     * A second bitrate description beside SefdefBitrate: a single bitrateRange string plus
     * per-resolution bounds under resoSupport. The class does not relate the string to those
     * bounds.
     */
    public static class OnvifSupport {
        private String bitrateRange;
        private ResoSupport resoSupport;
        public OnvifSupport() {}
        public OnvifSupport(String bitrateRange, ResoSupport resoSupport) { this.bitrateRange = bitrateRange; this.resoSupport = resoSupport; }
        public String getBitrateRange() { return bitrateRange; }
        public void setBitrateRange(String bitrateRange) { this.bitrateRange = bitrateRange; }
        public ResoSupport getResoSupport() { return resoSupport; }
        public void setResoSupport(ResoSupport resoSupport) { this.resoSupport = resoSupport; }
    }
    /**
     * Wraps the Reso list; like BitrateMode's list, it is null after the no-argument constructor.
     */
    public static class ResoSupport {
        private List<Reso> reso;
        public ResoSupport() {}
        public ResoSupport(List<Reso> reso) { this.reso = reso; }
        public List<Reso> getReso() { return reso; }
        public void setReso(List<Reso> reso) { this.reso = reso; }
    }
    /**
     * Same shape as Data, but with the resolution key named id instead of resolutionid; min and
     * max are again unchecked.
     */
    public static class Reso {
        private String id;
        private int min;
        private int max;
        public Reso() {}
        public Reso(String id, int min, int max) { this.id = id; this.min = min; this.max = max; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getMin() { return min; }
        public void setMin(int min) { this.min = min; }
        public int getMax() { return max; }
        public void setMax(int max) { this.max = max; }
    }
    /**
     * Holds only an enabled Boolean. It is null when unset, so an unboxing read such as if
     * (getEnabled()) throws NullPointerException.
     */
    public static class AudioFormat {
        private Boolean enabled;
        public AudioFormat() {}
        public AudioFormat(Boolean enabled) { this.enabled = enabled; }
        public Boolean getEnabled() { return enabled; }
        public void setEnabled(Boolean enabled) { this.enabled = enabled; }
    }
    /**
     * Holds the same single Boolean as AudioFormat, used for h264plus; the same null caution
     * applies.
     */
    public static class H264plus {
        private Boolean enabled;
        public H264plus() {}
        public H264plus(Boolean enabled) { this.enabled = enabled; }
        public Boolean getEnabled() { return enabled; }
        public void setEnabled(Boolean enabled) { this.enabled = enabled; }
    }
}

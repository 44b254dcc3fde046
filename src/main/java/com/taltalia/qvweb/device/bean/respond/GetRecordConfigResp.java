/*
 * Maps a channel's recording-settings answer into nested classes under the QvBaseResp envelope and
 * turns it into a flat QvDeviceRecordConfigInfo. Body only binds the content type of QvRespBody to
 * Content. Data runs body, content, channel, recordconfig, and the convert method copies each
 * value across.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;

/** Recording settings of a channel: content.channel.recordconfig. */
public class GetRecordConfigResp extends QvBaseResp<GetRecordConfigResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Channel channel;
        public Channel getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private Recordconfig recordconfig;
        public int getId() { return id; }
        public Recordconfig getRecordconfig() { return recordconfig; }
    }

    public static class Recordconfig {
        private String recordcontrol;
        private String stream;
        /**
         * Both timings are ints, so an absent value reads as 0, not as missing.
         */
        private int prerecord;
        private int postrecord;
        private boolean audioEnabled;
        private boolean overwrite;
        public String getRecordcontrol() { return recordcontrol; }
        public String getStream() { return stream; }
        public int getPrerecord() { return prerecord; }
        public int getPostrecord() { return postrecord; }
        public boolean isAudioEnabled() { return audioEnabled; }
        public boolean isOverwrite() { return overwrite; }
    }

    /**
     * Copies the channel id and the six record settings one to one, with no defaults or checks.
     * Body, content, channel and recordconfig must all be present, since a null anywhere in the
     * chain throws NullPointerException before any info object is built.
     */
    public QvDeviceRecordConfigInfo convertToQvDeviceRecordConfigInfo() {
        Channel channel = getBody().getContent().getChannel();
        Recordconfig rc = channel.getRecordconfig();
        QvDeviceRecordConfigInfo info = new QvDeviceRecordConfigInfo();
        info.setId(channel.getId());
        info.setRecordcontrol(rc.getRecordcontrol());
        info.setStream(rc.getStream());
        info.setPrerecord(rc.getPrerecord());
        info.setPostrecord(rc.getPostrecord());
        info.setAudioEnabled(rc.isAudioEnabled());
        info.setOverwrite(rc.isOverwrite());
        return info;
    }
}

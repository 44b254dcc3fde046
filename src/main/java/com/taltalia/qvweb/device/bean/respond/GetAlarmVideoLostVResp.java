/*
 * Binds one channel's video loss switch and flattens it, together with the channel id, into a
 * QvAlarmVideoLostVInfo.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;

/** Video loss alarm of a channel: content.channel.videolost. */
public class GetAlarmVideoLostVResp extends QvBaseResp<GetAlarmVideoLostVResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Channel channel;
        public Channel getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private Videolost videolost;
        public int getId() { return id; }
        public Videolost getVideolost() { return videolost; }
    }

    public static class Videolost {
        private boolean enabled;
        public boolean isEnabled() { return enabled; }
    }

    public QvAlarmVideoLostVInfo convertToQvAlarmVideoLostVInfo() {
        Channel channel = getBody().getContent().getChannel();
        QvAlarmVideoLostVInfo info = new QvAlarmVideoLostVInfo();
        // The channel is not null-checked, so an answer without content.channel ends in
        // NullPointerException here.
        info.setId(channel.getId());
        // A missing videolost block is reported as disabled rather than left unset, and the
        // short-circuit keeps isEnabled from being called on null.
        info.setEnabled(channel.getVideolost() != null && channel.getVideolost().isEnabled());
        return info;
    }
}

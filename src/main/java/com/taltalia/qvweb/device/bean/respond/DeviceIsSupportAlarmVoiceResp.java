/*
 * Maps the alarm voice support query. The base type carries the error, and the content holds a
 * single channel whose ability carries one support flag. The flag is a primitive boolean, so a
 * reply without it reads as unsupported rather than unknown.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class DeviceIsSupportAlarmVoiceResp extends QvBaseJsonRespond<DeviceIsSupportAlarmVoiceResp.Content> {

    public static class Content {
        private Channel channel;
        public Channel getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private Ability ability;
        public int getId() { return id; }
        public Ability getAbility() { return ability; }
    }

    /** Alarm voice support of a channel, handed to the SDK user as is. */
    public static class Ability {
        private boolean support;
        public boolean isSupport() { return support; }
    }
}

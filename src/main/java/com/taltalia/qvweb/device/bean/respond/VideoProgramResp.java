/*
 * Maps a channel's weekly recording schedule under QvBaseResp, following content, channel,
 * recordconfig, schedule. The schedule has one field per weekday, each a Day holding one time slot
 * with its type and start and end strings.
 */
package com.taltalia.qvweb.device.bean.respond;

/** Weekly recording schedule: content.channel.recordconfig.schedule. */
public class VideoProgramResp extends QvBaseResp<VideoProgramResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Channel channel;
        public Channel getChannel() { return channel; }
    }

    public static class Channel {
        private Recordconfig recordconfig;
        public Recordconfig getRecordconfig() { return recordconfig; }
    }

    public static class Recordconfig {
        private Schedule schedule;
        public Schedule getSchedule() { return schedule; }
    }

    public static class Schedule {
        private Monday monday;
        private Tuesday tuesday;
        private Wednesday wednesday;
        private Thursday thursday;
        private Friday friday;
        private Saturday saturday;
        private Sunday sunday;
        public Monday getMonday() { return monday; }
        public Tuesday getTuesday() { return tuesday; }
        public Wednesday getWednesday() { return wednesday; }
        public Thursday getThursday() { return thursday; }
        public Friday getFriday() { return friday; }
        public Saturday getSaturday() { return saturday; }
        public Sunday getSunday() { return sunday; }
    }

    /**
     * Each day holds exactly one time slot, so several slots a day cannot be represented.
     */
    public static class Day {
        private VideoTime time;
        public VideoTime getTime() { return time; }
    }

    /**
     * The seven weekday subclasses add nothing to Day; they only give each field its own type.
     */
    public static class Monday extends Day {
    }

    public static class Tuesday extends Day {
    }

    public static class Wednesday extends Day {
    }

    public static class Thursday extends Day {
    }

    public static class Friday extends Day {
    }

    public static class Saturday extends Day {
    }

    public static class Sunday extends Day {
    }

    /** type is "standard" (continuous) or "md,alarm" (on detection). */
    public static class VideoTime {
        private String type;
        /**
         * Start and end stay text, so any time comparison parses them first.
         */
        private String start;
        private String end;
        public String getType() { return type; }
        public String getStart() { return start; }
        public String getEnd() { return end; }
    }
}

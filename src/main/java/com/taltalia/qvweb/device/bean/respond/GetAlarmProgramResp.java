/*
 * Binds the weekly arming schedule answer as nested holders: the channel, then one block per alarm
 * type, then seven days, then six time slots per day. Every level is an object, so any part the
 * device leaves out is null and each step of the walk needs a null check.
 */
package com.taltalia.qvweb.device.bean.respond;

/** Weekly arming schedule of one alarm type; only the alarm type asked for is present. */
public class GetAlarmProgramResp extends QvBaseResp<GetAlarmProgramResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Channel channel;
        public Channel getChannel() { return channel; }
    }

    public static class Channel {
        /**
         * All eight alarm types share the Motiondetection holder because each carries the same
         * schedule shape; only the field name tells which alarm a value belongs to.
         */
        private Motiondetection motiondetection;
        private Motiondetection videolost;
        private Motiondetection videoshelter;
        private Motiondetection alarmin;
        private Motiondetection areaintrusion;
        private Motiondetection linecrossing;
        private Motiondetection regionentrance;
        private Motiondetection regionexiting;
        public Motiondetection getMotiondetection() { return motiondetection; }
        public Motiondetection getVideolost() { return videolost; }
        public Motiondetection getVideoshelter() { return videoshelter; }
        public Motiondetection getAlarmin() { return alarmin; }
        public Motiondetection getAreaintrusion() { return areaintrusion; }
        public Motiondetection getLinecrossing() { return linecrossing; }
        public Motiondetection getRegionentrance() { return regionentrance; }
        public Motiondetection getRegionexiting() { return regionexiting; }
    }

    /** Schedule of one alarm type; truenschedule is the device's own schedule mode when it has one. */
    public static class Motiondetection {
        private Schedule schedule;
        /**
         * Null on devices that send no truenschedule, so check that it is present before reading
         * it.
         */
        private String truenschedule;
        public Schedule getSchedule() { return schedule; }
        public String getTruenschedule() { return truenschedule; }
    }

    /**
     * The day fields match the JSON keys monday through sunday; a day the device omits stays null
     * rather than becoming an empty day.
     */
    public static class Schedule {
        private Day monday;
        private Day tuesday;
        private Day wednesday;
        private Day thursday;
        private Day friday;
        private Day saturday;
        private Day sunday;
        public Day getMonday() { return monday; }
        public Day getTuesday() { return tuesday; }
        public Day getWednesday() { return wednesday; }
        public Day getThursday() { return thursday; }
        public Day getFriday() { return friday; }
        public Day getSaturday() { return saturday; }
        public Day getSunday() { return sunday; }
    }

    /** Six time slots of one day. */
    public static class Day {
        /**
         * The slots are six fixed fields, not a list, so a day holds at most six slots and any
         * code that walks them must call each getter by name.
         */
        private AlarmProgramTime time1;
        private AlarmProgramTime time2;
        private AlarmProgramTime time3;
        private AlarmProgramTime time4;
        private AlarmProgramTime time5;
        private AlarmProgramTime time6;
        public AlarmProgramTime getTime1() { return time1; }
        public AlarmProgramTime getTime2() { return time2; }
        public AlarmProgramTime getTime3() { return time3; }
        public AlarmProgramTime getTime4() { return time4; }
        public AlarmProgramTime getTime5() { return time5; }
        public AlarmProgramTime getTime6() { return time6; }
    }

    /** enabled is a CGI string ("true"/"false"); start and end are "HH:mm:ss". */
    public static class AlarmProgramTime {
        /**
         * Kept as text, so a reader must compare with "true" instead of testing a boolean. A slot
         * with start "08:00:00" and end "18:00:00" spans ten hours.
         */
        private String enabled;
        private String start;
        private String end;
        public String getEnabled() { return enabled; }
        public String getStart() { return start; }
        public String getEnd() { return end; }
    }
}

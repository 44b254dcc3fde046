/*
 * Write-only request bean for a weekly motion-detection schedule, built from the bottom up: make
 * Time slots, set them on a Day, set the days on a Schedule, then wrap it in Motiondetection and
 * Channel before setting it on the outer object. Only setters exist, so nothing can be read back
 * from it. Any level, day or slot left unset stays null.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Weekly motion-detection schedule: channel.motiondetection.schedule.{monday..sunday}.time1..time6.
 */
public class AlarmProgramScheduleContent {
    private Channel channel;

    public void setChannel(Channel channel) { this.channel = channel; }

    public static class Channel {
        private Motiondetection motiondetection;

        public void setMotiondetection(Motiondetection motiondetection) { this.motiondetection = motiondetection; }
    }

    public static class Motiondetection {
        private Schedule schedule;

        public void setSchedule(Schedule schedule) { this.schedule = schedule; }
    }

    /**
     * Seven independent day fields; setting one day leaves the others null.
     */
    public static class Schedule {
        private Day monday;
        private Day tuesday;
        private Day wednesday;
        private Day thursday;
        private Day friday;
        private Day saturday;
        private Day sunday;

        public void setMonday(Day monday) { this.monday = monday; }
        public void setTuesday(Day tuesday) { this.tuesday = tuesday; }
        public void setWednesday(Day wednesday) { this.wednesday = wednesday; }
        public void setThursday(Day thursday) { this.thursday = thursday; }
        public void setFriday(Day friday) { this.friday = friday; }
        public void setSaturday(Day saturday) { this.saturday = saturday; }
        public void setSunday(Day sunday) { this.sunday = sunday; }
    }

    /**
     * Up to six slots per day, filled in any order; a day with two ranges sets time1 and time2 and
     * leaves the rest null.
     */
    public static class Day {
        private Time time1;
        private Time time2;
        private Time time3;
        private Time time4;
        private Time time5;
        private Time time6;

        public void setTime1(Time time1) { this.time1 = time1; }
        public void setTime2(Time time2) { this.time2 = time2; }
        public void setTime3(Time time3) { this.time3 = time3; }
        public void setTime4(Time time4) { this.time4 = time4; }
        public void setTime5(Time time5) { this.time5 = time5; }
        public void setTime6(Time time6) { this.time6 = time6; }
    }

    /** One time slot; enabled is a CGI boolean string, start/end are "HH:mm:ss". */
    public static class Time {
        private String enabled;
        private String start;
        private String end;

        /**
         * Values are stored as given with no format check and start is not compared with end; for
         * an 08:00 to 18:00 range, start is "08:00:00" and end is "18:00:00".
         */
        public Time(String enabled, String start, String end) {
            this.enabled = enabled;
            this.start = start;
            this.end = end;
        }
    }
}

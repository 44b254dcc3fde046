/*
 * Holds a channel's alarm switches plus a per-weekday list of time slots, nested as config, then
 * Day, then Schedule.
 */
package com.taltalia.publico.entity;

import java.util.List;

/** Alarm detection settings of a channel and its weekly arming schedule. */
public class QvAlarmConfig {
    /**
     * Boxed types let each setting be left null. The no-argument constructor leaves all four null,
     * and dayList stays null until setDayList.
     */
    private Boolean enable;
    private Integer sensitivity;
    private Boolean whistleEnable;
    private Boolean alarmLightEnable;
    private List<Day> dayList;

    public QvAlarmConfig() {
    }

    public QvAlarmConfig(Boolean enable, Integer sensitivity, Boolean whistleEnable, Boolean alarmLightEnable) {
        this.enable = enable;
        this.sensitivity = sensitivity;
        this.whistleEnable = whistleEnable;
        this.alarmLightEnable = alarmLightEnable;
    }
    public Boolean getEnable() { return enable; }
    public Integer getSensitivity() { return sensitivity; }
    public List<Day> getDayList() { return dayList; }
    public void setDayList(List<Day> dayList) { this.dayList = dayList; }

    /** One weekday, 0 = Monday ... 6 = Sunday. */
    public static class Day {
        /**
         * Fixed at construction; the slot list is set separately and may stay null.
         */
        private final int week;
        private List<Schedule> scheduleList;

        public Day(int week) {
            this.week = week;
        }

        public int getWeek() { return week; }
        public List<Schedule> getScheduleList() { return scheduleList; }
        public void setScheduleList(List<Schedule> scheduleList) { this.scheduleList = scheduleList; }
    }

    /** One time slot of a day, start and end as "HH:mm:ss". */
    public static class Schedule {
        private final boolean enable;
        /**
         * Position of the slot within its day; start and end are kept as strings and not parsed
         * here.
         */
        private final int index;
        private final String start;
        private final String end;

        /**
         * All fields are final, so changing a slot means building a new Schedule.
         */
        public Schedule(boolean enable, int index, String start, String end) {
            this.enable = enable;
            this.index = index;
            this.start = start;
            this.end = end;
        }

        public boolean isEnable() { return enable; }
        public String getStart() { return start; }
        public String getEnd() { return end; }
    }
}

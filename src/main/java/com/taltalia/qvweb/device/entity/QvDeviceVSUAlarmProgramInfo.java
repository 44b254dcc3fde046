/*
 * Describes the alarm program for one day as a day number plus a list of DateTime periods, each
 * with an enabled flag and start and end strings.
 */
package com.taltalia.qvweb.device.entity;

import java.util.ArrayList;
import java.util.List;

public class QvDeviceVSUAlarmProgramInfo {
    private int day;
    /**
     * Starts as an empty ArrayList so getDateTimeList can be appended to at once; setDateTimeList
     * replaces it, null included.
     */
    private List<DateTime> dateTimeList = new ArrayList<>();
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public List<DateTime> getDateTimeList() { return dateTimeList; }
    public void setDateTimeList(List<DateTime> dateTimeList) { this.dateTimeList = dateTimeList; }
    public static class DateTime {
        private boolean enabled;
        private String start;
        private String end;
        public DateTime() {}
        /**
         * Start and end are stored as given and not parsed.
         */
        public DateTime(boolean enabled, String start, String end) { this.enabled = enabled; this.start = start; this.end = end; }
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public String getStart() { return start; }
        public void setStart(String start) { this.start = start; }
        public String getEnd() { return end; }
        public void setEnd(String end) { this.end = end; }
    }
}

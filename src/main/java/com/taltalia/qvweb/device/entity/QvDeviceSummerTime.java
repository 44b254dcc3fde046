/*
 * Holds a daylight-saving rule: an enabled flag, a type and a supported value as strings, and
 * fourteen int fields, seven for the start and seven for the end. Start and end use the same seven
 * parts in the same order: year, month, day, week, hour, minute and weekday. Every field has its
 * own getter and setter, and nothing ties the fields to one another.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceSummerTime {
    private boolean enabled;
    private String type;
    /**
     * Supported is a String, not a boolean, and its content is not interpreted here.
     */
    private String supported;
    /**
     * Both a day and a week-plus-weekday pair are kept for each end of the rule. This class holds
     * both and picks neither, and nothing here says which one a consumer reads.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    /**
     * No range checks apply: startMonth 13 or startHour 25 is stored as given, and unset fields
     * read as 0.
     */
    private int startWeek;
    private int startHour;
    private int startMinute;
    private int startWeekday;
    /**
     * The end fields mirror the start fields one for one, and nothing requires the end to fall
     * after the start.
     */
    private int endYear;
    private int endMonth;
    private int endDay;
    private int endWeek;
    private int endHour;
    private int endMinute;
    private int endWeekday;
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSupported() { return supported; }
    public void setSupported(String supported) { this.supported = supported; }
    public int getStartYear() { return startYear; }
    public void setStartYear(int startYear) { this.startYear = startYear; }
    public int getStartMonth() { return startMonth; }
    public void setStartMonth(int startMonth) { this.startMonth = startMonth; }
    public int getStartDay() { return startDay; }
    public void setStartDay(int startDay) { this.startDay = startDay; }
    public int getStartWeek() { return startWeek; }
    public void setStartWeek(int startWeek) { this.startWeek = startWeek; }
    public int getStartHour() { return startHour; }
    public void setStartHour(int startHour) { this.startHour = startHour; }
    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int startMinute) { this.startMinute = startMinute; }
    public int getStartWeekday() { return startWeekday; }
    public void setStartWeekday(int startWeekday) { this.startWeekday = startWeekday; }
    public int getEndYear() { return endYear; }
    public void setEndYear(int endYear) { this.endYear = endYear; }
    public int getEndMonth() { return endMonth; }
    public void setEndMonth(int endMonth) { this.endMonth = endMonth; }
    public int getEndDay() { return endDay; }
    public void setEndDay(int endDay) { this.endDay = endDay; }
    public int getEndWeek() { return endWeek; }
    public void setEndWeek(int endWeek) { this.endWeek = endWeek; }
    public int getEndHour() { return endHour; }
    public void setEndHour(int endHour) { this.endHour = endHour; }
    public int getEndMinute() { return endMinute; }
    public void setEndMinute(int endMinute) { this.endMinute = endMinute; }
    public int getEndWeekday() { return endWeekday; }
    public void setEndWeekday(int endWeekday) { this.endWeekday = endWeekday; }
}

/*
 * Holds one scheduled video period: a day number, start and end time strings and an int type, all
 * set independently with no check that start comes before end.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceVideoProgramInfo {
    private int day;
    private String startTime;
    private String endTime;
    private int type;
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}

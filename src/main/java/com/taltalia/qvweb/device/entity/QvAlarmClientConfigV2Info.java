/*
 * Holds an alarm push setting: on/off, a do-not-disturb window given by start and end strings, and
 * the alarm types to report.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvAlarmClientConfigV2Info {
    private boolean enable;
    private boolean doNotDisturb;
    /**
     * The window is stored as text; nothing here checks its format or that start comes before end.
     */
    private String startTime;
    private String endTime;
    /**
     * Stored by reference, so later changes to the passed list show through the getter.
     */
    private List<Integer> alarmTypes;
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public boolean isDoNotDisturb() { return doNotDisturb; }
    public void setDoNotDisturb(boolean doNotDisturb) { this.doNotDisturb = doNotDisturb; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public List<Integer> getAlarmTypes() { return alarmTypes; }
    public void setAlarmTypes(List<Integer> alarmTypes) { this.alarmTypes = alarmTypes; }
}

/*
 * Pairs a truenSchedule string with a list of per-day QvDeviceVSUAlarmProgramInfo entries through
 * public fields.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceTruenScheduleInfo {
    public String truenSchedule;
    public List<QvDeviceVSUAlarmProgramInfo> qvDeviceVSUAlarmProgramInfoList;
}

/*
 * Wraps a device's alarm ability block and converts its list of event type codes into QvAlarmEvent
 * objects. The Alarm block also carries alarmIn and alarmOut counts, which the conversion does not
 * read.
 */
package com.taltalia.qvweb.device.entity;

import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import java.util.ArrayList;
import java.util.List;

public class QvDeviceAbilityInfo {
    private Alarm alarm;
    public Alarm getAlarm() { return alarm; }
    public void setAlarm(Alarm alarm) { this.alarm = alarm; }
    // One event per alarm type the device reports; none without an alarm block.
    public List<QvAlarmEvent> parseToQvAlarmEventList() {
        // A fresh list is built on each call, so callers may change it without touching the stored
        // eventTypes.
        List<QvAlarmEvent> list = new ArrayList<>();
        if (alarm == null || alarm.getEventTypes() == null) return list;
        for (Integer type : alarm.getEventTypes()) {
            // Null entries are skipped while order and duplicates are kept: eventTypes [3, null,
            // 3] yields two events, both built from 3.
            if (type != null) list.add(new QvAlarmEvent(type));
        }
        return list;
    }
    public static class Alarm {
        private int alarmIn;
        private int alarmOut;
        private List<Integer> eventTypes;
        public int getAlarmIn() { return alarmIn; }
        public void setAlarmIn(int alarmIn) { this.alarmIn = alarmIn; }
        public int getAlarmOut() { return alarmOut; }
        public void setAlarmOut(int alarmOut) { this.alarmOut = alarmOut; }
        public List<Integer> getEventTypes() { return eventTypes; }
        public void setEventTypes(List<Integer> eventTypes) { this.eventTypes = eventTypes; }
    }
}

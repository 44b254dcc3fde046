package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import java.util.List;

/** Device abilities (new protocol): content.system.ability. */
public class SystemNewAbilityInfoResp extends QvBaseResp<SystemNewAbilityInfoResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private System system;
        public System getSystem() { return system; }
    }

    public static class System {
        private Ability ability;
        public Ability getAbility() { return ability; }
    }

    public static class Ability {
        private Alarm alarm;
        public Alarm getAlarm() { return alarm; }
    }

    /** Alarm input and output port counts and the alarm event types the device reports. */
    public static class Alarm {
        private int alarmIn;
        private int alarmOut;
        private List<Integer> eventTypes;
        public int getAlarmIn() { return alarmIn; }
        public int getAlarmOut() { return alarmOut; }
        public List<Integer> getEventTypes() { return eventTypes; }
    }

    public QvDeviceAbilityInfo convertToQvDeviceAbilityInfo() {
        QvDeviceAbilityInfo info = new QvDeviceAbilityInfo();
        Alarm alarm = getBody().getContent().getSystem().getAbility().getAlarm();
        if (alarm != null) {
            QvDeviceAbilityInfo.Alarm qvAlarm = new QvDeviceAbilityInfo.Alarm();
            qvAlarm.setAlarmIn(alarm.getAlarmIn());
            qvAlarm.setAlarmOut(alarm.getAlarmOut());
            qvAlarm.setEventTypes(alarm.getEventTypes());
            info.setAlarm(qvAlarm);
        }
        return info;
    }
}

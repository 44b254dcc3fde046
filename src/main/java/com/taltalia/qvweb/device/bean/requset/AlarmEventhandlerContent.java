/*
 * Request and answer bean for per-channel alarm actions: the outer class wraps one Channel, whose
 * five boolean flags each switch one reaction on or off. A caller can read the answer, flip flags
 * through the setters and send the same object back. Flags default to false, so a freshly built
 * Channel has every action off.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * What the camera does when an alarm event fires on a channel: {"channel":{"record":..,...}}, the
 * shape the event-handler answers carry too.
 */
public class AlarmEventhandlerContent {
    /**
     * Null when the constructor gets null; the setter replaces the whole nested object.
     */
    private Channel channel;

    public AlarmEventhandlerContent(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() { return channel; }
    public void setChannel(Channel channel) { this.channel = channel; }

    public static class Channel {
        private boolean record;
        private boolean snapshot;
        private boolean push;
        private boolean alarmOut;
        private boolean buzzer;

        public boolean isRecord() { return record; }
        public void setRecord(boolean record) { this.record = record; }
        public boolean isSnapshot() { return snapshot; }
        public void setSnapshot(boolean snapshot) { this.snapshot = snapshot; }
        public boolean isPush() { return push; }
        public void setPush(boolean push) { this.push = push; }
        public boolean isAlarmOut() { return alarmOut; }
        public void setAlarmOut(boolean alarmOut) { this.alarmOut = alarmOut; }
        public boolean isBuzzer() { return buzzer; }
        public void setBuzzer(boolean buzzer) { this.buzzer = buzzer; }
    }
}

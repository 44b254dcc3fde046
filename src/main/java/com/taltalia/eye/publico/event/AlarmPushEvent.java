/*
 * Carries a single flag, fixed at construction, to the event's subscribers.
 */
package com.taltalia.eye.publico.event;

/** Whether the alarm push indicator is shown; logout posts false. */
public class AlarmPushEvent {
    private final boolean show;

    public AlarmPushEvent(boolean show) {
        this.show = show;
    }
}

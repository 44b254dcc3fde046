/*
 * Holds one alarm event type code, fixed at construction, with an on/off flag that starts false
 * and can be changed later.
 */
package com.taltalia.qvnet.device.entity;

/** An alarm event type a device can raise, and whether it is switched on. */
public class QvAlarmEvent {
    private int type;
    private boolean enable;

    public QvAlarmEvent(int type) {
        this.type = type;
    }

    public int getType() { return type; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
}

package com.taltalia.qvnet.device.entity;

/** An alarm output (relay) of a device. */
public class QvAlarmOut {
    private int index;
    private String name;
    private boolean enable;
    private int delay;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    /** Seconds the output stays on after an alarm. */
    public int getDelay() { return delay; }
    public void setDelay(int delay) { this.delay = delay; }
}

/*
 * Plain holder for one motion detection setting, keyed by id, with an enabled flag, an int
 * sensitivity and an area string; setters store values as given with no range or format check.
 */
package com.taltalia.qvweb.device.entity;

public class QvAlarmMotionDetectionVInfo {
    private int id;
    private boolean enabled;
    private int sensitivity;
    private String area;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getSensitivity() { return sensitivity; }
    public void setSensitivity(int sensitivity) { this.sensitivity = sensitivity; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
}

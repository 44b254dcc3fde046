/*
 * Holds an id, an alarmlink flag and a file name string, stored as given without checks.
 */
package com.taltalia.qvweb.device.entity;

public class QvAlarmVoiceInfo {
    private int id;
    private boolean alarmlink;
    /**
     * Null until set; nothing here ties the name to any stored file list.
     */
    private String fileName;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isAlarmlink() { return alarmlink; }
    public void setAlarmlink(boolean alarmlink) { this.alarmlink = alarmlink; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
}

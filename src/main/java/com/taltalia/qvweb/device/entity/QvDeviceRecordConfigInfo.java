/*
 * Holds recording settings for one item, picked by an int id. They are a record-control value and
 * a stream as strings, pre-record and post-record amounts as ints, and flags for audio and
 * overwrite.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceRecordConfigInfo {
    private int id;
    /**
     * The lower-case c gives the accessor name getRecordcontrol. Renaming the field changes the
     * property name that bean-style tools derive from it.
     */
    private String recordcontrol;
    private String stream;
    /**
     * No unit is fixed here; when unset, both prerecord and postrecord read as 0.
     */
    private int prerecord;
    private int postrecord;
    private boolean audioEnabled;
    private boolean overwrite;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getRecordcontrol() { return recordcontrol; }
    public void setRecordcontrol(String recordcontrol) { this.recordcontrol = recordcontrol; }
    public String getStream() { return stream; }
    public void setStream(String stream) { this.stream = stream; }
    public int getPrerecord() { return prerecord; }
    public void setPrerecord(int prerecord) { this.prerecord = prerecord; }
    public int getPostrecord() { return postrecord; }
    public void setPostrecord(int postrecord) { this.postrecord = postrecord; }
    public boolean isAudioEnabled() { return audioEnabled; }
    public void setAudioEnabled(boolean audioEnabled) { this.audioEnabled = audioEnabled; }
    public boolean isOverwrite() { return overwrite; }
    public void setOverwrite(boolean overwrite) { this.overwrite = overwrite; }
}

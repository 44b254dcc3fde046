/*
 * Describes a device's alarm voice storage: an id, the alarmlink flag, limits and counters for
 * stored sound files, and the list of files themselves. Each File entry carries a name, a readonly
 * flag and a size, plus a select flag that the three-argument constructor leaves false. The counts
 * and space figures are stored as given and are never compared with fileList here.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceAlarmVoiceInfo {
    private int id;
    private boolean alarmlink;
    private int filemax;
    /**
     * Kept as long, so values past the int maximum fit; freespace is not checked against maxspace.
     */
    private long freespace;
    private long maxspace;
    private int namemax;
    /**
     * Stored separately and not derived from fileList.size(), so the two can differ.
     */
    private int filenum;
    private int uploadmax;
    private List<File> fileList;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isAlarmlink() { return alarmlink; }
    public void setAlarmlink(boolean alarmlink) { this.alarmlink = alarmlink; }
    public int getFilemax() { return filemax; }
    public void setFilemax(int filemax) { this.filemax = filemax; }
    public long getFreespace() { return freespace; }
    public void setFreespace(long freespace) { this.freespace = freespace; }
    public long getMaxspace() { return maxspace; }
    public void setMaxspace(long maxspace) { this.maxspace = maxspace; }
    public int getNamemax() { return namemax; }
    public void setNamemax(int namemax) { this.namemax = namemax; }
    public int getFilenum() { return filenum; }
    public void setFilenum(int filenum) { this.filenum = filenum; }
    public int getUploadmax() { return uploadmax; }
    public void setUploadmax(int uploadmax) { this.uploadmax = uploadmax; }
    public List<File> getFileList() { return fileList; }
    public void setFileList(List<File> fileList) { this.fileList = fileList; }
    public static class File {
        private String name;
        private boolean readonly;
        private long size;
        /**
         * Set by neither constructor, so it starts false and must be set on its own.
         */
        private boolean select;
        public File() {}
        public File(String name, boolean readonly, long size) { this.name = name; this.readonly = readonly; this.size = size; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isReadonly() { return readonly; }
        public void setReadonly(boolean readonly) { this.readonly = readonly; }
        public long getSize() { return size; }
        public void setSize(long size) { this.size = size; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}

/*
 * Holds the device's voice file list, in which each File gives a name, alias, size and readonly
 * flag, together with a voicePrompt and an index.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceVoiceInfo {
    private List<File> fileList;
    public List<File> getFileList() { return fileList; }
    public void setFileList(List<File> fileList) { this.fileList = fileList; }
    /** The prompt and file index setVoiceInfo chose. */
    private int voicePrompt;
    /**
     * Like voicePrompt, index has a getter but no setter in this class, so it reads 0 unless
     * something outside these methods assigns it.
     */
    private int index;
    public int getVoicePrompt() { return voicePrompt; }
    public int getIndex() { return index; }
    public static class File {
        private String name;
        private String alias;
        private long size;
        private boolean readonly;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getAlias() { return alias; }
        public void setAlias(String alias) { this.alias = alias; }
        public long getSize() { return size; }
        public void setSize(long size) { this.size = size; }
        public boolean isReadonly() { return readonly; }
        public void setReadonly(boolean readonly) { this.readonly = readonly; }
    }
}

/*
 * Holds the TF-card storage state of a device: an overall formatting flag, a list of per-disk Info
 * entries, and two long totals beside them. The totals are plain fields that are set separately,
 * so nothing here keeps totalSum or freeSum equal to the sums of the entries' total and free
 * values; a caller that changes infoList must update them itself.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceTfCardInfo {
    private boolean formatting;
    private List<Info> infoList;
    private long totalSum;
    private long freeSum;
    public boolean isFormatting() { return formatting; }
    public void setFormatting(boolean formatting) { this.formatting = formatting; }
    public List<Info> getInfoList() { return infoList; }
    public void setInfoList(List<Info> infoList) { this.infoList = infoList; }
    public long getTotalSum() { return totalSum; }
    public void setTotalSum(long totalSum) { this.totalSum = totalSum; }
    public long getFreeSum() { return freeSum; }
    public void setFreeSum(long freeSum) { this.freeSum = freeSum; }
    /**
     * One disk entry. The five-argument constructor fills every field at once, while the
     * no-argument constructor leaves exist false and all numbers at 0.
     */
    public static class Info {
        private boolean exist;
        private int diskId;
        private int state;
        private long total;
        private long free;
        public Info() {}
        public Info(boolean exist, int diskId, int state, long total, long free) { this.exist = exist; this.diskId = diskId; this.state = state; this.total = total; this.free = free; }
        public boolean isExist() { return exist; }
        public void setExist(boolean exist) { this.exist = exist; }
        public int getDiskId() { return diskId; }
        public void setDiskId(int diskId) { this.diskId = diskId; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
        public long getTotal() { return total; }
        public void setTotal(long total) { this.total = total; }
        public long getFree() { return free; }
        public void setFree(long free) { this.free = free; }
    }
}

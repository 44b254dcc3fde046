/*
 * Wraps a list of fingerprint entries, each with a string id, a name and two int codes for lock
 * number and role. The entry fields match QvDeviceRFIDListInfo.RFID, though this wrapper keeps no
 * total count.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceFingerPrintListInfo {
    /**
     * Null until set; the setter keeps the caller's list reference rather than building its own.
     */
    private List<FingerPrint> fingerPrintList;
    public List<FingerPrint> getFingerPrintList() { return fingerPrintList; }
    public void setFingerPrintList(List<FingerPrint> fingerPrintList) { this.fingerPrintList = fingerPrintList; }
    public static class FingerPrint {
        private String id;
        private String name;
        private int lockNo;
        private int role;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getLockNo() { return lockNo; }
        public void setLockNo(int lockNo) { this.lockNo = lockNo; }
        public int getRole() { return role; }
        public void setRole(int role) { this.role = role; }
    }
}

/*
 * Wraps a list of RFID entries plus an int total; each entry has a string id, a name, and int
 * lockNo and role. The total is stored separately and never derived from the list, so it can
 * differ from rfidList.size(); for example, a total of 30 with a 10-entry list is accepted.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceRFIDListInfo {
    private int total;
    private List<RFID> rfidList;
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public List<RFID> getRfidList() { return rfidList; }
    public void setRfidList(List<RFID> rfidList) { this.rfidList = rfidList; }
    public static class RFID {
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

/*
 * Holds a device's list of unlock QR code entries; each QrCode carries an index, a name, the code
 * string and start and end times. All values are plain strings and ints with no parsing, so
 * neither the time format nor index uniqueness is checked here.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceUnlockQrCodeInfo {
    private List<QrCode> qrCodeList;
    public List<QrCode> getQrCodeList() { return qrCodeList; }
    public void setQrCodeList(List<QrCode> qrCodeList) { this.qrCodeList = qrCodeList; }
    /**
     * Index defaults to 0 and the strings to null until their setters run.
     */
    public static class QrCode {
        private int index;
        private String name;
        private String qrCode;
        private String startTime;
        private String endTime;
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getQrCode() { return qrCode; }
        public void setQrCode(String qrCode) { this.qrCode = qrCode; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
    }
}

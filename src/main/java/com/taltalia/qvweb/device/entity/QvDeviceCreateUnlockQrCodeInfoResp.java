/*
 * Pairs a QR code string with an int index and a name. The same index and name fields appear in
 * QvDeviceModifyUnlockQrCodeName.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceCreateUnlockQrCodeInfoResp {
    private int index;
    private String name;
    private String qrCode;
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getQrCode() { return qrCode; }
    public void setQrCode(String qrCode) { this.qrCode = qrCode; }
}

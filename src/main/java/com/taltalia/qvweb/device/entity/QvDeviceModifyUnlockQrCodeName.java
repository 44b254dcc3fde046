/*
 * Pairs an int index with a name, matching the index and name fields of
 * QvDeviceCreateUnlockQrCodeInfoResp.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceModifyUnlockQrCodeName {
    private int index;
    private String name;
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

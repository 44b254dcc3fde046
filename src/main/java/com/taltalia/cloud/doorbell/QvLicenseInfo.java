/*
 * Holds an immutable pair that names a cloud-doorbell licence: the id of the device it is bound to
 * and its entrance imei. The constructor sets both and nothing changes them.
 */
package com.taltalia.cloud.doorbell;

/**
 * A cloud-doorbell licence (a paid service): the device it is bound to and the imei of its entrance.
 */
public class QvLicenseInfo {
    private String cid;
    private String imei;

    public QvLicenseInfo(String cid, String imei) {
        this.cid = cid;
        this.imei = imei;
    }

    public String getCid() {
        return cid;
    }

    public String getImei() {
        return imei;
    }
}

package com.taltalia.cloud.doorbell;

/**
 * A cloud-doorbell licence (a paid service) and the device it is bound to.
 */
public class QvLicenseInfo {
    private String licenseId;
    private String cid;

    public QvLicenseInfo(String licenseId, String cid) {
        this.licenseId = licenseId;
        this.cid = cid;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getCid() {
        return cid;
    }
}

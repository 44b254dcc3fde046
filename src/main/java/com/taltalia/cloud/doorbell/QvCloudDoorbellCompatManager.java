package com.taltalia.cloud.doorbell;

/**
 * Cloud-doorbell licences. They are paid services that the SDK's caller provides by handing in
 * its own manager (QvOpenSDK.setCloudDoorbellCompatManager).
 */
public class QvCloudDoorbellCompatManager {
}

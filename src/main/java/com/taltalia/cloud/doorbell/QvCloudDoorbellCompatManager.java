package com.taltalia.cloud.doorbell;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.entity.QvResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud-doorbell licences. They are paid services that the SDK's caller provides by handing in
 * its own manager (QvOpenSDK.setCloudDoorbellCompatManager); this default holds no licence.
 */
public class QvCloudDoorbellCompatManager {
    public void getLicenseList(LoadListener<List<QvLicenseInfo>> listener) {
        listener.onResult(new QvResult<>(0, new ArrayList<>()));
    }
}

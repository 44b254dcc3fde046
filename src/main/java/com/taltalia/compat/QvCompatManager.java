/*
 * Starts the token and log report managers once the SDK is up, and on demand asks the location
 * service to look the cloud addresses up again. A replacement that overrides these methods without
 * calling super skips that work.
 */
package com.taltalia.compat;

import com.taltalia.qvweb.oauth.QvOAuthManager;
import com.taltalia.qvweb.report.QvReportManager;
import com.taltalia.qvweb.userauth.QvLocationManager;

/**
 * Start-up of the cloud services, replaceable by the SDK's caller through
 * QvOpenSDK.setCompatManager (a replacement calls these through super to keep them).
 */
public class QvCompatManager {
    // the OAuth service; a lookup of it also resolves every registered type
    private static final int SERVICE_TYPE_OAUTH = 4;

    /**
     * Runs at the end of QvOpenSDK.start: the token and log report services follow login state
     * and have their addresses looked up.
     */
    public void initSDK() {
        QvOAuthManager.getInstance().init();
        QvReportManager.getInstance().init();
    }

    /**
     * Looks the service addresses up afresh from the location service.
     */
    public void queryAddress() {
        QvLocationManager.getInstance().researchCurrentService(SERVICE_TYPE_OAUTH);
    }
}

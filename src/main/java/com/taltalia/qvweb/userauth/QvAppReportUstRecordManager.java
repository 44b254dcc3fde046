/*
 * Only registers service type 7 with QvLocationManager, so every later address lookup asks for it
 * as well; it makes no request itself. A lookup already sent before init runs does not include
 * type 7.
 */
package com.taltalia.qvweb.userauth;

/**
 * The app's usage records go to the log report service; init has its address looked up with the
 * others at start.
 */
public class QvAppReportUstRecordManager {
    private static final int SERVICE_TYPE_REPORT = 7;

    public static QvAppReportUstRecordManager getInstance() {
        return SingletonHolder.instance;
    }

    private QvAppReportUstRecordManager() {
    }

    private static class SingletonHolder {
        private static final QvAppReportUstRecordManager instance = new QvAppReportUstRecordManager();
    }

    public void init() {
        QvLocationManager.getInstance().addQueryServiceType(SERVICE_TYPE_REPORT, true);
    }
}

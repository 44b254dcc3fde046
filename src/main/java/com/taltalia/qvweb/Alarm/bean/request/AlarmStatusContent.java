/*
 * A device status used as request and answer; the constructor turns the isShare boolean into 1 or
 * 0 for the wire.
 */
package com.taltalia.qvweb.Alarm.bean.request;

/**
 * A device's (or sub-device's) alarm status, sent to set it and answered when it is read. type null means all types.
 */
public class AlarmStatusContent {
    private String devId;
    private String subSymbolId;
    private Integer type;
    private int isShare;
    private Long status;

    public AlarmStatusContent(String devId, String subSymbolId, Integer type, boolean isShare, Long status) {
        this.devId = devId;
        this.subSymbolId = subSymbolId;
        this.type = type;
        this.isShare = isShare ? 1 : 0;
        this.status = status;
    }

    public long getStatus() {
        // A missing status reads as 0 instead of failing when the null is unboxed.
        return status == null ? 0L : status;
    }
}

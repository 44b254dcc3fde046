/*
 * Holds an immutable share request whose fields are all set by the constructor. Only srcName is
 * read back, and AlarmPushProcessor puts it into the share notification text. The counts and type
 * are plain ints that nothing here checks.
 */
package com.taltalia.eye.push.entity;

/** A device share request pushed to the account. */
public class ShareMessage {
    private final String destName;
    private final String srcAccountId;
    private final String srcName;
    private final int requestType;
    private final String devInfo;
    private final int notReadCount;
    private final String additionalInfo;
    private final String requestTime;

    public ShareMessage(String destName, String srcAccountId, String srcName, int requestType, String devInfo,
                        int notReadCount, String additionalInfo, String requestTime) {
        this.destName = destName;
        this.srcAccountId = srcAccountId;
        this.srcName = srcName;
        this.requestType = requestType;
        this.devInfo = devInfo;
        this.notReadCount = notReadCount;
        this.additionalInfo = additionalInfo;
        this.requestTime = requestTime;
    }

    public String getSrcName() {
        return srcName;
    }
}

/*
 * Describes a recording search by channel, stream type, record type and time range; after
 * construction only streamType can change.
 */
package com.taltalia.qvplayer.publico.entity;

import java.io.Serializable;

/** What to search recordings for. streamType: -1 any, 1 main, 2 sub; chNo counts from 0. */
public class QvSearchParam implements Serializable {
    private int chNo;
    /**
     * The -1 default is always overwritten, because the only constructor assigns streamType.
     */
    public int streamType = -1;
    private int recordType;
    private QvDateTime startTime;
    private QvDateTime endTime;

    public QvSearchParam(int chNo, int streamType, int recordType, QvDateTime startTime, QvDateTime endTime) {
        this.chNo = chNo;
        this.streamType = streamType;
        this.recordType = recordType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Copies the five fields into a new object; the two QvDateTime references are shared, not
     * duplicated.
     */
    public QvSearchParam newInstance() {
        return new QvSearchParam(chNo, streamType, recordType, startTime, endTime);
    }

    public int getChNo() { return chNo; }
    public int getStreamType() { return streamType; }
    public void setStreamType(int streamType) { this.streamType = streamType; }
    public int getRecordType() { return recordType; }
    public QvDateTime getStartTime() { return startTime; }
    public QvDateTime getEndTime() { return endTime; }
}

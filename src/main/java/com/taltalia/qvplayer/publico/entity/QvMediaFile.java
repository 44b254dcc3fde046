/*
 * Immutable record of one recording found on a device: channel, stream and record type codes, file
 * name, byte size, and start and end times, all set once in the constructor.
 */
package com.taltalia.qvplayer.publico.entity;

import java.io.Serializable;

/** A recording on a device. streamType: 1 main stream, 2 sub stream. */
public class QvMediaFile implements Serializable {
    /**
     * No field is checked; a null name or time is stored as given and comes back unchanged from
     * its getter.
     */
    private final int chNo;
    private final int streamType;
    private final int recordType;
    private final String fileName;
    private final long size;
    private final QvDateTime startTime;
    private final QvDateTime endTime;

    public QvMediaFile(int chNo, int streamType, int recordType, String fileName, long size, QvDateTime startTime,
                       QvDateTime endTime) {
        this.chNo = chNo;
        this.streamType = streamType;
        this.recordType = recordType;
        this.fileName = fileName;
        this.size = size;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getChNo() { return chNo; }
    public int getStreamType() { return streamType; }
    public int getRecordType() { return recordType; }
    public String getFileName() { return fileName; }
    public long getSize() { return size; }
    public QvDateTime getStartTime() { return startTime; }
    public QvDateTime getEndTime() { return endTime; }
}

/*
 * Holds one status applied to a list of records, each tagged with its own cloud type; a top-level
 * cloudType can also be sent.
 */
package com.taltalia.qvweb.Alarm.bean.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the state (e.g. 1 starred, 0 not) of alarm records. Records of cloud type 3 are kept by the
 * compat manager's cloud and named by alarmId, the others by id.
 */
public class AlarmSetRecordStateReqContent {
    private int status;
    private Integer cloudType;
    private List<Record> recordList;

    public AlarmSetRecordStateReqContent(int status, List<Record> recordList, Integer cloudType) {
        this.status = status;
        // A null list is replaced by an empty one, so getRecordList never returns null.
        this.recordList = recordList == null ? new ArrayList<>() : recordList;
        this.cloudType = cloudType;
    }

    public int getStatus() {
        return status;
    }

    public List<Record> getRecordList() {
        return recordList;
    }

    public static class Record {
        private String id;
        private String alarmId;
        /**
         * Each record carries its own cloudType, so one request can mix type 3 records, named by
         * alarmId, with others named by id.
         */
        private int cloudType;

        public Record(String id, String alarmId, int cloudType) {
            this.id = id;
            this.alarmId = alarmId;
            this.cloudType = cloudType;
        }

        public int getCloudType() {
            return cloudType;
        }
    }
}

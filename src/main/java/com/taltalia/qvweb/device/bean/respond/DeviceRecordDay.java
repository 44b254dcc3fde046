/*
 * Maps the monthly recording search reply through QvBaseResp and an empty QvRespBody subclass. The
 * path content, then record, ends in the daymask string.
 */
package com.taltalia.qvweb.device.bean.respond;

public class DeviceRecordDay extends QvBaseResp<DeviceRecordDay.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private Record record;
        public Record getRecord() { return record; }
    }

    /** daymask: one character per day of the searched month, '1' where recordings exist. */
    public static class Record {
        private String daymask;
        public String getDaymask() { return daymask; }
    }
}

/*
 * Exposes one value, content.record.id, as a string; record is null when absent, so callers check
 * it before reading the id.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

/** Opens a recording search; record.id is the session the result pages are read with. */
public class RecordSessionRes extends QvBaseJsonRespond<RecordSessionRes.Content> {

    public static class Content {
        private Record record;
        public Record getRecord() { return record; }
    }

    public static class Record {
        private String id;
        public String getId() { return id; }
    }
}

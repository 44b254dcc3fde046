/*
 * History of share requests in both directions; comparing fromAccount and toAccount with the
 * logged-in account shows whether a record was sent or received.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

import java.util.List;

/** Share requests the account sent or received; status "0" waiting, "1" accepted, "2" refused. */
public class ShareHistoryListResp {
    private List<Record> list;

    public List<Record> getList() { return list; }

    public static class Record {
        private String id;
        private String cid;
        private String deviceName;
        private String fromAccount;
        private String toAccount;
        /**
         * Status is a string, so compare it with "0", "1" or "2" as text; IsAcceptShareRepContent
         * sends its status as an int instead.
         */
        private String status;
        private int cloudType;
        private long time;

        public String getId() { return id; }
        public String getCid() { return cid; }
        public String getDeviceName() { return deviceName; }
        public String getFromAccount() { return fromAccount; }
        public String getToAccount() { return toAccount; }
        public String getStatus() { return status; }
        public int getCloudType() { return cloudType; }
        public long getTime() { return time; }
    }
}

/*
 * One page of sessions: total counts every session, so comparing it with the items seen so far
 * tells whether more pages remain.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

import java.util.List;

/** One page of the logged-in account's sessions, and how many there are in all. */
public class MultiAccessAccountResp {
    private int total;
    private List<Item> list;

    public int getTotal() { return total; }
    public List<Item> getList() { return list; }

    /**
     * A session entry: mtaId identifies it, client is free text, and loginTime is a raw long whose
     * unit is set by the answer.
     */
    public static class Item {
        private int mtaId;
        private String client;
        private long loginTime;

        public int getMtaId() { return mtaId; }
        public String getClient() { return client; }
        public long getLoginTime() { return loginTime; }
    }
}

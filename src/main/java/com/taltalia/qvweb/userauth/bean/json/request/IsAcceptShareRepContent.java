/*
 * Request body answering pending share requests in one call: the single status applies to every
 * item, and the items are attached through setItems after construction.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

import java.util.List;

/** Answer to share requests: status 1 accepts, 2 refuses the items (apply id and device id). */
public class IsAcceptShareRepContent {
    private int status;
    private List<ItemsBean> items;

    public IsAcceptShareRepContent(int status) {
        this.status = status;
    }

    /**
     * Until this is called, items stays null while status is already set.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        private String cid;

        public ItemsBean(String id, String cid) {
            this.id = id;
            this.cid = cid;
        }
    }
}

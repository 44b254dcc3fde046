/*
 * Read-only page of broadcast entries that reuses DeviceBroadCastInfoContent.Item, so both answers
 * share one item shape.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/** One page of the broadcast list; pageFlag asks for the next page, total counts all entries. */
public class DeviceBroadCastListContent {
    private int pageFlag;
    private int total;
    private List<DeviceBroadCastInfoContent.Item> list;

    public int getPageFlag() { return pageFlag; }
    public int getTotal() { return total; }
    public List<DeviceBroadCastInfoContent.Item> getList() { return list; }
}

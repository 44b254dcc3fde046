/*
 * Read-only answer content whose list holds Item entries, each with an id, a name and a type.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/** Broadcast (public address) entries of a channel range. */
public class DeviceBroadCastInfoContent {
    /**
     * Stays null unless filled, so callers should check it before iterating.
     */
    private List<Item> list;

    public List<Item> getList() { return list; }

    public static class Item {
        private int id;
        private String name;
        private int type;
        public int getId() { return id; }
        public String getName() { return name; }
        public int getType() { return type; }
    }
}

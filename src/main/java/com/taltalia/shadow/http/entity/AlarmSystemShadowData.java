/*
 * Holds an alarm system's shadow: its id, a map from sub-device id to that sub-device's JSON
 * state, and a change time in milliseconds. select builds a new instance holding a filtered view
 * and leaves this one unchanged.
 */
package com.taltalia.shadow.http.entity;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shadow of an alarm system (cid): the state of each of its sub-devices by sub-device id, and
 * the time (ms) it last changed.
 */
public class AlarmSystemShadowData {
    private String cid;
    /**
     * May be null; select then treats it as an empty map.
     */
    private Map<String, JsonObject> devices;
    private long timestamp;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Map<String, JsonObject> getDevices() {
        return devices;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** A copy holding only the sub-devices in ids (all of them when ids is empty). */
    public AlarmSystemShadowData select(List<String> ids) {
        AlarmSystemShadowData data = new AlarmSystemShadowData();
        data.cid = cid;
        data.timestamp = timestamp;
        // A LinkedHashMap keeps the source map's iteration order in the copy; the JsonObject
        // values are put by reference, so the copy and the source share them.
        data.devices = new LinkedHashMap<>();
        if (devices != null) {
            for (Map.Entry<String, JsonObject> e : devices.entrySet()) {
                // A null ids list keeps every entry, the same as an empty one. For example, ids
                // ["s2"] over s1, s2, s3 keeps only s2, and ids that match no key give an empty
                // map.
                if (ids == null || ids.isEmpty() || ids.contains(e.getKey())) data.devices.put(e.getKey(), e.getValue());
            }
        }
        return data;
    }

    @Override
    public String toString() {
        return "AlarmSystemShadowData{cid=" + cid + ", devices=" + devices + "}";
    }
}

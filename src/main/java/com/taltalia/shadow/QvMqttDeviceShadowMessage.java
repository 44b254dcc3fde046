/*
 * Holds one parsed shadow payload. The cid is filled afterwards through setCid because the topic,
 * not the payload, names the device. isOnline reads the online flag out of the free-form state
 * object, which needs no fixed schema.
 */
package com.taltalia.shadow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A device's shadow as the MQTT service sends it: the state the device reported (online and its
 * other values by name), with the shadow's version and time (ms).
 */
public class QvMqttDeviceShadowMessage {
    private String cid;
    private JsonObject state;
    private long version;
    private long timestamp;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public JsonObject getState() {
        return state;
    }

    public long getVersion() {
        return version;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * A missing state, a missing key or a non-primitive value all count as offline; a primitive is
     * read with getAsBoolean, so only a boolean true or the text "true" in any case counts as
     * online.
     */
    public boolean isOnline() {
        JsonElement online = state == null ? null : state.get("online");
        return online != null && online.isJsonPrimitive() && online.getAsBoolean();
    }

    @Override
    public String toString() {
        return "QvMqttDeviceShadowMessage{cid=" + cid + ", version=" + version + ", state=" + state + "}";
    }
}

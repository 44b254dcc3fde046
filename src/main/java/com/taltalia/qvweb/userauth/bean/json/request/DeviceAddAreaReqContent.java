/*
 * Request body for creating a device area; the private fields become the JSON keys, and they are
 * set once by the constructor with no getters.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

import java.util.List;

/** A new device area: its name and the devices (umids) in it. */
public class DeviceAddAreaReqContent {
    private String name;
    private List<String> deviceIds;

    public DeviceAddAreaReqContent(String name, List<String> deviceIds) {
        this.name = name;
        this.deviceIds = deviceIds;
    }
}

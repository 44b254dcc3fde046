/*
 * Request body that renames one area and replaces its device list; id picks the area, and all
 * three fields are set by the constructor.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

import java.util.List;

/** New name and devices (umids) of the area with the given id. */
public class DeviceUpdateAreaReqContent {
    private String id;
    private String name;
    private List<String> deviceIds;

    public DeviceUpdateAreaReqContent(String id, String name, List<String> deviceIds) {
        this.id = id;
        this.name = name;
        this.deviceIds = deviceIds;
    }
}

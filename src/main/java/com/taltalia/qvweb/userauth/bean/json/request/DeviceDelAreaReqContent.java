/*
 * Request body listing the area ids to delete, filled only through the constructor.
 */
package com.taltalia.qvweb.userauth.bean.json.request;

import java.util.List;

/** Ids of the device areas to delete. */
public class DeviceDelAreaReqContent {
    private List<String> ids;

    public DeviceDelAreaReqContent(List<String> ids) {
        this.ids = ids;
    }
}

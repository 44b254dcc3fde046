/*
 * Response whose envelope content is a list of areas, each with its id, name and device umids, the
 * same keys the add and update requests send.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

import java.util.List;

/** The account's device areas. */
public class GetDeviceAreaListResp extends UserAuthResp<List<GetDeviceAreaListResp.Area>> {
    public static class Area {
        private String id;
        private String name;
        private List<String> deviceIds;

        public String getId() { return id; }
        public String getName() { return name; }
        public List<String> getDeviceIds() { return deviceIds; }
    }
}

/*
 * Answer listing the organizations of the logged-in account, each given as an id and a name, with
 * the list itself as the top-level field.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

import java.util.List;

/** The organizations the logged-in account belongs to. */
public class OrganizationListResp {
    private List<Organization> list;

    public List<Organization> getList() { return list; }

    public static class Organization {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}

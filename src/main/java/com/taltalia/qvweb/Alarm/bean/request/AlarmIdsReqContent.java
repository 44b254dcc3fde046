/*
 * Carries a list of alarm record ids, stored as given, for the id-based calls such as delete and
 * read.
 */
package com.taltalia.qvweb.Alarm.bean.request;

import java.util.List;

/**
 * The alarm records a request applies to, by id.
 */
public class AlarmIdsReqContent {
    private List<String> ids;

    public AlarmIdsReqContent(List<String> ids) {
        this.ids = ids;
    }
}

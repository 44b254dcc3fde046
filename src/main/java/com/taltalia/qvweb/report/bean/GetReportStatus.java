/*
 * Both fields are reference types filled only by deserialisation, so a missing key leaves null
 * rather than 0. Check status for null before comparing it with 1.
 */
package com.taltalia.qvweb.report.bean;

/**
 * Whether the service wants this client's log (status 1) and the demand an upload answers.
 */
public class GetReportStatus {
    private Integer status;
    private String logDemandId;

    public Integer getStatus() {
        return status;
    }

    public String getLogDemandId() {
        return logDemandId;
    }
}

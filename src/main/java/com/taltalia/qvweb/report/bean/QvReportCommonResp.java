/*
 * T is the type declared on the calling Observable. code stays 0 when the answer has no code
 * field.
 */
package com.taltalia.qvweb.report.bean;

/**
 * The report service's envelope: code 0 on success, with data.
 */
public class QvReportCommonResp<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

/*
 * Generic wrapper that pairs an int result code with a payload of caller-chosen type T, both read
 * through getters.
 */
package com.taltalia.qvweb.Alarm.bean.response;

/**
 * Envelope of every alarm service answer: code 0 on success, else the service's (negative) error code.
 */
public class AlarmCommonResp<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

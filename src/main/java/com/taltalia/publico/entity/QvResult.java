/*
 * Pairs an int status with an optional typed value. Success is decided by the code alone.
 */
package com.taltalia.publico.entity;

/**
 * An SDK result: code 0 is success, negative codes are SDK errors; result holds the value.
 */
public class QvResult<T> {
    private int code;
    private T result;

    public QvResult(int code) {
        this.code = code;
    }

    /**
     * Code stays 0, so a result built this way always counts as success.
     */
    public QvResult(T result) {
        this.result = result;
    }

    public QvResult(int code, T result) {
        this.code = code;
        this.result = result;
    }

    /**
     * Only code 0 is success; a positive code also fails.
     */
    public boolean retSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}

/*
 * Generic envelope; subclasses fix T to their content type, for example a device list, so
 * getContent returns it already typed.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

/** The account service's envelope: code 0 on success, with the content of the answer. */
public class UserAuthResp<T> {
    private int code;
    private T content;

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }
}

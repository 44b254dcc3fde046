package com.taltalia.qvweb.device.bean.respond;

/** Body of a camera JSON answer: {"error": 0, "content": {...}}; a missing error counts as 0. */
public class QvRespBody<C> {
    /**
     * Boxed Integer: it is null only if something overwrites the initial 0 with null.
     */
    private Integer error = 0;
    private C content;

    public Integer getError() { return error; }
    public C getContent() { return content; }
}

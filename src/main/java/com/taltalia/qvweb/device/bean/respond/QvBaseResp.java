/*
 * Generic envelope holding only the body; subclasses bind B to a QvRespBody subtype, so reading
 * goes getBody().getContent().
 */
package com.taltalia.qvweb.device.bean.respond;

/** Envelope of a camera JSON answer: {"body": {...}}; B is the body type. */
public class QvBaseResp<B> {
    private B body;

    public B getBody() { return body; }
}

/*
 * Binds the answer in the QvBaseResp body; a missing enabled reads false, the same as off.
 */
package com.taltalia.qvweb.device.bean.respond;

/** Switch of human tracking: content.enabled. */
public class GetHumantraceInfoResp extends QvBaseResp<GetHumantraceInfoResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private boolean enabled;
        public boolean isEnabled() { return enabled; }
    }
}

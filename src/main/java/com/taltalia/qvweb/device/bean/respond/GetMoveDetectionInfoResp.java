/*
 * Nests Body and Content within QvBaseResp, so the body of this answer carries its content typed
 * as Content.
 */
package com.taltalia.qvweb.device.bean.respond;

/** Switch of move detection: content.enabled. */
public class GetMoveDetectionInfoResp extends QvBaseResp<GetMoveDetectionInfoResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private boolean enabled;
        public boolean isEnabled() { return enabled; }
    }
}

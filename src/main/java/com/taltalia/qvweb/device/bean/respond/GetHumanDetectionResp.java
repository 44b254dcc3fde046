/*
 * Binds the human detection switch under content.humandetection. A missing humandetection block
 * leaves getHumandetection returning null, and a missing enabled reads false.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class GetHumanDetectionResp extends QvBaseJsonRespond<GetHumanDetectionResp.Content> {

    public static class Content {
        private Humandetection humandetection;
        public Humandetection getHumandetection() { return humandetection; }
    }

    public static class Humandetection {
        private boolean enabled;
        public boolean isEnabled() { return enabled; }
    }
}

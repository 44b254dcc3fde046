/*
 * Binds the crying detection answer: a switch and a sensitivity under content.crydetection.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class GetCryingDetectionResp extends QvBaseJsonRespond<GetCryingDetectionResp.Content> {

    public static class Content {
        private Crydetection crydetection;
        public Crydetection getCrydetection() { return crydetection; }
    }

    public static class Crydetection {
        private boolean enabled;
        /**
         * Reads 0 when the device omits sensitivity, the same as an explicit 0.
         */
        private int sensitivity;
        public boolean isEnabled() { return enabled; }
        public int getSensitivity() { return sensitivity; }
    }
}

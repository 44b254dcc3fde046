/*
 * Write-only request wrapping a Crydetection object whose constructor fixes the switch and the
 * sensitivity; no getters exist, and a null Crydetection is kept as null.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Baby-crying detection: {"crydetection":{"enabled":..,"sensitivity":..}}.
 */
public class SetCryingDetectionContent {
    private Crydetection crydetection;

    public SetCryingDetectionContent(Crydetection crydetection) {
        this.crydetection = crydetection;
    }

    public static class Crydetection {
        private boolean enabled;
        private int sensitivity;

        public Crydetection(boolean enabled, int sensitivity) {
            this.enabled = enabled;
            this.sensitivity = sensitivity;
        }
    }
}

/*
 * Write-only request that wraps the preset name in a nested Ptz object; both are built through
 * constructors and neither has getters.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Moves the camera to a stored preset: {"ptz":{"preset":name}}.
 */
public class SetPTZPresetPositionContent {
    private Ptz ptz;

    public SetPTZPresetPositionContent(Ptz ptz) {
        this.ptz = ptz;
    }

    public static class Ptz {
        private String preset;

        public Ptz(String preset) {
            this.preset = preset;
        }
    }
}

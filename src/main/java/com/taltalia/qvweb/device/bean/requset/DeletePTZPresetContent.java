/*
 * Write-only request listing the presets to delete, each wrapped in a Preset that holds only its
 * name; neither class offers getters.
 */
package com.taltalia.qvweb.device.bean.requset;

import java.util.List;

/**
 * Presets to delete, by name.
 */
public class DeletePTZPresetContent {
    private List<Preset> preset;

    public DeletePTZPresetContent(List<Preset> preset) {
        this.preset = preset;
    }

    public static class Preset {
        private String name;

        public Preset(String name) {
            this.name = name;
        }
    }
}

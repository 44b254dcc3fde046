/*
 * Describes the PTZ preset answer under QvBaseJsonRespond. Content holds a Presetlist wrapper and
 * the guard position id, and the wrapper holds the Preset entries. Every field is private with a
 * getter only, so nothing in this file fills them.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

/** PTZ presets; guardpositionid is the preset the camera returns to when idle. */
public class GetPTZPresetResp extends QvBaseJsonRespond<GetPTZPresetResp.Content> {

    public static class Content {
        private Presetlist presetList;
        private int guardpositionid;
        public Presetlist getPresetList() { return presetList; }
        public int getGuardpositionid() { return guardpositionid; }
    }

    public static class Presetlist {
        /**
         * Two levels deep: Content.presetList is a Presetlist object, and its presetsList field is
         * the actual list of Preset entries.
         */
        private List<Preset> presetsList;
        public List<Preset> getPresetsList() { return presetsList; }
    }

    public static class Preset {
        private int presetId;
        private String presetName;
        public int getPresetId() { return presetId; }
        public String getPresetName() { return presetName; }
    }
}

/*
 * Returns the new preset id as a string, while GetPTZPresetResp models preset ids as int, so
 * callers parse it to match the two.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

/** Answer to saving a preset: the id the camera gave it. */
public class SetPTZPresetResp extends QvBaseJsonRespond<SetPTZPresetResp.Content> {

    public static class Content {
        private String presetId;
        public String getPresetId() { return presetId; }
    }
}

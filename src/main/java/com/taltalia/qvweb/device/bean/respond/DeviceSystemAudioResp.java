/*
 * Maps the audio ability answer onto a chain of nested holders, one class per JSON level, so a
 * reader walks getSys, getAbility, getOption and getMsk0 to reach audioset, and any level the
 * device leaves out is null.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

/** Audio ability: content.sys.ability.option.msk0.audioset. */
public class DeviceSystemAudioResp extends QvBaseJsonRespond<DeviceSystemAudioResp.Content> {

    public static class Content {
        private Sys sys;
        public Sys getSys() { return sys; }
    }

    public static class Sys {
        private Ability ability;
        public Ability getAbility() { return ability; }
    }

    public static class Ability {
        private Option option;
        public Option getOption() { return option; }
    }

    public static class Option {
        private Msk0 msk0;
        public Msk0 getMsk0() { return msk0; }
    }

    public static class Msk0 {
        /**
         * Reads 0 when the answer has no audioset, because an int field cannot hold null.
         */
        private int audioset;
        public int getAudioset() { return audioset; }
    }
}

/*
 * Write-only request wrapping one Dstset, whose constructor fixes the daylight-saving switch, the
 * start and end strings and the offset; getters read them back without checking format.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * The daylight-saving part of the camera's time settings: {"dstset":{..}}.
 */
public class SetTimeZoneContent {
    private Dstset dstset;

    public SetTimeZoneContent(Dstset dstset) {
        this.dstset = dstset;
    }

    /** Daylight saving: start/end as "MM-dd HH:mm", offset in minutes. */
    public static class Dstset {
        private boolean enabled;
        private String start;
        private String end;
        /**
         * In minutes, so 60 shifts clocks by one hour; the value is not limited here.
         */
        private int offset;

        public Dstset(boolean enabled, String start, String end, int offset) {
            this.enabled = enabled;
            this.start = start;
            this.end = end;
            this.offset = offset;
        }

        public boolean isEnabled() { return enabled; }
        public String getStart() { return start; }
        public String getEnd() { return end; }
        public int getOffset() { return offset; }
    }
}

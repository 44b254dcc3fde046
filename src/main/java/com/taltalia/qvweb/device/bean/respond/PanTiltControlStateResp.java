/*
 * Models the pan/tilt position answer under QvBaseJsonRespond: content.position holds an Axis for
 * X and Y plus an optional step size.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

/** Pan/tilt position; each axis has its value and a "min,max" range. */
public class PanTiltControlStateResp extends QvBaseJsonRespond<PanTiltControlStateResp.Content> {

    public static class Content {
        private Position position;
        public Position getPosition() { return position; }
    }

    public static class Position {
        private Axis positionX;
        private Axis positionY;
        /**
         * An Integer, unlike the axis values, so it is null when absent and must be checked before
         * unboxing.
         */
        private Integer step;
        public Axis getPositionX() { return positionX; }
        public Axis getPositionY() { return positionY; }
        public Integer getStep() { return step; }
    }

    public static class Axis {
        private int value;
        /**
         * Splitting "-100,100" on the comma gives min -100 and max 100 to check value against.
         */
        private String range;
        public int getValue() { return value; }
        public String getRange() { return range; }
    }
}

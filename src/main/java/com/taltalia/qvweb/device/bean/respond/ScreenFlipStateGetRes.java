/*
 * Gives mirror and rotation under QvBaseJsonRespond, each wrapped in the same Value class holding
 * one string.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

/** Image mirror and rotation ("r90", "r180", "r270"). */
public class ScreenFlipStateGetRes extends QvBaseJsonRespond<ScreenFlipStateGetRes.Content> {

    public static class Content {
        private Value mirror;
        /**
         * Read as content.getRotate().getValue(), compared as text against values such as "r90".
         */
        private Value rotate;
        public Value getMirror() { return mirror; }
        public Value getRotate() { return rotate; }
    }

    public static class Value {
        private String value;
        public String getValue() { return value; }
    }
}

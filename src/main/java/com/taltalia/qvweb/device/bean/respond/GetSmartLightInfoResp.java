/*
 * Reads a smart-light answer under the QvBaseResp envelope: a room number, a light count and a
 * list of lights, each with name, state and num. Body only binds the content type.
 */
package com.taltalia.qvweb.device.bean.respond;

import java.util.Collections;
import java.util.List;

public class GetSmartLightInfoResp extends QvBaseResp<GetSmartLightInfoResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private int room;
        /**
         * A separate field, not derived from the list size, so lightNum and getList().size() can
         * disagree.
         */
        private int lightNum;
        private List<LightInfo> list;
        public int getRoom() { return room; }
        public int getLightNum() { return lightNum; }
        /** The lights; none when the camera holds no list (e.g. only the mode was set). */
        public List<LightInfo> getList() { return list == null ? Collections.<LightInfo>emptyList() : list; }
    }

    public static class LightInfo {
        private String name;
        private int state;
        private int num;
        public String getName() { return name; }
        public int getState() { return state; }
        public int getNum() { return num; }
    }
}

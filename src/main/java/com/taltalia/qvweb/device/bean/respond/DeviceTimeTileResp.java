/*
 * Reads the time title placement answer as a list of Data entries, one per stream, reached through
 * getDatasList and getDatas. Each entry pairs the title box with the size of the video frame it is
 * placed in.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

/** Position and size of the time title (OSD) on each stream. */
public class DeviceTimeTileResp extends QvBaseJsonRespond<DeviceTimeTileResp.Content> {

    public static class Content {
        private DataList datasList;
        public DataList getDatasList() { return datasList; }
    }

    public static class DataList {
        /**
         * Null when the answer has no datas array, so a missing list must be checked before
         * iterating.
         */
        private List<Data> datas;
        public List<Data> getDatas() { return datas; }
    }

    public static class Data {
        private int locationX;
        private int locationY;
        private int streamType;
        private int titleHeight;
        private int titleWidth;
        private int videoHeight;
        private int videoWidth;
        public int getLocationX() { return locationX; }
        public int getLocationY() { return locationY; }
        public int getStreamType() { return streamType; }
        public int getTitleHeight() { return titleHeight; }
        public int getTitleWidth() { return titleWidth; }
        public int getVideoHeight() { return videoHeight; }
        public int getVideoWidth() { return videoWidth; }
    }
}

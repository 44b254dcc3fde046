/*
 * Models the frame-rate range answer under QvBaseJsonRespond as a chain from content through
 * channel and expFpslist to a list of resolution and maxFps pairs. Each link may be null when
 * absent, so callers check every step.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

/** Highest frame rate of each resolution: content.channel.expFpslist.dataInfoList. */
public class GetVideoConfigFpsRangeResp extends QvBaseJsonRespond<GetVideoConfigFpsRangeResp.Content> {

    public static class Content {
        private ChannelInfo channel;
        public ChannelInfo getChannel() { return channel; }
    }

    public static class ChannelInfo {
        private ExpFpslistInfo expFpslist;
        public ExpFpslistInfo getExpFpslist() { return expFpslist; }
    }

    public static class ExpFpslistInfo {
        private List<DataInfo> dataInfoList;
        public List<DataInfo> getDataInfoList() { return dataInfoList; }
    }

    public static class DataInfo {
        private String resolutionId;
        /**
         * A string: convert it before comparing, since as text "5" sorts after "25" although 5 is
         * the smaller rate.
         */
        private String maxFps;
        public String getResolutionId() { return resolutionId; }
        public String getMaxFps() { return maxFps; }
    }
}

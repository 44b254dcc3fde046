/*
 * Maps the region entrance reply. The content lists channels, each with an id and a regionentrance
 * block. That block reuses AlarmSmartAreaRegionEntranceInfoContent from the request package, so
 * the reply and the request share one type.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionEntranceInfoContent;
import java.util.List;

public class DeviceSmartAreaRegionEntranceInfoResp extends QvBaseJsonRespond<DeviceSmartAreaRegionEntranceInfoResp.Content> {

    public static class Content {
        private List<Channel> channel;
        public List<Channel> getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private AlarmSmartAreaRegionEntranceInfoContent regionentrance;
        public int getId() { return id; }
        public AlarmSmartAreaRegionEntranceInfoContent getRegionentrance() { return regionentrance; }
    }
}

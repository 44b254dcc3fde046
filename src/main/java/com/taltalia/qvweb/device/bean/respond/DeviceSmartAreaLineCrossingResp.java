/*
 * Maps the line crossing reply. The content lists channels, each with an id and a lineCrossing
 * block. That block reuses AlarmSmartAreaLineCrossingContent from the request package, so the
 * reply and the request share one type.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaLineCrossingContent;
import java.util.List;

public class DeviceSmartAreaLineCrossingResp extends QvBaseJsonRespond<DeviceSmartAreaLineCrossingResp.Content> {

    public static class Content {
        private List<Channel> channel;
        public List<Channel> getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private AlarmSmartAreaLineCrossingContent lineCrossing;
        public int getId() { return id; }
        public AlarmSmartAreaLineCrossingContent getLineCrossing() { return lineCrossing; }
    }
}

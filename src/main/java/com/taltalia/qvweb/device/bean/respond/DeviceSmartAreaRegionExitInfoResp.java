/*
 * Maps the region exit reply. The content lists channels, each with an id and a regionExiting
 * block. That block reuses AlarmSmartAreaRegionExitInfoContent from the request package, so the
 * reply and the request share one type.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.requset.AlarmSmartAreaRegionExitInfoContent;
import java.util.List;

public class DeviceSmartAreaRegionExitInfoResp extends QvBaseJsonRespond<DeviceSmartAreaRegionExitInfoResp.Content> {

    public static class Content {
        private List<Channel> channel;
        public List<Channel> getChannel() { return channel; }
    }

    public static class Channel {
        private int id;
        private AlarmSmartAreaRegionExitInfoContent regionExiting;
        public int getId() { return id; }
        public AlarmSmartAreaRegionExitInfoContent getRegionExiting() { return regionExiting; }
    }
}

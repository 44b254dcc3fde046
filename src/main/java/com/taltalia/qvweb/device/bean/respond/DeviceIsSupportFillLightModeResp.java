/*
 * Maps the fill light support query through QvBaseResp, with a nested Body extending QvRespBody
 * instead of the JSON base used by most replies. The content lists channels, each with an id and a
 * primitive support flag that reads false when missing.
 */
package com.taltalia.qvweb.device.bean.respond;

import java.util.List;

public class DeviceIsSupportFillLightModeResp extends QvBaseResp<DeviceIsSupportFillLightModeResp.Body> {

    public static class Body extends QvRespBody<Body.Content> {

        public static class Content {
            private List<Channel> channel;
            public List<Channel> getChannel() { return channel; }

            /** Fill light support of one channel, handed to the SDK user as is. */
            public static class Channel {
                private int id;
                private boolean support;
                public int getId() { return id; }
                public boolean isSupport() { return support; }
            }
        }
    }
}

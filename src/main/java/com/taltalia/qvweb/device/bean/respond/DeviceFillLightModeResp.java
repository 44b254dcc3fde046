/*
 * Holds the fill light mode reply as public fields with no base class: an integer error, plus one
 * channel's id and mode string.
 */
package com.taltalia.qvweb.device.bean.respond;

/** Read through public fields: resp.body.error, resp.body.content.channel. */
public class DeviceFillLightModeResp {
    public Body body;

    public static class Body {
        public int error;
        public Content content;

        public static class Content {
            public Channel channel;

            public static class Channel {
                public int id;
                public String mode;
            }
        }
    }
}

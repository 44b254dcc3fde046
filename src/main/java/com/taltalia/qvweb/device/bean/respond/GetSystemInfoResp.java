/*
 * Models the system-info answer under QvBaseResp down to one string, the channel count, which
 * callers must parse themselves.
 */
package com.taltalia.qvweb.device.bean.respond;

/** System info; only the channel count (a numeric string) is read. */
public class GetSystemInfoResp extends QvBaseResp<GetSystemInfoResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private System system;
        /**
         * Named system(), not getSystem(), so the path reads
         * content.system().getInfo().getChannelnum().
         */
        public System system() { return system; }
    }

    public static class System {
        private Info info;
        public Info getInfo() { return info; }
    }

    public static class Info {
        /**
         * Text such as "4"; Integer.parseInt gives 4 and throws on empty or non-numeric text.
         */
        private String channelnum;
        public String getChannelnum() { return channelnum; }
    }
}

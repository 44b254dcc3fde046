/*
 * Reads the XML envelope with Simple XML, where every element is optional and unknown elements are
 * ignored, so partial answers still load. A reader must check body, then error, then content and
 * its sub-device list in turn, since each can be null when absent.
 */
package com.taltalia.qvweb.device.bean.respond;

import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * XML answer of older cameras to the attachment (sub-device) query, read with Simple XML:
 * {@code <envelope><body><error/><content><subdevicelist><subdevice>...}.
 */
@Root(name = "envelope", strict = false)
public class GetDeviceAttachmentResp {
    @Element(name = "body", required = false)
    private Body body;

    public Body getBody() { return body; }

    @Root(name = "body", strict = false)
    public static class Body {
        /**
         * Because this element is not required, an envelope without error leaves the field at 0,
         * which looks the same as a reported error code of 0.
         */
        @Element(name = "error", required = false)
        private int error;
        @Element(name = "content", required = false)
        private Content content;

        public int getError() { return error; }
        public Content getContent() { return content; }
    }

    @Root(name = "content", strict = false)
    public static class Content {
        @Element(name = "umid", required = false)
        private String umid;
        /**
         * Without inline mode the list expects a subdevicelist wrapper around repeated subdevice
         * elements; when the wrapper is missing the field stays null, not empty.
         */
        @ElementList(name = "subdevicelist", entry = "subdevice", required = false)
        private List<SubDevice> subDeviceList;

        public String getUmid() { return umid; }
        public List<SubDevice> getSubDeviceList() { return subDeviceList; }
    }

    @Root(name = "subdevice", strict = false)
    public static class SubDevice {
        @Element(name = "subDeviceId", required = false)
        private String subDeviceId;
        @Element(name = "name", required = false)
        private String name;
        @Element(name = "type", required = false)
        private int type;
        @Element(name = "channel", required = false)
        private int channel;
        /**
         * A missing visible or online element leaves the field false.
         */
        @Element(name = "visible", required = false)
        private boolean visible;
        @Element(name = "online", required = false)
        private boolean online;

        public String getSubDeviceId() { return subDeviceId; }
        public String getName() { return name; }
        public int getType() { return type; }
        public int getChannel() { return channel; }
        public boolean isVisible() { return visible; }
        public boolean isOnline() { return online; }
    }
}

/*
 * Response listing sub devices grouped by parent umid; the envelope content is a list, with each
 * ContentBean holding the sub devices of one parent.
 */
package com.taltalia.qvweb.userauth.bean.json.response;

import java.util.List;

/**
 * Sub devices, one ContentBean per device; the camera answers one ContentBean in its own envelope.
 * The names follow QvDeviceAttachmentInfo.
 */
public class GetSubDeviceListResp extends UserAuthResp<List<GetSubDeviceListResp.ContentBean>> {
    public static class ContentBean {
        private String umid;
        private List<SubDevice> subDeviceList;

        public String getUmid() { return umid; }
        public List<SubDevice> getSubDeviceList() { return subDeviceList; }
    }

    /**
     * SubDevice has private fields and no getters, so its values can only be reached through
     * reflection-based JSON mapping.
     */
    public static class SubDevice {
        private String subDeviceId;
        private String name;
        private int type;
        private int channel;
        private boolean visible;
        private boolean online;
    }
}

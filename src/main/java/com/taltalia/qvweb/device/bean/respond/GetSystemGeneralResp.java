/*
 * Maps the general-settings answer into nested classes under QvBaseResp and copies it into a flat
 * QvDeviceGeneralSettingInfo. Body binds the content type, and the path runs body, content,
 * system, general, whose five strings the convert method copies across.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;

/** General settings: content.system.general. */
public class GetSystemGeneralResp extends QvBaseResp<GetSystemGeneralResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private System system;
        public System getSystem() { return system; }
    }

    /**
     * Inside this outer class the name System means this nested type, so java.lang.System must be
     * written out in full here.
     */
    public static class System {
        private General general;
        public General getGeneral() { return general; }
    }

    public static class General {
        private String deviceName;
        private String language;
        private String videoStandard;
        private String dateFormat;
        private String timeFormat;
        public String getDeviceName() { return deviceName; }
        public String getLanguage() { return language; }
        public String getVideoStandard() { return videoStandard; }
        public String getDateFormat() { return dateFormat; }
        public String getTimeFormat() { return timeFormat; }
    }

    /**
     * Copies the five strings unchanged, with no defaults. Body, content, system and general must
     * all be present, since a null anywhere in the chain throws NullPointerException.
     */
    public QvDeviceGeneralSettingInfo convertToQvDeviceGeneralSettingInfo() {
        General general = getBody().getContent().getSystem().getGeneral();
        QvDeviceGeneralSettingInfo info = new QvDeviceGeneralSettingInfo();
        info.setDeviceName(general.getDeviceName());
        info.setLanguage(general.getLanguage());
        info.setVideoStandard(general.getVideoStandard());
        info.setDateFormat(general.getDateFormat());
        info.setTimeFormat(general.getTimeFormat());
        return info;
    }
}

/*
 * Binds the system information answer, wrapped in the QvBaseResp body, down to Info, which carries
 * the device identity, firmware details, channel counts and port counts. The holders have no
 * setters, so their values come only from the parsed JSON, and any level the device omits is null.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.google.gson.annotations.SerializedName;

public class DeviceSystemInfoResp extends QvBaseResp<DeviceSystemInfoResp.Body> {

    public static class Body extends QvRespBody<Content> {
    }

    public static class Content {
        private System system;
        public System getSystem() { return system; }
    }

    /**
     * Because this holder is named System, an unqualified System inside this class refers to it
     * and not to java.lang.System.
     */
    public static class System {
        private Info info;
        public Info getInfo() { return info; }
    }

    /** alarmPort and audioPort are "in:out" counts, e.g. "4:1". */
    public static class Info {
        private String mac;
        // the field name GetSystemInfoResp reads from the same get.system.info answer
        @SerializedName("channelnum")
        private Integer channelNum;
        /**
         * The counts are boxed Integer fields, so they stay null when the device omits them, and
         * callers must check for null before unboxing.
         */
        private Integer analogNum;
        private Integer digitalNum;
        private String version;
        private String releaseDate;
        private String model;
        private String alarmPort;
        private String audioPort;
        public String getMac() { return mac; }
        public Integer getChannelNum() { return channelNum; }
        public Integer getAnalogNum() { return analogNum; }
        public Integer getDigitalNum() { return digitalNum; }
        public String getVersion() { return version; }
        public String getReleaseDate() { return releaseDate; }
        public String getModel() { return model; }
        public String getAlarmPort() { return alarmPort; }
        public String getAudioPort() { return audioPort; }
    }
}

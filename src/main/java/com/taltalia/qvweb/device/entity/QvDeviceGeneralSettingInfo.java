/*
 * Holds five general device settings as strings: device name, language, video standard, date
 * format and time format. None of them is parsed or checked here, so any text passes through
 * unchanged.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceGeneralSettingInfo {
    private String deviceName;
    private String language;
    private String videoStandard;
    /**
     * Kept as text rather than as a formatter; nothing here turns dateFormat or timeFormat into a
     * pattern or checks them.
     */
    private String dateFormat;
    private String timeFormat;
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getVideoStandard() { return videoStandard; }
    public void setVideoStandard(String videoStandard) { this.videoStandard = videoStandard; }
    public String getDateFormat() { return dateFormat; }
    public void setDateFormat(String dateFormat) { this.dateFormat = dateFormat; }
    public String getTimeFormat() { return timeFormat; }
    public void setTimeFormat(String timeFormat) { this.timeFormat = timeFormat; }
}

/*
 * Maps the single all-settings reply of an IoT camera into a tree of read-only holders. The base
 * type carries the error, and Content gathers status flags, image options, storage, firmware,
 * clock, the channel recording plan, detection switches and network details. Shared shapes are
 * reused by subclassing, such as Value, Day and Start, so one JSON form serves many keys. Nothing
 * is computed here. Callers walk the getters and must null-check any object whose key the camera
 * left out.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

/** All settings of an IoT camera in one answer. Support flags are CGI strings ("true"/"false"). */
public class DeviceAllInfoResp extends QvBaseJsonRespond<DeviceAllInfoResp.Content> {

    /**
     * Each field holds one top-level key of the content. Nothing in these classes sets the private
     * fields, so their values come only from parsing the reply. An object-valued key that is
     * absent stays null, so chains such as getStatus() or getTfCard() need null checks.
     */
    public static class Content {
        private Status status;
        private Value mirror;
        private Value rotate;
        private Value vionoff;
        private TfCard tfCard;
        private Info info;
        /**
         * fps and fpsMode are primitives, so a reply without them reads as 0 rather than null.
         */
        private int fps;
        private int fpsMode;
        private Time time;
        private Value summertime;
        private Channel channel;
        private String upgradeStatus;
        private String latestVersion;
        private String latestReleaseTime;
        /**
         * key, devability, onvifpwd and securityBaseline are held as raw strings, with no parsing
         * or checking here.
         */
        private String key;
        private String devability;
        private MoveDetection moveDetection;
        private Crydetection crydetection;
        private Humandetection humandetection;
        private HumanTrace humantrace;
        private LedStatus ledstatus;
        private NetWork netWork;
        private WifiInfo wifiInfo;
        private InfraredLight infraredLight;
        private IotCallStatus iotcallstate;
        private String onvifpwd;
        private CellularNetwork cellularNetworkInfo;
        private String securityBaseline;
        public Status getStatus() { return status; }
        public Value getMirror() { return mirror; }
        public Value getRotate() { return rotate; }
        public Value getVionoff() { return vionoff; }
        public TfCard getTfCard() { return tfCard; }
        public Info getInfo() { return info; }
        public int getFps() { return fps; }
        public int getFpsMode() { return fpsMode; }
        public Time getTime() { return time; }
        public Value getSummertime() { return summertime; }
        public Channel getChannel() { return channel; }
        public String getUpgradeStatus() { return upgradeStatus; }
        public String getLatestVersion() { return latestVersion; }
        public String getLatestReleaseTime() { return latestReleaseTime; }
        public String getKey() { return key; }
        public String getDevability() { return devability; }
        public MoveDetection getMoveDetection() { return moveDetection; }
        public Crydetection getCrydetection() { return crydetection; }
        public Humandetection getHumandetection() { return humandetection; }
        public HumanTrace getHumantrace() { return humantrace; }
        public LedStatus getLedstatus() { return ledstatus; }
        public NetWork getNetWork() { return netWork; }
        public WifiInfo getWifiInfo() { return wifiInfo; }
        public InfraredLight getInfraredLight() { return infraredLight; }
        public IotCallStatus getIotcallstate() { return iotcallstate; }
        public String getOnvifpwd() { return onvifpwd; }
        public CellularNetwork getCellularNetworkInfo() { return cellularNetworkInfo; }
        public String getSecurityBaseline() { return securityBaseline; }
    }

    /**
     * Only ns_vionoff is a real boolean. Every other flag is a string, and a missing one is null
     * rather than "false", so comparisons should be written constant-first to avoid a
     * NullPointerException.
     */
    public static class Status {
        private String audiocodec;
        private Networkmode networkmode;
        private String timedAndAlarmRecording;
        private String volume;
        private String humandete;
        private String detetionInfo;
        private String calling;
        private String lockstatus;
        private String smdPeds;
        private String smdVehc;
        private String babySitter;
        private String enhancePtzRange;
        private String summertimeconfig;
        private String tfCard;
        private boolean ns_vionoff;
        private String iotcalling;
        private String privacymode;
        private String nightvision;
        private String hdr;
        private String needAesPwd;
        private String pettracking;
        public String getAudiocodec() { return audiocodec; }
        public Networkmode getNetworkmode() { return networkmode; }
        public String getTimedAndAlarmRecording() { return timedAndAlarmRecording; }
        public String getVolume() { return volume; }
        public String getHumandete() { return humandete; }
        public String getDetetionInfo() { return detetionInfo; }
        public String getCalling() { return calling; }
        public String getLockstatus() { return lockstatus; }
        public String getSmdPeds() { return smdPeds; }
        public String getSmdVehc() { return smdVehc; }
        public String getBabySitter() { return babySitter; }
        public String getEnhancePtzRange() { return enhancePtzRange; }
        public String getSummertimeconfig() { return summertimeconfig; }
        public String getTfCard() { return tfCard; }
        /**
         * The getter keeps the underscore of the field name and uses the get prefix rather than
         * is, so callers must use exactly this name.
         */
        public boolean getNs_vionoff() { return ns_vionoff; }
        public String getIotcalling() { return iotcalling; }
        public String getPrivacymode() { return privacymode; }
        public String getNightvision() { return nightvision; }
        public String getHdr() { return hdr; }
        public String getNeedAesPwd() { return needAesPwd; }
        public String getPettracking() { return pettracking; }
    }

    /**
     * supportmode and currentmode are raw strings. Nothing here checks that the current mode is
     * one of the supported ones.
     */
    public static class Networkmode {
        private String supportmode;
        private String currentmode;
        public String getSupportmode() { return supportmode; }
        public String getCurrentmode() { return currentmode; }
    }

    /** A setting given as {"value": ...}. */
    public static class Value {
        private String value;
        public String getValue() { return value; }
    }

    /**
     * An empty subclass of Value. ledstatus and, through IotCallStatus, iotcallstate read the same
     * single value string through their own types.
     */
    public static class LedStatus extends Value {
    }

    public static class IotCallStatus extends Value {
    }

    /**
     * totalSum and freeSum are longs that read 0 when missing. The per-disk figures are reached as
     * getTfCard().getDataList().getDataList(), because the wrapper and its list use the same key
     * name.
     */
    public static class TfCard {
        private String formatting;
        private DataList dataList;
        private long totalSum;
        private long freeSum;
        public String getFormatting() { return formatting; }
        public DataList getDataList() { return dataList; }
        public long getTotalSum() { return totalSum; }
        public long getFreeSum() { return freeSum; }
    }

    public static class DataList {
        private List<Data> dataList;
        public List<Data> getDataList() { return dataList; }
    }

    /**
     * exist and status are strings, while total and free are per-disk longs. Nothing here checks
     * that free is at most total, or that these match the card totals.
     */
    public static class Data {
        private String exist;
        private int diskId;
        private String status;
        private long total;
        private long free;
        public String getExist() { return exist; }
        public int getDiskId() { return diskId; }
        public String getStatus() { return status; }
        public long getTotal() { return total; }
        public long getFree() { return free; }
    }

    public static class Info {
        private String mac;
        private String version;
        private String releaseDate;
        private String model;
        private String blemac;
        public String getMac() { return mac; }
        public String getVersion() { return version; }
        public String getReleaseDate() { return releaseDate; }
        public String getModel() { return model; }
        public String getBlemac() { return blemac; }
    }

    /**
     * timeZone and datetime stay unparsed strings. The daylight-saving rule is held in dstset.
     */
    public static class Time {
        private String timeZone;
        private String datetime;
        private Dstset dstset;
        public String getTimeZone() { return timeZone; }
        public String getDatetime() { return datetime; }
        public Dstset getDstset() { return dstset; }
    }

    /** Summer time rule. */
    public static class Dstset {
        /**
         * enabled is primitive, so a rule object without that key reads as disabled.
         */
        private boolean enabled;
        private DstType type;
        private Start start;
        private End end;
        public boolean isEnabled() { return enabled; }
        public DstType getType() { return type; }
        public Start getStart() { return start; }
        public End getEnd() { return end; }
    }

    /**
     * Unlike Value, it carries a second string, supported, alongside the chosen value.
     */
    public static class DstType {
        private String value;
        private String supported;
        public String getValue() { return value; }
        public String getSupported() { return supported; }
    }

    /**
     * All six parts are ints taken as given, and a missing one reads 0. No range or calendar check
     * is made, so month, day and week may hold any number the camera sends.
     */
    public static class Start {
        private int year;
        private int month;
        private int day;
        private int week;
        private int hour;
        private int minute;
        public int getYear() { return year; }
        public int getMonth() { return month; }
        public int getDay() { return day; }
        public int getWeek() { return week; }
        public int getHour() { return hour; }
        public int getMinute() { return minute; }
    }

    /**
     * End reuses the six fields of Start unchanged, so both ends of the summer-time window share
     * one shape.
     */
    public static class End extends Start {
    }

    /**
     * A single object, not a list, so this reply exposes the motion and recording settings of only
     * one channel.
     */
    public static class Channel {
        private int id;
        private MotionDetection motionDetection;
        private RecordConfig recordconfig;
        public int getId() { return id; }
        public MotionDetection getMotionDetection() { return motionDetection; }
        public RecordConfig getRecordconfig() { return recordconfig; }
    }

    /**
     * enabled is a string here, while the other detection blocks use a boolean. sensitivity is an
     * int that reads 0 when missing, and the boxed whistleEnable and alarmLightEnable stay null
     * when omitted.
     */
    public static class MotionDetection {
        private String enabled;
        private int sensitivity;
        private String range;
        private Boolean whistleEnable;
        private Boolean alarmLightEnable;
        public String getEnabled() { return enabled; }
        public int getSensitivity() { return sensitivity; }
        public String getRange() { return range; }
        public Boolean getWhistleEnable() { return whistleEnable; }
        public Boolean getAlarmLightEnable() { return alarmLightEnable; }
    }

    public static class RecordConfig {
        private String recordcontrol;
        private Schedule schedule;
        public String getRecordcontrol() { return recordcontrol; }
        public Schedule getSchedule() { return schedule; }
    }

    /**
     * Each weekday has its own empty subclass of Day, so every day maps to the same time holder
     * under its own key. A day missing from the reply is null.
     */
    public static class Schedule {
        private Monday monday;
        private Tuesday tuesday;
        private Wednesday wednesday;
        private Thursday thursday;
        private Friday friday;
        private Saturday saturday;
        private Sunday sunday;
        public Monday getMonday() { return monday; }
        public Tuesday getTuesday() { return tuesday; }
        public Wednesday getWednesday() { return wednesday; }
        public Thursday getThursday() { return thursday; }
        public Friday getFriday() { return friday; }
        public Saturday getSaturday() { return saturday; }
        public Sunday getSunday() { return sunday; }
    }

    /** One day of the recording schedule. */
    public static class Day {
        /**
         * Each day holds one VideoTime, so a single type with one start and one end string covers
         * the whole day.
         */
        private VideoTime time;
        public VideoTime getTime() { return time; }
    }

    public static class Monday extends Day {
    }

    public static class Tuesday extends Day {
    }

    public static class Wednesday extends Day {
    }

    public static class Thursday extends Day {
    }

    public static class Friday extends Day {
    }

    public static class Saturday extends Day {
    }

    public static class Sunday extends Day {
    }

    /** Recording type ("standard", "md,alarm", ...) with its start and end time. */
    public static class VideoTime {
        private String type;
        private String start;
        private String end;
        public String getType() { return type; }
        public String getStart() { return start; }
        public String getEnd() { return end; }
    }

    /**
     * MoveDetection, HumanTrace and Crydetection use primitive booleans, so a missing enabled key
     * reads as false.
     */
    public static class MoveDetection {
        private boolean enabled;
        public boolean isEnabled() { return enabled; }
    }

    public static class Crydetection {
        private boolean enabled;
        private int sensitivity;
        public boolean isEnabled() { return enabled; }
        public int getSensitivity() { return sensitivity; }
    }

    /**
     * enabled is primitive, but whistleEnable and alarmLightEnable are boxed, so only those two
     * can report an absent key as null.
     */
    public static class Humandetection {
        private boolean enabled;
        private Boolean whistleEnable;
        private Boolean alarmLightEnable;
        public boolean isEnabled() { return enabled; }
        public Boolean getWhistleEnable() { return whistleEnable; }
        public Boolean getAlarmLightEnable() { return alarmLightEnable; }
    }

    public static class HumanTrace {
        private boolean enabled;
        public boolean isEnabled() { return enabled; }
    }

    /**
     * dhcp and every address are kept as received strings.
     */
    public static class NetWork {
        private String dhcp;
        private String address;
        private String gateWay;
        private String subMask;
        public String getDhcp() { return dhcp; }
        public String getAddress() { return address; }
        public String getGateWay() { return gateWay; }
        public String getSubMask() { return subMask; }
    }

    /**
     * rssi is a string, so a caller must parse it before comparing signal strengths.
     */
    public static class WifiInfo {
        private String ssid;
        private String mode;
        private String rssi;
        public String getSsid() { return ssid; }
        public String getMode() { return mode; }
        public String getRssi() { return rssi; }
    }

    public static class InfraredLight {
        private String mode;
        public String getMode() { return mode; }
    }

    /** Read through its public fields. */
    public static class CellularNetwork {
        public String version;
        public String ICCID;
        public String MCC;
        public String MNC;
        public String IMEI;
        public String Signal;
    }
}

/*
 * Gathers a single device's full state into one mutable holder: codec and network mode, picture
 * flip and video switch values, storage card list and totals, firmware and upgrade strings, time
 * zone and summer time, motion, human and cry detection settings, network link details, a long row
 * of support flags, cellular info and attached sub-devices. Every field has a plain getter and
 * setter with no validation or cross-field logic, so any consistency between related fields is up
 * to the code that fills the object. Unset fields read as 0, false or null by Java defaults.
 */
package com.taltalia.qvweb.device.entity;

import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import java.util.List;

public class QvDeviceAllInfo {
    private String audiocodec;
    /**
     * Null until set; the nested Networkmode holds both the supported and the current mode as
     * strings, with no check that the current one appears in the supported one.
     */
    private Networkmode networkmode;
    /**
     * screenFilpState and screenFilpAngle are separate ints; setting one never changes the other.
     */
    private int screenFilpState;
    private int screenFilpAngle;
    /**
     * Independent of notSupportVideoSwitch; the holder will store a state value even for a device
     * flagged that way.
     */
    private int videoSwitchState;
    /**
     * A plain flag, not tied to tfCardInfoList; changing it neither clears nor updates the card
     * entries.
     */
    private boolean formatting;
    /**
     * Null until set; the getter returns the stored list itself, so adding or removing entries
     * through it edits this object.
     */
    private List<Info> tfCardInfoList;
    /**
     * totalSum and freeSum are stored values, not sums computed from tfCardInfoList, so they match
     * the per-card figures only if the filler makes them match; cards with total 16 and 32 do not
     * by themselves make totalSum 48.
     */
    private long totalSum;
    private long freeSum;
    private String mac;
    /**
     * version and releaseDate are kept apart from latestVersion and latestReleaseDate; the holder
     * never compares the two pairs, so any version comparison is left to callers.
     */
    private String version;
    private String releaseDate;
    private String model;
    private String blemac;
    /**
     * fps and fpsMode are separate ints with no range check; an unset value reads as 0.
     */
    private int fps;
    private int fpsMode;
    /**
     * timeZone, the summerTime string, the summerTimeConfig flag and the qvDeviceSummerTime object
     * are four independent fields; updating one never updates the others.
     */
    private String timeZone;
    private QvDeviceSummerTime qvDeviceSummerTime;
    private boolean supportTimedAndAlarmRecording;
    private String summerTime;
    /**
     * Defaults to 0 when unset, which here cannot be told apart from an explicit channel 0.
     */
    private int channelId;
    /**
     * The motion detection enabled flag, sensitivity and range string sit beside the separate
     * moveDetection flag and motionAlarmConfig; none of these are linked inside the class.
     */
    private boolean motionDetectionEnabled;
    private int motionDetectionSensitivity;
    private String motionDetectionRange;
    private QvAlarmConfig motionAlarmConfig;
    /**
     * A single int kept alongside the videoProgramInfos list; its value is not derived from the
     * list's size or contents.
     */
    private int videoProgram;
    private List<QvDeviceVideoProgramInfo> videoProgramInfos;
    private String upgradeStatus;
    private String latestVersion;
    private String latestReleaseDate;
    /**
     * Kept as a plain string and returned unchanged by its getter; the holder applies no encoding
     * of its own.
     */
    private String dataEncodeKey;
    /**
     * A raw string held next to the many typed support flags; the class does not parse it to set
     * those flags.
     */
    private String devAbility;
    private boolean moveDetection;
    private boolean cryingDetection;
    /**
     * Paired with cryingDetection but not checked against it; a sensitivity may be stored while
     * the flag is false.
     */
    private int cryDetectionSensitivity;
    /**
     * humanDetection, humanDetectionAlarmConfig and humanTraceInfo are set independently; a null
     * alarm config with humanDetection true is allowed here.
     */
    private boolean humanDetection;
    private QvAlarmConfig humanDetectionAlarmConfig;
    private boolean humanTraceInfo;
    private boolean ledStatus;
    /**
     * networkConfigInfo, ssid, currentNetworkWired and rssi are separate fields; an ssid may still
     * be stored while currentNetworkWired is true.
     */
    private QvNetworkConfigInfo networkConfigInfo;
    private String ssid;
    private boolean currentNetworkWired;
    /**
     * An int with no range check; unset it reads as 0.
     */
    private int rssi;
    private int infraredLightMode;
    private boolean iotCallStatus;
    /**
     * Stored and returned as the same string, with no transformation in this class.
     */
    private String onvifpwd;
    /**
     * The support flags from here to supportPettracking all default to false, so an object that
     * never had them set reports every feature as absent.
     */
    private boolean supportVolumeConfig;
    private boolean supportHumanDetection;
    private boolean supportMotionDetection;
    private boolean supportCallConfig;
    private boolean supportLockTime;
    private boolean supportSmdPeds;
    private boolean supportSmdVehc;
    private boolean supportBabySitter;
    private boolean supportEnhancePtzRange;
    private boolean summerTimeConfig;
    private boolean supportTFCardConfig;
    /**
     * Negative in sense unlike its neighbours: true here means the opposite of what true means for
     * the support flags around it, and its false default marks nothing as unsupported.
     */
    private boolean notSupportVideoSwitch;
    private boolean supportIotCall;
    private boolean supportPrivacyMode;
    private boolean supportNightVision;
    private boolean supportHdr;
    private boolean supportNeedAesPwd;
    private boolean supportPettracking;
    /**
     * Null until set, as are securityBaseline and attachmentInfo, so callers need a null check
     * before dereferencing them.
     */
    private CellularNetworkInfo cellularNetworkInfo;
    private String securityBaseline;
    /**
     * QvDeviceAttachmentInfo is Serializable but this holder is not, so only the attachment part
     * can go through Java serialization on its own.
     */
    private QvDeviceAttachmentInfo attachmentInfo;
    public String getAudiocodec() { return audiocodec; }
    public void setAudiocodec(String audiocodec) { this.audiocodec = audiocodec; }
    public Networkmode getNetworkmode() { return networkmode; }
    public void setNetworkmode(Networkmode networkmode) { this.networkmode = networkmode; }
    /**
     * Getter and setter names repeat the field spelling, so the bean property names are
     * screenFilpState and screenFilpAngle.
     */
    public int getScreenFilpState() { return screenFilpState; }
    public void setScreenFilpState(int screenFilpState) { this.screenFilpState = screenFilpState; }
    public int getScreenFilpAngle() { return screenFilpAngle; }
    public void setScreenFilpAngle(int screenFilpAngle) { this.screenFilpAngle = screenFilpAngle; }
    public int getVideoSwitchState() { return videoSwitchState; }
    public void setVideoSwitchState(int videoSwitchState) { this.videoSwitchState = videoSwitchState; }
    public boolean isFormatting() { return formatting; }
    public void setFormatting(boolean formatting) { this.formatting = formatting; }
    public List<Info> getTfCardInfoList() { return tfCardInfoList; }
    public void setTfCardInfoList(List<Info> tfCardInfoList) { this.tfCardInfoList = tfCardInfoList; }
    public long getTotalSum() { return totalSum; }
    public void setTotalSum(long totalSum) { this.totalSum = totalSum; }
    public long getFreeSum() { return freeSum; }
    public void setFreeSum(long freeSum) { this.freeSum = freeSum; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getReleaseDate() { return releaseDate; }
    public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getBlemac() { return blemac; }
    public void setBlemac(String blemac) { this.blemac = blemac; }
    public int getFps() { return fps; }
    public void setFps(int fps) { this.fps = fps; }
    public int getFpsMode() { return fpsMode; }
    public void setFpsMode(int fpsMode) { this.fpsMode = fpsMode; }
    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }
    /**
     * The accessor names keep the field's Qv prefix, so bean tools see the property as
     * qvDeviceSummerTime.
     */
    public QvDeviceSummerTime getQvDeviceSummerTime() { return qvDeviceSummerTime; }
    public void setQvDeviceSummerTime(QvDeviceSummerTime qvDeviceSummerTime) { this.qvDeviceSummerTime = qvDeviceSummerTime; }
    public boolean isSupportTimedAndAlarmRecording() { return supportTimedAndAlarmRecording; }
    public void setSupportTimedAndAlarmRecording(boolean supportTimedAndAlarmRecording) { this.supportTimedAndAlarmRecording = supportTimedAndAlarmRecording; }
    public String getSummerTime() { return summerTime; }
    public void setSummerTime(String summerTime) { this.summerTime = summerTime; }
    public int getChannelId() { return channelId; }
    public void setChannelId(int channelId) { this.channelId = channelId; }
    public boolean isMotionDetectionEnabled() { return motionDetectionEnabled; }
    public void setMotionDetectionEnabled(boolean motionDetectionEnabled) { this.motionDetectionEnabled = motionDetectionEnabled; }
    public int getMotionDetectionSensitivity() { return motionDetectionSensitivity; }
    public void setMotionDetectionSensitivity(int motionDetectionSensitivity) { this.motionDetectionSensitivity = motionDetectionSensitivity; }
    public String getMotionDetectionRange() { return motionDetectionRange; }
    public void setMotionDetectionRange(String motionDetectionRange) { this.motionDetectionRange = motionDetectionRange; }
    public QvAlarmConfig getMotionAlarmConfig() { return motionAlarmConfig; }
    public void setMotionAlarmConfig(QvAlarmConfig motionAlarmConfig) { this.motionAlarmConfig = motionAlarmConfig; }
    public int getVideoProgram() { return videoProgram; }
    public void setVideoProgram(int videoProgram) { this.videoProgram = videoProgram; }
    public List<QvDeviceVideoProgramInfo> getVideoProgramInfos() { return videoProgramInfos; }
    public void setVideoProgramInfos(List<QvDeviceVideoProgramInfo> videoProgramInfos) { this.videoProgramInfos = videoProgramInfos; }
    public String getUpgradeStatus() { return upgradeStatus; }
    public void setUpgradeStatus(String upgradeStatus) { this.upgradeStatus = upgradeStatus; }
    public String getLatestVersion() { return latestVersion; }
    public void setLatestVersion(String latestVersion) { this.latestVersion = latestVersion; }
    public String getLatestReleaseDate() { return latestReleaseDate; }
    public void setLatestReleaseDate(String latestReleaseDate) { this.latestReleaseDate = latestReleaseDate; }
    public String getDataEncodeKey() { return dataEncodeKey; }
    public void setDataEncodeKey(String dataEncodeKey) { this.dataEncodeKey = dataEncodeKey; }
    public String getDevAbility() { return devAbility; }
    public void setDevAbility(String devAbility) { this.devAbility = devAbility; }
    public boolean isMoveDetection() { return moveDetection; }
    public void setMoveDetection(boolean moveDetection) { this.moveDetection = moveDetection; }
    public boolean isCryingDetection() { return cryingDetection; }
    public void setCryingDetection(boolean cryingDetection) { this.cryingDetection = cryingDetection; }
    public int getCryDetectionSensitivity() { return cryDetectionSensitivity; }
    public void setCryDetectionSensitivity(int cryDetectionSensitivity) { this.cryDetectionSensitivity = cryDetectionSensitivity; }
    public boolean isHumanDetection() { return humanDetection; }
    public void setHumanDetection(boolean humanDetection) { this.humanDetection = humanDetection; }
    public QvAlarmConfig getHumanDetectionAlarmConfig() { return humanDetectionAlarmConfig; }
    public void setHumanDetectionAlarmConfig(QvAlarmConfig humanDetectionAlarmConfig) { this.humanDetectionAlarmConfig = humanDetectionAlarmConfig; }
    public boolean isHumanTraceInfo() { return humanTraceInfo; }
    public void setHumanTraceInfo(boolean humanTraceInfo) { this.humanTraceInfo = humanTraceInfo; }
    public boolean isLedStatus() { return ledStatus; }
    public void setLedStatus(boolean ledStatus) { this.ledStatus = ledStatus; }
    public QvNetworkConfigInfo getNetworkConfigInfo() { return networkConfigInfo; }
    public void setNetworkConfigInfo(QvNetworkConfigInfo networkConfigInfo) { this.networkConfigInfo = networkConfigInfo; }
    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public boolean isCurrentNetworkWired() { return currentNetworkWired; }
    public void setCurrentNetworkWired(boolean currentNetworkWired) { this.currentNetworkWired = currentNetworkWired; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
    public int getInfraredLightMode() { return infraredLightMode; }
    public void setInfraredLightMode(int infraredLightMode) { this.infraredLightMode = infraredLightMode; }
    public boolean isIotCallStatus() { return iotCallStatus; }
    public void setIotCallStatus(boolean iotCallStatus) { this.iotCallStatus = iotCallStatus; }
    public String getOnvifpwd() { return onvifpwd; }
    public void setOnvifpwd(String onvifpwd) { this.onvifpwd = onvifpwd; }
    public boolean isSupportVolumeConfig() { return supportVolumeConfig; }
    public void setSupportVolumeConfig(boolean supportVolumeConfig) { this.supportVolumeConfig = supportVolumeConfig; }
    public boolean isSupportHumanDetection() { return supportHumanDetection; }
    public void setSupportHumanDetection(boolean supportHumanDetection) { this.supportHumanDetection = supportHumanDetection; }
    public boolean isSupportMotionDetection() { return supportMotionDetection; }
    public void setSupportMotionDetection(boolean supportMotionDetection) { this.supportMotionDetection = supportMotionDetection; }
    public boolean isSupportCallConfig() { return supportCallConfig; }
    public void setSupportCallConfig(boolean supportCallConfig) { this.supportCallConfig = supportCallConfig; }
    public boolean isSupportLockTime() { return supportLockTime; }
    public void setSupportLockTime(boolean supportLockTime) { this.supportLockTime = supportLockTime; }
    public boolean isSupportSmdPeds() { return supportSmdPeds; }
    public void setSupportSmdPeds(boolean supportSmdPeds) { this.supportSmdPeds = supportSmdPeds; }
    public boolean isSupportSmdVehc() { return supportSmdVehc; }
    public void setSupportSmdVehc(boolean supportSmdVehc) { this.supportSmdVehc = supportSmdVehc; }
    public boolean isSupportBabySitter() { return supportBabySitter; }
    public void setSupportBabySitter(boolean supportBabySitter) { this.supportBabySitter = supportBabySitter; }
    public boolean isSupportEnhancePtzRange() { return supportEnhancePtzRange; }
    public void setSupportEnhancePtzRange(boolean supportEnhancePtzRange) { this.supportEnhancePtzRange = supportEnhancePtzRange; }
    public boolean isSummerTimeConfig() { return summerTimeConfig; }
    public void setSummerTimeConfig(boolean summerTimeConfig) { this.summerTimeConfig = summerTimeConfig; }
    public boolean isSupportTFCardConfig() { return supportTFCardConfig; }
    public void setSupportTFCardConfig(boolean supportTFCardConfig) { this.supportTFCardConfig = supportTFCardConfig; }
    public boolean isNotSupportVideoSwitch() { return notSupportVideoSwitch; }
    public void setNotSupportVideoSwitch(boolean notSupportVideoSwitch) { this.notSupportVideoSwitch = notSupportVideoSwitch; }
    public boolean isSupportIotCall() { return supportIotCall; }
    public void setSupportIotCall(boolean supportIotCall) { this.supportIotCall = supportIotCall; }
    public boolean isSupportPrivacyMode() { return supportPrivacyMode; }
    public void setSupportPrivacyMode(boolean supportPrivacyMode) { this.supportPrivacyMode = supportPrivacyMode; }
    public boolean isSupportNightVision() { return supportNightVision; }
    public void setSupportNightVision(boolean supportNightVision) { this.supportNightVision = supportNightVision; }
    public boolean isSupportHdr() { return supportHdr; }
    public void setSupportHdr(boolean supportHdr) { this.supportHdr = supportHdr; }
    public boolean isSupportNeedAesPwd() { return supportNeedAesPwd; }
    public void setSupportNeedAesPwd(boolean supportNeedAesPwd) { this.supportNeedAesPwd = supportNeedAesPwd; }
    public boolean isSupportPettracking() { return supportPettracking; }
    public void setSupportPettracking(boolean supportPettracking) { this.supportPettracking = supportPettracking; }
    public CellularNetworkInfo getCellularNetworkInfo() { return cellularNetworkInfo; }
    public void setCellularNetworkInfo(CellularNetworkInfo cellularNetworkInfo) { this.cellularNetworkInfo = cellularNetworkInfo; }
    public String getSecurityBaseline() { return securityBaseline; }
    public void setSecurityBaseline(String securityBaseline) { this.securityBaseline = securityBaseline; }
    public QvDeviceAttachmentInfo getAttachmentInfo() { return attachmentInfo; }
    public void setAttachmentInfo(QvDeviceAttachmentInfo attachmentInfo) { this.attachmentInfo = attachmentInfo; }
    /**
     * Static nested type, buildable without an outer instance; the two-argument constructor takes
     * supportmode first and currentmode second, and since both are strings a swapped call still
     * compiles.
     */
    public static class Networkmode {
        private String supportmode;
        private String currentmode;
        public Networkmode() {}
        public Networkmode(String supportmode, String currentmode) { this.supportmode = supportmode; this.currentmode = currentmode; }
        public String getSupportmode() { return supportmode; }
        public void setSupportmode(String supportmode) { this.supportmode = supportmode; }
        public String getCurrentmode() { return currentmode; }
        public void setCurrentmode(String currentmode) { this.currentmode = currentmode; }
    }
    /**
     * One storage card entry with an existence flag, disk id, state and long total and free
     * values. The five-argument constructor takes them in field order; because total and free are
     * both long, swapping them compiles and silently inverts the figures, so new Info(true, 0, 1,
     * 8, 32) records free 32 above total 8.
     */
    public static class Info {
        private boolean exist;
        private int diskId;
        private int state;
        /**
         * Nothing checks that free is at most total.
         */
        private long total;
        private long free;
        public Info() {}
        public Info(boolean exist, int diskId, int state, long total, long free) { this.exist = exist; this.diskId = diskId; this.state = state; this.total = total; this.free = free; }
        public boolean isExist() { return exist; }
        public void setExist(boolean exist) { this.exist = exist; }
        public int getDiskId() { return diskId; }
        public void setDiskId(int diskId) { this.diskId = diskId; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
        public long getTotal() { return total; }
        public void setTotal(long total) { this.total = total; }
        public long getFree() { return free; }
        public void setFree(long free) { this.free = free; }
    }
}

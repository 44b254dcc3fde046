/*
 * Describes sound and light control per channel. Each ChannelInfo is keyed by an int id and holds
 * three parts: a one-key control with a state and a preview value, a warning-light link state with
 * its own control state and a LightMode, and an alarm-linkage siren with a control state.
 * LightMode pairs the chosen mode with the list of supported modes.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceSoundLightControlInfo {
    private List<ChannelInfo> channelList;
    public List<ChannelInfo> getChannelList() { return channelList; }
    public void setChannelList(List<ChannelInfo> channelList) { this.channelList = channelList; }
    /**
     * No constructor sets warningLightLinkState or alarmLinkageSiren, so those stay null until
     * their setters run. A ChannelInfo built with new ChannelInfo(2) has all three parts null.
     */
    public static class ChannelInfo {
        private int id;
        private SoundAndLightOneKeyCtrlInfo soundAndLightOneKeyCtrl;
        private WarningLightLinkState warningLightLinkState;
        private AlarmLinkageSiren alarmLinkageSiren;
        public ChannelInfo() {}
        public ChannelInfo(int id) { this.id = id; }
        /**
         * Sets the id and the one-key control only; the warning-light and siren parts remain null.
         */
        public ChannelInfo(int id, SoundAndLightOneKeyCtrlInfo soundAndLightOneKeyCtrl) { this.id = id; this.soundAndLightOneKeyCtrl = soundAndLightOneKeyCtrl; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public SoundAndLightOneKeyCtrlInfo getSoundAndLightOneKeyCtrl() { return soundAndLightOneKeyCtrl; }
        public void setSoundAndLightOneKeyCtrl(SoundAndLightOneKeyCtrlInfo soundAndLightOneKeyCtrl) { this.soundAndLightOneKeyCtrl = soundAndLightOneKeyCtrl; }
        public WarningLightLinkState getWarningLightLinkState() { return warningLightLinkState; }
        public void setWarningLightLinkState(WarningLightLinkState warningLightLinkState) { this.warningLightLinkState = warningLightLinkState; }
        public AlarmLinkageSiren getAlarmLinkageSiren() { return alarmLinkageSiren; }
        public void setAlarmLinkageSiren(AlarmLinkageSiren alarmLinkageSiren) { this.alarmLinkageSiren = alarmLinkageSiren; }
    }
    /**
     * CtrlState and ctrlPreview are plain ints. A field named ctrlState also appears in
     * WarningLightLinkState and AlarmLinkageSiren, and each type holds its own value.
     */
    public static class SoundAndLightOneKeyCtrlInfo {
        private int ctrlState;
        private int ctrlPreview;
        public SoundAndLightOneKeyCtrlInfo() {}
        public SoundAndLightOneKeyCtrlInfo(int ctrlState, int ctrlPreview) { this.ctrlState = ctrlState; this.ctrlPreview = ctrlPreview; }
        public int getCtrlState() { return ctrlState; }
        public void setCtrlState(int ctrlState) { this.ctrlState = ctrlState; }
        public int getCtrlPreview() { return ctrlPreview; }
        public void setCtrlPreview(int ctrlPreview) { this.ctrlPreview = ctrlPreview; }
    }
    public static class WarningLightLinkState {
        private int ctrlState;
        private LightMode lightMode;
        public WarningLightLinkState() {}
        public WarningLightLinkState(int ctrlState, LightMode lightMode) { this.ctrlState = ctrlState; this.lightMode = lightMode; }
        public int getCtrlState() { return ctrlState; }
        public void setCtrlState(int ctrlState) { this.ctrlState = ctrlState; }
        public LightMode getLightMode() { return lightMode; }
        public void setLightMode(LightMode lightMode) { this.lightMode = lightMode; }
    }
    /**
     * Has only the default constructor, so selectMode starts at 0 and supportMode at null until
     * set. Nothing checks that selectMode is one of the supportMode values; for example,
     * selectMode 4 with supportMode [1, 2] is stored as given.
     */
    public static class LightMode {
        private int selectMode;
        private List<Integer> supportMode;
        public int getSelectMode() { return selectMode; }
        public void setSelectMode(int selectMode) { this.selectMode = selectMode; }
        public List<Integer> getSupportMode() { return supportMode; }
        public void setSupportMode(List<Integer> supportMode) { this.supportMode = supportMode; }
    }
    public static class AlarmLinkageSiren {
        private int ctrlState;
        public AlarmLinkageSiren() {}
        public AlarmLinkageSiren(int ctrlState) { this.ctrlState = ctrlState; }
        public int getCtrlState() { return ctrlState; }
        public void setCtrlState(int ctrlState) { this.ctrlState = ctrlState; }
    }
}

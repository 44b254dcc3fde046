/*
 * Maps the sound and light alarm reply. The base type carries the error, and the content lists
 * channels. Each channel has an id and three blocks: the one-key sound and light control, the
 * warning light link and the alarm siren link.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

public class DeviceSoundLightConfigResp extends QvBaseJsonRespond<DeviceSoundLightConfigResp.Content> {

    public static class Content {
        private List<ChannelInfo> channel;
        public List<ChannelInfo> getChannel() { return channel; }
    }

    public static class ChannelInfo {
        private int id;
        private SoundAndLightOneKeyCtrlInfo soundAndLightOneKeyCtrl;
        private WarningLightLinkState warningLightLinkState;
        private AlarmLinkageSiren alarmLinkageSiren;
        public int getId() { return id; }
        public SoundAndLightOneKeyCtrlInfo getSoundAndLightOneKeyCtrl() { return soundAndLightOneKeyCtrl; }
        public WarningLightLinkState getWarningLightLinkState() { return warningLightLinkState; }
        public AlarmLinkageSiren getAlarmLinkageSiren() { return alarmLinkageSiren; }
    }

    public static class SoundAndLightOneKeyCtrlInfo {
        /**
         * ctrlState and ctrlPreview are raw ints. A missing key reads 0, and no mapping to named
         * states is made here.
         */
        private int ctrlState;
        private int ctrlPreview;
        public int getCtrlState() { return ctrlState; }
        public int getCtrlPreview() { return ctrlPreview; }
    }

    public static class WarningLightLinkState {
        private int ctrlState;
        private LightMode lightMode;
        public int getCtrlState() { return ctrlState; }
        public LightMode getLightMode() { return lightMode; }
    }

    /**
     * selectMode is one int, and supportMode is the list of allowed ints. Nothing here checks that
     * the selected mode appears in the list, which is null if its key is missing.
     */
    public static class LightMode {
        private int selectMode;
        private List<Integer> supportMode;
        public int getSelectMode() { return selectMode; }
        public List<Integer> getSupportMode() { return supportMode; }
    }

    public static class AlarmLinkageSiren {
        private int ctrlState;
        public int getCtrlState() { return ctrlState; }
    }
}

/*
 * Binds video loss and video shelter settings for each eye of a fish-eye camera as a channel list.
 * Each entry holds both blocks, so one answer serves either alarm.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

public class GetFishEyeVideoLostOrShelterResp extends QvBaseJsonRespond<GetFishEyeVideoLostOrShelterResp.Content> {

    public static class Content {
        private List<Channel> channel;
        public List<Channel> getChannel() { return channel; }
    }

    public static class Channel {
        /**
         * Either block is null when the device leaves it out of that entry.
         */
        private Videolost videolost;
        private Videoshelter videoshelter;
        public Videolost getVideolost() { return videolost; }
        public Videoshelter getVideoshelter() { return videoshelter; }
    }

    public static class Videolost {
        private boolean enabled;
        public boolean isEnabled() { return enabled; }
    }

    public static class Videoshelter {
        private boolean enabled;
        /**
         * Only the shelter block carries a sensitivity, and it reads 0 when absent.
         */
        private int sensitivity;
        public boolean isEnabled() { return enabled; }
        public int getSensitivity() { return sensitivity; }
    }
}

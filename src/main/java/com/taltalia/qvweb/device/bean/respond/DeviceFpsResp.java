/*
 * Maps the frame rate reply. The base type carries the error, and the content lists channels. Each
 * channel holds an int array that is null when its key is missing.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import java.util.List;

public class DeviceFpsResp extends QvBaseJsonRespond<DeviceFpsResp.Content> {

    public static class Content {
        private List<Channel> channels;
        public List<Channel> getChannels() { return channels; }
    }

    /** Frame rate of each stream of one channel, by stream index. */
    public static class Channel {
        private int[] fps;
        public int[] getFps() { return fps; }
    }
}

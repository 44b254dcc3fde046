/*
 * Read-only answer that holds the affected channel ids but exposes only their count.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/** Number of channels the last setAlarmDisarm armed or disarmed. */
public class GetAlarmDisarmChannelContent {
    private List<Integer> channels;

    /**
     * A null list counts as 0; [1, 3, 4] gives 3.
     */
    public int getNumber() { return channels == null ? 0 : channels.size(); }
}

/*
 * Builds a weekly recording plan through a single method: setDay wraps a Time in a Day and stores
 * it under the day name in the nested schedule map. All nested objects exist from construction, so
 * setDay never meets a null, and the map keeps days in the order they were set.
 */
package com.taltalia.qvweb.device.bean.requset;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Weekly recording plan: {"channel":{"recordconfig":{"schedule":{"monday":{"time":{..}},..}}}}, the
 * shape the video-program answer carries too.
 */
public class VideoProgramContent {
    private final Channel channel = new Channel();

    /** day "monday".."sunday"; type e.g. "timing" or "alarm"; start/end "HH:mm:ss". */
    public void setDay(String day, String type, String start, String end) {
        // Calling again for the same day replaces the earlier entry, so each day holds one time
        // range only; the day name is not checked.
        channel.recordconfig.schedule.put(day, new Day(new Time(type, start, end)));
    }

    private static class Channel {
        private final Recordconfig recordconfig = new Recordconfig();
    }

    private static class Recordconfig {
        private final Map<String, Day> schedule = new LinkedHashMap<>();
    }

    private static class Day {
        private final Time time;

        Day(Time time) {
            this.time = time;
        }
    }

    private static class Time {
        private final String type;
        private final String start;
        private final String end;

        Time(String type, String start, String end) {
            this.type = type;
            this.start = start;
            this.end = end;
        }
    }
}

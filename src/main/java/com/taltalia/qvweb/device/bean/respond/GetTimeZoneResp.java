/*
 * Carries the camera's time zone and current date-time as two strings under content.time through
 * QvBaseJsonRespond. No parsing happens here, so format checks belong to the caller.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;

public class GetTimeZoneResp extends QvBaseJsonRespond<GetTimeZoneResp.Content> {

    public static class Content {
        private Time time;
        public Time getTime() { return time; }
    }

    public static class Time {
        private String timeZone;
        private String datetime;
        public String getTimeZone() { return timeZone; }
        public String getDatetime() { return datetime; }
    }
}

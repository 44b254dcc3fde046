/*
 * Reads the phone's default time zone, either as fixed offset text or as its id.
 */
package com.taltalia.publico.utils;

import java.util.Locale;
import java.util.TimeZone;

public class QvTimeZone {
    /** The phone's current UTC offset, e.g. "GMT+08:00" (daylight saving included). */
    public static String getCurrentTimeZone() {
        // The offset is in milliseconds; e.g. -12600000 ms is -210 minutes, giving "GMT-03:30".
        // Integer division truncates toward zero, so the sign survives for Math.abs below.
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /** The phone's time zone id, e.g. "Europe/Berlin", for devices that apply its rules themselves. */
    public static String getCurrentTimeZoneEx() {
        return TimeZone.getDefault().getID();
    }
}

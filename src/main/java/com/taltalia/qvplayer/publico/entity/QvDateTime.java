/*
 * Stores a wall-clock time as six separate fields read in the default time zone. It converts to
 * and from epoch milliseconds through Calendar, formats the time as the devices' XML string and
 * orders two values field by field.
 */
package com.taltalia.qvplayer.publico.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/** A local date and time to the second, as devices exchange it. */
public class QvDateTime implements Serializable {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;

    public QvDateTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        year = c.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to keep month in 1-12; getTimeInMillis
        // subtracts it again.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
    }

    /** month 1-12. */
    public QvDateTime(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public long getTimeInMillis() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds, so sub-seconds are lost on a round trip: a time of
        // 12:00:00.750 comes back as 12:00:00.000.
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    /** The time as the devices' XML carries it: "yyyy-MM-ddTHH:mm:ss". */
    public String parseXml() {
        // Locale.US keeps the digits ASCII whatever the default locale is.
        return String.format(Locale.US, "%04d-%02d-%02dT%02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    /** Negative, zero or positive as this time is before, at or after other. */
    public int compare(QvDateTime other) {
        int[] a = {year, month, day, hour, minute, second};
        int[] b = {other.year, other.month, other.day, other.hour, other.minute, other.second};
        // The first field that differs decides: comparing 2024-05-01 with 2024-04-30 stops at
        // month, where 5 > 4 gives a positive result.
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) return Integer.compare(a[i], b[i]);
        }
        return 0;
    }

    @Override
    public String toString() {
        return parseXml();
    }
}

/*
 * Turns loosely typed CGI answer values into Java booleans and longs, and booleans back into the
 * CGI flag string. The readers never throw: missing or unreadable input falls back to false or 0.
 */
package com.taltalia.qvweb.device;

/**
 * Value conversions shared by the device HTTP managers. CGI answers carry flags and sizes either as
 * strings ("true", "1", "on", "1024") or as JSON numbers/booleans, so the readers take any of them.
 */
public class HttpBaseManager {

    /** true for "true"/"1"/"on"/"yes"/"enable"(d), a non-zero number or Boolean.TRUE; else false. */
    protected static boolean isCgiTrue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // The test is on the double value, so a fraction such as 0.5 counts as true instead of
        // being truncated to 0.
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value == null) {
            return false;
        }
        // ROOT locale keeps the lower-casing independent of the device's language setting, so "ON"
        // and "Enabled" match the cases below everywhere.
        String s = value.toString().trim().toLowerCase(java.util.Locale.ROOT);
        switch (s) {
            case "true": case "on": case "yes": case "enable": case "enabled":
                return true;
            default:
                try {
                    // Numeric strings follow the number rule: "1" and "2" are true, "0" and "0.0"
                    // false; "off", "" or any other word ends up false.
                    return Double.parseDouble(s) != 0;
                } catch (NumberFormatException e) {
                    return false;
                }
        }
    }

    /** Ability and status flags: the same reading as isCgiTrue. */
    protected static boolean getBooleanValue(Object value) {
        return isCgiTrue(value);
    }

    /** A size or count as long; 0 when missing or not a number. */
    protected static long getLongValue(Object value) {
        if (value instanceof Number) {
            // longValue truncates, so a JSON 1024.9 reads as 1024.
            return ((Number) value).longValue();
        }
        if (value == null) {
            return 0;
        }
        String s = value.toString().trim();
        try {
            // Whole numbers parse exactly here; "1024.7" fails and falls to the double path,
            // giving 1024, and "1e20" becomes Long.MAX_VALUE because the cast saturates.
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** The CGI string for a flag sent to the camera. */
    protected static String toCgiBoolean(boolean value) {
        return value ? "true" : "false";
    }
}

/*
 * Helper that normalizes device uids.
 */
package com.taltalia.publico.common;

public class SDKUtil {
    /**
     * Uids of devices added by address may carry a "_time" suffix ("192.168.1.9_1700000000000") and
     * share-access ids a "_4" suffix; returns the uid without it. Null stays null.
     */
    public static String checkUidNeedSplit(String uid) {
        if (uid == null) return null;
        // Only the last underscore counts, and the suffix must be all digits: "cam_12" gives
        // "cam", "a_1_2" gives "a_1", while "cam_x1", "_12" and "cam_" come back unchanged.
        int i = uid.lastIndexOf('_');
        if (i <= 0 || i == uid.length() - 1) return uid;
        for (int k = i + 1; k < uid.length(); k++) {
            if (!Character.isDigit(uid.charAt(k))) return uid;
        }
        return uid.substring(0, i);
    }
}

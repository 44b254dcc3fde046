/*
 * Small shared helpers: a bit test on a long, and an installation id kept in private preferences.
 */
package com.taltalia.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DataUtils {
    /** Whether bit index (0 = lowest) of value is set. */
    public static boolean bitGet(long value, int index) {
        // Unsigned shift, so bit 63 of a negative value reads correctly; for value 5, index 2 is
        // true, index 1 is false, and -1 or 64 give false.
        return index >= 0 && index < 64 && ((value >>> index) & 1L) != 0;
    }

    /** An id of this app installation, created once and kept in its preferences. */
    public static synchronized String getUniqueId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("qv_sdk_device", Context.MODE_PRIVATE);
        String id = sp.getString("unique_id", null);
        if (id == null) {
            // A random UUID without dashes gives 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply saves in the background, but the preferences object already holds the new
            // value for the next read.
            sp.edit().putString("unique_id", id).apply();
        }
        return id;
    }
}

/*
 * Loads the bundled properties once, overlays system properties for keys the file already has,
 * then serves lookups, and get throws until load has run. Values come back as strings, with "" for
 * a missing key, or as trimmed ints.
 */
package com.taltalia.eye.publico.common;

import android.content.Context;

import com.taltalia.core.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings: res/raw/app_config.properties, where a system property named
 * {@link #OVERRIDE_PREFIX} + key (e.g. -Dqv.service.port=8080) replaces the shipped value.
 */
public class AppConfig {
    public static final String OVERRIDE_PREFIX = "qv.";
    /** Visitor-merge build: logout keeps the visitor's login name ("support.merge.visitor.mode"). */
    public static boolean IS_SUPPORT_MERGE_VISITORMODE;
    private static Properties settings;

    public static synchronized void load(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getResources().openRawResource(R.raw.app_config)) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("app_config unreadable", e);
        }
        // Only keys in the shipped file can be overridden, so a system property for a key the file
        // lacks is ignored.
        for (String key : properties.stringPropertyNames()) {
            String value = System.getProperty(OVERRIDE_PREFIX + key);
            if (value != null) {
                properties.setProperty(key, value);
            }
        }
        settings = properties;
        IS_SUPPORT_MERGE_VISITORMODE = Boolean.parseBoolean(get("support.merge.visitor.mode"));
    }

    public static String get(String key) {
        if (settings == null) {
            throw new IllegalStateException("AppConfig not loaded");
        }
        return settings.getProperty(key, "");
    }

    public static int getInt(String key) {
        // A missing key gives "" and so a NumberFormatException, as does any non-numeric value.
        return Integer.parseInt(get(key).trim());
    }
}

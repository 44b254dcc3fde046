/*
 * Picks a notification language by matching the phone locale against SDKVariates.supportLanguages,
 * trying the full tag first.
 */
package com.taltalia.publico.utils;

import com.taltalia.publico.common.SDKVariates;

import java.util.Locale;

public class QvLanguageUtil {
    /**
     * The language alarm notices are written in: the phone's language ("zh-CN" or "zh", "en") if
     * the app supports it, else the app's default language, else "en".
     */
    public static String initMsgNotifyLang() {
        Locale locale = Locale.getDefault();
        // Example: a zh_CN locale gives "zh-CN". An empty country gives "zh-", which matches no
        // entry, so the language-only pass decides.
        String full = locale.getLanguage() + "-" + locale.getCountry();
        for (String lang : SDKVariates.supportLanguages) {
            // The list's own spelling is returned, not the locale's.
            if (lang.equalsIgnoreCase(full)) return lang;
        }
        for (String lang : SDKVariates.supportLanguages) {
            if (lang.equalsIgnoreCase(locale.getLanguage())) return lang;
        }
        String def = SDKVariates.defaultLanguage;
        return def == null || def.isEmpty() ? "en" : def;
    }
}

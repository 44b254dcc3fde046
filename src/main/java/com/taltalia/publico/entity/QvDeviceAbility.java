/*
 * Parses a device's ability text once, at construction, into a string of hex digits and an https
 * flag, and answers ability queries from those two fields. The constructor accepts either bare
 * digits or a JSON object. getSupportStatus tests one bit, and isOpenHttpsEnable and showInfo are
 * both built on it.
 */
package com.taltalia.publico.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltalia.publico.utils.LogUtil;

import java.io.Serializable;

/**
 * A device's ability set, read from its transparent ability text. The bits are hex digits, most
 * significant bit first, so ability n is bit (3 - n % 4) of digit n / 4 ("8" = ability 0, "01" =
 * ability 7). The text is either those digits or a JSON object (abilities read over CGI) holding
 * them as "abilities", with "cgiScheme" 1 when the CGI is served over https.
 */
public class QvDeviceAbility implements Serializable {
    /** Ability bit telling that the device serves its CGI over https. */
    private static final int ABILITY_HTTPS_OPEN = 85;
    private final String uid;
    private final String abilityInfo;
    private final String bits;
    private final boolean httpsScheme;

    public QvDeviceAbility(String uid, String abilityInfo) {
        this.uid = uid;
        // A null text is kept as empty, so bits becomes empty and every ability then reads as
        // unsupported.
        this.abilityInfo = abilityInfo == null ? "" : abilityInfo;
        String b = this.abilityInfo.trim();
        boolean https = false;
        if (b.startsWith("{")) {
            JsonObject json = null;
            try {
                json = JsonParser.parseString(b).getAsJsonObject();
            } catch (RuntimeException e) {
                LogUtil.e("bad ability of " + uid + ": " + e.getMessage());
            }
            JsonElement abilities = json == null ? null : json.get("abilities");
            JsonElement scheme = json == null ? null : json.get("cgiScheme");
            b = abilities != null && abilities.isJsonPrimitive() ? abilities.getAsString() : "";
            https = scheme != null && scheme.isJsonPrimitive() && scheme.getAsInt() == 1;
        }
        bits = b;
        httpsScheme = https;
    }

    public String getAbilityInfo() { return abilityInfo; }

    public boolean getSupportStatus(int index) {
        // An index past the digits reads as unsupported rather than failing; for example, with
        // bits "8", index 4 would need a second digit.
        if (index < 0 || index / 4 >= bits.length()) return false;
        int digit = Character.digit(bits.charAt(index / 4), 16);
        // Character.digit returns -1 for a non-hex character, and digit > 0 keeps that -1 from
        // passing the mask test. For index 85 the code reads digit 21 with mask 8 >> 1 = 4.
        return digit > 0 && (digit & (8 >> (index % 4))) != 0;
    }

    public Boolean isOpenHttpsEnable() {
        // True when the JSON carried cgiScheme 1 or when bit 85 is set in the digits, so either
        // form of the text can enable https.
        return httpsScheme || getSupportStatus(ABILITY_HTTPS_OPEN);
    }

    public void showInfo() {
        StringBuilder sb = new StringBuilder();
        // Walks every bit the digits can hold, four per digit, so "01" logs "7".
        for (int i = 0; i < bits.length() * 4; i++) {
            if (getSupportStatus(i)) sb.append(i).append(' ');
        }
        LogUtil.d("device " + uid + " abilities: " + sb.toString().trim() + (httpsScheme ? " (https)" : ""));
    }
}

package com.taltalia.publico.entity;

import com.taltalia.publico.utils.LogUtil;

import java.io.Serializable;

/**
 * A device's ability set, read from its transparent ability string: hex digits, most significant
 * bit first, so ability n is bit (3 - n % 4) of digit n / 4 ("8" = ability 0, "01" = ability 7).
 */
public class QvDeviceAbility implements Serializable {
    /** Ability bit telling that the device serves its CGI over https. */
    private static final int ABILITY_HTTPS_OPEN = 85;
    private final String uid;
    private final String abilityInfo;

    public QvDeviceAbility(String uid, String abilityInfo) {
        this.uid = uid;
        this.abilityInfo = abilityInfo == null ? "" : abilityInfo;
    }

    public String getAbilityInfo() { return abilityInfo; }

    public boolean getSupportStatus(int index) {
        if (index < 0 || index / 4 >= abilityInfo.length()) return false;
        int digit = Character.digit(abilityInfo.charAt(index / 4), 16);
        return digit > 0 && (digit & (8 >> (index % 4))) != 0;
    }

    public Boolean isOpenHttpsEnable() {
        return getSupportStatus(ABILITY_HTTPS_OPEN);
    }

    public void showInfo() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < abilityInfo.length() * 4; i++) {
            if (getSupportStatus(i)) sb.append(i).append(' ');
        }
        LogUtil.d("device " + uid + " abilities: " + sb.toString().trim());
    }
}

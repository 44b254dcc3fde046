/*
 * Holds one reset code string, set in the constructor and never changed afterwards.
 */
package com.taltalia.publico;

/** The reset code a device hands out for resetting its password. */
public class QvResetInfo {
    private final String code;

    public QvResetInfo(String code) {
        this.code = code;
    }

    public String getCode() { return code; }
}

/*
 * Mutable holder of the reset info returned when a device's Wi-Fi is set.
 */
package com.taltalia.publico.entity;

import com.taltalia.publico.QvResetInfo;

/** Outcome of setting a device's Wi-Fi: the reset code it returned, if any. */
public class QvSetWifiRetInfo {
    private QvResetInfo resetCode;

    /**
     * Null until setResetCode is called.
     */
    public QvResetInfo getResetCode() { return resetCode; }
    public void setResetCode(QvResetInfo resetCode) { this.resetCode = resetCode; }
}

/*
 * Mutable holder pairing a guard position id with a preset list, both filled through setters; the
 * list is stored as given, not copied, so setter and getter callers share one list.
 */
package com.taltalia.qvweb.device.bean.respond;

import com.taltalia.publico.entity.QvPTZPresetInfo;
import java.util.List;

/** All presets of a PTZ camera with its guard position, built from GetPTZPresetResp. */
public class GetPTZPresetAllInfo {
    /**
     * Stays 0 until set, since an int field defaults to zero.
     */
    private int guardpositionid;
    private List<QvPTZPresetInfo> presetList;

    public int getGuardpositionid() { return guardpositionid; }
    public void setGuardpositionid(int guardpositionid) { this.guardpositionid = guardpositionid; }
    public List<QvPTZPresetInfo> getPresetList() { return presetList; }
    public void setPresetList(List<QvPTZPresetInfo> presetList) { this.presetList = presetList; }
}

/*
 * Wraps a list of QvDeviceCreateSIPParamInfo entries, reusing the single-entry type; the list is
 * null until set.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

public class QvDeviceSIPParamListInfo {
    private List<QvDeviceCreateSIPParamInfo> sipParamList;
    public List<QvDeviceCreateSIPParamInfo> getSipParamList() { return sipParamList; }
    public void setSipParamList(List<QvDeviceCreateSIPParamInfo> sipParamList) { this.sipParamList = sipParamList; }
}

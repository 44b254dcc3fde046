/*
 * Builds a delete-all filter through chained setters that each return this, so a request can be
 * written as one expression; fields never set stay null.
 */
package com.taltalia.qvweb.Alarm.bean.request;

import java.util.List;

/**
 * Deletes every alarm record that matches: the device (all devices when empty), month, sub-devices,
 * products and alarm types given.
 */
public class AlarmListDelReqContent {
    private String devId;
    private List<String> subSymbolIds;
    private List<String> productIds;
    private String month;
    /**
     * occurAlrmType is a single string kept beside the alarmTypeList list; both are sent as set,
     * and the code does not tie one to the other.
     */
    private String occurAlrmType;
    private List<String> alarmTypeList;
    /**
     * isShareDev is an Integer, so it can stay unset as null instead of defaulting to 0.
     */
    private Integer isShareDev;

    public AlarmListDelReqContent setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public AlarmListDelReqContent setSubSymbolIds(List<String> subSymbolIds) {
        this.subSymbolIds = subSymbolIds;
        return this;
    }

    public AlarmListDelReqContent setProductIds(List<String> productIds) {
        this.productIds = productIds;
        return this;
    }

    public AlarmListDelReqContent setMonth(String month) {
        this.month = month;
        return this;
    }

    public AlarmListDelReqContent setOccurAlrmType(String occurAlrmType) {
        this.occurAlrmType = occurAlrmType;
        return this;
    }

    public AlarmListDelReqContent setAlarmTypeList(List<String> alarmTypeList) {
        this.alarmTypeList = alarmTypeList;
        return this;
    }

    public AlarmListDelReqContent setIsShareDev(Integer isShareDev) {
        this.isShareDev = isShareDev;
        return this;
    }
}

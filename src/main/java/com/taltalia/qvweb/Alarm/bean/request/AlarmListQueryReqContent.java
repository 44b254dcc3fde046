/*
 * Builds an alarm record query through chained setters that return this. Filters never set stay
 * null, while the int fields msgId and eventCnt default to 0.
 */
package com.taltalia.qvweb.Alarm.bean.request;

import java.util.List;

/**
 * An alarm record query: the device's records newer first, below msgId when it is above 0, at most
 * eventCnt, of the month (e.g. "2024-05"), sub-devices, products and alarm types given.
 */
public class AlarmListQueryReqContent {
    private String devId;
    /**
     * msgId is the paging cursor: 0 asks for the newest records, and an id from the previous page
     * continues below it; for example, 120 asks for records below id 120.
     */
    private int msgId;
    /**
     * eventCnt caps the number of records returned; unlike the Integer filters it cannot be left
     * null, so every query sends a value, 0 if never set.
     */
    private int eventCnt;
    private List<String> productIds;
    /**
     * productIds narrows by product, while subSymbolIds and subProductIds narrow to sub-devices
     * and their products.
     */
    private List<String> subSymbolIds;
    private List<String> subProductIds;
    private String month;
    private String occurAlrmType;
    private List<String> alarmTypeList;
    /**
     * isShareDev and isSupportStar are Integers, so they can stay unset as null rather than 0.
     */
    private Integer isShareDev;
    private Integer isSupportStar;

    public AlarmListQueryReqContent setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public AlarmListQueryReqContent setMsgId(int msgId) {
        this.msgId = msgId;
        return this;
    }

    public AlarmListQueryReqContent setEventCnt(int eventCnt) {
        this.eventCnt = eventCnt;
        return this;
    }

    public AlarmListQueryReqContent setProductIds(List<String> productIds) {
        this.productIds = productIds;
        return this;
    }

    public AlarmListQueryReqContent setSubSymbolIds(List<String> subSymbolIds) {
        this.subSymbolIds = subSymbolIds;
        return this;
    }

    public AlarmListQueryReqContent setSubProductIds(List<String> subProductIds) {
        this.subProductIds = subProductIds;
        return this;
    }

    public AlarmListQueryReqContent setMonth(String month) {
        this.month = month;
        return this;
    }

    public AlarmListQueryReqContent setOccurAlrmType(String occurAlrmType) {
        this.occurAlrmType = occurAlrmType;
        return this;
    }

    public AlarmListQueryReqContent setAlarmTypeList(List<String> alarmTypeList) {
        this.alarmTypeList = alarmTypeList;
        return this;
    }

    public AlarmListQueryReqContent setIsShareDev(Integer isShareDev) {
        this.isShareDev = isShareDev;
        return this;
    }

    public AlarmListQueryReqContent setIsSupportStar(Integer isSupportStar) {
        this.isSupportStar = isSupportStar;
        return this;
    }
}

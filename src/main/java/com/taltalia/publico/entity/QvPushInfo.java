/*
 * Holds one alarm push as received. The constructor stores every value as given, without checks.
 * Only channel and channelName can change afterwards, through their setters, when the channel name
 * is corrected. toString gives a short form for logs.
 */
package com.taltalia.publico.entity;

/** An alarm pushed by a device. channel and channelName are -1 and "" until the channel name is corrected. */
public class QvPushInfo {
    private String alarmId;
    private String cid;
    /**
     * Starts at -1 until setChannel corrects it; devChNo holds a separate channel number that is
     * fixed at construction.
     */
    private int channel;
    private String channelName;
    private int notReadCount;
    private int alarmEvent;
    private String alarmTime;
    private String alarmSource;
    private String alarmSourceName;
    private String alarmInfo;
    private int alarmState;
    private int cloudType;
    private String title;
    private String body;
    private String recordResUrl;
    private String recordSubResUrl;
    /**
     * The device's channel number as pushed; unlike channel, it never changes after construction.
     */
    private int devChNo;

    /**
     * Seventeen positional values in a fixed order; nulls are kept as null, and channel and
     * channelName may be passed as -1 and "" to be corrected later.
     */
    public QvPushInfo(String alarmId, String cid, int channel, String channelName, int notReadCount, int alarmEvent,
                      String alarmTime, String alarmSource, String alarmSourceName, String alarmInfo, int alarmState,
                      int cloudType, String title, String body, String recordResUrl, String recordSubResUrl,
                      int devChNo) {
        this.alarmId = alarmId;
        this.cid = cid;
        this.channel = channel;
        this.channelName = channelName;
        this.notReadCount = notReadCount;
        this.alarmEvent = alarmEvent;
        this.alarmTime = alarmTime;
        this.alarmSource = alarmSource;
        this.alarmSourceName = alarmSourceName;
        this.alarmInfo = alarmInfo;
        this.alarmState = alarmState;
        this.cloudType = cloudType;
        this.title = title;
        this.body = body;
        this.recordResUrl = recordResUrl;
        this.recordSubResUrl = recordSubResUrl;
        this.devChNo = devChNo;
    }

    public String getAlarmId() { return alarmId; }
    public String getCid() { return cid; }
    public int getChannel() { return channel; }
    /**
     * One of the only two setters, so the remaining fields stay as the push delivered them.
     */
    public void setChannel(int channel) { this.channel = channel; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public int getNotReadCount() { return notReadCount; }
    public int getAlarmEvent() { return alarmEvent; }
    public String getAlarmTime() { return alarmTime; }
    public String getAlarmSource() { return alarmSource; }
    public String getAlarmSourceName() { return alarmSourceName; }
    public String getAlarmInfo() { return alarmInfo; }
    public int getAlarmState() { return alarmState; }
    public int getCloudType() { return cloudType; }
    public String getTitle() { return title; }
    public String getBody() { return body; }
    public String getRecordResUrl() { return recordResUrl; }
    public String getRecordSubResUrl() { return recordSubResUrl; }
    public int getDevChNo() { return devChNo; }

    /**
     * Keeps log lines short: it prints devChNo rather than channel and leaves out the body, URLs
     * and counts.
     */
    @Override
    public String toString() {
        return "QvPushInfo{alarmId=" + alarmId + ", cid=" + cid + ", ch=" + devChNo + ", event=" + alarmEvent
                + ", time=" + alarmTime + ", title=" + title + "}";
    }
}

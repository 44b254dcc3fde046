/*
 * Holds one push in the form that AlarmPushProcessor and PushHelper read. The QvPushInfo
 * constructor copies a device alarm and leaves both payloads null. A share or notification push is
 * built with the empty constructor and setters: alarmEvent is set to EVENT_SHARE or
 * EVENT_NOTIFICATION, along with the matching payload.
 */
package com.taltalia.eye.push.entity;

import com.taltalia.publico.entity.QvPushInfo;

/**
 * One push as the app handles it: a device alarm (from a QvPushInfo), a share request (alarmEvent
 * 100002) or a notification (100003). pushMode: 1 parsed from the MQTT message, 3 from the SDK callback.
 */
public class AlarmMessageInfo {
    /**
     * AlarmPushProcessor compares alarmEvent with these values. Any other value goes to the
     * device-alarm path, including the default 0 of an empty instance.
     */
    public static final int EVENT_SHARE = 100002;
    public static final int EVENT_NOTIFICATION = 100003;

    /**
     * PushHelper derives a stable notification id from this. An empty or null value gives a fresh
     * id.
     */
    private String alarmId;
    /**
     * Taken from the push's cid. PushHelper shows it when cameraName is empty.
     */
    private String devUid;
    /**
     * Copied from the push's channel name, which QvAlarmCoreApi.correctQvPushInfoChannelName fills
     * in from the known device. setCameraName can replace it later.
     */
    private String cameraName;
    private int alarmEvent;
    private String alarmTime;
    private String title;
    private String body;
    private String recordSubResUrl;
    private int pushMode;
    private ShareMessage shareMessage;
    private NotificationMessage notificationMessage;

    public AlarmMessageInfo() {
    }

    public AlarmMessageInfo(QvPushInfo info, int pushMode) {
        this.alarmId = info.getAlarmId();
        this.devUid = info.getCid();
        this.cameraName = info.getChannelName();
        this.alarmEvent = info.getAlarmEvent();
        this.alarmTime = info.getAlarmTime();
        this.title = info.getTitle();
        this.body = info.getBody();
        this.recordSubResUrl = info.getRecordSubResUrl();
        this.pushMode = pushMode;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getDevUid() {
        return devUid;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public int getAlarmEvent() {
        return alarmEvent;
    }

    public void setAlarmEvent(int alarmEvent) {
        this.alarmEvent = alarmEvent;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getRecordSubResUrl() {
        return recordSubResUrl;
    }

    public void setRecordSubResUrl(String recordSubResUrl) {
        this.recordSubResUrl = recordSubResUrl;
    }

    public int getPushMode() {
        return pushMode;
    }

    public void setPushMode(int pushMode) {
        this.pushMode = pushMode;
    }

    public ShareMessage getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(ShareMessage shareMessage) {
        this.shareMessage = shareMessage;
    }

    public NotificationMessage getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(NotificationMessage notificationMessage) {
        this.notificationMessage = notificationMessage;
    }
}

/*
 * Record of one alarm, set only by the constructor since there are no setters.
 */
package com.taltalia.publico.entity;

/** One alarm record: its id at the alarm service, the device's own alarm id and the device's cloud type. */
public class QvAlarmMsgItem {
    private String id;
    private String alarmId;
    /**
     * Uses the same codes as QvDevice's cloudType.
     */
    private int cloudType;

    public QvAlarmMsgItem(String id, String alarmId, int cloudType) {
        this.id = id;
        this.alarmId = alarmId;
        this.cloudType = cloudType;
    }

    public String getId() { return id; }
    public String getAlarmId() { return alarmId; }
    public int getCloudType() { return cloudType; }
}

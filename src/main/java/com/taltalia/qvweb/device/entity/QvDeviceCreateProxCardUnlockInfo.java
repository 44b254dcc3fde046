/*
 * Holds the input for adding one proximity card: a card number, a name, a room number and a start
 * and end time. All five are strings with no parsing or checks, so any format passes through as
 * given.
 */
package com.taltalia.qvweb.device.entity;

public class QvDeviceCreateProxCardUnlockInfo {
    private String cardNo;
    private String name;
    private String roomNum;
    private String startTime;
    private String endTime;
    public String getCardNo() { return cardNo; }
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRoomNum() { return roomNum; }
    public void setRoomNum(String roomNum) { this.roomNum = roomNum; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}

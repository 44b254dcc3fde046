/*
 * Holds a share request push whose fields Gson fills by reflection, matching each JSON key through
 * SerializedName. It has no constructor or setters, so a key missing from the payload leaves its
 * field null or 0. toString prints only the sender, receiver, type and time.
 */
package com.taltalia.publico.entity;

import com.google.gson.annotations.SerializedName;

/** A device share request pushed to the account (the push payload's JSON names). */
public class QvSharePushInfo {
    @SerializedName("DestName")
    private String destName;
    @SerializedName("SrcAccountId")
    private String srcAccountId;
    @SerializedName("SrcName")
    private String srcName;
    @SerializedName("RequestType")
    private int requestType;
    @SerializedName("DevInfo")
    private String devInfo;
    @SerializedName("NotReadCount")
    private int notReadCount;
    @SerializedName("AdditionalInfo")
    private String additionalInfo;
    @SerializedName("RequestTime")
    private String requestTime;

    public String getDestName() { return destName; }
    public String getSrcAccountId() { return srcAccountId; }
    public String getSrcName() { return srcName; }
    public int getRequestType() { return requestType; }
    public String getDevInfo() { return devInfo; }
    public int getNotReadCount() { return notReadCount; }
    public String getAdditionalInfo() { return additionalInfo; }
    public String getRequestTime() { return requestTime; }

    /**
     * Leaves out devInfo, additionalInfo and notReadCount, which keeps log lines short.
     */
    @Override
    public String toString() {
        return "QvSharePushInfo{src=" + srcName + "(" + srcAccountId + "), dest=" + destName + ", type=" + requestType
                + ", time=" + requestTime + "}";
    }
}

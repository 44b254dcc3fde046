/*
 * Holds the callNum and remoteNum strings; only getters exist, so no method here sets them.
 */
package com.taltalia.qvweb.device.entity;

/** The door station's DTMF numbers, as setDTMFInfo sends them. */
public class QvGetDTMFInfoContentInfo {
    private String callNum;
    private String remoteNum;
    public String getCallNum() { return callNum; }
    public String getRemoteNum() { return remoteNum; }
}

/*
 * Immutable record of one LAN search answer. Its ip, port, tlsMediaPort and directMode match the
 * arguments that QvDeviceOnlineStatus.setLan takes.
 */
package com.taltalia.publico.entity;

/** A device that answered a LAN search. */
public class QvLanSearchInfo {
    private String uid;
    private String ip;
    private int port;
    private int tlsMediaPort;
    private int directMode;

    public QvLanSearchInfo(String uid, String ip, int port, int tlsMediaPort, int directMode) {
        this.uid = uid;
        this.ip = ip;
        this.port = port;
        this.tlsMediaPort = tlsMediaPort;
        this.directMode = directMode;
    }

    public String getUid() { return uid; }
    public String getIp() { return ip; }
    public int getPort() { return port; }
    public int getTlsMediaPort() { return tlsMediaPort; }
    public int getDirectMode() { return directMode; }
}

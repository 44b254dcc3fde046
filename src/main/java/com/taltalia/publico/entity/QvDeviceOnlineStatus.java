/*
 * Mutable record of a device's reachability. setLan records a LAN sighting, and the two setters
 * flip each link's flag.
 */
package com.taltalia.publico.entity;

/** How a device can be reached now: over the LAN (directMode > 0, local address) and/or over P2P. */
public class QvDeviceOnlineStatus {
    private String localIp;
    private int localPort;
    private int directMode;
    private boolean lanOnline;
    /**
     * Starts true, so a new status counts the device as reachable over P2P until told otherwise.
     */
    private boolean p2pOnline = true;
    private boolean supportTlsMedia;
    /**
     * Writing this public field directly leaves supportTlsMedia unchanged; only setLan keeps the
     * two in step.
     */
    public int tlsMediaPort;

    public String getLocalIp() { return localIp; }
    public int getLocalPort() { return localPort; }
    public int getDirectMode() { return directMode; }
    public boolean isLanOnline() { return lanOnline; }
    public boolean isP2pOnline() { return p2pOnline; }
    public boolean isSupportTlsMedia() { return supportTlsMedia; }

    public void setLan(String localIp, int localPort, int directMode, int tlsMediaPort) {
        this.localIp = localIp;
        this.localPort = localPort;
        this.directMode = directMode;
        this.tlsMediaPort = tlsMediaPort;
        // Derived from the port, so a tlsMediaPort of 0 means no TLS media.
        this.supportTlsMedia = tlsMediaPort > 0;
        this.lanOnline = true;
    }

    /**
     * Setting false keeps the last local address and ports in place.
     */
    public void setLanOnline(boolean lanOnline) { this.lanOnline = lanOnline; }
    public void setP2pOnline(boolean p2pOnline) { this.p2pOnline = p2pOnline; }
}

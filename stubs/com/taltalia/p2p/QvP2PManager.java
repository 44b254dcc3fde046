// Stand-in for the P2P manager the app hands to QvOpenSDK.setP2PManager (com.taltalia.p2p.QvP2PManager):
// instead of P2P tunnels it maps each device id to the loopback port of a camera stand-in that a test or
// run registers, and reports link events to the connect listener.
package com.taltalia.p2p;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class QvP2PManager {
    public static final String HOST = "127.0.0.1";
    /** Link events: connected, closed by the app, dropped by a port server reset, device unreachable. */
    public static final int EVENT_CONNECTED = 0;
    public static final int EVENT_CLOSED = 1;
    public static final int EVENT_RESET = 2;
    public static final int EVENT_UNREACHABLE = -1;

    public interface OnDeviceConnectListener {
        void onConnect(String devUid, int errorNo);
    }

    private final int version;
    private final Map<String, Integer> ports = new ConcurrentHashMap<>();
    private final Set<String> links = ConcurrentHashMap.newKeySet();
    private volatile OnDeviceConnectListener listener;

    public QvP2PManager(int version) {
        this.version = version;
    }

    /**
     * Makes deviceId reachable at the camera stand-in listening on port of HOST.
     */
    public void register(String deviceId, int port) {
        ports.put(deviceId, port);
    }

    public void unregister(String deviceId) {
        ports.remove(deviceId);
        if (links.remove(deviceId)) notifyListener(deviceId, EVENT_UNREACHABLE);
    }

    public int getVersion() {
        return version;
    }

    /**
     * Connected to the P2P server: the stand-in's server knows at least one device.
     */
    public boolean isConnectUst() {
        return !ports.isEmpty();
    }

    /**
     * Opens the link to a device and gives its local port (the camera stand-in serves stream and CGI
     * on one port), or -3 when the device is not registered.
     */
    public int queryDevicePort(String devUid, boolean streamPort) {
        Integer port = devUid == null ? null : ports.get(devUid);
        if (port == null) {
            notifyListener(devUid, EVENT_UNREACHABLE);
            return -3;
        }
        if (links.add(devUid)) notifyListener(devUid, EVENT_CONNECTED);
        return port;
    }

    public void delCurrentDevP2pLink(String devUid) {
        if (devUid != null && links.remove(devUid)) notifyListener(devUid, EVENT_CLOSED);
    }

    public void resetAllLinks() {
        for (String devUid : links) {
            if (links.remove(devUid)) notifyListener(devUid, EVENT_RESET);
        }
    }

    public void setDeviceConnectListener(OnDeviceConnectListener listener) {
        this.listener = listener;
    }

    private void notifyListener(String devUid, int errorNo) {
        OnDeviceConnectListener l = listener;
        if (l != null) l.onConnect(devUid, errorNo);
    }
}

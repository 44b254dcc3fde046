/*
 * Keeps static, thread-safe caches: stream and CGI ports per uid, and resolved addresses per
 * domain. query answers from a cache first, otherwise asks the P2P manager. It caches only
 * positive ports and updates the online helper's P2P flag on success or on -2. The delete, reset
 * and clear methods forget cached ports so the next query asks again; resetPort(uid) and
 * deleteAllPort also drop links. parseGetPortRet turns a failed port into an SDK error code and a
 * retry flag. Domain resolution blocks when called directly, or runs on the io scheduler through
 * asyncQueryDomainParsedIp.
 */
package com.taltalia.publico.utils;

import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.entity.QvDevicePortBean;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Local ports of the P2P links to devices (stream and CGI), cached per device uid, and the
 * addresses device domains resolve to. The P2P manager answers a port query with the port, 0 while
 * the link is still being set up, or a negative code: -2 device offline, -3 unknown device, other
 * values a failed link.
 */
public class NetworkPortUtil {
    /**
     * Keyed by uid; holds only ports greater than 0, since failures are never put here.
     */
    private static final Map<String, QvDevicePortBean> streamPorts = new ConcurrentHashMap<>();
    private static final Map<String, QvDevicePortBean> cgiPorts = new ConcurrentHashMap<>();
    /**
     * Domain to address text. A failed resolution is never stored, and an entry is only removed
     * when asyncQueryDomainParsedIp refreshes that domain.
     */
    private static final Map<String, String> parsedIps = new ConcurrentHashMap<>();

    /**
     * SDK error code for a failed port, with whether asking again may succeed.
     */
    public static class PortInfo {
        private final int code;
        private final boolean canRetry;

        PortInfo(int code, boolean canRetry) {
            this.code = code;
            this.canRetry = canRetry;
        }

        public int getCode() { return code; }
        public boolean isCanRetry() { return canRetry; }
    }

    /** The stream port of the device, null while the link is not up yet. */
    public static QvDevicePortBean getDevicePort(String uid, boolean p2pOnline) {
        return query(uid, true, p2pOnline);
    }

    /** The CGI port of the device, null while the link is not up yet. */
    public static QvDevicePortBean getDevCgiPort(String uid, boolean p2pOnline) {
        return query(uid, false, p2pOnline);
    }

    /**
     * p2pOnline is the caller's current view, used only to decide whether the online helper must
     * be told something changed.
     */
    private static QvDevicePortBean query(String uid, boolean stream, boolean p2pOnline) {
        Map<String, QvDevicePortBean> cache = stream ? streamPorts : cgiPorts;
        QvDevicePortBean bean = cache.get(uid);
        if (bean != null) return bean;
        int port = SDKVariates.getP2PManager().queryDevicePort(uid, stream);
        // A port proves the link works, so the device is marked P2P-online if the caller thought
        // it offline.
        if (port > 0) {
            bean = new QvDevicePortBean(port, false);
            cache.put(uid, bean);
            if (!p2pOnline) QvOnlineDeviceHelper.getInstance().setP2pOnline(uid, true);
            return bean;
        }
        // The link is still being set up: nothing is cached, and the caller gets null and may ask
        // again.
        if (port == 0) {
            return null;
        }
        // Only -2 changes the online flag, and only when the caller still believed the device
        // online.
        if (port == -2 && p2pOnline) {
            QvOnlineDeviceHelper.getInstance().setP2pOnline(uid, false);
        }
        // The failure comes back as a bean holding the negative code, uncached, so the next query
        // asks the manager again; pass getPort to parseGetPortRet.
        return new QvDevicePortBean(port);
    }

    /** Turns a failed port (0 or less) into an SDK error code, telling whether a retry may help. */
    public static PortInfo parseGetPortRet(int port) {
        switch (port) {
            case -2:
                return new PortInfo(-10008, false);
            case -3:
                return new PortInfo(-10006, false);
            default:
                return new PortInfo(-10007, true);
        }
    }

    /**
     * Forgets only the stream port; the link and the CGI port are kept.
     */
    public static void deletePort(String uid) {
        if (uid != null) streamPorts.remove(uid);
    }

    public static void deleteCgiPort(String uid) {
        if (uid != null) cgiPorts.remove(uid);
    }

    /** Forgets both ports of the device and drops its P2P link, so the next use sets up a new one. */
    public static void resetPort(String uid) {
        if (uid == null) return;
        streamPorts.remove(uid);
        cgiPorts.remove(uid);
        SDKVariates.getP2PManager().delCurrentDevP2pLink(uid);
    }

    /**
     * Called when the P2P link of a device reports errorNo (0 = link fine). Forgets the device's
     * ports after an error and tells whether any were known.
     */
    public static boolean resetPort(String uid, int errorNo) {
        if (uid == null || errorNo == 0) return false;
        boolean known = streamPorts.remove(uid) != null;
        known |= cgiPorts.remove(uid) != null;
        return known;
    }

    /** Drops the P2P links of every device with a known port. */
    public static void deleteAllPort() {
        // Copies the union of both key sets, so a uid known in both maps has its link dropped
        // once. The maps are left as they are; call clearAllPort to forget the ports.
        Set<String> uids = new HashSet<>(streamPorts.keySet());
        uids.addAll(cgiPorts.keySet());
        for (String uid : uids) {
            SDKVariates.getP2PManager().delCurrentDevP2pLink(uid);
        }
    }

    /** Forgets every known port. */
    public static void clearAllPort() {
        streamPorts.clear();
        cgiPorts.clear();
    }

    /**
     * The address domain resolves to (an address is returned as it is); cacheOnly answers only from
     * earlier resolutions. Null when it does not resolve. Blocks while resolving.
     */
    public static String queryDomainParsedIp(String domain, boolean cacheOnly, boolean preferIpv4) {
        if (domain == null || domain.isEmpty()) return null;
        String cached = parsedIps.get(domain);
        if (cached != null || cacheOnly) return cached;
        try {
            InetAddress[] all = InetAddress.getAllByName(domain);
            InetAddress pick = all[0];
            // With both IPv6 and IPv4 answers, the first IPv4 one is chosen; otherwise the first
            // answer is used.
            if (preferIpv4) {
                for (InetAddress a : all) {
                    if (a instanceof Inet4Address) {
                        pick = a;
                        break;
                    }
                }
            }
            String ip = pick.getHostAddress();
            parsedIps.put(domain, ip);
            return ip;
        } catch (Exception e) {
            LogUtil.e("resolve " + domain + " failed: " + e.getMessage());
            return null;
        }
    }

    /** Resolves domain in the background; skipCached leaves a domain already resolved alone, refresh resolves anew. */
    public static void asyncQueryDomainParsedIp(String domain, boolean skipCached, boolean preferIpv4, boolean refresh) {
        // The cache check runs on the caller's thread, so an already resolved domain starts no
        // task.
        if (domain == null || domain.isEmpty() || (skipCached && !refresh && parsedIps.containsKey(domain))) return;
        Completable.fromRunnable(() -> {
            // Dropping the old entry first means cacheOnly lookups get null until the new
            // resolution lands.
            if (refresh) parsedIps.remove(domain);
            queryDomainParsedIp(domain, false, preferIpv4);
        }).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
    }
}

/*
 * Keeps per-uid reachability in statuses: callers set the P2P flag through setP2pOnline, and
 * search sets the LAN part. Every LAN answer also lands in lanInfos, with its time in lanAnswers,
 * which getLanSearchInfos filters by. Only one search loop runs at a time, guarded by searching.
 * Later calls only move searchUntil forward, and the running loop reads it on each pass, so a
 * search is extended rather than duplicated.
 */
package com.taltalia.qvnet.device;

import com.google.gson.Gson;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.utils.LogUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Knows how each device can be reached: over P2P (from the port queries) and over the LAN (from
 * LAN searches). A search broadcasts {"cmd":"search"} to UDP port 34569 of SDKConfig.LAN_SEARCH_ADDRESS
 * once a second; devices answer with a QvLanSearchInfo as JSON.
 */
public class QvOnlineDeviceHelper {
    private static final int SEARCH_PORT = 34569;
    private static final byte[] SEARCH = "{\"cmd\":\"search\"}".getBytes(StandardCharsets.UTF_8);
    private final Map<String, QvDeviceOnlineStatus> statuses = new ConcurrentHashMap<>();
    private final Map<String, QvLanSearchInfo> lanInfos = new ConcurrentHashMap<>();
    // uid -> when the device last answered a search
    private final Map<String, Long> lanAnswers = new ConcurrentHashMap<>();
    private final AtomicBoolean searching = new AtomicBoolean();
    /**
     * Wall-clock millisecond deadline of the running search; volatile, so the search thread sees
     * extensions made on other threads.
     */
    private volatile long searchUntil;

    private QvOnlineDeviceHelper() {
    }

    private static class SingletonHolder {
        private static final QvOnlineDeviceHelper instance = new QvOnlineDeviceHelper();
    }

    public static QvOnlineDeviceHelper getInstance() {
        return SingletonHolder.instance;
    }

    /** What is known about reaching the device, or null when nothing is. */
    public QvDeviceOnlineStatus getOnlineStatus(String uid) {
        return uid == null ? null : statuses.get(uid);
    }

    /** False only when the P2P service last reported the device offline. */
    public boolean isP2pOnline(String uid) {
        QvDeviceOnlineStatus status = getOnlineStatus(uid);
        // An unknown uid counts as online.
        return status == null || status.isP2pOnline();
    }

    public void setP2pOnline(String uid, boolean online) {
        statuses.computeIfAbsent(uid, k -> new QvDeviceOnlineStatus()).setP2pOnline(online);
    }

    /** The devices that answered a LAN search since the time given (in milliseconds). */
    public List<QvLanSearchInfo> getLanSearchInfos(long since) {
        List<QvLanSearchInfo> list = new ArrayList<>();
        for (QvLanSearchInfo info : lanInfos.values()) {
            // A uid with no answer time counts as 0, so since 0 returns every stored answer.
            // Example: since = now - 3000 keeps only the devices that answered in the last 3 s.
            if (lanAnswers.getOrDefault(info.getUid(), 0L) >= since) list.add(info);
        }
        return list;
    }

    /** Forgets what earlier LAN searches found and searches again. */
    public void lanSearchReset() {
        lanInfos.clear();
        lanAnswers.clear();
        // Only the LAN flag is cleared; P2P state survives the reset.
        for (QvDeviceOnlineStatus status : statuses.values()) {
            status.setLanOnline(false);
        }
        setLanSearchTime(5);
    }

    /** Searches the LAN for the next seconds (extending a running search). */
    public void setLanSearchTime(int seconds) {
        // max never shortens a search: with one running until t + 10 s, setLanSearchTime(2) at t
        // leaves the deadline at t + 10 s.
        searchUntil = Math.max(searchUntil, System.currentTimeMillis() + seconds * 1000L);
        // Only the caller that flips the flag starts a loop; doFinally clears the flag when the
        // loop ends or fails.
        if (!searching.compareAndSet(false, true)) return;
        Completable.fromRunnable(this::search).subscribeOn(Schedulers.io())
                .doFinally(() -> searching.set(false)).onErrorComplete().subscribe();
    }

    private void search() {
        Gson gson = new Gson();
        byte[] buf = new byte[2048];
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            // receive waits at most 500 ms, so the deadline and the probe interval are rechecked
            // at least twice a second.
            socket.setSoTimeout(500);
            InetAddress target = InetAddress.getByName(SDKConfig.LAN_SEARCH_ADDRESS);
            // Starting at 0 makes the first probe go out at once.
            long lastProbe = 0;
            while (System.currentTimeMillis() < searchUntil) {
                if (System.currentTimeMillis() - lastProbe >= 1000) {
                    try {
                        socket.send(new DatagramPacket(SEARCH, SEARCH.length, target, SEARCH_PORT));
                    } catch (IOException e) {
                        LogUtil.e("lan search probe to " + target + " failed: " + e.getMessage());
                    }
                    lastProbe = System.currentTimeMillis();
                }
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    // A timeout only means no answer yet.
                    continue;
                }
                // buf is reused, so only the packet's own length is decoded.
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                QvLanSearchInfo info = gson.fromJson(text, QvLanSearchInfo.class);
                // Answers without a uid are dropped.
                if (info == null || info.getUid() == null) continue;
                // A device that reports no ip is recorded under the packet's source address.
                String ip = info.getIp() != null ? info.getIp() : packet.getAddress().getHostAddress();
                lanInfos.put(info.getUid(), new QvLanSearchInfo(info.getUid(), ip, info.getPort(),
                        info.getTlsMediaPort(), info.getDirectMode()));
                lanAnswers.put(info.getUid(), System.currentTimeMillis());
                statuses.computeIfAbsent(info.getUid(), k -> new QvDeviceOnlineStatus())
                        .setLan(ip, info.getPort(), info.getDirectMode(), info.getTlsMediaPort());
            }
        } catch (Exception e) {
            // Any other error, such as failing to open the socket or to resolve the search
            // address, ends the whole search.
            LogUtil.e("lan search failed: " + e.getMessage());
        }
    }
}

// Stand-in for the native network port server of the player library (com.taltalia.qvplayer.jni.QvJniApi):
// the ports it serves are the P2P stand-in's links, so a reset drops those links.
package com.taltalia.qvplayer.jni;

import com.taltalia.p2p.QvP2PManager;
import com.taltalia.publico.common.SDKVariates;

public class QvJniApi {
    private QvJniApi() {
    }

    /**
     * After the network came back: every device link is dropped and reported, so ports are set up
     * again on the new network.
     */
    public static void ResetNetPortServer() {
        QvP2PManager manager = SDKVariates.getP2PManager();
        if (manager != null) {
            manager.resetAllLinks();
        }
    }
}

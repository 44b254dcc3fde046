/*
 * Global switches and endpoints shared across the SDK as mutable statics: the public fields are
 * read and written directly with no synchronization, while the no-login and P2P-generation flags
 * sit behind accessors.
 */
package com.taltalia.publico.common;

/**
 * Feature switches of the SDK, set by the app before QvOpenSDK.start.
 */
public class SDKConfig {
    public static boolean ADD_MULTIPLE_ACCOUNT = false;
    public static boolean AES_INIT_BY_SELF = false;
    public static boolean AUTH_MANAGER_V2 = false;
    // seconds
    public static int CONNECT_DEVICE_TIMEOUT = 10;
    public static boolean DIRECT_SHARE_DEVICE = false;
    public static boolean P2P_LOCAL_MODE = false;
    public static boolean SSO_ENABLE = false;
    public static boolean SUB_DEVICE_ALL = false;
    public static boolean SUPPORT_AUTO_LAN_CONNECT = false;
    /** Where LAN searches send their probes: the LAN's broadcast address. */
    public static String LAN_SEARCH_ADDRESS = "255.255.255.255";
    /** Where a device in access-point mode serves its CGI, as the phone joined to its AP reaches it. */
    public static String AP_DEVICE_ADDRESS = "192.168.1.1";
    /**
     * Port paired with AP_DEVICE_ADDRESS for reaching the device's CGI in access-point mode.
     */
    public static int AP_DEVICE_PORT = 80;
    public static boolean SUPPORT_BLUETOOTH_TALK = false;
    public static boolean SUPPORT_DEVICE_SHADOW = false;
    public static boolean SUPPORT_IP_DEVICE_DUPLICATE_IP = false;
    public static boolean SUPPORT_PUSH_TOKEN_V2 = false;
    public static boolean SUPPORT_SHARE_PERMISSION_MANAGE = false;

    private static boolean noLoginMode;
    private static boolean p2pV2;

    public static boolean isNoLoginMode() {
        return noLoginMode;
    }

    public static void setNoLoginMode(boolean mode) {
        noLoginMode = mode;
    }

    /**
     * True when the SDK runs the second P2P generation, whose cloud services are found through
     * the location service.
     */
    public static boolean isP2PV2() {
        return p2pV2;
    }

    /**
     * SDKVariates.getP2PManager reads this only when it first builds a manager, so changing it
     * afterwards leaves that manager on the generation chosen at creation.
     */
    public static void setP2PV2(boolean v2) {
        p2pV2 = v2;
    }
}

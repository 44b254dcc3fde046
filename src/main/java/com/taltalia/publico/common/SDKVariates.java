/*
 * Process-wide mutable state the SDK fills in at run time: the app context, cloud identity and
 * session strings, supported languages, per-session device check sets and the managers. The compat
 * and P2P managers are created on first get unless a setter supplied one first. The IoT control
 * and the cloud doorbell manager exist only when set.
 */
package com.taltalia.publico.common;

import android.content.Context;

import com.taltalia.cloud.doorbell.QvCloudDoorbellCompatManager;
import com.taltalia.compat.QvCompatManager;
import com.taltalia.compat.QvCompatManager2;
import com.taltalia.iot.control.IIotControl;
import com.taltalia.p2p.QvP2PManager;
import com.taltalia.qvweb.login.QvThirdLoginInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the SDK learns at run time (identity at the cloud, session, login state) shared by its parts.
 */
public class SDKVariates {
    /**
     * Read by QvDeviceDbHelper's constructor when the device database is first accessed, so it
     * must be set before any device table query.
     */
    public static Context applicationContext;
    // the location service, as QvOpenSDK.start hands it to QvCore.initParams
    public static String SERVICE_ADDRESS;
    public static int SERVICE_PORT = -1;

    public static String OEM_ID = "";
    public static int APP_ID;
    public static int CLIENT_TYPE = 3;
    public static String ALARM_CLIENT_ID = "";
    public static String CID;
    public static String SESSION_ID;
    public static String ACCOUNT_ID;
    public static int PUSH_TOKEN_TYPE;
    public static boolean localMode;
    public static boolean isNoLoginModeAndNoUserNamePushToken;
    public static String thirdPartyAccountTag;
    public static String defaultLanguage;
    /**
     * Empty and unmodifiable until initSupportLanguages replaces it; a reader holding the old list
     * never sees it change.
     */
    public static List<String> supportLanguages = Collections.emptyList();

    // devices whose state was checked in this session, by uid
    public static final Set<String> checkedDevUidList = ConcurrentHashMap.newKeySet();
    public static final Set<String> checkedIpDevUidList = ConcurrentHashMap.newKeySet();

    private static QvThirdLoginInterface thirdPartyLogin;
    private static String thirdPartyLoginType;
    /**
     * Volatile so the double-checked creation in the getters publishes a fully built manager to
     * other threads.
     */
    private static volatile QvCompatManager compatManager;
    private static volatile QvCompatManager2 compatManager2;
    private static volatile QvP2PManager p2pManager;
    private static volatile IIotControl iotControl;
    // null unless the SDK's caller handed one in: then cloud doorbells are supported
    private static volatile QvCloudDoorbellCompatManager cloudDoorbellCompatManager;

    public static void setThirdPartyLogin(QvThirdLoginInterface login, String loginType) {
        thirdPartyLogin = login;
        thirdPartyLoginType = loginType;
    }

    public static QvThirdLoginInterface getThirdPartyLogin() {
        return thirdPartyLogin;
    }

    /**
     * Takes the comma-separated language codes the app supports, e.g. "en,zh,de".
     */
    public static void initSupportLanguages(String languages) {
        // Example: "en, ,zh" gives [en, zh], since each code is trimmed and blanks are dropped. A
        // null argument throws NullPointerException at split.
        List<String> list = new ArrayList<>();
        for (String language : languages.split(",")) {
            if (!language.trim().isEmpty()) list.add(language.trim());
        }
        supportLanguages = Collections.unmodifiableList(list);
    }

    public static void removeCheckedDevUid(String uid) {
        if (uid == null) return;
        // Removes the uid from both sets, while each clear method empties only its own set.
        checkedDevUidList.remove(uid);
        checkedIpDevUidList.remove(uid);
    }

    public static void clearCheckedDevUidList() {
        checkedDevUidList.clear();
    }

    public static void clearCheckedIpDevUidList() {
        checkedIpDevUidList.clear();
    }

    public static QvCompatManager getCompatManager() {
        if (compatManager == null) {
            synchronized (SDKVariates.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (compatManager == null) compatManager = new QvCompatManager();
            }
        }
        return compatManager;
    }

    /**
     * Replaces whatever manager is held, including one created lazily earlier; passing null makes
     * the next get create a fresh one.
     */
    public static void setCompatManager(QvCompatManager manager) {
        compatManager = manager;
    }

    public static QvCompatManager2 getCompatManager2() {
        if (compatManager2 == null) {
            synchronized (SDKVariates.class) {
                if (compatManager2 == null) compatManager2 = new QvCompatManager2();
            }
        }
        return compatManager2;
    }

    public static void setCompatManager2(QvCompatManager2 manager) {
        compatManager2 = manager;
    }

    /**
     * The manager handed in by QvOpenSDK.setP2PManager, else one of the generation SDKConfig names.
     */
    public static QvP2PManager getP2PManager() {
        if (p2pManager == null) {
            synchronized (SDKVariates.class) {
                // The generation is fixed here at first creation: 2 when SDKConfig.isP2PV2 is
                // true, else 1.
                if (p2pManager == null) p2pManager = new QvP2PManager(SDKConfig.isP2PV2() ? 2 : 1);
            }
        }
        return p2pManager;
    }

    public static void setP2PManager(QvP2PManager manager) {
        p2pManager = manager;
    }

    /**
     * Never created lazily: null until setIotControl is called.
     */
    public static IIotControl getIotControl() {
        return iotControl;
    }

    public static void setIotControl(IIotControl control) {
        iotControl = control;
    }

    public static void setQvCloudDoorbellCompatManager(QvCloudDoorbellCompatManager manager) {
        cloudDoorbellCompatManager = manager;
    }

    /**
     * True once any manager has been set; setting null turns support off again.
     */
    public static boolean checkSupportCloudDoorbell() {
        return cloudDoorbellCompatManager != null;
    }
}

package com.taltalia.publico.common;

import android.content.Context;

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
    public static List<String> supportLanguages = Collections.emptyList();

    // devices whose state was checked in this session, by uid
    public static final Set<String> checkedDevUidList = ConcurrentHashMap.newKeySet();
    public static final Set<String> checkedIpDevUidList = ConcurrentHashMap.newKeySet();

    private static QvThirdLoginInterface thirdPartyLogin;
    private static String thirdPartyLoginType;

    public static void setThirdPartyLogin(QvThirdLoginInterface login, String loginType) {
        thirdPartyLogin = login;
        thirdPartyLoginType = loginType;
    }

    public static QvThirdLoginInterface getThirdPartyLogin() {
        return thirdPartyLogin;
    }

    public static String getThirdPartyLoginType() {
        return thirdPartyLoginType;
    }

    /**
     * Takes the comma-separated language codes the app supports, e.g. "en,zh,de".
     */
    public static void initSupportLanguages(String languages) {
        List<String> list = new ArrayList<>();
        for (String language : languages.split(",")) {
            if (!language.trim().isEmpty()) list.add(language.trim());
        }
        supportLanguages = Collections.unmodifiableList(list);
    }

    public static void removeCheckedDevUid(String uid) {
        if (uid == null) return;
        checkedDevUidList.remove(uid);
        checkedIpDevUidList.remove(uid);
    }

    public static void clearCheckedDevUidList() {
        checkedDevUidList.clear();
    }

    public static void clearCheckedIpDevUidList() {
        checkedIpDevUidList.clear();
    }
}

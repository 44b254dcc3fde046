/*
 * Passes login and logout on to registered listeners and switches the SDK between account and
 * no-login mode. Listeners are kept in a copy-on-write list, so one may register while a
 * notification runs. Each listener is called in registration order on the caller's thread.
 */
package com.taltalia.openapi;

import com.taltalia.core.QvUserAuthCore;
import com.taltalia.openapi.impl.QvAuthManager;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.publico.entity.QvUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the SDK's parts when a user logs in or out.
 */
public class QvUserHelper {
    private static final int AUTH_MODE_ACCOUNT = 0;
    private static final int AUTH_MODE_NO_LOGIN = 1;

    private final List<QvUserLoginListener> listeners = new CopyOnWriteArrayList<>();

    public interface QvUserLoginListener {
        void onLogin(QvUser user);

        void onLogout();
    }

    public static QvUserHelper getInstance() {
        return SingletonHolder.instance;
    }

    private QvUserHelper() {
    }

    private static class SingletonHolder {
        private final static QvUserHelper instance = new QvUserHelper();
    }

    public void addUserLoginInterface(QvUserLoginListener listener) {
        // A listener already registered, judged by equals, is not added again, so it is notified
        // once per event.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void setLoginRet(QvUser user) {
        for (QvUserLoginListener listener : listeners) listener.onLogin(user);
    }

    public void setLogoutRet() {
        for (QvUserLoginListener listener : listeners) listener.onLogout();
    }

    /**
     * Switches between account login (0) and no-login mode (1); a session of the other mode ends
     * with the switch. Code 0, or -10004 for another mode.
     */
    public void setAuthMode(int mode, SimpleLoadListener listener) {
        int code = 0;
        if (mode != AUTH_MODE_ACCOUNT && mode != AUTH_MODE_NO_LOGIN) {
            code = -10004;
        } else {
            boolean noLogin = mode == AUTH_MODE_NO_LOGIN;
            // Asking for the mode already set changes nothing and reports 0.
            if (SDKConfig.isNoLoginMode() != noLogin) {
                SDKConfig.setNoLoginMode(noLogin);
                // Only a logged-in session is torn down: the user is cleared in QvVariates and
                // both auth cores, then listeners get onLogout. For example, account mode with a
                // user and a request for mode 1 ends in no-login mode with no user, one onLogout,
                // and code 0.
                if (QvVariates.getUser() != null) {
                    QvVariates.setUser(null);
                    QvUserAuthCore.getInstance().cleanQvUser();
                    QvAuthManager.getInstance().cleanQvUser();
                    setLogoutRet();
                }
            }
        }
        if (listener != null) listener.onResult(code);
    }
}

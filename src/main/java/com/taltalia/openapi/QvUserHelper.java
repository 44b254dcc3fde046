package com.taltalia.openapi;

import com.taltalia.qvweb.publico.entity.QvUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the SDK's parts when a user logs in or out.
 */
public class QvUserHelper {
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
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void setLoginRet(QvUser user) {
        for (QvUserLoginListener listener : listeners) listener.onLogin(user);
    }

    public void setLogoutRet() {
        for (QvUserLoginListener listener : listeners) listener.onLogout();
    }
}

/*
 * Keeps the logged-in user in a volatile field so any thread sees the latest one, and mirrors its
 * session and account id into SDKVariates. setQvUser with a null user clears the account id but
 * still stores the given session id. cleanQvUser clears all three.
 */
package com.taltalia.core;

import com.taltalia.publico.common.SDKVariates;
import com.taltalia.qvweb.publico.entity.QvUser;

/**
 * The core's login session: the logged-in user and the session id the cloud gave it
 * (SDKVariates.SESSION_ID, with the user's id in SDKVariates.ACCOUNT_ID).
 */
public class QvUserAuthCore {
    private volatile QvUser user;

    public static QvUserAuthCore getInstance() {
        return SingletonHolder.instance;
    }

    private QvUserAuthCore() {
    }

    private static class SingletonHolder {
        private static final QvUserAuthCore instance = new QvUserAuthCore();
    }

    public void setQvUser(QvUser user, String sessionId) {
        this.user = user;
        SDKVariates.SESSION_ID = sessionId;
        SDKVariates.ACCOUNT_ID = user == null ? null : user.getId();
    }

    public QvUser getQvUser() {
        return user;
    }

    public void cleanQvUser() {
        user = null;
        SDKVariates.SESSION_ID = null;
        SDKVariates.ACCOUNT_ID = null;
    }
}

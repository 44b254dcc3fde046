/*
 * Keeps the token-based login's user in one volatile field of a lazily created singleton, so a
 * user set on one thread is seen by the others, and copies the user's id into
 * SDKVariates.ACCOUNT_ID, which is null when the user is.
 */
package com.taltalia.openapi.impl;

import android.text.TextUtils;

import com.taltalia.publico.common.SDKVariates;
import com.taltalia.qvweb.oauth.QvOAuthSpUtil;
import com.taltalia.qvweb.publico.entity.QvUser;

/**
 * The user of the token-based (V2) login; its OAuth tokens are kept by account id in
 * QvOAuthSpUtil and go with the user on cleanQvUser.
 */
public class QvAuthManager {
    private volatile QvUser user;

    public static QvAuthManager getInstance() {
        return SingletonHolder.instance;
    }

    private QvAuthManager() {
    }

    private static class SingletonHolder {
        private static final QvAuthManager instance = new QvAuthManager();
    }

    public void setQvUser(QvUser user) {
        this.user = user;
        SDKVariates.ACCOUNT_ID = user == null ? null : user.getId();
    }

    public QvUser getQvUser() {
        return user;
    }

    public void cleanQvUser() {
        // The user is captured before the field is cleared, so the stored tokens removed below
        // belong to the user being dropped.
        QvUser old = user;
        user = null;
        // Nothing is removed when there was no user, when its id is empty, or when no application
        // context is set yet.
        if (old != null && !TextUtils.isEmpty(old.getId()) && SDKVariates.applicationContext != null) {
            QvOAuthSpUtil.getInstance().clearAccountInfo(old.getId());
        }
    }
}

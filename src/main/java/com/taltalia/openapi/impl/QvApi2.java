/*
 * Adapts QvApi to use bearer tokens from QvOAuthManager and a user held by QvAuthManager, as one
 * lazily created instance. Its constructor initializes QvOAuthManager before any request can ask
 * for a token. Login stores the user in QvAuthManager before the parent's own handling, and
 * isLoginSuccess reads it back from there. A logout that ends with code 0 clears the current token
 * before the caller's listener runs.
 */
package com.taltalia.openapi.impl;

import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.oauth.QvOAuthManager;
import com.taltalia.qvweb.publico.entity.QvUser;

import io.reactivex.Observable;

/**
 * QvApi with OAuth access tokens (QvOAuthManager) as bearer tokens and the user kept by
 * QvAuthManager.
 */
public class QvApi2 extends QvApi {
    public static QvApi2 getInstance() {
        return SingletonHolder.instance;
    }

    private QvApi2() {
        QvOAuthManager.getInstance().init();
    }

    private static class SingletonHolder {
        private static final QvApi2 instance = new QvApi2();
    }

    @Override
    protected Observable<String> token() {
        // Without defer, getAccessToken would run once, when token() is called, rather than again
        // on each subscription.
        return Observable.defer(() -> QvOAuthManager.getInstance().getAccessToken());
    }

    @Override
    protected void keepUser(QvUser user, String sessionId) {
        QvAuthManager.getInstance().setQvUser(user);
        super.keepUser(user, sessionId);
    }

    @Override
    public boolean isLoginSuccess() {
        return QvAuthManager.getInstance().getQvUser() != null;
    }

    @Override
    public void loginOUt(SimpleLoadListener listener) {
        // the ended session's access token is not reused by a later login
        super.loginOUt(code -> {
            if (code == 0) QvOAuthManager.getInstance().clearCurrentToken();
            listener.onResult(code);
        });
    }
}

package com.taltalia.qvweb.login;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.qvweb.publico.entity.QvUser;

/**
 * A third-party login the SDK's caller hands in through QvOpenSDK.setThirdLoginManager.
 */
public interface QvThirdLoginInterface {
    /**
     * Checks that user is still logged in at the third party (logging in again if needed); code 0
     * when the session is valid.
     */
    void checkLogin(QvUser user, LoadListener<QvUser> listener);
}

/*
 * Base for the SDK facades: it gates calls on the account mode and login, resolves a device by id,
 * and relays results to listeners. A caller passes its listener together with a continuation.
 * checkUser either runs the continuation with the current user or reports an error code to the
 * listener, so the continuation never sees a rejected call. checkDevice and dealWithCallback
 * report every outcome, errors included, through the listener. They never throw for a missing
 * device or result.
 */
package com.taltalia.openapi.base;

import android.text.TextUtils;

import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.publico.entity.QvUser;

/**
 * Checks shared by the SDK facades: the user gate in front of account and cloud calls, the device
 * lookup, and handing API results to the caller's listener.
 */
public abstract class QvBaseSDK {
    /**
     * Account modes named in the modes array of checkUser.
     */
    protected static final int MODE_ACCOUNT = 0;
    protected static final int MODE_NO_LOGIN = 1;
    protected static final int MODE_THIRD_PARTY = 2;
    protected static final int MODE_SSO = 3;

    /**
     * Negative codes handed to listeners, while 0 means the call went through. ERROR_PARAM also
     * marks a call made in a mode the caller did not list.
     */
    private static final int ERROR_PARAM = -10004;
    private static final int ERROR_DEVICE_NOT_FOUND = -10006;
    private static final int ERROR_NOT_LOGIN = -10016;

    public interface OnCheckUserCallBack {
        void onCheck(QvUser user);
    }

    /**
     * The overloads without needLogin always require a logged-in user, unless the third-party
     * exemption in checkUserCode applies.
     */
    protected void checkUser(SimpleLoadListener listener, OnCheckUserCallBack callBack, int[] modes) {
        checkUser(listener, callBack, true, modes);
    }

    protected <T> void checkUser(LoadListener<T> listener, OnCheckUserCallBack callBack, int[] modes) {
        checkUser(listener, callBack, true, modes);
    }

    /**
     * SimpleLoadListener gets the bare code, while the LoadListener overload wraps it in a
     * QvResult. A null listener makes a rejected call silent, and the continuation is not run
     * either.
     */
    protected void checkUser(SimpleLoadListener listener, OnCheckUserCallBack callBack, boolean needLogin, int[] modes) {
        int code = checkUserCode(needLogin, modes);
        if (code == 0) {
            callBack.onCheck(QvVariates.getUser());
        } else if (listener != null) {
            listener.onResult(code);
        }
    }

    protected <T> void checkUser(LoadListener<T> listener, OnCheckUserCallBack callBack, boolean needLogin, int[] modes) {
        int code = checkUserCode(needLogin, modes);
        if (code == 0) {
            callBack.onCheck(QvVariates.getUser());
        } else if (listener != null) {
            listener.onResult(new QvResult<>(code));
        }
    }

    /**
     * 0 when the call may run: the current mode is one of modes (an empty array allows every
     * mode), and with needLogin a user is logged in. Third-party token calls are exempt from the
     * login gate because the third party owns that session.
     */
    private int checkUserCode(boolean needLogin, int[] modes) {
        // A null or empty modes array skips the mode test entirely. Example: with modes
        // {MODE_ACCOUNT, MODE_SSO}, no-login mode on and SSO off, both modes are inactive and the
        // call gets -10004.
        if (modes != null && modes.length > 0) {
            boolean allowed = false;
            for (int mode : modes) {
                allowed |= isModeActive(mode);
            }
            if (!allowed) {
                return ERROR_PARAM;
            }
        }
        // Example: with needLogin, no user, modes {MODE_THIRD_PARTY} and a third-party login set,
        // the result is 0. The callback then receives a null user.
        if (needLogin && QvVariates.getUser() == null
                && !(contains(modes, MODE_THIRD_PARTY) && isModeActive(MODE_THIRD_PARTY))) {
            return ERROR_NOT_LOGIN;
        }
        return 0;
    }

    /**
     * Unknown mode numbers fall to default and never count as active, so a modes array made only
     * of them always yields -10004.
     */
    private static boolean isModeActive(int mode) {
        switch (mode) {
            case MODE_ACCOUNT:
                return !SDKConfig.isNoLoginMode();
            case MODE_NO_LOGIN:
                return SDKConfig.isNoLoginMode();
            case MODE_THIRD_PARTY:
                return SDKVariates.getThirdPartyLogin() != null;
            case MODE_SSO:
                return SDKConfig.SSO_ENABLE;
            default:
                return false;
        }
    }

    private static boolean contains(int[] modes, int mode) {
        if (modes == null) return false;
        for (int each : modes) {
            if (each == mode) return true;
        }
        return false;
    }

    /**
     * Looks the device up among the devices the SDK holds (cloud, local and IP devices, keyed by
     * umid or IP): code 0 with the device, -10006 when none is held, -10004 for an empty id.
     */
    protected void checkDevice(String umid, LoadListener<QvDevice> listener) {
        // The listener must be non-null, since every path calls it. An empty or null umid is
        // rejected before any lookup.
        if (TextUtils.isEmpty(umid)) {
            listener.onResult(new QvResult<>(ERROR_PARAM));
            return;
        }
        QvDevice device = QvVariates.getDirectDevice(umid);
        if (device == null) {
            listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
        } else {
            listener.onResult(new QvResult<>(0, device));
        }
    }

    /**
     * Hands an API result to the caller's listener typed as the caller expects; a missing result
     * is reported as -1.
     */
    @SuppressWarnings("unchecked")
    protected <T> void dealWithCallback(LoadListener<T> listener, QvResult<?> result) {
        if (listener == null) {
            return;
        }
        if (result == null) {
            listener.onResult(new QvResult<>(-1));
            return;
        }
        // This cast is unchecked. The result's content must already be of the caller's T,
        // otherwise the mismatch surfaces only where the listener reads the value.
        listener.onResult((QvResult<T>) result);
    }
}

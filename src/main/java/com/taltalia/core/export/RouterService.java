/*
 * Hands out one shared account service, synchronously through the callback. Its login request
 * starts this app's login screen for a result.
 */
package com.taltalia.core.export;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.taltalia.qvlib.util.LogUtil;

/** Hands the app modules' services to callers. */
public class RouterService {
    /** The action the account module's login screen answers. */
    public static final String ACTION_LOGIN = "com.taltalia.eye.action.LOGIN";

    public interface AccountService {
        /** Opens the login screen; its result comes back to activity with code (none when negative). */
        void requestLogin(Activity activity, int code);
    }

    public interface ServiceCallback<T> {
        void onService(T service);
    }

    private static final AccountService ACCOUNT = (activity, code) -> {
        try {
            // setPackage keeps the intent inside this app, so only its own login screen can
            // answer. When none is declared, the failure is logged and no result comes back.
            activity.startActivityForResult(new Intent(ACTION_LOGIN).setPackage(activity.getPackageName()), code);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("no login screen: " + e.getMessage());
        }
    };

    public static void Account(ServiceCallback<AccountService> callback) {
        callback.onService(ACCOUNT);
    }
}

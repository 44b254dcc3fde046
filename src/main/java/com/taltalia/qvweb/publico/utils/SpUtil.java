/*
 * Reads and writes three SDK settings in the private qv_sdk_sp preferences through one lazily
 * created instance, fetching the preferences from SDKVariates.applicationContext on every call.
 * The no-login password goes through EncryptUtil on both write and read, so EncryptUtil must be
 * initialised with the same key before either. Stored text encrypted under a different key cannot
 * be read back.
 */
package com.taltalia.qvweb.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltalia.publico.common.SDKVariates;

/**
 * The SDK's own settings in SharedPreferences (login kind, no-login account).
 */
public class SpUtil {
    private static final String NAME = "qv_sdk_sp";
    private static final String QV_ACCOUNT_LOGIN = "qv_account_login";
    private static final String NO_LOGIN_USER_NAME = "no_login_user_name";
    private static final String NO_LOGIN_PASSWORD = "no_login_password";

    public static SpUtil getInstance() {
        return SingletonHolder.instance;
    }

    private SpUtil() {
    }

    private static class SingletonHolder {
        private final static SpUtil instance = new SpUtil();
    }

    private SharedPreferences sp() {
        return SDKVariates.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * True unless a third-party login is in use.
     */
    public boolean isQvAccountLogin() {
        // When nothing has been stored yet, the answer is true.
        return sp().getBoolean(QV_ACCOUNT_LOGIN, true);
    }

    public void setIsQvAccountLogin(boolean qvAccountLogin) {
        sp().edit().putBoolean(QV_ACCOUNT_LOGIN, qvAccountLogin).apply();
    }

    public String getNoLoginUserName() {
        return sp().getString(NO_LOGIN_USER_NAME, "");
    }

    /** The no-login account's password, kept AES-encrypted (EncryptUtil). */
    public String getNoLoginPassword() {
        String stored = sp().getString(NO_LOGIN_PASSWORD, "");
        // A missing or empty value is returned as empty without decrypting. Anything else must
        // decrypt under the current key, or IllegalStateException is thrown.
        return TextUtils.isEmpty(stored) ? "" : EncryptUtil.decrypt(stored);
    }

    /** The account that no-login mode logs in with (the visitor account). */
    public void setNoLoginAccount(String userName, String password) {
        // If encrypt throws (not initialised, or a null password), apply is never reached and
        // neither value is saved.
        sp().edit()
                .putString(NO_LOGIN_USER_NAME, userName)
                .putString(NO_LOGIN_PASSWORD, EncryptUtil.encrypt(password))
                .apply();
    }
}

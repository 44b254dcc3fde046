/*
 * Holds the app's session in static volatile fields that any thread reads without locking: the
 * current User, the auth mode and the login flags. Each write is a single assignment, and nothing
 * ties the fields together.
 */
package com.taltalia.eye.publico.common;

import com.taltalia.eye.publico.entity.User;

/** The app's session state: the user, the auth mode (0 account, 1 no-login) and the login flags. */
public class AppVariate {
    /** Set by the logout confirm dialog in visitor-merge builds, read once by the logout that follows. */
    public static volatile boolean IS_SUPPORT_LOGIN_AGAIN;
    /** The caller's loginSuccess value of the last completed login. */
    public static volatile boolean loginSuccess;
    private static volatile User user;
    private static volatile int authMode;
    private static volatile boolean isLoginSuccess;

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        AppVariate.user = user;
    }

    public static void setAuthMode(int authMode) {
        AppVariate.authMode = authMode;
    }

    public static boolean isNoLoginMode() {
        // Only mode 1 counts as no-login. Any other value reads as account mode, including the
        // default 0 before setAuthMode runs.
        return authMode == 1;
    }

    public static boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public static void setIsLoginSuccess(boolean isLoginSuccess) {
        AppVariate.isLoginSuccess = isLoginSuccess;
    }
}

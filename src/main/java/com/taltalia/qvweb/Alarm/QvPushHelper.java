/*
 * Registers the client for alarm push with the alarm service, either anonymously as user "0" or
 * under an account with a bearer access token. PushModeSwitch writes the mode into the shared
 * SDKVariates before re-registering, so refreshToken reads the new mode. Each request runs access
 * token, then alarm API, then setPushToken, and QvPushServerManager delivers the result code.
 */
package com.taltalia.qvweb.Alarm;

import android.text.TextUtils;

import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.Alarm.bean.request.AlarmPushTokenReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmReq;
import com.taltalia.qvweb.oauth.QvOAuthManager;

import io.reactivex.Observable;

/**
 * Registers this client (QvAlarmCore's unique id) with the alarm service as the push target of a user,
 * in the push mode SDKVariates.PUSH_TOKEN_TYPE.
 */
public class QvPushHelper {

    /** Switches the push mode and registers again for the current account ("0" without one). */
    public static void PushModeSwitch(int pushMode) {
        SDKVariates.PUSH_TOKEN_TYPE = pushMode;
        refreshToken(TextUtils.isEmpty(SDKVariates.ACCOUNT_ID) ? "0" : SDKVariates.ACCOUNT_ID);
    }

    /**
     * userId "0" registers with no account and, once accepted, sets isNoLoginModeAndNoUserNamePushToken.
     * Any other user registers with the user's access token.
     */
    public static void refreshToken(String userId) {
        boolean anonymous = "0".equals(userId);
        Observable<String> auth = anonymous ? Observable.just("")
                : QvOAuthManager.getInstance().getAccessToken().map(token -> "Bearer " + token);
        // The mode is read once before the chain runs, so the log reports the mode actually sent
        // even if PUSH_TOKEN_TYPE changes in the meantime.
        int pushMode = SDKVariates.PUSH_TOKEN_TYPE;
        // The anonymous empty header is sent as null, which makes Retrofit leave out the
        // Authorization header.
        QvPushServerManager.deliver(auth.flatMap(header -> QvPushServerManager.getInstance().getAlarmApi()
                .flatMap(api -> api.setPushToken(header.isEmpty() ? null : header,
                        AlarmReq.of(AlarmPushTokenReqContent.register(userId, pushMode))))), code -> {
            LogUtil.i("push token user " + userId + " mode " + pushMode + ": " + code);
            // Only an accepted anonymous registration sets the flag; failures and account
            // registrations leave it as it was.
            if (code == 0 && anonymous) {
                SDKVariates.isNoLoginModeAndNoUserNamePushToken = true;
            }
        });
    }
}

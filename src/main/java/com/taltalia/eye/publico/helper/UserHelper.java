/*
 * Drives account login, no-login (mode 1) initialisation and logout through QvOpenSDK, and keeps
 * the app's global state in AppVariate, AppInfo, SpUtil and DeviceManager in step with the SDK.
 * Each login first switches the SDK auth mode and only then calls the matching SDK login; a
 * nonzero code at either step goes straight to the listener. On success it publishes the User,
 * rebuilds the device list, marks login success and lets the SDK device list finish initialising
 * before posting MessageLoginChangeEvent and reporting 0. checkCurrentAccountId runs after every
 * login and logout, comparing the derived account id with the stored one to detect an account
 * switch.
 */
package com.taltalia.eye.publico.helper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.qing.mvpart.mvp.IView;
import com.taltalia.common.base.App;
import com.taltalia.core.R;
import com.taltalia.core.export.RouterService;
import com.taltalia.core.ktx.download.DownloadManager;
import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.database.AppDatabase;
import com.taltalia.eye.publico.dbHelper.DBManager;
import com.taltalia.eye.publico.entity.AppInfo;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.eye.publico.event.AlarmPushEvent;
import com.taltalia.eye.publico.event.GoogleVerityHideTipEvent;
import com.taltalia.eye.publico.event.MessageLoginChangeEvent;
import com.taltalia.eye.publico.event.MessageLoginOutEvent;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;
import com.taltalia.eye.push.mqtt.MqttKeepAliveService;
import com.taltalia.eye.sdk.base.util.SdkBaseUtil;
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.qvlib.base.QvBaseApp;
import com.taltalia.qvlib.util.LogUtil;
import com.taltalia.qvlib.util.QvRxJavaUtils;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.shadow.QvShadowHelper;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared by callers through getInstance; all state it touches lives in the static holders it
 * calls, not in fields of its own.
 */
public class UserHelper {

    static {
        // Runs once, when the class is first initialised, so the start and stop callbacks for the
        // MQTT keep-alive service are in place before any login or logout. The lambdas return
        // Unit.INSTANCE because they implement Kotlin function types.
        QvShadowHelper helper = QvShadowHelper.INSTANCE;
        helper.setOnMqttKeepAliveServiceStart(() -> {
            MqttKeepAliveService.start(App.Companion.getInstances());
            return Unit.INSTANCE;
        });
        helper.setOnMqttKeepAliveServiceStop(() -> {
            MqttKeepAliveService.stop(App.Companion.getInstances());
            return Unit.INSTANCE;
        });
    }

    private UserHelper() {
    }

    /**
     * Holder idiom: the JVM creates the instance lazily, on the first getInstance call, and its
     * class initialisation runs only once even across threads.
     */
    private static class SingletonHolder {
        private static final UserHelper instance = new UserHelper();
    }

    public static UserHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Uses -1 as the request code when the caller supplies none.
     */
    public void requestLogin(Activity activity) {
        requestLogin(activity, -1);
    }

    public void requestLogin(Activity activity, int code) {
        // Passes the activity and code on to requestLogin of the object that RouterService.Account
        // gives to the lambda.
        RouterService.Account(it -> it.requestLogin(activity, code));
    }

    public void noLoginInit(boolean useWait, final SimpleLoadListener listener) {
        noLoginInit(useWait, listener, false);
    }

    public void noLoginInit(boolean useWait, final SimpleLoadListener listener, boolean loginSuccess) {
        // auth mode 1: no-login mode
        QvOpenSDK.getInstance().setAuthMode(1, modeCode -> {
            // A failed mode switch ends the flow here, and noLoginInit is never called.
            if (modeCode != 0) {
                listener.onResult(modeCode);
                return;
            }
            QvOpenSDK.getInstance().noLoginInit(code -> {
                if (code != 0) {
                    listener.onResult(code);
                    return;
                }
                // The no-login user has an empty account and auth code; AppVariate is switched to
                // mode 1 so that isNoLoginMode holds for later checks.
                User user = new User();
                user.setAccount("");
                user.setAuthCode("");
                user.setType(0);
                AppVariate.setUser(user);
                AppVariate.setAuthMode(1);

                // The id comes from the SDK's own user; when that is null the User keeps no id and
                // AppInfo is left untouched.
                QvUser qvuser = QvVariates.getUser();
                if (qvuser != null) {
                    user.setId(qvuser.getId());
                    AppInfo.getInstance().setAccountId(qvuser.getId());
                    AppInfo.getInstance().setPassword("");
                    AppInfo.getInstance().update();
                } else {
                    LogUtil.e("no qv user !!");
                }

                // The list is rebuilt from the local database, because no account is involved
                // whose cache could be stale.
                DeviceManager.clearDeviceList();
                DeviceManager.addDeviceList(AppDatabase.getDeviceAllInfoList());

                setLoginSuccess(useWait, loginSuccess, listener);
                // Runs after the auth mode and the login flag are set, so the stored id becomes "-2".
                checkCurrentAccountId();
            });
        });
    }

    /**
     * 用户登录
     *
     * @param userName 用户名
     * @param pwd      密码
     */
    public void userLogin(String userName, String pwd, boolean useWait, final Integer lang_id, boolean loginSuccess, final SimpleLoadListener listener) {
        // The User is published before the SDK call, so setId and setNickName below can update it
        // through AppVariate.getUser().
        User user = new User();
        user.setAccount(userName);
        user.setAuthCode("");
        user.setType(0);
        AppVariate.setUser(user);

        // auth mode 0: account login mode
        QvOpenSDK.getInstance().setAuthMode(0, modeCode -> {
            if (modeCode != 0) {
                listener.onResult(modeCode);
                return;
            }
            // The fourth argument is passed as null.
            QvOpenSDK.getInstance().userLogin(userName, pwd, lang_id, null, result -> {
                if (result.getCode() != 0) {
                    listener.onResult(result.getCode());
                    return;
                }
                AppVariate.setAuthMode(0);
                SpUtil.getInstance().setRememberPwd(true);
                String userId = result.getResult().getId();
                String nickname = result.getResult().getNick();
                LogUtil.i("个人信息" + nickname);
                // An empty id or nickname from the server leaves that field unset on the User.
                if (!TextUtils.isEmpty(userId)) {
                    AppVariate.getUser().setId(userId);
                }
                if (!TextUtils.isEmpty(nickname)) {
                    AppVariate.getUser().setNickName(nickname);
                }
                // The account saved before this login is read before updateAppInfo overwrites it.
                // The same name reloads cached devices, while a different one deletes the cache
                // and leaves the list empty until initDeviceList fills it.
                String appInfoUserName = AppInfo.getInstance().getAccount();
                DeviceManager.clearDeviceList();
                if (!userName.equals(appInfoUserName)) {
                    LogUtil.i("account change, clear device data");
                    AppDatabase.deleteCacheData();
                } else {
                    DeviceManager.addDeviceList(AppDatabase.getDeviceAllInfoList());
                }
                // Stores the new id, name and password, so the next login can compare its account
                // against this one.
                AppInfo.getInstance().updateAppInfo(result.getResult().getId(), userName, pwd);

                setLoginSuccess(useWait, loginSuccess, listener);
                checkCurrentAccountId();
            });
        });
    }

    /**
     * 用户mfa登录
     *
     * @param userName 用户名
     * @param pwd      密码
     */
    public void userMfaLogin(String userName, String pwd, boolean useWait, final Integer lang_id, final int type, boolean loginSuccess, final SimpleLoadListener listener) {
        // Follows the same steps as userLogin, with type passed to the SDK and MFA fields copied
        // onto the User.
        User user = new User();
        user.setAccount(userName);
        user.setAuthCode("");
        user.setType(0);
        AppVariate.setUser(user);
        QvOpenSDK.getInstance().setAuthMode(0, modeCode -> {
            if (modeCode != 0) {
                listener.onResult(modeCode);
                return;
            }
            QvOpenSDK.getInstance().userMfaLogin(userName, pwd, lang_id, type, null, result -> {
                if (result.getCode() != 0) {
                    // For this one result code, the MFA state is set to 1 and the TTL to 0 before
                    // the failure is reported.
                    if (result.getCode() == 100101004) {
                        AppVariate.getUser().setMfaTtlState(1);
                        AppVariate.getUser().setMfaTtl(0);
                    }
                    listener.onResult(result.getCode());
                    return;
                }
                AppVariate.setAuthMode(0);
                SpUtil.getInstance().setRememberPwd(true);
                String userId = result.getResult().getId();
                String nickname = result.getResult().getNick();
                LogUtil.i("个人信息" + nickname);
                if (!TextUtils.isEmpty(userId)) {
                    AppVariate.getUser().setId(userId);
                }
                if (!TextUtils.isEmpty(nickname)) {
                    AppVariate.getUser().setNickName(nickname);
                }
                // The MFA TTL and status come from the server result on every successful MFA
                // login.
                AppVariate.getUser().setMfaTtl(result.getResult().getMfaTtl());
                AppVariate.getUser().setMfaTtlState(result.getResult().getMfaStatus());
                String appInfoUserName = AppInfo.getInstance().getAccount();
                DeviceManager.clearDeviceList();
                if (!userName.equals(appInfoUserName)) {
                    LogUtil.i("account change, clear device data");
                    AppDatabase.deleteCacheData();
                } else {
                    DeviceManager.addDeviceList(AppDatabase.getDeviceAllInfoList());
                }
                AppInfo.getInstance().updateAppInfo(result.getResult().getId(), userName, pwd);

                setLoginSuccess(useWait, loginSuccess, listener);
                checkCurrentAccountId();
            });
        });
    }

    public void logout(final IView view, final SimpleLoadListener listener) {
        // The login name is changed before the SDK logout, so it holds even if loginOut later
        // reports a failure.
        if (AppConfig.IS_SUPPORT_MERGE_VISITORMODE) {
            DBManager.getInstance(SdkBaseUtil.getAppContext()).setLoginName("visitor");
        } else
            DBManager.getInstance(SdkBaseUtil.getAppContext()).setLoginName("null");
        // The view is optional, so logout(listener) passes null and shows no loading.
        if (view != null) {
            view.showLoading(true);
        }
        QvOpenSDK.getInstance().loginOut(code -> {
            if (code != 0) {
                listener.onResult(code);
                return;
            }
            // The user is dropped once the SDK logout succeeds, whichever branch follows.
            AppVariate.setUser(null);
            // In merged visitor mode with the login-again flag set, the state is cleared at once,
            // the flag is reset and the loginOut code is reported. Otherwise the SDK goes back to
            // mode 0, and state is cleared only if that switch returns 0, while the listener
            // receives the switch code.
            if (AppConfig.IS_SUPPORT_MERGE_VISITORMODE && AppVariate.IS_SUPPORT_LOGIN_AGAIN) {
                clearInfo();
                AppVariate.IS_SUPPORT_LOGIN_AGAIN = false;
                listener.onResult(code);
            } else {
                AppVariate.setAuthMode(0);
                QvOpenSDK.getInstance().setAuthMode(0, modeCode -> {
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (modeCode == 0) {
                        clearInfo();
                    }
                    listener.onResult(modeCode);
                });
                LogUtil.i("logout");
            }
        });
    }

    public void showConfirmLogoutDialog(final IView view, final SimpleLoadListener listener) {
        // Needs a non-null view, because the dialog is built on view.getActivity().
        MyDialog2 myDialog = new MyDialog2(view.getActivity());
        myDialog.setMessage(R.string.config_confirm_logout_tip);
        myDialog.setPositiveClickListener(R.string.key_confirm, () -> {
            myDialog.dismiss();
            // Setting this flag sends logout into its immediate-clear branch.
            if (AppConfig.IS_SUPPORT_MERGE_VISITORMODE) {
                AppVariate.IS_SUPPORT_LOGIN_AGAIN = true;
            }
            logout(view, listener);
        });
        myDialog.setNegativeClickListener(R.string.key_cancel, myDialog::dismiss);
        myDialog.show();
    }

    public void logout(final SimpleLoadListener listener) {
        logout(null, listener);
    }

    /**
     * Cancels every notification the app has posted. The null check covers a missing system
     * service.
     */
    private void cancelNofitication() {
        NotificationManager notificationManager = (NotificationManager) QvBaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * The login flag and the persisted isLogin are set at once, before the device list loads, so
     * checkCurrentAccountId, which callers run right after this, already sees the user as logged
     * in.
     */
    private void setLoginSuccess(boolean useWait, boolean loginSuccess, final SimpleLoadListener listener) {
        cancelNofitication();
        AppVariate.setIsLoginSuccess(true);
        SpUtil.getInstance().setIsLogin(true);
        final long currentTime = System.currentTimeMillis();

        // 初始化设备列表
        boolean hasLocalDevice = false;
        // The start time taken above measures how long initDeviceList takes. With hasLocalDevice
        // false, the listener is notified only from this callback.
        SdkDeviceCoreHelper.getInstance().initDeviceList(hasLocalDevice, qvError -> {
            long useTime = System.currentTimeMillis() - currentTime;
            LogUtil.i("use time: " + useTime);
            if (useWait) {
                // keep the loading shown for at least 2 seconds
                if (useTime > 0 && useTime < 2000) {
                    QvRxJavaUtils.Wait(2000 - useTime, () -> setLoginSuccess(listener, loginSuccess));
                } else {
                    setLoginSuccess(listener, loginSuccess);
                }
            } else {
                setLoginSuccess(listener, loginSuccess);
            }
        });
    }

    /**
     * Finishes each login: it records the caller's loginSuccess value, posts the change event and
     * reports code 0.
     */
    private void setLoginSuccess(final SimpleLoadListener listener, boolean loginSuccess) {
        AppVariate.loginSuccess = loginSuccess;
        EventBus.getDefault().post(new MessageLoginChangeEvent());
        listener.onResult(0);
    }

    /**
     * Ids: "-1" when logged out, "-2" when logged in under no-login mode, otherwise the AppInfo
     * account id, or "" when that is null. Example: a logout after an account login turns "42"
     * into "-1", which counts as a change.
     */
    private void checkCurrentAccountId() {
        String id;
        if (AppVariate.isLoginSuccess()) {
            if (AppVariate.isNoLoginMode()) {
                id = "-2";
            } else {
                id = AppInfo.getInstance().getAccountId() != null ? AppInfo.getInstance().getAccountId() : "";
            }
        } else {
            id = "-1";
        }
        // The comparison uses the value stored before this call, so it must come before the new id
        // is saved.
        if (!id.equals(SpUtil.getInstance().getCurrentLoginAccountId())) {
            onLoginAccountChange();
        }
        SpUtil.getInstance().setCurrentLoginAccountId(id);
    }

    /**
     * Clears the persisted login flags and the saved password, but keeps the stored account name
     * for the next login comparison.
     */
    private void clearAppInfo() {
        SpUtil.getInstance().setIsLogin(false);
        SpUtil.getInstance().setLocalLogin(false);
        AppInfo.getInstance().clearPassword();
        cancelNofitication();
    }

    /**
     * Logout events are posted first. The login flag is cleared before checkCurrentAccountId, so
     * the stored id becomes "-1".
     */
    private void clearInfo() {
        EventBus.getDefault().post(new GoogleVerityHideTipEvent()); //清除校验标识
        EventBus.getDefault().post(new MessageLoginOutEvent());
        SpUtil.getInstance().setPreviewChannelMap(null);  //预览分屏信息清空
        DeviceManager.clearDeviceList();
        DeviceManager.getWaitAcceptShareDevList().clear();
        AppVariate.setIsLoginSuccess(false);
        clearAppInfo();
        EventBus.getDefault().post(new MessageLoginChangeEvent());
        // The false argument is passed with the alarm push event after the login change event.
        EventBus.getDefault().post(new AlarmPushEvent(false));
        checkCurrentAccountId();
        QvDevicePreConnectHelper.getInstance().clean();  //清空所有预连接设备
    }

    /**
     * Runs only when the derived account id differs from the stored one, and lets DownloadManager
     * react to the switch.
     */
    private void onLoginAccountChange() {
        LogUtil.i("onLoginAccountChange, current mode: " + (AppVariate.isNoLoginMode() ? "no login" : "login") + " ,account id: " + AppInfo.getInstance().getAccountId());
        DownloadManager.INSTANCE.onAccountChange();
    }
}

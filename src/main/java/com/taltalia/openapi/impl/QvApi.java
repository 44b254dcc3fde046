/*
 * Client of the account service for accounts, login, multi-factor auth, cloud devices, sharing,
 * areas and LAN search. Each operation is a ServiceCall lambda. source resolves the current
 * service URL, builds the UserAuthApi for it, attaches a bearer token when one is supplied and
 * turns the answer into a QvResult. request subscribes and delivers on the main thread. Authorised
 * calls take their token from SDKVariates.SESSION_ID through token(), so they fail with -10016
 * until a session exists. Successful device calls also update the SDK's device cache and notify
 * the device-change listener.
 */
package com.taltalia.openapi.impl;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltalia.cloud.doorbell.QvLicenseInfo;
import com.taltalia.core.QvUserAuthCore;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.openapi.QvUserHelper;
import com.taltalia.openapi.QvVariates;
import com.taltalia.openapi.api.QvApiInterface;
import com.taltalia.publico.QvDeviceListHelper;
import com.taltalia.publico.common.Callback;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceBindInfo;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.QvDeviceHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessCloudIdAddDeviceContent;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessIpAddDeviceContent;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessSwitchContent;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvIpsDeviceInfo;
import com.taltalia.qvweb.login.QvThirdLoginSpUtil;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.SpUtil;
import com.taltalia.qvweb.userauth.QvLocationManager;
import com.taltalia.qvweb.userauth.api.UserAuthApi;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceAddAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceDelAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceUpdateAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.GetTwoFactorAuthenticationCodeContent;
import com.taltalia.qvweb.userauth.bean.json.request.IsAcceptShareRepContent;
import com.taltalia.qvweb.userauth.bean.json.request.LinkDeviceReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.SetGoogleMfaInfoContent;
import com.taltalia.qvweb.userauth.bean.json.request.SetTwoFactorAuthenticationInfoContent;
import com.taltalia.qvweb.userauth.bean.json.request.ShareDeviceInfo;
import com.taltalia.qvweb.userauth.bean.json.request.UpdateTwoFactorAuthenticationInfoContent;
import com.taltalia.qvweb.userauth.bean.json.request.UpgradeGuestAccountContent;
import com.taltalia.qvweb.userauth.bean.json.response.AccountTwoVerifyDataResp;
import com.taltalia.qvweb.userauth.bean.json.response.DeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetDeviceAreaListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetShareApplyDeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetSubDeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetTwoFactorAuthenticationCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.GoogleMfaChangeStateResp;
import com.taltalia.qvweb.userauth.bean.json.response.GoogleMfaCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.MultiAccessAccountResp;
import com.taltalia.qvweb.userauth.bean.json.response.OrganizationListResp;
import com.taltalia.qvweb.userauth.bean.json.response.ShareHistoryListResp;
import com.taltalia.qvweb.userauth.bean.json.response.UserAuthResp;
import com.taltalia.qvweb.userauth.bean.response.ApplyVisitorAccountResp;
import com.taltalia.shadow.QvShadowHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/**
 * Accounts, login and cloud devices through the account service (location service type 1), with
 * the session id of the login as bearer token. QvApi2 uses OAuth access tokens instead.
 */
public class QvApi implements QvApiInterface {
    /**
     * Service type registered with QvLocationManager in the constructor and used by api() to look
     * up the current URL.
     */
    public static final int SERVICE_TYPE = 1;
    /** The server's answer when the account of the token no longer exists. */
    public static final int CODE_ACCOUNT_DELETED = 100101006;
    /**
     * Codes reported when no server code is at hand. -1 covers stream errors whose messages carry
     * no number, and -10016 is raised by token() when there is no session id.
     */
    private static final int ERROR_NETWORK = -1;
    private static final int ERROR_NOT_LOGIN = -10016;
    /**
     * Seconds the LAN search listens in the overloads that take no timeout.
     */
    private static final int LAN_SEARCH_TIME = 5;

    private final Gson gson = new Gson();
    /**
     * api and apiUrl form a one-entry cache of the Retrofit service, read and written only inside
     * the synchronized apiFor.
     */
    private UserAuthApi api;
    private String apiUrl;
    /**
     * These listeners are volatile because they are set from any thread and read on Rx threads.
     * Each read copies the listener into a local, so a concurrent reset cannot null it between the
     * check and the call.
     */
    private volatile QvOpenSDK.OnDeviceInfoChangeListener deviceInfoChangeListener;
    private volatile QvOpenSDK.OnCheckAccountDeletedListener accountDeletedListener;
    private volatile QvOpenSDK.OnCloudDoorbellInfoChangeListener licenseListener;
    // cid -> entrance imeis of the licences seen last, null before the first list
    private Map<String, Set<String>> licenses;

    /** One request of the account service, given the api and the Authorization header (or null). */
    protected interface ServiceCall<C> {
        /**
         * auth is null for calls made without a token, before login; otherwise it is "Bearer "
         * plus the token.
         */
        Observable<? extends UserAuthResp<C>> call(UserAuthApi api, String auth);
    }

    public static QvApi getInstance() {
        return SingletonHolder.instance;
    }

    protected QvApi() {
        // Registration happens once, when the singleton is built, before any call can look the
        // service up.
        QvLocationManager.getInstance().addQueryServiceType(SERVICE_TYPE, true);
    }

    private static class SingletonHolder {
        private static final QvApi instance = new QvApi();
    }

    /** The bearer token of the logged-in user: here the session id the login answered. */
    protected Observable<String> token() {
        // defer reads SESSION_ID when the stream is subscribed, not when token() is called, so a
        // login that finishes in between is seen. Without a session, the error's message is
        // "-10016", which codeOf turns back into that code for the listener.
        return Observable.defer(() -> TextUtils.isEmpty(SDKVariates.SESSION_ID)
                ? Observable.<String>error(new Throwable(String.valueOf(ERROR_NOT_LOGIN)))
                : Observable.just(SDKVariates.SESSION_ID));
    }

    /** Keeps the logged-in user where the SDK reads it and tells the SDK's parts. */
    protected void keepUser(QvUser user, String sessionId) {
        // The order is auth core, then SDK variables, then the user helper. isLoginSuccess reads
        // the auth core and checkUser reads QvVariates, so both see the new user once this
        // returns.
        QvUserAuthCore.getInstance().setQvUser(user, sessionId);
        QvVariates.setUser(user);
        QvUserHelper.getInstance().setLoginRet(user);
    }

    @Override
    public boolean isLoginSuccess() {
        return QvUserAuthCore.getInstance().getQvUser() != null;
    }

    private Observable<UserAuthApi> api() {
        return QvLocationManager.getInstance().getCurrentService(SERVICE_TYPE).map(this::apiFor);
    }

    /**
     * Rebuilds the Retrofit service only when the URL changes. Example: two calls on the same URL
     * share one instance, and a URL switch replaces it. synchronized keeps api and apiUrl paired
     * when several requests resolve at once.
     */
    private synchronized UserAuthApi apiFor(String url) {
        if (api == null || !url.equals(apiUrl)) {
            api = RetrofitUtil.getServiceJsonRetrofit(url).create(UserAuthApi.class);
            apiUrl = url;
        }
        return api;
    }

    /** The request's answer as a result: its content mapped on success, else the server's code. */
    protected <C, T> Observable<QvResult<T>> source(Observable<String> token, ServiceCall<C> req, Function<C, T> map) {
        // A null token means an unauthenticated call with a null header. Otherwise the token is
        // resolved first, so a missing session fails before any URL lookup or request.
        Observable<UserAuthResp<C>> call = token == null
                ? api().<UserAuthResp<C>>flatMap(service -> req.call(service, null))
                : token.<UserAuthResp<C>>flatMap(bearer -> api().<UserAuthResp<C>>flatMap(service -> req.call(service, "Bearer " + bearer)));
        return call.map(resp -> {
            // The deleted-account listener is told on the main thread, and the code still goes to
            // the caller as an ordinary error result.
            if (resp.getCode() == CODE_ACCOUNT_DELETED) {
                QvOpenSDK.OnCheckAccountDeletedListener deletedListener = accountDeletedListener;
                if (deletedListener != null) AndroidSchedulers.mainThread().scheduleDirect(deletedListener::onDeleted);
            }
            // map runs only on code 0. A non-zero code yields a result carrying just that code,
            // and a mapper that throws turns into a stream error.
            return resp.getCode() != 0 ? new QvResult<T>(resp.getCode())
                    : new QvResult<>(0, map.apply(resp.getContent()));
        });
    }

    protected <C, T> Disposable request(Observable<String> token, ServiceCall<C> req, Function<C, T> map, LoadListener<T> listener) {
        return source(token, req, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (listener != null) listener.onResult(result);
                }, e -> {
                    LogUtil.e("account service: " + e);
                    if (listener != null) listener.onResult(new QvResult<>(codeOf(e)));
                });
    }

    /** Authorised call giving only a code. */
    protected <C> Disposable simple(ServiceCall<C> req, SimpleLoadListener listener) {
        // The content is replaced by TRUE, because only the code reaches the SimpleLoadListener.
        return request(token(), req, content -> Boolean.TRUE, result -> {
            if (listener != null) listener.onResult(result.getCode());
        });
    }

    /** Call before login giving only a code. */
    private <C> void open(ServiceCall<C> req, SimpleLoadListener listener) {
        // Same as simple but with no token, for registration, password reset and MFA steps taken
        // while logged out. The Disposable is dropped, so these calls cannot be cancelled.
        request(null, req, content -> Boolean.TRUE, result -> {
            if (listener != null) listener.onResult(result.getCode());
        });
    }

    private static int codeOf(Throwable e) {
        // Walks the cause chain and returns the first message that parses as an int. Example: a
        // Throwable with message "-10016" gives -10016, while a timeout with a text message and no
        // numeric cause gives -1. A null message makes parseInt throw NumberFormatException, so it
        // is skipped too.
        for (Throwable t = e; t != null; t = t.getCause()) {
            try {
                return Integer.parseInt(t.getMessage());
            } catch (NumberFormatException ignored) {
                // not a code; look at the cause
            }
        }
        return ERROR_NETWORK;
    }

    private static Map<String, Object> body(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments come as key, value pairs with String keys at even positions, and null values
        // are left out. Example: body("a", 1, "b", null) gives {a=1}. An odd count throws
        // ArrayIndexOutOfBounds on the last key, and a non-String key throws ClassCastException.
        // LinkedHashMap keeps the order given.
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static <E> List<E> list(List<E> list) {
        // A null list becomes a new empty list, so loops and listeners never see null from absent
        // content.
        return list == null ? new ArrayList<>() : list;
    }

    private static void post(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    @Override
    public void setDeviceInfoChangeListener(QvOpenSDK.OnDeviceInfoChangeListener listener) {
        // A null listener turns change notifications off; notifyDeviceChange checks for it.
        deviceInfoChangeListener = listener;
    }

    @Override
    public void setCheckAccountDeletedListener(QvOpenSDK.OnCheckAccountDeletedListener listener) {
        accountDeletedListener = listener;
    }

    @Override
    public void setOnLicenseUnbindListener(QvOpenSDK.OnCloudDoorbellInfoChangeListener listener) {
        licenseListener = listener;
    }

    private void notifyDeviceChange(QvDevice device) {
        QvOpenSDK.OnDeviceInfoChangeListener l = deviceInfoChangeListener;
        if (l != null && device != null) l.onChange(device);
    }

    // ---- accounts

    @Override
    public void accountRegisterSend(String account, String type, SimpleLoadListener listener) {
        // Registration, password reset and MFA setup calls go through open, with no token, since
        // no session exists yet.
        open((api, auth) -> api.registerSend(auth, body("account", account, "type", type)), listener);
    }

    @Override
    public void accountRegisterByEmail(int type, String username, String password, String lang, String refercode, Integer mfa, SimpleLoadListener listener) {
        open((api, auth) -> api.registerByEmail(auth, body("type", type, "account", username, "pwd", password,
                "lang", lang, "refercode", refercode, "mfa", mfa)), listener);
    }

    @Override
    public void accountRegisterByPhoneNum(String phoneNum, String verifyCode, String password, Integer mfa, SimpleLoadListener listener) {
        open((api, auth) -> api.registerByPhone(auth, body("account", phoneNum, "code", verifyCode, "pwd", password, "mfa", mfa)), listener);
    }

    @Override
    public void resetPasswordSendByEmail(String email, SimpleLoadListener listener) {
        open((api, auth) -> api.resetPasswordByEmail(auth, body("account", email)), listener);
    }

    @Override
    public void resetPasswordBySendCode(int type, String account, SimpleLoadListener listener) {
        open((api, auth) -> api.resetPasswordSend(auth, body("type", type, "account", account)), listener);
    }

    @Override
    public void resetPasswordBySendCodeVerify(int type, String account, String verifyCode, String newPassword, SimpleLoadListener listener) {
        open((api, auth) -> api.resetPassword(auth, body("type", type, "account", account, "code", verifyCode, "pwd", newPassword)), listener);
    }

    @Override
    public void accountUnregisterSend(String type, SimpleLoadListener listener) {
        // Unregistering, nickname and password changes go through simple and need the session
        // token.
        simple((api, auth) -> api.unregisterSend(auth, body("type", type)), listener);
    }

    @Override
    public void accountUnregister(String verifyCode, SimpleLoadListener listener) {
        simple((api, auth) -> api.unregister(auth, body("code", verifyCode)), listener);
    }

    @Override
    public void accountModifyNickName(String nickName, SimpleLoadListener listener) {
        simple((api, auth) -> api.modifyNickName(auth, body("nick", nickName)), listener);
    }

    @Override
    public void accountModifyPassword(String oldPassword, String newPassword, SimpleLoadListener listener) {
        simple((api, auth) -> api.modifyPassword(auth, body("oldPwd", oldPassword, "newPwd", newPassword)), listener);
    }

    // ---- login

    private void login(int loginType, ServiceCall<JsonObject> req, LoadListener<QvUser> listener) {
        // The content is read twice: whole, into QvUser, and for its token field, which becomes
        // the session id. A missing or JSON-null token gives a null session id.
        request(null, req, content -> {
            QvUser user = gson.fromJson(content, QvUser.class);
            JsonElement token = content.get("token");
            String sessionId = token == null || token.isJsonNull() ? null : token.getAsString();
            // after a third-party login the third party vouches for the session (QvOAuthManager)
            boolean third = loginType == QvOpenSDK.LOGIN_TYPE_THIRD && SDKVariates.getThirdPartyLogin() != null;
            SpUtil.getInstance().setIsQvAccountLogin(!third);
            if (third) QvThirdLoginSpUtil.getInstance().setAccountInfo(SDKVariates.thirdPartyAccountTag, sessionId);
            // keepUser runs inside the mapper, on the request thread and before the listener is
            // called, so the user is in place when the listener runs.
            keepUser(user, sessionId);
            return user;
        }, listener);
    }

    @Override
    public void userLogin(String username, String password, int loginType, LoadListener<QvUser> listener) {
        // client carries the phone model and clientId carries SDKVariates.ALARM_CLIENT_ID; a null
        // clientId is left out by body.
        login(loginType, (api, auth) -> api.login(auth, body("usr", username, "pwd", password, "loginType", loginType,
                "client", "android " + Build.MODEL, "clientId", SDKVariates.ALARM_CLIENT_ID)), listener);
    }

    @Override
    public void userMfaLogin(String username, String password, int loginType, int loginPhoneEmailType, LoadListener<QvUser> listener) {
        // Same body as userLogin, plus mfa=true and the account type of the phone or email login.
        login(loginType, (api, auth) -> api.login(auth, body("usr", username, "pwd", password, "loginType", loginType,
                "mfa", true, "accountType", loginPhoneEmailType, "client", "android " + Build.MODEL,
                "clientId", SDKVariates.ALARM_CLIENT_ID)), listener);
    }

    @Override
    public void authorizeTokenLogin(String authorizationToken, String appVersion, LoadListener<QvUser> listener) {
        // A token login is kept as LOGIN_TYPE_QV, so it never counts as third-party.
        login(QvOpenSDK.LOGIN_TYPE_QV, (api, auth) -> api.authorizeLogin(auth, body("token", authorizationToken,
                "appVersion", appVersion, "client", "android " + Build.MODEL,
                "clientId", SDKVariates.ALARM_CLIENT_ID)), listener);
    }

    @Override
    public void thirdCreateToken(String id, String thirdToken, String state, LoadListener<String> listener) {
        // Unauthenticated; the answer content is the created token string.
        request(null, (api, auth) -> api.thirdCreateToken(auth, body("id", id, "thirdToken", thirdToken, "state", state)),
                content -> content, listener);
    }

    @Override
    public void loginOUt(SimpleLoadListener listener) {
        // Sends all=false. Unlike userLogout, it leaves the device shadow running.
        simple((api, auth) -> api.logout(auth, body("all", false)), listener);
    }

    @Override
    public void userLogout(SimpleLoadListener listener) {
        // the login ended everywhere: the MQTT connection and its keep-alive service end with it
        simple((api, auth) -> api.logout(auth, body("all", true)), code -> {
            // The shadow stops only on success. This listener is called without a null check, so
            // it must be non-null.
            if (code == 0) QvShadowHelper.INSTANCE.stopDeviceShadow();
            listener.onResult(code);
        });
    }

    // ---- two-factor, Google MFA, visitor and guest, organizations, sessions

    @Override
    public void getTwoFactorAuthenticationCode(GetTwoFactorAuthenticationCodeContent content, LoadListener<GetTwoFactorAuthenticationCodeResp> listener) {
        // No token: these two-factor steps run before login, and the whole reply content is the
        // result.
        request(null, (api, auth) -> api.twoFactorCode(auth, content), reply -> reply, listener);
    }

    @Override
    public void setTwoFactorAuthenticationInfo(SetTwoFactorAuthenticationInfoContent content, SimpleLoadListener listener) {
        open((api, auth) -> api.twoFactorVerify(auth, content), listener);
    }

    @Override
    public void updateTwoFactorAuthenticationInfo(UpdateTwoFactorAuthenticationInfoContent content, LoadListener<GoogleMfaCodeResp> listener) {
        request(null, (api, auth) -> api.twoFactorUpdate(auth, content), reply -> reply, listener);
    }

    @Override
    public void getTwoVerifyAccountData(LoadListener<AccountTwoVerifyDataResp> listener) {
        // Needs a session; body() gives an empty map.
        request(token(), (api, auth) -> api.twoFactorData(auth, body()), content -> content, listener);
    }

    @Override
    public void setGoogleMfaInfo(SetGoogleMfaInfoContent content, SimpleLoadListener listener) {
        open((api, auth) -> api.googleMfaSet(auth, content), listener);
    }

    @Override
    public void getResetGoogleMfaCode(String mfaUserName, String mfaPassword, SimpleLoadListener listener) {
        open((api, auth) -> api.googleMfaResetSend(auth, body("account", mfaUserName, "pwd", mfaPassword)), listener);
    }

    @Override
    public void setResetGoogleMfaCode(String mfaUserName, String mfaPassword, LoadListener<GoogleMfaCodeResp> listener) {
        request(null, (api, auth) -> api.googleMfaReset(auth, body("account", mfaUserName, "pwd", mfaPassword)), content -> content, listener);
    }

    @Override
    public void googleMfaChangeState(int googleMfaState, LoadListener<GoogleMfaChangeStateResp> listener) {
        // googleMfaChangeState and the organization and session lists below need a session, and
        // deliver their content unchanged.
        request(token(), (api, auth) -> api.googleMfaState(auth, body("state", googleMfaState)), content -> content, listener);
    }

    @Override
    public void visitorRegisterAccount(String visitorCode, LoadListener<ApplyVisitorAccountResp> listener) {
        request(null, (api, auth) -> api.visitorRegister(auth, body("code", visitorCode)), content -> {
            // no-login mode logs in with the visitor account (noLoginInit)
            SpUtil.getInstance().setNoLoginAccount(content.getAccount(), content.getPwd());
            return content;
        }, listener);
    }

    @Override
    public void upgradeGuestAccount(UpgradeGuestAccountContent content, LoadListener<String> listener) {
        // The local user is updated only in the success mapper, after the server accepted the new
        // account.
        request(token(), (api, auth) -> api.upgradeGuest(auth, content), reply -> {
            // the guest goes on under its new name and password, here and in no-login mode
            QvUser user = QvVariates.getUser();
            if (user != null) {
                user.setAccount(content.getAccount());
                // The user object keeps the SHA-256 of the new password, while setNoLoginAccount
                // stores it as given.
                user.setPwd(QvEncrypt.sha256(content.getPwd()));
            }
            SpUtil.getInstance().setNoLoginAccount(content.getAccount(), content.getPwd());
            return reply;
        }, listener);
    }

    @Override
    public void getOrganizationList(LoadListener<OrganizationListResp> listener) {
        request(token(), (api, auth) -> api.organizations(auth, body()), content -> content, listener);
    }

    @Override
    public void getMultiAccessAccountList(int pageIndex, int pageSize, LoadListener<MultiAccessAccountResp> listener) {
        request(token(), (api, auth) -> api.sessions(auth, body("pageIndex", pageIndex, "pageSize", pageSize)), content -> content, listener);
    }

    @Override
    public void kickoutMultiAccessAccount(String token, List<Integer> mtaIds, int control, SimpleLoadListener listener) {
        // A non-empty token argument is used instead of the session id; null or empty falls back
        // to token().
        request(TextUtils.isEmpty(token) ? token() : Observable.just(token),
                (api, auth) -> api.kickout(auth, body("mtaIds", mtaIds, "control", control)), content -> Boolean.TRUE, result -> {
                    if (listener != null) listener.onResult(result.getCode());
                });
    }

    // ---- cloud devices

    private static QvDevice toDevice(DeviceListResp.Device d) {
        QvDevice device = new QvDevice();
        // Example: cid "A1" with cloud type 4 becomes umid "A1_4" when ADD_MULTIPLE_ACCOUNT is on,
        // and stays "A1" otherwise.
        device.setUmid(d.getCloudType() == 4 && SDKConfig.ADD_MULTIPLE_ACCOUNT ? d.getCid() + "_4" : d.getCid());
        device.setDevName(d.getName());
        device.setCloudType(d.getCloudType());
        device.setFromShare(d.getFromShare());
        device.setAuthCode(d.getAuthCode());
        device.setModel(d.getModel());
        device.setTransparentBasedata(d.getAbility());
        device.setDeviceCategory(d.getCategory());
        device.setDeviceModel(d.getDeviceModel());
        // At least one channel: 0 or negative counts become 1.
        device.setChannelNum(Math.max(1, d.getChannelNum()));
        // Cloud type 1 devices get fixed credentials derived from the auth code. Every other type
        // keeps the username and password from the list.
        if (d.getCloudType() == 1) {
            // cloud devices are reached with the app account and the encoded auth code
            device.setUsername("adminapp2");
            device.setPassword(QvEncrypt.EncodeDevicePassword(d.getAuthCode()));
        } else {
            device.setUsername(d.getUsername());
            device.setPassword(d.getPassword());
        }
        // Runs last, because the channel info is generated from the fields set above.
        device.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(device));
        return device;
    }

    private static List<QvDevice> toDevices(List<DeviceListResp.Device> list) {
        List<QvDevice> devices = new ArrayList<>();
        for (DeviceListResp.Device d : list(list)) devices.add(toDevice(d));
        return devices;
    }

    /** A listed account's devices with the devices stored on the phone added; they replace the device cache. */
    private static void keepDevices(QvResult<List<QvDevice>> result) {
        // Local devices are merged into the result before it replaces the device list, so the
        // cache holds both.
        QvDeviceListHelper.dealWithLocalDevice(result);
        QvVariates.setDeviceList(result.getResult());
    }

    @Override
    public QvObservable getDeviceList(LoadListener<List<QvDevice>> listener) {
        QvObservable observable = new QvObservable();
        // The cache is replaced only on success. The listener must be non-null. The returned
        // QvObservable holds the subscription, so the caller can dispose of it.
        observable.setDisposable(request(token(), (api, auth) -> api.deviceList(auth, body()), QvApi::toDevices, result -> {
            if (result.retSuccess()) keepDevices(result);
            listener.onResult(result);
        }));
        return observable;
    }

    @Override
    public QvObservable getDeviceListWithCloudDoorbell(LoadListener<Pair<List<QvDevice>, List<QvLicenseInfo>>> listener) {
        QvObservable observable = new QvObservable();
        // Filled inside the request stream and read after it on the main thread; each call has its
        // own list.
        List<QvLicenseInfo> held = new ArrayList<>();
        // Licences are fetched only when the device list succeeded; a failed list answer passes
        // straight through. The stream still returns the device answer, and the licences ride
        // alongside in held.
        observable.setDisposable(request(token(), (api, auth) -> api.deviceList(auth, body()).flatMap(resp -> resp.getCode() != 0
                ? Observable.just(resp)
                : api.licenses(auth, body()).map(licenseResp -> {
                    // Removal checks run only on a successful licence answer, while held is filled
                    // from whatever content came back.
                    if (licenseResp.getCode() == 0) checkLicenses(list(licenseResp.getContent()));
                    for (DeviceListResp.License license : list(licenseResp.getContent())) {
                        held.add(new QvLicenseInfo(license.getCid(), license.getImei()));
                    }
                    return resp;
                })), QvApi::toDevices, result -> {
            if (result.retSuccess()) keepDevices(result);
            // Failure carries only the device list's code. Success pairs the devices with the
            // licences.
            listener.onResult(result.retSuccess() ? new QvResult<>(0, new Pair<>(result.getResult(), held)) : new QvResult<>(result.getCode()));
        }));
        return observable;
    }

    /** Tells the licence listener which licences went away since the last list. */
    private synchronized void checkLicenses(List<DeviceListResp.License> list) {
        // Builds a map from cid to its set of imeis for the new list and swaps it in before
        // comparing, so the next call compares against this one.
        Map<String, Set<String>> now = new HashMap<>();
        for (DeviceListResp.License license : list) now.computeIfAbsent(license.getCid(), cid -> new HashSet<>()).add(license.getImei());
        Map<String, Set<String>> before = licenses;
        licenses = now;
        QvOpenSDK.OnCloudDoorbellInfoChangeListener listener = licenseListener;
        // The first list only records the baseline. With no listener the baseline still moves on,
        // so changes made while it is unset are never reported.
        if (before == null || listener == null) return;
        for (Map.Entry<String, Set<String>> e : before.entrySet()) {
            Set<String> imeis = now.get(e.getKey());
            // Example: before {A=[1,2]} and now {A=[1]} reports entrance 2 of A deleted. If A is
            // gone from the new list, its licence is reported unbound once, not entrance by
            // entrance.
            if (imeis == null) {
                post(() -> listener.onLicenseUnbind(e.getKey()));
                continue;
            }
            for (String imei : e.getValue()) {
                if (!imeis.contains(imei)) post(() -> listener.onEntranceDelete(e.getKey(), imei));
            }
        }
    }

    @Override
    public void bindDevice(String cid, String deviceName, String authCode, String resetPwdCode, LoadListener<QvDevice> listener) {
        // The bind answer is converted by toDevice like a list entry. The device cache is not
        // updated here.
        request(token(), (api, auth) -> api.bind(auth, body("cid", cid, "name", deviceName, "authCode", authCode,
                "resetCode", resetPwdCode)), QvApi::toDevice, listener);
    }

    @Override
    public void bindHsDevice(QvDevice device, SimpleLoadListener listener) {
        // Sends the device's fields as they are; null fields are dropped by body.
        simple((api, auth) -> api.bindHs(auth, body("cid", device.getUmid(), "name", device.getDevName(),
                "username", device.getUsername(), "password", device.getPassword(), "channelNum", device.getChannelNum(),
                "model", device.getModel(), "ability", device.getTransparentBasedata(), "cloudType", device.getCloudType(),
                "category", device.getDeviceCategory(), "deviceModel", device.getDeviceModel())), listener);
    }

    @Override
    public void updateHsDevice(QvDevice device, SimpleLoadListener listener) {
        simple((api, auth) -> api.updateHs(auth, body("cid", device.getUmid(), "model", device.getModel(),
                "ability", device.getTransparentBasedata(), "username", device.getUsername(),
                "password", device.getPassword(), "channelNum", device.getChannelNum())), code -> {
            // Notifies listeners only and writes nothing to the cache; they receive the device
            // object passed in.
            if (code == 0) notifyDeviceChange(device);
            listener.onResult(code);
        });
    }

    @Override
    public void deviceModifyName(String cid, String name, boolean isShare, int cloudType, SimpleLoadListener listener) {
        simple((api, auth) -> api.modifyName(auth, body("cid", cid, "name", name, "share", isShare, "cloudType", cloudType)), code -> {
            // The cache lookup happens after the answer, by cid. A device missing from the cache
            // is renamed only on the server.
            QvDevice device = QvVariates.getDirectDevice(cid);
            if (code == 0 && device != null) {
                device.setDevName(name);
                notifyDeviceChange(device);
            }
            listener.onResult(code);
        });
    }

    @Override
    public void unbindDevice(QvDevice device, boolean isShare, SimpleLoadListener listener) {
        // On success the device leaves the SDK cache.
        simple((api, auth) -> api.unbind(auth, body("cid", device.getUmid(), "share", isShare)), code -> {
            if (code == 0) QvVariates.deleteDevice(device);
            listener.onResult(code);
        });
    }

    @Override
    public void unbindShareDeviceList(List<QvDevice> devices, SimpleLoadListener listener) {
        // The ids are collected before sending. On success every device in the list is removed
        // from the cache.
        List<String> cids = new ArrayList<>();
        for (QvDevice device : devices) cids.add(device.getUmid());
        simple((api, auth) -> api.unbindShareList(auth, body("cids", cids)), code -> {
            if (code == 0) {
                for (QvDevice device : devices) QvVariates.deleteDevice(device);
            }
            listener.onResult(code);
        });
    }

    @Override
    public void getDeviceBindStatus(String uid, int bindType, LoadListener<QvDeviceBindInfo> listener) {
        // All four fields are read with get, so each must be present in the content or conversion
        // fails and becomes an error result.
        request(token(), (api, auth) -> api.bindStatus(auth, body("cid", uid, "type", bindType)),
                content -> new QvDeviceBindInfo(content.get("upperLimit").getAsBoolean(), content.get("bindCount").getAsInt(),
                        content.get("maxBindCount").getAsInt(), content.get("bound").getAsBoolean()), listener);
    }

    /**
     * Shared by the asynchronous and the blocking online-status calls, so both send the same
     * request.
     */
    private ServiceCall<Integer> online(String cid) {
        return (api, auth) -> api.online(auth, body("cid", cid));
    }

    @Override
    public void getDeviceOnlineStatus(String cid, SimpleLoadListener listener) {
        // On success the listener gets the online value as its code, with null content counting as
        // 0; on failure it gets the error code.
        request(token(), online(cid), content -> content == null ? 0 : content,
                result -> listener.onResult(result.retSuccess() ? result.getResult() : result.getCode()));
    }

    @Override
    public int getDeviceOnlineStatusDirect(String cid) {
        try {
            // blockingFirst blocks the calling thread until the answer arrives. Stream errors
            // surface as RuntimeException, and codeOf reads the code from their cause chain.
            QvResult<Integer> result = source(token(), online(cid), content -> content == null ? 0 : content).blockingFirst();
            return result.retSuccess() ? result.getResult() : result.getCode();
        } catch (RuntimeException e) {
            LogUtil.e("online status: " + e);
            return codeOf(e);
        }
    }

    @Override
    public void getDeviceDynamicPwd(String cid, int dynamicPwdType, SimpleLoadListener listener) {
        // The content is the password string. The caller hears only the code, and the password
        // goes into the cached device.
        request(token(), (api, auth) -> api.dynamicPwd(auth, body("cid", cid, "type", dynamicPwdType)), content -> content, result -> {
            QvDevice device = QvVariates.getDirectDevice(cid);
            // the device is reached with the dynamic password from now on
            if (result.retSuccess() && device != null && !TextUtils.isEmpty(result.getResult())) device.setPassword(result.getResult());
            listener.onResult(result.getCode());
        });
    }

    @Override
    public void getDeviceDynamicPwd(String cid, SimpleLoadListener listener) {
        // Type 0 is what the overload without a type sends.
        getDeviceDynamicPwd(cid, 0, listener);
    }

    @Override
    public void setReportAlarmSwitch(String cid, int status, SimpleLoadListener listener) {
        simple((api, auth) -> api.reportAlarm(auth, body("cid", cid, "status", status)), listener);
    }

    // ---- LAN search

    /** Searches the LAN for timeout seconds, then gives the devices that answered meanwhile. */
    private static Observable<List<QvLanSearchInfo>> lanSearch(int timeout) {
        return Observable.defer(() -> {
            long start = System.currentTimeMillis();
            // Timeouts below 1 second become 1. The start time is passed to getLanSearchInfos
            // after the wait.
            QvOnlineDeviceHelper.getInstance().setLanSearchTime(Math.max(1, timeout));
            // The timer fires once on the io scheduler, so the stream gives a single list.
            return Observable.timer(Math.max(1, timeout), TimeUnit.SECONDS, Schedulers.io())
                    .map(tick -> QvOnlineDeviceHelper.getInstance().getLanSearchInfos(start));
        });
    }

    private static <T> void lanResult(Observable<T> search, LoadListener<T> listener) {
        // Success always carries code 0, even for an empty list.
        search.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> listener.onResult(new QvResult<>(0, result)), e -> {
            LogUtil.e("lan search: " + e);
            listener.onResult(new QvResult<>(codeOf(e)));
        });
    }

    @Override
    public void getLanOnlineDevice(LoadListener<List<QvDevice>> listener) {
        lanResult(lanSearch(LAN_SEARCH_TIME).map(infos -> {
            List<QvDevice> devices = new ArrayList<>();
            for (QvLanSearchInfo info : infos) {
                QvDevice device = new QvDevice();
                device.setUmid(info.getUid());
                // The uid also serves as the name.
                device.setDevName(info.getUid());
                device.setIp(info.getIp());
                device.setPort(info.getPort());
                device.setLanConnect(true);
                devices.add(device);
            }
            return devices;
        }), listener);
    }

    @Override
    public void getLanOnlineDeviceInfo(LoadListener<List<QvLanSearchInfo>> listener) {
        lanResult(lanSearch(LAN_SEARCH_TIME), listener);
    }

    @Override
    public QvObservable getLanOnlineDeviceInfo(int timeout, Callback<QvLanSearchInfo> callback) {
        QvObservable observable = new QvObservable();
        // flatMapIterable emits each found device separately. Errors are only logged, and the
        // callback never hears of them.
        observable.setDisposable(lanSearch(timeout).flatMapIterable(infos -> infos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onCallback, e -> LogUtil.e("lan search: " + e)));
        return observable;
    }

    @Override
    public void getItemLanOnlineDeviceInfo(int timeout, Set<String> uids, LoadListener<List<QvLanSearchInfo>> listener) {
        lanResult(lanSearch(timeout).map(infos -> {
            List<QvLanSearchInfo> found = new ArrayList<>();
            for (QvLanSearchInfo info : infos) {
                // A null uids set keeps every answer.
                if (uids == null || uids.contains(info.getUid())) found.add(info);
            }
            return found;
        }), listener);
    }

    // ---- sharing

    @Override
    public void getShareApplyList(LoadListener<List<GetShareApplyDeviceListResp.Content.DataBean>> listener) {
        // Missing content or a missing data list gives an empty list, never null.
        request(token(), (api, auth) -> api.shareApplyList(auth, body()), content -> content == null ? new ArrayList<>() : list(content.getData()), listener);
    }

    @Override
    public void getHistoryList(String type, LoadListener<ShareHistoryListResp> listener) {
        request(token(), (api, auth) -> api.shareHistory(auth, body("type", type)), content -> content, listener);
    }

    @Override
    public void getShareAccessSwitchInfo(String cid, LoadListener<ShareAccessSwitchContent> listener) {
        request(token(), (api, auth) -> api.accessSwitchGet(auth, body("cid", cid)), content -> content, listener);
    }

    @Override
    public void setShareAccessSwitchInfo(String cid, int status, SimpleLoadListener listener) {
        simple((api, auth) -> api.accessSwitchSet(auth, body("cid", cid, "status", status)), listener);
    }

    @Override
    public void iPAddShareAccessDevice(String host, int port, String deviceName, String userName, String password, LoadListener<ShareAccessIpAddDeviceContent> listener) {
        request(token(), (api, auth) -> api.accessIpAdd(auth, body("host", host, "port", port, "name", deviceName,
                "username", userName, "password", password)), content -> content, listener);
    }

    @Override
    public void cloudIdAddShareAccessDevice(String cid, String name, String userName, String password, LoadListener<ShareAccessCloudIdAddDeviceContent> listener) {
        request(token(), (api, auth) -> api.accessCloudAdd(auth, body("cid", cid, "name", name, "username", userName,
                "password", password)), content -> content, listener);
    }

    @Override
    public void deleteIpAddShareAccessDevice(String umid, SimpleLoadListener listener) {
        // On success an IP-added device is removed from the stored device table and from the
        // cache.
        simple((api, auth) -> api.accessIpDelete(auth, body("umid", umid)), code -> {
            QvDevice device = QvVariates.getDirectDevice(umid);
            if (code == 0 && device != null) {
                QvDeviceBean_Table.delete(device);
                QvVariates.deleteDevice(device);
            }
            listener.onResult(code);
        });
    }

    @Override
    public void deleteCloudIdAddShareAccessDevice(String umid, SimpleLoadListener listener) {
        simple((api, auth) -> api.accessCloudDelete(auth, body("umid", umid)), listener);
    }

    @Override
    public void modifyIpAddShareAccessDevice(String umid, String deviceName, int port, String domain, String userName, String password, SimpleLoadListener listener) {
        simple((api, auth) -> api.accessIpModify(auth, body("umid", umid, "name", deviceName, "port", port, "domain", domain,
                "username", userName, "password", password)), code -> {
            // The cache, stored bean and listeners are updated only when the server agreed and the
            // device is cached. domain is sent but not stored locally.
            QvDevice device = QvVariates.getDirectDevice(umid);
            if (code == 0 && device != null) {
                device.setDevName(deviceName);
                device.setPort(port);
                device.setUsername(userName);
                device.setPassword(password);
                QvDeviceBean_Table.updateDeviceBeanInfo(device, bean -> {
                    bean.setName(deviceName);
                    bean.setStreamPort(port);
                    bean.setUserName(userName);
                    bean.setPassword(password);
                });
                notifyDeviceChange(device);
            }
            listener.onResult(code);
        });
    }

    @Override
    public void modifyCloudIdAddShareAccessDevice(String umid, String deviceName, String deviceGroupName, String remark, SimpleLoadListener listener) {
        simple((api, auth) -> api.accessCloudModify(auth, body("umid", umid, "name", deviceName, "group", deviceGroupName,
                "remark", remark)), listener);
    }

    @Override
    public void sendShareRequest(String mail, String deviceId, int cloudDeviceId, SimpleLoadListener listener) {
        simple((api, auth) -> api.shareSend(auth, body("account", mail, "cid", deviceId, "cloudType", cloudDeviceId)), listener);
    }

    @Override
    public void isApplyShare(IsAcceptShareRepContent content, List<IsAcceptShareRepContent.ItemsBean> items, SimpleLoadListener listener) {
        // items is written into the caller's content object before sending, so the caller's object
        // changes.
        content.setItems(items);
        simple((api, auth) -> api.shareAccept(auth, content), listener);
    }

    @Override
    public void setDeleteHistoryRecord(List<Integer> deviceCloudTypes, String status, SimpleLoadListener listener) {
        simple((api, auth) -> api.shareHistoryDelete(auth, body("cloudTypes", deviceCloudTypes, "status", status)), listener);
    }

    @Override
    public void setMultiShareDeviceInfoContent(List<ShareDeviceInfo> shareDeviceInfos, SimpleLoadListener listener) {
        simple((api, auth) -> api.shareMulti(auth, body("list", shareDeviceInfos)), listener);
    }

    // ---- sub devices, IPS devices, areas

    @Override
    public void getSubDeviceList(List<String> ids, List<Integer> cloudTypes, LoadListener<List<QvDeviceAttachmentInfo>> listener) {
        request(token(), (api, auth) -> api.subDeviceList(auth, body("ids", ids, "cloudTypes", cloudTypes)), content -> {
            List<QvDeviceAttachmentInfo> infos = new ArrayList<>();
            // Null content gives an empty list; each entry is converted with getAttachmentInfo.
            for (GetSubDeviceListResp.ContentBean bean : list(content)) {
                infos.add(QvDeviceHelper.getInstance().getAttachmentInfo(bean, false));
            }
            return infos;
        }, listener);
    }

    @Override
    public void setSubDeviceVisibility(String deviceUmid, List<QvDeviceAttachmentInfo.SubDevice> list, SimpleLoadListener listener) {
        simple((api, auth) -> api.subDeviceVisibility(auth, body("umid", deviceUmid, "list", list)), listener);
    }

    @Override
    public void getIpsDeviceList(List<String> ids, LoadListener<List<QvIpsDeviceInfo>> listener) {
        // QvApi::list passes the content through, turning null into an empty list.
        request(token(), (api, auth) -> api.ipsList(auth, body("ids", ids)), QvApi::list, listener);
    }

    @Override
    public void linkIpsDevice(LinkDeviceReqContent content, SimpleLoadListener listener) {
        simple((api, auth) -> api.ipsLink(auth, content), listener);
    }

    @Override
    public void getDeviceAreaList(List<String> ids, LoadListener<List<GetDeviceAreaListResp.Area>> listener) {
        request(token(), (api, auth) -> api.areaList(auth, body("ids", ids)), QvApi::list, listener);
    }

    @Override
    public void addDeviceArea(DeviceAddAreaReqContent content, SimpleLoadListener listener) {
        simple((api, auth) -> api.areaAdd(auth, content), listener);
    }

    @Override
    public void updateDeviceArea(DeviceUpdateAreaReqContent content, SimpleLoadListener listener) {
        simple((api, auth) -> api.areaUpdate(auth, content), listener);
    }

    @Override
    public void delDeviceArea(DeviceDelAreaReqContent content, SimpleLoadListener listener) {
        simple((api, auth) -> api.areaDelete(auth, content), listener);
    }
}

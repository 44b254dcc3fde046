/*
 * Gets an OAuth access token for the logged-in user in one of three ways: it reuses a cached
 * token, refreshes it, or requests a new one with account and password. Callers go through
 * getNewTokenLocked, where an AtomicBoolean and a single-slot ReplaySubject let concurrent callers
 * share one in-flight fetch. The flag is cleared when that fetch emits or stops retrying.
 * startGetAccessToken resolves the service URL (type 4) from QvLocationManager and reads JWT
 * expiry times to choose a path, and the resulting tokens are stored through QvOAuthSpUtil. The
 * user is recorded by the login listener registered in init, and when the session is not a QV
 * account login, a third-party login check replaces the token flow.
 */
package com.taltalia.qvweb.oauth;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.taltalia.openapi.QvUserHelper;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.utils.EmitterUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.oauth.api.OAuthApi;
import com.taltalia.qvweb.oauth.bean.QvTokenTimeInfo;
import com.taltalia.qvweb.oauth.bean.response.GetTokenResp;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;
import com.taltalia.qvweb.publico.utils.SpUtil;
import com.taltalia.qvweb.userauth.QvLocationManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;

public class QvOAuthManager {
    /**
     * Internal markers emitted by the first stage of startGetAccessToken, telling the second stage
     * which network call to make; any other emitted string is a cached token passed straight
     * through.
     */
    private final static String ORDER_REFRESH_TOKEN = "order_refresh_token";
    private final static String ORDER_GET_TOKEN = "order_get_token";
    // a token is reused only if it stays valid longer than this (ms)
    private final static long EXPIRE_WARN_TIME = 300000L;

    private QvUser user;
    private OAuthApi oAuthApi;
    /**
     * Service URL last resolved for token calls; whenever it changes, oAuthApi is set to null so
     * getApi builds a new client for the new host.
     */
    private String currentUrl;
    private final Gson gson = new Gson();
    /**
     * Stops init from registering a second login listener.
     */
    private boolean isInit;

    public static QvOAuthManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * True while a token fetch is in flight; only the success map and the retry predicate's stop
     * branches set it back to false.
     */
    private final AtomicBoolean mRefreshing = new AtomicBoolean(false);
    /**
     * Shared result of the current fetch; size 1 means a late subscriber still receives the single
     * token or the error.
     */
    private ReplaySubject<String> mReplaySubject;
    private final Object getTokenLock = new Object();

    private QvOAuthManager() {

    }

    private static class SingletonHolder {
        private final static QvOAuthManager instance = new QvOAuthManager();
    }

    /**
     * Builds the Retrofit service for currentUrl lazily and keeps it until the URL changes; with
     * no URL it fails with "-10016", and a failed build is logged and surfaces as error -1.
     */
    private Observable<OAuthApi> getApi() {
        if (TextUtils.isEmpty(currentUrl)) return Observable.error(new Throwable(String.valueOf(-10016)));
        return Observable.<OAuthApi>create(emitter -> {
                    if (oAuthApi == null) {
                        try {
                            oAuthApi = RetrofitUtil.getServiceJsonRetrofit(currentUrl).create(OAuthApi.class);
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }
                    }
                    if (oAuthApi != null) {
                        emitter.onNext(oAuthApi);
                        emitter.onComplete();

                    } else {
                        EmitterUtils.onError(emitter, -1);
                    }
                }
        ).subscribeOn(Schedulers.io());
    }

    /**
     * Picks a path from expiry times with a five-minute margin: an access token expiring in 10
     * minutes (600000 > 300000 ms) is reused; one expiring in 4 minutes leads to a refresh if the
     * refresh token still has more than 5 minutes; otherwise, or when there is no cached token, a
     * password grant is made.
     */
    private Observable<String> startGetAccessToken(String id, String account, String pwd) {
        return QvLocationManager.getInstance()
                .getCurrentService(4)
                .flatMap(url -> Observable.<String>create(emitter -> {
                    if (!Objects.equals(currentUrl, url)) {
                        currentUrl = url;
                        oAuthApi = null;
                    }

                    // Checked after the URL update so that an empty service URL, id or account
                    // fails with -10016 before any network call.
                    if (TextUtils.isEmpty(currentUrl) || TextUtils.isEmpty(id) || TextUtils.isEmpty(account)) {
                        EmitterUtils.onError(emitter, -10016);
                        return;
                    }

                    String accessToken = QvOAuthSpUtil.getInstance().getAuthAccessToken(id);
                    if (!TextUtils.isEmpty(accessToken) && getTimeout(accessToken) - System.currentTimeMillis() > EXPIRE_WARN_TIME) {
                        LogUtil.i("use cache token");
                        emitter.onNext(accessToken);
                        emitter.onComplete();
                        return;
                    }

                    // A refresh is only tried when an access token is stored; getTimeout returns 0
                    // for an unreadable refresh token, so that case falls through to a password
                    // grant.
                    if (!TextUtils.isEmpty(accessToken)) {
                        String refreshToken = QvOAuthSpUtil.getInstance().getAuthRefreshToken(id);
                        if (getTimeout(refreshToken) - System.currentTimeMillis() > EXPIRE_WARN_TIME) {
                            emitter.onNext(ORDER_REFRESH_TOKEN);
                            emitter.onComplete();
                            return;
                        }
                    }

                    emitter.onNext(ORDER_GET_TOKEN);
                    emitter.onComplete();
                })).flatMap(s-> {
                    switch (s) {
                        case ORDER_REFRESH_TOKEN:
                            return refreshToken(QvOAuthSpUtil.getInstance().getAuthRefreshToken(id))
                                    .map(dealWithTokenResp(id, account, pwd));
                        case ORDER_GET_TOKEN:
                            return getToken(account, pwd)
                                    .map(dealWithTokenResp(id, account, pwd));
                        default: return Observable.just(s);
                    }
                });
    }

    /**
     * Logs the remaining lifetime of both new tokens, stores them with the credentials under the
     * user id so the next call can reuse them, and passes on only the access token.
     */
    private Function<GetTokenResp, String> dealWithTokenResp(String id, String account, String pwd) {
        return getTokenResp -> {
            String accessToken = getTokenResp.getAccess_token();
            String refreshToken = getTokenResp.getRefresh_token();
            long current = System.currentTimeMillis();
            long accessTime = getTimeout(accessToken);
            long refreshTime = getTimeout(refreshToken);
            LogUtil.i("current: " + current
                    + " ,access: " + accessTime
                    + " ,time: " + (accessTime - current)
                    + " ,refresh: " + refreshTime
                    + " ,time: " + (refreshTime - current));
            QvOAuthSpUtil.getInstance().setAccountInfo(id, account, pwd, accessToken, refreshToken);
            return accessToken;
        };
    }

    /**
     * Reads the second dot-separated JWT segment as URL-safe Base64 JSON and converts its exp from
     * seconds to milliseconds, e.g. exp 2000 gives 2000000. A null or malformed token yields 0, so
     * the caller treats it as expired.
     */
    private long getTimeout(String token) {
        try {
            if (token != null) {
                String tokens[] = token.split("[.]");
                String tokenInfo = new String(Base64.decode(tokens[1], Base64.URL_SAFE));
                QvTokenTimeInfo tokenTimeInfo = gson.fromJson(tokenInfo, QvTokenTimeInfo.class);
                return tokenTimeInfo.getExp() * 1000L;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return 0;
    }

    /**
     * Password grant; LinkedHashMap keeps the fields in insertion order, and client_flag is "2" in
     * no-login mode, otherwise "1".
     */
    private Observable<GetTokenResp> getToken(String account, String pwd) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("grant_type", "password");
        params.put("client_id", SDKVariates.ALARM_CLIENT_ID);
        params.put("client_type", String.valueOf(SDKVariates.CLIENT_TYPE));
        params.put("oemid", SDKVariates.OEM_ID);
        params.put("appid", String.valueOf(SDKVariates.APP_ID));
        params.put("usr", account);
        params.put("pwd", pwd);
        params.put("region_id", String.valueOf(QvLocationManager.getInstance().getCurrentRegionId()));
        params.put("client_flag", SDKConfig.isNoLoginMode() ? "2" : "1");
        return getApi().flatMap(api -> api.getToken(params));
    }

    private Observable<GetTokenResp> refreshToken(String refreshToken) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);
        return getApi().flatMap(api -> api.refreshToken(params));
    }

    /**
     * Does nothing while no user is recorded.
     */
    public void clearCurrentToken() {
        if (user != null) {
            clearToken(user.getId());
        }
    }

    /**
     * Removes the stored tokens for the id; outside a QV account login it also runs the
     * third-party login check for the current user, whose result is only logged.
     */
    public void clearToken(String id) {
        LogUtil.i("clearToken: " + id);
        QvOAuthSpUtil.getInstance().clearAccountInfo(id);
        if (!SpUtil.getInstance().isQvAccountLogin()) {
            //如果不是QV账号登录状态，clearToken时检查登录
            SDKVariates.getThirdPartyLogin().checkLogin(user, result -> {
                LogUtil.i("clear token ,check login :" + result.getCode());
            });
        }
    }

    /**
     * The first caller flips the flag, creates a fresh subject and subscribes the fetch to it at
     * once, so the fetch runs even if that caller never subscribes; callers arriving while the
     * flag is true get the same subject.
     */
    public Observable<String> getNewTokenLocked(String id, String account, String pwd) {
        synchronized (getTokenLock) {
            if (mRefreshing.compareAndSet(false, true)) {
                LogUtil.i("get token");
                mReplaySubject = ReplaySubject.createWithSize(1);
                getAccessToken(id, account, pwd)
                        .subscribe(mReplaySubject);
            } else {
                LogUtil.i("already get token wait");
            }
        }
        return mReplaySubject;
    }

    /**
     * Fails with -10016 when no user is recorded; outside a QV account login it emits
     * SDKVariates.SESSION_ID after a successful third-party check instead of an OAuth token.
     */
    public Observable<String> getAccessToken() {
        if (user == null || TextUtils.isEmpty(user.getId())) {
            LogUtil.e("user info is null");
            return Observable.error(new Throwable(String.valueOf(-10016)));
        }
        if (!SpUtil.getInstance().isQvAccountLogin()) {
            return Observable.<String>create(emitter -> SDKVariates.getThirdPartyLogin().checkLogin(user, result -> {
                if (result.retSuccess()) {
                    emitter.onNext(SDKVariates.SESSION_ID);
                    emitter.onComplete();
                } else {
                    EmitterUtils.onError(emitter, -10016);
                }
            }));
        }
        return getNewTokenLocked(user.getId(), user.getAccount(), user.getPwd());
    }

    /**
     * Allows at most one retry. On the first failure, a stored access token is cleared and the
     * whole flow runs again; without one, a 403 stops at once, and any other error asks
     * QvLocationManager to re-search service type 4 and then stops. Every stop clears mRefreshing
     * so the next call starts a new fetch.
     */
    public Observable<String> getAccessToken(String id, String account, String pwd) {
        return startGetAccessToken(id, account, pwd)
                .subscribeOn(Schedulers.io())
                .retry(new Predicate<Throwable>() {
                    // Counter lives in this predicate instance, so each call of this method gets
                    // its own single retry.
                    int retryCount = 0;

                    @Override
                    public boolean test(Throwable throwable) throws Exception {
                        retryCount++;
                        if (retryCount > 1) {
                            mRefreshing.set(false);
                            return false;
                        }
                        String accessToken = QvOAuthSpUtil.getInstance().getAuthAccessToken(id);
                        if (!TextUtils.isEmpty(accessToken)) {
                            clearToken(id);
                            LogUtil.i("clear cache, retry");
                            return true;
                        } else {
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == HttpURLConnection.HTTP_FORBIDDEN) {
                                mRefreshing.set(false);
                                return false;
                            }

                            QvLocationManager.getInstance().researchCurrentService(4);
                            mRefreshing.set(false);
                            return false;
                        }
                    }
                })
                .map(s -> {
                    mRefreshing.set(false);
                    return s;
                });
    }

    /**
     * Registers service type 4 for location queries and records the user on each login; logout
     * only drops the user through unInit.
     */
    public void init() {
        if (isInit) return;

        isInit = true;
        QvLocationManager.getInstance().addQueryServiceType(4, true);
        QvUserHelper.getInstance().addUserLoginInterface(new QvUserHelper.QvUserLoginListener() {
            @Override
            public void onLogin(QvUser user) {
                QvOAuthManager.this.user = user;
            }

            @Override
            public void onLogout() {
                unInit();
            }
        });
    }

    /**
     * Stored tokens, the cached client and isInit are left as they are, so init is not re-run
     * after a later login.
     */
    public void unInit() {
        user = null;
        LogUtil.i("unInit");
    }
}

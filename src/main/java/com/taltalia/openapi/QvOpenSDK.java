package com.taltalia.openapi;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.UserStateDetails;
import com.eapil.lib.EapilRenderSDK;
import com.eapil.lib.EapilSDKCallback;
import com.taltalia.cloud.doorbell.QvCloudDoorbellCompatManager;
import com.taltalia.cloud.doorbell.QvLicenseInfo;
import com.taltalia.compat.QvCompatManager;
import com.taltalia.compat.QvCompatManager2;
import com.taltalia.core.QvAlarmCore;
import com.taltalia.core.QvCore;
import com.taltalia.core.QvPlayerCore;
import com.taltalia.core.QvUserAuthCore;
import com.taltalia.iot.control.IIotControl;
import com.taltalia.openapi.api.QvAlarmApiInterface;
import com.taltalia.openapi.api.QvApiInterface;
import com.taltalia.openapi.base.CheckCallBack;
import com.taltalia.openapi.base.QvBaseSDK;
import com.taltalia.openapi.impl.QvAlarmApi;
import com.taltalia.openapi.impl.QvApi;
import com.taltalia.openapi.impl.QvApi2;
import com.taltalia.openapi.impl.QvAuthManager;
import com.taltalia.p2p.QvP2PManager;
import com.taltalia.publico.QvDeviceListHelper;
import com.taltalia.publico.common.Callback;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmMsgItem;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvDeviceAddParam;
import com.taltalia.publico.entity.QvDeviceBindInfo;
import com.taltalia.publico.entity.QvDeviceCache;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvUserToken;
import com.taltalia.publico.utils.Base64;
import com.taltalia.publico.utils.DataUtils;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.publico.utils.NetworkPortUtil;
import com.taltalia.publico.utils.QvAudioDeviceManager;
import com.taltalia.publico.utils.QvDeviceHelper;
import com.taltalia.publico.utils.QvDevicePreConnectHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.publico.utils.QvLanguageUtil;
import com.taltalia.publico.utils.QvTaskRevertManager;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvplayer.jni.QvJniApi;
import com.taltalia.qvweb.Alarm.QvPushHelper;
import com.taltalia.qvweb.Alarm.QvPushServerManager;
import com.taltalia.qvweb.Alarm.bean.request.AlarmListDelReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmListQueryReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetPushConfig;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.Alarm.bean.response.AlarmPushResStateResp;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessCloudIdAddDeviceContent;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessIpAddDeviceContent;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessSwitchContent;
import com.taltalia.qvweb.device.entity.QvAlarmClientConfigV2Info;
import com.taltalia.qvweb.device.entity.QvAlarmPushStateInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;
import com.taltalia.qvweb.device.entity.QvAppCallAlarmInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvIpsDeviceInfo;
import com.taltalia.qvweb.device.entity.QvSetAppCallAlarmRecordStateInfo;
import com.taltalia.qvweb.login.QvThirdLoginInterface;
import com.taltalia.qvweb.login.QvThirdLoginSpUtil;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.publico.utils.EncryptUtil;
import com.taltalia.qvweb.publico.utils.NetUtil;
import com.taltalia.qvweb.publico.utils.QvCacheSpUtil;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;
import com.taltalia.qvweb.publico.utils.SpUtil;
import com.taltalia.qvweb.userauth.QvAppReportUstRecordManager;
import com.taltalia.qvweb.userauth.QvLocationManager;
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
import com.taltalia.qvweb.userauth.bean.json.response.GetDeviceAreaListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetShareApplyDeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetTwoFactorAuthenticationCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.GoogleMfaChangeStateResp;
import com.taltalia.qvweb.userauth.bean.json.response.GoogleMfaCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.MultiAccessAccountResp;
import com.taltalia.qvweb.userauth.bean.json.response.OrganizationListResp;
import com.taltalia.qvweb.userauth.bean.json.response.ShareHistoryListResp;
import com.taltalia.qvweb.userauth.bean.response.ApplyVisitorAccountResp;
import com.taltalia.shadow.QvMqttDeviceShadowMessage;
import com.taltalia.shadow.QvShadowHelper;
import com.taltalia.shadow.http.entity.AlarmSystemShadowData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Pair;

/**
 * Process-wide facade over the account, device, alarm and playback APIs. Configure it through the
 * chained setters, then call start(Application) once. Almost every call goes through checkUser or
 * checkDevice, so the listener gets a result code instead of an exception when preconditions fail.
 */
public class QvOpenSDK extends QvBaseSDK {

    /**
     * Values for the loginType argument of userLogin and userMfaLogin.
     */
    public static final int LOGIN_TYPE_QV = 0;
    public static final int LOGIN_TYPE_THIRD = 1;

    /**
     * Values accepted by setPushMode and switchPushMode.
     */
    public static final int PUSH_TYPE_GT = 0;
    public static final int PUSH_TYPE_FCM = 1;

    private String serviceAddress;
    /**
     * Stays -1 until setService is called. Outside local mode, start() rejects any port below 0.
     */
    private int servicePort = -1;
    private String addressImg;
    private String addressVideo;
    private String addressThumbnailDir;

    private String id1;
    /**
     * Stays -1 until setKey or setAppCustomPrams parses a value. start() treats a negative value
     * as a key error.
     */
    private int id2 = -1;
    private String id3;

    /**
     * start() initialises the panorama renderer only when this is non-empty. Nothing in this class
     * assigns it.
     */
    private String id4;

    private String supportLanguage;

    private final QvAlarmApiInterface mQvAlarmAPI;
    private QvCore.InitListener initListener;
    private NetUtil.CallBack mNetCallback;
    /**
     * Three states: null means the network callback has not been bound yet. TRUE and FALSE hold
     * the last availability seen, so setNetworkWatch can detect a recovery.
     */
    private Boolean isNetworkWatch = null;
    /**
     * Not final, because start() swaps it for QvApi2 after the constructor has picked an
     * implementation.
     */
    private QvApiInterface mQvAPI;
    private OnDeviceInfoChangeListener mDeviceInfoChangeListener;

    public interface OnDeviceInfoChangeListener {
        void onChange(QvDevice deviceInfo);
    }

    public interface OnCloudDoorbellInfoChangeListener {
        void onEntranceDelete(String cid, String imei);
        void onLicenseUnbind(String cid);
    }

    public interface OnCheckAccountDeletedListener {
        void onDeleted();
    }

    public interface OnDeviceStatusChangeByShadowListener {
        void onChange(QvMqttDeviceShadowMessage message);
        void onSubscribe(List<QvMqttDeviceShadowMessage> list);
    }

    public interface OnSupportAlarmSystemDeviceStatusChangeByShadowListener {
        void onChange(QvMqttDeviceShadowMessage message);
        void onSubscribe(List<QvMqttDeviceShadowMessage> list);
        void onSubscribeAlarmSystemDevice(List<AlarmSystemShadowData> alarmSystemShadowData);
        void onSubscribeAlarmSystemDeviceChange(AlarmSystemShadowData alarmSystemShadowData);
        void onSubscribeAlarmSystemDeviceStatusChange(String deviceId);
    }

    /**
     * Holder idiom: the instance is built lazily and thread-safely on the first getInstance()
     * call.
     */
    private static class SingletonHolder {
        private static final QvOpenSDK instance = new QvOpenSDK();
    }

    public static QvOpenSDK getInstance() {
        return SingletonHolder.instance;
    }

    private QvOpenSDK() {
        // This choice reflects AUTH_MANAGER_V2 when the class loads. Outside local mode, start()
        // later forces the V2 implementation.
        mQvAPI = SDKConfig.AUTH_MANAGER_V2 ? QvApi2.getInstance() : QvApi.getInstance();
        mQvAlarmAPI = QvAlarmApi.getInstance();
    }

    /**
     * The outcome is only logged. Callers get no signal whether the AWS client initialised.
     */
    public static void initializeAWSMobileClient(Context context) {
        AWSMobileClient.getInstance().initialize(context, new com.amazonaws.mobile.client.Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails details) {
                LogUtil.e("\u521d\u59cb\u5316\u6210\u529f" + details.toString());
            }

            @Override
            public void onError(Exception e) {
                LogUtil.e("\u521d\u59cb\u5316\u5931\u8d25" + e.getMessage());
            }
        });
    }

    private static String getSdCardPath() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        }
        return null;
    }

    /**
     * 设置服务器地址相关信息。
     *
     * @param address 服务器地址。为域名或ip地址。
     * @param port    端口号。
     */
    public QvOpenSDK setService(String address, int port) {
        this.serviceAddress = address;
        this.servicePort = port;
        return this;
    }

    /**
     * 配置第三方账号登录的管理类和类型。
     *
     * @param thirdPartyLogin 第三方登录管理类。
     * @param loginType       第三方登录类型。
     */
    public QvOpenSDK setThirdLoginManager(QvThirdLoginInterface thirdPartyLogin, String loginType) {
        SDKVariates.setThirdPartyLogin(thirdPartyLogin, loginType);
        return this;
    }

    /**
     * 设置SDK鉴权私钥。
     *
     * @param key SDK鉴权私钥。
     */
    public QvOpenSDK setKey(String key) {
        // An empty key leaves id1..id3 untouched, so start() later fails with "key error" unless
        // setAppCustomPrams was used.
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        // The key is Base64 text that decodes to at least three '&'-separated fields. For example,
        // decoded "abc&12&xyz" gives id1 "abc", id2 12 and id3 "xyz". Fields after the third are
        // ignored.
        String appKey = new String(Base64.decode(key), StandardCharsets.UTF_8);
        String[] keyA = appKey.split("&");
        if (keyA.length < 3) {
            // Fewer than three fields is a hard error, unlike an empty key, which is silently
            // ignored.
            throw new IllegalArgumentException();
        }
        // id1 is assigned before the number is parsed. A non-numeric second field therefore leaves
        // a new id1 with the old id2 (-1 on first use) and the old id3.
        id1 = keyA[0];
        try {
            // If this parse fails, the method returns early and id3 is not updated.
            id2 = Integer.parseInt(keyA[1]);
        } catch (Exception e) {
            LogUtil.e(e.toString());
            return this;
        }
        id3 = keyA[2];
        return this;
    }

    public QvOpenSDK setAppCustomPrams(String id1,int id2){
        // A non-positive id2 or empty id1 is ignored rather than rejected, which keeps any key set
        // earlier.
        if(TextUtils.isEmpty(id1) || id2 <= 0){
            return this;
        }
        this.id1 = id1;
        this.id2 = id2;
        // There is no third key field on this path, so id3 is fixed to "0". thirdCreateToken sends
        // id3 to the server.
        this.id3 = "0";
        return this;
    }

    public QvOpenSDK setFishEyeKey(String key) {
        return this;
    }

    /**
     * 设置SDK运行需要的文件目录地址，无需以分隔符结束。
     *
     * @param filePathImg          图片。
     * @param filePathVideo        视频。
     * @param filePathThumbnailDir 缩略图。
     */
    public QvOpenSDK setFilePath(String filePathImg, String filePathVideo, String filePathThumbnailDir) {
        addressImg = filePathImg;
        addressVideo = filePathVideo;
        addressThumbnailDir = filePathThumbnailDir;
        return this;
    }

    /**
     * 设置IOT控制。
     */
    public QvOpenSDK setIotControl(IIotControl control) {
        if (control != null) {
            SDKVariates.setIotControl(control);
        }
        return this;
    }

    /**
     * 设置是否开启本地模式。
     */
    public QvOpenSDK setLocalMode(boolean localMode) {
        SDKVariates.localMode = localMode;
        return this;
    }

    /**
     * 设置P2P管理类。
     */
    public QvOpenSDK setP2PManager(QvP2PManager p2pManager) {
        SDKVariates.setP2PManager(p2pManager);
        // Replaces any connect listener already on the manager. Port resets are only handled while
        // this SDK's listener is installed.
        p2pManager.setDeviceConnectListener((devUid, errorNo) -> {
            // resetPort runs for every callback, including errorNo 1. Only the UI notification is
            // skipped for that value, because the && evaluates resetPort first.
            if (NetworkPortUtil.resetPort(devUid, errorNo) && errorNo != 1) {
                // onDevicePortReset is posted to the main thread because the P2P callback may
                // arrive on another thread.
                RxJavaUtils.RunOnMainThread(() -> QvDeviceHelper.getInstance().onDevicePortReset(devUid));
            }
        });
        return this;
    }

    /**
     * 设置AES加密key
     */
    public QvOpenSDK setEncryptKey(byte[] eaPilKey){
        // start() throws unless the AES key was set here, or AES_INIT_BY_SELF lets EncryptUtil
        // initialise itself.
        QvCore.getInstance().setAesKey(eaPilKey);
        return this;
    }

    /**
     * 设置是否直接分享确认
     */
    public QvOpenSDK setLoginDirectShareMode(boolean mode) {
        SDKConfig.DIRECT_SHARE_DEVICE = mode;
        return this;
    }

    /**
     * 设置是否显示日志。
     *
     * @param shown true显示false隐藏
     */
    public void showSDKLog(boolean shown) {
        QvCore.getInstance().setLogShown(shown);
    }

    /**
     * 配置使用哪一种推送Token。
     */
    public QvOpenSDK setPushMode(int pushMode) {
        SDKVariates.PUSH_TOKEN_TYPE = pushMode;
        return this;
    }

    /**
     * 切换推送模式。
     */
    public void switchPushMode(int pushMode) {
        // Unlike setPushMode, which only records the type for later use, this switches the active
        // push mode immediately.
        QvPushHelper.PushModeSwitch(pushMode);
    }

    /**
     * 启动SDK，并校验KEY，需要把所有参数都设置好
     *
     * @param context  应用程序环境中的Application环境。
     */
    public void start(Application context) {
        // Order matters: cheap configuration checks log and return, while the language and
        // encryption checks throw. A failed start leaves nothing initialised.
        if (!SDKVariates.localMode && (TextUtils.isEmpty(serviceAddress) || servicePort < 0)) {
            LogUtil.e("service info error!");
            return;
        }
        if (TextUtils.isEmpty(addressImg) || TextUtils.isEmpty(addressVideo)
                || TextUtils.isEmpty(addressThumbnailDir)) {
            LogUtil.e("address is null!");
            return;
        }
        // An empty id1 or negative id2 means neither setKey nor setAppCustomPrams produced a
        // usable key.
        if (TextUtils.isEmpty(id1) || id2 < 0) {
            LogUtil.e("key error!");
            return;
        }

        // Throws instead of returning, so a missing setSupportLanguages call surfaces during
        // integration.
        if (TextUtils.isEmpty(supportLanguage)) {
            throw new IllegalStateException("not init support language,please use QvOpenSDK#setSupportLanguages to initialize support languages");
        }

        if (!EncryptUtil.isIsInit()) {
            // With AES_INIT_BY_SELF, the application context must be stored before initAes runs.
            if (SDKConfig.AES_INIT_BY_SELF) {
                SDKVariates.applicationContext = context;
                EncryptUtil.initAes();
            } else {
                throw new IllegalStateException("encrypt util is not initialized, please use QvOpenSDK#setEncryptKey to initialize encrypt util");
            }
        }
        QvPushServerManager.getInstance().init();
        QvAppReportUstRecordManager.getInstance().init();
        if (SDKConfig.SSO_ENABLE) {
            QvLocationManager.getInstance().addQueryServiceType(10, true);
        }
        // Core parameters are set before the local-mode branch, so both modes share the same paths
        // and key.
        QvCore.getInstance().initParams(context, serviceAddress, servicePort, id1, id2, addressImg, addressVideo,
                addressThumbnailDir);
        // Local mode stops here. Shadow, network watch, cached-data loading, compat init and
        // push-token refresh never run.
        if (SDKVariates.localMode) {
            // With P2P_LOCAL_MODE set, the core is not started at all in local mode.
            if (!SDKConfig.P2P_LOCAL_MODE) {
                QvCore.getInstance().start();
            }
            return;
        }

        QvDevicePreConnectHelper.getInstance().init();

        // Online starts always use the V2 auth manager, whatever the flag was when the constructor
        // ran.
        SDKConfig.AUTH_MANAGER_V2 = true;
        // Listeners passed to mQvAPI before this line stay on the instance the constructor picked.
        // Register them after start() so they reach QvApi2.
        mQvAPI = QvApi2.getInstance();

        QvAlarmCore.getInstance().initParams(SDKVariates.CID, 3, DataUtils.getUniqueId(context),
                QvLanguageUtil.initMsgNotifyLang());

        // Shadow support must be initialised before the core starts, so device subscriptions made
        // during start-up have a helper to attach to.
        if (SDKConfig.SUPPORT_DEVICE_SHADOW) {
            QvShadowHelper.INSTANCE.init();
        }
        QvCore.getInstance().start();

        // Binds only once. Repeat start() calls do not register a second network callback; see the
        // null check in setNetworkWatch.
        setNetworkWatch(context);

        if (SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
            // Initial LAN search time. Network recovery raises it to 8 in setNetworkWatch.
            QvOnlineDeviceHelper.getInstance().setLanSearchTime(5);
        }

        if (!TextUtils.isEmpty(id4)) {
            EapilRenderSDK.getInstace().initEapilRenderSDK(context, id4, new EapilSDKCallback() {
                @Override
                public void onAuthSuccess() {
                }

                @Override
                public void onAuthFailed() {
                }

                @Override
                public void onAppKeyExpired() {
                }

                @Override
                public void onLoadTemplateSuccess() {
                }

                @Override
                public void onLoadTemplateFailed() {
                }

                @Override
                public void onRenderFirstFrameSuccess() {
                }

                @Override
                public void onSaveFileSuccess() {
                }

                @Override
                public void onMarkerPicCallback(Bitmap bitmap) {
                }

                @Override
                public void onSaveFileSuccessWithBitmap(Bitmap bitmap) {
                }

                @Override
                public void onAutoCalSuccess(String s) {
                }

                @Override
                public void onAutoCallFailed() {
                }
            });
        }

        // Compat manager initialisation needs the core parameters and auth manager configured
        // above.
        SDKVariates.getCompatManager().initSDK();

        // Loads the cached device data in the background and arms the one-shot init listener.
        initData();

        // In no-login mode with no saved user name, the push token is registered anonymously with
        // "0". The isNoLoginModeAndNoUserNamePushToken flag prevents a repeat.
        if (SDKConfig.SUPPORT_PUSH_TOKEN_V2
                && SDKConfig.isNoLoginMode()
                && !SDKVariates.isNoLoginModeAndNoUserNamePushToken
                && !TextUtils.isEmpty(SDKVariates.CID)
                && TextUtils.isEmpty(SpUtil.getInstance().getNoLoginUserName())) {
            LogUtil.i("no login mode push token1");
            QvPushHelper.refreshToken("0");
        }
    }

    public QvOpenSDK setSupportLanguages(String supportLanguage, String defaultLanguage) {
        // Both values are required. start() refuses to run until a non-empty supportLanguage is
        // stored.
        if (TextUtils.isEmpty(supportLanguage) || TextUtils.isEmpty(defaultLanguage)) {
            throw new IllegalStateException("not init support language,please use QvOpenSDK#setSupportLanguages to initialize support languages");
        }
        LogUtil.i("support:" + supportLanguage + " ,default:" + defaultLanguage);
        this.supportLanguage = supportLanguage;
        SDKVariates.defaultLanguage = defaultLanguage;
        SDKVariates.initSupportLanguages(supportLanguage);
        return this;
    }

    public String getVersionInfo() {
        // A fixed build timestamp is formatted in UTC with the English locale, so the text does
        // not vary with device time zone or language.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "version: S28813 ,build time(UTC): " + format.format(new Date(1776332192091L)) + " ,sdk version: V1.0";
    }

    /**
     * 释放SDK，APP退出时需要调用防止资源泄露
     */
    public void sdkRelease() {
        LogUtil.i("sdk release");
        // The listener is cleared before the core is released, so an init completion that arrives
        // late is not delivered to a released caller.
        initListener = null;
        QvCore.getInstance().release();
    }

    /**
     * 设置初始化监听。
     */
    public void setInitListener(QvCore.InitListener listener) {
        initListener = listener;
    }

    /**
     * 监听设备状态变化的回调。
     */
    public void setOnDeviceStatusChangeByShadow(@NonNull OnDeviceStatusChangeByShadowListener listener) {
        // Both shadow callbacks are replaced, not added. Calling this or the alarm-system variant
        // again overrides the previous listener.
        QvShadowHelper.INSTANCE.setOnDeviceShadowStateChange(message -> {
            listener.onChange(message);
            // QvShadowHelper takes Kotlin function types. From Java a value must be returned, and
            // null stands in for Unit.
            return null;
        });
        QvShadowHelper.INSTANCE.setOnDeviceShadowSubscribe(messages -> {
            listener.onSubscribe(messages);
            return null;
        });
    }

    /**
     * 监听设备及报警系统设备状态变化的回调。
     */
    public void setOnSupportAlarmSystemDeviceStatusChangeByShadow(@NonNull OnSupportAlarmSystemDeviceStatusChangeByShadowListener listener) {
        // Superset of setOnDeviceStatusChangeByShadow. It overwrites the same two callbacks and
        // adds the alarm-system ones, so only the last registration is active.
        QvShadowHelper.INSTANCE.setOnDeviceShadowStateChange(message -> {
            listener.onChange(message);
            return null;
        });
        QvShadowHelper.INSTANCE.setOnDeviceShadowSubscribe(messages -> {
            listener.onSubscribe(messages);
            return null;
        });
        QvShadowHelper.INSTANCE.setOnAlarmSystemDeviceShadowSubscribe(dataList -> {
            listener.onSubscribeAlarmSystemDevice(dataList);
            return null;
        });
        QvShadowHelper.INSTANCE.setOnAlarmSystemDeviceShadowChangeSubscribe(data -> {
            listener.onSubscribeAlarmSystemDeviceChange(data);
            return null;
        });
        QvShadowHelper.INSTANCE.setOnAlarmSystemPGMListStatusChange(deviceId -> {
            listener.onSubscribeAlarmSystemDeviceStatusChange(deviceId);
            return null;
        });
    }

    public void getDeviceStatusByShadow(String cid, LoadListener<QvMqttDeviceShadowMessage> listener) {
        QvShadowHelper.INSTANCE.getDeviceShadowInfo(cid, listener);
    }

    public void getDeviceStatusByShadow(String cid, List<String> list, LoadListener<AlarmSystemShadowData> listener) {
        QvShadowHelper.INSTANCE.getDeviceShadowInfo(cid, list, listener);
    }

    /**
     * 添加设备信息改变的监听。
     */
    public QvOpenSDK setOnDeviceInfoChangeListener(OnDeviceInfoChangeListener listener) {
        mDeviceInfoChangeListener = listener;
        // The listener is kept here for notifyDeviceInfoChange and also handed to the current API
        // instance. Replacing the instance in start() does not carry it over.
        mQvAPI.setDeviceInfoChangeListener(listener);
        return this;
    }

    public void notifyDeviceInfoChange(QvDevice device) {
        // Read into a local so a concurrent setter cannot null the field between the check and the
        // call.
        OnDeviceInfoChangeListener listener = mDeviceInfoChangeListener;
        if (listener != null) {
            listener.onChange(device);
        }
    }

    /**
     * 设置网络状态监听。
     */
    public void setNetworkCallback(NetUtil.CallBack callback) {
        mNetCallback = callback;
    }

    private void setNetworkWatch(Context context) {
        // Only the first call binds. Later calls return so the network callback is never
        // registered twice.
        if (isNetworkWatch != null) {
            return;
        }
        // Starts as TRUE, so the first "available" event after binding does not trigger a
        // port-server reset.
        isNetworkWatch = Boolean.TRUE;
        LogUtil.i("setNetworkWatch");
        NetUtil.bindNetState(context, isAvailable -> {
            LogUtil.i("network state: " + isAvailable);
            if (isAvailable) {
                // 网络由不可用恢复时重置端口服务
                if (!isNetworkWatch) {
                    // Delay 0: the reset is scheduled through RxJavaUtils instead of running
                    // inside the network callback.
                    RxJavaUtils.Wait(0, () -> {
                        LogUtil.i("ResetNetPortServer");
                        QvJniApi.ResetNetPortServer();
                        if (SDKConfig.SUPPORT_AUTO_LAN_CONNECT) {
                            QvOnlineDeviceHelper.getInstance().setLanSearchTime(8);
                        }
                        QvVariates.resetDeviceMTU();
                    });
                }
                isNetworkWatch = Boolean.TRUE;
            } else {
                isNetworkWatch = Boolean.FALSE;
                // P2P version 1 also needs its ports deleted before the port table is cleared.
                // Other versions only clear.
                if (SDKVariates.getP2PManager().getVersion() == 1) {
                    NetworkPortUtil.deleteAllPort();
                }
                NetworkPortUtil.clearAllPort();
            }
            // Runs on both gain and loss, so every IP device is checked again under the new
            // network.
            SDKVariates.clearCheckedIpDevUidList();
            // Read into a local because setNetworkCallback can replace or clear the field from
            // another thread.
            NetUtil.CallBack callback = mNetCallback;
            if (callback != null) {
                callback.isAvailable(isAvailable);
            }
        });
    }

    /**
     * 重置连接。
     */
    public void reconnect() {
        LogUtil.e("reconnect");
        // Delete runs before clear, the same order used when the network is lost.
        NetworkPortUtil.deleteAllPort();
        NetworkPortUtil.clearAllPort();
        QvCore.getInstance().resetConnect();
    }

    /**
     * 设置账号被删除的回调监听。
     */
    public QvOpenSDK setOnAccountDeletedListener(OnCheckAccountDeletedListener listener) {
        mQvAPI.setCheckAccountDeletedListener(listener);
        return this;
    }

    /**
     * 注册时发送邮箱验证码，返回结果。
     */
    public void accountRegisterSendEmailVerifyCode(String email,
                                                   SimpleLoadListener listener) {
        // The empty-lambda pattern repeats below: checkUser runs the gate given by the flag and
        // code array. The lambda's user is unused because these calls need no logged-in user.
        checkUser(listener, user -> mQvAPI.accountRegisterSend(email, "auth-email", listener),
                false, new int[]{0, 3});
    }

    /**
     * 注册时发送手机验证码，返回结果。
     */
    public void accountRegisterSendVerifyCode(String phoneNum, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountRegisterSend(phoneNum, "auth-mobile", listener),
                false, new int[]{0, 3});
    }

    /**
     * 通过邮箱注册账号。
     */
    public void accountRegisterByEmail(String username, String password, SimpleLoadListener listener) {
        accountRegisterByEmail(username, password, "", listener);
    }

    /**
     * 通过邮箱注册账号。
     */
    public void accountRegisterByEmail(String username, String password, String refercode,
                                       SimpleLoadListener listener) {
        // lang is passed as "", and refercode is forwarded as refercode, not as lang.
        accountRegisterByEmail(username, password, "", refercode, null, listener);
    }

    public void accountRegisterByEmail(String username, String password, String refercode, Integer mfa,
                                       SimpleLoadListener listener) {
        accountRegisterByEmail(username, password, "", refercode, mfa, listener);
    }

    /**
     * 通过邮箱注册账号。
     */
    public void accountRegisterByEmail(String username, String password, String lang, String refercode,
                                       SimpleLoadListener listener) {
        accountRegisterByEmail(username, password, lang, refercode, null, listener);
    }

    public void accountRegisterByEmail(String username, String password, String lang, String refercode, Integer mfa,
                                       SimpleLoadListener listener) {
        // The first argument is 0 without a referral code and 2 with one. An empty string counts
        // as no code.
        checkUser(listener, user -> mQvAPI.accountRegisterByEmail(TextUtils.isEmpty(refercode) ? 0 : 2, username, password, lang, refercode, mfa, listener),
                false, new int[]{0, 3});
    }

    public void resetPasswordSendByEmail(String email, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordSendByEmail(email, listener), false, new int[]{0, 3});
    }

    /**
     * 使用邮箱重置账号密码发送验证码，返回结果。
     */
    public void resetPasswordSendByEmailVerifyCode(String email, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordBySendCode(1,
                        email, listener),
                false, new int[]{0, 3});
    }

    /**
     * 使用手机号重置账号密码发送验证码，返回结果。
     */
    public void resetPasswordSendByPhoneNum(String phoneNum, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordBySendCode(0,
                        phoneNum, listener),
                false, new int[]{0, 3});
    }

    /**
     * 通过邮箱验证码重置账号密码。
     */
    public void resetPasswordSendByEmailVerify(String email, String verifyCode, String newPassword,
                                               SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordBySendCodeVerify(1,
                        email, verifyCode, newPassword, listener),
                false, new int[]{0, 3});
    }

    /**
     * 通过手机号验证码重置账号密码。
     */
    public void resetPasswordByPhoneNumVerify(String phoneNum, String verifyCode, String newPassword,
                                              SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.resetPasswordBySendCodeVerify(0,
                        phoneNum, verifyCode, newPassword, listener),
                false, new int[]{0, 3});
    }

    /**
     * 通过手机号注册账号，需输入验证码。
     */
    public void accountRegisterByPhoneNum(String phoneNum, String verifyCode, String password, SimpleLoadListener listener) {
        accountRegisterByPhoneNum(phoneNum, verifyCode, password, null, listener);
    }

    public void accountRegisterByPhoneNum(String phoneNum, String verifyCode, String password, Integer mfa,
                                          SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountRegisterByPhoneNum(phoneNum, verifyCode, password, mfa, listener),
                false, new int[]{0, 3});
    }

    /**
     * 发送账号注销验证码
     *
     * @param isPhone true:手机注销帐号 false:邮箱注销帐号
     */
    public void accountUnregisterSendVerifyCode(boolean isPhone, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountUnregisterSend(isPhone ? "auth-mobile" : "auth-email", listener),
                false, new int[]{0, 3});
    }

    /**
     * 账号注销
     */
    public void accountUnregister(String verifyCode, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountUnregister(verifyCode, result -> {
            if (result == 0) {
                // Shadow subscriptions are stopped only after the server confirms the deletion. A
                // failed unregister keeps them running.
                QvShadowHelper.INSTANCE.stopDeviceShadow();
            }
            listener.onResult(result);
        }), false, new int[]{0, 3});
    }

    /**
     * 修改账号昵称。
     */
    public void accountModifyNickName(String nickName, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountModifyNickName(nickName, result -> {
            if (result == 0) {
                // The cached user is updated only on success, so a failed call leaves the old
                // nickname visible.
                QvVariates.getUser().setNick(nickName);
            }
            listener.onResult(result);
        }), new int[]{0, 3});
    }

    /**
     * 修改账号密码。
     */
    public void accountModifyPassword(String oldPassword, String newPassword, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.accountModifyPassword(oldPassword, newPassword, result -> {
            if (result == 0) {
                // The cached password is the SHA-256 of the new password, matching how QvEncrypt
                // stores it. The plain text is not kept.
                QvVariates.getUser().setPwd(QvEncrypt.sha256(newPassword));
            }
            listener.onResult(result);
        }), new int[]{0, 3});
    }

    /**
     * 账号登录。
     */
    public void userLogin(String username, String password, LoadListener<QvUser> listener) {
        userLogin(username, password, LOGIN_TYPE_QV, null, listener);
    }

    /**
     * 账号登录。loginType 参照如下配置：<br/>
     * LOGIN_TYPE_QV 账户登录<br/>
     * LOGIN_TYPE_THIRD 第三方登录<br/>
     * 第三方相关参考类:{@link QvThirdLoginInterface}。
     */
    public void userLogin(String username, String password, int loginType, String thirdPartyAccountTag, LoadListener<QvUser> listener) {
        // Stored globally before the login starts, so the login path can read it. It stays set
        // even if the login fails.
        SDKVariates.thirdPartyAccountTag = thirdPartyAccountTag;
        checkUser(listener, user -> mQvAPI.userLogin(username, password, loginType, listener),
                false, new int[]{0, 3});
    }

    /**
     * 免登录模式下使用保存的账号登录。
     */
    public void noLoginInit(SimpleLoadListener listener) {
        checkUser(listener, user -> {
            String username = SpUtil.getInstance().getNoLoginUserName();
            String password = SpUtil.getInstance().getNoLoginPassword();
            // With no saved account, "init" only queries server addresses and reports 0. No login
            // is attempted.
            if (TextUtils.isEmpty(username)) {
                SDKVariates.getCompatManager().queryAddress();
                listener.onResult(0);
            } else {
                mQvAPI.userLogin(username, password, LOGIN_TYPE_QV, result -> {
                    LogUtil.i("no login ret = " + result.getCode());
                    // Only the code is forwarded. The QvUser from the login result is dropped.
                    listener.onResult(result.getCode());
                });
            }
        }, false, new int[]{1});
    }

    /**
     * 使用授权令牌登录。
     */
    public void authorizeTokenLogin(String authorizationToken, String appVersion, LoadListener<QvUser> listener) {
        checkUser(listener, user -> mQvAPI.authorizeTokenLogin(authorizationToken, appVersion, listener),
                false, new int[]{0, 3});
    }

    /**
     * 根据第三方令牌创建SDK认证令牌
     */
    public void thirdCreateToken(String thirdToken, LoadListener<QvUserToken> listener) {
        checkUser(listener, user -> {
            // An empty token is rejected locally with -10004. No request is sent.
            if (TextUtils.isEmpty(thirdToken)) {
                listener.onResult(new QvResult<>(-10004));
                return;
            }
            // A fresh random state per call. It is returned inside QvUserToken and must be passed
            // back to thirdSetToken.
            String state = UUID.randomUUID().toString();
            // The third-party token is sent Base64-encoded over its default-charset bytes,
            // together with id3 from the SDK key.
            mQvAPI.thirdCreateToken(id3, Base64.encode(thirdToken.getBytes()), state,
                    result -> {
                        if (result.getCode() == 0) {
                            QvResult<QvUserToken> tokenQvResult = new QvResult<>(result.getCode());
                            // The returned token pairs the server result with this call's state
                            // and the original, unencoded third-party token.
                            tokenQvResult.setResult(new QvUserToken((String) result.getResult(), state, thirdToken));
                            listener.onResult(tokenQvResult);
                        } else {
                            listener.onResult(new QvResult<>(result.getCode()));
                        }
                    });
        }, false, new int[]{2});
    }

    /**
     * 使用sdk创建的token进行登录
     */
    public void thirdSetToken(String token, String state, String username, LoadListener<QvUser> listener) {
        checkUser(listener, user -> {
            // All three values must be non-empty. Any missing one gives -10004 without a request.
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(state) || TextUtils.isEmpty(username)) {
                listener.onResult(new QvResult<>(-10004));
                return;
            }
            // The encoded token goes in the position other callers use for the user name, and
            // username in the password position.
            mQvAPI.userLogin(Base64.encode(token.getBytes()), username, LOGIN_TYPE_QV, listener);
        }, new int[]{2});
    }

    /**
     * 退出登录。里面会校验是否登录，再尝试退出登录。
     */
    public void loginOut(SimpleLoadListener listener) {
        // In no-login mode with no saved account there is no server session, so only local state
        // is cleared and 0 is reported.
        if (SDKConfig.isNoLoginMode() && TextUtils.isEmpty(SpUtil.getInstance().getNoLoginUserName())) {
            clearLoginInfo();
            listener.onResult(0);
            return;
        }
        checkUser(listener, user -> mQvAPI.loginOUt(result -> {
            // Local login data is kept when the server logout fails, so the user stays signed in
            // locally.
            if (result == 0) clearLoginInfo();
            listener.onResult(result);
        }), false, new int[0]);
    }

    /**
     * 当前用户注销登录，返回服务端处理结果。
     */
    public void userLogout(SimpleLoadListener listener) {
        // Same early success as loginOut, but this method never clears local login data, even on
        // server success.
        if (SDKConfig.isNoLoginMode() && TextUtils.isEmpty(SpUtil.getInstance().getNoLoginUserName())) {
            listener.onResult(0);
            return;
        }
        checkUser(listener,
                user -> mQvAPI.userLogout(listener),
                false, new int[0]);
    }

    public boolean isLoginSuccess() {
        return mQvAPI.isLoginSuccess();
    }

    public void deviceModifyName(@NonNull String cid, @NonNull String name, SimpleLoadListener listener) {
        checkDevice(cid, listener, (api, device, callBack) -> {
            // The server rename is used for cloud devices in logged-in mode, and in no-login mode
            // for devices that are neither HS nor LT. Local devices are never renamed on the
            // server.
            if (!device.isLocalMode() && (!SDKConfig.isNoLoginMode()
                    || (!device.isHsDevice() && !device.isLtDevice()))) {
                mQvAPI.deviceModifyName(cid, name,
                        device.isShareDevice(),
                        device.getDeviceCloudTypeInfo(), listener);
            } else {
                if (device.isLtDevice()) {
                    // LT devices are renamed on the device first. The local name changes only if
                    // that succeeds.
                    SDKVariates.getCompatManager2().modifyDeviceName(device, name, result -> {
                        if (result == 0) {
                            modifyLocalName(device, name);
                        }
                        listener.onResult(result);
                    });
                } else {
                    // Other devices are renamed only in memory and in the local table, and always
                    // report 0.
                    modifyLocalName(device, name);
                    listener.onResult(0);
                }
            }
        });
    }

    /**
     * 绑定设备。
     */
    public void bindDevice(String cid, String deviceName, String authCode,
                           LoadListener<QvDevice> listener) {
        bindDevice(cid, deviceName, authCode, "", listener);
    }

    /**
     * 绑定设备。当要使用设备的重置功能时，需要传入设备的密码重置码。
     */
    public void bindDevice(String cid, String deviceName, String authCode, String resetPwdCode,
                           LoadListener<QvDevice> listener) {
        // No checkUser gate here. The API call itself decides whether a session is needed.
        mQvAPI.bindDevice(cid, deviceName, authCode, resetPwdCode, result -> {
            if (result.getCode() == 0) {
                QvDevice device = (QvDevice) result.getResult();
                // Marks the new device as cloud type 1 and not shared before it enters the cache
                // and shadow subscription.
                device.setCloudType(1);
                device.setFromShare(0);
                QvVariates.addDevice(device);
                QvShadowHelper.INSTANCE.subscribeDeviceShadow(device);
            }
            listener.onResult(result);
        });
    }

    /**
     * 绑定HS设备。
     */
    public void bindHsDevice(QvDevice device, SimpleLoadListener listener) {
        checkUser(listener, user -> {
            // A non-positive channel count is raised to 1, so the server never receives zero
            // channels.
            if (device.getChannelNum() <= 0) {
                device.setChannelNum(1);
            }
            mQvAPI.bindHsDevice(device, listener);
        }, new int[]{0});
    }

    /**
     * 更新HS设备信息。
     */
    public void updateHsDevice(QvDevice device, SimpleLoadListener listener) {
        // The same channel floor of 1 applies in both modes before anything is stored.
        if (device.getChannelNum() <= 0) {
            device.setChannelNum(1);
        }
        // No-login mode updates only the local table and the in-memory copy. No server call is
        // made.
        if (SDKConfig.isNoLoginMode()) {
            // Lookup uses type 1. A device stored under a different add type is reported as not
            // found (-1).
            QvDeviceBean bean = QvDeviceBean_Table.query(device.getUmid(), 1);
            if (bean == null) {
                LogUtil.e("not found device: " + device.getUmid());
                listener.onResult(-1);
            } else {
                bean.setModel(device.getModel());
                bean.setAbilityInfo(device.getTransparentBasedata());
                bean.setUserName(device.getUsername());
                bean.setPassword(device.getPassword());
                bean.setChannelNum(device.getChannelNum());
                bean.update();
                updateLocalHsDevice(device);
                // Only the local path notifies the device-info listener. The server path relies on
                // the API side.
                notifyDeviceInfoChange(device);
                listener.onResult(0);
            }
        } else {
            checkUser(listener, user -> mQvAPI.updateHsDevice(device, result -> {
                // The in-memory device is updated only after the server accepts the change.
                if (result == 0) {
                    updateLocalHsDevice(device);
                }
                listener.onResult(result);
            }), new int[]{0});
        }
    }

    private void updateLocalHsDevice(QvDevice device) {
        QvDevice localDevice = QvVariates.getDirectDevice(device.getUmid());
        if (localDevice != null) {
            LogUtil.d("update sdk device info: " + device.getUmid());
            localDevice.setModel(device.getModel());
            localDevice.setTransparentBasedata(device.getTransparentBasedata());
            localDevice.setUsername(device.getUsername());
            localDevice.setPassword(device.getPassword());
            // The channel list is rebuilt only when the count changes, so existing channel objects
            // survive other edits.
            if (localDevice.getChannelNum() != device.getChannelNum()) {
                localDevice.setChannelNum(device.getChannelNum());
                localDevice.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(localDevice));
            }
        }
    }

    /**
     * 根据不同属性添加设备。
     */
    public void addDevice(QvDeviceAddParam param, LoadListener<QvDevice> listener) {
        // Dispatches on the concrete parameter type. Each branch sets a different cloud type (1 to
        // 5) before storing the device.
        if (param instanceof QvDeviceAddParam.Cloud) {
            QvDeviceAddParam.Cloud cloud = (QvDeviceAddParam.Cloud) param;
            bindDevice(cloud.getUid(), cloud.getDeviceName(), cloud.getAuthCode(),
                    cloud.getResetCode(), result -> {
                        // A revert task is queued only when the bind succeeded and the caller
                        // asked for push to be closed automatically.
                        if (cloud.isAutoClosePush() && result.retSuccess()) {
                            QvTaskRevertManager.getInstance().addRevertTask(
                                    cloud.getUid(), 1);
                        }
                        listener.onResult(result);
                    });
        } else if (param instanceof QvDeviceAddParam.CloudHs) {
            QvDeviceAddParam.CloudHs cloudHs = (QvDeviceAddParam.CloudHs) param;
            QvDevice device = new QvDevice();
            device.setUmid(cloudHs.getUid());
            device.setDevName(cloudHs.getDeviceName());
            device.setUsername(cloudHs.getUserName());
            device.setPassword(cloudHs.getPassword());
            device.setChannelNum(cloudHs.getChannelNum());
            device.setModel(cloudHs.getModel());
            device.setTransparentBasedata(cloudHs.getAbilityInfo());
            device.setCloudType(2);
            // The channel count is asked from the device. On failure the value given by the caller
            // is kept, and values of 0 or less become 1.
            QvDeviceHelper.getInstance().getChannelNum(device, result -> {
                if (result.getCode() == 0) {
                    LogUtil.d("getChannelNum success cgiScheme = " + device.getCgiScheme()
                            + ", cgiType = " + device.getCgiType() + ", transparentData = "
                            + device.getTransparentBasedata() + ", channelNum = " + result.getResult());
                    device.getQvDeviceAbility().showInfo();
                    device.setChannelNum((Integer) result.getResult());
                } else {
                    LogUtil.d("getChannelNum fail ret = " + result.getCode());
                }
                if (device.getChannelNum() <= 0) {
                    device.setChannelNum(1);
                }
                addHsDevice(device, listener);
            });
        } else if (param instanceof QvDeviceAddParam.Ip) {
            QvDeviceAddParam.Ip ip = (QvDeviceAddParam.Ip) param;
            QvDevice device = new QvDevice();
            device.setDevName(ip.getDeviceName());
            if (SDKConfig.SUPPORT_IP_DEVICE_DUPLICATE_IP) {
                device.setUmid(ip.getUid() + "_" + System.currentTimeMillis());
            } else {
                device.setUmid(ip.getUid());
            }
            device.setIp(ip.getUid());
            device.setUsername(ip.getUserName());
            device.setPort(ip.getStreamPort());
            device.setHttpPort(ip.getHttpPort());
            device.setHttpsPort(ip.getHttpsPort());
            device.setChannelNum(ip.getChannelNum());
            device.setLocalMode(true);
            device.setDeviceModel(ip.getDeviceModel());
            device.setDeviceCategory(ip.getDeviceCategory());

            // Encrypted IP devices use cloud type 1 and the fixed account "adminapp2". The entered
            // password is kept as the auth code and the encoded form is used as the password.
            if (ip.isEncryptData()) {
                device.setCloudType(1);
                device.setAuthCode(ip.getPassword());
                device.setUsername("adminapp2");
                device.setPassword(QvEncrypt.EncodeDevicePassword(ip.getPassword()));
                QvDeviceHelper.getInstance().getChannelNum(device, channelResult -> {
                    if (channelResult.getCode() == 0) {
                        LogUtil.d("getChannelNum success cgiScheme = " + device.getCgiScheme()
                                + ", cgiType = " + device.getCgiType() + ", transparentData = "
                                + device.getTransparentBasedata() + ", channelNum = " + channelResult.getResult());
                        device.getQvDeviceAbility().showInfo();
                        device.setChannelNum((Integer) channelResult.getResult());
                        // More than one channel on an IoT device switches the category to 15.
                        if ((Integer) channelResult.getResult() > 1 && device.isIotDevice()) {
                            device.setDeviceCategory(15);
                        }
                    } else {
                        LogUtil.d("getChannelNum fail ret = " + channelResult.getCode());
                    }
                    // If no channel count could be obtained, the device falls back to 1 channel
                    // and category 0.
                    if (device.getChannelNum() <= 0) {
                        device.setChannelNum(1);
                        device.setDeviceCategory(0);
                    }
                    // Background correction only updates the stored device when the probed channel
                    // count differs from the requested one. This path adds nothing new.
                    if (ip.isBackgroundCorrectParam()) {
                        if (device.getChannelNum() != ip.getChannelNum()) {
                            updateIpDeviceInfo(device, false, null);
                            QvOpenSDK.getInstance().notifyDeviceInfoChange(device);
                        }
                    } else {
                        addIpDevice(device, result -> {
                            if (result.retSuccess()) {
                                // After a successful add, the full device info is fetched before
                                // the caller is told. The add result is reported whatever that
                                // fetch returns.
                                QvDeviceSDK.getInstance().getDeviceAllInfo(device.getUmid(), v -> listener.onResult(result));
                            } else {
                                listener.onResult(result);
                            }
                        }, device.getDeviceCategory());
                    }
                });
            } else {
                // Plain IP devices use cloud type 2 and keep the password as entered.
                device.setCloudType(2);
                device.setPassword(ip.getPassword());
                if (ip.isBackgroundCorrectParam()) {
                    if (device.getChannelNum() <= 0) {
                        device.setChannelNum(1);
                    }
                    addIpDevice(device, listener);
                }
                QvDeviceHelper.getInstance().getChannelNum(device, channelResult -> {
                    if (channelResult.getCode() == 0) {
                        LogUtil.d("getChannelNum success cgiScheme = " + device.getCgiScheme()
                                + ", cgiType = " + device.getCgiType() + ", transparentData = "
                                + device.getTransparentBasedata() + ", channelNum = " + channelResult.getResult());
                        device.getQvDeviceAbility().showInfo();
                        device.setChannelNum((Integer) channelResult.getResult());
                        // More than one channel sets category 5. A failed probe falls back to 1
                        // channel and category 6.
                        if ((Integer) channelResult.getResult() > 1) {
                            device.setDeviceCategory(5);
                        }
                    } else {
                        LogUtil.d("getChannelNum fail ret = " + channelResult.getCode());
                    }
                    if (device.getChannelNum() <= 0) {
                        device.setChannelNum(1);
                        device.setDeviceCategory(6);
                    }
                    if (ip.isBackgroundCorrectParam()) {
                        if (device.getChannelNum() != ip.getChannelNum()) {
                            updateIpDeviceInfo(device, false, null);
                            QvOpenSDK.getInstance().notifyDeviceInfoChange(device);
                        }
                    } else {
                        addIpDevice(device, listener, device.getDeviceCategory());
                    }
                });
            }
        } else if (param instanceof QvDeviceAddParam.CloudLt) {
            QvDeviceAddParam.CloudLt cloudLt = (QvDeviceAddParam.CloudLt) param;
            QvDevice device = new QvDevice();
            device.setUmid(cloudLt.getUid());
            device.setDevName(cloudLt.getDeviceName());
            device.setUsername(cloudLt.getUserName());
            device.setPassword(cloudLt.getPassword());
            device.setChannelNum(cloudLt.getChannelNum());
            device.setModel(cloudLt.getModel());
            device.setTransparentBasedata(cloudLt.getAbilityInfo());
            device.setCloudType(3);
            // Without ability data, the device info is fetched first. A failed fetch aborts the
            // add with the fetch's error code.
            if (TextUtils.isEmpty(cloudLt.getAbilityInfo())) {
                SDKVariates.getCompatManager2().getDeviceInfo(device, true, ret -> {
                    if (ret.retSuccess()) {
                        device.setTransparentBasedata(((QvDeviceAllInfo) ret.getResult()).getDevAbility());
                        device.setQvDeviceAttachmentInfo(((QvDeviceAllInfo) ret.getResult()).getAttachmentInfo());
                        addLtDevice(device, listener);
                    } else {
                        listener.onResult(new QvResult<>(ret.getCode()));
                    }
                });
            } else {
                addLtDevice(device, listener);
            }
        } else if (param instanceof QvDeviceAddParam.IdShareAccess) {
            QvDeviceAddParam.IdShareAccess idShareAccess = (QvDeviceAddParam.IdShareAccess) param;
            QvDevice device = new QvDevice();
            device.setUmid(idShareAccess.getUid());
            device.setDevName(idShareAccess.getDeviceName());
            device.setUsername(idShareAccess.getUserName());
            device.setPassword(idShareAccess.getPassword());
            device.setCloudType(4);
            QvDeviceHelper.getInstance().getChannelNum(device, result -> {
                if (result.getCode() == 0) {
                    LogUtil.d("getChannelNum success cgiScheme = " + device.getCgiScheme()
                            + ", cgiType = " + device.getCgiType() + ", transparentData = "
                            + device.getTransparentBasedata() + ", channelNum = " + result.getResult());
                    device.getQvDeviceAbility().showInfo();
                    device.setChannelNum((Integer) result.getResult());
                } else {
                    LogUtil.d("getChannelNum fail ret = " + result.getCode());
                }
                if (device.getChannelNum() <= 0) {
                    device.setChannelNum(1);
                }
                addShareAccessIdDevice(device, listener);
            });
        } else if (param instanceof QvDeviceAddParam.IpShareAccess) {
            QvDeviceAddParam.IpShareAccess ip = (QvDeviceAddParam.IpShareAccess) param;
            QvDevice device = new QvDevice();
            device.setDevName(ip.getDeviceName());
            // The entered address is used as umid, IP and domain alike.
            device.setUmid(ip.getUid());
            device.setIp(ip.getUid());
            device.setDomain(ip.getUid());
            device.setUsername(ip.getUserName());
            device.setPort(ip.getStreamPort());
            device.setHttpPort(ip.getHttpPort());
            device.setHttpsPort(ip.getHttpsPort());
            device.setChannelNum(ip.getChannelNum());
            device.setDeviceModel(ip.getDeviceModel());
            device.setDeviceCategory(ip.getDeviceCategory());
            device.setCloudType(5);
            device.setPassword(ip.getPassword());
            QvDeviceHelper.getInstance().getChannelNum(device, result -> {
                if (result.getCode() == 0) {
                    LogUtil.d("getChannelNum success cgiScheme = " + device.getCgiScheme()
                            + ", cgiType = " + device.getCgiType() + ", transparentData = "
                            + device.getTransparentBasedata() + ", channelNum = " + result.getResult());
                    device.getQvDeviceAbility().showInfo();
                    device.setChannelNum((Integer) result.getResult());
                } else {
                    LogUtil.d("getChannelNum fail ret = " + result.getCode());
                }
                if (device.getChannelNum() <= 0) {
                    device.setChannelNum(1);
                }
                addShareAccessIpDevice(device, listener);
            });
        } else {
            // Unrecognised parameter types are rejected with -10004.
            listener.onResult(new QvResult<>(-10004));
        }
    }

    /**
     * 修改IP设备的地址。
     *
     * @param ip 现地址。
     * @param newIp 新地址。
     */
    public void updateIpDeviceUid(String ip, String newIp, LoadListener<QvDevice> listener) {
        // Both the in-memory device and the stored row (type 5) must exist. If either is missing
        // the call returns -10006 and nothing changes.
        QvDevice device = QvVariates.getDirectDevice(ip);
        if (device == null) {
            listener.onResult(new QvResult<>(-10006));
            return;
        }
        QvDeviceBean bean = QvDeviceBean_Table.query(ip, 5);
        if (bean == null) {
            listener.onResult(new QvResult<>(-10006));
            return;
        }

        String lastUid = bean.getUid();
        String newNumber;
        if (SDKConfig.SUPPORT_IP_DEVICE_DUPLICATE_IP) {
            newNumber = newIp + "_" + System.currentTimeMillis();
        } else {
            newNumber = newIp;
        }
        // The device is registered under the new key (and no longer under the old one) before the
        // row and the device object are renamed.
        QvVariates.getmDeviceMap().remove(ip);
        QvVariates.getmDeviceMap().put(newNumber, device);
        bean.setUid(newNumber);
        bean.update();
        device.setUmid(newNumber);
        device.setIp(newIp);
        // Cleared so the next connection resolves the new address instead of reusing the previous
        // resolution.
        device.setParsedIp("");

        QvDeviceHelper.getInstance().correctDeviceParam(device, result -> {
            // If correction fails, channels are dropped and attachment info rebuilt from what is
            // known. The caller still gets the device, not an error.
            if (!result.retSuccess()) {
                device.clearChannelList();
                device.setQvDeviceAttachmentInfo(QvDeviceHelper.getInstance()
                        .generateDeviceAttachmentInfo(device));
                bean.update();
            }
            listener.onResult(new QvResult<>(device));
        });
        // The old uid is removed from the checked list after correction starts. The new uid has
        // not been checked yet.
        SDKVariates.removeCheckedDevUid(lastUid);
    }

    /**
     * 修改IP设备的地址及参数。
     *
     * @param localDevice 新的设备参数。
     * @param ip          现地址。
     * @param newIp       新地址。
     */
    public void updateIpDeviceUid(QvDevice localDevice, String ip, String newIp, LoadListener<QvDevice> listener) {
        QvDevice device = QvVariates.getDirectDevice(ip);
        if (device == null) {
            listener.onResult(new QvResult<>(-10006));
            return;
        }
        QvDeviceBean bean = QvDeviceBean_Table.query(ip, 5);
        if (bean == null) {
            listener.onResult(new QvResult<>(-10006));
            return;
        }

        String lastUid = bean.getUid();
        // Key and map entry change only when the address really changes. Same-address edits keep
        // the umid.
        if (!TextUtils.equals(newIp, device.getIp())) {
            String newNumber;
            if (SDKConfig.SUPPORT_IP_DEVICE_DUPLICATE_IP && !Objects.equals(newIp, device.getIp())) {
                newNumber = newIp + "_" + System.currentTimeMillis();
            } else {
                newNumber = newIp;
            }
            bean.setUid(newNumber);
            device.setUmid(newNumber);
            QvVariates.getmDeviceMap().remove(ip);
            QvVariates.getmDeviceMap().put(newNumber, device);
            SDKVariates.removeCheckedDevUid(lastUid);
        }
        // 此时协议不确认
        device.setCgiType(-1);
        device.setUseOldApi(false);
        device.setCgiScheme(-1);
        bean.setAuthCode(device.getAuthCode());
        device.setCgiPort(device.getCgiScheme() == 0 ? localDevice.getHttpPort() : localDevice.getHttpsPort());
        bean.setStreamPort(localDevice.getPort());
        bean.setUserName(localDevice.getUsername());
        bean.setName(localDevice.getDevName());
        bean.setIntValue1(localDevice.getHttpPort());
        bean.setIntValue2(localDevice.getHttpsPort());
        bean.setCgiPort(device.getCgiPort());
        bean.setPassword(localDevice.getPassword());
        bean.update();
        device.setIp(newIp);
        device.setAuthCode(device.getAuthCode());
        device.setPort(localDevice.getPort());
        device.setUsername(localDevice.getUsername());
        device.setDevName(localDevice.getDevName());
        device.setHttpPort(localDevice.getHttpPort());
        device.setHttpsPort(localDevice.getHttpsPort());
        device.setPassword(localDevice.getPassword());
        device.setParsedIp("");
        // Channels are regenerated from the updated device before correction, so playback sees the
        // new parameters even if correction fails.
        device.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(device));

        QvDeviceHelper.getInstance().correctDeviceParam(device, result -> {
            if (!result.retSuccess()) {
                device.clearChannelList();
                device.setQvDeviceAttachmentInfo(QvDeviceHelper.getInstance()
                        .generateDeviceAttachmentInfo(device));
                bean.update();
            }
            listener.onResult(new QvResult<>(device));
        });
    }

    /**
     * 更新IP设备，并在需要时后台校正参数。
     */
    public void updateIpDeviceInfo(QvDevice localDevice, LoadListener<QvDevice> listener) {
        updateIpDeviceInfo(localDevice, true, listener);
    }

    /**
     * 更新IP设备。
     *
     * @param needBackgroundCorrectParam 是否需要后台校正参数。
     */
    public void updateIpDeviceInfo(QvDevice localDevice, boolean needBackgroundCorrectParam, LoadListener<QvDevice> listener) {
        // A channel count of 0 or less is stored as 1.
        if (localDevice.getChannelNum() <= 0) {
            localDevice.setChannelNum(1);
        }
        QvDeviceBean bean = QvDeviceBean_Table.query(localDevice.getUmid(), 5);
        if (bean == null) {
            LogUtil.e("not found local ip device: " + localDevice.getUmid());
            if (listener != null) {
                listener.onResult(new QvResult<>(-10006));
            }
            return;
        }
        String uid = localDevice.getUmid();
        // 是否需要重新校正参数
        boolean needCorrectParam = needBackgroundCorrectParam && isNeedCorrectDeviceParam(bean, localDevice);

        // These locals hold the HTTP and HTTPS ports. They are stored as intValue1 and intValue2
        // and compared with them in isNeedCorrectDeviceParam.
        int streamPort = localDevice.getHttpPort();
        int cgiPort = localDevice.getHttpsPort();
        // 此时协议不确认
        localDevice.setCgiType(-1);
        localDevice.setUseOldApi(false);
        localDevice.setCgiScheme(-1);
        localDevice.setCgiPort(localDevice.getCgiScheme() == 0 ? streamPort : cgiPort);

        // The row is updated before the in-memory lookup, so a device missing from memory still
        // has its stored row changed when -10006 is returned.
        bean.setName(localDevice.getDevName());
        bean.setUserName(localDevice.getUsername());
        bean.setPassword(localDevice.getPassword());
        bean.setAuthCode(localDevice.getAuthCode());
        bean.setStreamPort(localDevice.getPort());
        bean.setCgiPort(localDevice.getCgiPort());
        bean.setIntValue1(streamPort);
        bean.setIntValue2(cgiPort);
        bean.setChannelNum(localDevice.getChannelNum());
        bean.setAbilityInfo(localDevice.getTransparentBasedata());
        bean.setStringValue1(localDevice.getIsSupportConfig());
        bean.setStringValue2(localDevice.getIpAddUid());
        bean.update();

        QvDevice device = QvVariates.getDirectDevice(uid);
        if (device == null) {
            if (listener != null) {
                listener.onResult(new QvResult<>(-10006));
            }
            return;
        }
        // 此时协议不确认
        device.setCgiType(-1);
        device.setUseOldApi(false);
        device.setCgiScheme(-1);
        device.setDevName(localDevice.getDevName());
        device.setUsername(localDevice.getUsername());
        device.setPassword(localDevice.getPassword());
        device.setAuthCode(localDevice.getAuthCode());
        device.setPort(localDevice.getPort());
        device.setCgiPort(localDevice.getCgiPort());
        device.setHttpPort(localDevice.getHttpPort());
        device.setHttpsPort(localDevice.getHttpsPort());
        device.setChannelNum(localDevice.getChannelNum());
        device.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(device));
        device.setIsSupportConfig(localDevice.getIsSupportConfig());
        device.setIpAddUid(localDevice.getIpAddUid());
        // With SUB_DEVICE_ALL, attachment info is rebuilt from the new channel data.
        if (SDKConfig.SUB_DEVICE_ALL) {
            device.setQvDeviceAttachmentInfo(QvDeviceHelper.getInstance()
                    .generateDeviceAttachmentInfo(device));
            if (localDevice.getQvDeviceAttachmentInfo() != null) {
                localDevice.setChannelList(null);
            }
        }

        // The caller is answered only after correction finishes, whatever its outcome.
        if (needCorrectParam) {
            QvDeviceHelper.getInstance().correctDeviceParam(device, result -> {
                if (listener != null) {
                    listener.onResult(new QvResult<>(device));
                }
            });
        } else {
            // Without correction, the uid leaves the checked list immediately, so the new
            // parameters are checked on the next connection.
            SDKVariates.removeCheckedDevUid(localDevice.getUmid());
            if (listener != null) {
                listener.onResult(new QvResult<>(device));
            }
        }
    }

    /**
     * True when ability data is missing, the CGI scheme is unknown (-1), the CGI type is 0, or any
     * credential or port differs from the stored row. The stored user name and password must be
     * non-null, because equals is called on them.
     */
    private boolean isNeedCorrectDeviceParam(QvDeviceBean bean, QvDevice device) {
        return TextUtils.isEmpty(device.getTransparentBasedata())
                || device.getCgiScheme() == -1
                || device.getCgiType() == 0
                || !bean.getUserName().equals(device.getUsername())
                || !bean.getPassword().equals(device.getPassword())
                || bean.getStreamPort() != device.getPort()
                || bean.getIntValue1() != device.getHttpPort()
                || bean.getIntValue2() != device.getHttpsPort();
    }

    /**
     * 本地配置设备信息。isNewEncrypt为true时，password作为授权码保存，并以其sha256值作为密码。
     * tlsPort大于0时使用tls端口，否则使用streamPort。
     */
    public void setLocalDevice(@NonNull String devName,
                               @NonNull String cid,
                               @NonNull String ip,
                               int tlsPort,
                               String userNmae,
                               boolean isNewEncrypt,
                               String password,
                               int streamPort,
                               int cgiPort,
                               int channelNum,
                               @NonNull String tBaseData) {
        QvDevice qvDevice = new QvDevice();
        qvDevice.setDevName(devName);
        qvDevice.setUmid(cid);
        // Any positive TLS port marks TLS support and replaces streamPort as the connection port.
        qvDevice.setSupportTls(tlsPort > 0);
        qvDevice.setIp(ip);
        qvDevice.setUsername(userNmae);
        // New encryption: the given password becomes the auth code, its SHA-256 becomes the
        // password, and the device is cloud type 1. Otherwise the password is stored as given with
        // cloud type 2.
        if (isNewEncrypt) {
            qvDevice.setAuthCode(password);
            password = QvEncrypt.sha256(password);
            qvDevice.setPasswordSHA256(1);
            qvDevice.setCloudType(1);
        } else {
            qvDevice.setCloudType(2);
        }

        qvDevice.setPassword(password);
        qvDevice.setPort(tlsPort > 0 ? tlsPort : streamPort);
        qvDevice.setCgiPort(cgiPort);
        qvDevice.setChannelNum(channelNum);
        // A channel list is built only for multiple channels. Names are "devName:index" from 1, so
        // "Cam" with 2 channels gives "Cam:1" and "Cam:2".
        if (channelNum > 1) {
            List<QvDevice.Channel> channels = new ArrayList<>(channelNum);
            for (int i = 1; i <= channelNum; i++) {
                String channelName = devName + ":" + i;
                QvDevice.Channel channel = new QvDevice.Channel(i, channelName);
                channels.add(channel);
            }
            qvDevice.setChannelList(channels);
        }
        qvDevice.setTransparentBasedata(tBaseData);

        // The device is marked local and added only to the in-memory cache. Nothing is written to
        // the device table.
        qvDevice.setLocalMode(true);

        QvVariates.addDevice(qvDevice);
    }

    /**
     * 本地配置单通道设备信息。
     */
    public void setLocalDevice(@NonNull String devName,
                               @NonNull String cid,
                               @NonNull String ip,
                               int tlsPort,
                               String userNmae,
                               boolean isNewEncrypt,
                               String password,
                               int streamPort,
                               int cgiPort) {
        setLocalDevice(devName, cid, ip, tlsPort, userNmae, isNewEncrypt, password, streamPort, cgiPort, 1, "");
    }

    /**
     * 本地配置使用加密密码的设备信息，账号使用默认值。
     */
    public void setLocalDevice(@NonNull String cid,
                               @NonNull String ip,
                               int tlsPort,
                               String pwd,
                               int streamPort,
                               int cgiPort) {
        // Uses an empty name, account "adminapp2" and new encryption.
        setLocalDevice("", cid, ip, tlsPort, "adminapp2", true, pwd, streamPort, cgiPort);
    }

    /**
     * 本地配置使用加密密码的设备信息，使用默认端口。
     */
    public void setLocalDevice(@NonNull String cid,
                               @NonNull String ip,
                               int tlsPort,
                               String pwd) {
        // Default ports: 34567 for the stream and 443 for CGI.
        setLocalDevice(cid, ip, tlsPort, pwd, 34567, 443);
    }

    /**
     * 本地配置分配IP设备信息。
     */
    public void setShareAccessIpDevice(@NonNull String devName,
                                       @NonNull String cid,
                                       @NonNull String ip,
                                       String userNmae,
                                       String password,
                                       int channelNum,
                                       @NonNull String tBaseData) {
        QvDevice qvDevice = new QvDevice();
        qvDevice.setDevName(devName);
        qvDevice.setUmid(cid);
        qvDevice.setIp(ip);
        qvDevice.setUsername(userNmae);
        qvDevice.setCloudType(5);
        qvDevice.setPassword(password);
        // Ports are fixed here. No caller value overrides them.
        qvDevice.setPort(34567);
        qvDevice.setCgiPort(443);
        qvDevice.setChannelNum(channelNum);
        if (channelNum > 1) {
            List<QvDevice.Channel> channels = new ArrayList<>(channelNum);
            for (int i = 1; i <= channelNum; i++) {
                String channelName = devName + ":" + i;
                QvDevice.Channel channel = new QvDevice.Channel(i, channelName);
                channels.add(channel);
            }
            qvDevice.setChannelList(channels);
        }
        qvDevice.setTransparentBasedata(tBaseData);
        qvDevice.setLocalMode(true);
        QvVariates.addDevice(qvDevice);
    }

    /**
     * 获取局域网在线设备。
     */
    public void getLanOnlineDevice(LoadListener<List<QvDevice>> listener) {
        mQvAPI.getLanOnlineDevice(listener);
    }

    /**
     * 获取局域网在线设备信息。
     */
    public QvObservable getLanOnlineDeviceInfo(int timeout, Callback<QvLanSearchInfo> callback) {
        return mQvAPI.getLanOnlineDeviceInfo(timeout, callback);
    }

    public QvDevice getDevice(String umid) {
        return QvVariates.getDirectDevice(umid);
    }

    public QvDeviceAbility getDeviceAbility(QvDevice device) {
        return device.getQvDeviceAbility();
    }

    /**
     * 获取用户设备列表。
     */
    public QvObservable getDeviceList(LoadListener<List<QvDevice>> listener) {
        // Returned at once. Calling stop before the user check passes prevents the request, and
        // afterwards it forwards to the request's own stop.
        QvObservable stopable = new QvObservable();
        checkUser((LoadListener) result -> {
                    // Results delivered to this listener are merged with local devices first. The
                    // device cache is replaced only on success.
                    QvDeviceListHelper.dealWithLocalDevice(result);
                    if (result.retSuccess()) {
                        QvVariates.setDeviceList((List<QvDevice>) result.getResult());
                    }
                    listener.onResult(result);
                }, user -> {
                    // The caller may have stopped during the user check. Checking here avoids
                    // sending a request no one is waiting for.
                    if (stopable.isStop()) {
                        return;
                    }
                    stopable.setStopListener(mQvAPI.getDeviceList(result -> dealWithCallback(listener, result))::stop);
                },
                new int[0]);
        return stopable;
    }

    /**
     * 获取用户设备列表，包含云门铃信息。
     */
    public QvObservable getDeviceListWithCloudDoorbell(LoadListener<Pair<List<QvDevice>, List<QvLicenseInfo>>> listener) {
        QvObservable stopable = new QvObservable();
        checkUser((LoadListener) result -> {
                    QvDeviceListHelper.dealWithLocalDevice(result);
                    if (result.retSuccess()) {
                        QvVariates.setDeviceList((List<QvDevice>) result.getResult());
                    }
                    // The license list in the Pair is always null here. The device list is passed
                    // through even on failure.
                    listener.onResult(new QvResult<>(result.getCode(),
                            new Pair<List<QvDevice>, List<QvLicenseInfo>>((List<QvDevice>) result.getResult(), null)));
                }, user -> {
                    if (stopable.isStop()) {
                        return;
                    }
                    stopable.setStopListener(mQvAPI.getDeviceListWithCloudDoorbell(result -> dealWithCallback(listener, result))::stop);
                },
                new int[0]);
        return stopable;
    }

    /**
     * 获取当前本地缓存的IP设备列表。
     */
    public List<QvDevice> getIpAddDeviceList() {
        return getIpAddDeviceList(false);
    }
    /**
     * 获取当前本地缓存的IP设备列表。
     *
     * @param parseDomain 是否异步解析设备域名。
     */
    public List<QvDevice> getIpAddDeviceList(boolean parseDomain) {
        List<QvDevice> list = QvVariates.getIpAddDeviceList();
        // Domain resolution is only started here. The list is returned at once with whatever IPs
        // are already parsed.
        if (parseDomain && list.size() > 0) {
            for (QvDevice info : list) {
                NetworkPortUtil.asyncQueryDomainParsedIp(info.getIp(), true, true, true);
            }
        }
        return list;
    }

    /**
     * 获取局域网在线设备信息。
     */
    public void getLanOnlineDeviceInfo(LoadListener<List<QvLanSearchInfo>> listener) {
        mQvAPI.getLanOnlineDeviceInfo(listener);
    }

    /**
     * 获取发给我的设备共享列表。
     */
    public void getShareApplyList(LoadListener<List<GetShareApplyDeviceListResp.Content.DataBean>> listener) {
        checkUser(listener, user -> mQvAPI.getShareApplyList(result -> dealWithCallback(listener, result)), new int[0]);
    }

    /**
     * 获取设备分享历史列表。
     */
    public void getHistoryList(String type, LoadListener<ShareHistoryListResp> listener) {
        checkUser(listener, user -> mQvAPI.getHistoryList(type, listener), new int[0]);
    }

    /**
     * 获取分配开关信息。
     */
    public void getShareAccessDeviceSwitchInfo(String cid, LoadListener<ShareAccessSwitchContent> listener) {
        checkUser(listener, user -> mQvAPI.getShareAccessSwitchInfo(cid, result -> dealWithCallback(listener, result)), new int[0]);
    }

    /**
     * 切换分配开关。
     */
    public void setShareAccessDeviceSwitchInfo(String cid, int status, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.setShareAccessSwitchInfo(cid, status, listener), new int[0]);
    }

    /**
     * 通过分配功能IP添加设备。
     */
    public void iPAddShareAccessDevice(String host, int port, String deviceName, String userName,
                                       String password, LoadListener<ShareAccessIpAddDeviceContent> listener) {
        checkUser(listener, user -> mQvAPI.iPAddShareAccessDevice(host, port, deviceName, userName, password,
                result -> dealWithCallback(listener, result)), new int[0]);
    }

    /**
     * 通过分配功能云id添加设备。
     */
    public void cloudIdAddShareAccessDevice(String cid, String name, String userName, String password,
                                            LoadListener<ShareAccessCloudIdAddDeviceContent> listener) {
        checkUser(listener, user -> mQvAPI.cloudIdAddShareAccessDevice(cid, name, userName, password,
                result -> dealWithCallback(listener, result)), new int[0]);
    }

    /**
     * 删除通过分配功能IP添加的设备。
     */
    public void deleteIpAddShareAccessDevice(String umid, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.deleteIpAddShareAccessDevice(umid, listener), new int[0]);
    }

    /**
     * 删除通过分配功能云id添加的设备。
     */
    public void deleteCloudIdAddShareAccessDevice(String umid, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.deleteCloudIdAddShareAccessDevice(umid, listener), new int[0]);
    }

    /**
     * 修改通过分配功能IP添加的设备信息。
     */
    public void modifyIpAddShareAccessDevice(String umid, String deviceName, int port, String domain,
                                             String userName, String password, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.modifyIpAddShareAccessDevice(umid, deviceName, port, domain, userName, password, listener), new int[0]);
    }

    /**
     * 修改通过分配功能云id添加的设备信息。
     */
    public void modifyCloudIdAddShareAccessDevice(String umid, String deviceName, String deviceGroupName,
                                                  String remark, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.modifyCloudIdAddShareAccessDevice(umid, deviceName, deviceGroupName, remark, listener), new int[0]);
    }

    /**
     * 申请设备分享。
     *
     * @param mail          分享对象用户的邮箱
     * @param deviceId      希望分享的设备id
     * @param cloudDeviceId 设备云类型标识
     */
    public void sendShareRequest(String mail, String deviceId, int cloudDeviceId, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.sendShareRequest(mail, deviceId, cloudDeviceId, listener), new int[0]);
    }

    /**
     * 是否同意分享设备。
     */
    public void isApplyShare(IsAcceptShareRepContent content,
                             List<IsAcceptShareRepContent.ItemsBean> items,
                             SimpleLoadListener listener) {
        checkUser(listener,
                user -> mQvAPI.isApplyShare(content, items,
                        result -> listener.onResult(result)),
                new int[0]);
    }

    /**
     * 删除历史分享记录。
     *
     * @param deviceCloudTypes 设备云类型。
     * @param status           状态。
     */
    public void setDeleteHistoryRecord(List<Integer> deviceCloudTypes, String status,
                                       SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.setDeleteHistoryRecord(deviceCloudTypes, status, listener), new int[0]);
    }

    public void setMultiShareDeviceInfoContent(List<ShareDeviceInfo> shareDeviceInfos, @Nullable SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.setMultiShareDeviceInfoContent(shareDeviceInfos, listener), new int[0]);
    }

    public void setReportAlarmSwitch(String cid, int status, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.setReportAlarmSwitch(cid, status, listener), new int[0]);
    }

    /**
     * 查询设备绑定状态，返回1表示已达上限。
     */
    public void getDeviceBindStatus(String uid, LoadListener<Integer> listener) {
        getDeviceBindStatus(uid, false, listener);
    }

    /**
     * 查询设备绑定状态，返回1表示已达上限。
     */
    public void getDeviceBindStatus(String uid, boolean isIpDevice, LoadListener<Integer> listener) {
        getDeviceBindStatusEx(uid, isIpDevice, ret -> {
            if (ret.retSuccess()) {
                QvDeviceBindInfo info = ret.getResult();
                // Collapses the bind info to 1 when the bind limit is reached, else 0.
                listener.onResult(new QvResult<>(info.isUpperLimit() ? 1 : 0));
            } else {
                listener.onResult(new QvResult<>(ret.getCode()));
            }
        });
    }

    /**
     * 查询设备绑定信息。
     *
     * @param isIpDevice true为IP设备，否则为云设备。
     */
    public void getDeviceBindStatusEx(String uid, boolean isIpDevice, LoadListener<QvDeviceBindInfo> listener) {
        // IP devices use bind type 2 and cloud devices bind type 1.
        getDeviceBindStatusEx(uid, isIpDevice ? 2 : 1, listener);
    }

    public void getDeviceBindStatusEx(String uid, int bindType, LoadListener<QvDeviceBindInfo> listener) {
        if (SDKConfig.isNoLoginMode()) {
            // No-login mode has no server binding, so a fixed "not at limit" result is returned
            // without a request.
            listener.onResult(new QvResult<>(0, new QvDeviceBindInfo(false, 0, 1, false)));
        } else {
            mQvAPI.getDeviceBindStatus(uid, bindType, listener);
        }
    }

    /**
     * 取消分享。
     *
     * @param umid 设备的唯一id。
     */
    public void cancelFromShare(String umid, SimpleLoadListener listener) {
        QvDevice device = QvVariates.getDirectDevice(umid);
        if (device == null) {
            // The device list is refreshed first because startDeleteDevice needs a cached device
            // object.
            getDeviceList(result -> {
                if (result.retSuccess()) {
                    QvDevice deviceTemp = QvVariates.getDirectDevice(umid);
                    if (deviceTemp == null) {
                        unbindDeviceNoCheck(umid, listener);
                    } else {
                        startDeleteDevice(deviceTemp, listener);
                    }
                } else {
                    listener.onResult(result.getCode());
                }
            });
        } else {
            startDeleteDevice(device, listener);
        }
    }

    /**
     * 批量取消分享。
     */
    public void cancelMultipleFromShare(List<QvDevice> devices, SimpleLoadListener listener) {
        unbindShareDeviceListNoCheck(devices, listener);
    }

    /**
     * 删除设备。
     *
     * @param umid 设备的唯一id。
     */
    public void deleteDevice(String umid, SimpleLoadListener listener) {
        QvDevice device = QvVariates.getDirectDevice(umid);
        if (device == null) {
            if (SDKVariates.checkSupportCloudDoorbell()) {
                QvOpenSDK.getInstance().getDeviceListWithCloudDoorbell(result -> {
                    if (result.retSuccess()) {
                        QvDevice deviceTemp = QvVariates.getDirectDevice(umid);
                        if (deviceTemp == null) {
                            // Still missing after a refresh: no-login mode treats it as already
                            // deleted (0), logged-in mode reports -10004.
                            listener.onResult(SDKConfig.isNoLoginMode() ? 0 : -10004);
                        } else {
                            startDeleteDevice(deviceTemp, listener);
                        }
                    } else {
                        listener.onResult(result.getCode());
                    }
                });
            } else {
                getDeviceList(result -> {
                    if (result.retSuccess()) {
                        QvDevice deviceTemp = QvVariates.getDirectDevice(umid);
                        if (deviceTemp == null) {
                            listener.onResult(SDKConfig.isNoLoginMode() ? 0 : -10004);
                        } else {
                            startDeleteDevice(deviceTemp, listener);
                        }
                    } else {
                        listener.onResult(result.getCode());
                    }
                });
            }
        } else {
            startDeleteDevice(device, listener);
        }
    }

    /**
     * 不校验设备直接解绑。
     */
    public void unbindDeviceNoCheck(@NonNull String umid, SimpleLoadListener listener) {
        // A stub device carrying only the umid. Nothing about the device is looked up locally.
        QvDevice device = new QvDevice();
        device.setUmid(umid);
        mQvAPI.unbindDevice(device, true, result -> {
            // Port, OSD, revert-task and shadow cleanup run only after the server confirms. A
            // failure leaves them in place.
            if (result == 0) {
                NetworkPortUtil.resetPort(umid);
                QvCacheSpUtil.getInstance().removeFishEyeOsd(umid);
                SDKVariates.removeCheckedDevUid(umid);// 设备解绑/删除后，清除缓存
                QvTaskRevertManager.getInstance().cancel(umid);
                QvShadowHelper.INSTANCE.unSubscribeDeviceShadow(device);
            }
            listener.onResult(result);
        });
    }

    /**
     * 不校验设备直接批量解绑分享设备。
     */
    public void unbindShareDeviceListNoCheck(List<QvDevice> devices, SimpleLoadListener listener) {
        mQvAPI.unbindShareDeviceList(devices, result -> {
            if (result == 0) {
                // Cleanup is all-or-nothing: it runs for every device only when the whole batch
                // succeeds.
                for (QvDevice device : devices) {
                    NetworkPortUtil.resetPort(device.getUmid());
                    QvCacheSpUtil.getInstance().removeFishEyeOsd(device.getUmid());
                    SDKVariates.removeCheckedDevUid(device.getUmid());
                    QvTaskRevertManager.getInstance().cancel(device.getUmid());
                    QvShadowHelper.INSTANCE.unSubscribeDeviceShadow(device);
                }
            }
            listener.onResult(result);
        });
    }

    /**
     * 解绑设备。
     */
    public void unbindDevice(String umid, SimpleLoadListener listener) {
        checkDevice(umid, listener, (api, device, callBack) -> {
            mQvAPI.unbindDevice(device, device.isShareDevice(), result -> {
                if (result == 0) {
                    NetworkPortUtil.resetPort(umid);
                    // Unlike the no-check variants, this also drops the device's current P2P link.
                    SDKVariates.getP2PManager().delCurrentDevP2pLink(umid);
                    QvCacheSpUtil.getInstance().removeFishEyeOsd(umid);
                    SDKVariates.removeCheckedDevUid(umid);// 设备解绑/删除后，清除缓存
                    QvTaskRevertManager.getInstance().cancel(umid);
                    QvShadowHelper.INSTANCE.unSubscribeDeviceShadow(device);
                }
                listener.onResult(result);
            });
        });
    }

    /**
     * 获取当前用户登录返回的数据。
     */
    public QvUser getUserInfo() {
        return QvVariates.getUser();
    }

    public String getAddressImg() {
        return addressImg;
    }

    public String getAddressVideo() {
        return addressVideo;
    }

    public String getAddressThumbnailDir() {
        return addressThumbnailDir;
    }

    /**
     * 获取子设备列表。
     */
    public void getSubDeviceList(List<String> ids, LoadListener<List<QvDeviceAttachmentInfo>> listener) {
        getSubDeviceList(ids, null, listener);
    }

    /**
     * 获取子设备列表。
     */
    public void getSubDeviceList(List<String> ids, List<Integer> cloudTypes, LoadListener<List<QvDeviceAttachmentInfo>> listener) {
        checkUser(listener, user -> mQvAPI.getSubDeviceList(ids, cloudTypes,
                result -> dealWithCallback(listener, result)), new int[0]);
    }

    /**
     * 设置子设备可见性。
     */
    public void setSubDeviceVisibility(String deviceUmid, List<QvDeviceAttachmentInfo.SubDevice> list, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.setSubDeviceVisibility(deviceUmid, list, listener), new int[0]);
    }

    public void getIpsDeviceList(List<String> ids, LoadListener<List<QvIpsDeviceInfo>> listener) {
        checkUser(listener, user -> mQvAPI.getIpsDeviceList(ids, listener), new int[0]);
    }

    public void linkIpsDevice(LinkDeviceReqContent content, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.linkIpsDevice(content, listener), new int[0]);
    }

    /**
     * 获取设备告警状态。
     */
    public void getAlarmStatus(String cid, LoadListener<QvAlarmStatus> listener) {
        getAlarmStatus(cid, null, listener);
    }

    /**
     * 获取设备告警状态。
     *
     * @param type 报警类型。
     */
    public void getAlarmStatus(String cid, Integer type, LoadListener<QvAlarmStatus> listener) {
        checkDevice(cid, listener, (api, device, callBack) -> {
            // LT devices in no-login mode ask the device through the compat manager instead of the
            // alarm service.
            if (device.isLtDevice() && SDKConfig.isNoLoginMode()) {
                SDKVariates.getCompatManager2().getAlarmStatus(device, device.isShareDevice(), type, listener);
            } else if (device.isShareAccessIdDevice() && SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                // Multi-account share-access ID devices carry a suffix the alarm service does not
                // know. For example, "ABC_4" becomes "ABC". replace removes every "_4" in the id.
                String realCid = cid.replace("_4", "");
                mQvAlarmAPI.getAlarmStatusShareAccess(realCid, device.isShareDevice(), type, listener);
            } else {
                mQvAlarmAPI.getAlarmStatus(cid, device.isShareDevice(), type, listener);
            }
        });
    }

    /**
     * 设置设备告警开关。
     */
    public void setAlarmStatus(String cid, @NonNull QvAlarmStatus status, SimpleLoadListener listener) {
        setAlarmStatus(cid, null, status, listener);
    }

    /**
     * 设置设备告警开关。
     *
     * @param type 报警类型，为null表示全开或全关。
     */
    public void setAlarmStatus(String cid, Integer type, @NonNull QvAlarmStatus status, SimpleLoadListener listener) {
        checkDevice(cid, listener, (api, device, callBack) -> {
            if (device.isLtDevice() && SDKConfig.isNoLoginMode()) {
                SDKVariates.getCompatManager2().setAlarmStatus(device, device.isShareDevice(), type, status, listener);
            } else if (device.isShareAccessIdDevice() && SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                device.setUmid(cid.replace("_4", ""));
                mQvAlarmAPI.setAlarmStatus(device, device.isShareDevice(), type, status, listener);
            } else {
                mQvAlarmAPI.setAlarmStatus(device, device.isShareDevice(), type, status, listener);
            }
        });
    }

    /**
     * 获取子设备告警状态。
     *
     * @param type          报警类型。
     * @param subSymbolId   子设备ID。
     */
    public void getSubDeviceAlarmStatus(String cid, Integer type,
                                        String subSymbolId, LoadListener<QvAlarmStatus> listener) {
        checkDevice(cid, listener, (api, device, callBack) -> {
            if (device.isLtDevice() && SDKConfig.isNoLoginMode()) {
                SDKVariates.getCompatManager2().getAlarmStatus(device, device.isShareDevice(), type, listener);
            } else {
                if (device.isShareAccessIdDevice() && SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                    // The suffix is built from the device's cloud type instead of a fixed "_4".
                    String realCid = cid.replace("_" + device.getCloudType(), "");
                    mQvAlarmAPI.getSubDeviceAlarmStatus(realCid, device.isShareDevice(), type, subSymbolId, listener);
                } else {
                    mQvAlarmAPI.getSubDeviceAlarmStatus(cid, device.isShareDevice(), type, subSymbolId, listener);
                }
            }
        });
    }

    /**
     * 设置子设备告警开关。
     *
     * @param type          报警类型，为null表示全开或全关。
     * @param subSymbolId   子设备ID。
     * @param status        设置子设备告警开关状态
     */
    public void setSubDeviceAlarmStatus(String cid, Integer type,
                                        String subSymbolId, @NonNull QvAlarmStatus status, SimpleLoadListener listener) {
        checkDevice(cid, listener, (api, device, callBack) -> {
            if (device.isLtDevice() && SDKConfig.isNoLoginMode()) {
                SDKVariates.getCompatManager2().setAlarmStatus(device, device.isShareDevice(), type, status, listener);
            } else {
                if (device.isShareAccessIdDevice() && SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                    device.setUmid(cid.replace("_4", ""));
                    mQvAlarmAPI.setSubDeviceAlarmStatus(device, device.isShareDevice(), type, subSymbolId,
                            status, listener);
                } else {
                    mQvAlarmAPI.setSubDeviceAlarmStatus(device, device.isShareDevice(), type, subSymbolId,
                            status, listener);
                }
            }
        });
    }

    private void checkDevice(String cid, SimpleLoadListener listener, CheckCallBack callBack) {
        // Adapts a code-only listener. Only the result code reaches it.
        checkDevice(cid, (LoadListener<Object>) result -> listener.onResult(result.getCode()), callBack);
    }

    private <T> void checkDevice(String cid, LoadListener<T> listener, CheckCallBack callBack) {
        checkDevice(cid, result -> {
            // checkDevice only reports failures. On success, callBack must deliver the result to
            // the listener itself.
            if (result.getCode() == 0) {
                QvDevice device = (QvDevice) result.getResult();
                // Code 0 with no device is turned into -10006, so callBack never receives a null
                // device.
                if (device == null) {
                    listener.onResult(new QvResult<>(-10006, null));
                    return;
                }
                callBack.onCheck(QvDeviceSDK.getInstance().getDeviceApi(device), device, new CheckCallBack.OnRetryCallBack() {
                    @Override
                    public int getCount() {
                        // A retry count of 0 with an empty onRetry means checked calls are never
                        // retried from here.
                        return 0;
                    }

                    @Override
                    public void onRetry(int currentCount) {
                    }
                });
            } else {
                listener.onResult(new QvResult<>(result.getCode(), null));
            }
        });
    }

    private void addIpDevice(QvDevice device, LoadListener<QvDevice> listener) {
        // The row is saved with add type 5, the type updateIpDeviceUid and updateIpDeviceInfo
        // query by.
        QvDeviceBean bean = new QvDeviceBean(device);
        bean.setAddType(5);
        bean.save();
        device.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(device));
        if (SDKConfig.SUB_DEVICE_ALL) {
            device.setQvDeviceAttachmentInfo(QvDeviceHelper.getInstance()
                    .generateDeviceAttachmentInfo(device));
            // With SUB_DEVICE_ALL, an available attachment info replaces the channel list, which
            // is set to null.
            if (device.getQvDeviceAttachmentInfo() != null) {
                device.setChannelList(null);
            }
        }
        QvVariates.addDevice(device);
        listener.onResult(new QvResult<>(device));
    }

    private void addIpDevice(QvDevice device, LoadListener<QvDevice> listener, int deviceCategory) {
        QvDeviceBean bean = new QvDeviceBean(device);
        bean.setAddType(5);
        bean.setDeviceCategory(deviceCategory);
        bean.save();
        device.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(device));
        if (SDKConfig.SUB_DEVICE_ALL) {
            device.setQvDeviceAttachmentInfo(QvDeviceHelper.getInstance()
                    .generateDeviceAttachmentInfo(device));
            if (device.getQvDeviceAttachmentInfo() != null) {
                device.setChannelList(null);
            }
        }
        // The category is written to both the row and the in-memory device, so they stay in step.
        device.setDeviceCategory(deviceCategory);
        QvVariates.addDevice(device);
        listener.onResult(new QvResult<>(device));
    }

    private void addHsDevice(QvDevice device, LoadListener<QvDevice> listener) {
        // No-login mode only saves the row and reports success. Logged-in mode binds on the server
        // first.
        if (SDKConfig.isNoLoginMode()) {
            new QvDeviceBean(device).save();
            listener.onResult(new QvResult<>(device));
        } else {
            // A bind failure is forwarded as its code, without the device.
            bindHsDevice(device, result -> {
                if (result == 0) {
                    listener.onResult(new QvResult<>(device));
                } else {
                    listener.onResult(new QvResult<>(result));
                }
            });
        }
    }

    private void addLtDevice(QvDevice device, LoadListener<QvDevice> listener) {
        if (SDKConfig.isNoLoginMode()) {
            new QvDeviceBean(device).save();
            QvVariates.addDevice(device);
            // Push is initialised after the device is in memory, in the no-login path only.
            SDKVariates.getCompatManager2().initDevicePush(device);
            listener.onResult(new QvResult<>(device));
        } else {
            bindHsDevice(device, result -> {
                if (result == 0) {
                    QvVariates.addDevice(device);
                    listener.onResult(new QvResult<>(device));
                } else {
                    listener.onResult(new QvResult<>(result));
                }
            });
        }
    }

    private void addShareAccessIdDevice(QvDevice device, LoadListener<QvDevice> listener) {
        cloudIdAddShareAccessDevice(device.getUmid(), device.getDevName(), device.getUsername(), device.getPassword(), result -> {
            if (result.retSuccess()) {
                // On failure the device is still returned alongside the server's error code.
                listener.onResult(new QvResult<>(device));
            } else {
                QvResult<QvDevice> newResult = new QvResult<>(device);
                newResult.setCode(result.getCode());
                listener.onResult(newResult);
            }
        });
    }

    private void addShareAccessIpDevice(QvDevice device, LoadListener<QvDevice> listener) {
        iPAddShareAccessDevice(device.getUmid(), device.getPort(), device.getDevName(), device.getUsername(),
                device.getPassword(), result -> {
                    // The row (add type 7) and cache entry are created only after the server
                    // accepts the device.
                    if (result.retSuccess()) {
                        QvDeviceBean bean = new QvDeviceBean(device);
                        bean.setAddType(7);
                        bean.setAccount(SDKVariates.ACCOUNT_ID);
                        bean.save();
                        device.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(device));
                        if (SDKConfig.SUB_DEVICE_ALL) {
                            device.setQvDeviceAttachmentInfo(QvDeviceHelper.getInstance()
                                    .generateDeviceAttachmentInfo(device));
                            if (device.getQvDeviceAttachmentInfo() != null) {
                                device.setChannelList(null);
                            }
                        }
                        QvVariates.addDevice(device);
                        listener.onResult(new QvResult<>(device));
                    } else {
                        QvResult<QvDevice> newResult = new QvResult<>(device);
                        newResult.setCode(result.getCode());
                        listener.onResult(newResult);
                    }
                });
    }


    /**
     * Clears user state in both auth stores before dropping cached devices and per-device state,
     * then the third-party account data.
     */
    private void clearLoginInfo() {
        QvUserAuthCore.getInstance().cleanQvUser();
        QvAuthManager.getInstance().cleanQvUser();
        QvVariates.cleanAll();
        SDKVariates.clearCheckedDevUidList();
        QvUserHelper.getInstance().setLogoutRet();
        QvCore.getInstance().clearDevStateQuery();
        QvDeviceSDK.getInstance().clean();
        clearThirdLoginInfo();
    }

    private static void clearThirdLoginInfo() {
        QvThirdLoginSpUtil.getInstance().clearAccountInfo();
        // After clearing third-party data, the next session defaults to a regular account login.
        SpUtil.getInstance().setIsQvAccountLogin(true);
    }

    private void modifyLocalName(QvDevice device, String newName) {
        device.setDevName(newName);
        // The name changes in memory even when no stored row exists.
        QvDeviceBean bean = QvDeviceBean_Table.query(device);
        if (bean != null) {
            bean.setName(newName);
            bean.update();
        }
    }

    private void startDeleteDevice(QvDevice localDevice, SimpleLoadListener listener) {
        if (localDevice.isLocalMode()) {
            SDKVariates.removeCheckedDevUid(localDevice.getUmid());// 设备解绑/删除后，清除缓存
            deleteLocalDeviceInfo(localDevice, listener);
        } else if (SDKConfig.isNoLoginMode()) {
            if (localDevice.isHsDevice()) {
                SDKVariates.removeCheckedDevUid(localDevice.getUmid());// 设备解绑/删除后，清除缓存
                deleteLocalDeviceInfo(localDevice, listener);
            } else if (localDevice.isLtDevice()) {
                // Bits 18 and 19 of the cached alarm status decide whether push must be turned off
                // before the device is removed.
                long status = SDKVariates.getCompatManager2().getCacheAlarmStatus(localDevice);
                // 推送开关已关闭时直接删除，否则先关闭推送
                if (!DataUtils.bitGet(status, 18)
                        && !DataUtils.bitGet(status, 19)) {
                    LogUtil.i("don't need close push");
                    deleteLocalDeviceInfo(localDevice, listener);
                } else {
                    SDKVariates.getCompatManager2().setAlarmStatus(localDevice,
                            localDevice.isShareDevice(), null, new QvAlarmStatus(0L, localDevice.isShareDevice(), true), result -> {
                                if (result == 0) {
                                    deleteLocalDeviceInfo(localDevice, listener);
                                } else {
                                    listener.onResult(result);
                                }
                            });
                }
            } else {
                // Non-HS, non-LT devices in no-login mode still go through the server unbind.
                unbindDevice(localDevice.getUmid(), listener);
            }
        } else {
            unbindDevice(localDevice.getUmid(), listener);
        }
    }

    private void deleteLocalDeviceInfo(QvDevice localDevice, SimpleLoadListener listener) {
        // The row is deleted before the in-memory entry. The listener always gets 0 since neither
        // step reports failure.
        QvDeviceBean_Table.delete(localDevice);
        QvVariates.deleteDevice(localDevice);
        listener.onResult(0);
    }

    /**
     * 检验设备是否在线。
     */
    public void getDeviceOnlineStatus(String cid, SimpleLoadListener listener) {
        mQvAPI.getDeviceOnlineStatus(cid, listener);
    }

    public int getDeviceOnlineStatusDirect(String cid) {
        return mQvAPI.getDeviceOnlineStatusDirect(cid);
    }

    public void pushAppCallAlarm(QvAppCallAlarmInfo info, LoadListener<String> listener) {
        checkUser(listener, user -> mQvAlarmAPI.pushAppCallAlarm(info, listener), new int[0]);
    }

    public void setAppCallAlarmRecordState(QvSetAppCallAlarmRecordStateInfo info, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAppCallAlarmRecordState(info, listener), new int[0]);
    }

    public void getDeviceDynamicPwd(String cid, int dynamicPwdType, SimpleLoadListener listener) {
        mQvAPI.getDeviceDynamicPwd(cid, dynamicPwdType, listener);
    }

    public void getDeviceDynamicPwd(String cid, SimpleLoadListener listener) {
        mQvAPI.getDeviceDynamicPwd(cid, listener);
    }

    /**
     * 获取未读告警消息。
     */
    public void getDeviceUnreadRecord(int alarmMsgCnt, Integer isSurpportsStar,
                                      LoadListener<QvAlarmMsg> listener) {
        checkUser(listener,
                user -> mQvAlarmAPI.getDeviceUnreadRecord(alarmMsgCnt, isSurpportsStar, listener),
                new int[0]);
    }

    /**
     * 获取告警列表。
     *
     * @param cid           设备唯一标识(UMID)
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds,
                             String month, String occurAlrmType, Integer isShareDev,
                             LoadListener<QvAlarmMsg> listener) {
        getAlarmList(cid, msgId, eventCnt, productIds, null, month, occurAlrmType, isShareDev, listener);
    }

    /**
     * 获取告警列表。
     *
     * @param cid           设备唯一标识(UMID)
     * @param subSymbolId   子设备symbolID
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId,
                             String month, String occurAlrmType, Integer isShareDev,
                             LoadListener<QvAlarmMsg> listener) {
        LoadListener<QvAlarmMsg> loadListener;
        // Assigned inside the call so the request lambda below can pass the same wrapper to the
        // alarm API.
        checkUser(loadListener = result -> {
                    // With a compat manager active, successful server results are merged with
                    // compat-side records before reaching the caller.
                    if (SDKVariates.getCompatManager2().isCompat()) {
                        if (result.retSuccess()) {
                            SDKVariates.getCompatManager2().handleAlarmList(cid, msgId, eventCnt, productIds,
                                    month, occurAlrmType, result.getResult(), listener);
                        } else {
                            if (result.getCode() == -10014) {// 设备已删除仍需处理LT告警
                                QvAlarmMsg msg = new QvAlarmMsg();
                                msg.setList(new ArrayList<>());
                                // The placeholder page has no items and a max id of "1", giving
                                // the compat handler a valid starting point.
                                msg.setMaxId("1");
                                SDKVariates.getCompatManager2().handleAlarmList(cid, msgId, eventCnt, productIds,
                                        month, occurAlrmType, msg, listener);
                            } else {
                                listener.onResult(result);
                            }
                        }
                    } else {
                        listener.onResult(result);
                    }
                },
                user -> mQvAlarmAPI.getAlarmList(cid, msgId, eventCnt, productIds, subSymbolId,
                        month, occurAlrmType, isShareDev, loadListener), new int[0]);
    }

    /**
     * 获取告警列表。
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds,
                             String month, String occurAlrmType,
                             LoadListener<QvAlarmMsg> listener) {
        getAlarmList(cid, msgId, eventCnt, productIds, null, null, month, occurAlrmType, listener);
    }

    /**
     * 获取告警列表。
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId,
                             String subProductIds, String month, String occurAlrmType,
                             LoadListener<QvAlarmMsg> listener) {
        LoadListener<QvAlarmMsg> loadListener;
        checkUser(loadListener = result -> {
                    if (SDKVariates.getCompatManager2().isCompat()) {
                        if (result.retSuccess()) {
                            SDKVariates.getCompatManager2().handleAlarmList(cid, msgId, eventCnt, productIds,
                                    month, occurAlrmType, result.getResult(), listener);
                        } else {
                            if (result.getCode() == -10014) {// 设备已删除仍需处理LT告警
                                QvAlarmMsg msg = new QvAlarmMsg();
                                msg.setList(new ArrayList<>());
                                msg.setMaxId("1");
                                SDKVariates.getCompatManager2().handleAlarmList(cid, msgId, eventCnt, productIds,
                                        month, occurAlrmType, msg, listener);
                            } else {
                                listener.onResult(result);
                            }
                        }
                    } else {
                        listener.onResult(result);
                    }
                },
                user -> mQvAlarmAPI.getAlarmList(cid, msgId, eventCnt, productIds, subSymbolId,
                        subProductIds, month, occurAlrmType, loadListener), new int[0]);
    }

    /**
     * 获取告警列表。
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId,
                             String month, List<String> alarmTypeList, String occurAlrmType,
                             LoadListener<QvAlarmMsg> listener) {
        getAlarmList(cid, msgId, eventCnt, productIds, subSymbolId, month, alarmTypeList, occurAlrmType, null, listener);
    }

    /**
     * 获取告警列表。
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId,
                             String month, List<String> alarmTypeList, String occurAlrmType, Integer isShareDev,
                             LoadListener<QvAlarmMsg> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmList(cid, msgId, eventCnt, productIds, subSymbolId,
                month, alarmTypeList, occurAlrmType, isShareDev, listener), new int[0]);
    }

    /**
     * 获取告警列表。
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList,
                             List<String> subSymbolIdList, String month, String occurAlrmType, Integer isShareDev,
                             LoadListener<QvAlarmMsg> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmList(cid, msgId, eventCnt, productIdList, subSymbolIdList,
                month, occurAlrmType, isShareDev, listener), new int[0]);
    }

    /**
     * 获取告警列表。
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList,
                             List<String> subSymbolIdList, String month, String occurAlrmType,
                             LoadListener<QvAlarmMsg> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmList(cid, msgId, eventCnt, productIdList, subSymbolIdList,
                month, occurAlrmType, listener), new int[0]);
    }

    /**
     * 获取告警列表。
     */
    public void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList,
                             List<String> subSymbolIdList, String month, String occurAlrmType, Integer isShareDev,
                             List<String> alarmTypeList, LoadListener<QvAlarmMsg> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmList(cid, msgId, eventCnt, productIdList, subSymbolIdList,
                month, occurAlrmType, isShareDev, alarmTypeList, listener), new int[0]);
    }

    /**
     * 获取告警列表。使用对象
     */
    public void getAlarmList(AlarmListQueryReqContent content, LoadListener<QvAlarmMsg> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmList(content, listener), new int[0]);
    }

    /**
     * 告警记录批量删除。
     */
    public void deleteAlarmRecord(List<String> ids, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.deleteAlarmRecord(ids, listener), new int[0]);
    }

    public void deleteAlarmRecordEx(List<QvAlarmMsgItem> msgItems, SimpleLoadListener listener) {
        // In compat mode, items with cloud type 3 are deleted by alarm id through the compat
        // manager, and all others by record id on the server.
        if (SDKVariates.getCompatManager2().isCompat()) {
            List<String> ltRecords = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (QvAlarmMsgItem msgItem : msgItems) {
                if (msgItem.getCloudType() == 3) {
                    ltRecords.add(msgItem.getAlarmId());
                } else {
                    ids.add(msgItem.getId());
                }
            }
            if (!ids.isEmpty()) {
                // Server records go first. Compat records are deleted only if the server
                // succeeded, so a server failure skips them.
                deleteAlarmRecordFromService(ids, result -> {
                    if (result == 0 && !ltRecords.isEmpty()) {
                        SDKVariates.getCompatManager2().deleteAlarmRecord(ltRecords, listener);
                    } else {
                        listener.onResult(result);
                    }
                });
            } else {
                // No server records: only the compat path runs, even when both lists are empty.
                SDKVariates.getCompatManager2().deleteAlarmRecord(ltRecords, listener);
            }
        } else {
            List<String> ids = new ArrayList<>(msgItems.size());
            for (QvAlarmMsgItem msgItem : msgItems) {
                ids.add(msgItem.getId());
            }
            deleteAlarmRecordFromService(ids, listener);
        }
    }

    /**
     * 删除全部告警记录。
     */
    public void deleteAllAlarmRecord(SimpleLoadListener listener) {
        deleteAllAlarmRecord("", "", "", listener);
    }

    /**
     * 删除某一分类的全部告警记录。
     *
     * @param cid    要删除的设备唯一标识
     * @param month  要删除的日期点
     */
    public void deleteAllAlarmRecord(String cid, String month, String occurAlrmType, SimpleLoadListener listener) {
        deleteAllAlarmRecord(cid, null, null, month, occurAlrmType, listener);
    }

    /**
     * 删除某一分类的全部告警记录。
     *
     * @param subSymbolId    子设备ID
     * @param month          要删除的日期点
     */
    public void deleteAllAlarmRecord(String cid, String subSymbolId, String productIds, String month,
                                     String occurAlrmType, SimpleLoadListener listener) {
        SimpleLoadListener loadListener;
        checkUser(loadListener = code -> {
                    if (SDKVariates.getCompatManager2().isCompat()) {
                        // The compat records are cleared on success and on -10014, and the compat
                        // result is what the caller sees.
                        if (code == 0 || code == -10014) {
                            SDKVariates.getCompatManager2().deleteAllAlarmRecord(cid,
                                    month, occurAlrmType, listener);
                        } else {
                            listener.onResult(code);
                        }
                    } else {
                        listener.onResult(code);
                    }
                },
                user -> mQvAlarmAPI.deleteAllAlarmRecord(cid, subSymbolId, productIds,
                        month, occurAlrmType, loadListener), new int[0]);
    }

    /**
     * 删除某一分类的全部告警记录。
     *
     * @param alrmServerIdList 要删除的告警类别
     */
    public void deleteAllAlarmRecord(String cid, String subSymbolId, String month,
                                     List<String> alrmServerIdList, String occurAlrmType, SimpleLoadListener listener) {
        checkUser(listener, user ->
                        mQvAlarmAPI.deleteAllAlarmRecord(cid, subSymbolId, month, alrmServerIdList, occurAlrmType, listener),
                new int[0]);
    }

    /**
     * 删除某一分类的全部告警记录。
     *
     * @param month          要删除的日期点
     * @param isShareDev     是否为共享设备
     */
    public void deleteAllAlarmRecord(String cid, String month, String occurAlrmType, Integer isShareDev,
                                     SimpleLoadListener listener) {
        SimpleLoadListener loadListener;
        checkUser(loadListener = code -> {
                    if (SDKVariates.getCompatManager2().isCompat()) {
                        if (code == 0 || code == -10014) {
                            SDKVariates.getCompatManager2().deleteAllAlarmRecord(cid, month, occurAlrmType,
                                    isShareDev, listener);
                        } else {
                            listener.onResult(code);
                        }
                    } else {
                        listener.onResult(code);
                    }
                },
                user -> mQvAlarmAPI.deleteAllAlarmRecord(cid, month,
                        occurAlrmType, isShareDev, loadListener), new int[0]);
    }

    /**
     * 删除某一分类的全部告警记录。使用对象
     */
    public void deleteAllAlarmRecord(AlarmListDelReqContent content, SimpleLoadListener listener) {
        SimpleLoadListener loadListener;
        checkUser(loadListener = code -> {
                    if (SDKVariates.getCompatManager2().isCompat()) {
                        if (code == 0 || code == -10014) {
                            SDKVariates.getCompatManager2().deleteAllAlarmRecord(content, listener);
                        } else {
                            listener.onResult(code);
                        }
                    } else {
                        listener.onResult(code);
                    }
                },
                user -> mQvAlarmAPI.deleteAllAlarmRecord(content, loadListener), new int[0]);
    }

    /**
     * 批量设置告警为已读。
     */
    public void setAlarmReadList(List<String> idList, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAlarmReadList(idList, listener), new int[0]);
    }


    /**
     * 获取账号告警开关。
     */
    public void getAlarmPushConfig(LoadListener<AlarmPushResStateResp> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmPushConfig(listener), new int[0]);
    }

    /**
     * 设置账号告警开关。
     */
    public void setAlarmPushConfig(AlarmSetPushConfig config, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAlarmPushConfig(config, listener), new int[0]);
    }

    /**
     * 批量设置告警记录状态。
     */
    public void setAlarmRecordState(int status, List<AlarmSetRecordStateReqContent.Record> records,
                                    SimpleLoadListener listener) {
        setAlarmRecordState(status, records, null, listener);
    }

    /**
     * 批量设置告警记录状态。
     */
    public void setAlarmRecordState(int status, List<AlarmSetRecordStateReqContent.Record> records,
                                    @Nullable Integer cloudType, SimpleLoadListener listener) {
        if (SDKVariates.getCompatManager2().isCompat()) {
            List<AlarmSetRecordStateReqContent.Record> ltRecords = new ArrayList<>();
            ListIterator<AlarmSetRecordStateReqContent.Record> iterator = records.listIterator();
            // Compat records (cloud type 3) are removed from the caller's own list. After this
            // call it holds only server records.
            while (iterator.hasNext()) {
                AlarmSetRecordStateReqContent.Record record = iterator.next();
                if (record.getCloudType() == 3) {
                    ltRecords.add(record);
                    iterator.remove();
                }
            }
            if (!records.isEmpty()) {
                setServiceAlarmRecordState(status, records, cloudType, result -> {
                    // Compat records are updated only after the server batch succeeds.
                    if (result == 0 && !ltRecords.isEmpty()) {
                        SDKVariates.getCompatManager2().setAlarmRecordState(status, ltRecords, listener);
                    } else {
                        listener.onResult(result);
                    }
                });
            } else {
                SDKVariates.getCompatManager2().setAlarmRecordState(status, ltRecords, listener);
            }
        } else {
            setServiceAlarmRecordState(status, records, cloudType, listener);
        }
    }

    private void setServiceAlarmRecordState(int status, List<AlarmSetRecordStateReqContent.Record> records,
                                            SimpleLoadListener listener) {
        setServiceAlarmRecordState(status, records, null, listener);
    }

    private void setServiceAlarmRecordState(int status, List<AlarmSetRecordStateReqContent.Record> records,
                                            @Nullable Integer cloudType, SimpleLoadListener listener) {
        if (SDKVariates.getCompatManager2().isCompat()) {
            SimpleLoadListener loadListener;
            checkUser(loadListener = code -> {
                        // In compat mode, -10014 from the server counts as success, so compat
                        // records still get processed.
                        if (code == 0 || code == -10014) {
                            listener.onResult(0);
                        } else {
                            listener.onResult(code);
                        }
                    },
                    user -> mQvAlarmAPI.setAlarmRecordState(status, records, cloudType, loadListener), new int[0]);
        } else {
            checkUser(listener, user -> mQvAlarmAPI.setAlarmRecordState(status, records, cloudType, listener),
                    new int[0]);
        }
    }

    /**
     * 批量设置告警记录状态。使用对象
     */
    public void setAlarmRecordState(AlarmSetRecordStateReqContent content, SimpleLoadListener listener) {
        if (SDKVariates.getCompatManager2().isCompat()) {
            List<AlarmSetRecordStateReqContent.Record> ltRecords = new ArrayList<>();
            // This modifies the record list inside the caller's content object, the same way as
            // the list overload.
            ListIterator<AlarmSetRecordStateReqContent.Record> iterator = content.getRecordList().listIterator();
            while (iterator.hasNext()) {
                AlarmSetRecordStateReqContent.Record record = iterator.next();
                if (record.getCloudType() == 3) {
                    ltRecords.add(record);
                    iterator.remove();
                }
            }
            if (!content.getRecordList().isEmpty()) {
                setServiceAlarmRecordState(content, result -> {
                    if (result == 0 && !ltRecords.isEmpty()) {
                        SDKVariates.getCompatManager2().setAlarmRecordState(content.getStatus(), ltRecords, listener);
                    } else {
                        listener.onResult(result);
                    }
                });
            } else {
                SDKVariates.getCompatManager2().setAlarmRecordState(content.getStatus(), ltRecords, listener);
            }
        } else {
            setServiceAlarmRecordState(content, listener);
        }
    }

    private void setServiceAlarmRecordState(AlarmSetRecordStateReqContent content, SimpleLoadListener listener) {
        if (SDKVariates.getCompatManager2().isCompat()) {
            SimpleLoadListener loadListener;
            checkUser(loadListener = code -> {
                        if (code == 0 || code == -10014) {
                            listener.onResult(0);
                        } else {
                            listener.onResult(code);
                        }
                    },
                    user -> mQvAlarmAPI.setAlarmRecordState(content, loadListener), new int[0]);
        } else {
            checkUser(listener, user -> mQvAlarmAPI.setAlarmRecordState(content, listener),
                    new int[0]);
        }
    }

    private void deleteAlarmRecordFromService(List<String> ids, SimpleLoadListener listener) {
        if (SDKVariates.getCompatManager2().isCompat()) {
            SimpleLoadListener loadListener;
            checkUser(loadListener = code -> {
                        // Same rule as the record-state path: -10014 counts as success in compat
                        // mode.
                        if (code == -10014 || code == 0) {
                            listener.onResult(0);
                        } else {
                            listener.onResult(code);
                        }
                    },
                    user -> mQvAlarmAPI.deleteAlarmRecord(ids, loadListener), new int[0]);
        } else {
            checkUser(listener, user -> mQvAlarmAPI.deleteAlarmRecord(ids, listener),
                    new int[0]);
        }
    }

    public void getResetGoogleMfaCode(String mfaUserName, String mfaPassword, SimpleLoadListener listener) {
        mQvAPI.getResetGoogleMfaCode(mfaUserName, mfaPassword, listener);
    }

    public void getTwoFactorAuthenticationCode(GetTwoFactorAuthenticationCodeContent content,
                                               LoadListener<GetTwoFactorAuthenticationCodeResp> listener) {
        mQvAPI.getTwoFactorAuthenticationCode(content, listener);
    }

    public void setTwoFactorAuthenticationInfo(SetTwoFactorAuthenticationInfoContent content,
                                               SimpleLoadListener listener) {
        mQvAPI.setTwoFactorAuthenticationInfo(content, listener);
    }

    public void getTwoVerifyAccountData(LoadListener<AccountTwoVerifyDataResp> listener) {
        checkUser(listener, user -> mQvAPI.getTwoVerifyAccountData(listener), new int[0]);
    }

    public void updateTwoFactorAuthenticationInfo(UpdateTwoFactorAuthenticationInfoContent content,
                                                  LoadListener<GoogleMfaCodeResp> listener) {
        mQvAPI.updateTwoFactorAuthenticationInfo(content, listener);
    }

    public void setGoogleMfaInfo(SetGoogleMfaInfoContent content, SimpleLoadListener listener) {
        mQvAPI.setGoogleMfaInfo(content, listener);
    }

    public void setResetGoogleMfaCode(String mfaUserName, String mfaPassword, LoadListener<GoogleMfaCodeResp> listener) {
        mQvAPI.setResetGoogleMfaCode(mfaUserName, mfaPassword, listener);
    }

    public void googleMfaChangeState(int googleMfaState, LoadListener<GoogleMfaChangeStateResp> listener) {
        mQvAPI.googleMfaChangeState(googleMfaState, listener);
    }

    public void userMfaLogin(String username, String password, int loginType, int loginPhoneEmailType, String thirdPartyAccountTag, LoadListener<QvUser> listener) {
        SDKVariates.thirdPartyAccountTag = thirdPartyAccountTag;
        checkUser(listener, user -> mQvAPI.userMfaLogin(username, password, loginType, loginPhoneEmailType, listener),
                false, new int[]{0, 3});
    }

    public void getOrganizationList(LoadListener<OrganizationListResp> listener) {
          mQvAPI.getOrganizationList(listener);
    }

    public void visitorRegisterAccount(String visitorCode, LoadListener<ApplyVisitorAccountResp> listener) {
        mQvAPI.visitorRegisterAccount(visitorCode, listener);
    }

    public void getDeviceAreaList(List<String> ids, LoadListener<List<GetDeviceAreaListResp.Area>> listener) {
        checkUser(listener, user -> mQvAPI.getDeviceAreaList(ids, result -> dealWithCallback(listener, result)), new int[0]);
    }

    public void updateDeviceArea(DeviceUpdateAreaReqContent content, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.updateDeviceArea(content, listener), new int[]{0});
    }

    public void delDeviceArea(DeviceDelAreaReqContent content, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.delDeviceArea(content, listener), new int[]{0});
    }
    public void addDeviceArea(DeviceAddAreaReqContent content, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAPI.addDeviceArea(content, listener), new int[]{0});
    }

    public void getMultiAccessAccountList(int pageIndex, int pageSize, LoadListener<MultiAccessAccountResp> listener) {
        mQvAPI.getMultiAccessAccountList(pageIndex, pageSize, listener);
    }

    public void kickoutMultiAccessAccount(String token, List<Integer> mtaIds, int control, @Nullable SimpleLoadListener listener) {
        mQvAPI.kickoutMultiAccessAccount(token, mtaIds, control, listener);
    }

    public void upgradeGuestAccount(UpgradeGuestAccountContent content, LoadListener<String> listener) {
        checkUser(listener, user -> mQvAPI.upgradeGuestAccount(content, listener), false, new int[]{1});
    }

    /**
     * 获取账号告警配置V2
     */
    public void getAccountAlarmConfigV2(LoadListener<QvAlarmClientConfigV2Info> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAppAlarmPushConfigV2(listener), new int[0]);
    }

    /**
     * 设置账号告警V2
     */
    public void setAccountAlarmConfigV2(QvAlarmClientConfigV2Info info, @Nullable SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAppAlarmPushConfigV2(info, listener), new int[0]);
    }

    /**
     * 获取告警开关V2
     */
    public void queryAlarmDeviceOpenStatus(AlarmQueryDeviceContent content, LoadListener<QvAlarmQueryDeviceConfig> listener) {
        mQvAlarmAPI.queryAlarmDeviceStatus(content, listener);
    }

    /**
     * 设置告警开关V2
     */
    public void settingAlarmDeviceOpenStatus(AlarmQueryDeviceContent content, LoadListener<Integer> listener) {
        mQvAlarmAPI.settingAlarmDeviceStatus(content, listener);
    }

    public void getAlarmSettingsQueryV2(AlarmQueryDeviceContent content, LoadListener<AlarmQueryDeviceContent> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmSettingsQueryV2(content, listener), new int[0]);
    }

    public void setAlarmSettingsV2(AlarmQueryDeviceContent content, @Nullable SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAlarmSettingsV2(content, listener), new int[0]);
    }

    /**
     * 获取告警推送的记录时间
     */
    public void getAlarmPushTime(LoadListener<List<String>> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmPushTime(listener), new int[0]);
    }

    /**
     * 设置告警推送的记录时间
     */
    public void setAlarmPushTime(String pushUid, String timestamp, @Nullable SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAlarmPushTime(pushUid, timestamp, listener), new int[0]);
    }

    /**
     * 获取APP推送状态
     */
    public void getAlarmPushResState(LoadListener<QvAlarmPushStateInfo> listener) {
        checkUser(listener, user -> mQvAlarmAPI.getAlarmPushResState(listener), new int[0]);
    }

    /**
     * 设置是否更新推送token
     */
    public void setUpdateToken(boolean updateToken, @Nullable SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setUpdateToken(updateToken, listener), new int[0]);
    }

    /**
     * 设置APP接收推送状态
     */
    public void setAlarmPushResState(QvAlarmPushStateInfo info, SimpleLoadListener listener) {
        checkUser(listener, user -> mQvAlarmAPI.setAlarmPushResState(info, listener), new int[0]);
    }

    public QvOpenSDK setOnLicenseUnbindListener(OnCloudDoorbellInfoChangeListener listener) {
        mQvAPI.setOnLicenseUnbindListener(listener);
        return this;
    }

    private void initData() {
        LogUtil.i("initData");
        // Loads the cached data on an IO thread. Completion and errors are only logged on the main
        // thread.
        Observable.<Integer>create(emitter -> {
            QvVariates.initCache();
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer info) {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i(e.toString());
            }

            @Override
            public void onComplete() {
                LogUtil.i("data init complete");
            }
        });
        // One-shot: the core listener clears itself before notifying, so a second core init
        // callback is not forwarded.
        QvCore.getInstance().setInitListener(() -> {
            QvCore.getInstance().setInitListener(null);
            // Read into a local because sdkRelease may null the field at any time.
            QvCore.InitListener listener = initListener;
            if (listener != null) {
                listener.onComplete();
            }
        });
    }

    /**
     * 创建播放核心，默认通道1。
     */
    public QvPlayerCore createPlayCore(String umid) {
        return createPlayCore(umid, 1);
    }

    /**
     * 创建播放核心。
     *
     * @param umid    设备id。
     * @param channel 通道，从1开始。
     */
    public QvPlayerCore createPlayCore(String umid, int channel) {
        QvDevice device = getDevice(umid);
        if (device == null) {
            LogUtil.i("try to use cache");
            // Falls back to credentials cached under this umid. The rebuilt device has no umid, IP
            // or cloud type, so it takes the plain constructor below.
            QvDeviceCache cache = QvVariates.getDeviceCache(umid);
            if (cache != null) {
                device = new QvDevice();
                device.setPassword(cache.getPassword());
                device.setDataEncodeKey(cache.getDataEncodeKey());
                device.setPwdExpiredTime(cache.getPasswordExpired());
                device.setAuthCode(cache.getAuthCode());
                device.setProtocolType(cache.getProtocolType());
            }
        }
        QvPlayerCore playerCore;
        // Multi-account share-access IP devices (cloud type 5) connect directly by IP with the
        // channel's own password.
        if (device != null && device.getCloudType() == 5 && SDKConfig.ADD_MULTIPLE_ACCOUNT) {
            playerCore = new QvPlayerCore(device.getUmid(), device.getIp(), device.getUsername(),
                    device.getSubDevicePassword(channel),
                    device.getPort(), device.getCgiPort(), channel);

        } else if (device != null && device.isLocalMode()) {
            if (device.isHsDevice()) {
                playerCore = new QvPlayerCore(device.getUmid(), device.getIp(), device.getUsername(),
                        device.getSubDevicePassword(channel),
                        device.getPort(), device.getCgiPort(), channel);
            } else {
                // Local non-HS devices authenticate with the auth code instead of a user name and
                // password.
                playerCore = new QvPlayerCore(device.getUmid(), device.getIp(), device.getAuthCode(),
                        device.getPort(), device.getCgiPort(), channel);
            }
        } else {
            playerCore = new QvPlayerCore(umid, channel);
        }
        if (device != null) {
            int ptzProtocol;
            if (device.isHsDevice()) {
                playerCore.setPreConnectTalkConnect(false);
                ptzProtocol = 3;
            } else {
                // HS devices use PTZ protocol 3. Others use 2 when the protocol type is 1, else 1.
                ptzProtocol = device.getProtocolType() == 1 ? 2 : 1;
            }
            playerCore.setUserName(device.getUsername());
            playerCore.setPassword(device.getSubDevicePassword(channel));
            playerCore.setPtzProtocol(ptzProtocol);
            playerCore.setCloudType(device.getCloudType());

            // With multiple accounts, cloud types 2 and 5 stream unencrypted and all others
            // encrypted. Otherwise only HS devices stream unencrypted.
            if (SDKConfig.ADD_MULTIPLE_ACCOUNT) {
                if (device.getCloudType() == 5) {
                    playerCore.setIsEncryptData(false);
                } else if (device.getCloudType() == 2) {
                    playerCore.setIsEncryptData(false);
                } else {
                    playerCore.setIsEncryptData(true);
                }
            } else {
                playerCore.setIsEncryptData(!device.isHsDevice());
            }


        }
        return playerCore;
    }

    /**
     * 更新播放核心的设备参数。
     *
     * @param playerCore 播放核心。
     * @param cid        设备uid。
     */
    @Deprecated
    public void updatePlayCore(QvPlayerCore playerCore, String cid) {
        QvDevice device = getDevice(cid);
        if (device == null) {
            LogUtil.e("device not exist");
            return;
        }
        playerCore.setCid(cid);
        playerCore.setPassword(device.getPassword());
        playerCore.setDataEncodeKey(device.getDataEncodeKey());
    }

    /**
     * 更新播放核心的设备参数。
     *
     * @param core    播放核心。
     * @param cid     设备id。
     * @param channel 通道，从1开始。
     * @param stream  码流。
     */
    public void updatePlayCore(QvPlayerCore core, String cid, int channel, int stream) {
        // cid and channel are set before the lookup, so the core is updated even when the device
        // is missing.
        core.setCid(cid);
        core.setChannelNo(channel);
        QvDevice device = getDevice(cid);
        if (device == null) {
            LogUtil.e("device not exist");
            return;
        }

        if (device.isLocalMode()) {
            // Local HS devices whose stored uid value is the string "false" use the user name and
            // password. All other local devices use the auth code.
            if (device.isHsDevice() && QvDeviceBean_Table.getUid(device.getUmid()) != null && QvDeviceBean_Table.getUid(device.getUmid()).equals("false")) {
                core.initPlayParam(true, device.getUmid(), device.getIp(), device.getUsername(),
                        device.getPassword(),
                        device.getPort(), device.getCgiPort(), channel, stream);
            } else {
                core.initPlayParam(true, device.getUmid(), device.getIp(), device.getAuthCode(),
                        device.getPort(), device.getCgiPort(), channel, stream);
            }
        } else if (device.isShareAccessIpDevice() && SDKConfig.ADD_MULTIPLE_ACCOUNT) {
            core.initPlayParam(true, device.getUmid(), device.getDomain(), device.getUsername(),
                    device.getPassword(),
                    device.getPort(), device.getCgiPort(), channel, stream, false);
        } else if (device.isShareAccessIdDevice() && SDKConfig.ADD_MULTIPLE_ACCOUNT) {
            // The "_4" suffix is removed for share-access ID devices, as in the alarm calls.
            core.setCid(cid.replace("_4", ""));
            core.setIsIpConnectMode(false);
            core.setUserName(device.getUsername());
        } else {
            core.setIsIpConnectMode(false);
        }

        int ptzProtocol;
        if (device.isHsDevice()) {
            core.setUserName(device.getUsername());
            core.setPassword(device.getPassword());
            core.setPreConnectTalkConnect(false);
            ptzProtocol = 3;
        } else {
            ptzProtocol = device.getProtocolType() == 1 ? 2 : 1;
        }
        core.setPtzProtocol(ptzProtocol);
        core.setCloudType(device.getCloudType());
        if (SDKConfig.ADD_MULTIPLE_ACCOUNT) {
            if (device.getCloudType() == 5) {
                core.setIsEncryptData(false);
            } else if (device.getCloudType() == 2) {
                core.setIsEncryptData(false);
            } else {
                core.setIsEncryptData(true);
            }
        } else {
            core.setIsEncryptData(!device.isHsDevice());
        }
        core.setDataEncodeKey(device.getDataEncodeKey());
        // Stream is set last, after the connection parameters above have been applied.
        core.setStream(stream);
    }

    public QvOpenSDK setAuthVersionCode(int versionCode) {
        QvCore.getInstance().setAuthVersionCode(versionCode);
        return this;
    }

    public void setBluetoothEnable(String cid, boolean e) {
        // A no-op unless SUPPORT_BLUETOOTH_TALK is on.
        if (SDKConfig.SUPPORT_BLUETOOTH_TALK) {
            QvAudioDeviceManager.INSTANCE.setEnable(cid, e);
        }
    }

    public QvOpenSDK setCloudDoorbellCompatManager(QvCloudDoorbellCompatManager manager) {
        SDKVariates.setQvCloudDoorbellCompatManager(manager);
        // Also registers service type 4 for location lookup, so doorbell services are resolved.
        QvLocationManager.getInstance().addQueryServiceType(4, true);
        return this;
    }

    public QvOpenSDK setCompatManager(QvCompatManager compatManager) {
        // A null manager is ignored and the previously set one is kept.
        if (compatManager != null) {
            SDKVariates.setCompatManager(compatManager);
        }
        return this;
    }

    public QvOpenSDK setCompatManager2(QvCompatManager2 compatManager2) {
        if (compatManager2 != null) {
            SDKVariates.setCompatManager2(compatManager2);
        }
        return this;
    }

    public QvOpenSDK setAuthMode(int mode) {
        return setAuthMode(mode, null);
    }

    public QvOpenSDK setAuthMode(int mode, @Nullable SimpleLoadListener listener) {
        QvUserHelper.getInstance().setAuthMode(mode, listener);
        return this;
    }

    public void getItemLanOnlineDeviceInfo(int timeout, Set<String> uids, LoadListener<List<QvLanSearchInfo>> listener) {
        mQvAPI.getItemLanOnlineDeviceInfo(timeout, uids, listener);
    }

}

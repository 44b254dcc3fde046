/*
 * Holds the SDK's process-wide start state. initParams stores the context, service address,
 * identity and media paths, and fills empty cloud and alarm client ids with a per-install id.
 * start looks up the OAuth address off the main thread, then records the outcome on the main
 * thread and tells the init listener. start, finish, setInitListener and release share the lookup,
 * code, done flag and listener under the instance lock, and listeners are always called outside
 * it.
 */
package com.taltalia.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvplayer.jni.QvJniApi;
import com.taltalia.qvweb.publico.utils.EncryptUtil;
import com.taltalia.qvweb.userauth.QvLocationManager;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The SDK's core: its identity at the cloud (OEM id, app id, client id), the location service it
 * starts from, the file paths, and the start that looks the cloud services up.
 */
public class QvCore {
    // the OAuth service: every cloud call needs its address; the lookup also resolves every registered type
    private static final int SERVICE_TYPE_OAUTH = 4;
    private static final String SP_NAME = "qv_core";
    private static final String SP_CLIENT_ID = "client_id";

    private String imgPath;
    private String videoPath;
    private String thumbnailDir;
    private int authVersionCode;
    private InitListener initListener;
    /**
     * Holds the pending lookup. start and release dispose it, so at most one runs and a dropped
     * one never reaches finish.
     */
    private Disposable lookup;
    // -1 until start finishes, then its code (0 or the lookup's error)
    private int initCode = -1;
    private boolean initDone;

    public interface InitListener {
        void onComplete();
    }

    public static QvCore getInstance() {
        return SingletonHolder.instance;
    }

    private QvCore() {
    }

    private static class SingletonHolder {
        private static final QvCore instance = new QvCore();
    }

    public void initParams(Context context, String serviceAddress, int servicePort, String oemId, int appId,
                           String imgPath, String videoPath, String thumbnailDir) {
        // The application context is stored when there is one, so a passed activity does not end
        // up in the static field.
        SDKVariates.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SDKVariates.SERVICE_ADDRESS = serviceAddress;
        SDKVariates.SERVICE_PORT = servicePort;
        SDKVariates.OEM_ID = oemId;
        SDKVariates.APP_ID = appId;
        this.imgPath = imgPath;
        this.videoPath = videoPath;
        this.thumbnailDir = thumbnailDir;
        String clientId = clientId(SDKVariates.applicationContext);
        // Ids already set elsewhere are kept, and only empty ones take this install's id.
        if (TextUtils.isEmpty(SDKVariates.CID)) SDKVariates.CID = clientId;
        if (TextUtils.isEmpty(SDKVariates.ALARM_CLIENT_ID)) SDKVariates.ALARM_CLIENT_ID = clientId;
    }

    /**
     * This install's client id at the cloud, made once and kept in SharedPreferences.
     */
    private static String clientId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(SP_CLIENT_ID, "");
        if (TextUtils.isEmpty(id)) {
            // Generates a random UUID without its hyphens, which is 32 hex characters, and saves
            // it so later starts reuse it.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(SP_CLIENT_ID, id).apply();
        }
        return id;
    }

    /**
     * Looks the cloud services up through the location service; the init listener hears when that
     * is done (the code is logged and kept in getInitCode). Local mode has nothing to look up.
     */
    public synchronized void start() {
        // A restart drops any pending lookup and clears the done flag and code, so getInitCode
        // reads -1 until this start finishes.
        dispose();
        initDone = false;
        initCode = -1;
        if (SDKVariates.localMode) {
            // In local mode, finish runs at once on the calling thread with code 0.
            finish(0);
            return;
        }
        // Any address found counts as success (0), while an error becomes its message parsed as a
        // number.
        lookup = QvLocationManager.getInstance().getCurrentService(SERVICE_TYPE_OAUTH)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> finish(0), e -> finish(codeOf(e)));
    }

    private void finish(int code) {
        InitListener listener;
        // The listener is read under the lock and called after it is released, so the listener can
        // call QvCore's synchronized methods without blocking others while it runs.
        synchronized (this) {
            lookup = null;
            initCode = code;
            initDone = true;
            listener = initListener;
        }
        LogUtil.i("core start: " + code);
        if (listener != null) listener.onComplete();
    }

    /**
     * A listener set after start has finished hears it at once.
     */
    public void setInitListener(InitListener listener) {
        boolean done;
        synchronized (this) {
            initListener = listener;
            done = initDone;
        }
        // As in finish, the call happens outside the lock. A listener set before start finishes is
        // called by finish instead.
        if (listener != null && done) listener.onComplete();
    }

    public int getInitCode() {
        return initCode;
    }

    public void setAesKey(byte[] key) {
        EncryptUtil.initAes(key);
    }

    public void setLogShown(boolean shown) {
        LogUtil.setShown(shown);
    }

    public void setAuthVersionCode(int versionCode) {
        authVersionCode = versionCode;
    }

    /**
     * Drops every device link and what was learnt about the devices' state, resets the port server
     * and looks the cloud services up again.
     */
    public void resetConnect() {
        SDKVariates.getP2PManager().resetAllLinks();
        clearDevStateQuery();
        QvJniApi.ResetNetPortServer();
        if (!SDKVariates.localMode) QvLocationManager.getInstance().researchCurrentService(SERVICE_TYPE_OAUTH);
    }

    /**
     * Forgets which devices had their state checked, so each is checked again.
     */
    public void clearDevStateQuery() {
        SDKVariates.clearCheckedDevUidList();
        SDKVariates.clearCheckedIpDevUidList();
    }

    public void release() {
        synchronized (this) {
            // initCode keeps its last value here, and only start resets it.
            dispose();
            initListener = null;
            initDone = false;
        }
        SDKVariates.getP2PManager().resetAllLinks();
        clearDevStateQuery();
    }

    private void dispose() {
        if (lookup != null) {
            lookup.dispose();
            lookup = null;
        }
    }

    /**
     * An error message of "-5" gives -5, while a null or non-numeric message gives -1, the same
     * value as not yet finished.
     */
    private static int codeOf(Throwable e) {
        try {
            return Integer.parseInt(e.getMessage());
        } catch (Exception ignored) {
            return -1;
        }
    }
}

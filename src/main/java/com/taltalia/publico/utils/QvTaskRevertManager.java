/*
 * Holds one pending revert type per uid in tasks and runs it as a chain of attempts. addRevertTask
 * replaces any type stored for the uid and starts attempt 1. Each attempt first re-reads the map,
 * so a cancel, or a different type stored meanwhile, ends the old chain at its next attempt.
 */
package com.taltalia.publico.utils;

import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Undoes settings a device gets by default once it is bound, retrying until it succeeds or the task
 * is cancelled. Type 1: turn the device's alarm push off.
 */
public class QvTaskRevertManager {
    public static final int TYPE_CLOSE_PUSH = 1;
    private static final int MAX_ATTEMPTS = 5;
    private static final int RETRY_SECONDS = 5;
    private final Map<String, Integer> tasks = new ConcurrentHashMap<>();

    private QvTaskRevertManager() {
    }

    private static class SingletonHolder {
        private static final QvTaskRevertManager instance = new QvTaskRevertManager();
    }

    public static QvTaskRevertManager getInstance() {
        return SingletonHolder.instance;
    }

    public void addRevertTask(String uid, int type) {
        tasks.put(uid, type);
        run(uid, type, 1);
    }

    public void cancel(String uid) {
        if (uid != null) tasks.remove(uid);
    }

    private void run(String uid, int type, int attempt) {
        Integer current = tasks.get(uid);
        // The chain goes on only while this uid still maps to this same type.
        if (current == null || current != type) return;
        if (type != TYPE_CLOSE_PUSH) {
            LogUtil.e("unknown revert task " + type + " for " + uid);
            // The two-argument remove drops the entry only if it still holds this type, so a newer
            // task stored for the uid survives; the removals below work the same way.
            tasks.remove(uid, type);
            return;
        }
        QvOpenSDK.getInstance().setAlarmStatus(uid, new QvAlarmStatus(0L, false, true), code -> {
            if (code == 0) {
                tasks.remove(uid, type);
            } else if (attempt < MAX_ATTEMPTS) {
                LogUtil.i("revert task of " + uid + " failed: " + code + ", retrying");
                RxJavaUtils.Wait(RETRY_SECONDS, () -> run(uid, type, attempt + 1));
            } else {
                LogUtil.e("revert task of " + uid + " given up: " + code);
                tasks.remove(uid, type);
            }
        });
    }
}

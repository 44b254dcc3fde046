/*
 * Manages one partial wake lock that has no timeout. The lock object is created on acquire and
 * discarded on release, and the isAcquired flag gates both calls. Every method synchronizes on the
 * instance, so acquire and release from different threads never interleave. Each acquireWakeLock
 * must be paired with releaseWakeLock, because nothing here releases the lock on its own.
 */
package com.taltalia.eye.push.mqtt

import android.content.Context
import android.os.PowerManager
import com.taltalia.qvlib.util.LogUtil

class WakeLockManager(private val context: Context) {

    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Set only after acquire returns without throwing. It reflects this manager's bookkeeping, not
     * PowerManager's own view.
     */
    private var isAcquired = false

    companion object {
        private const val TAG = "WakeLockManager"
        private const val WAKELOCK_TAG = "MqttService::WakeLock"
    }

    /**
     * 获取部分唤醒锁（锁屏后也能使用）
     * 注意：无超时时间，将一直持有直到调用 release()
     */
    fun acquireWakeLock() {
        // Repeated calls while the lock is held return early, so each acquire/release cycle
        // creates only one lock object.
        synchronized(this) {
            // 如果已经持有 WakeLock，直接返回（无超时时间，一直持有）
            if (isAcquired) {
                LogUtil.d(TAG, "WakeLock 已持有，跳过获取")
                return
            }

            try {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

                // 创建部分唤醒锁
                wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, // 部分唤醒，锁屏后也能工作
                    WAKELOCK_TAG
                )

                // 设置引用计数为 false，这样可以多次调用 acquire/release
                wakeLock?.setReferenceCounted(false)

                // 无超时时间，一直持有直到显式调用 release()
                wakeLock?.acquire()
                isAcquired = true
                LogUtil.d(TAG, "WakeLock 已获取（无超时）")
            } catch (e: Exception) {
                LogUtil.i(TAG, "获取 WakeLock 失败")
                LogUtil.printStackTrace(e)
                isAcquired = false
            }
        }
    }

    /**
     * 释放唤醒锁
     */
    fun releaseWakeLock() {
        synchronized(this) {
            if (isAcquired) {
                try {
                    wakeLock?.let {
                        // The isHeld check avoids releasing a lock the system no longer reports as
                        // held.
                        if (it.isHeld) {
                            it.release()
                            LogUtil.d(TAG, "WakeLock 已释放")
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.i(TAG, "释放 WakeLock 失败")
                    LogUtil.printStackTrace(e)
                } finally {
                    // 无论是否成功释放，都清除引用
                    wakeLock = null
                    // Reset even after a failed release, so the next acquireWakeLock creates a
                    // fresh lock.
                    isAcquired = false
                }
            } else {
                LogUtil.d(TAG, "WakeLock 未持有，跳过释放")
            }
        }
    }

    /**
     * 是否正在持有唤醒锁
     */
    fun isHeld(): Boolean {
        // Reports the flag, not the lock's own isHeld state.
        return synchronized(this) {
            isAcquired
        }
    }

    /**
     * 获取 WakeLock 状态信息（用于日志）
     */
    fun getWakeLockInfo(): String {
        return synchronized(this) {
            "WakeLock[held=$isAcquired, tag=$WAKELOCK_TAG]"
        }
    }
}

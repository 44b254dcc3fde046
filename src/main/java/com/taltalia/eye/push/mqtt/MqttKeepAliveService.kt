/*
 * Runs a foreground service that, while started, shows an ongoing notification, holds a wake lock
 * from WakeLockManager and keeps MqttPushMessageService registered. Callers use the companion's
 * start and stop, which send ACTION_START or ACTION_STOP intents through one shared main-thread
 * Handler, so requests run in order. onCreate prepares the channel and wake-lock manager,
 * onStartCommand acts on the intent action, and onDestroy undoes the start work.
 */
package com.taltalia.eye.push.mqtt

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.taltalia.core.R
import com.taltalia.qvlib.util.LogUtil

class MqttKeepAliveService : Service() {
    /**
     * Set in onCreate, which the system runs before onStartCommand or onDestroy, so the lateinit
     * is ready in both.
     */
    private lateinit var wakeLockManager: WakeLockManager

    companion object {
        private const val TAG = "MqttKeepAliveService"
        private const val NOTIFICATION_ID = 2001
        private const val CHANNEL_ID = "mqtt_push_service_channel"
        private const val CHANNEL_NAME = "MQTTPushService"
        const val ACTION_START = "com.taltalia.eye.push.mqtt.ACTION_START"
        const val ACTION_STOP = "com.taltalia.eye.push.mqtt.ACTION_STOP"
        // 使用主线程 Handler 来串行化启动/停止操作
        private val mainHandler = Handler(Looper.getMainLooper())
        
        /**
         * 启动服务（强制串行化）
         */
        @JvmStatic
        fun start(context: Context) {
            // The launch is queued 500 ms ahead rather than sent now, so a stop called within that
            // window removes it before it runs.
            LogUtil.i(TAG, "start MqttKeepAliveService")
            // 延迟一小段时间再启动服务
            mainHandler.postDelayed({
                try {
                    val intent = Intent(context, MqttKeepAliveService::class.java).apply {
                        action = MqttKeepAliveService.ACTION_START
                    }
                    // On Android 8.0 and later this uses startForegroundService, which obliges the
                    // service to call startForeground soon after; the ACTION_START branch does
                    // that first.
                    ContextCompat.startForegroundService(context, intent)
                } catch (e: Exception) {
                    LogUtil.e(TAG, "Failed to start MqttKeepAliveService: ${e.message}")
                }
            }, 500) // 延迟 500ms
        }
        
        /**
         * 停止服务（强制串行化）
         */
        @JvmStatic
        fun stop(context: Context) {
            LogUtil.i(TAG, "stop MqttKeepAliveService")
            // A start still waiting out its delay is dropped, so the last request wins.
            mainHandler.removeCallbacksAndMessages(null)
            // 通过主线程 Handler 投递停止操作
            mainHandler.post {
                // Since the queue was just cleared, this stop is the only work left pending on the
                // handler.
                try {
                    val intent = Intent(context, MqttKeepAliveService::class.java).apply {
                        action = MqttKeepAliveService.ACTION_STOP
                    }
                    // 使用 startService 而不是 stopService，这样可以传递 ACTION_STOP
                    context.startService(intent)
                } catch (e: Exception) {
                    LogUtil.e(TAG, "Failed to stop MqttKeepAliveService: ${e.message}")
                }
            }
        }
    }

    private fun createNotificationChannel() {
        // Creating a channel whose ID already exists keeps that channel's importance and alert
        // settings, so edits here do not reach an existing channel.
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH).apply {
            description = "Keep the MQTT push service running"
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            enableLights(true)
            enableVibration(true)
        }
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(channel)
    }

    /**
     * setOngoing keeps the notification from being swiped away while startForeground shows it.
     */
    private fun createServiceNotification(): Notification {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Push service is running")
            .setSmallIcon(R.drawable.ic_icon_app)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true) // 设置为 ongoing，用户无法手动清除
            .setShowWhen(false)
            .build()
    }
    
    /**
     * Returning null leaves the service start-only, driven entirely by the start and stop intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        LogUtil.i(TAG, "onCreate")
        createNotificationChannel()
        wakeLockManager = WakeLockManager(this)
    }

    override fun onDestroy() {
        wakeLockManager.releaseWakeLock()

        // 解除 MQTT 服务的注册
        try {
            // Wrapped so a failure is logged and super.onDestroy still runs.
            MqttPushMessageService.unregister()
        } catch (e: Exception) {
            LogUtil.e(TAG, "unregister failed: ${e.message}")
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An action matching neither branch below does nothing and falls through to the
        // START_STICKY return.
        LogUtil.i(TAG, "onStartCommand, action: ${intent?.action}")
        
        // A sticky restart delivers a null intent, which starts the service like ACTION_START.
        when (intent?.action) {
            // If the service was not running, the startService call from stop creates it first, so
            // onCreate runs and then this branch ends it at once.
            ACTION_STOP -> {
                // 立即取消前台服务
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
                // 立即停止自身，让系统处理服务生命周期
                stopSelf()
                // 返回 START_NOT_STICKY，服务被杀死后不会自动重启
                return START_NOT_STICKY
            }
            ACTION_START, null -> {
                // 收到 Start 就立刻 Foreground
                try {
                    val notification = createServiceNotification()
                    // On Android 14 and later startForeground is given a foreground service type,
                    // remote messaging here; older versions use the untyped overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        startForeground(
                            NOTIFICATION_ID,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING
                        )
                    } else {
                        startForeground(NOTIFICATION_ID, notification)
                    }

                    // Runs only after the service is foreground; a repeated ACTION_START runs all
                    // three steps again.
                    wakeLockManager.acquireWakeLock()

                    MqttPushMessageService.register(this)
                } catch (e: Exception) {
                    // A failure in startForeground, the wake lock or registration lands here.
                    LogUtil.e(TAG, "Failed to start foreground: ${e.message}")
                    // 启动失败也要停止 Service
                    stopSelf()
                }
            }
        }

        // 返回 START_STICKY，如果系统因为低内存杀掉它，系统会尝试重启它（带着 null intent）
        return START_STICKY
    }
}

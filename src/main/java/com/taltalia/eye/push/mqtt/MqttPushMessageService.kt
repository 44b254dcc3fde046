/*
 * Takes MQTT pushes from QvShadowHelper, counts them in one-minute buckets and routes each one to
 * alarm, share or notification handling. register resets the counters, then installs two
 * callbacks. The text callback, handlePushNotice, unwraps a JSON envelope and dispatches on its
 * method. The structured callback receives ready-made QvPushInfo or QvSharePushInfo objects. Both
 * alarm paths apply the same gates in the same order: MFA expiry, an unknown-device filter and a
 * fisheye camera-name override, then AlarmPushProcessor or PushHelper, then an EventBus post. The
 * counter fields are plain vars written from both callbacks without synchronization.
 */
package com.taltalia.eye.push.mqtt

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltalia.common.base.App
import com.taltalia.eye.publico.common.AppVariate
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.eye.publico.util.MapUtils
import com.taltalia.eye.publico.util.SpDeviceUtil
import com.taltalia.eye.push.AlarmPushProcessor
import com.taltalia.eye.push.PushHelper
import com.taltalia.eye.push.entity.AlarmMessageInfo
import com.taltalia.eye.push.entity.NotificationMessage
import com.taltalia.eye.push.entity.ShareMessage
import com.taltalia.eye.sdk.qv.api.QvAlarmCoreApi
import com.taltalia.publico.common.QvPushServiceInterface
import com.taltalia.publico.entity.QvPushInfo
import com.taltalia.publico.entity.QvSharePushInfo
import com.taltalia.qvlib.util.LogUtil
import com.taltalia.shadow.QvShadowHelper
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

object MqttPushMessageService {

    private const val TAG = "Push_Mqtt"
    private val gson = Gson()

    // 推送统计变量
    private var totalPushCount = 0
    /**
     * Pushes seen since lastMinuteMark; recordPushAndLog zeroes it when the elapsed-minute index
     * moves past that mark's index.
     */
    private var currentMinutePushCount = 0
    /**
     * While this is 0 and startTimestamp is the current time, the mark's minute index is a large
     * negative number, so the first push always opens a new bucket.
     */
    private var lastMinuteMark = 0L
    private var startTimestamp = System.currentTimeMillis() // 统计起点

    /**
     * 取消注册推送回调
     */
    fun unregister() {
        LogUtil.i(TAG, "unregister mqtt push callback")
        // Passing null detaches both the structured and the text callbacks that register installs.
        QvShadowHelper.setOnPushNoticeReceived(null)
        QvShadowHelper.setOnPushNoticeTextReceived(null)
    }

    /**
     * 重置推送统计计数器
     */
    fun resetPushCount() {
        totalPushCount = 0
        currentMinutePushCount = 0
        // 重置时间基准点（重新开始计算运行时间）
        startTimestamp = System.currentTimeMillis()
        // Putting the mark at the start gives it minute index 0, so pushes in the first 60 s share
        // bucket 0.
        lastMinuteMark = startTimestamp
        LogUtil.i(TAG, "Push counter reset")
    }

    // MQTT 通用消息结构，实际推送内容在 payload 字段中
    data class QvMqttCommonMessage(
        val method: String = "",
        val payload: String = "",
        val requestId: String = "",
        val timestamp: Long = 0L,
    )

    /**
     * 记录推送
     * 更新推送统计数据并输出日志
     *
     * 此方法会更新总推送次数和当前分钟内的推送次数，并在每次推送后输出统计数据
     * 如果进入新的一分钟，自动重置当前分钟统计
     */
    internal fun recordPushAndLog() {
        // 当前时间戳（毫秒）
        val currentTimestampMs = System.currentTimeMillis()

        // 计算从统计起点到现在经过的时间（毫秒）
        val elapsedTimeMs = currentTimestampMs - startTimestamp
        val elapsedTimeSeconds = elapsedTimeMs / 1000L  // 转换为秒
        /**
         * Buckets align to startTimestamp, not to wall-clock minutes. Pushes at 59 s and 61 s give
         * indexes 0 and 1, so the count resets. The mark then moves to 61 s (index 1), so a push
         * at 119 s stays in that bucket. After a quiet gap of several minutes, the count resets
         * only once, at the next push.
         */
        val elapsedMinutes = elapsedTimeSeconds / 60L    // 转换为分钟

        // 上次记录点所在的分钟数（以统计起点为基准）
        val lastMinutes = (lastMinuteMark - startTimestamp) / 1000L / 60L

        // 如果当前分钟数超过上次记录的分钟数，说明跨越了新的一分钟，需要重置统计
        if (elapsedMinutes > lastMinutes) {
            // 重置当前分钟统计
            currentMinutePushCount = 0
            // 更新时间记录点
            lastMinuteMark = currentTimestampMs
        }

        // 更新推送次数
        totalPushCount++
        currentMinutePushCount++

        // 输出推送统计数据
        LogUtil.i(TAG, "========== MQTT 推送统计 ==========")
        // 显示时间：第几分钟 + 秒数
        val minuteNumber = elapsedMinutes + 1  // 第X分钟（从第1分钟开始）
        /**
         * The minute is reported 1-based, so a push 61 s after start logs minute 2 (61 s).
         */
        LogUtil.i(TAG, "当前时间: 第${minuteNumber}分钟 (${elapsedTimeSeconds}秒)")
        LogUtil.i(TAG, "当前分钟收到推送: ${currentMinutePushCount}条")
        LogUtil.i(TAG, "总计收到推送: ${totalPushCount}条")
        LogUtil.i(TAG, "====================================")
    }

    /**
     * Resetting first makes the statistics start at registration. The structured alarm path passes
     * this context to PushHelper, while the text path uses App.instances.
     */
    fun register(context: Context) {
        LogUtil.i(TAG, "register mqtt push callback")

        // 重置推送统计计数器
        resetPushCount()

        // Receives the raw topic and payload text for every text push.
        QvShadowHelper.setOnPushNoticeTextReceived(::handlePushNotice)
        QvShadowHelper.setOnPushNoticeReceived(object : QvPushServiceInterface {
            override fun onQvMessageReceived(qvPushInfo: QvPushInfo) {
                /*接收ipc主动推送消息*/
                // 记录MQTT推送统计
                recordPushAndLog()
                // The push was already counted above, so pushes dropped here for an expired MFA
                // state (mfaTtlState 1, mfaTtl 0) still appear in the statistics.
                if (AppVariate.getUser().mfaTtlState == 1 && AppVariate.getUser().mfaTtl == 0) {
                    LogUtil.e("==MFA verification expired==")
                    return
                }
                QvAlarmCoreApi.getInstance().correctQvPushInfoChannelName(qvPushInfo)
                // This path marks messages with push mode 3, while the text-driven handlers below
                // use 1.
                val alarmMessageInfo = AlarmMessageInfo(qvPushInfo, 3)
                val uId = qvPushInfo.cid
                // An empty cid skips the existence check, so the push continues. A non-empty cid
                // that DeviceManager does not hold is dropped.
                if (!TextUtils.isEmpty(uId)) {
                    val exist = DeviceManager.isContainsDevice(uId)
                    if (!exist) {
                        LogUtil.i("onQvMessageReceived filter no exist device uId = $uId")
                        return
                    }
                }
                val fishDeviceList = SpDeviceUtil.getInstance().fishEyeDeviceList
                // The stored fisheye list is a string parsed into a map keyed by devUid. A hit
                // replaces cameraName, and an empty list leaves the name unchanged.
                if (!TextUtils.isEmpty(fishDeviceList)) {
                    val hashMapData = MapUtils.getHashMapData(fishDeviceList)
                    if (hashMapData[alarmMessageInfo.devUid] != null) {
                        alarmMessageInfo.cameraName = hashMapData[alarmMessageInfo.devUid]
                    }
                }

                val device = DeviceManager.getDevice(uId)
                // A null device, or a VDP or IoT device, goes to PushHelper. Only a known plain
                // device goes to AlarmPushProcessor.
                if (device != null && !device.isVdpDevice && !device.isIotDevice) {
                    AlarmPushProcessor.getInstance().handleAlarmMessage(alarmMessageInfo)
                } else {
                    PushHelper.HandlePush(alarmMessageInfo, context)
                }
                // Posted after either branch, for every alarm that passed the filters above.
                EventBus.getDefault().post(alarmMessageInfo)
            }

            // Share pushes on this path are not counted and skip the MFA and device filters. They
            // always go to AlarmPushProcessor with push mode 3.
            override fun onQvShareMessageReceived(qvSharePushInfo: QvSharePushInfo) {
                LogUtil.i("onQvShareMessageReceived: $qvSharePushInfo")
                val alarmMessageInfo = AlarmMessageInfo()
                val shareMessage = ShareMessage(
                    qvSharePushInfo.destName,
                    qvSharePushInfo.srcAccountId,
                    qvSharePushInfo.srcName,
                    qvSharePushInfo.requestType,
                    qvSharePushInfo.devInfo,
                    qvSharePushInfo.notReadCount,
                    qvSharePushInfo.additionalInfo,
                    qvSharePushInfo.requestTime
                )
                alarmMessageInfo.shareMessage = shareMessage
                alarmMessageInfo.alarmEvent = AlarmMessageInfo.EVENT_SHARE
                alarmMessageInfo.pushMode = 3
                AlarmPushProcessor.getInstance().handleAlarmMessage(alarmMessageInfo)
            }
        })
    }

    /**
     * 方法名常量
     */
    const val METHOD_ALARM_NOTICE_PUSH = "alarm_notice_push"      // 报警推送
    /**
     * Both constants are matched against QvMqttCommonMessage.method in handlePushNotice. Any other
     * value falls through to payload sniffing.
     */
    const val METHOD_APP_NOTICE_PUSH = "app_notice_push"         // 分享推送

    /**
     * 处理推送通知（根据method字段分发）
     * 优先根据 method 字段识别推送类型，如果 method 未知则从 payload 内容兜底判断
     * 推送类型自动识别，不缓存判断结果
     */
    private fun handlePushNotice(topic: String, payloadText: String) {
        // The catch covers the whole parse, so malformed JSON, or an inner payload that is not a
        // JSON object, is logged and dropped.
        try {
            // 统计推送并记录日志
            recordPushAndLog()

            LogUtil.i(TAG, "onPushNoticeReceived - Topic: $topic, Payload: $payloadText")

            // 解析 QvMqttCommonMessage
            val commonMessage = gson.fromJson(payloadText, QvMqttCommonMessage::class.java)
            // Gson returns null for an empty payloadText, so this guard stops that case before the
            // payload field is read.
            if (commonMessage == null) {
                LogUtil.e(TAG, "Failed to parse QvMqttCommonMessage from payload")
                return
            }
            // 实际推送内容在 payload 字段中
            val payloadStr = commonMessage.payload
            // The payload field holds JSON as text, so it is parsed a second time below.
            if (TextUtils.isEmpty(payloadStr)) {
                LogUtil.e(TAG, "payload is empty in QvMqttCommonMessage")
                return
            }

            // asJsonObject throws when the inner JSON is an array or primitive. The outer catch
            // handles that.
            val payloadJson = JsonParser.parseString(payloadStr).asJsonObject

            // 使用 method 字段识别推送类型
            val method = commonMessage.method

            when (method) {
                METHOD_ALARM_NOTICE_PUSH -> {
                    LogUtil.i(TAG, "收到报警推送 ($METHOD_ALARM_NOTICE_PUSH)")
                    handleDeviceAlarmPush(payloadJson)
                }

                METHOD_APP_NOTICE_PUSH -> {
                    LogUtil.i(TAG, "收到分享推送 ($METHOD_APP_NOTICE_PUSH)")
                    handleSharePush(payloadJson)
                }

                else -> {
                    // 未知或为空方法类型，从 payload 内容兜底判断
                    LogUtil.w(TAG, "未知 method: ${commonMessage.method}, 按 payload 内容兜底判断")
                    // The order decides ties. A payload with SrcAccountId is always a share.
                    // Notification also requires the absence of DevUmid. Anything else, even an
                    // empty object, is treated as a device alarm.
                    when {
                        payloadJson.has("SrcAccountId") -> {
                            // 包含发送账户ID -> 分享推送
                            handleSharePush(payloadJson)
                        }

                        // For example, {"title":"a","body":"b","DevUmid":"x"} fails this test and
                        // is handled as a device alarm.
                        isNotificationPush(payloadJson) -> {
                            // 包含 title 和 body -> 通知推送
                            handleNotificationPush(payloadJson)
                        }

                        else -> {
                            // 默认处理为设备报警推送
                            handleDeviceAlarmPush(payloadJson)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "Error handling push notice: ${e.message}")
            LogUtil.printStackTrace(e)
        }
    }

    /**
     * 处理设备报警推送
     */
    private fun handleDeviceAlarmPush(payloadJson: JsonObject) {
        // Missing string keys become "" and missing int keys become 0, so QvPushInfo always
        // receives non-null strings.
        try {
            // 解析报警信息
            val alarmId = optString(payloadJson, "AlarmId") ?: ""
            val devUmid = optString(payloadJson, "DevUmid") ?: ""
            val devChNo = optInt(payloadJson, "DevChNo", 0)
            val cameraName = optString(payloadJson, "CameraName")
            val notReadCount = optInt(payloadJson, "NotReadCount", 0)
            val alarmEvent = optInt(payloadJson, "AlarmEvent", 0)
            val alarmTime = optString(payloadJson, "AlarmTime") ?: ""
            val alarmSource = optString(payloadJson, "AlarmSource") ?: ""
            val alarmSourceName = optString(payloadJson, "AlarmSourceName") ?: ""
            val alarmInfo = optString(payloadJson, "AlarmInfo") ?: ""
            val alarmState = optInt(payloadJson, "AlarmState", 0)
            val recordResUrl = optString(payloadJson, "RecordResUrl") ?: ""
            val recordSubResUrl = optString(payloadJson, "RecordSubResUrl") ?: ""
            var title = optString(payloadJson, "title") ?: ""
            var body = optString(payloadJson, "body") ?: ""

            // 尝试从 aps 对象中获取 title 和 body
            val apsObject = payloadJson.getAsJsonObject("aps")
            // getAsJsonObject returns null when aps or alert is absent, but throws
            // ClassCastException when either holds a non-object. The catch below then drops the
            // alarm.
            if (apsObject != null) {
                val alertObject = apsObject.getAsJsonObject("alert")
                if (alertObject != null) {
                    // The elvis operator keeps the top-level value when alert lacks the key, so
                    // alert values override only when present.
                    title = optString(alertObject, "title") ?: title
                    body = optString(alertObject, "body") ?: body
                }
            }

            // 构建 QvPushInfo 对象
            val qvPushInfo = QvPushInfo(
                alarmId,
                devUmid,
                -1,
                "",
                notReadCount,
                alarmEvent,
                alarmTime,
                alarmSource,
                alarmSourceName,
                alarmInfo,
                alarmState,
                1,
                title,
                body,
                recordResUrl,
                recordSubResUrl,
                devChNo,
            )

            LogUtil.i(TAG, "Qv device alarm push: $qvPushInfo")

            // Unlike the structured path, this MFA check runs only after the payload is parsed and
            // logged.
            if (AppVariate.getUser().mfaTtlState == 1 && AppVariate.getUser().mfaTtl == 0) {
                LogUtil.e(TAG, "==MFA verification expired==")
                return
            }
            QvAlarmCoreApi.getInstance().correctQvPushInfoChannelName(qvPushInfo)
            val alarmMessageInfo = AlarmMessageInfo(
                qvPushInfo,
                1,
            )

            val alarmDeviceId = qvPushInfo.cid

            // This is the same empty-id pass-through and unknown-device filter as the structured
            // callback.
            if (!TextUtils.isEmpty(alarmDeviceId)) {
                val exist = DeviceManager.isContainsDevice(alarmDeviceId)
                if (!exist) {
                    LogUtil.i(TAG, "filter no exist device uId = $alarmDeviceId")
                    return
                }
            }

            val fishDeviceList = SpDeviceUtil.getInstance().fishEyeDeviceList
            if (!TextUtils.isEmpty(fishDeviceList)) {
                val hashMapData = MapUtils.getHashMapData(fishDeviceList)
                if (hashMapData[alarmMessageInfo.devUid] != null) {
                    alarmMessageInfo.cameraName = hashMapData[alarmMessageInfo.devUid]
                }
            }
            val device = DeviceManager.getDevice(alarmDeviceId)
            if (device != null && !device.isVdpDevice && !device.isIotDevice) {
                AlarmPushProcessor.getInstance().handleAlarmMessage(alarmMessageInfo)
            } else {
                // No Context is passed into this path, so the application instance is used
                // instead.
                PushHelper.HandlePush(alarmMessageInfo, App.instances)
            }
            // 发送 alarmMessageInfo 事件
            EventBus.getDefault().post(alarmMessageInfo)
        } catch (e: Exception) {
            LogUtil.e(TAG, "Error handling device alarm push: ${e.message}")
            LogUtil.printStackTrace(e)
        }
    }

    /**
     * 处理通知推送
     */
    private fun handleNotificationPush(payloadJson: JsonObject) {
        // asString throws for a JSON null, object or array value inside data. That drops the whole
        // notification through the catch.
        try {
            val title = optString(payloadJson, "title") ?: ""
            val body = optString(payloadJson, "body") ?: ""
            val pictureUrlStr = optString(payloadJson, "pictureUrl") ?: ""

            // 解析 data 字段
            val dataMap = HashMap<String, String>()
            val dataObject = payloadJson.getAsJsonObject("data")
            if (dataObject != null) {
                for ((key, value) in dataObject.entrySet()) {
                    dataMap[key] = value?.asString ?: ""
                }
            }

            LogUtil.i(TAG, "Notification push: title=$title, body=$body")

            // 构建 AlarmMessageInfo
            val alarmMessageInfo = AlarmMessageInfo()
            // An empty pictureUrl yields a null Uri. Otherwise the parsed Uri is also copied into
            // recordSubResUrl below.
            val pictureUri = if (!TextUtils.isEmpty(pictureUrlStr)) {
                Uri.parse(pictureUrlStr)
            } else {
                null
            }
            val notificationMessage = NotificationMessage(title, body, pictureUri, dataMap)
            alarmMessageInfo.notificationMessage = notificationMessage

            if (pictureUri != null) {
                alarmMessageInfo.recordSubResUrl = pictureUri.toString()
            }

            alarmMessageInfo.alarmEvent = AlarmMessageInfo.EVENT_NOTIFICATION
            alarmMessageInfo.pushMode = 1

            // 处理消息
            AlarmPushProcessor.getInstance().handleAlarmMessage(alarmMessageInfo)
        } catch (e: Exception) {
            LogUtil.e(TAG, "Error handling notification push: ${e.message}")
            LogUtil.printStackTrace(e)
        }
    }

    /**
     * 处理分享推送
     */
    private fun handleSharePush(payloadJson: JsonObject) {
        // Missing keys default to "" or 0, so a payload routed here by method alone still builds a
        // ShareMessage.
        try {
            // 解析分享信息
            val destName = optString(payloadJson, "DestName") ?: ""
            val srcAccountId = optString(payloadJson, "SrcAccountId") ?: ""
            val srcName = optString(payloadJson, "SrcName") ?: ""
            val requestType = optInt(payloadJson, "RequestType", 0)
            val devInfo = optString(payloadJson, "DevInfo") ?: ""
            val notReadCount = optInt(payloadJson, "NotReadCount", 0)
            val additionalInfo = optString(payloadJson, "AdditionalInfo") ?: ""
            val requestTime = optString(payloadJson, "RequestTime") ?: ""

            LogUtil.i(TAG, "Share push: destName=$destName, srcAccountId=$srcAccountId, requestType=$requestType")

            // 构建 AlarmMessageInfo
            val alarmMessageInfo = AlarmMessageInfo()
            val shareMessage = ShareMessage(
                destName,
                srcAccountId,
                srcName,
                requestType,
                devInfo,
                notReadCount,
                additionalInfo,
                requestTime,
            )
            alarmMessageInfo.shareMessage = shareMessage
            alarmMessageInfo.alarmEvent = AlarmMessageInfo.EVENT_SHARE
            alarmMessageInfo.pushMode = 1

            // 处理消息
            AlarmPushProcessor.getInstance().handleAlarmMessage(alarmMessageInfo)
        } catch (e: Exception) {
            LogUtil.e(TAG, "Error handling share push: ${e.message}")
            LogUtil.printStackTrace(e)
        }
    }

    /**
     * 判断是否为通知推送
     */
    private fun isNotificationPush(payloadJson: JsonObject): Boolean {
        // An empty string counts as present. Only an absent key or a JSON null fails the test.
        val hasTitle = payloadJson.has("title") && !payloadJson.get("title").isJsonNull
        val hasBody = payloadJson.has("body") && !payloadJson.get("body").isJsonNull
        val hasSrcAccountId = payloadJson.has("SrcAccountId")
        val hasDevUmid = payloadJson.has("DevUmid")

        // 同时包含 title 和 body，且不包含 SrcAccountId 或 DevUmid
        return hasTitle && hasBody && !hasSrcAccountId && !hasDevUmid
    }

    /**
     * 安全获取整数值
     */
    private fun optInt(jsonObject: JsonObject, key: String, defaultValue: Int): Int {
        // A numeric string such as "5" parses to 5. A value like "abc" throws
        // NumberFormatException, which is caught and returns defaultValue.
        return try {
            if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull) {
                jsonObject.get(key).asInt
            } else {
                defaultValue
            }
        } catch (_: Exception) {
            defaultValue
        }
    }

    /**
     * 安全获取字符串
     */
    private fun optString(jsonObject: JsonObject, key: String): String? {
        // There is no try here. A number becomes its text (12 gives "12"), but an object or array
        // value throws into the caller's catch.
        return if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull) {
            jsonObject.get(key).asString
        } else {
            null
        }
    }

}

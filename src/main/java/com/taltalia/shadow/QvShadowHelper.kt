/*
 * Keeps one MQTT connection for the logged-in user alive and turns its messages into listener
 * calls. A 5-second interval, merged with login and logout events, runs checkConnection; when a
 * connection is needed, a token is fetched, the broker url is asked of the location service, and
 * connect builds the client and subscribes. Incoming messages pass through dispatch, which holds
 * the latest state per device and separates first states, delivered in batches, from later
 * changes. The wanted, dropped and subscribed sets decide which device topics are subscribed, and
 * they are cleared when the user changes or the helper stops.
 */
package com.taltalia.shadow

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltalia.openapi.QvUserHelper
import com.taltalia.openapi.QvVariates
import com.taltalia.publico.common.LoadListener
import com.taltalia.publico.common.QvPushServiceInterface
import com.taltalia.publico.entity.QvDevice
import com.taltalia.publico.entity.QvObservable
import com.taltalia.publico.entity.QvPushInfo
import com.taltalia.publico.entity.QvResult
import com.taltalia.publico.entity.QvSharePushInfo
import com.taltalia.publico.utils.LogUtil
import com.taltalia.qvweb.publico.entity.QvUser
import com.taltalia.qvweb.userauth.QvLocationManager
import com.taltalia.shadow.http.entity.AlarmSystemShadowData
import com.taltalia.shadow.mqtt.RealConnectTokenFetcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Device shadows and push notices over MQTT. While running (init until stopDeviceShadow) it keeps a
 * connection to the broker the location service names (type [SERVICE_TYPE_MQTT]) for the logged-in
 * account (user name: account id, password: access token), subscribed to the account's push topic
 * and to the topics of each cloud device of the account. Topics:
 * qv/device/<cid>/shadow (retained [QvMqttDeviceShadowMessage]), qv/device/<cid>/alarm (retained
 * [AlarmSystemShadowData]), qv/device/<cid>/alarm/pgm (PGM list changed), qv/account/<id>/push
 * ({method, payload, requestId, timestamp}). The current states a subscription delivers (the first
 * state of each device) come in batches to the subscribe listeners, later changes one by one; all
 * listeners run on the main thread.
 */
object QvShadowHelper {
    /**
     * The service type is passed to the location service twice: once to register the query in
     * init, and again to look up the broker url on each connect.
     */
    const val SERVICE_TYPE_MQTT = 9
    /**
     * Period of the connection check; the first check runs at once, at time 0.
     */
    private const val RECONNECT_SECONDS = 5L
    /**
     * How long a shadow request waits for the broker to resend the state before it fails.
     */
    private const val SHADOW_TIMEOUT_SECONDS = 5L
    private const val OPERATION_SECONDS = 10L
    /**
     * Quiet time that closes a batch of first states; each new state restarts it. For example,
     * states at 0, 150 and 300 ms are delivered together as one list at 500 ms.
     */
    private const val BATCH_MILLIS = 200L
    private val gson = Gson()

    /**
     * Listener fields are read at the moment of calling, so a null listener simply skips that
     * event.
     */
    private var onDeviceShadowStateChange: ((QvMqttDeviceShadowMessage) -> Unit)? = null
    private var onDeviceShadowSubscribe: ((MutableList<QvMqttDeviceShadowMessage>) -> Unit)? = null
    private var onAlarmSystemDeviceShadowSubscribe: ((MutableList<AlarmSystemShadowData>) -> Unit)? = null
    private var onAlarmSystemDeviceShadowChangeSubscribe: ((AlarmSystemShadowData) -> Unit)? = null
    private var onAlarmSystemPGMListStatusChange: ((String) -> Unit)? = null
    private var onMqttKeepAliveServiceStart: (() -> Unit)? = null
    private var onMqttKeepAliveServiceStop: (() -> Unit)? = null
    /**
     * Set from any thread and read when the queued main-thread action runs, so a listener swapped
     * in between is the one that receives the push.
     */
    @Volatile
    private var pushListener: QvPushServiceInterface? = null
    @Volatile
    private var pushNoticeListener: ((String, String) -> Unit)? = null

    /**
     * Non-null while running; it owns the loop subscriptions and disconnects when stopped. It is
     * read and written under this object's lock.
     */
    private var running: QvObservable? = null
    @Volatile
    private var client: MqttClient? = null
    /**
     * Id of the user the client logged in as; when the current user differs, checkConnection drops
     * the client.
     */
    private var clientUser: String? = null
    /**
     * True between a fired start listener and its matching stop, so each listener fires once per
     * cycle rather than once per reconnect.
     */
    private var keepAliveStarted = false
    /**
     * Cids to keep subscribed: the account's cloud devices plus any requested explicitly, less
     * those in dropped.
     */
    private val wanted: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Cids unsubscribed by the caller; syncDevices skips them even while the account still lists
     * them, until subscribeDeviceShadow or a shadow request takes them back.
     */
    private val dropped: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Cids subscribed on the current client; cleared whenever the connection is lost or replaced,
     * so the next sync subscribes them again.
     */
    private val subscribed: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * Latest shadow per cid; the absence of an entry is what marks the next arrival as a first
     * state.
     */
    private val shadows = ConcurrentHashMap<String, QvMqttDeviceShadowMessage>()
    private val alarmShadows = ConcurrentHashMap<String, AlarmSystemShadowData>()
    /**
     * Every arriving state feeds these subjects for pending shadow requests; toSerialized keeps
     * emissions ordered when more than one thread emits.
     */
    private val shadowArrivals: Subject<QvMqttDeviceShadowMessage> = PublishSubject.create<QvMqttDeviceShadowMessage>().toSerialized()
    private val alarmArrivals: Subject<AlarmSystemShadowData> = PublishSubject.create<AlarmSystemShadowData>().toSerialized()
    /**
     * Only the first state per cid goes here, feeding the batched subscribe listeners.
     */
    private val firstShadows: Subject<QvMqttDeviceShadowMessage> = PublishSubject.create<QvMqttDeviceShadowMessage>().toSerialized()
    private val firstAlarms: Subject<AlarmSystemShadowData> = PublishSubject.create<AlarmSystemShadowData>().toSerialized()
    // a login or logout checks the connection at once instead of at the next tick
    private val userChanges: Subject<Long> = PublishSubject.create<Long>().toSerialized()
    private val userListener = object : QvUserHelper.QvUserLoginListener {
        // a login after stopDeviceShadow (account unregistered) starts keeping the connection again
        override fun onLogin(user: QvUser?) = if (running == null) init() else userChanges.onNext(0L)

        // A logout wakes the loop at once, so checkConnection closes the client and stops the
        // keep-alive without waiting for the next tick.
        override fun onLogout() = userChanges.onNext(0L)
    }

    fun setOnDeviceShadowStateChange(listener: ((QvMqttDeviceShadowMessage) -> Unit)?) {
        onDeviceShadowStateChange = listener
    }

    fun setOnDeviceShadowSubscribe(listener: ((MutableList<QvMqttDeviceShadowMessage>) -> Unit)?) {
        onDeviceShadowSubscribe = listener
    }

    fun setOnAlarmSystemDeviceShadowSubscribe(listener: ((MutableList<AlarmSystemShadowData>) -> Unit)?) {
        onAlarmSystemDeviceShadowSubscribe = listener
    }

    fun setOnAlarmSystemDeviceShadowChangeSubscribe(listener: ((AlarmSystemShadowData) -> Unit)?) {
        onAlarmSystemDeviceShadowChangeSubscribe = listener
    }

    fun setOnAlarmSystemPGMListStatusChange(listener: ((String) -> Unit)?) {
        onAlarmSystemPGMListStatusChange = listener
    }

    fun setOnMqttKeepAliveServiceStart(listener: (() -> Unit)?) {
        onMqttKeepAliveServiceStart = listener
    }

    fun setOnMqttKeepAliveServiceStop(listener: (() -> Unit)?) {
        onMqttKeepAliveServiceStop = listener
    }

    /** Pushes a device sends in its own form go to listener, parsed (null: dropped). */
    fun setOnPushNoticeReceived(listener: QvPushServiceInterface?) {
        pushListener = listener
    }

    /** Push notices {method, payload} go to listener as (topic, text), unparsed (null: dropped). */
    fun setOnPushNoticeTextReceived(listener: ((String, String) -> Unit)?) {
        pushNoticeListener = listener
    }

    /** Starts keeping the connection; a second call while running does nothing. */
    @Synchronized
    fun init() {
        // The check runs under the lock, so concurrent calls create only one loop.
        if (running != null) return
        val observable = QvObservable()
        running = observable
        // Registers the MQTT service type with the location service so that getCurrentService can
        // answer for it later in the loop.
        QvLocationManager.getInstance().addQueryServiceType(SERVICE_TYPE_MQTT, true)
        QvUserHelper.getInstance().addUserLoginInterface(userListener)
        // Token source bound to this run's observable; an empty token skips the connect attempt
        // for that tick.
        val fetcher = RealConnectTokenFetcher(observable)
        val disposables = CompositeDisposable()
        // publish shares one upstream between buffer and its debounce boundary, so every first
        // state both joins the batch and restarts the quiet timer; empty batches are filtered out
        // before reaching the main thread.
        disposables.add(firstShadows.publish { s -> s.buffer(s.debounce(BATCH_MILLIS, TimeUnit.MILLISECONDS)) }
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDeviceShadowSubscribe?.invoke(it) })
        disposables.add(firstAlarms.publish { s -> s.buffer(s.debounce(BATCH_MILLIS, TimeUnit.MILLISECONDS)) }
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAlarmSystemDeviceShadowSubscribe?.invoke(it) })
        // Ticks come from the interval and from user changes, all on io threads. concatMap runs
        // one attempt at a time, so a tick that passes checkConnection during a running attempt
        // waits instead of building a second client.
        disposables.add(Observable.interval(0, RECONNECT_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .mergeWith(userChanges.observeOn(Schedulers.io()))
            .filter { checkConnection() }
            .concatMap { tick ->
                Observable.just(tick).flatMap { fetcher(it) }
                    .filter { it.isNotEmpty() }
                    .flatMap { token ->
                        QvLocationManager.getInstance().getCurrentService(SERVICE_TYPE_MQTT).map { url -> connect(observable, url, token) }
                    }
                    .onErrorResumeNext { e: Throwable ->
                        LogUtil.e("mqtt connect failed: " + e.message)
                        // Swallowing the error keeps the outer interval alive, and the next tick
                        // tries again.
                        Observable.empty()
                    }
            }
            .subscribe({ LogUtil.i("mqtt connected: $it") }, { LogUtil.e("mqtt loop ended: " + it.message) }))
        // From here the observable owns the loops: stopping it disposes them and calls disconnect.
        observable.setDisposable(disposables)
        observable.setStopListener { disconnect() }
    }

    /** Ends the connection and forgets the subscriptions and states (account gone); init or the next login starts again. */
    fun stopDeviceShadow() {
        // running is taken and cleared under the lock, so only one caller gets the observable to
        // stop; a second call finds it null and only clears state again.
        val observable = synchronized(this) {
            val o = running
            running = null
            o
        }
        observable?.stop()
        // Clears wanted, dropped and the held states, so a later start subscribes the account's
        // devices afresh and treats every state as first.
        forget()
        stopKeepAlive()
    }

    @Synchronized
    private fun stopKeepAlive() {
        // The flag ensures the stop listener fires only once for each start.
        if (keepAliveStarted) {
            keepAliveStarted = false
            onMqttKeepAliveServiceStop?.invoke()
        }
    }

    /**
     * Removing the cid from dropped lets syncDevices keep it after reconnects. The subscribe runs
     * on an io thread because MqttClient calls block, and it does nothing while disconnected; in
     * that case the next connect's sync picks the cid up.
     */
    fun subscribeDeviceShadow(device: QvDevice) {
        val cid = device.umid ?: return
        dropped.remove(cid)
        wanted.add(cid)
        Schedulers.io().scheduleDirect { subscribe(cid) }
    }

    /**
     * Marks the cid as dropped so syncDevices stops re-adding it, and removes its held states so
     * the next state after a resubscribe counts as first again.
     */
    fun unSubscribeDeviceShadow(device: QvDevice) {
        val cid = device.umid ?: return
        dropped.add(cid)
        wanted.remove(cid)
        shadows.remove(cid)
        alarmShadows.remove(cid)
        Schedulers.io().scheduleDirect {
            val c = client
            // subscribed.remove decides whether an unsubscribe is sent; when disconnected, the cid
            // is still removed here, and later connections skip it because it is no longer wanted.
            if (subscribed.remove(cid) && c != null && c.isConnected) {
                try {
                    c.unsubscribe(deviceTopic(cid))
                } catch (e: Exception) {
                    LogUtil.e("mqtt unsubscribe $cid: " + e.message)
                }
            }
        }
    }

    /** The device's shadow: the one held, else the one the broker keeps (-10016 offline, -1 none). */
    fun getDeviceShadowInfo(cid: String?, listener: LoadListener<QvMqttDeviceShadowMessage>) {
        // A held shadow answers at once; otherwise arrival resubscribes and waits for the broker
        // to resend the state, and a 5-second timeout reaches the listener as -1 through codeOf.
        answer(cid, listener) { id ->
            shadows[id]?.let { Observable.just(it) }
                ?: arrival(id, shadowArrivals.filter { it.cid == id })
        }
    }

    /** The alarm system's shadow with the sub-devices in list (all when empty). */
    fun getDeviceShadowInfo(cid: String?, list: List<String>?, listener: LoadListener<AlarmSystemShadowData>) {
        // Same flow for the alarm shadow; select(list) is applied to both the held copy and a
        // freshly arrived one.
        answer(cid, listener) { id ->
            (alarmShadows[id]?.let { Observable.just(it) }
                ?: arrival(id, alarmArrivals.filter { it.cid == id })).map { it.select(list) }
        }
    }

    private fun <T : Any> answer(cid: String?, listener: LoadListener<T>, source: (String) -> Observable<T>) {
        // A null or empty cid fails with code -10004 without touching MQTT; defer runs the lookup
        // only when subscribed, so the cache is read at request time.
        val single = if (cid.isNullOrEmpty()) Observable.error(Throwable("-10004")) else Observable.defer { source(cid) }
        // take(1) makes a single answer of the stream, and the listener gets either the value or a
        // code parsed from the error message, always on the main thread.
        single.take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onResult(QvResult(it)) }, { listener.onResult(QvResult(codeOf(it))) })
    }

    /**
     * Waits for the next state of cid. The subscribe is sent from doOnSubscribe, after the filter
     * is already listening, so the state the broker resends cannot arrive before anyone waits for
     * it; again=true forces a subscribe even when the cid is already subscribed.
     */
    private fun <T : Any> arrival(cid: String, arrivals: Observable<T>): Observable<T> {
        // Without a connected client no state can arrive, so the request fails at once with the
        // offline code.
        if (client?.isConnected != true) return Observable.error(Throwable("-10016"))
        // A shadow request also makes the cid wanted again, undoing an earlier unsubscribe.
        wanted.add(cid)
        dropped.remove(cid)
        // subscribing again makes the broker send the kept state once more
        return arrivals.take(1)
            .timeout(SHADOW_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .doOnSubscribe { Schedulers.io().scheduleDirect { subscribe(cid, true) } }
    }

    /** Runs each tick: drops a connection of another or no user (no user: stops the keep-alive service), and says whether to connect. */
    @Synchronized
    private fun checkConnection(): Boolean {
        val c = client
        val userId = QvVariates.getUser()?.id
        // With no user the keep-alive service is stopped, even when no client exists.
        if (userId.isNullOrEmpty()) stopKeepAlive()
        // A client belonging to another user, or to no user, is closed, and its wanted cids and
        // states are forgotten because they belong to the old account; if a new user is present,
        // connecting starts in this same tick.
        if (c != null && (userId.isNullOrEmpty() || userId != clientUser)) {
            disconnect()
            forget()
            return !userId.isNullOrEmpty()
        }
        // A live client for the right user needs no connect; the tick is used instead to subscribe
        // devices the account gained since the last sync.
        if (c != null && c.isConnected) {
            syncDevices()
            return false
        }
        // With no client or a dead one, connect only if a user is logged in.
        return !userId.isNullOrEmpty()
    }

    @Synchronized
    private fun connect(observable: QvObservable, url: String, token: String): String {
        // The user and the run are checked again because either may have changed while the token
        // and url were being fetched.
        val userId = QvVariates.getUser()?.id
        // The loop only logs the returned text, so "stopped" marks an attempt that was skipped.
        if (observable.isStop || userId.isNullOrEmpty()) return "stopped"
        // An earlier attempt may already have connected for this user, in which case its client is
        // kept.
        if (client?.isConnected == true && clientUser == userId) return url
        // Any old client is closed before a new one is created, so at most one client exists.
        closeClient()
        // Each client gets a fresh random id; under MQTT, a second connection with the same id
        // would make the broker drop the first.
        val c = MqttClient(url, "qv_" + UUID.randomUUID().toString().replace("-", ""), MemoryPersistence())
        // bounds each blocking call (default: forever), so a lost reply cannot stall the loop
        c.timeToWait = TimeUnit.SECONDS.toMillis(OPERATION_SECONDS)
        c.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                LogUtil.e("mqtt connection lost: " + cause?.message)
                // Only the current client's loss clears subscribed; a late callback from a client
                // that was already replaced must not erase the new client's record.
                if (client === c) subscribed.clear()
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                // Runs on the client's callback thread; dispatch parses the message there and
                // moves to the main thread only to call listeners.
                dispatch(topic, String(message.payload, Charsets.UTF_8))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
                LogUtil.d("mqtt delivered")
            }
        })
        val options = MqttConnectOptions()
        options.userName = userId
        options.password = token.toCharArray()
        // With a clean session the broker keeps no subscriptions across connections, which is why
        // subscribed is cleared and every cid is subscribed again after each connect.
        options.isCleanSession = true
        // Keep-alive of 30 s and a connect timeout of 10 s, both in seconds as MqttConnectOptions
        // counts them.
        options.keepAliveInterval = 30
        options.connectionTimeout = 10
        // A failed connect or account subscribe force-closes the half-built client and rethrows,
        // so the loop logs the error while client stays null after closeClient.
        try {
            c.connect(options)
            c.subscribe(accountTopic(userId), 1)
        } catch (e: Exception) {
            c.close(true)
            throw e
        }
        // client is published only after the account topic is subscribed, so other threads never
        // see a connected client without push delivery.
        client = c
        clientUser = userId
        subscribed.clear()
        syncDevices()
        // The start listener fires only on the first successful connect after a stop, not on every
        // reconnect.
        if (!keepAliveStarted) {
            keepAliveStarted = true
            onMqttKeepAliveServiceStart?.invoke()
        }
        return url
    }

    /** Subscribes the cloud devices of the account and those asked for, less the ones dropped. */
    private fun syncDevices() {
        // The map's monitor is held only while copying its values, so the blocking subscribes
        // below run without it.
        val devices = synchronized(QvVariates.getmDeviceMap()) { ArrayList(QvVariates.getmDeviceMap().values) }
        for (device in devices) {
            val cid = device.umid
            // Only cloud devices (cloudType 1) not in local mode are added; a local-mode device,
            // or one the caller dropped, stays unsubscribed.
            if (cid != null && device.cloudType == 1 && !device.isLocalMode && !dropped.contains(cid)) wanted.add(cid)
        }
        // Also covers cids requested through subscribeDeviceShadow or a shadow request that are
        // missing from the account's map.
        for (cid in wanted) subscribe(cid)
    }

    private fun subscribe(cid: String, again: Boolean = false) {
        val c = client
        // Skips while disconnected and relies on the next connect's sync; again bypasses the
        // subscribed check so the broker resends the state.
        if (c == null || !c.isConnected || (!again && subscribed.contains(cid))) return
        try {
            c.subscribe(deviceTopic(cid), 1)
            // The cid is recorded only after the broker accepts, so a failed subscribe is retried
            // on the next tick's sync.
            subscribed.add(cid)
        } catch (e: Exception) {
            LogUtil.e("mqtt subscribe $cid: " + e.message)
        }
    }

    /**
     * Drops the per-account cid sets and held states; subscribed is left to disconnect, which
     * handles the client.
     */
    private fun forget() {
        wanted.clear()
        dropped.clear()
        shadows.clear()
        alarmShadows.clear()
    }

    @Synchronized
    private fun disconnect() {
        // subscribed is cleared together with the client, because a new client starts with no
        // subscriptions.
        closeClient()
        clientUser = null
        subscribed.clear()
    }

    private fun closeClient() {
        val c = client ?: return
        client = null
        try {
            // If a clean disconnect fails, the catch falls back to a forced close so the client is
            // released anyway.
            if (c.isConnected) c.disconnect()
            c.close()
        } catch (e: Exception) {
            LogUtil.e("mqtt close: " + e.message)
            c.close(true)
        }
    }

    /** The first state of a device since it was subscribed is its current one, a different later one a change. */
    private fun dispatch(topic: String, text: String) {
        // Splitting on slashes, qv/device/abc/alarm/pgm gives five parts: qv, device, abc, alarm
        // and pgm.
        val parts = topic.split("/")
        try {
            when {
                // The account push topic is matched first, because the next rule rejects every
                // topic whose second part is not device.
                parts.size == 4 && parts[0] == "qv" && parts[1] == "account" && parts[3] == "push" -> push(topic, text)
                parts.size < 4 || parts[0] != "qv" || parts[1] != "device" -> LogUtil.e("mqtt unknown topic $topic")
                parts.size == 4 && parts[3] == "shadow" -> {
                    val message = gson.fromJson(text, QvMqttDeviceShadowMessage::class.java)
                    message.cid = parts[2]
                    // put returns the previous shadow; none means this is the first state since
                    // subscribing, or since an unsubscribe removed the entry.
                    val previous = shadows.put(parts[2], message)
                    // Every copy also goes to waiting shadow requests, including a repeat of the
                    // same state.
                    shadowArrivals.onNext(message)
                    if (previous == null) firstShadows.onNext(message)
                    else if (previous.version != message.version || previous.state != message.state)
                        onMain { onDeviceShadowStateChange?.invoke(message) }
                }
                parts.size == 4 && parts[3] == "alarm" -> {
                    val data = gson.fromJson(text, AlarmSystemShadowData::class.java)
                    data.cid = parts[2]
                    val previous = alarmShadows.put(parts[2], data)
                    alarmArrivals.onNext(data)
                    // The same first-or-change rule applies to alarms, compared by timestamp and
                    // device list.
                    if (previous == null) firstAlarms.onNext(data)
                    else if (previous.timestamp != data.timestamp || previous.devices != data.devices)
                        onMain { onAlarmSystemDeviceShadowChangeSubscribe?.invoke(data) }
                }
                // The PGM topic's payload is not parsed; listeners receive only the cid.
                parts.size == 5 && parts[3] == "alarm" && parts[4] == "pgm" ->
                    onMain { onAlarmSystemPGMListStatusChange?.invoke(parts[2]) }
                else -> LogUtil.e("mqtt unknown topic $topic")
            }
        } catch (e: Exception) {
            // Malformed JSON or an unexpected shape is logged and dropped, because an exception
            // escaping messageArrived would make Paho close the connection.
            LogUtil.e("mqtt bad message on $topic: " + e.message)
        }
    }

    /**
     * A push notice {method, payload} goes to the text listener as it came; any other message is a
     * push in the device's own form: a share request (SrcAccountId) or a device alarm.
     */
    private fun push(topic: String, text: String) {
        // The payload must be a JSON object; anything else throws, and dispatch logs it.
        val payload = JsonParser.parseString(text).asJsonObject
        // Notices with both method and payload are handed on as raw text, together with the topic.
        if (payload.has("method") && payload.has("payload")) {
            onMain { pushNoticeListener?.invoke(topic, text) }
            return
        }
        // The SrcAccountId key is what marks a share request.
        if (payload.has("SrcAccountId")) {
            val info = gson.fromJson(payload, QvSharePushInfo::class.java)
            onMain { pushListener?.onQvShareMessageReceived(info) }
            return
        }
        // Title and body come from aps.alert when present, else from top-level keys, else they are
        // empty.
        val alert = payload.getAsJsonObject("aps")?.getAsJsonObject("alert")
        // Missing string fields become empty and missing or non-numeric ints become 0; the fixed
        // -1, "" and 1 arguments are the same for every alarm push.
        val info = QvPushInfo(
            str(payload, "AlarmId") ?: "", str(payload, "DevUmid") ?: "", -1, "",
            int(payload, "NotReadCount"), int(payload, "AlarmEvent"), str(payload, "AlarmTime") ?: "",
            str(payload, "AlarmSource") ?: "", str(payload, "AlarmSourceName") ?: "",
            str(payload, "AlarmInfo") ?: "", int(payload, "AlarmState"), 1,
            alert?.let { str(it, "title") } ?: str(payload, "title") ?: "",
            alert?.let { str(it, "body") } ?: str(payload, "body") ?: "",
            str(payload, "RecordResUrl") ?: "", str(payload, "RecordSubResUrl") ?: "", int(payload, "DevChNo"),
        )
        onMain { pushListener?.onQvMessageReceived(info) }
    }

    /**
     * Returns null for missing keys and for objects or arrays, so a nested value never turns into
     * text.
     */
    private fun str(o: JsonObject, key: String): String? =
        o.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * Missing, non-primitive or non-numeric values read as 0; for example, "5" gives 5, while "x"
     * or "5.5" gives 0.
     */
    private fun int(o: JsonObject, key: String): Int =
        try { o.get(key)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0 } catch (e: NumberFormatException) { 0 }

    /**
     * Listeners always run on the Android main thread, queued after the current work there.
     */
    private fun onMain(action: () -> Unit) {
        AndroidSchedulers.mainThread().scheduleDirect(action)
    }

    /**
     * The multi-level wildcard means one subscription covers the device's shadow, alarm and
     * alarm/pgm topics.
     */
    private fun deviceTopic(cid: String) = "qv/device/$cid/#"

    private fun accountTopic(accountId: String) = "qv/account/$accountId/push"

    /**
     * Errors carry their code as message text; for example, "-10016" gives -10016, and a timeout's
     * message gives -1.
     */
    private fun codeOf(e: Throwable): Int = e.message?.toIntOrNull() ?: -1
}

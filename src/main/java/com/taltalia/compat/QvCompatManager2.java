/*
 * Sends alarm status, push subscription and alarm record requests for LT devices to the LT
 * endpoints of the alarm API, and reads or renames those devices through their device API. Every
 * request goes through lt, which waits for the alarm API and then issues one call on it.
 * QvPushServerManager.deliver then maps the response and hands the result to the listener.
 * All-types statuses and device info read from a device are kept in in-memory maps keyed by umid,
 * which last as long as this manager.
 */
package com.taltalia.compat;

import android.text.TextUtils;

import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmMsgItem;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.Alarm.QvPushServerManager;
import com.taltalia.qvweb.Alarm.api.AlarmApi;
import com.taltalia.qvweb.Alarm.bean.request.AlarmIdsReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmListDelReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmListQueryReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmReq;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmStatusContent;
import com.taltalia.qvweb.Alarm.bean.response.AlarmCommonResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Compat layer for LT devices (cloud type 3), which in no-login mode keep their alarm status, push and
 * alarm records at the LT cloud (the lt/ calls of the alarm service) instead of the account's alarm
 * service, and are renamed and read through the LT device API. A caller may set its own subclass.
 */
public class QvCompatManager2 {
    // last alarm status (all types) known per LT device
    private final Map<String, Long> statusCache = new ConcurrentHashMap<>();
    /**
     * Holds the last device info read successfully for each umid. getDeviceInfo returns it when
     * fromDevice is false.
     */
    private final Map<String, Object> deviceInfoCache = new ConcurrentHashMap<>();

    /** LT devices are handled here only in no-login mode. */
    public boolean isCompat() {
        return SDKConfig.isNoLoginMode();
    }

    /**
     * Takes the alarm API from QvPushServerManager and flat-maps it into the given LT call, so the
     * request goes out only once that API observable emits.
     */
    private static <R> Observable<AlarmCommonResp<R>> lt(Function<AlarmApi, Observable<AlarmCommonResp<R>>> request) {
        return QvPushServerManager.getInstance().getAlarmApi().flatMap(request);
    }

    /**
     * Maps an LT status answer to a QvAlarmStatus. Only a request made without a type (all types)
     * updates the cache and sets the flag in the third argument, so a per-type answer never
     * overwrites the value that getCacheAlarmStatus returns.
     */
    private QvAlarmStatus cached(String umid, boolean isShare, Integer type, AlarmStatusContent content) {
        if (type == null) statusCache.put(umid, content.getStatus());
        return new QvAlarmStatus(content.getStatus(), isShare, type == null);
    }

    public void getAlarmStatus(QvDevice device, boolean isShare, Integer type, LoadListener<QvAlarmStatus> listener) {
        String umid = device.getUmid();
        // A null type asks for the status of all alarm types, and only that answer is cached.
        AlarmStatusContent content = new AlarmStatusContent(umid, null, type, isShare, null);
        QvPushServerManager.deliver(lt(api -> api.getLtAlarmStatus(AlarmReq.of(content))),
                data -> cached(umid, isShare, type, data), listener);
    }

    public void setAlarmStatus(QvDevice device, boolean isShare, Integer type, QvAlarmStatus status,
                               SimpleLoadListener listener) {
        String umid = device.getUmid();
        AlarmStatusContent content = new AlarmStatusContent(umid, null, type, isShare, status.getStatus());
        QvPushServerManager.deliver(lt(api -> api.setLtAlarmStatus(AlarmReq.of(content))),
                data -> cached(umid, isShare, type, data), result -> {
                    // Only the result code reaches the listener, and a null listener is allowed.
                    if (listener != null) listener.onResult(result.getCode());
                });
    }

    /** The status last read, set or initialised for the device; 0 when none is known. */
    public long getCacheAlarmStatus(QvDevice device) {
        Long status = statusCache.get(device.getUmid());
        return status == null ? 0L : status;
    }

    /** Subscribes this client to the device's alarm push at the LT cloud. */
    public void initDevicePush(QvDevice device) {
        String umid = device.getUmid();
        boolean isShare = device.isShareDevice();
        // The subscription carries no type, so the status the LT cloud answers with is cached as
        // the all-types status.
        AlarmStatusContent content = new AlarmStatusContent(umid, null, null, isShare, null);
        QvPushServerManager.deliver(lt(api -> api.initLtDevicePush(AlarmReq.of(content))),
                data -> cached(umid, isShare, null, data),
                result -> LogUtil.i("lt push init " + umid + ": " + result.getCode()));
    }

    /**
     * Adds the device's LT records of the month and types to the service's page, newest first, at most
     * eventCnt (all when 0), below msgId when it is above 0.
     */
    public void handleAlarmList(String cid, int msgId, int eventCnt, String productIds, String month,
                                String occurAlrmType, QvAlarmMsg msg, LoadListener<QvAlarmMsg> listener) {
        // productIds goes out as a trimmed list, or as null when it is empty.
        AlarmListQueryReqContent content = new AlarmListQueryReqContent().setDevId(cid).setMsgId(msgId)
                .setEventCnt(eventCnt).setProductIds(split(productIds)).setMonth(month)
                .setOccurAlrmType(occurAlrmType);
        // Merges the service's page with the LT page. For example, service ids 10 and 7 plus LT
        // ids 9 and 3 with eventCnt 3 give 10, 9, 7. maxId becomes the larger of the two pages'
        // maxIds. A successful call that yields no merged page hands back the service's page
        // unchanged with code 0.
        QvPushServerManager.deliver(lt(api -> api.getLtAlarmList(AlarmReq.of(content))), data -> {
            QvAlarmMsg lt = data.toAlarmMsg();
            List<QvAlarmMsgItem> items = new ArrayList<>();
            if (msg.getList() != null) items.addAll(msg.getList());
            items.addAll(lt.getList());
            Collections.sort(items, (a, b) -> Long.compare(idOf(b.getId()), idOf(a.getId())));
            QvAlarmMsg merged = new QvAlarmMsg();
            merged.setList(eventCnt > 0 && items.size() > eventCnt ? new ArrayList<>(items.subList(0, eventCnt)) : items);
            merged.setMaxId(String.valueOf(Math.max(idOf(msg.getMaxId()), idOf(lt.getMaxId()))));
            return merged;
        }, result -> listener.onResult(result.retSuccess() && result.getResult() == null
                ? new QvResult<>(0, msg) : result));
    }

    /**
     * Parses an id for sorting and for maxId. A null, empty or non-numeric id gives 0 instead of
     * throwing, so such items sort last.
     */
    private static long idOf(String id) {
        try {
            return Long.parseLong(id);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Turns "a, ,b" into [a, b]: each piece is trimmed and blank ones are dropped. A null or empty
     * string gives null rather than an empty list.
     */
    private static List<String> split(String values) {
        if (TextUtils.isEmpty(values)) return null;
        List<String> list = new ArrayList<>();
        for (String value : values.split(",")) {
            if (!value.trim().isEmpty()) list.add(value.trim());
        }
        return list;
    }

    /** Deletes LT records by their alarm ids. */
    public void deleteAlarmRecord(List<String> alarmIds, SimpleLoadListener listener) {
        QvPushServerManager.deliver(lt(api -> api.deleteLtAlarmRecord(AlarmReq.of(new AlarmIdsReqContent(alarmIds)))),
                listener);
    }

    /**
     * Leaves the share flag unset, while the overload below also sets isShareDev. Both end in the
     * content overload.
     */
    public void deleteAllAlarmRecord(String cid, String month, String occurAlrmType, SimpleLoadListener listener) {
        deleteAllAlarmRecord(new AlarmListDelReqContent().setDevId(cid).setMonth(month)
                .setOccurAlrmType(occurAlrmType), listener);
    }

    public void deleteAllAlarmRecord(String cid, String month, String occurAlrmType, Integer isShareDev,
                                     SimpleLoadListener listener) {
        deleteAllAlarmRecord(new AlarmListDelReqContent().setDevId(cid).setMonth(month)
                .setOccurAlrmType(occurAlrmType).setIsShareDev(isShareDev), listener);
    }

    /**
     * Both overloads above end here, so a subclass that overrides this method changes every
     * delete-all.
     */
    public void deleteAllAlarmRecord(AlarmListDelReqContent content, SimpleLoadListener listener) {
        QvPushServerManager.deliver(lt(api -> api.deleteAllLtAlarmRecord(AlarmReq.of(content))), listener);
    }

    public void setAlarmRecordState(int status, List<AlarmSetRecordStateReqContent.Record> records,
                                    SimpleLoadListener listener) {
        setAlarmRecordState(new AlarmSetRecordStateReqContent(status, records, 3), listener);
    }

    public void setAlarmRecordState(AlarmSetRecordStateReqContent content, SimpleLoadListener listener) {
        QvPushServerManager.deliver(lt(api -> api.setLtAlarmRecordState(AlarmReq.of(content))), listener);
    }

    /** Renames the LT device itself (its nameplate). */
    public void modifyDeviceName(QvDevice device, String name, SimpleLoadListener listener) {
        // The name goes to the device through its device API, not to the alarm service.
        QvDeviceSDK.getInstance().getDeviceApi(device, 1).setNameplate(device, name, listener);
    }

    /** The LT device's info, read from the device, or the copy read before when fromDevice is false. */
    public void getDeviceInfo(QvDevice device, boolean fromDevice, LoadListener<Object> listener) {
        // With fromDevice false, a cached copy is returned with code 0, and only when none exists
        // is the device read. With fromDevice true, the device is always read.
        Object info = deviceInfoCache.get(device.getUmid());
        if (!fromDevice && info != null) {
            listener.onResult(new QvResult<>(0, info));
            return;
        }
        QvDeviceSDK.getInstance().getDeviceApi(device, 1).getDeviceAllInfo(device, result -> {
            // Only a successful, non-null answer replaces the cache, so a failed read keeps the
            // earlier copy. The listener gets the code and result either way.
            if (result.retSuccess() && result.getResult() != null) {
                deviceInfoCache.put(device.getUmid(), result.getResult());
            }
            listener.onResult(new QvResult<>(result.getCode(), result.getResult()));
        });
    }
}

/*
 * Maps each alarm-service operation onto a request builder, which is a lambda taking the AlarmApi
 * and the Authorization header. call chains the OAuth access-token fetch, the api lookup and the
 * request, so nothing is sent until a token exists. load, simple and loadMsg then hand the stream
 * to QvPushServerManager.deliver, with a converter chosen by the answer's shape: content as is,
 * code only, or AlarmMsgListContent turned into QvAlarmMsg. The many getAlarmList and
 * deleteAllAlarmRecord overloads only fill a request content object. They then fall through to the
 * overload that takes that object.
 */
package com.taltalia.openapi.impl;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.taltalia.openapi.api.QvAlarmApiInterface;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.Alarm.QvPushServerManager;
import com.taltalia.qvweb.Alarm.api.AlarmApi;
import com.taltalia.qvweb.Alarm.bean.request.AlarmIdsReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmListDelReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmListQueryReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmPushTimeReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmPushTokenReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmReq;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetPushConfig;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmStatusContent;
import com.taltalia.qvweb.Alarm.bean.response.AlarmCommonResp;
import com.taltalia.qvweb.Alarm.bean.response.AlarmMsgListContent;
import com.taltalia.qvweb.Alarm.bean.response.AlarmPushResStateResp;
import com.taltalia.qvweb.device.entity.QvAlarmClientConfigV2Info;
import com.taltalia.qvweb.device.entity.QvAlarmPushStateInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;
import com.taltalia.qvweb.device.entity.QvAppCallAlarmInfo;
import com.taltalia.qvweb.device.entity.QvSetAppCallAlarmRecordStateInfo;
import com.taltalia.qvweb.oauth.QvOAuthManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

/**
 * QvAlarmApiInterface over the cloud alarm service: each call carries the user's access token and
 * answers on the main thread (server codes as they come, -10016 without a user, -10007 network failure).
 */
public class QvAlarmApi implements QvAlarmApiInterface {

    /**
     * Lazy holder idiom: the instance is built on the first getInstance call, under the JVM's
     * class-initialisation lock, with no explicit synchronisation.
     */
    public static QvAlarmApi getInstance() {
        return SingletonHolder.instance;
    }

    private QvAlarmApi() {
    }

    private static class SingletonHolder {
        private static final QvAlarmApi instance = new QvAlarmApi();
    }

    /**
     * Token first, then api. Both are Observables, so a failure in either ends the chain before
     * request is applied. The second argument request receives is the full header value, "Bearer "
     * plus the token.
     */
    private static <R> Observable<AlarmCommonResp<R>> call(
            BiFunction<AlarmApi, String, Observable<AlarmCommonResp<R>>> request) {
        return QvOAuthManager.getInstance().getAccessToken()
                .flatMap(token -> QvPushServerManager.getInstance().getAlarmApi()
                        .flatMap(api -> request.apply(api, "Bearer " + token)));
    }

    /**
     * The answer's content is passed to the listener unchanged through the identity mapper; T is
     * the content type of the response.
     */
    private static <T> void load(BiFunction<AlarmApi, String, Observable<AlarmCommonResp<T>>> request,
                                 LoadListener<T> listener) {
        QvPushServerManager.deliver(call(request), data -> data, listener);
    }

    /**
     * For requests whose answer content is not needed: the SimpleLoadListener hears only a code.
     */
    private static void simple(BiFunction<AlarmApi, String, Observable<AlarmCommonResp<JsonElement>>> request,
                               SimpleLoadListener listener) {
        QvPushServerManager.deliver(call(request), listener);
    }

    /**
     * Alarm list answers go through AlarmMsgListContent.toAlarmMsg before delivery, so every
     * getAlarmList overload and getDeviceUnreadRecord yields a QvAlarmMsg.
     */
    private static void loadMsg(BiFunction<AlarmApi, String, Observable<AlarmCommonResp<AlarmMsgListContent>>> request,
                                LoadListener<QvAlarmMsg> listener) {
        QvPushServerManager.deliver(call(request), AlarmMsgListContent::toAlarmMsg, listener);
    }

    /** "a,b" -> [a, b]; empty -> null. */
    private static List<String> split(String values) {
        // Empty or null input gives null, not an empty list, and blank pieces are dropped.
        // Example: " a, ,b " gives [a, b]. A lone "," gives an empty list, because String.split
        // drops trailing empty strings.
        if (TextUtils.isEmpty(values)) return null;
        List<String> list = new ArrayList<>();
        for (String value : values.split(",")) {
            if (!value.trim().isEmpty()) list.add(value.trim());
        }
        return list;
    }

    /**
     * Wraps one id as an immutable single-element list, or null when empty, for request fields
     * that take lists.
     */
    private static List<String> one(String value) {
        return TextUtils.isEmpty(value) ? null : Collections.singletonList(value);
    }

    /**
     * The converted status keeps the caller's isShare and records whether type was null, alongside
     * the server's status value.
     */
    private void getStatus(String cid, String subSymbolId, boolean isShare, Integer type,
                           LoadListener<QvAlarmStatus> listener) {
        // The trailing null is the slot where setStatus passes the new status; a read leaves it
        // unset.
        AlarmStatusContent content = new AlarmStatusContent(cid, subSymbolId, type, isShare, null);
        QvPushServerManager.deliver(call((api, auth) -> api.getAlarmStatus(auth, AlarmReq.of(content))),
                data -> new QvAlarmStatus(data.getStatus(), isShare, type == null), listener);
    }

    private void setStatus(QvDevice device, String subSymbolId, boolean isShare, Integer type, QvAlarmStatus status,
                           SimpleLoadListener listener) {
        // The device id comes from device.getUmid(). device and status must be non-null, because
        // both are read before the request is built.
        AlarmStatusContent content = new AlarmStatusContent(device.getUmid(), subSymbolId, type, isShare,
                status.getStatus());
        simple((api, auth) -> api.setAlarmStatus(auth, AlarmReq.of(content)), listener);
    }

    /**
     * Top-level device: no subSymbolId is sent.
     */
    @Override
    public void getAlarmStatus(String cid, boolean isShare, Integer type, LoadListener<QvAlarmStatus> listener) {
        getStatus(cid, null, isShare, type, listener);
    }

    @Override
    public void getAlarmStatusShareAccess(String cid, boolean isShare, Integer type,
                                          LoadListener<QvAlarmStatus> listener) {
        // the caller has already taken the share-access suffix off the id
        getStatus(cid, null, isShare, type, listener);
    }

    @Override
    public void setAlarmStatus(QvDevice device, boolean isShare, Integer type, QvAlarmStatus status,
                               SimpleLoadListener listener) {
        setStatus(device, null, isShare, type, status, listener);
    }

    /**
     * Sub-device variants send the same status content with subSymbolId filled in; the device id
     * stays the parent's.
     */
    @Override
    public void getSubDeviceAlarmStatus(String cid, boolean isShare, Integer type, String subSymbolId,
                                        LoadListener<QvAlarmStatus> listener) {
        getStatus(cid, subSymbolId, isShare, type, listener);
    }

    @Override
    public void setSubDeviceAlarmStatus(QvDevice device, boolean isShare, Integer type, String subSymbolId,
                                        QvAlarmStatus status, SimpleLoadListener listener) {
        setStatus(device, subSymbolId, isShare, type, status, listener);
    }

    @Override
    public void pushAppCallAlarm(QvAppCallAlarmInfo info, LoadListener<String> listener) {
        // The answer content is a String, handed to the listener as is.
        load((api, auth) -> api.pushAppCallAlarm(auth, AlarmReq.of(info)), listener);
    }

    @Override
    public void setAppCallAlarmRecordState(QvSetAppCallAlarmRecordStateInfo info, SimpleLoadListener listener) {
        simple((api, auth) -> api.setAppCallAlarmRecordState(auth, AlarmReq.of(info)), listener);
    }

    @Override
    public void getDeviceUnreadRecord(int alarmMsgCnt, Integer isSurpportsStar, LoadListener<QvAlarmMsg> listener) {
        // Only the event count and the star flag go into this query; no device id, month or filter
        // is set.
        AlarmListQueryReqContent content = new AlarmListQueryReqContent().setEventCnt(alarmMsgCnt)
                .setIsSupportStar(isSurpportsStar);
        loadMsg((api, auth) -> api.getDeviceUnreadRecord(auth, AlarmReq.of(content)), listener);
    }

    @Override
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId, String month,
                             String occurAlrmType, Integer isShareDev, LoadListener<QvAlarmMsg> listener) {
        // productIds is a comma-separated string, split into a list, and subSymbolId becomes a
        // one-element list. Either becomes null when empty.
        getAlarmList(query(cid, msgId, eventCnt, split(productIds), one(subSymbolId), month, occurAlrmType)
                .setIsShareDev(isShareDev), listener);
    }

    @Override
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId,
                             String subProductIds, String month, String occurAlrmType,
                             LoadListener<QvAlarmMsg> listener) {
        // This overload adds subProductIds, also comma-split, instead of isShareDev.
        getAlarmList(query(cid, msgId, eventCnt, split(productIds), one(subSymbolId), month, occurAlrmType)
                .setSubProductIds(split(subProductIds)), listener);
    }

    @Override
    public void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId, String month,
                             List<String> alarmTypeList, String occurAlrmType, Integer isShareDev,
                             LoadListener<QvAlarmMsg> listener) {
        getAlarmList(query(cid, msgId, eventCnt, split(productIds), one(subSymbolId), month, occurAlrmType)
                .setAlarmTypeList(alarmTypeList).setIsShareDev(isShareDev), listener);
    }

    @Override
    public void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList,
                             List<String> subSymbolIdList, String month, String occurAlrmType, Integer isShareDev,
                             LoadListener<QvAlarmMsg> listener) {
        getAlarmList(query(cid, msgId, eventCnt, productIdList, subSymbolIdList, month, occurAlrmType)
                .setIsShareDev(isShareDev), listener);
    }

    @Override
    public void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList,
                             List<String> subSymbolIdList, String month, String occurAlrmType,
                             LoadListener<QvAlarmMsg> listener) {
        getAlarmList(query(cid, msgId, eventCnt, productIdList, subSymbolIdList, month, occurAlrmType), listener);
    }

    @Override
    public void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList,
                             List<String> subSymbolIdList, String month, String occurAlrmType, Integer isShareDev,
                             List<String> alarmTypeList, LoadListener<QvAlarmMsg> listener) {
        getAlarmList(query(cid, msgId, eventCnt, productIdList, subSymbolIdList, month, occurAlrmType)
                .setIsShareDev(isShareDev).setAlarmTypeList(alarmTypeList), listener);
    }

    /**
     * Shared base of the getAlarmList overloads. The setters return the content, which lets each
     * overload chain only the extra fields it adds.
     */
    private static AlarmListQueryReqContent query(String cid, int msgId, int eventCnt, List<String> productIds,
                                                  List<String> subSymbolIds, String month, String occurAlrmType) {
        return new AlarmListQueryReqContent().setDevId(cid).setMsgId(msgId).setEventCnt(eventCnt)
                .setProductIds(productIds).setSubSymbolIds(subSymbolIds).setMonth(month)
                .setOccurAlrmType(occurAlrmType);
    }

    @Override
    public void getAlarmList(AlarmListQueryReqContent content, LoadListener<QvAlarmMsg> listener) {
        // Every getAlarmList overload ends here, so a change to the request's shape belongs in the
        // content object, not in this call.
        loadMsg((api, auth) -> api.getAlarmList(auth, AlarmReq.of(content)), listener);
    }

    @Override
    public void deleteAlarmRecord(List<String> ids, SimpleLoadListener listener) {
        // deleteAlarmRecord and setAlarmReadList both wrap their id list in AlarmIdsReqContent;
        // the list is not checked or copied here.
        simple((api, auth) -> api.deleteAlarmRecord(auth, AlarmReq.of(new AlarmIdsReqContent(ids))), listener);
    }

    @Override
    public void deleteAllAlarmRecord(String cid, String subSymbolId, String productIds, String month,
                                     String occurAlrmType, SimpleLoadListener listener) {
        // Same conversions as getAlarmList: productIds is split on commas and subSymbolId wrapped
        // as a single-item list, with empty strings becoming null.
        deleteAllAlarmRecord(new AlarmListDelReqContent().setDevId(cid).setSubSymbolIds(one(subSymbolId))
                .setProductIds(split(productIds)).setMonth(month).setOccurAlrmType(occurAlrmType), listener);
    }

    @Override
    public void deleteAllAlarmRecord(String cid, String subSymbolId, String month, List<String> alrmServerIdList,
                                     String occurAlrmType, SimpleLoadListener listener) {
        // Here alrmServerIdList fills the alarm type list, and no product ids are set.
        deleteAllAlarmRecord(new AlarmListDelReqContent().setDevId(cid).setSubSymbolIds(one(subSymbolId))
                .setMonth(month).setAlarmTypeList(alrmServerIdList).setOccurAlrmType(occurAlrmType), listener);
    }

    @Override
    public void deleteAllAlarmRecord(String cid, String month, String occurAlrmType, Integer isShareDev,
                                     SimpleLoadListener listener) {
        // Filters by device, month and occurrence type only; no sub-device or product filter is
        // set, and isShareDev is passed through as given.
        deleteAllAlarmRecord(new AlarmListDelReqContent().setDevId(cid).setMonth(month)
                .setOccurAlrmType(occurAlrmType).setIsShareDev(isShareDev), listener);
    }

    @Override
    public void deleteAllAlarmRecord(AlarmListDelReqContent content, SimpleLoadListener listener) {
        simple((api, auth) -> api.deleteAllAlarmRecord(auth, AlarmReq.of(content)), listener);
    }

    @Override
    public void setAlarmReadList(List<String> idList, SimpleLoadListener listener) {
        simple((api, auth) -> api.setAlarmReadList(auth, AlarmReq.of(new AlarmIdsReqContent(idList))), listener);
    }

    @Override
    public void getAlarmPushConfig(LoadListener<AlarmPushResStateResp> listener) {
        // Requests without parameters still send a body, built by AlarmReq.of(null).
        load((api, auth) -> api.getAlarmPushConfig(auth, AlarmReq.of(null)), listener);
    }

    @Override
    public void setAlarmPushConfig(AlarmSetPushConfig config, SimpleLoadListener listener) {
        // Config objects such as AlarmSetPushConfig go into the request unchanged.
        simple((api, auth) -> api.setAlarmPushConfig(auth, AlarmReq.of(config)), listener);
    }

    @Override
    public void setAlarmRecordState(int status, List<AlarmSetRecordStateReqContent.Record> records,
                                    Integer cloudType, SimpleLoadListener listener) {
        // Builds the content from its parts and reuses the content overload, so both paths send
        // the same request.
        setAlarmRecordState(new AlarmSetRecordStateReqContent(status, records, cloudType), listener);
    }

    @Override
    public void setAlarmRecordState(AlarmSetRecordStateReqContent content, SimpleLoadListener listener) {
        simple((api, auth) -> api.setAlarmRecordState(auth, AlarmReq.of(content)), listener);
    }

    @Override
    public void getAppAlarmPushConfigV2(LoadListener<QvAlarmClientConfigV2Info> listener) {
        load((api, auth) -> api.getAppAlarmPushConfigV2(auth, AlarmReq.of(null)), listener);
    }

    @Override
    public void setAppAlarmPushConfigV2(QvAlarmClientConfigV2Info info, SimpleLoadListener listener) {
        simple((api, auth) -> api.setAppAlarmPushConfigV2(auth, AlarmReq.of(info)), listener);
    }

    @Override
    public void queryAlarmDeviceStatus(AlarmQueryDeviceContent content,
                                       LoadListener<QvAlarmQueryDeviceConfig> listener) {
        load((api, auth) -> api.queryAlarmDeviceStatus(auth, AlarmReq.of(content)), listener);
    }

    @Override
    public void settingAlarmDeviceStatus(AlarmQueryDeviceContent content, LoadListener<Integer> listener) {
        // The answer content is an Integer, passed to the listener unchanged.
        load((api, auth) -> api.settingAlarmDeviceStatus(auth, AlarmReq.of(content)), listener);
    }

    @Override
    public void getAlarmSettingsQueryV2(AlarmQueryDeviceContent content,
                                        LoadListener<AlarmQueryDeviceContent> listener) {
        load((api, auth) -> api.getAlarmSettingsQueryV2(auth, AlarmReq.of(content)), listener);
    }

    @Override
    public void setAlarmSettingsV2(AlarmQueryDeviceContent content, SimpleLoadListener listener) {
        simple((api, auth) -> api.setAlarmSettingsV2(auth, AlarmReq.of(content)), listener);
    }

    @Override
    public void getAlarmPushTime(LoadListener<List<String>> listener) {
        // The answer's content is a list of strings, delivered as is.
        load((api, auth) -> api.getAlarmPushTime(auth, AlarmReq.of(null)), listener);
    }

    @Override
    public void setAlarmPushTime(String pushUid, String timestamp, SimpleLoadListener listener) {
        // pushUid and timestamp are sent together in one AlarmPushTimeReqContent.
        simple((api, auth) -> api.setAlarmPushTime(auth, AlarmReq.of(new AlarmPushTimeReqContent(pushUid, timestamp))),
                listener);
    }

    @Override
    public void getAlarmPushResState(LoadListener<QvAlarmPushStateInfo> listener) {
        load((api, auth) -> api.getAlarmPushResState(auth, AlarmReq.of(null)), listener);
    }

    @Override
    public void setUpdateToken(boolean updateToken, SimpleLoadListener listener) {
        // The flag is wrapped by the AlarmPushTokenReqContent.updateToken factory and sent through
        // setPushToken.
        simple((api, auth) -> api.setPushToken(auth, AlarmReq.of(AlarmPushTokenReqContent.updateToken(updateToken))),
                listener);
    }

    @Override
    public void setAlarmPushResState(QvAlarmPushStateInfo info, SimpleLoadListener listener) {
        simple((api, auth) -> api.setAlarmPushResState(auth, AlarmReq.of(info)), listener);
    }
}

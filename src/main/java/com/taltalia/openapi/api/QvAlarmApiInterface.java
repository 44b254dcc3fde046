/*
 * Declares the cloud alarm operations as void calls, so every result comes back through the
 * listener passed last. Reads use a LoadListener with a typed result, and writes mostly use a
 * SimpleLoadListener that carries no payload. A caller that needs to change a setting therefore
 * reads it in one call and writes it from inside that call's listener. Queries and deletes come in
 * overload families that carry the same filters in different shapes: single strings, lists, or one
 * request object.
 */
package com.taltalia.openapi.api;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.Alarm.bean.request.AlarmListDelReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmListQueryReqContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetPushConfig;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.Alarm.bean.response.AlarmPushResStateResp;
import com.taltalia.qvweb.device.entity.QvAlarmClientConfigV2Info;
import com.taltalia.qvweb.device.entity.QvAlarmPushStateInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;
import com.taltalia.qvweb.device.entity.QvAppCallAlarmInfo;
import com.taltalia.qvweb.device.entity.QvSetAppCallAlarmRecordStateInfo;

import java.util.List;

/**
 * The account's alarms at the cloud alarm service: device alarm status, push settings, alarm records.
 */
public interface QvAlarmApiInterface {
    /**
     * cid names the device by string, isShare flags a shared device, and type is boxed, so it
     * admits null where an int would not.
     */
    void getAlarmStatus(String cid, boolean isShare, Integer type, LoadListener<QvAlarmStatus> listener);

    /**
     * Has the same parameters and result type as getAlarmStatus, so the two cannot be told apart
     * by signature. Choose between them by name.
     */
    void getAlarmStatusShareAccess(String cid, boolean isShare, Integer type, LoadListener<QvAlarmStatus> listener);

    /**
     * Takes the whole QvDevice rather than a cid, unlike the getter above, so a caller holding
     * only a cid has to obtain the device object first.
     */
    void setAlarmStatus(QvDevice device, boolean isShare, Integer type, QvAlarmStatus status, SimpleLoadListener listener);

    /**
     * Sub-device form of getAlarmStatus: the extra subSymbolId picks one sub-device under cid.
     */
    void getSubDeviceAlarmStatus(String cid, boolean isShare, Integer type, String subSymbolId,
                                 LoadListener<QvAlarmStatus> listener);

    /**
     * Setter matching getSubDeviceAlarmStatus. A status read there can be edited and passed back
     * here with the same subSymbolId.
     */
    void setSubDeviceAlarmStatus(QvDevice device, boolean isShare, Integer type, String subSymbolId,
                                 QvAlarmStatus status, SimpleLoadListener listener);

    /**
     * Reports a String result, unlike the neighbouring setters, which use SimpleLoadListener.
     */
    void pushAppCallAlarm(QvAppCallAlarmInfo info, LoadListener<String> listener);

    void setAppCallAlarmRecordState(QvSetAppCallAlarmRecordStateInfo info, SimpleLoadListener listener);

    /**
     * alarmMsgCnt is a plain int, while isSurpportsStar is boxed and may be null.
     */
    void getDeviceUnreadRecord(int alarmMsgCnt, Integer isSurpportsStar, LoadListener<QvAlarmMsg> listener);

    /**
     * All seven getAlarmList overloads deliver QvAlarmMsg and take msgId and eventCnt as ints.
     * This one passes productIds and subSymbolId as single strings and takes a boxed isShareDev.
     */
    void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId, String month,
                      String occurAlrmType, Integer isShareDev, LoadListener<QvAlarmMsg> listener);

    /**
     * Compared with the overload above, this one adds subProductIds and drops isShareDev.
     */
    void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId,
                      String subProductIds, String month, String occurAlrmType, LoadListener<QvAlarmMsg> listener);

    /**
     * Inserts alarmTypeList between month and occurAlrmType. A later list overload puts
     * alarmTypeList last instead, so the argument order differs between the two.
     */
    void getAlarmList(String cid, int msgId, int eventCnt, String productIds, String subSymbolId, String month,
                      List<String> alarmTypeList, String occurAlrmType, Integer isShareDev,
                      LoadListener<QvAlarmMsg> listener);

    /**
     * List forms of the product and sub-device filters replace the single strings.
     */
    void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList, List<String> subSymbolIdList,
                      String month, String occurAlrmType, Integer isShareDev, LoadListener<QvAlarmMsg> listener);

    /**
     * Same as the list overload above, but without isShareDev.
     */
    void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList, List<String> subSymbolIdList,
                      String month, String occurAlrmType, LoadListener<QvAlarmMsg> listener);

    /**
     * List overload with alarmTypeList appended after isShareDev.
     */
    void getAlarmList(String cid, int msgId, int eventCnt, List<String> productIdList, List<String> subSymbolIdList,
                      String month, String occurAlrmType, Integer isShareDev, List<String> alarmTypeList,
                      LoadListener<QvAlarmMsg> listener);

    /**
     * Carries every filter in one AlarmListQueryReqContent, which avoids the positional argument
     * orders of the overloads above.
     */
    void getAlarmList(AlarmListQueryReqContent content, LoadListener<QvAlarmMsg> listener);

    /**
     * Deletes by record id. setAlarmReadList below takes the same kind of List<String>.
     */
    void deleteAlarmRecord(List<String> ids, SimpleLoadListener listener);

    /**
     * Deletes by filter rather than by id. Here subSymbolId and productIds come before month.
     */
    void deleteAllAlarmRecord(String cid, String subSymbolId, String productIds, String month, String occurAlrmType,
                              SimpleLoadListener listener);

    /**
     * Replaces the productIds string with alrmServerIdList.
     */
    void deleteAllAlarmRecord(String cid, String subSymbolId, String month, List<String> alrmServerIdList,
                              String occurAlrmType, SimpleLoadListener listener);

    /**
     * Narrowest filter set: no sub-device or product filter, plus a boxed isShareDev.
     */
    void deleteAllAlarmRecord(String cid, String month, String occurAlrmType, Integer isShareDev,
                              SimpleLoadListener listener);

    /**
     * Request-object form of the filtered delete.
     */
    void deleteAllAlarmRecord(AlarmListDelReqContent content, SimpleLoadListener listener);

    void setAlarmReadList(List<String> idList, SimpleLoadListener listener);

    /**
     * Read and write use different types here (AlarmPushResStateResp and AlarmSetPushConfig),
     * unlike the V2 pair below.
     */
    void getAlarmPushConfig(LoadListener<AlarmPushResStateResp> listener);

    void setAlarmPushConfig(AlarmSetPushConfig config, SimpleLoadListener listener);

    /**
     * Takes one status int and a list of records whose element type is nested in the request class
     * that the overload below takes whole. cloudType is boxed.
     */
    void setAlarmRecordState(int status, List<AlarmSetRecordStateReqContent.Record> records, Integer cloudType,
                             SimpleLoadListener listener);

    void setAlarmRecordState(AlarmSetRecordStateReqContent content, SimpleLoadListener listener);

    /**
     * Reads and writes QvAlarmClientConfigV2Info both ways, so a fetched object can be edited and
     * passed to setAppAlarmPushConfigV2.
     */
    void getAppAlarmPushConfigV2(LoadListener<QvAlarmClientConfigV2Info> listener);

    void setAppAlarmPushConfigV2(QvAlarmClientConfigV2Info info, SimpleLoadListener listener);

    /**
     * Takes the same AlarmQueryDeviceContent as settingAlarmDeviceStatus. This query delivers a
     * QvAlarmQueryDeviceConfig, while the setting call reports an Integer.
     */
    void queryAlarmDeviceStatus(AlarmQueryDeviceContent content, LoadListener<QvAlarmQueryDeviceConfig> listener);

    void settingAlarmDeviceStatus(AlarmQueryDeviceContent content, LoadListener<Integer> listener);

    /**
     * Takes and delivers AlarmQueryDeviceContent, so the result can be edited and handed to
     * setAlarmSettingsV2.
     */
    void getAlarmSettingsQueryV2(AlarmQueryDeviceContent content, LoadListener<AlarmQueryDeviceContent> listener);

    void setAlarmSettingsV2(AlarmQueryDeviceContent content, SimpleLoadListener listener);

    /**
     * Delivers a List<String>. The setter below takes one pushUid and one timestamp, both as
     * strings.
     */
    void getAlarmPushTime(LoadListener<List<String>> listener);

    void setAlarmPushTime(String pushUid, String timestamp, SimpleLoadListener listener);

    /**
     * Reads the same QvAlarmPushStateInfo type that setAlarmPushResState writes.
     */
    void getAlarmPushResState(LoadListener<QvAlarmPushStateInfo> listener);

    /**
     * Takes only a boolean, with no device or account argument.
     */
    void setUpdateToken(boolean updateToken, SimpleLoadListener listener);

    void setAlarmPushResState(QvAlarmPushStateInfo info, SimpleLoadListener listener);
}

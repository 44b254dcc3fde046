/*
 * Declares the Retrofit endpoints of the alarm service, each one a POST whose JSON body is an
 * AlarmReq wrapping that call's content, answered by an AlarmCommonResp as an Observable. Calls go
 * through the client from QvPushServerManager.getAlarmApi, whose base URL is the resolved alarm
 * service address. Their observables are passed to QvPushServerManager.deliver, as QvPushHelper
 * does. Account calls take the Authorization value as their first argument; the lt/ calls take
 * only the body.
 */
package com.taltalia.qvweb.Alarm.api;

import com.google.gson.JsonElement;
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

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The cloud alarm service (service type QvPushServerManager.SERVICE_TYPE_ALARM). Account calls carry
 * "Authorization: Bearer <access token>"; the lt/ calls reach the compat (LT) devices' cloud and carry none.
 */
public interface AlarmApi {
    /**
     * The header name for every account call; a null value makes Retrofit leave the header out.
     */
    String AUTH = "Authorization";

    /**
     * Reads a device or sub-device alarm status; the answer is an AlarmStatusContent, whose
     * getStatus treats a missing status as 0.
     */
    @POST("alarm/status/get")
    Observable<AlarmCommonResp<AlarmStatusContent>> getAlarmStatus(@Header(AUTH) String auth, @Body AlarmReq<AlarmStatusContent> body);

    /**
     * Setters that answer with JsonElement data give their callers little beyond the code, which
     * is all the SimpleLoadListener form of deliver passes on.
     */
    @POST("alarm/status/set")
    Observable<AlarmCommonResp<JsonElement>> setAlarmStatus(@Header(AUTH) String auth, @Body AlarmReq<AlarmStatusContent> body);

    /**
     * The config reads send AlarmReq<Object>, so any content, including null, can go with the
     * client identity.
     */
    @POST("alarm/push/config/get")
    Observable<AlarmCommonResp<AlarmPushResStateResp>> getAlarmPushConfig(@Header(AUTH) String auth, @Body AlarmReq<Object> body);

    @POST("alarm/push/config/set")
    Observable<AlarmCommonResp<JsonElement>> setAlarmPushConfig(@Header(AUTH) String auth, @Body AlarmReq<AlarmSetPushConfig> body);

    /**
     * V2 config reads and writes the same QvAlarmClientConfigV2Info type, so a value that was read
     * can be edited and sent back.
     */
    @POST("alarm/push/configV2/get")
    Observable<AlarmCommonResp<QvAlarmClientConfigV2Info>> getAppAlarmPushConfigV2(@Header(AUTH) String auth, @Body AlarmReq<Object> body);

    @POST("alarm/push/configV2/set")
    Observable<AlarmCommonResp<JsonElement>> setAppAlarmPushConfigV2(@Header(AUTH) String auth, @Body AlarmReq<QvAlarmClientConfigV2Info> body);

    /**
     * The channel switch is read and written with AlarmQueryDeviceContent; the read answers with
     * QvAlarmQueryDeviceConfig, the write with an Integer in data.
     */
    @POST("alarm/device/open/get")
    Observable<AlarmCommonResp<QvAlarmQueryDeviceConfig>> queryAlarmDeviceStatus(@Header(AUTH) String auth, @Body AlarmReq<AlarmQueryDeviceContent> body);

    @POST("alarm/device/open/set")
    Observable<AlarmCommonResp<Integer>> settingAlarmDeviceStatus(@Header(AUTH) String auth, @Body AlarmReq<AlarmQueryDeviceContent> body);

    /**
     * settingsV2 answers in the same AlarmQueryDeviceContent type it is sent, which carries the
     * push interval.
     */
    @POST("alarm/settingsV2/get")
    Observable<AlarmCommonResp<AlarmQueryDeviceContent>> getAlarmSettingsQueryV2(@Header(AUTH) String auth, @Body AlarmReq<AlarmQueryDeviceContent> body);

    @POST("alarm/settingsV2/set")
    Observable<AlarmCommonResp<JsonElement>> setAlarmSettingsV2(@Header(AUTH) String auth, @Body AlarmReq<AlarmQueryDeviceContent> body);

    /**
     * The push time read answers with a list of strings; the write sends one pushUid and timestamp
     * pair.
     */
    @POST("alarm/push/time/get")
    Observable<AlarmCommonResp<List<String>>> getAlarmPushTime(@Header(AUTH) String auth, @Body AlarmReq<Object> body);

    @POST("alarm/push/time/set")
    Observable<AlarmCommonResp<JsonElement>> setAlarmPushTime(@Header(AUTH) String auth, @Body AlarmReq<AlarmPushTimeReqContent> body);

    /**
     * Push state is read and written with the same QvAlarmPushStateInfo type.
     */
    @POST("alarm/push/state/get")
    Observable<AlarmCommonResp<QvAlarmPushStateInfo>> getAlarmPushResState(@Header(AUTH) String auth, @Body AlarmReq<Object> body);

    @POST("alarm/push/state/set")
    Observable<AlarmCommonResp<JsonElement>> setAlarmPushResState(@Header(AUTH) String auth, @Body AlarmReq<QvAlarmPushStateInfo> body);

    /** auth may be null: a client of no account registers for user "0". */
    @POST("alarm/push/token")
    Observable<AlarmCommonResp<JsonElement>> setPushToken(@Header(AUTH) String auth, @Body AlarmReq<AlarmPushTokenReqContent> body);

    /**
     * unread and list both take an AlarmListQueryReqContent and answer with an
     * AlarmMsgListContent; paging goes by msgId and eventCnt in the request.
     */
    @POST("alarm/record/unread")
    Observable<AlarmCommonResp<AlarmMsgListContent>> getDeviceUnreadRecord(@Header(AUTH) String auth, @Body AlarmReq<AlarmListQueryReqContent> body);

    @POST("alarm/record/list")
    Observable<AlarmCommonResp<AlarmMsgListContent>> getAlarmList(@Header(AUTH) String auth, @Body AlarmReq<AlarmListQueryReqContent> body);

    /**
     * delete names records by id, while deleteAll removes by the filter in AlarmListDelReqContent.
     */
    @POST("alarm/record/delete")
    Observable<AlarmCommonResp<JsonElement>> deleteAlarmRecord(@Header(AUTH) String auth, @Body AlarmReq<AlarmIdsReqContent> body);

    @POST("alarm/record/deleteAll")
    Observable<AlarmCommonResp<JsonElement>> deleteAllAlarmRecord(@Header(AUTH) String auth, @Body AlarmReq<AlarmListDelReqContent> body);

    /**
     * Marks records read with the same id list that delete takes.
     */
    @POST("alarm/record/read")
    Observable<AlarmCommonResp<JsonElement>> setAlarmReadList(@Header(AUTH) String auth, @Body AlarmReq<AlarmIdsReqContent> body);

    /**
     * Record state takes the list of AlarmSetRecordStateReqContent, in which each record carries
     * its own cloudType.
     */
    @POST("alarm/record/state")
    Observable<AlarmCommonResp<JsonElement>> setAlarmRecordState(@Header(AUTH) String auth, @Body AlarmReq<AlarmSetRecordStateReqContent> body);

    /**
     * Pushes an alarm raised from an app call; the answer's data is a String.
     */
    @POST("alarm/appCall/push")
    Observable<AlarmCommonResp<String>> pushAppCallAlarm(@Header(AUTH) String auth, @Body AlarmReq<QvAppCallAlarmInfo> body);

    @POST("alarm/appCall/state")
    Observable<AlarmCommonResp<JsonElement>> setAppCallAlarmRecordState(@Header(AUTH) String auth, @Body AlarmReq<QvSetAppCallAlarmRecordStateInfo> body);

    /**
     * The lt/ endpoints declare no Authorization parameter, so these requests never carry one, and
     * identity travels only in the AlarmReq body.
     */
    @POST("lt/alarm/status/get")
    Observable<AlarmCommonResp<AlarmStatusContent>> getLtAlarmStatus(@Body AlarmReq<AlarmStatusContent> body);

    /**
     * Unlike the account setter, the lt status set answers with an AlarmStatusContent.
     */
    @POST("lt/alarm/status/set")
    Observable<AlarmCommonResp<AlarmStatusContent>> setLtAlarmStatus(@Body AlarmReq<AlarmStatusContent> body);

    /**
     * Starts push for an LT device from an AlarmStatusContent body.
     */
    @POST("lt/alarm/push/init")
    Observable<AlarmCommonResp<AlarmStatusContent>> initLtDevicePush(@Body AlarmReq<AlarmStatusContent> body);

    /**
     * The lt record calls mirror the account list, delete, deleteAll and state calls with the same
     * content types.
     */
    @POST("lt/record/list")
    Observable<AlarmCommonResp<AlarmMsgListContent>> getLtAlarmList(@Body AlarmReq<AlarmListQueryReqContent> body);

    @POST("lt/record/delete")
    Observable<AlarmCommonResp<JsonElement>> deleteLtAlarmRecord(@Body AlarmReq<AlarmIdsReqContent> body);

    @POST("lt/record/deleteAll")
    Observable<AlarmCommonResp<JsonElement>> deleteAllLtAlarmRecord(@Body AlarmReq<AlarmListDelReqContent> body);

    @POST("lt/record/state")
    Observable<AlarmCommonResp<JsonElement>> setLtAlarmRecordState(@Body AlarmReq<AlarmSetRecordStateReqContent> body);
}

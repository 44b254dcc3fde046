/*
 * Declares the account service's endpoints as Retrofit methods, one path each. Every method takes
 * the header value and a body object, and returns a cold Observable that sends the request only
 * when it is subscribed. Most answers are wrapped in UserAuthResp with a typed content. The list
 * calls for devices, sub-devices, areas and share applications return their own response types
 * instead. Several calls leave content as Object, String, Integer or JsonObject for the caller to
 * read.
 */
package com.taltalia.qvweb.userauth.api;

import com.google.gson.JsonObject;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessCloudIdAddDeviceContent;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessIpAddDeviceContent;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessSwitchContent;
import com.taltalia.qvweb.device.entity.QvIpsDeviceInfo;
import com.taltalia.qvweb.userauth.bean.json.response.AccountTwoVerifyDataResp;
import com.taltalia.qvweb.userauth.bean.json.response.DeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetDeviceAreaListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetShareApplyDeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetSubDeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetTwoFactorAuthenticationCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.GoogleMfaChangeStateResp;
import com.taltalia.qvweb.userauth.bean.json.response.GoogleMfaCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.MultiAccessAccountResp;
import com.taltalia.qvweb.userauth.bean.json.response.OrganizationListResp;
import com.taltalia.qvweb.userauth.bean.json.response.ShareHistoryListResp;
import com.taltalia.qvweb.userauth.bean.json.response.UserAuthResp;
import com.taltalia.qvweb.userauth.bean.response.ApplyVisitorAccountResp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The account service (accounts, login, cloud devices, sharing, areas): every call is a JSON POST
 * answered with {code, content}; calls after login carry "Authorization: Bearer token" (auth may be
 * null before login).
 */
public interface UserAuthApi {
    /**
     * Header name used by every method. Retrofit leaves the header out when the value passed is
     * null, which is what lets calls before login pass null.
     */
    String A = "Authorization";

    @POST("account/register/send")
    Observable<UserAuthResp<Object>> registerSend(@Header(A) String auth, @Body Object body);

    @POST("account/register/email")
    Observable<UserAuthResp<Object>> registerByEmail(@Header(A) String auth, @Body Object body);

    @POST("account/register/phone")
    Observable<UserAuthResp<Object>> registerByPhone(@Header(A) String auth, @Body Object body);

    @POST("account/password/reset/email")
    Observable<UserAuthResp<Object>> resetPasswordByEmail(@Header(A) String auth, @Body Object body);

    @POST("account/password/reset/send")
    Observable<UserAuthResp<Object>> resetPasswordSend(@Header(A) String auth, @Body Object body);

    @POST("account/password/reset")
    Observable<UserAuthResp<Object>> resetPassword(@Header(A) String auth, @Body Object body);

    @POST("account/unregister/send")
    Observable<UserAuthResp<Object>> unregisterSend(@Header(A) String auth, @Body Object body);

    @POST("account/unregister")
    Observable<UserAuthResp<Object>> unregister(@Header(A) String auth, @Body Object body);

    @POST("account/nickname")
    Observable<UserAuthResp<Object>> modifyNickName(@Header(A) String auth, @Body Object body);

    @POST("account/password")
    Observable<UserAuthResp<Object>> modifyPassword(@Header(A) String auth, @Body Object body);

    @POST("account/two_factor/code")
    Observable<UserAuthResp<GetTwoFactorAuthenticationCodeResp>> twoFactorCode(@Header(A) String auth, @Body Object body);

    @POST("account/two_factor/verify")
    Observable<UserAuthResp<Object>> twoFactorVerify(@Header(A) String auth, @Body Object body);

    @POST("account/two_factor/update")
    Observable<UserAuthResp<GoogleMfaCodeResp>> twoFactorUpdate(@Header(A) String auth, @Body Object body);

    @POST("account/two_factor/data")
    Observable<UserAuthResp<AccountTwoVerifyDataResp>> twoFactorData(@Header(A) String auth, @Body Object body);

    @POST("account/google_mfa/set")
    Observable<UserAuthResp<Object>> googleMfaSet(@Header(A) String auth, @Body Object body);

    @POST("account/google_mfa/reset/send")
    Observable<UserAuthResp<Object>> googleMfaResetSend(@Header(A) String auth, @Body Object body);

    @POST("account/google_mfa/reset")
    Observable<UserAuthResp<GoogleMfaCodeResp>> googleMfaReset(@Header(A) String auth, @Body Object body);

    @POST("account/google_mfa/state")
    Observable<UserAuthResp<GoogleMfaChangeStateResp>> googleMfaState(@Header(A) String auth, @Body Object body);

    @POST("account/visitor")
    Observable<UserAuthResp<ApplyVisitorAccountResp>> visitorRegister(@Header(A) String auth, @Body Object body);

    @POST("account/guest/upgrade")
    Observable<UserAuthResp<String>> upgradeGuest(@Header(A) String auth, @Body Object body);

    @POST("account/organizations")
    Observable<UserAuthResp<OrganizationListResp>> organizations(@Header(A) String auth, @Body Object body);

    @POST("account/sessions")
    Observable<UserAuthResp<MultiAccessAccountResp>> sessions(@Header(A) String auth, @Body Object body);

    @POST("account/sessions/kickout")
    Observable<UserAuthResp<Object>> kickout(@Header(A) String auth, @Body Object body);

    /** content: id, account, pwd (the credential for the token service), nick, token, mfaStatus, mfaTtl. */
    @POST("user/login")
    Observable<UserAuthResp<JsonObject>> login(@Header(A) String auth, @Body Object body);

    @POST("user/login/authorize")
    Observable<UserAuthResp<JsonObject>> authorizeLogin(@Header(A) String auth, @Body Object body);

    @POST("user/third/token")
    Observable<UserAuthResp<String>> thirdCreateToken(@Header(A) String auth, @Body Object body);

    @POST("user/logout")
    Observable<UserAuthResp<Object>> logout(@Header(A) String auth, @Body Object body);

    @POST("device/list")
    Observable<DeviceListResp> deviceList(@Header(A) String auth, @Body Object body);

    @POST("device/licenses")
    Observable<UserAuthResp<List<DeviceListResp.License>>> licenses(@Header(A) String auth, @Body Object body);

    @POST("device/bind")
    Observable<UserAuthResp<DeviceListResp.Device>> bind(@Header(A) String auth, @Body Object body);

    @POST("device/bind_hs")
    Observable<UserAuthResp<Object>> bindHs(@Header(A) String auth, @Body Object body);

    @POST("device/update_hs")
    Observable<UserAuthResp<Object>> updateHs(@Header(A) String auth, @Body Object body);

    @POST("device/name")
    Observable<UserAuthResp<Object>> modifyName(@Header(A) String auth, @Body Object body);

    @POST("device/unbind")
    Observable<UserAuthResp<Object>> unbind(@Header(A) String auth, @Body Object body);

    @POST("device/share/unbind_list")
    Observable<UserAuthResp<Object>> unbindShareList(@Header(A) String auth, @Body Object body);

    /** content: upperLimit, bindCount, maxBindCount, bound. */
    @POST("device/bind_status")
    Observable<UserAuthResp<JsonObject>> bindStatus(@Header(A) String auth, @Body Object body);

    /** content: 1 online, 0 offline. */
    @POST("device/online")
    Observable<UserAuthResp<Integer>> online(@Header(A) String auth, @Body Object body);

    @POST("device/dynamic_pwd")
    Observable<UserAuthResp<String>> dynamicPwd(@Header(A) String auth, @Body Object body);

    @POST("device/report_alarm")
    Observable<UserAuthResp<Object>> reportAlarm(@Header(A) String auth, @Body Object body);

    @POST("device/sub/list")
    Observable<GetSubDeviceListResp> subDeviceList(@Header(A) String auth, @Body Object body);

    @POST("device/sub/visibility")
    Observable<UserAuthResp<Object>> subDeviceVisibility(@Header(A) String auth, @Body Object body);

    @POST("device/ips/list")
    Observable<UserAuthResp<List<QvIpsDeviceInfo>>> ipsList(@Header(A) String auth, @Body Object body);

    @POST("device/ips/link")
    Observable<UserAuthResp<Object>> ipsLink(@Header(A) String auth, @Body Object body);

    @POST("device/area/list")
    Observable<GetDeviceAreaListResp> areaList(@Header(A) String auth, @Body Object body);

    @POST("device/area/add")
    Observable<UserAuthResp<Object>> areaAdd(@Header(A) String auth, @Body Object body);

    @POST("device/area/update")
    Observable<UserAuthResp<Object>> areaUpdate(@Header(A) String auth, @Body Object body);

    @POST("device/area/delete")
    Observable<UserAuthResp<Object>> areaDelete(@Header(A) String auth, @Body Object body);

    @POST("share/send")
    Observable<UserAuthResp<Object>> shareSend(@Header(A) String auth, @Body Object body);

    @POST("share/multi")
    Observable<UserAuthResp<Object>> shareMulti(@Header(A) String auth, @Body Object body);

    @POST("share/apply_list")
    Observable<GetShareApplyDeviceListResp> shareApplyList(@Header(A) String auth, @Body Object body);

    @POST("share/accept")
    Observable<UserAuthResp<Object>> shareAccept(@Header(A) String auth, @Body Object body);

    @POST("share/history")
    Observable<UserAuthResp<ShareHistoryListResp>> shareHistory(@Header(A) String auth, @Body Object body);

    @POST("share/history/delete")
    Observable<UserAuthResp<Object>> shareHistoryDelete(@Header(A) String auth, @Body Object body);

    @POST("share/access/switch/get")
    Observable<UserAuthResp<ShareAccessSwitchContent>> accessSwitchGet(@Header(A) String auth, @Body Object body);

    @POST("share/access/switch/set")
    Observable<UserAuthResp<Object>> accessSwitchSet(@Header(A) String auth, @Body Object body);

    @POST("share/access/ip/add")
    Observable<UserAuthResp<ShareAccessIpAddDeviceContent>> accessIpAdd(@Header(A) String auth, @Body Object body);

    @POST("share/access/cloud/add")
    Observable<UserAuthResp<ShareAccessCloudIdAddDeviceContent>> accessCloudAdd(@Header(A) String auth, @Body Object body);

    @POST("share/access/ip/delete")
    Observable<UserAuthResp<Object>> accessIpDelete(@Header(A) String auth, @Body Object body);

    @POST("share/access/cloud/delete")
    Observable<UserAuthResp<Object>> accessCloudDelete(@Header(A) String auth, @Body Object body);

    @POST("share/access/ip/modify")
    Observable<UserAuthResp<Object>> accessIpModify(@Header(A) String auth, @Body Object body);

    @POST("share/access/cloud/modify")
    Observable<UserAuthResp<Object>> accessCloudModify(@Header(A) String auth, @Body Object body);
}

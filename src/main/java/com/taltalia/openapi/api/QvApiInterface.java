/*
 * Declares the account, session and cloud-device calls of the SDK. Almost all of them are void and
 * report through the listener passed last. The login calls deliver a QvUser, and isLoginSuccess
 * answers synchronously. The remaining calls carry no account argument, so they act on whatever
 * login state the implementation holds. Most device calls name a device by cid or umid string,
 * while the bind and unbind calls take a full QvDevice. The three set…Listener methods register
 * standing callbacks once, instead of passing a listener per call.
 */
package com.taltalia.openapi.api;

import com.taltalia.cloud.doorbell.QvLicenseInfo;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.Callback;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceBindInfo;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessCloudIdAddDeviceContent;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessIpAddDeviceContent;
import com.taltalia.qvweb.device.bean.json.respond.ShareAccessSwitchContent;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvIpsDeviceInfo;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceAddAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceDelAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceUpdateAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.GetTwoFactorAuthenticationCodeContent;
import com.taltalia.qvweb.userauth.bean.json.request.IsAcceptShareRepContent;
import com.taltalia.qvweb.userauth.bean.json.request.LinkDeviceReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.SetGoogleMfaInfoContent;
import com.taltalia.qvweb.userauth.bean.json.request.SetTwoFactorAuthenticationInfoContent;
import com.taltalia.qvweb.userauth.bean.json.request.ShareDeviceInfo;
import com.taltalia.qvweb.userauth.bean.json.request.UpdateTwoFactorAuthenticationInfoContent;
import com.taltalia.qvweb.userauth.bean.json.request.UpgradeGuestAccountContent;
import com.taltalia.qvweb.userauth.bean.json.response.AccountTwoVerifyDataResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetDeviceAreaListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetShareApplyDeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetTwoFactorAuthenticationCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.GoogleMfaChangeStateResp;
import com.taltalia.qvweb.userauth.bean.json.response.GoogleMfaCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.MultiAccessAccountResp;
import com.taltalia.qvweb.userauth.bean.json.response.OrganizationListResp;
import com.taltalia.qvweb.userauth.bean.json.response.ShareHistoryListResp;
import com.taltalia.qvweb.userauth.bean.response.ApplyVisitorAccountResp;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

/**
 * The account and cloud-device calls of QvOpenSDK. Results reach the listeners on the main thread:
 * 0 or the server's own code, negative SDK codes for local failures (-1 network, -10016 no login).
 */
public interface QvApiInterface {
    /**
     * These three setters register standing listeners whose types are nested in QvOpenSDK, unlike
     * the per-call listeners used everywhere else.
     */
    void setDeviceInfoChangeListener(QvOpenSDK.OnDeviceInfoChangeListener listener);

    void setCheckAccountDeletedListener(QvOpenSDK.OnCheckAccountDeletedListener listener);

    void setOnLicenseUnbindListener(QvOpenSDK.OnCloudDoorbellInfoChangeListener listener);

    /** type: "auth-email" or "auth-mobile". */
    void accountRegisterSend(String account, String type, SimpleLoadListener listener);

    /** type 0 plain, 2 with a referral code. */
    void accountRegisterByEmail(int type, String username, String password, String lang, String refercode, Integer mfa, SimpleLoadListener listener);

    /**
     * Takes the verify code directly. mfa is boxed, as in the e-mail form, so it admits null.
     */
    void accountRegisterByPhoneNum(String phoneNum, String verifyCode, String password, Integer mfa, SimpleLoadListener listener);

    /**
     * E-mail-only form. resetPasswordBySendCode below covers both account kinds through its type
     * flag.
     */
    void resetPasswordSendByEmail(String email, SimpleLoadListener listener);

    /** type 1 e-mail, 0 phone. */
    void resetPasswordBySendCode(int type, String account, SimpleLoadListener listener);

    /**
     * Second step after resetPasswordBySendCode: pass the same type and account, together with the
     * received code and the new password.
     */
    void resetPasswordBySendCodeVerify(int type, String account, String verifyCode, String newPassword, SimpleLoadListener listener);

    /**
     * Unregistering takes two calls. Neither one takes an account, so the account comes from the
     * current login.
     */
    void accountUnregisterSend(String type, SimpleLoadListener listener);

    void accountUnregister(String verifyCode, SimpleLoadListener listener);

    void accountModifyNickName(String nickName, SimpleLoadListener listener);

    void accountModifyPassword(String oldPassword, String newPassword, SimpleLoadListener listener);

    /**
     * userMfaLogin below adds loginPhoneEmailType to these arguments; both deliver a QvUser.
     */
    void userLogin(String username, String password, int loginType, LoadListener<QvUser> listener);

    void userMfaLogin(String username, String password, int loginType, int loginPhoneEmailType, LoadListener<QvUser> listener);

    /**
     * Logs in with a token instead of a username and password, and also delivers a QvUser.
     */
    void authorizeTokenLogin(String authorizationToken, String appVersion, LoadListener<QvUser> listener);

    /**
     * Delivers a String, not a QvUser.
     */
    void thirdCreateToken(String id, String thirdToken, String state, LoadListener<String> listener);

    /**
     * loginOUt and userLogout have identical signatures, so only their names tell them apart.
     */
    void loginOUt(SimpleLoadListener listener);

    void userLogout(SimpleLoadListener listener);

    /**
     * Synchronous: returns the login state immediately instead of through a listener.
     */
    boolean isLoginSuccess();

    /**
     * This call reports success only, while setResetGoogleMfaCode with the same two arguments
     * delivers a GoogleMfaCodeResp.
     */
    void getResetGoogleMfaCode(String mfaUserName, String mfaPassword, SimpleLoadListener listener);

    /**
     * The two-factor calls each use their own request or response type; none of them reuses
     * another's result object.
     */
    void getTwoFactorAuthenticationCode(GetTwoFactorAuthenticationCodeContent content, LoadListener<GetTwoFactorAuthenticationCodeResp> listener);

    void setTwoFactorAuthenticationInfo(SetTwoFactorAuthenticationInfoContent content, SimpleLoadListener listener);

    void getTwoVerifyAccountData(LoadListener<AccountTwoVerifyDataResp> listener);

    void updateTwoFactorAuthenticationInfo(UpdateTwoFactorAuthenticationInfoContent content, LoadListener<GoogleMfaCodeResp> listener);

    void setGoogleMfaInfo(SetGoogleMfaInfoContent content, SimpleLoadListener listener);

    void setResetGoogleMfaCode(String mfaUserName, String mfaPassword, LoadListener<GoogleMfaCodeResp> listener);

    /**
     * The state is passed as a bare int.
     */
    void googleMfaChangeState(int googleMfaState, LoadListener<GoogleMfaChangeStateResp> listener);

    void getOrganizationList(LoadListener<OrganizationListResp> listener);

    void visitorRegisterAccount(String visitorCode, LoadListener<ApplyVisitorAccountResp> listener);

    /**
     * Delivers a String, while visitorRegisterAccount delivers ApplyVisitorAccountResp.
     */
    void upgradeGuestAccount(UpgradeGuestAccountContent content, LoadListener<String> listener);

    /**
     * Paged: pageIndex and pageSize are plain ints.
     */
    void getMultiAccessAccountList(int pageIndex, int pageSize, LoadListener<MultiAccessAccountResp> listener);

    /** control 0 ends the sessions mtaIds, 1 every other session; token authorises it when given. */
    void kickoutMultiAccessAccount(String token, List<Integer> mtaIds, int control, SimpleLoadListener listener);

    /**
     * Delivers the bound QvDevice, while bindHsDevice and updateHsDevice take a QvDevice that the
     * caller already has.
     */
    void bindDevice(String cid, String deviceName, String authCode, String resetPwdCode, LoadListener<QvDevice> listener);

    void bindHsDevice(QvDevice device, SimpleLoadListener listener);

    void updateHsDevice(QvDevice device, SimpleLoadListener listener);

    /**
     * Identifies the device by cid and isShare, while cloudType is a plain int.
     */
    void deviceModifyName(String cid, String name, boolean isShare, int cloudType, SimpleLoadListener listener);

    void unbindDevice(QvDevice device, boolean isShare, SimpleLoadListener listener);

    /**
     * List form of unbinding, without the isShare flag that unbindDevice takes.
     */
    void unbindShareDeviceList(List<QvDevice> devices, SimpleLoadListener listener);

    /**
     * Returns a QvObservable and also delivers the list to the listener.
     */
    QvObservable getDeviceList(LoadListener<List<QvDevice>> listener);

    /**
     * Delivers devices and licences as a kotlin Pair: first the device list, then the
     * QvLicenseInfo list.
     */
    QvObservable getDeviceListWithCloudDoorbell(LoadListener<Pair<List<QvDevice>, List<QvLicenseInfo>>> listener);

    /** bindType 1 cloud device, 2 IP device. */
    void getDeviceBindStatus(String uid, int bindType, LoadListener<QvDeviceBindInfo> listener);

    /** 1 online, 0 offline. */
    void getDeviceOnlineStatus(String cid, SimpleLoadListener listener);

    /** Blocking form of getDeviceOnlineStatus; call it off the main thread. */
    int getDeviceOnlineStatusDirect(String cid);

    /**
     * The overload below omits dynamicPwdType.
     */
    void getDeviceDynamicPwd(String cid, int dynamicPwdType, SimpleLoadListener listener);

    void getDeviceDynamicPwd(String cid, SimpleLoadListener listener);

    /**
     * status is a plain int.
     */
    void setReportAlarmSwitch(String cid, int status, SimpleLoadListener listener);

    /**
     * Delivers QvDevice objects, while getLanOnlineDeviceInfo delivers QvLanSearchInfo records.
     */
    void getLanOnlineDevice(LoadListener<List<QvDevice>> listener);

    void getLanOnlineDeviceInfo(LoadListener<List<QvLanSearchInfo>> listener);

    /**
     * Takes a timeout and a Callback that receives QvLanSearchInfo items one at a time, and
     * returns a QvObservable. The listener form above delivers one list instead.
     */
    QvObservable getLanOnlineDeviceInfo(int timeout, Callback<QvLanSearchInfo> callback);

    /**
     * uids is a Set, so duplicate ids collapse before the call.
     */
    void getItemLanOnlineDeviceInfo(int timeout, Set<String> uids, LoadListener<List<QvLanSearchInfo>> listener);

    void getShareApplyList(LoadListener<List<GetShareApplyDeviceListResp.Content.DataBean>> listener);

    /** type "1" requests sent, "2" received, anything else both. */
    void getHistoryList(String type, LoadListener<ShareHistoryListResp> listener);

    /**
     * Reads and writes the switch by cid; the setter takes a plain int status.
     */
    void getShareAccessSwitchInfo(String cid, LoadListener<ShareAccessSwitchContent> listener);

    void setShareAccessSwitchInfo(String cid, int status, SimpleLoadListener listener);

    /**
     * Delivers ShareAccessIpAddDeviceContent, and the delete and modify calls below name the entry
     * by umid.
     */
    void iPAddShareAccessDevice(String host, int port, String deviceName, String userName, String password, LoadListener<ShareAccessIpAddDeviceContent> listener);

    /**
     * Cloud-id counterpart of the IP form, delivering ShareAccessCloudIdAddDeviceContent.
     */
    void cloudIdAddShareAccessDevice(String cid, String name, String userName, String password, LoadListener<ShareAccessCloudIdAddDeviceContent> listener);

    void deleteIpAddShareAccessDevice(String umid, SimpleLoadListener listener);

    void deleteCloudIdAddShareAccessDevice(String umid, SimpleLoadListener listener);

    /**
     * Modifying an IP entry takes port, domain and credentials, while the cloud-id form below
     * takes group name and remark.
     */
    void modifyIpAddShareAccessDevice(String umid, String deviceName, int port, String domain, String userName, String password, SimpleLoadListener listener);

    void modifyCloudIdAddShareAccessDevice(String umid, String deviceName, String deviceGroupName, String remark, SimpleLoadListener listener);

    /**
     * deviceId is a string and cloudDeviceId an int.
     */
    void sendShareRequest(String mail, String deviceId, int cloudDeviceId, SimpleLoadListener listener);

    /**
     * The request content and its items list are passed separately.
     */
    void isApplyShare(IsAcceptShareRepContent content, List<IsAcceptShareRepContent.ItemsBean> items, SimpleLoadListener listener);

    /**
     * status is a string here.
     */
    void setDeleteHistoryRecord(List<Integer> deviceCloudTypes, String status, SimpleLoadListener listener);

    void setMultiShareDeviceInfoContent(List<ShareDeviceInfo> shareDeviceInfos, SimpleLoadListener listener);

    /**
     * Takes ids and cloudTypes as two separate lists.
     */
    void getSubDeviceList(List<String> ids, List<Integer> cloudTypes, LoadListener<List<QvDeviceAttachmentInfo>> listener);

    /**
     * Takes sub-devices of the same QvDeviceAttachmentInfo.SubDevice type that getSubDeviceList
     * delivers inside its results.
     */
    void setSubDeviceVisibility(String deviceUmid, List<QvDeviceAttachmentInfo.SubDevice> list, SimpleLoadListener listener);

    void getIpsDeviceList(List<String> ids, LoadListener<List<QvIpsDeviceInfo>> listener);

    void linkIpsDevice(LinkDeviceReqContent content, SimpleLoadListener listener);

    /**
     * getDeviceAreaList delivers Area entries, while add, update and delete each take their own
     * request content type.
     */
    void getDeviceAreaList(List<String> ids, LoadListener<List<GetDeviceAreaListResp.Area>> listener);

    void addDeviceArea(DeviceAddAreaReqContent content, SimpleLoadListener listener);

    void updateDeviceArea(DeviceUpdateAreaReqContent content, SimpleLoadListener listener);

    void delDeviceArea(DeviceDelAreaReqContent content, SimpleLoadListener listener);
}

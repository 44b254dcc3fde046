/*
 * Exercises the account side of the QvOpenSDK singleton against the cloud service returned by
 * StandIns.start, under Robolectric. Each SDK call reports through a callback, and the code and
 * result helpers turn those callbacks into plain return values by storing them in a one-slot array
 * that await reads back. Tests cover startup checks, registration and login, MFA login, logout,
 * visitor accounts and multi-session kick-out. The tests share one SDK instance and one cloud, so
 * each test uses fresh accounts built with unique and puts global settings back when it ends.
 */
package com.taltalia.openapi;

import static com.taltalia.testsupport.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.UserState;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltalia.core.QvCore;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.publico.utils.EncryptUtil;
import com.taltalia.qvweb.userauth.bean.json.request.GetTwoFactorAuthenticationCodeContent;
import com.taltalia.qvweb.userauth.bean.json.request.SetTwoFactorAuthenticationInfoContent;
import com.taltalia.qvweb.userauth.bean.json.request.UpgradeGuestAccountContent;
import com.taltalia.qvweb.userauth.bean.json.response.GetTwoFactorAuthenticationCodeResp;
import com.taltalia.qvweb.userauth.bean.json.response.MultiAccessAccountResp;
import com.taltalia.qvweb.userauth.bean.json.response.OrganizationListResp;
import com.taltalia.qvweb.userauth.bean.response.ApplyVisitorAccountResp;
import com.taltalia.standin.cloud.CloudAccountHandlers;
import com.taltalia.standin.cloud.CloudStandIn;
import com.taltalia.testsupport.StandIns;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QvOpenSDKAccountTest {
    /**
     * Set once in startStandIns and shared by every test; test code reads verify codes and account
     * records from it and adds organizations to it.
     */
    private static CloudStandIn cloud;
    /**
     * Every instance field reads the same process-wide singleton, so login state left by one test
     * is seen by the next.
     */
    private final QvOpenSDK sdk = QvOpenSDK.getInstance();

    @BeforeClass
    public static void startStandIns() throws Exception {
        cloud = StandIns.start();
    }

    /**
     * Eight characters of a random UUID are appended to the prefix, so unique("139") gives an
     * 11-character phone-like string and reruns do not collide with accounts already registered.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    private static int code(Consumer<SimpleLoadListener> call) {
        // A one-element array stands in for a variable because the lambda may only capture
        // effectively final locals; the slot stays null until the SDK invokes the listener, so
        // await gets a value only after the call has finished.
        Integer[] code = new Integer[1];
        call.accept(c -> code[0] = c);
        return await(() -> code[0]);
    }

    @SuppressWarnings("unchecked")
    private static <T> QvResult<T> result(Consumer<LoadListener<T>> call) {
        // Same slot pattern as code, but it stores the whole QvResult; the unchecked cast is
        // needed because the slot is typed Object.
        Object[] result = new Object[1];
        call.accept(r -> result[0] = r);
        return await(() -> (QvResult<T>) result[0]);
    }

    /**
     * Matches whole messages logged under LogUtil.TAG, which is how start reports missing settings
     * without throwing.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(l -> message.equals(l.msg));
    }

    private QvResult<QvUser> login(String account, String pwd) {
        return result(l -> sdk.userLogin(account, pwd, l));
    }

    /**
     * Always uses the QV login type with 0 and null for the remaining arguments.
     */
    private QvResult<QvUser> mfaLogin(String account, String pwd) {
        return result(l -> sdk.userMfaLogin(account, pwd, QvOpenSDK.LOGIN_TYPE_QV, 0, null, l));
    }

    /**
     * Asks for page 1 of up to 10 sessions but only reads the total, so the count stays correct
     * when there are more than ten sessions.
     */
    private int sessions() {
        return QvOpenSDKAccountTest.<MultiAccessAccountResp>result(l -> sdk.getMultiAccessAccountList(1, 10, l))
                .getResult().getTotal();
    }

    /** A phone account registered through the SDK with the verify code the stand-in sent. */
    private String registerPhone(String pwd, Integer mfa) {
        String phone = unique("139");
        assertEquals(0, code(l -> sdk.accountRegisterSendVerifyCode(phone, l)));
        // The verify code is read straight from the cloud's record for that phone, so no SMS is
        // needed.
        String verifyCode = cloud.account.verifyCode(phone);
        assertEquals(0, code(l -> sdk.accountRegisterByPhoneNum(phone, verifyCode, pwd, mfa, l)));
        return phone;
    }

    /** A call of another phone to the account service. */
    private static JsonObject otherPhone(String path, String token, Map<String, Object> body) throws Exception {
        // serviceUrl(1) is the address of the account service; the call goes around the SDK so
        // that it acts as a second, independent client.
        HttpURLConnection c = (HttpURLConnection) new URL(cloud.serviceUrl(1) + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // A null token sends an unauthenticated request, as the login call does.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    public void startLogsOrThrowsOnMissingSettingsAndStartsWhenConfigured() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The private constructor builds a separate instance, so the failed starts below leave the
        // shared singleton unconfigured state untouched.
        Constructor<QvOpenSDK> constructor = QvOpenSDK.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        QvOpenSDK fresh = constructor.newInstance();
        String dir = app.getFilesDir().getAbsolutePath();

        // Each start fails on the first setting still missing, and each setter fills exactly that
        // one, so the expected log message moves on: service info, then address, then key.
        fresh.start(app);
        assertTrue(logged("service info error!"));
        fresh.setService("10.1.2.3", 9).start(app);
        assertTrue(logged("address is null!"));
        fresh.setFilePath(dir, dir, dir).start(app);
        assertTrue(logged("key error!"));
        // From here on, a missing setting throws IllegalStateException instead of only logging.
        fresh.setAppCustomPrams("oem", 7);
        assertThrows(IllegalStateException.class, () -> fresh.start(app));
        fresh.setSupportLanguages("en,de", "en");
        // EncryptUtil keeps its key in a static field, so nulling it affects the whole process;
        // the finally block restores it so later tests can still encrypt.
        Field key = EncryptUtil.class.getDeclaredField("key");
        key.setAccessible(true);
        Object appKey = key.get(null);
        key.set(null, null);
        try {
            IllegalStateException e = assertThrows(IllegalStateException.class, () -> fresh.start(app));
            assertTrue(e.getMessage().contains("setEncryptKey"));
        } finally {
            key.set(null, appKey);
        }
        // none of the failed starts reached the core
        assertEquals(cloud.host(), SDKVariates.SERVICE_ADDRESS);

        // The init listener is the only signal that start has finished, so the test waits for it
        // before reading the core's init code.
        boolean[] done = new boolean[1];
        sdk.setInitListener(() -> done[0] = true);
        sdk.start(app);
        await(() -> done[0] ? Boolean.TRUE : null);
        assertEquals(0, QvCore.getInstance().getInitCode());
    }

    @Test
    public void awsMobileClientInitialisesFromTheShippedSettingsWithNobodySignedIn() {
        QvOpenSDK.initializeAWSMobileClient(RuntimeEnvironment.getApplication());
        // Success is detected by a log line under LogUtil.TAG that begins with a fixed prefix,
        // because initializeAWSMobileClient returns nothing to wait on.
        await(() -> ShadowLog.getLogsForTag(LogUtil.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("\u521d\u59cb\u5316\u6210\u529f")) ? Boolean.TRUE : null);
        assertEquals(UserState.SIGNED_OUT, AWSMobileClient.getInstance().currentUserState().getUserState());
    }

    @Test
    public void registeredAccountLogsInWrongPasswordFailsAndUnregisterDeletesIt() {
        String phone = registerPhone("secret1", null);
        // The wrong password is tried first so that the later successful login is not just a
        // session already open.
        assertEquals(CloudAccountHandlers.LOGIN_FAILED, login(phone, "wrong").getCode());
        QvResult<QvUser> login = login(phone, "secret1");
        assertEquals(0, login.getCode());
        assertEquals(cloud.account.account(phone).id, login.getResult().getId());
        assertTrue(sdk.isLoginSuccess());

        assertEquals(0, code(l -> sdk.accountModifyNickName("Nick", l)));
        assertEquals(0, code(l -> sdk.accountModifyPassword("secret1", "secret2", l)));
        // Logging in again with the new password proves both the password change and the stored
        // nickname.
        assertEquals("Nick", login(phone, "secret2").getResult().getNick());

        // The deleted listener may fire after the call's own callback returns, so the flag is
        // awaited separately and the listener is cleared afterwards so later tests are not
        // affected.
        boolean[] deleted = new boolean[1];
        sdk.setOnAccountDeletedListener(() -> deleted[0] = true);
        assertEquals(0, code(l -> sdk.accountUnregisterSendVerifyCode(true, l)));
        String verifyCode = cloud.account.verifyCode(phone);
        assertEquals(0, code(l -> sdk.accountUnregister(verifyCode, l)));
        // Once the account is gone, the next authenticated call returns ACCOUNT_DELETED, which is
        // also what fires the deleted listener.
        assertEquals(CloudAccountHandlers.ACCOUNT_DELETED, code(l -> sdk.accountModifyNickName("x", l)));
        assertTrue(await(() -> deleted[0] ? Boolean.TRUE : null));
        sdk.setOnAccountDeletedListener(null);
    }

    @Test
    public void mfaLoginThenLoginOutClearsOnlyWhenTheServerLogsOut() {
        String phone = registerPhone("pw", 1);
        // With MFA enabled at registration (mfa 1), the first login is refused until a
        // second-factor code has been set.
        assertEquals(CloudAccountHandlers.MFA_REQUIRED, mfaLogin(phone, "pw").getCode());
        GetTwoFactorAuthenticationCodeContent sendCode = new GetTwoFactorAuthenticationCodeContent(phone, "pw", 0);
        assertEquals(0, QvOpenSDKAccountTest.<GetTwoFactorAuthenticationCodeResp>result(
                l -> sdk.getTwoFactorAuthenticationCode(sendCode, l)).getCode());
        String verifyCode = cloud.account.verifyCode(phone);
        // The code for the second factor is read from the cloud after
        // getTwoFactorAuthenticationCode has issued it.
        assertEquals(0, code(l -> sdk.setTwoFactorAuthenticationInfo(
                new SetTwoFactorAuthenticationInfoContent(phone, "pw", verifyCode, 0), l)));
        QvResult<QvUser> login = mfaLogin(phone, "pw");
        assertEquals(0, login.getCode());
        assertEquals(1, login.getResult().getMfaStatus());
        assertTrue(login.getResult().getMfaTtl() > 0);

        // the server ends every session of the account, so this phone's logout is refused
        assertEquals(0, code(sdk::userLogout));
        // Since userLogout already ended the session, loginOut returns NOT_LOGGED_IN, and the SDK
        // keeps its local login flag and user info because it clears them only on a successful
        // server logout.
        assertEquals(CloudAccountHandlers.NOT_LOGGED_IN, code(sdk::loginOut));
        assertTrue(sdk.isLoginSuccess());
        assertNotNull(sdk.getUserInfo());

        assertEquals(0, mfaLogin(phone, "pw").getCode());
        assertEquals(0, code(sdk::loginOut));
        assertFalse(sdk.isLoginSuccess());
        assertNull(sdk.getUserInfo());
    }

    @Test
    public void visitorInNoLoginModeUpgradesAndKicksOutItsOtherSessions() throws Exception {
        String mail = unique("guest") + "@x.org";
        assertEquals(0, code(l -> sdk.accountRegisterSendEmailVerifyCode(mail, l)));
        // Auth mode 1 switches the SDK to no-login mode; the finally block sets mode 0 again so
        // the other tests run with normal login.
        assertEquals(0, code(l -> sdk.setAuthMode(1, l)));
        try {
            ApplyVisitorAccountResp visitor = QvOpenSDKAccountTest.<ApplyVisitorAccountResp>result(
                    l -> sdk.visitorRegisterAccount(unique("code"), l)).getResult();
            // In no-login mode, noLoginInit signs in the visitor account created just before, so
            // the SDK user id equals the visitor id.
            assertEquals(0, code(sdk::noLoginInit));
            assertEquals(visitor.getId(), sdk.getUserInfo().getId());
            // The email code requested at the start of the test is the one the upgrade consumes.
            String verifyCode = cloud.account.verifyCode(mail);
            UpgradeGuestAccountContent upgrade = new UpgradeGuestAccountContent(mail, "guestpw", verifyCode);
            assertEquals(visitor.getId(), QvOpenSDKAccountTest.<String>result(
                    l -> sdk.upgradeGuestAccount(upgrade, l)).getResult());
            cloud.account.addOrganization(mail, "org1", "Shop");
            assertEquals("Shop", QvOpenSDKAccountTest.<OrganizationListResp>result(sdk::getOrganizationList)
                    .getResult().getList().get(0).getName());

            // A second login under another clientId opens a separate session for the same account
            // and returns its token from the content object.
            String other = otherPhone("user/login", null, Map.of("usr", mail, "pwd", "guestpw", "clientId", "other"))
                    .getAsJsonObject("content").get("token").getAsString();
            assertEquals(2, sessions());
            // With null filters and 1 as the last argument, the kick-out ends the other session
            // and keeps the calling one, so the total drops from 2 to 1.
            assertEquals(0, code(l -> sdk.kickoutMultiAccessAccount(null, null, 1, l)));
            assertEquals(1, sessions());
            // The kicked-out token is now refused by the account service with NOT_LOGGED_IN.
            assertEquals(CloudAccountHandlers.NOT_LOGGED_IN,
                    otherPhone("account/sessions", other, Map.of()).get("code").getAsInt());

            // no-login mode logs the upgraded account in again
            assertEquals(0, code(sdk::loginOut));
            // After logout, no-login mode signs in the upgraded account rather than a new visitor,
            // so the account name is now the email.
            assertEquals(0, code(sdk::noLoginInit));
            assertEquals(mail, sdk.getUserInfo().getAccount());
            assertEquals(0, code(sdk::loginOut));
        } finally {
            assertEquals(0, code(l -> sdk.setAuthMode(0, l)));
        }
    }
}

package com.taltalia.openapi;

import static com.taltalia.testsupport.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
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
    private static CloudStandIn cloud;
    private final QvOpenSDK sdk = QvOpenSDK.getInstance();

    @BeforeClass
    public static void startStandIns() throws Exception {
        cloud = StandIns.start();
    }

    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    private static int code(Consumer<SimpleLoadListener> call) {
        Integer[] code = new Integer[1];
        call.accept(c -> code[0] = c);
        return await(() -> code[0]);
    }

    private static <T> QvResult<T> result(Consumer<LoadListener<T>> call) {
        Object[] result = new Object[1];
        call.accept(r -> result[0] = r);
        @SuppressWarnings("unchecked")
        QvResult<T> r = await(() -> (QvResult<T>) result[0]);
        return r;
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(l -> message.equals(l.msg));
    }

    /** A phone account registered through the SDK with the stand-in's verify code. */
    private String registerPhone(String pwd, Integer mfa) {
        String phone = unique("139");
        assertEquals(0, code(l -> sdk.accountRegisterSendVerifyCode(phone, l)));
        String verifyCode = cloud.account.verifyCode(phone);
        assertEquals(0, code(l -> sdk.accountRegisterByPhoneNum(phone, verifyCode, pwd, mfa, l)));
        return phone;
    }

    @Test
    public void startLogsOrThrowsOnMissingSettingsAndStartsWhenConfigured() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Constructor<QvOpenSDK> constructor = QvOpenSDK.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        QvOpenSDK fresh = constructor.newInstance();
        String dir = app.getFilesDir().getAbsolutePath();

        fresh.start(app);
        assertTrue(logged("service info error!"));
        fresh.setService("10.1.2.3", 9).start(app);
        assertTrue(logged("address is null!"));
        fresh.setFilePath(dir, dir, dir).start(app);
        assertTrue(logged("key error!"));
        assertEquals(cloud.host(), SDKVariates.SERVICE_ADDRESS);

        fresh.setAppCustomPrams("oem", 7);
        assertThrows(IllegalStateException.class, () -> fresh.start(app));
        fresh.setSupportLanguages("en,de", "en");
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
        assertEquals(cloud.host(), SDKVariates.SERVICE_ADDRESS);

        // the app's configured SDK: start again and hear the cloud lookup finish
        boolean[] done = new boolean[1];
        sdk.setInitListener(() -> done[0] = true);
        sdk.start(app);
        await(() -> done[0] ? Boolean.TRUE : null);
        assertEquals(0, QvCore.getInstance().getInitCode());
        assertTrue(sdk.getVersionInfo().startsWith("version: "));
    }

    @Test
    public void registeredPhoneAccountLogsInAndWrongPasswordFails() {
        String phone = registerPhone("secret1", null);

        QvResult<QvUser> bad = result(l -> sdk.userLogin(phone, "wrong", l));
        assertEquals(CloudAccountHandlers.LOGIN_FAILED, bad.getCode());
        QvResult<QvUser> ok = result(l -> sdk.userLogin(phone, "secret1", l));
        assertEquals(0, ok.getCode());
        assertEquals(cloud.account.account(phone).id, ok.getResult().getId());
        assertTrue(sdk.isLoginSuccess());

        assertEquals(0, code(l -> sdk.accountModifyNickName("Nick", l)));
        assertEquals("Nick", cloud.account.account(phone).nick);
        assertEquals(0, code(l -> sdk.accountModifyPassword("secret1", "secret2", l)));
        assertEquals(0, QvOpenSDKAccountTest.<QvUser>result(l -> sdk.userLogin(phone, "secret2", l)).getCode());

        assertEquals(0, code(l -> sdk.accountUnregisterSendVerifyCode(true, l)));
        String code = cloud.account.verifyCode(phone);
        assertEquals(0, code(l -> sdk.accountUnregister(code, l)));
        assertNull(cloud.account.account(phone));
    }

    @Test
    public void mfaLoginNoLoginModeAndLogout() {
        String phone = registerPhone("pw", 1);
        assertEquals(CloudAccountHandlers.MFA_REQUIRED, QvOpenSDKAccountTest.<QvUser>result(l -> sdk.userMfaLogin(phone, "pw", 0, 0, null, l)).getCode());
        assertEquals(0, QvOpenSDKAccountTest.<GetTwoFactorAuthenticationCodeResp>result(l -> sdk.getTwoFactorAuthenticationCode(new GetTwoFactorAuthenticationCodeContent(phone, "pw", 0), l)).getCode());
        String code = cloud.account.verifyCode(phone);
        assertEquals(0, code(l -> sdk.setTwoFactorAuthenticationInfo(new SetTwoFactorAuthenticationInfoContent(phone, "pw", code, 0), l)));
        QvResult<QvUser> login = result(l -> sdk.userMfaLogin(phone, "pw", 0, 0, null, l));
        assertEquals(0, login.getCode());
        assertEquals(1, login.getResult().getMfaStatus());
        assertTrue(login.getResult().getMfaTtl() > 0);

        assertEquals(0, code(sdk::loginOut));
        assertFalse(sdk.isLoginSuccess());
        assertNull(sdk.getUserInfo());
    }
}

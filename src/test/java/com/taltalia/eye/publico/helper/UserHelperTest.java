/*
 * Drives UserHelper's login, login screen and logout against the one cloud per class, and checks
 * the process-wide state that UserHelper leaves in AppVariate, DeviceManager and SpUtil. login is
 * the shared setup: it registers an account, binds one camera with ids derived from the account
 * name and logs in, failing the test on a nonzero code. Account names carry System.nanoTime so
 * tests sharing the cloud never collide. Each test reads the global state right after its own
 * login.
 */
package com.taltalia.eye.publico.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.qing.mvpart.mvp.IView;
import com.taltalia.core.R;
import com.taltalia.eye.account.LoginActivity;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.standin.cloud.CloudAccountHandlers;
import com.taltalia.standin.cloud.CloudStandIn;
import com.taltalia.testsupport.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserHelperTest {
    /**
     * Set in startStandIns and used by login to register accounts and bind cameras.
     */
    private static CloudStandIn cloud;

    @BeforeClass
    public static void startStandIns() throws Exception {
        cloud = StandIns.start();
    }

    /** Registers an account with one bound camera, logs it in through UserHelper and returns the camera's id. */
    static String login(String account) {
        cloud.account.register(account, "pw-" + account);
        // The camera id, password and auth code all derive from the account name: account x gives
        // camera cam-x, password pw-x and auth code AC-x.
        String cid = "cam-" + account;
        cloud.device.bind(account, cid, "Front door", "AC-" + account);
        AtomicReference<Integer> code = StandIns.slot();
        UserHelper.getInstance().userLogin(account, "pw-" + account, false, QvOpenSDK.LOGIN_TYPE_QV, true, code::set);
        // The cast to int makes assertEquals compare two primitive values rather than an int
        // against an Integer.
        assertEquals(0, (int) StandIns.await(code::get));
        return cid;
    }

    @Test
    public void userLoginSetsTheFlagAndLoadsTheDevices() {
        String account = "uh-login-" + System.nanoTime();
        String cid = login(account);
        assertTrue(AppVariate.isLoginSuccess());
        assertTrue(AppVariate.loginSuccess);
        assertNotNull(DeviceManager.getDevice(cid));
        // Exactly one device, because login bound only one camera to this new account.
        assertEquals(1, DeviceManager.getDeviceList().size());

        // the login screen that requestLogin opens shows a failure's code and answers RESULT_OK on a login
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code 7 must come back unchanged on the intent that requestLogin starts for a
        // result.
        UserHelper.getInstance().requestLogin(caller, 7);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        assertEquals(LoginActivity.class.getName(),
                caller.getPackageManager().resolveActivity(request.intent, 0).activityInfo.name);
        // The screen is built from the captured intent, so it sees whatever requestLogin put into
        // it.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        ((EditText) screen.findViewById(R.id.login_account)).setText(account);
        ((EditText) screen.findViewById(R.id.login_password)).setText("not-it");
        screen.findViewById(R.id.login_button).performClick();
        // The expected toast is the login_failed string formatted with the cloud's failure code.
        // await polls for it because the cloud answers asynchronously.
        assertEquals(screen.getString(R.string.login_failed, CloudAccountHandlers.LOGIN_FAILED),
                StandIns.await(ShadowToast::getTextOfLatestToast));
        ((EditText) screen.findViewById(R.id.login_password)).setText("pw-" + account);
        screen.findViewById(R.id.login_button).performClick();
        // The supplier gives null until the screen is finishing, so await waits for it to close
        // itself after the successful login.
        StandIns.await(() -> screen.isFinishing() ? Boolean.TRUE : null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void confirmDialogPositiveButtonLogsOut() {
        login("uh-logout-" + System.nanoTime());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // A minimal IView that records the loading calls, so the test can check that logout shows
        // loading once and then hides it once.
        IView view = new IView() {
            @Override
            public void showLoading(boolean cancelable) {
                calls.add("show");
            }

            @Override
            public void hideLoading() {
                calls.add("hide");
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        };
        AtomicReference<Integer> code = StandIns.slot();
        UserHelper.getInstance().showConfirmLogoutDialog(view, code::set);
        // The dialog that showConfirmLogoutDialog just showed; nothing is sent until its positive
        // button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals(0, (int) StandIns.await(code::get));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("show", "hide"), calls);
        assertFalse(AppVariate.isLoginSuccess());
        assertNull(AppVariate.getUser());
        assertTrue(DeviceManager.getDeviceList().isEmpty());
        // After logout the stored account id reads "-1"; after noLoginInit below it reads "-2".
        assertEquals("-1", SpUtil.getInstance().getCurrentLoginAccountId());

        // entering no-login mode after the logout is an account change too
        AtomicReference<Integer> noLogin = StandIns.slot();
        // noLoginInit is given false and a listener, and it must also report 0.
        UserHelper.getInstance().noLoginInit(false, noLogin::set);
        assertEquals(0, (int) StandIns.await(noLogin::get));
        assertEquals("-2", SpUtil.getInstance().getCurrentLoginAccountId());
        // The auth mode is set back to 0 in both the SDK and AppVariate, so tests that run later
        // in this process start in that mode.
        QvOpenSDK.getInstance().setAuthMode(0);
        AppVariate.setAuthMode(0);
    }
}

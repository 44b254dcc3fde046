/*
 * Runs as a single JUnit test. Class setup brings up the cloud and camera and gives the fixed
 * account one bound camera. The test then waits in turn for SDK start, login and a
 * general-settings read from the camera, printing each result before any assertion, so a failing
 * run still shows what came back. The static camera and the account, camera id and auth code
 * constants are the state that setup and test share.
 */
package com.taltalia;

import static org.junit.Assert.assertEquals;

import com.taltalia.core.QvCore;
import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.standin.camera.CameraStandIn;
import com.taltalia.standin.cloud.CloudStandIn;
import com.taltalia.testsupport.StandIns;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The start command (README): starts the stand-ins on this machine (cloud, MQTT broker, and a camera
 * from demo-camera.json), boots the app under Robolectric from the manifest (App.onCreate starts the
 * SDK against the cloud stand-in), logs the demo account in through UserHelper and prints what
 * happened. Run only when named: {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static final String ACCOUNT = "demo@taltalia.example";
    static final String PASSWORD = "demo-pass";
    static final String CAMERA_ID = "DEMO0000CAM1";
    static final String AUTH_CODE = "DEMO-7731";
    /**
     * Static so that the class-level setup and teardown share one camera; stopCamera stops it.
     */
    private static CameraStandIn camera;

    @BeforeClass
    public static void startStandIns() throws Exception {
        CloudStandIn cloud = StandIns.start();
        // Read relative to this class's package; try-with-resources closes the stream once its
        // bytes are read.
        try (InputStream in = StartApp.class.getResourceAsStream("demo-camera.json")) {
            camera = new CameraStandIn(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Started before its port is written into the system properties, printed and registered
        // with the P2P manager in the test.
        camera.start();
        // the demo camera is also the camera in access-point mode that Wi-Fi set-up reaches
        System.setProperty("qv.ap.device.address", "127.0.0.1");
        System.setProperty("qv.ap.device.port", String.valueOf(camera.getPort()));
        // The account is registered before the camera is bound to it with AUTH_CODE, so the later
        // login finds exactly one device, which the size assertion checks.
        cloud.account.register(ACCOUNT, PASSWORD);
        cloud.device.bind(ACCOUNT, CAMERA_ID, "Demo camera", AUTH_CODE);
        System.out.println("stand-ins: cloud http://" + cloud.host() + ":" + cloud.port() + ", MQTT broker "
                + StandIns.mqtt().url() + ", camera " + CAMERA_ID + " at port " + camera.getPort());
    }

    @AfterClass
    public static void stopCamera() {
        camera.stop();
    }

    @Test
    public void start() {
        // The slot starts empty and the init listener fills it with QvCore's init code;
        // StandIns.await keeps asking the supplier until the slot holds a value.
        AtomicReference<Integer> started = StandIns.slot();
        QvOpenSDK.getInstance().setInitListener(() -> started.set(QvCore.getInstance().getInitCode()));
        int startCode = StandIns.await(started::get);
        System.out.println("SDK start code: " + startCode);
        // Routes P2P lookups for CAMERA_ID to the camera's port. It must come before
        // getDeviceGeneralSettingInfo below, which reaches the camera over P2P.
        SDKVariates.getP2PManager().register(CAMERA_ID, camera.getPort());

        AtomicReference<Integer> login = StandIns.slot();
        // The listener receives an integer code, and the assertions below expect 0.
        UserHelper.getInstance().userLogin(ACCOUNT, PASSWORD, false, QvOpenSDK.LOGIN_TYPE_QV, true, login::set);
        int loginCode = StandIns.await(login::get);
        System.out.println("login code: " + loginCode + ", devices: " + DeviceManager.getDeviceList().size());

        AtomicReference<QvResult<QvDeviceGeneralSettingInfo>> general = StandIns.slot();
        QvDeviceSDK.getInstance().getDeviceGeneralSettingInfo(CAMERA_ID, general::set);
        QvResult<QvDeviceGeneralSettingInfo> answer = StandIns.await(general::get);
        System.out.println("camera " + CAMERA_ID + " over P2P: code " + answer.getCode()
                + (answer.getResult() != null ? ", name " + answer.getResult().getDeviceName() : ""));

        // The assertions come after every print, so each step's output appears even when an
        // earlier step failed.
        assertEquals(0, startCode);
        assertEquals(0, loginCode);
        assertEquals(1, DeviceManager.getDeviceList().size());
        assertEquals(0, answer.getCode());
    }
}

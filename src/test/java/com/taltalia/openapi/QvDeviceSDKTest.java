/*
 * Exercises QvDeviceSDK end to end against a scripted camera. Each test makes a fresh device,
 * either a LAN one added by address and password (ipDevice) or a cloud one bound to a new account
 * and routed by the P2P manager (cloudDevice). It then sets a value and reads it back or finds it
 * in the camera's stored settings. The result and code helpers turn callback calls into blocking
 * ones through a slot and StandIns.await. Ids are random so tests never see each other's users,
 * presets or devices, but the camera's settings are shared across all tests.
 */
package com.taltalia.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.taltalia.openapi.impl.QvDeviceApi;
import com.taltalia.openapi.impl.QvDeviceIotControlApi;
import com.taltalia.openapi.impl.QvDeviceLtApi;
import com.taltalia.openapi.impl.QvDeviceOldApi;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.QvProgressCallBack;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAbility;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.bean.json.request.DeviceAiEventContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceBroadCastInfoContentRequest;
import com.taltalia.qvweb.device.bean.json.request.DeviceObjectDetectionContent;
import com.taltalia.qvweb.device.bean.json.request.DeviceVideoSurveillanceContent;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.request.SetDeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastListContent;
import com.taltalia.qvweb.device.bean.json.respond.DeviceBroadCastPriorityContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.SetAddUserInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetNetworkSipContent;
import com.taltalia.qvweb.device.bean.requset.SetUserDeleteInfoContent;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkNtpResp;
import com.taltalia.qvweb.device.bean.respond.DeviceNetworkSipInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceUserInfoResp;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCallTimeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDevicePanTiltControlState;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvGetDTMFInfoContentInfo;
import com.taltalia.qvweb.device.entity.QvGetDeviceTipSoundContentInfo;
import com.taltalia.qvweb.device.entity.QvOnvifDeviceInfo;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.standin.camera.CameraStandIn;
import com.taltalia.testsupport.StandIns;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * QvDeviceSDK as an app calls it, against the camera stand-in started from camera.json: an IP device added
 * with setLocalDevice, and a cloud device bound to a new account and reached through the P2P stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QvDeviceSDKTest {
    private static final String IP_PWD = "ip-pw";
    /**
     * Started once per class from camera.json and shared by every test; both LAN and P2P devices
     * are sent to its port.
     */
    private static CameraStandIn camera;
    /**
     * The SDK singleton, through which every test's calls go.
     */
    private final QvDeviceSDK sdk = QvDeviceSDK.getInstance();

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
        try (InputStream in = QvDeviceSDKTest.class.getResourceAsStream("camera.json")) {
            camera = new CameraStandIn(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        camera.start();
    }

    private static String unique(String prefix) {
        // The first eight hex characters of a random UUID, which keep ids apart across tests that
        // share the camera.
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Gives the call a listener that stores its QvResult, waits for it, fails the test unless the
     * code is 0 and returns the payload. When T cannot be inferred, callers name it, as in
     * QvDeviceSDKTest.<QvUser>result(...).
     */
    private static <T> T result(Consumer<LoadListener<T>> call) {
        AtomicReference<QvResult<T>> slot = StandIns.slot();
        call.accept(slot::set);
        QvResult<T> result = StandIns.await(slot::get);
        assertEquals(0, result.getCode());
        return result.getResult();
    }

    /**
     * Unlike result, this returns the code without asserting, so tests can expect failure codes
     * such as -10010.
     */
    private static int code(Consumer<SimpleLoadListener> call) {
        AtomicReference<Integer> slot = StandIns.slot();
        call.accept(slot::set);
        return StandIns.await(slot::get);
    }

    /** A camera on the LAN, configured by its address and password. */
    private static String ipDevice(String pwd) {
        String id = unique("IP");
        // The password given here is the one the camera checks: ipDevice("not-the-password") makes
        // loginDevice fail in wrongDevicePasswordGivesSdkCode.
        QvOpenSDK.getInstance().setLocalDevice("cam", id, "127.0.0.1", 0, "admin", true, pwd, 34567, camera.getPort());
        return id;
    }

    private static void login() {
        String account = unique("dev") + "@example.com";
        // The cloud registers the account directly; the SDK login that follows must report 0
        // before cloudDevice binds anything.
        StandIns.cloud().account.register(account, "pw-1");
        QvDeviceSDKTest.<QvUser>result(l -> QvOpenSDK.getInstance().userLogin(account, "pw-1", l));
    }

    /** Logs a new account in; binds a cloud device to it, reached through the P2P manager. */
    private static String cloudDevice() {
        login();
        String cid = unique("CID");
        QvDeviceSDKTest.<QvDevice>result(l -> QvOpenSDK.getInstance().bindDevice(cid, "door", "auth-code", l));
        // Without this the P2P manager has no port for the new cid, and calls on it could not
        // reach the camera.
        SDKVariates.getP2PManager().register(cid, camera.getPort());
        return cid;
    }

    @Test
    public void d1CheckAndConnectIpAndCloudDevices() throws Exception {
        String ip = ipDevice(IP_PWD);
        AtomicReference<QvDevice> checked = StandIns.slot();
        // checkDevice takes a failure listener and a success callback. The failure path stores
        // null, so a failed check leaves the slot empty and await never returns a device.
        sdk.checkDevice(ip, (SimpleLoadListener) c -> checked.set(null), (qdi, device, back) -> checked.set(device));
        assertEquals(ip, StandIns.await(checked::get).getUmid());
        assertEquals(0, code(l -> sdk.loginDevice(ip, "admin", 0, l)));
        AtomicReference<QvResult<QvPrivatePasswordInfo>> privatePwd = StandIns.slot();
        // A wrong private password gives the same code as a wrong login password.
        sdk.getPrivatePassword(ip, "admin", "not-the-password", privatePwd::set);
        assertEquals(-10010, StandIns.await(privatePwd::get).getCode());
        // Wi-Fi set-up through a camera in access-point mode, at the AP address of the settings
        SDKConfig.AP_DEVICE_ADDRESS = "127.0.0.1";
        SDKConfig.AP_DEVICE_PORT = camera.getPort();
        QvDeviceSDKTest.<QvSetWifiRetInfo>result(l -> sdk.configWifiByApEx("AP1", "ap-home", "ap-pw", "auth-code", l));
        // The SSID showing up in the camera's stored wifi setting shows the request reached it.
        assertTrue(camera.getSetting("network.wifi").contains("ap-home"));
        // an HS device (plain password) is reached on the one CGI port setLocalDevice gave it
        String hs = unique("HS");
        // Same camera and port as ipDevice, but with the false flag and the password passed
        // through sha256.
        QvOpenSDK.getInstance().setLocalDevice("cam", hs, "127.0.0.1", 0, "admin", false, QvEncrypt.sha256(IP_PWD), 34567, camera.getPort());
        assertEquals("V1.0", QvDeviceSDKTest.<QvSystemInfo>result(l -> sdk.getSystemInfo(hs, l)).getVersion());
        // an HS camera whose ability answer has no content fails the check, which is retried, and is not left waiting
        CameraStandIn bare = new CameraStandIn("{\"user\":\"admin\",\"password\":\"" + QvEncrypt.sha256(IP_PWD)
                + "\",\"settings\":{\"system.ability\":{},\"system.info\":{\"system\":{\"info\":{\"version\":\"V9\"}}}}}");
        bare.start();
        String bareHs = unique("HS");
        QvOpenSDK.getInstance().setLocalDevice("cam", bareHs, "127.0.0.1", 0, "admin", false, QvEncrypt.sha256(IP_PWD), 34567, bare.getPort());
        assertEquals("V9", QvDeviceSDKTest.<QvSystemInfo>result(l -> sdk.getSystemInfo(bareHs, l)).getVersion());
        // Only this step uses it, so it is stopped as soon as its check passes.
        bare.stop();

        String cid = cloudDevice();
        assertEquals("M1", QvDeviceSDKTest.<QvSystemInfo>result(l -> sdk.getSystemInfo(cid, l)).getModel());
        // Once a call has gone through P2P, the cloud device's direct entry records the camera's
        // port as its CGI port.
        assertEquals(camera.getPort(), QvVariates.getDirectDevice(cid).getCgiPort());
    }

    @Test
    public void d2SystemInfoAndChannels() {
        String ip = ipDevice(IP_PWD);
        // The camera's system.info answer gives V1.0 and four channels.
        assertEquals("V1.0", QvDeviceSDKTest.<QvSystemInfo>result(l -> sdk.getSystemInfo(ip, l)).getVersion());
        assertEquals(4, (int) QvDeviceSDKTest.<Integer>result(l -> sdk.getChannelNum(ip, l)));
    }

    @Test
    public void d3AlarmSettingsSetThenRead() {
        String ip = ipDevice(IP_PWD);
        QvAlarmMotionDetectionVInfo info = new QvAlarmMotionDetectionVInfo();
        info.setId(2);
        info.setEnabled(true);
        info.setSensitivity(70);
        // Channel 2 is passed both inside the info and as an argument; the read back checks that
        // id, enabled and sensitivity all survived the round trip.
        assertEquals(0, code(l -> sdk.setAlarmMotionDetectionV(ip, 2, info, l)));
        QvAlarmMotionDetectionVInfo read = result(l -> sdk.getAlarmMotionDetectionV(ip, 2, l));
        assertEquals(2, read.getId());
        assertTrue(read.isEnabled());
        assertEquals(70, read.getSensitivity());

        QvAlarmInputInfo input = new QvAlarmInputInfo();
        input.setId(2);
        input.setAlarmin(new QvAlarmInputInfo.Alarmin(true, "NO", "gate"));
        assertEquals(0, code(l -> sdk.setAlarmInputInfo(ip, input, l)));
        // The set uses input id 2 while the read takes 1, and the test checks only the first
        // entry's name.
        assertEquals("gate", QvDeviceSDKTest.<List<QvAlarmInputInfo>>result(l -> sdk.getAlarmInputInfo(ip, 1, l)).get(0).getAlarmin().getName());
        QvAlarmOut out = new QvAlarmOut();
        out.setName("siren");
        assertEquals(0, code(l -> sdk.setAlarmOutConfig(ip, 1, out, l)));
        assertEquals("siren", QvDeviceSDKTest.<List<QvAlarmOut>>result(l -> sdk.getAlarmOutConfig(ip, 1, l)).get(0).getName());
        QvAlarmVideoLostInfo lost = new QvAlarmVideoLostInfo();
        lost.setVideolost(new QvAlarmVideoLostInfo.Videolost(true));
        // The same pair, 2 and 1, is passed to the fish-eye getter, so both calls address one
        // setting.
        assertEquals(0, code(l -> sdk.setVideoLostOrVideoShelterInfo(ip, 2, 1, lost, l)));
        assertTrue(QvDeviceSDKTest.<QvAlarmVideoLostInfo>result(l -> sdk.getFishEyeVideoLostOrVideoShelterInfo(ip, 2, 1, l)).getVideolost().isEnabled());
        assertEquals(0, code(l -> sdk.setAlarmDisarm(ip, new SetAlarmDisarmRequest(true, Arrays.asList(1, 2)), l)));
        // Disarm is on with channels [1, 2], so the status reads back 1 and the number reads back
        // 2, the size of that list.
        assertEquals(1, QvDeviceSDKTest.<GetAlarmDisarmContent>result(l -> sdk.getAlarmDisarm(ip, l)).getStatus());
        assertEquals(2, QvDeviceSDKTest.<GetAlarmDisarmChannelContent>result(l -> sdk.getAlarmDisarmNumber(ip, l)).getNumber());
        // an NVR's channels each keep their own AI event and object detection; copyTo channels take the same
        assertEquals(0, code(l -> sdk.setAiEvent(ip, new DeviceAiEventContent(2, true, null), l)));
        assertTrue(QvDeviceSDKTest.<DeviceAiEventContent>result(l -> sdk.getAiEvent(ip, 2, l)).isEnabled());
        // Sensitivity 60 is set on channel 1 with the copy list [2]. Reading channel 2 shows the
        // copy, with its channel field 2 rather than 1.
        assertEquals(0, code(l -> sdk.setObjectDetectionCopy(ip, new DeviceObjectDetectionContent(1, true, 60, null, Arrays.asList(2)), l)));
        DeviceObjectDetectionContent copied = result(l -> sdk.getObjectDetection(ip, 2, l));
        assertEquals(2, copied.getChannel());
        assertEquals(60, copied.getSensitivity());
        // The same copy rule applies to video surveillance: channel 1's sensitivity of 40 appears
        // on channel 3.
        assertEquals(0, code(l -> sdk.setVideoSurveillanceCopy(ip, new DeviceVideoSurveillanceContent(1, true, 40, Arrays.asList(3)), l)));
        DeviceVideoSurveillanceContent watched = result(l -> sdk.getVideoSurveillance(ip, 3, l));
        assertEquals(3, watched.getChannel());
        assertEquals(40, watched.getSensitivity());
    }

    @Test
    public void d4VideoConfigurationFillLightAndPtz() {
        String cid = cloudDevice();
        // A cloud device, so this read goes through P2P; the test checks the first channel's
        // main-stream resolution.
        QvVideoConfigInfo config = result(l -> sdk.getVideoConfigurationInfo(cid, false, null, l));
        assertEquals("1920x1080", config.getChannel().get(0).getMainstream().getVideoformat().getResolution().getValue());
        // Mode 1 with 80 is set on channel 1; the read returns the mode as the string "1".
        assertEquals(0, code(l -> sdk.setDeviceFillLightModeState(cid, 1, new DeviceFillLightModeRequest(1, 80), l)));
        assertEquals("1", QvDeviceSDKTest.<DeviceFillLightModeResp.Body.Content.Channel>result(
                l -> sdk.getDeviceFillLightModeState(cid, 1, l)).mode);
        assertEquals(0, code(l -> sdk.setScreenFlipState(cid, 2, 1, l)));
        // Flip is set on channel 2 and checked under the camera's per-channel key, image.flip#2.
        assertTrue(camera.getSetting("image.flip#2").contains("up_down"));
        assertEquals(0, code(l -> sdk.setHdrConfig(cid, 2, l)));
        assertEquals(2, QvDeviceSDKTest.<HdrConfig>result(l -> sdk.getHdrConfig(cid, l)).getHdr());
        assertEquals(0, code(l -> sdk.setFpsEx(cid, 15, l)));
        assertEquals(15, (int) QvDeviceSDKTest.<Integer>result(l -> sdk.getFpsEx(cid, l)));
        assertEquals(0, code(l -> sdk.setDevicePtzSpeed(cid, 7, l)));
        // PTZ speed 7 comes back as the step field.
        assertEquals(7, QvDeviceSDKTest.<QvDevicePanTiltControlState>result(l -> sdk.getDevicePtzSpeed(cid, l)).getStep());
    }

    @Test
    public void d5NtpSetThenRead() {
        String ip = ipDevice(IP_PWD);
        DeviceNetworkNtpResp.Ntp ntp = new DeviceNetworkNtpResp.Ntp();
        ntp.setEnabled(true);
        ntp.setServer("pool.ntp.example");
        ntp.setInterval(60);
        assertEquals(0, code(l -> sdk.setNetWorkNtpInfo(ip, 0, ntp, l)));
        // Read with the same 0 argument that was used to set it.
        DeviceNetworkNtpResp.Ntp read = result(l -> sdk.getNetWorkNtpInfo(ip, 0, l));
        assertTrue(read.isEnabled());
        assertEquals("pool.ntp.example", read.getServer());
        assertEquals(60, read.getInterval());
        QvNetworkConfigInfo wired = new QvNetworkConfigInfo();
        wired.setIp("192.168.1.9");
        assertEquals(0, code(l -> sdk.setNetworkConfiguration(ip, 1, wired, l)));
        // The wired configuration is set with 1 and read with the string "1", and the first
        // entry's ip must match.
        assertEquals("192.168.1.9", QvDeviceSDKTest.<List<QvNetworkConfigInfo>>result(l -> sdk.getVsuNetworkConfig(ip, "1", l)).get(0).getIp());
    }

    @Test
    public void d6DeviceUserAddedThenDeleted() {
        String ip = ipDevice(IP_PWD);
        String user = unique("u");
        assertEquals(0, code(l -> sdk.setDeviceAddUserInfo(ip, 0, new SetAddUserInfoContent(user, "pw", 1), l)));
        // Presence is checked by searching the content's string form for the random user name, so
        // no field layout is assumed.
        assertTrue(QvDeviceSDKTest.<DeviceUserInfoResp>result(l -> sdk.getDeviceUserInfo(ip, 0, l))
                .getBody().getContent().toString().contains(user));
        assertEquals(0, code(l -> sdk.setDeviceUserInfo(ip, 0, new SetUserInfoContent(user, "pw", "pw2"), l)));
        // This second change still gives the old password pw, which is wrong after the first
        // change to pw2, so it fails with -10010.
        assertEquals(-10010, code(l -> sdk.setDeviceUserInfo(ip, 0, new SetUserInfoContent(user, "pw", "pw3"), l)));
        assertEquals(0, code(l -> sdk.setDeviceUserDeleteInfo(ip, 0, new SetUserDeleteInfoContent(user), l)));
        assertFalse(QvDeviceSDKTest.<DeviceUserInfoResp>result(l -> sdk.getDeviceUserInfo(ip, 0, l))
                .getBody().getContent().toString().contains(user));
    }

    @Test
    public void d7StorageAndRecordings() {
        String cid = cloudDevice();
        QvDeviceStorageInfo storage = result(l -> sdk.getStorageInfo(cid, l));
        assertEquals(1000L, storage.getTotalSum());
        assertEquals("sd", storage.getHddList().get(0).getName());
        // Searches one whole day; the camera has two files in that range.
        QvSearchMedia media = result(l -> sdk.getRecord(cid, new QvSearchParam(0, -1, 0,
                new QvDateTime(2024, 5, 1, 0, 0, 0), new QvDateTime(2024, 5, 1, 23, 59, 59)), l));
        assertEquals(2, media.getFileList().size());
        assertEquals(0, code(l -> sdk.setAudioRecording(cid, 1, 1, l)));
        assertTrue(QvDeviceSDKTest.<QvDeviceRecordConfigInfo>result(l -> sdk.getDeviceRecordConfigInfo(cid, 1, l)).isAudioEnabled());
        QvMediaFile file = media.getFileList().get(0);
        // The file URL is built from the camera's host and port, a /record/ path and the file
        // name.
        assertEquals("http://127.0.0.1:" + camera.getPort() + "/record/" + file.getFileName(),
                QvDeviceSDKTest.<String>result(l -> sdk.getRecordFileUrl(cid, file, l)));
        // days of May 2024 with recordings on the first channel: the 1st and 2nd
        assertEquals("11" + "0".repeat(29), QvDeviceSDKTest.<String>result(l -> sdk.getRecordSearch(cid,
                new QvDateTime(2024, 5, 9, 12, 0, 0).getTimeInMillis(), 0, 0, 1, l)));
    }

    @Test
    public void d8TimeAndUpgradeVersion() {
        String ip = ipDevice(IP_PWD);
        assertEquals(0, code(l -> sdk.setTimeZone(ip, "UTC+08:00", l)));
        // The zone text appears directly in the camera's stored timezone setting.
        assertTrue(camera.getSetting("system.timezone").contains("UTC+08:00"));
        assertEquals(0, code(l -> sdk.timeSync(ip, false, l)));
        // After timeSync, the stored setting contains today's date, which is the first ten
        // characters of the current time's XML form.
        assertTrue(camera.getSetting("system.timezone").contains(new QvDateTime(System.currentTimeMillis()).parseXml().substring(0, 10)));
        // a camera that takes time zones by name gets the caller's daylight-saving choice with the sync
        QvVariates.getDirectDevice(ip).setQvDeviceAbility(new QvDeviceAbility(ip, "0001"));
        // With the flag true, the sync also writes summertime enabled 1, and setSummerTime with
        // false then writes 0.
        assertEquals(0, code(l -> sdk.timeSync(ip, true, l)));
        assertTrue(camera.getSetting("system.summertime").contains("\"enabled\":1"));
        assertEquals(0, code(l -> sdk.setSummerTime(ip, false, l)));
        assertTrue(camera.getSetting("system.summertime").contains("\"enabled\":0"));
        assertEquals("V2.0", QvDeviceSDKTest.<com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo>result(
                l -> sdk.getUpgradeVersion(ip, l)).getVersion());
        List<String> upgrade = new ArrayList<>();
        // Progress arrives through the callback. await waits for done, and the camera reports
        // exactly 50 and then done.
        sdk.startUpgrade(ip, progress(upgrade));
        StandIns.await(() -> upgrade.contains("done") ? upgrade : null);
        assertEquals(Arrays.asList("50", "done"), upgrade);
    }

    /** Records each progress, "done" and "failed code". */
    private static QvProgressCallBack progress(List<String> steps) {
        // Each callback appends one string, so a list such as [50, done] gives the order of the
        // calls.
        return new QvProgressCallBack() {
            public void onProgress(int progress) { steps.add(String.valueOf(progress)); }
            public void onSuccess() { steps.add("done"); }
            public void onFail(int code) { steps.add("failed " + code); }
        };
    }

    @Test
    public void d9PtzPresetsAddedThenDeleted() {
        String ip = ipDevice(IP_PWD);
        String name = unique("p");
        // addPTZPresetEx returns the new preset's id as a string, which is compared with the
        // listed int id through String.valueOf.
        String id = result(l -> sdk.addPTZPresetEx(ip, name, l));
        List<QvPTZPresetInfo> presets = result(l -> sdk.getPTZPreset(ip, l));
        assertTrue(presets.stream().anyMatch(p -> p.getName().equals(name) && String.valueOf(p.getId()).equals(id)));
        String renamed = name + "x";
        // The id is parsed back to an int for the update; the delete then goes by the new name.
        assertEquals(0, code(l -> sdk.updatePTZPreset(ip, 1, renamed, Integer.parseInt(id), l)));
        assertEquals(0, code(l -> sdk.deletePTZPreset(ip, Collections.singletonList(renamed), l)));
        List<QvPTZPresetInfo> after = result(l -> sdk.getPTZPreset(ip, l));
        // startsWith(name) covers both the original preset and the renamed one with its x suffix.
        assertFalse(after.stream().anyMatch(p -> p.getName().startsWith(name)));
    }

    @Test
    public void d10DoorSettingsAndUnlockPassword() {
        String cid = cloudDevice();
        // The camera accepts 1234 as the unlock password and rejects 0000.
        assertTrue(QvDeviceSDKTest.<Boolean>result(l -> sdk.checkUnlockPassword(cid, "1234", l)));
        assertFalse(QvDeviceSDKTest.<Boolean>result(l -> sdk.checkUnlockPassword(cid, "0000", l)));
        assertEquals(0, code(l -> sdk.deviceUnlock(cid, 0, 1, "1234", l)));
        // A wrong unlock password gives -3 here, not -10010.
        assertEquals(-3, code(l -> sdk.deviceUnlock(cid, 0, 1, "0000", l)));
        assertEquals(0, code(l -> sdk.modifyUnlockPassword(cid, "1234", "5678", l)));
        // The stored password is compared in the encoded form that EncodeDevicePassword produces.
        assertTrue(camera.getSetting("lock.password").contains(QvEncrypt.EncodeDevicePassword("5678")));

        assertEquals(0, code(l -> sdk.setDTMFInfo(cid, "101", "#9", l)));
        assertEquals("101", QvDeviceSDKTest.<QvGetDTMFInfoContentInfo>result(l -> sdk.getDTMFInfo(cid, l)).getCallNum());
        assertEquals(0, code(l -> sdk.setVoiceInfo(cid, 1, 2, l)));
        assertEquals(2, QvDeviceSDKTest.<QvDeviceVoiceInfo>result(l -> sdk.getVoiceInfo(cid, l)).getIndex());
        assertEquals(0, code(l -> sdk.setDeviceTipSound(cid, 1, l)));
        assertEquals(1, QvDeviceSDKTest.<QvGetDeviceTipSoundContentInfo>result(l -> sdk.getDeviceTipSound(cid, l)).getEnable());
        assertEquals(0, code(l -> sdk.setLightStatus(cid, 1, l)));
        assertTrue(QvDeviceSDKTest.<QvDeviceLightInfo>result(l -> sdk.getDeviceLightInfo(cid, l)).isEnabled());
        assertEquals(0, code(l -> sdk.setDeviceCallTime(cid, 1, 30, l)));
        assertEquals(30, QvDeviceSDKTest.<QvDeviceCallTimeInfo>result(l -> sdk.getDeviceCallTimeInfo(cid, 1, l)).getTalkTime());
        assertEquals(0, code(l -> sdk.setBroadCastPriority(cid, new SetDeviceBroadCastPriorityContent(Arrays.asList(2, 1)), l)));
        assertEquals(Arrays.asList(2, 1), QvDeviceSDKTest.<DeviceBroadCastPriorityContent>result(l -> sdk.getBroadCastPriority(cid, l)).getPriority());
        assertEquals(0, code(l -> sdk.setDeviceNetworkSipInfo(cid, new SetNetworkSipContent(true, "sip.example", 5060, "door", "pw"), l)));
        assertEquals("door", QvDeviceSDKTest.<DeviceNetworkSipInfoResp.Network>result(l -> sdk.getDeviceNetworkSipInfo(cid, l)).getUsername());
        assertEquals(0, code(l -> sdk.setOnvifPwd(cid, "onvif-pw", l)));
        assertEquals("onvif-pw", QvDeviceSDKTest.<String>result(l -> sdk.getOnvifPwd(cid, l)));
        assertEquals(0, code(l -> sdk.setPrivatePassword(cid, "admin", "private-pw", l)));
        // getPrivatePassword needs the device's login password, IP_PWD, to read back the private
        // one.
        assertEquals("private-pw", QvDeviceSDKTest.<QvPrivatePasswordInfo>result(l -> sdk.getPrivatePassword(cid, "admin", IP_PWD, l)).getPassword());
        // what is created, changed or deleted shows in the list read
        QvDeviceCreateTempPwdUnlockInfo pwd = new QvDeviceCreateTempPwdUnlockInfo();
        pwd.setName("guest");
        // createTempPwdUnlockInfo returns an index, which the delete below takes in a one-element
        // list.
        String index = result(l -> sdk.createTempPwdUnlockInfo(cid, pwd, l));
        assertEquals("guest", QvDeviceSDKTest.<QvDeviceTempPwdUnlockInfo>result(l -> sdk.getTempPwdUnlockInfo(cid, l))
                .getPwdList().get(0).getName());
        assertEquals(0, code(l -> sdk.deleteTempPwdUnlockInfo(cid, Collections.singletonList(index), l)));
        assertTrue(QvDeviceSDKTest.<QvDeviceTempPwdUnlockInfo>result(l -> sdk.getTempPwdUnlockInfo(cid, l)).getPwdList().isEmpty());
        // Adding an ONVIF device returns its id, which must be the first one listed.
        String onvif = result(l -> sdk.addOnvifDevice(cid, new QvOnvifDeviceInfo(), l));
        assertEquals(onvif, QvDeviceSDKTest.<List<QvOnvifDeviceInfo>>result(l -> sdk.getOnvifDevices(cid, l)).get(0).getId());
        QvDeviceSmartSwitchControl on = new QvDeviceSmartSwitchControl();
        on.setSwitchNo(3);
        on.setState(1);
        // The switch is added before it is controlled, and its state 1 then reads back on the
        // first switch.
        assertEquals(0, code(l -> sdk.addSmartSwitch(cid, 3, l)));
        assertEquals(0, code(l -> sdk.smartSwitchControl(cid, on, l)));
        assertEquals(0, code(l -> sdk.addOrDeleteRoom(cid, true, "hall", 2, l)));
        QvDeviceSmartSwitchInfo switches = result(l -> sdk.getDeviceSmartSwitchInfo(cid, l));
        assertEquals(1, switches.getSwitchList().get(0).getState());
        assertEquals("hall", switches.getRoomList().get(0).getName());
        assertEquals(0, code(l -> sdk.addBroadCastInfo(cid, 1, new DeviceBroadCastInfoContentRequest(5, "news", "a.mp3", 50, 1), l)));
        assertEquals(0, code(l -> sdk.modifyBroadCastInfo(cid, 1, new DeviceBroadCastInfoContentRequest(5, "music", "a.mp3", 50, 1), l)));
        assertEquals("music", QvDeviceSDKTest.<DeviceBroadCastListContent>result(l -> sdk.getBroadCastListInfo(cid, 0, l)).getList().get(0).getName());
        // Deleted by its id 5 with a null second argument; getBroadCastInfo then returns an empty
        // list.
        assertEquals(0, code(l -> sdk.deleteBroadCastInfo(cid, 5, null, l)));
        assertTrue(QvDeviceSDKTest.<DeviceBroadCastInfoContent>result(l -> sdk.getBroadCastInfo(cid, 0, 3, l)).getList().isEmpty());
    }

    @Test
    public void d11AudioCodecSetThenRead() {
        String ip = ipDevice(IP_PWD);
        assertEquals(0, code(l -> sdk.setAudioCodecInfo(ip, 1, new SetAudioCodecInfoContent("G711A", 8000), l)));
        // The content is raw JSON, so its fields are read by name: codec and sampleRate.
        JsonObject codec = QvDeviceSDKTest.<DeviceAudioCodecInfoResp>result(l -> sdk.getAudioCodecInfo(ip, 1, l)).getBody().getContent();
        assertEquals("G711A", codec.get("codec").getAsString());
        assertEquals(8000, codec.get("sampleRate").getAsInt());
    }

    @Test
    public void wrongDevicePasswordGivesSdkCode() {
        // This password differs from the camera's, so the device login must fail.
        String ip = ipDevice("not-the-password");
        // The same -10010 that d1 and d6 expect for a wrong password.
        assertEquals(-10010, code(l -> sdk.loginDevice(ip, "admin", 0, l)));
    }

    /** An HS device whose old firmware answers only its transparent channel is switched to the old API. */
    @Test
    public void hsDeviceOfOldFirmwareFallsBackToOldApi() throws Exception {
        // A camera built from inline JSON that answers only the old API. It has a transparent
        // ability value, a model of OLD1 and a tfcard with 64 total and 8 free.
        CameraStandIn old = new CameraStandIn("{\"oldApi\":true,\"user\":\"admin\",\"password\":\"pw\",\"settings\":{"
                + "\"transparent.Ability\":{\"abilities\":\"8\"},\"transparent.SystemInfo\":{\"model\":\"OLD1\"},\"storage.tfcard\":"
                + "{\"formatting\":\"false\",\"dataList\":{\"dataList\":[{\"diskId\":1,\"total\":64,\"free\":8}]}}}}");
        old.start();
        try {
            login();
            // Binding with bindHsDevice and then fetching the device list puts the device among
            // the SDK's direct devices, which the checks below read.
            QvDevice hs = new QvDevice(2, "admin", "pw", 0);
            hs.setUmid(unique("HS"));
            assertEquals(0, code(l -> QvOpenSDK.getInstance().bindHsDevice(hs, l)));
            QvDeviceSDKTest.<List<QvDevice>>result(l -> QvOpenSDK.getInstance().getDeviceList(l));
            SDKVariates.getP2PManager().register(hs.getUmid(), old.getPort());

            assertEquals("OLD1", QvDeviceSDKTest.<QvSystemInfo>result(l -> sdk.getSystemInfo(hs.getUmid(), l)).getModel());
            QvDevice device = QvVariates.getDirectDevice(hs.getUmid());
            // The first successful call switched the device to the old API and filled its ability
            // from the transparent answer.
            assertTrue(device.isUseOldApi());
            assertTrue(device.getQvDeviceAbility().getSupportStatus(0));
            assertSame(QvDeviceOldApi.getInstance(), sdk.getDeviceApi(device));
            assertEquals(0, code(l -> sdk.loginDevice(hs.getUmid(), "admin", 0, l)));
            // A user the camera does not know gets the same -10010 through the old API.
            assertEquals(-10010, code(l -> sdk.loginDevice(hs.getUmid(), "guest", 0, l)));
            // format and upgrade over the transparent channel: the disk is empty again, the upgrade runs to its end
            List<String> steps = new ArrayList<>();
            sdk.formatDeviceStorage(hs.getUmid(), 1, progress(steps));
            StandIns.await(() -> steps.contains("done") ? steps : null);
            sdk.startUpgrade(hs.getUmid(), progress(steps));
            // steps is shared by both operations: the format's done, then the upgrade's 50 and
            // done, so three entries mean both have finished.
            StandIns.await(() -> steps.size() == 3 ? steps : null);
            assertEquals(Arrays.asList("done", "50", "done"), steps);
            // free equal to the total of 64 shows the format cleared the disk.
            assertTrue(old.getSetting("storage.tfcard").contains("\"free\":64"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave it listening.
            old.stop();
        }
    }

    @Test
    public void deviceApiChosenByType() {
        QvDevice old = new QvDevice();
        old.setUseOldApi(true);
        // With no device, the default API is used. With a device, the int picks the API only when
        // the device uses the old API: 0 gives the old API, 1 the Lt API and 2 the IoT control
        // API, while a plain device with 0 keeps the default.
        assertSame(QvDeviceApi.getInstance(), sdk.getDeviceApi());
        assertSame(QvDeviceApi.getInstance(), sdk.getDeviceApi(new QvDevice(), 0));
        assertSame(QvDeviceOldApi.getInstance(), sdk.getDeviceApi(old, 0));
        assertSame(QvDeviceLtApi.getInstance(), sdk.getDeviceApi(old, 1));
        assertSame(QvDeviceIotControlApi.getInstance(), sdk.getDeviceApi(old, 2));
    }
}

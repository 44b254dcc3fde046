package com.taltalia.qvweb.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvplayer.publico.entity.QvDateTime;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.api.OnPTZRunningListener;
import com.taltalia.qvweb.device.bean.requset.SetUserInfoContent;
import com.taltalia.qvweb.device.entity.NewAlarmOutInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.standin.camera.CameraStandIn;
import com.taltalia.testsupport.StandIns;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpDeviceManager against the camera stand-in started from camera.json, reached as an IP-added device. */
@RunWith(RobolectricTestRunner.class)
public class HttpDeviceManagerTest {
    /**
     * Serves as the device's auth code and, through EncodeDevicePassword, as its password; the
     * bare camera later is given the same code, so that password still fits.
     */
    private static final String AUTH_CODE = "AC-7731";
    private final HttpDeviceManager manager = HttpDeviceManager.getInstance();
    /**
     * Replaced for every test, and once more within missingContentGivesMinus7 when a second camera
     * starts.
     */
    private CameraStandIn camera;
    private QvDevice device;

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void setUp() throws Exception {
        // The resource is resolved next to this class, and the stream is closed once the JSON is
        // read.
        try (InputStream in = getClass().getResourceAsStream("camera.json")) {
            camera = new CameraStandIn(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        camera.start();
        // the app's account of an encrypted IP device: adminapp2 with the auth code's MD5
        device = device("adminapp2", QvEncrypt.EncodeDevicePassword(AUTH_CODE));
    }

    @After
    public void tearDown() {
        camera.stop();
    }

    /**
     * The port is read from whichever camera the field holds when this runs, which is why bare is
     * built only after the second camera starts.
     */
    private QvDevice device(String user, String password) {
        QvDevice d = new QvDevice();
        d.setUmid("127.0.0.1");
        d.setIp("127.0.0.1");
        d.setLocalMode(true);
        d.setCgiPort(camera.getPort());
        d.setUsername(user);
        d.setPassword(password);
        d.setAuthCode(AUTH_CODE);
        return d;
    }

    private static <T> T get(Observable<T> o) {
        // The timeout turns a call that never emits into a failed test after ten seconds instead
        // of a hang.
        return o.timeout(10, TimeUnit.SECONDS).blockingFirst();
    }

    /** The SDK code an Observable ends with. */
    private static int error(Observable<?> o) {
        // blockingFirst rethrows the error, wrapped in a RuntimeException when it is checked, so
        // the cause is unwrapped first; its message must be the numeric code, and a non-numeric
        // one, as from the timeout, ends in NumberFormatException. A call that succeeds fails with
        // "no error".
        try {
            o.timeout(10, TimeUnit.SECONDS).blockingFirst();
        } catch (RuntimeException e) {
            Throwable t = e.getCause() != null ? e.getCause() : e;
            return Integer.parseInt(t.getMessage());
        }
        throw new AssertionError("no error");
    }

    @Test
    public void abilitiesAndSystemInfo() {
        assertEquals(1, get(manager.getNewSystemAbilityInfo(device)).getAlarm().getAlarmIn());
        assertEquals("V2.1.0", get(manager.getDeviceInfo(device)).getVersion());
        assertEquals(0, (int) get(manager.getDeviceSystemInfo(device)));
        assertEquals(4, (int) get(manager.getChannelNumNew(device)));

        QvDeviceGeneralSettingInfo general = get(manager.getDeviceGeneralSettingInfo(device));
        assertEquals("Porch", general.getDeviceName());
        general.setDeviceName("Garden");
        // The object read before is written back with only the name changed, and the video
        // standard still reads PAL afterwards.
        assertEquals(0, (int) get(manager.setDeviceGeneralSettingInfo(device, general)));
        general = get(manager.getDeviceGeneralSettingInfo(device));
        assertEquals("Garden", general.getDeviceName());
        assertEquals("PAL", general.getVideoStandard());
    }

    @Test
    public void alarmConfiguration() {
        QvDeviceAlarmProgramInfo monday = new QvDeviceAlarmProgramInfo();
        monday.setDay(1);
        monday.setEnabled(true);
        monday.setStartTime("08:00:00");
        monday.setEndTime("18:00:00");
        // Only day 1 is sent, yet the schedule read back holds seven entries.
        assertEquals(0, (int) get(manager.setAlarmProgram(device, Collections.singletonList(monday))));
        List<QvDeviceAlarmProgramInfo> week = get(manager.getAlarmMotiondetectionSchedule(device));
        assertEquals(7, week.size());
        // Entries sit at their day number, so day 1's settings are at index 1, and index 2 reads
        // as null.
        assertEquals("18:00:00", week.get(1).getEndTime());
        assertTrue(week.get(1).getEnabled());
        assertEquals(null, week.get(2));

        // The channel id goes in as the string "2" and comes back as the number 2.
        assertEquals(0, (int) get(manager.setAlarmChannel(device, "Gate", "2")));
        QvAlarmChannelInfo.Channel named = get(manager.getAlarmChannel(device)).getChannelList().get(0);
        assertEquals(2, named.getId());
        assertEquals("Gate", named.getName());

        // The alarm out read back has the name siren, delay 15 and status as the string "1".
        assertEquals(0, (int) get(manager.setNewAlarmOutConfig(device, 1, 1, 15, "siren")));
        NewAlarmOutInfo.Alarmout out = get(manager.getNewAlarmOutConfig(device, 1)).channelList.get(0).alarmout;
        assertEquals("siren", out.name);
        assertEquals("1", out.status);
        assertEquals(15, out.delay.value);
    }

    @Test
    public void videoAndImage() {
        // Flip reports angle 180 beside state 0 at first.
        assertEquals(180, get(manager.getScreenFlipState(device)).getAngle());
        assertEquals(0, get(manager.getScreenFlipState(device)).getState());
        assertEquals(0, (int) get(manager.setScreenFlipState(device, 1)));
        assertEquals(1, get(manager.getScreenFlipState(device)).getState());

        assertEquals(0, get(manager.getVideoSwitchState(device)).getState());
        assertEquals(0, (int) get(manager.setVideoSwitchState(device, 1)));
        assertEquals(1, get(manager.getVideoSwitchState(device)).getState());

        QvDeviceFpsInfo fps = new QvDeviceFpsInfo();
        // Two entries for channel 1, with 0 and 1 in the middle field and fps 25 and 15; reading
        // with 1 gives 15, and reading with -1 gives 25.
        fps.setChannelList(Arrays.asList(new QvDeviceFpsInfo.Channel(1, 0, 25), new QvDeviceFpsInfo.Channel(1, 1, 15)));
        assertEquals(0, (int) get(manager.setFps(device, fps, 1)));
        assertEquals(15, get(manager.getFps(device, 1, 1)).getChannelList().get(0).getFps());
        assertEquals(25, get(manager.getFps(device, 1, -1)).getChannelList().get(0).getFps());

        QvVideoConfigInfo.Channel video = new QvVideoConfigInfo.Channel();
        QvVideoConfigInfo.Stream main = new QvVideoConfigInfo.Stream();
        main.setVideoformat(new QvVideoConfigInfo.VideoFormat(true, null, null, new QvVideoConfigInfo.Resolution("1920x1080", null),
                new QvVideoConfigInfo.Fps(20, null, 30), null, null, null, null, null, false));
        video.setMainstream(main);
        // The config is sent for channel 2 and read back by the stream name "mainstream", with id
        // 2.
        assertEquals(0, (int) get(manager.setVideoConfigInfo(device, 2, video)));
        QvVideoConfigInfo.Channel readVideo = get(manager.getVideoConfigInfo(device, false, "mainstream")).getChannel().get(0);
        assertEquals(2, readVideo.getId());
        assertEquals("1920x1080", readVideo.getMainstream().getVideoformat().getResolution().getValue());

        assertEquals(0, (int) get(manager.setSmartLightMode(device, 1, 1, 2)));
        // After setSmartLightMode, the query with 1 returns no lights.
        assertTrue(get(manager.getSmartLightInfo(device, 1)).getLightList().isEmpty());
        assertEquals(0, (int) get(manager.setSmartLightInfo(device, "yard", 1, 80, 60)));
        // A light stored by name shows up under query 0 with state 1 and value 80.
        QvDeviceSmartLightInfo.LightInfo light = get(manager.getSmartLightInfo(device, 0)).getLightList().get(0);
        assertEquals("yard", light.getName());
        assertEquals(1, light.getState());
        assertEquals(80, light.getNum());

        // a step runs, then stops; a tour runs until stopped
        List<String> ptz = new ArrayList<>();
        // The listener records running flags and result codes as strings in arrival order;
        // StandIns.await waits on a supplier that stays null until the result code "0" arrives.
        manager.setPTZ(device, 3, true, new OnPTZRunningListener() {
            public void onRunning(boolean running) { ptz.add(String.valueOf(running)); }
            public void onResult(int code) { ptz.add(String.valueOf(code)); }
        });
        StandIns.await(() -> ptz.contains("0") ? ptz : null);
        assertEquals(Arrays.asList("true", "false", "0"), ptz);
        assertEquals(0, (int) get(manager.setPtzTourStart(device, 1, 2)));
        assertTrue(camera.getSetting("ptz.tour#1").contains("\"running\":true"));
        assertEquals(0, (int) get(manager.setPtzTourStop(device, 1, 2)));
        assertTrue(camera.getSetting("ptz.tour#1").contains("\"running\":false"));
    }

    @Test
    public void network() {
        assertEquals(0, (int) get(manager.setWifiInfo(device, "home", "wifi-pass")));
        assertTrue(camera.getSetting("network.wifi").contains("\"ssid\":\"home\""));
    }

    @Test
    public void storageAndRecordings() throws Exception {
        assertEquals(12000, get(manager.getTfCardInfo(device)).getFreeSum());
        assertEquals(4, get(manager.getTfCardInfo(device)).getInfoList().get(0).getState());
        // formatting disk 1 is reported once (100), then the disk is normal (101)
        assertEquals(0, (int) get(manager.setDeviceTfCardFormat(device, 1)));
        // getTfCardFormatProcess returns an int directly, not an Observable, so two calls read two
        // successive values.
        assertEquals(100, manager.getTfCardFormatProcess(device, 1));
        assertEquals(101, manager.getTfCardFormatProcess(device, 1));
        assertEquals(0, (int) get(manager.setCardFormat(device, "exFAT")));
        assertTrue(camera.getSetting("storage.tfcard").contains("exFAT"));

        // days of May 2024 with recordings on channel 1: the 1st, 3rd and 7th
        String mask = get(manager.getRecordSearch(device, "+00:00", 1, "2024-05-01 00:00:00", "2024-05-31 23:59:59"));
        // One character per day from the 1st: positions 0, 2 and 6 are 1, for the 1st, 3rd and
        // 7th.
        assertEquals("1010001000000000000000000000000", mask);
        // With 2 as the third parameter, only b.mp4 is found, one file in all.
        QvSearchMedia alarms = get(manager.getRecordAlarmMessage(device, new QvSearchParam(0, -1, 2,
                new QvDateTime(2024, 5, 1, 0, 0, 0), new QvDateTime(2024, 5, 31, 23, 59, 59))));
        assertEquals("b.mp4", alarms.getFileList().get(0).getFileName());
        assertEquals(1, alarms.getCount());
    }

    @Test
    public void timeAndUpgrade() {
        assertEquals("GMT+00:00,2024-05-01T10:00:00", get(manager.getTimeZone(device)));
        assertEquals(0, (int) get(manager.setDebugSyncTime(device)));
        // After the sync, the date part is today's: the first ten characters of the XML form, as
        // in 2024-05-01, so the seconds between sync and read do not matter.
        assertTrue(get(manager.getTimeZone(device)).startsWith("GMT+00:00," + new QvDateTime(System.currentTimeMillis()).parseXml().substring(0, 10)));

        assertEquals("idle", get(manager.getDeviceUpgradeStatus(device)).getState());
    }

    @Test
    public void doorAndIotSettings() {
        // A wrong code ends in -3, not one of the -100xx codes that the getter in
        // bodyErrorGoesThroughConvertCgiErrorToOnError receives.
        assertEquals(-3, error(manager.openLock(device, 1, "1357")));
        assertEquals(0, (int) get(manager.openLock(device, 1, "2468")));

        QvDeviceSoundLightControlInfo control = new QvDeviceSoundLightControlInfo();
        control.setChannelList(Collections.singletonList(new QvDeviceSoundLightControlInfo.ChannelInfo(1,
                new QvDeviceSoundLightControlInfo.SoundAndLightOneKeyCtrlInfo(1, 0))));
        // The one-key control round-trips state 1 and preview 0 for channel 1.
        assertEquals(0, (int) get(manager.setIotSoundLightConfig(device, control)));
        QvDeviceSoundLightControlInfo.ChannelInfo read = get(manager.getIotSoundLightConfig(device, 1)).getChannelList().get(0);
        assertEquals(1, read.getId());
        assertEquals(1, read.getSoundAndLightOneKeyCtrl().getCtrlState());
        assertEquals(0, read.getSoundAndLightOneKeyCtrl().getCtrlPreview());
    }

    @Test
    public void audio() {
        QvAlarmVoiceInfo voice = new QvAlarmVoiceInfo();
        voice.setId(1);
        voice.setAlarmlink(true);
        voice.setFileName("bell.wav");
        // The first set yields alarmlink true, bell.wav as the first file, and filemax 4.
        assertEquals(0, (int) get(manager.setAlarmVoiceConfig(device, voice)));
        QvDeviceAlarmVoiceInfo read = get(manager.getAlarmVoiceConfig(device, 1));
        assertTrue(read.isAlarmlink());
        assertEquals("bell.wav", read.getFileList().get(0).getName());
        assertEquals(4, read.getFilemax());
        voice.setFileName("dog.wav");
        // Choosing dog.wav adds it as a second file and moves the selection: the first file is no
        // longer selected, and the second is.
        assertEquals(0, (int) get(manager.setAlarmVoiceConfig(device, voice)));
        read = get(manager.getAlarmVoiceConfig(device, 1));
        assertFalse(read.getFileList().get(0).isSelect());
        assertTrue(read.getFileList().get(1).isSelect());
    }

    @Test
    public void bodyErrorGoesThroughConvertCgiErrorToOnError() {
        // wrong password: the camera answers error -3, which convertCgiError makes -10010
        assertEquals(-10010, error(manager.getNewSystemAbilityInfo(device("adminapp2", "nope"))));
        // a setter: an unknown user is a bad parameter, error -2, -10004
        assertEquals(-10004, error(manager.setDeviceUserInfo(device, 0, new SetUserInfoContent("nobody", "a", "b"))));
    }

    @Test
    public void missingContentGivesMinus7() throws Exception {
        // The standard camera already gives -7 for this getter, before the bare camera replaces
        // it.
        assertEquals(-7, error(manager.getAlarmVideoLostV(device, 1)));

        // a camera whose answers carry no content, or content without the parts that are read
        camera.stop();
        // The replacement camera keeps the auth code but holds sections that are empty, null, or
        // without the fields the getters read.
        camera = new CameraStandIn("{\"authCode\":\"" + AUTH_CODE + "\",\"settings\":{\"alarm.schedule\":{},"
                + "\"alarm.schedule#2#2\":{\"channel\":{\"id\":2}},\"alarm.voice\":null,\"image.filllight\":null,"
                + "\"image.fisheye\":null,\"alarm.voiceability\":null,\"image.filllightability\":null,\"video.program\":{},"
                + "\"alarm.videolostshelter\":{},\"network.config\":{\"network\":{\"address\":\"127.0.0.1\"}}}}");
        camera.start();
        // The device field still points at the stopped camera's port, so a new device is built for
        // this camera.
        QvDevice bare = device("adminapp2", QvEncrypt.EncodeDevicePassword(AUTH_CODE));
        assertEquals(-7, error(manager.getAlarmMotiondetectionSchedule(bare)));
        assertEquals(-7, error(manager.getVSUAlarmMotiondetectionSchedule(bare, 1, 1)));
        assertEquals(-7, error(manager.getVSUAlarmMotionDetectionTruenSchedule(bare, 1, 1)));
        assertEquals(-7, error(manager.getFishEyeVSUAlarmMotiondetectionSchedule(bare, 2, 2)));
        assertEquals(-7, error(manager.getVideoProgram(bare)));
        assertEquals(-7, error(manager.getAlarmVoiceConfig(bare, 1)));
        assertEquals(-7, error(manager.getIsSupportAlarmVoiceInfo(bare, 1)));
        assertEquals(-7, error(manager.getDeviceFillLightModeState(bare, 1)));
        assertEquals(-7, error(manager.getIsSupportFillLightModeInfo(bare, 1)));
        assertEquals(-7, error(manager.getNvrIsSupportFillLightModeInfo(bare, 1)));
        assertEquals(-7, error(manager.getDeviceFisheyeState(bare)));
        assertEquals(-7, error(manager.getDeviceNetworkConfigEx(bare, "IPC")));
        assertEquals(-7, error(manager.getDeviceNetworkConfigEx(bare, "IPC", 1)));
        // a fish-eye answer without channels is an empty setting
        assertEquals(null, get(manager.getFishEyeVideoLostOrVideoShelterInfo(bare, 1, 1)).getVideolost());
    }

    @Test
    public void wifiEntriesWithoutSsidAreDropped() {
        List<QvDeviceWifiInfo> list = get(manager.getWifiList(device));
        assertEquals(2, list.size());
        assertEquals("home", list.get(0).getSsid());
        assertTrue(list.get(0).isEncrypt());
        assertEquals("cafe", list.get(1).getSsid());
        assertFalse(list.get(1).isEncrypt());
        assertEquals(-60, list.get(1).getRssi());
    }

    @Test
    public void recordingPagesAreReadUntilTheDeviceReportsNoMore() {
        // five recordings of channel 1 in May, two per page: three pages
        QvSearchParam param = new QvSearchParam(0, -1, 0, new QvDateTime(2024, 5, 1, 0, 0, 0), new QvDateTime(2024, 5, 31, 23, 59, 59));
        AtomicReference<QvSearchMedia> found = StandIns.slot();
        // The value handed to the subscriber already holds all five files from the three pages;
        // containsAll checks the names without depending on their order.
        manager.getRecordMessage(device, param).subscribe(found::set);
        QvSearchMedia media = StandIns.await(found::get);
        assertEquals(5, media.getCount());
        List<String> names = new ArrayList<>();
        for (QvMediaFile f : media.getFileList()) names.add(f.getFileName());
        assertTrue(names.containsAll(Arrays.asList("a.mp4", "b.mp4", "c.mp4", "d.mp4", "e.mp4")));
    }
}

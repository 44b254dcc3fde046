package com.taltalia.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmMsgItem;
import com.taltalia.publico.entity.QvAlarmStatus;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetPushConfig;
import com.taltalia.qvweb.Alarm.bean.request.AlarmSetRecordStateReqContent;
import com.taltalia.qvweb.Alarm.bean.response.AlarmPushResStateResp;
import com.taltalia.qvweb.device.entity.QvAlarmClientConfigV2Info;
import com.taltalia.qvweb.device.entity.QvAlarmPushStateInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;
import com.taltalia.qvweb.oauth.QvOAuthManager;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.standin.cloud.AlarmService;
import com.taltalia.testsupport.StandIns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QvOpenSDKAlarmTest {
    /**
     * A process-wide singleton: the logged-in user and the auth mode carry over between tests, so
     * each test logs in itself and restores any mode it changes.
     */
    private final QvOpenSDK sdk = QvOpenSDK.getInstance();

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    /**
     * The SDK call gets slot::set as its listener, so the QvResult it delivers lands in the slot,
     * and StandIns.await reads it back through slot::get.
     */
    private static <T> QvResult<T> result(Consumer<LoadListener<T>> call) {
        AtomicReference<QvResult<T>> slot = StandIns.slot();
        call.accept(slot::set);
        return StandIns.await(slot::get);
    }

    /**
     * Same pattern for calls that report only an int code; the boxed Integer is unboxed on return.
     */
    private static int code(Consumer<SimpleLoadListener> call) {
        AtomicReference<Integer> slot = StandIns.slot();
        call.accept(slot::set);
        return StandIns.await(slot::get);
    }

    /**
     * A nonzero code fails the test here, as a code mismatch, before any caller dereferences the
     * payload.
     */
    private static <T> T ok(QvResult<T> result) {
        assertEquals(0, result.getCode());
        return result.getResult();
    }

    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    private void login() {
        String account = unique("alarm") + "@example.com";
        StandIns.cloud().account.register(account, "pw-1");
        ok(this.<QvUser>result(l -> sdk.userLogin(account, "pw-1", l)));
        // a token request the app start made for the previous test's user ends before this user's calls
        try {
            QvOAuthManager.getInstance().getAccessToken().blockingFirst();
        } catch (RuntimeException ignored) {
            // that request failed; the next call asks for this user's token
        }
    }

    /** Registers and logs in a new account with a bound device; returns the device's id. */
    private String loginWithDevice() {
        login();
        String cid = unique("CID");
        ok(this.<QvDevice>result(l -> sdk.bindDevice(cid, "door", "auth", l)));
        return cid;
    }

    @Test
    public void alarmStatusSetThenReadBackForBoundDevice() {
        String cid = loginWithDevice();
        assertEquals(0L, ok(this.<QvAlarmStatus>result(l -> sdk.getAlarmStatus(cid, l))).getStatus());
        assertEquals(0, code(l -> sdk.setAlarmStatus(cid, new QvAlarmStatus(0b101L, false, true), l)));
        // This channel-3 write must leave the device-wide value alone: the whole-device read below
        // still gives 0b101 (5) with isAll true, while channel 3 alone reads 1.
        assertEquals(0, code(l -> sdk.setAlarmStatus(cid, 3, new QvAlarmStatus(1L, false, false), l)));
        QvAlarmStatus all = ok(this.<QvAlarmStatus>result(l -> sdk.getAlarmStatus(cid, l)));
        assertEquals(0b101L, all.getStatus());
        assertTrue(all.isAll());
        assertEquals(1L, ok(this.<QvAlarmStatus>result(l -> sdk.getAlarmStatus(cid, 3, l))).getStatus());
        // Sub device sub1 keeps its own value 7, and the device-level status stays 0b101 after it
        // is set.
        assertEquals(0, code(l -> sdk.setSubDeviceAlarmStatus(cid, null, "sub1", new QvAlarmStatus(7L, false, true), l)));
        assertEquals(7L, ok(this.<QvAlarmStatus>result(l -> sdk.getSubDeviceAlarmStatus(cid, null, "sub1", l))).getStatus());
        assertEquals(0b101L, ok(this.<QvAlarmStatus>result(l -> sdk.getAlarmStatus(cid, l))).getStatus());

        AlarmQueryDeviceContent open = new AlarmQueryDeviceContent().setDevId(cid).setChannel(1).setStatus(1);
        // The result is asserted to be 1, the status sent; the channel-1 query then lists exactly
        // one entry, and that entry is open.
        assertEquals(Integer.valueOf(1), ok(this.<Integer>result(l -> sdk.settingAlarmDeviceOpenStatus(open, l))));
        QvAlarmQueryDeviceConfig config = ok(this.<QvAlarmQueryDeviceConfig>result(l ->
                sdk.queryAlarmDeviceOpenStatus(new AlarmQueryDeviceContent().setDevId(cid).setChannel(1), l)));
        assertEquals(1, config.getList().size());
        assertTrue(config.getList().get(0).isOpen());
        assertEquals(0, code(l -> sdk.setAlarmSettingsV2(new AlarmQueryDeviceContent().setDevId(cid).setInterval(60), l)));
        assertEquals(Integer.valueOf(60), ok(this.<AlarmQueryDeviceContent>result(l ->
                sdk.getAlarmSettingsQueryV2(new AlarmQueryDeviceContent().setDevId(cid), l))).getInterval());
    }

    @Test
    public void pushConfigTimeAndStateSetThenReadBack() {
        login();
        // A new account has never set the push switch, so it reads null, not 0.
        assertNull(ok(this.<AlarmPushResStateResp>result(sdk::getAlarmPushConfig)).getPushSwitch());
        assertEquals(0, code(l -> sdk.setAlarmPushConfig(new AlarmSetPushConfig().setPushSwitch(1), l)));
        // Each set carries one field, and the read gives pushSwitch 1 and shareDevPushSwitch 0, so
        // fields that a set omits stay as they were.
        assertEquals(0, code(l -> sdk.setAlarmPushConfig(new AlarmSetPushConfig().setShareDevPushSwitch(0), l)));
        AlarmPushResStateResp push = ok(this.<AlarmPushResStateResp>result(sdk::getAlarmPushConfig));
        assertEquals(Integer.valueOf(1), push.getPushSwitch());
        assertEquals(Integer.valueOf(0), push.getShareDevPushSwitch());

        QvAlarmClientConfigV2Info v2 = new QvAlarmClientConfigV2Info();
        v2.setEnable(true);
        v2.setStartTime("22:00");
        v2.setAlarmTypes(Arrays.asList(1, 3));
        assertEquals(0, code(l -> sdk.setAccountAlarmConfigV2(v2, l)));
        QvAlarmClientConfigV2Info readV2 = ok(this.<QvAlarmClientConfigV2Info>result(sdk::getAccountAlarmConfigV2));
        assertTrue(readV2.isEnable());
        assertEquals("22:00", readV2.getStartTime());
        assertEquals(Arrays.asList(1, 3), readV2.getAlarmTypes());

        assertEquals(0, code(l -> sdk.setAlarmPushTime("u1", "100", l)));
        assertEquals(0, code(l -> sdk.setAlarmPushTime("u2", "200", l)));
        assertEquals(0, code(l -> sdk.setAlarmPushTime("u1", "300", l)));
        // Keys act like a map kept in first-insertion order: u1, then u2, then u1 again replaces
        // 100 with 300 in place, giving [300, 200].
        assertEquals(Arrays.asList("300", "200"), ok(this.<List<String>>result(sdk::getAlarmPushTime)));

        QvAlarmPushStateInfo state = new QvAlarmPushStateInfo();
        state.setEnable(true);
        assertEquals(0, code(l -> sdk.setAlarmPushResState(state, l)));
        assertTrue(ok(this.<QvAlarmPushStateInfo>result(sdk::getAlarmPushResState)).isEnable());
    }

    @Test
    public void postedMessagesComeBackInPagesAndFollowReadAndDelete() {
        String cid = loginWithDevice();
        AlarmService alarm = StandIns.cloud().alarm;
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Messages are dated 1 to 5 May; only the fifth has "9" in the fourth argument, which
            // the filtered query below singles out.
            ids.add(alarm.postMessage(cid, null, "p1", i == 5 ? "9" : "1", "2024-05-0" + i + " 10:00:00", 1));
        }
        String june = alarm.postMessage(cid, null, "p1", "1", "2024-06-01 10:00:00", 1);
        // A June message and a message for an unbound device test the month filter and the
        // account's device scope.
        String other = alarm.postMessage(unique("OTHER"), null, "p1", "1", "2024-05-01 10:00:00", 1);

        // Lists are newest first: page one of two for May is the 5th, then the 4th.
        QvAlarmMsg first = ok(this.<QvAlarmMsg>result(l -> sdk.getAlarmList(cid, 0, 2, null, "2024-05", null, l)));
        assertEquals(Arrays.asList(ids.get(4), ids.get(3)), idsOf(first));
        // The next page is requested by the last id seen, parsed as a number; it continues after
        // that id, giving the 3rd and 2nd without repeating the 4th.
        int next = Integer.parseInt(ids.get(3));
        QvAlarmMsg second = ok(this.<QvAlarmMsg>result(l -> sdk.getAlarmList(cid, next, 2, null, "2024-05", null, l)));
        assertEquals(Arrays.asList(ids.get(2), ids.get(1)), idsOf(second));
        assertEquals(Arrays.asList(ids.get(4)), idsOf(ok(this.<QvAlarmMsg>result(l ->
                sdk.getAlarmList(cid, 0, 10, null, "2024-05", "9", l)))));

        assertEquals(0, code(l -> sdk.setAlarmReadList(Arrays.asList(ids.get(0), ids.get(1)), l)));
        // With the 1st and 2nd marked read, the unread list is June, then the 5th, 4th and 3rd of
        // May; the unbound device's message is absent.
        assertEquals(Arrays.asList(june, ids.get(4), ids.get(3), ids.get(2)),
                idsOf(ok(this.<QvAlarmMsg>result(l -> sdk.getDeviceUnreadRecord(10, 0, l)))));
        assertEquals(0, code(l -> sdk.deleteAlarmRecord(Arrays.asList(ids.get(4)), l)));
        QvAlarmMsg after = ok(this.<QvAlarmMsg>result(l -> sdk.getAlarmList(cid, 0, 10, null, "2024-05", null, l)));
        assertEquals(Arrays.asList(ids.get(3), ids.get(2), ids.get(1), ids.get(0)), idsOf(after));
        // Deleting May by cid and month leaves only the June message.
        assertEquals(0, code(l -> sdk.deleteAllAlarmRecord(cid, "2024-05", null, l)));
        assertEquals(1, idsOf(ok(this.<QvAlarmMsg>result(l -> sdk.getAlarmList(cid, 0, 10, null, null, null, l)))).size());
        assertEquals(0, code(sdk::deleteAllAlarmRecord));
        assertTrue(ok(this.<QvAlarmMsg>result(l -> sdk.getAlarmList(cid, 0, 10, null, null, null, l))).getList().isEmpty());
        assertEquals(other, alarm.message(other).id);
    }

    /**
     * Ids in server order, so list comparisons check ordering too.
     */
    private static List<String> idsOf(QvAlarmMsg msg) {
        List<String> ids = new ArrayList<>();
        for (QvAlarmMsgItem item : msg.getList()) ids.add(item.getId());
        return ids;
    }

    @Test
    public void compatRecordsOfTheContentFormReachTheLtCloud() {
        AlarmService alarm = StandIns.cloud().alarm;
        String id = alarm.postMessage(unique("LT"), null, "p1", "1", "2024-05-01 10:00:00", 3);
        AlarmService.Msg record = alarm.message(id);
        // Mode 1 holds for this test only; the finally block sets 0 again even when an assertion
        // fails, because the singleton SDK keeps the mode.
        assertEquals(0, code(l -> sdk.setAuthMode(1, l)));
        try {
            List<AlarmSetRecordStateReqContent.Record> records = new ArrayList<>();
            records.add(new AlarmSetRecordStateReqContent.Record(id, record.alarmId, 3));
            assertEquals(0, code(l -> sdk.setAlarmRecordState(new AlarmSetRecordStateReqContent(1, records, null), l)));
            assertEquals(1, record.state);
        } finally {
            assertEquals(0, code(l -> sdk.setAuthMode(0, l)));
        }
    }

    @Test
    public void alarmCallWithoutLoginGivesNotLoggedIn() {
        login();
        assertEquals(0, code(sdk::loginOut));
        assertNull(QvVariates.getUser());
        // Once logged out, both listener styles report -10016: as getCode of the QvResult and as
        // the simple listener's int.
        assertEquals(-10016, this.<QvAlarmMsg>result(l -> sdk.getAlarmList(unique("CID"), 0, 10, null, null, null, l)).getCode());
        assertEquals(-10016, code(l -> sdk.setAlarmPushTime("u1", "1", l)));
    }
}

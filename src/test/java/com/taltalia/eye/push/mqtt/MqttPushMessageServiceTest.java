/*
 * Follows an MQTT push from the broker to a shown notification. The setup is a logged-in account
 * with one bound camera, the push service registered on the app, and notices published on the
 * account's push topic. Alarms are filtered by whether the device is known and by the user's MFA
 * state. A notification's id is the hash of its AlarmId, so each alarm is looked up by that hash.
 */
package com.taltalia.eye.push.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.taltalia.common.base.App;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.eye.push.PushHelper;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.standin.cloud.CloudStandIn;
import com.taltalia.standin.mqtt.MqttStandIn;
import com.taltalia.testsupport.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MqttPushMessageServiceTest {
    /**
     * Set once in startStandIns; it registers each test's account and binds its camera.
     */
    private static CloudStandIn cloud;

    @BeforeClass
    public static void startStandIns() throws Exception {
        cloud = StandIns.start();
    }

    @Test
    public void alarmPushForAKnownCameraIsShownAndOthersAreDropped() {
        String account = "push-" + System.nanoTime();
        String id = cloud.account.register(account, "pw");
        String cid = "cam-" + account;
        // The device name given here is the title that the shown notification must carry.
        cloud.device.bind(account, cid, "Garden", "AC-" + account);
        AtomicReference<Integer> login = StandIns.slot();
        UserHelper.getInstance().userLogin(account, "pw", false, QvOpenSDK.LOGIN_TYPE_QV, true, login::set);
        assertEquals(0, (int) StandIns.await(login::get));

        App app = App.Companion.getInstances();
        // Registered after login, so the helper connects for the new user's push topic.
        MqttPushMessageService.INSTANCE.register(app);
        MqttStandIn mqtt = StandIns.mqtt();
        // the shadow helper connects for a new user within two of its 5 s ticks
        StandIns.await(() -> mqtt.hasSubscriber("qv/account/" + id + "/push") ? Boolean.TRUE : null, 30);

        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The unknown-device alarm is published before the known one. If notices are handled in
        // order, by the time the known one shows the unknown one has been processed, so its
        // absence means something.
        mqtt.publishPushNotice(id, "alarm_notice_push", Map.of("AlarmId", "a-unknown", "DevUmid", "no-such-device",
                "AlarmEvent", 1, "AlarmTime", "2024-05-01 10:00:00"));
        mqtt.publishPushNotice(id, "alarm_notice_push", Map.of("AlarmId", "a-known", "DevUmid", cid,
                "AlarmEvent", 1, "AlarmTime", "2024-05-01 10:01:00"));
        Notification shown = StandIns.await(() -> notifications.getNotification("a-known".hashCode()));
        assertEquals(PushHelper.CHANNEL_ID, shown.getChannelId());
        assertEquals("Garden", shown.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notifications.getNotification("a-unknown".hashCode()));

        // MFA expired: the alarm is dropped; the share push sent after it shows that it was handled
        AppVariate.getUser().setMfaTtlState(1);
        AppVariate.getUser().setMfaTtl(0);
        // The notification count is taken before publishing, so the await below can see the share
        // notice's notification arrive.
        int before = notifications.size();
        mqtt.publishPushNotice(id, "alarm_notice_push", Map.of("AlarmId", "a-mfa", "DevUmid", cid,
                "AlarmEvent", 1, "AlarmTime", "2024-05-01 10:02:00"));
        mqtt.publishPushNotice(id, "app_notice_push", Map.of("SrcAccountId", "someone", "SrcName", "Bob",
                "DestName", account, "RequestType", 1));
        // The share push was sent after the alarm, so waiting for its notification shows the alarm
        // has had its turn, and the null check below does not race it.
        StandIns.await(() -> notifications.size() > before ? Boolean.TRUE : null);
        assertNull(notifications.getNotification("a-mfa".hashCode()));
    }
}

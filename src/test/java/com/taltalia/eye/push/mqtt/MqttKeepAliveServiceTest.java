/*
 * Checks the service that keeps MQTT push alive. A static start posts a delayed start intent, and
 * the service then goes foreground with a fixed notification and takes a wake lock. A stop intent,
 * sent on logout once the shadow helper has connected, removes the notification and stops the
 * service, and destroy lets go of the lock. Robolectric only records started-service intents, so
 * each test pops them from the app's shadow and feeds them into a ServiceController by hand. The
 * main looper must be idled past the start delay before any intent appears.
 */
package com.taltalia.eye.push.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.taltalia.common.base.App;
import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.testsupport.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MqttKeepAliveServiceTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void startGoesForegroundAndHoldsTheWakeLockUntilLogoutStopsIt() {
        App app = App.Companion.getInstances();
        MqttKeepAliveService.start(app);
        // Idling the main looper for 600 ms runs past the start delay; without it, the delayed
        // start never reaches getNextStartedService.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        assertEquals(MqttKeepAliveService.ACTION_START, intent.getAction());

        ServiceController<MqttKeepAliveService> controller =
                Robolectric.buildService(MqttKeepAliveService.class, intent).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("mqtt_push_service_channel", notification.getChannelId());
        // The notification id and channel that the service passed to startForeground.
        assertEquals(2001, shadowOf(controller.get()).getLastForegroundNotificationId());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        // the shadow helper, connected for a logged-in user, stops the service on logout
        String account = "keep-" + System.nanoTime();
        String id = StandIns.cloud().account.register(account, "pw");
        AtomicReference<Integer> code = StandIns.slot();
        UserHelper.getInstance().userLogin(account, "pw", false, QvOpenSDK.LOGIN_TYPE_QV, true, code::set);
        assertEquals(0, (int) StandIns.await(code::get));
        // The longer limit of 30 allows for the helper's periodic connect. A subscriber on the
        // account's push topic shows that the helper is connected for this user before logout.
        StandIns.await(() -> StandIns.mqtt().hasSubscriber("qv/account/" + id + "/push") ? Boolean.TRUE : null, 30);
        AtomicReference<Integer> out = StandIns.slot();
        UserHelper.getInstance().logout(out::set);
        assertEquals(0, (int) StandIns.await(out::get));
        // Other service intents may be queued first, and each getNextStartedService pops one, so
        // the supplier keeps taking them until one carries ACTION_STOP.
        Intent stop = StandIns.await(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            return next != null && MqttKeepAliveService.ACTION_STOP.equals(next.getAction()) ? next : null;
        });
        // Start id 2 follows the first command's id 1.
        controller.withIntent(stop).startCommand(0, 2);
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        // The lock is checked after destroy, which is where the test expects it to be let go.
        assertFalse(lock.isHeld());
    }

    @Test
    public void aStopWithinTheStartDelayWinsAndAStickyRestartGoesForeground() {
        App app = App.Companion.getInstances();
        MqttKeepAliveService.start(app);
        // start and stop are both queued before the looper runs, so only the stop is delivered and
        // the pending start is dropped.
        MqttKeepAliveService.stop(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MqttKeepAliveService.ACTION_STOP, shadowOf(app).getNextStartedService().getAction());
        // No second intent, so the delayed start did not fire after the stop.
        assertNull(shadowOf(app).getNextStartedService());

        // the system restarts the sticky service with a null intent
        MqttKeepAliveService service = Robolectric.buildService(MqttKeepAliveService.class).create().get();
        // A null intent is what a sticky restart delivers. The service must still return
        // START_STICKY, go foreground and hold the lock.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}

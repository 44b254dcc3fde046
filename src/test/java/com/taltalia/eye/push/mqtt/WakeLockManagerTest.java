/*
 * Checks that WakeLockManager holds a single wake lock with the tag shown. A second acquire reuses
 * that lock without holding it again, one release frees it, and isHeld follows the real lock's
 * state.
 */
package com.taltalia.eye.push.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockManagerTest {

    @Test
    public void acquireHoldsOnePartialLockUntilReleased() {
        WakeLockManager manager = new WakeLockManager(RuntimeEnvironment.getApplication());

        manager.acquireWakeLock();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertTrue(manager.isHeld());
        assertEquals("MqttService::WakeLock", shadowOf(lock).getTag());

        // A second acquire must not create a new lock or hold it again. getTimesHeld staying at 1
        // shows the second call added no hold, so the single release below is enough.
        manager.acquireWakeLock();
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
        assertEquals(1, shadowOf(lock).getTimesHeld());

        manager.releaseWakeLock();
        assertFalse(lock.isHeld());
        assertFalse(manager.isHeld());
    }
}

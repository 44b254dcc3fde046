package com.taltalia.shadow;

import static com.taltalia.testsupport.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.testsupport.StandIns;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QvShadowHelperTest {
    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void shadowOfBoundDeviceReachesListenerAndGetAndALoginAfterUnregisterConnectsAgain() {
        String name = "shadow" + UUID.randomUUID() + "@x.org";
        String cid = "SH" + UUID.randomUUID().toString().substring(0, 8);
        StandIns.cloud().account.register(name, "pw9");
        QvOpenSDK sdk = QvOpenSDK.getInstance();
        AtomicReference<QvResult<QvUser>> login = StandIns.slot();
        sdk.userLogin(name, "pw9", login::set);
        assertEquals(0, await(login::get).getCode());
        AtomicReference<QvResult<QvDevice>> bound = StandIns.slot();
        sdk.bindDevice(cid, "door", "auth9", bound::set);
        assertEquals(0, await(bound::get).getCode());

        // the first state comes in a batch of current states, a later one as a change
        AtomicReference<QvMqttDeviceShadowMessage> first = StandIns.slot();
        AtomicReference<QvMqttDeviceShadowMessage> change = StandIns.slot();
        sdk.setOnDeviceStatusChangeByShadow(new QvOpenSDK.OnDeviceStatusChangeByShadowListener() {
            @Override
            public void onChange(QvMqttDeviceShadowMessage message) {
                // Messages for other devices may arrive too, so only this device's messages fill
                // the slots.
                if (cid.equals(message.getCid())) change.set(message);
            }

            @Override
            public void onSubscribe(List<QvMqttDeviceShadowMessage> list) {
                list.stream().filter(m -> cid.equals(m.getCid())).forEach(first::set);
            }
        });
        // the helper connects on its own schedule: publish once it listens on the device's topics
        await(() -> StandIns.mqtt().hasSubscriber("qv/device/" + cid + "/#") ? Boolean.TRUE : null, 30);
        StandIns.mqtt().publishShadow(cid, Collections.singletonMap("online", true));
        assertTrue(await(first::get).isOnline());

        StandIns.mqtt().publishShadow(cid, Collections.singletonMap("online", false));
        assertFalse(await(change::get).isOnline());
        AtomicReference<QvResult<QvMqttDeviceShadowMessage>> got = StandIns.slot();
        sdk.getDeviceStatusByShadow(cid, got::set);
        assertEquals(0, await(got::get).getCode());
        // After the two publishes, the stored state carries version 2 and the later value,
        // offline.
        assertEquals(2, got.get().getResult().getVersion());
        assertFalse(got.get().getResult().isOnline());

        AtomicReference<Integer> sent = StandIns.slot();
        sdk.accountUnregisterSendVerifyCode(false, sent::set);
        assertEquals(0, (int) await(sent::get));
        AtomicReference<Integer> gone = StandIns.slot();
        sdk.accountUnregister(StandIns.cloud().account.verifyCode(name), gone::set);
        assertEquals(0, (int) await(gone::get));
        String next = "next" + name;
        String nextId = StandIns.cloud().account.register(next, "pw9");
        // The slot still holds the first login's result, so it is cleared for await to wait for
        // the new one.
        login.set(null);
        sdk.userLogin(next, "pw9", login::set);
        assertEquals(0, await(login::get).getCode());
        await(() -> StandIns.mqtt().hasSubscriber("qv/account/" + nextId + "/push") ? Boolean.TRUE : null, 30);
        // a logout of every session ends the connection (and the keep-alive service)
        sdk.userLogout(code -> assertEquals(0, code));
        // The supplier is inverted here: it gives non-null once the subscriber is gone, within 10
        // s.
        await(() -> StandIns.mqtt().hasSubscriber("qv/account/" + nextId + "/push") ? null : Boolean.TRUE, 10);
    }
}

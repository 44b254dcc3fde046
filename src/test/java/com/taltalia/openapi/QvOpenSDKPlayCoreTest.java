/*
 * Checks how createPlayCore fills a QvPlayerCore from what the SDK knows of a device. One test
 * registers a local device with an address, user and ports and reads them back from the core. The
 * other shows that a device removed by a list refresh still yields a core, built from the data
 * held before the refresh.
 */
package com.taltalia.openapi;

import static com.taltalia.testsupport.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taltalia.core.QvPlayerCore;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.testsupport.StandIns;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QvOpenSDKPlayCoreTest {
    private final QvOpenSDK sdk = QvOpenSDK.getInstance();

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void localHsDeviceCoreCarriesAddressUserChannelPasswordAndPtz3() {
        String cid = "HS" + UUID.randomUUID().toString().substring(0, 8);
        // The core is expected to carry this address, both ports, the user and the password
        // unchanged, and to use IP connect mode.
        sdk.setLocalDevice("porch", cid, "192.168.7.20", 0, "admin", false, "hsPw", 34567, 8080, 2, "");

        QvPlayerCore core = sdk.createPlayCore(cid, 2);
        assertTrue(core.isIpConnectMode());
        assertEquals(cid, core.getCid());
        assertEquals("192.168.7.20", core.getIp());
        assertEquals(34567, core.getPort());
        assertEquals(8080, core.getCgiPort());
        assertEquals(2, core.getChannelNo());
        assertEquals("admin", core.getUserName());
        assertEquals("hsPw", core.getPassword());
        assertEquals(3, core.getPtzProtocol());
        assertEquals(2, core.getCloudType());
        assertFalse(core.isEncryptData());
        assertFalse(core.isPreConnectTalkConnect());
    }

    @Test
    public void deviceGoneFromListFallsBackToItsCache() {
        String cid = "NE" + UUID.randomUUID().toString().substring(0, 8);
        String name = "core" + UUID.randomUUID() + "@x.org";
        StandIns.cloud().account.register(name, "pw7");
        AtomicReference<QvResult<QvUser>> login = StandIns.slot();
        sdk.userLogin(name, "pw7", login::set);
        assertEquals(0, await(login::get).getCode());
        // a local device with new encryption: auth code "code7", password its SHA-256
        sdk.setLocalDevice(cid, "192.168.7.21", 0, "code7");
        // The password is read before the list refresh, because afterwards getDevice returns null;
        // it is then compared with the password the core carries.
        String password = sdk.getDevice(cid).getPassword();
        AtomicReference<QvResult<List<QvDevice>>> list = StandIns.slot();
        sdk.getDeviceList(list::set);
        assertEquals(0, await(list::get).getCode());
        // The cloud list for this new account does not include the local device, so getDevice no
        // longer finds it.
        assertNull(sdk.getDevice(cid));

        QvPlayerCore core = sdk.createPlayCore(cid);
        assertFalse(core.isIpConnectMode());
        assertEquals(cid, core.getCid());
        // No channel is requested and the core uses 1; unlike the first test, it is not in IP
        // connect mode and it encrypts data.
        assertEquals(1, core.getChannelNo());
        assertEquals(password, core.getPassword());
        assertEquals(1, core.getPtzProtocol());
        assertTrue(core.isEncryptData());
    }
}

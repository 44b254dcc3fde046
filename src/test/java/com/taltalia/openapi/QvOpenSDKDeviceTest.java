package com.taltalia.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taltalia.cloud.doorbell.QvLicenseInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAddParam;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvIpsDeviceInfo;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceAddAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceDelAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.DeviceUpdateAreaReqContent;
import com.taltalia.qvweb.userauth.bean.json.request.IsAcceptShareRepContent;
import com.taltalia.qvweb.userauth.bean.json.request.LinkDeviceReqContent;
import com.taltalia.qvweb.userauth.bean.json.response.GetDeviceAreaListResp;
import com.taltalia.qvweb.userauth.bean.json.response.GetShareApplyDeviceListResp;
import com.taltalia.qvweb.userauth.bean.json.response.ShareHistoryListResp;
import com.taltalia.standin.camera.CameraStandIn;
import com.taltalia.testsupport.StandIns;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import kotlin.Pair;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * QvOpenSDK's device jobs as an app calls them, against the cloud stand-in (and camera stand-ins for
 * devices added by address and the LAN search): cloud devices, IP devices kept on the phone, sharing,
 * sub devices, IPS devices and areas.
 */
@RunWith(RobolectricTestRunner.class)
public class QvOpenSDKDeviceTest {
    /**
     * A singleton shared by all tests, so its device list and logged-in user persist between them.
     */
    private final QvOpenSDK sdk = QvOpenSDK.getInstance();

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /** Registers a new account at the cloud stand-in and logs it in. */
    private String login() {
        String account = unique("dev") + "@example.com";
        // The password is "pw-" plus the account, which login(account) recomputes, so any account
        // registered this way can log in again without its password being stored.
        StandIns.cloud().account.register(account, "pw-" + account);
        return login(account);
    }

    private String login(String account) {
        AtomicReference<QvResult<?>> login = StandIns.slot();
        sdk.userLogin(account, "pw-" + account, login::set);
        assertEquals(0, StandIns.await(login::get).getCode());
        return account;
    }

    /** The device with this umid in the list, or null. */
    private static QvDevice find(List<QvDevice> devices, String umid) {
        for (QvDevice d : devices) {
            // umid is the receiver, so a device with a null umid is skipped rather than throwing.
            if (umid.equals(d.getUmid())) return d;
        }
        return null;
    }

    /**
     * The listener handed to the SDK is slot::set, and StandIns.await returns what the slot holds,
     * which turns the callback into a return value.
     */
    private <T> QvResult<T> call(Consumer<LoadListener<T>> call) {
        AtomicReference<QvResult<T>> slot = StandIns.slot();
        call.accept(slot::set);
        return StandIns.await(slot::get);
    }

    private int code(Consumer<SimpleLoadListener> call) {
        AtomicReference<Integer> slot = StandIns.slot();
        call.accept(slot::set);
        return StandIns.await(slot::get);
    }

    @Test
    public void cloudDeviceIsBoundListedRenamedAndDeleted() {
        login();
        String cid = unique("CID");
        QvResult<QvDevice> bound = call(l -> sdk.bindDevice(cid, "Porch", "auth123", l));
        assertEquals(0, bound.getCode());
        assertEquals(cid, bound.getResult().getUmid());

        QvResult<List<QvDevice>> list = call(sdk::getDeviceList);
        assertEquals(0, list.getCode());
        // The name given at bind time shows in the fetched list.
        assertEquals("Porch", find(list.getResult(), cid).getDevName());
        StandIns.cloud().device.addLicense(cid, "imei-1");
        StandIns.cloud().device.addLicense(cid, "imei-2");
        QvResult<Pair<List<QvDevice>, List<QvLicenseInfo>>> doorbell = call(sdk::getDeviceListWithCloudDoorbell);
        assertEquals("imei-2", doorbell.getResult().getSecond().get(1).getImei());
        assertEquals(2, doorbell.getResult().getSecond().size());
        // After the list fetch, getDevice finds the device locally.
        assertNotNull(sdk.getDevice(cid));

        assertEquals(0, code(l -> sdk.deviceModifyName(cid, "Garden", l)));
        assertEquals("Garden", StandIns.cloud().device.device(cid).name);
        assertEquals("Garden", sdk.getDevice(cid).getDevName());

        assertEquals(0, code(l -> sdk.deleteDevice(cid, l)));
        assertNull(StandIns.cloud().device.device(cid));
        assertNull(sdk.getDevice(cid));
        assertNull(find(call(sdk::getDeviceList).getResult(), cid));
    }

    @Test
    public void ipDeviceIsKeptInTheTableAcrossLoginsAndMovesToANewAddress() throws Exception {
        // The camera answers with channelnum "2" in system.info, which becomes the added device's
        // channel count; its user and password match the add call.
        CameraStandIn camera = new CameraStandIn("{\"user\":\"admin\",\"password\":\"cam-pw\","
                + "\"settings\":{\"system.info\":{\"system\":{\"info\":{\"channelnum\":\"2\"}}},"
                + "\"system.ability\":{\"system\":{\"ability\":{\"alarm\":{\"alarmIn\":1}}}}}}");
        camera.start();
        try {
            login();
            int port = camera.getPort();
            QvResult<QvDevice> added = call(l -> sdk.addDevice(new QvDeviceAddParam.Ip("127.0.0.1", "Hall", "admin",
                    "cam-pw", port, port, port, 1, 0, 0, false, false), l));
            assertEquals(0, added.getCode());
            assertEquals(2, added.getResult().getChannelNum());
            // Adding the device writes a row to the phone's table under its address.
            assertNotNull(QvDeviceBean_Table.query("127.0.0.1", 5));

            assertEquals(0, code(sdk::loginOut));
            // Logging out empties the in-memory list, but the table row stays.
            assertNull(sdk.getDevice("127.0.0.1"));
            // login() registers another account, yet after the list fetch the device is back with
            // its name and two channels, so the row is read back for an account other than the one
            // that added it.
            login();
            QvResult<List<QvDevice>> list = call(sdk::getDeviceList);
            assertEquals(0, list.getCode());
            QvDevice kept = sdk.getDevice("127.0.0.1");
            assertEquals("Hall", kept.getDevName());
            assertEquals(2, kept.getChannelNum());
            assertTrue(sdk.getIpAddDeviceList().contains(kept));

            // Moving to "localhost" rekeys the device: the old address disappears from memory and
            // from the table, and a row exists under the new one.
            QvResult<QvDevice> moved = call(l -> sdk.updateIpDeviceUid("127.0.0.1", "localhost", l));
            assertEquals("localhost", moved.getResult().getIp());
            assertNull(sdk.getDevice("127.0.0.1"));
            assertNull(QvDeviceBean_Table.query("127.0.0.1", 5));
            assertNotNull(QvDeviceBean_Table.query("localhost", 5));

            assertEquals(0, code(l -> sdk.deleteDevice("localhost", l)));
            assertNull(QvDeviceBean_Table.query("localhost", 5));
        } finally {
            camera.stop();
        }
    }

    @Test
    public void ipShareAccessDeviceIsModifiedAndDeletedAndListedOnlyForItsAccount() {
        String owner = login();
        // No camera runs in this test, and adding a share-access device by address alone still
        // succeeds.
        assertEquals(0, call((LoadListener<QvDevice> l) -> sdk.addDevice(new QvDeviceAddParam.IpShareAccess("127.0.0.7",
                "Shop", "admin", "pw", 1, 1, 1, 1, 0, 0), l)).getCode());
        // The third argument, 2, is read back as the row's stream port, and the name changes from
        // Shop to Store.
        assertEquals(0, code(l -> sdk.modifyIpAddShareAccessDevice("127.0.0.7", "Store", 2, "127.0.0.7", "admin", "pw", l)));
        assertEquals("Store", sdk.getDevice("127.0.0.7").getDevName());
        assertEquals(2, QvDeviceBean_Table.query("127.0.0.7", 7).getStreamPort());

        assertEquals(0, code(sdk::loginOut));
        login();
        // Unlike the plain IP device above, this device is absent from a different account's list.
        assertNull(find(call(sdk::getDeviceList).getResult(), "127.0.0.7"));
        assertEquals(0, code(sdk::loginOut));
        login(owner);
        // Back as the owner, the device appears in the first list of the Pair.
        assertEquals("Store", find(call(sdk::getDeviceListWithCloudDoorbell).getResult().getFirst(), "127.0.0.7").getDevName());
        assertEquals(0, code(l -> sdk.deleteIpAddShareAccessDevice("127.0.0.7", l)));
        assertNull(sdk.getDevice("127.0.0.7"));
        assertNull(QvDeviceBean_Table.query("127.0.0.7", 7));
    }

    @Test
    public void shareSentByOneAccountIsAcceptedByAnother() {
        String owner = login();
        String cid = unique("CID");
        assertEquals(0, call((LoadListener<QvDevice> l) -> sdk.bindDevice(cid, "Gate", "auth", l)).getCode());
        String friend = unique("friend") + "@example.com";
        StandIns.cloud().account.register(friend, "pw-" + friend);
        // Sent while logged in as the owner, to the friend's account name.
        assertEquals(0, code(l -> sdk.sendShareRequest(friend, cid, 1, l)));

        assertEquals(0, code(sdk::loginOut));
        login(friend);
        QvResult<List<GetShareApplyDeviceListResp.Content.DataBean>> applies = call(sdk::getShareApplyList);
        // The friend sees exactly one pending request, naming the device and the owner as its
        // sender.
        assertEquals(1, applies.getResult().size());
        GetShareApplyDeviceListResp.Content.DataBean apply = applies.getResult().get(0);
        assertEquals(cid, apply.getCid());
        assertEquals(owner, apply.getFromAccount());
        // Accepting passes the request id from the list together with the device id.
        assertEquals(0, code(l -> sdk.isApplyShare(new IsAcceptShareRepContent(1),
                Collections.singletonList(new IsAcceptShareRepContent.ItemsBean(apply.getId(), cid)), l)));

        assertEquals(0, call(sdk::getDeviceList).getCode());
        // After a list fetch, the accepted device is cached and marked as shared.
        assertTrue(sdk.getDevice(cid).isShareDevice());
        assertEquals(0, call(sdk::getShareApplyList).getResult().size());
        // History requested with "2" shows, first, a record with status "1" addressed to the
        // friend.
        ShareHistoryListResp.Record record = call((LoadListener<ShareHistoryListResp> l) -> sdk.getHistoryList("2", l))
                .getResult().getList().get(0);
        assertEquals("1", record.getStatus());
        assertEquals(friend, record.getToAccount());

        assertEquals(0, code(l -> sdk.cancelFromShare(cid, l)));
        assertNull(sdk.getDevice(cid));
        assertNull(find(call(sdk::getDeviceList).getResult(), cid));
        assertNotNull(StandIns.cloud().device.device(cid));
    }

    @Test
    public void subDevicesIpsDevicesAndAreasRoundTripThroughTheCloud() {
        String account = login();
        String cid = unique("NVR");
        assertEquals(0, call((LoadListener<QvDevice> l) -> sdk.bindDevice(cid, "Recorder", "auth", l)).getCode());
        StandIns.cloud().device.addSubDevice(cid, cid + "-1", "Door", 1, 1);
        StandIns.cloud().device.addSubDevice(cid, cid + "-2", "Yard", 1, 2);

        QvDeviceAttachmentInfo.SubDevice hide = new QvDeviceAttachmentInfo.SubDevice();
        hide.setSubDeviceId(cid + "-1");
        hide.setVisible(false);
        assertEquals(0, code(l -> sdk.setSubDeviceVisibility(cid, Collections.singletonList(hide), l)));
        List<QvDeviceAttachmentInfo> infos = call((LoadListener<List<QvDeviceAttachmentInfo>> l) ->
                sdk.getSubDeviceList(Collections.singletonList(cid), l)).getResult();
        assertEquals(cid, infos.get(0).getUmid());
        List<QvDeviceAttachmentInfo.SubDevice> subs = infos.get(0).getSubDeviceList();
        assertEquals("Door", subs.get(0).getName());
        assertEquals(false, subs.get(0).isVisible());
        assertEquals(true, subs.get(1).isVisible());

        StandIns.cloud().device.addIpsDevice(account, "ips-1", "Panel", "P1", 1);
        // The IPS device registered for this account is linked to the recorder by id.
        assertEquals(0, code(l -> sdk.linkIpsDevice(new LinkDeviceReqContent("ips-1", cid), l)));
        QvIpsDeviceInfo ips = call((LoadListener<List<QvIpsDeviceInfo>> l) -> sdk.getIpsDeviceList(null, l))
                .getResult().get(0);
        assertEquals(cid, ips.getLinkDeviceId());

        assertEquals(0, code(l -> sdk.addDeviceArea(new DeviceAddAreaReqContent("Ground", Collections.singletonList(cid)), l)));
        // Areas can be listed filtered by device ids; null lists them all.
        GetDeviceAreaListResp.Area area = call((LoadListener<List<GetDeviceAreaListResp.Area>> l) ->
                sdk.getDeviceAreaList(Collections.singletonList(cid), l)).getResult().get(0);
        assertEquals("Ground", area.getName());
        // The update renames the area by id; its device list argument is empty here.
        assertEquals(0, code(l -> sdk.updateDeviceArea(new DeviceUpdateAreaReqContent(area.getId(), "Upstairs",
                Collections.emptyList()), l)));
        assertEquals("Upstairs", call((LoadListener<List<GetDeviceAreaListResp.Area>> l) ->
                sdk.getDeviceAreaList(null, l)).getResult().get(0).getName());
        assertEquals(0, code(l -> sdk.delDeviceArea(new DeviceDelAreaReqContent(Collections.singletonList(area.getId())), l)));
        assertEquals(0, call((LoadListener<List<GetDeviceAreaListResp.Area>> l) ->
                sdk.getDeviceAreaList(null, l)).getResult().size());
    }

    @Test
    public void callsForADeviceNotInTheListGiveTheSdkErrorCodes() {
        login();
        // Both calls answer -10006 for an id that is not in this account's list.
        assertEquals(-10006, code(l -> sdk.deviceModifyName("NOT-MINE", "x", l)));
        assertEquals(-10006, code(l -> sdk.unbindDevice("NOT-MINE", l)));
        // deleteDevice first reloads the list; a device still missing is a bad parameter
        assertEquals(-10004, code(l -> sdk.deleteDevice("NOT-MINE", l)));
    }

    @Test
    public void lanSearchFindsTheCameraOnThisHost() throws Exception {
        // A unique uid lets find pick out this camera among any others on the host.
        String uid = unique("LAN");
        CameraStandIn camera = new CameraStandIn("{\"uid\":\"" + uid + "\"}");
        camera.start();
        try {
            // The search reports the camera at the loopback address, with the port it listens on.
            QvDevice device = find(call((LoadListener<List<QvDevice>> l) -> sdk.getLanOnlineDevice(l)).getResult(), uid);
            assertNotNull(device);
            assertEquals("127.0.0.1", device.getIp());
            assertEquals(camera.getPort(), device.getPort());
        } finally {
            camera.stop();
        }
        // a camera that stopped answering is not found by the next search
        assertNull(find(call((LoadListener<List<QvDevice>> l) -> sdk.getLanOnlineDevice(l)).getResult(), uid));
    }
}

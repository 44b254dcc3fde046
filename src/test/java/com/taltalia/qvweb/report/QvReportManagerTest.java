package com.taltalia.qvweb.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.standin.cloud.CloudStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QvReportManagerTest {
    private final QvReportManager manager = QvReportManager.getInstance();
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = CloudStandIn.start();
        SDKVariates.SERVICE_ADDRESS = cloud.host();
        SDKVariates.SERVICE_PORT = cloud.port();
        SDKConfig.setP2PV2(true);
        manager.init();
        manager.setClientId("client-1");
    }

    @After
    public void tearDown() {
        SDKConfig.setP2PV2(false);
        cloud.stop();
    }

    /**
     * Polls at most 500 times. Each round idles the main looper, so callbacks posted there run,
     * then sleeps 10 ms: about 5 s in all. It returns null if nothing arrived in that time.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * Wraps the callback-based status query so it reads as a plain call.
     */
    private Boolean reportStatus() throws InterruptedException {
        AtomicReference<QvResult<Boolean>> result = new AtomicReference<>();
        manager.getReportStatus(result::set);
        return await(result).getResult();
    }

    @Test
    public void statusFollowsDemandAndUploadDeliversTheFile() throws Exception {
        assertEquals(false, reportStatus());
        String demand = cloud.report.demandLog("client-1");
        assertEquals(true, reportStatus());

        File log = File.createTempFile("app", ".log");
        Files.write(log.toPath(), "log line\n".getBytes(StandardCharsets.UTF_8));
        AtomicReference<Integer> code = new AtomicReference<>();
        manager.uploadFile(new File(log.getPath() + ".missing"), code::set);
        assertEquals(-1, (int) await(code));
        // The slot is emptied so await waits for the second upload's code rather than returning
        // the -1 still in it.
        code.set(null);
        manager.uploadFile(log, code::set);
        assertEquals(0, (int) await(code));
        assertArrayEquals(Files.readAllBytes(log.toPath()), cloud.report.uploaded(demand));
        // A finished upload answers the demand, so the status goes back to false.
        assertEquals(false, reportStatus());
    }

    @Test
    public void appInfoUrlIsTheLocatedServiceOnlyInP2PV2Mode() throws Exception {
        AtomicReference<QvResult<String>> result = new AtomicReference<>();
        manager.getAppInfoUrl(result::set);
        assertEquals(cloud.serviceUrl(3), await(result).getResult());
        assertEquals(cloud.serviceUrl(3), manager.directGetAppInfoUrl());

        SDKConfig.setP2PV2(false);
        result.set(null);
        manager.getAppInfoUrl(result::set);
        // The result is read without await: in this mode the callback has already run when
        // getAppInfoUrl returns, with code -10025.
        assertEquals(-10025, result.get().getCode());
        assertEquals("", manager.directGetAppInfoUrl());
    }
}

/*
 * Checks what the app's startup leaves behind under Robolectric. The App instance must be the
 * application Robolectric created, an img directory must exist under its files, and the P2P
 * manager's version and SERVICE_PORT must match the cloud started in setup. SDK init and a
 * report-status call must both finish with code 0.
 */
package com.taltalia.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taltalia.core.QvCore;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.report.QvReportManager;
import com.taltalia.testsupport.StandIns;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void appBootsFromTheManifestAndStartsTheSdkAgainstTheCloud() {
        App app = App.Companion.getInstances();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertTrue(new File(app.getFilesDir(), "img").isDirectory());
        assertEquals(2, SDKVariates.getP2PManager().getVersion());
        // SERVICE_PORT equals the cloud's port only if startup pointed the SDK at the cloud
        // started in startStandIns.
        assertEquals(StandIns.cloud().port(), SDKVariates.SERVICE_PORT);

        AtomicReference<Integer> code = StandIns.slot();
        // The test waits for the init listener's code before the report call, so that call runs
        // against a started SDK.
        QvOpenSDK.getInstance().setInitListener(() -> code.set(QvCore.getInstance().getInitCode()));
        assertEquals(0, (int) StandIns.await(code::get));
        AtomicReference<QvResult<Boolean>> report = StandIns.slot();
        QvReportManager.getInstance().getReportStatus(report::set);
        // getCode is read from the awaited QvResult, and 0 shows the report status came back.
        assertEquals(0, StandIns.await(report::get).getCode());
    }
}

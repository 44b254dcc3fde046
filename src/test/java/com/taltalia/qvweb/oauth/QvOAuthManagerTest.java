package com.taltalia.qvweb.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taltalia.openapi.QvUserHelper;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.standin.cloud.CloudStandIn;

import java.util.Arrays;

import io.reactivex.Observable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.HttpException;

// A plain Application: the app's start would connect the MQTT loop, whose token requests for a user an earlier
// test left logged in would reach this test's cloud.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QvOAuthManagerTest {
    private final QvOAuthManager manager = QvOAuthManager.getInstance();
    private CloudStandIn cloud;
    private String id;

    @Before
    public void setUp() throws Exception {
        // The user helper is a singleton, so a login result an earlier test set would still be
        // seen here.
        QvUserHelper.getInstance().setLogoutRet();
        cloud = CloudStandIn.start();
        SDKVariates.applicationContext = RuntimeEnvironment.getApplication();
        SDKVariates.SERVICE_ADDRESS = cloud.host();
        SDKVariates.SERVICE_PORT = cloud.port();
        id = cloud.registerAccount("ann", "pw1");
        manager.init();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Expects the observable to fail. blockingFirst wraps a checked exception in a
     * RuntimeException, so the cause is returned in that case. An HttpException, or an exception
     * with no cause, is returned unchanged. If an item arrives, the test fails with an
     * AssertionError.
     */
    private static Throwable error(Observable<String> token) {
        try {
            token.blockingFirst();
        } catch (RuntimeException e) {
            return e instanceof HttpException || e.getCause() == null ? e : e.getCause();
        }
        throw new AssertionError("no error");
    }

    @Test
    public void loggedInUserGetsPasswordGrantTokenReusedUntilCleared() {
        QvUser user = new QvUser();
        user.setId(id);
        user.setAccount("ann");
        user.setPwd("pw1");
        QvUserHelper.getInstance().setLoginRet(user);

        String token = manager.getAccessToken().blockingFirst();
        assertEquals(id, cloud.oauth.accountOf(token));
        // A second call gives the same token, with no new grant.
        assertEquals(token, manager.getAccessToken().blockingFirst());
        manager.clearCurrentToken();
        assertNotEquals(token, manager.getAccessToken().blockingFirst());
        // Both tokens came from password grants, so clearing the token does not lead to a refresh
        // grant.
        assertEquals(Arrays.asList("password", "password"), cloud.oauth.grants);

        QvUserHelper.getInstance().setLogoutRet();
        // With no logged-in user, the request fails with an error whose message is "-10016".
        assertEquals("-10016", error(manager.getAccessToken()).getMessage());
    }

    @Test
    public void tokenWithUnderFiveMinutesLeftIsRefreshed() {
        // A lifetime of 240 s is under the five minutes named in the test. The second call
        // therefore swaps the token through a refresh_token grant instead of reusing it.
        cloud.oauth.accessTtl = 240;
        String first = manager.getAccessToken(id, "ann", "pw1").blockingFirst();
        String second = manager.getAccessToken(id, "ann", "pw1").blockingFirst();
        assertNotEquals(first, second);
        assertEquals(id, cloud.oauth.accountOf(second));
        assertEquals(Arrays.asList("password", "refresh_token"), cloud.oauth.grants);
    }

    @Test
    public void wrongPasswordFailsAndReleasesTheRefreshFlag() {
        Throwable e = error(manager.getNewTokenLocked(id, "ann", "bad"));
        assertTrue(e instanceof HttpException && ((HttpException) e).code() == 403);
        // This succeeds only if the failed request released whatever guards the locked path.
        String token = manager.getNewTokenLocked(id, "ann", "pw1").blockingFirst();
        assertEquals(id, cloud.oauth.accountOf(token));
    }
}

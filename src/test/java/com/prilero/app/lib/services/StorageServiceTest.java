package com.prilero.app.lib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.activities.base.SplashActivity;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.user.VmUserData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StorageServiceTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        HotValues.requestTicketService = null;
    }

    @Test
    public void aLoggedInUserIsStillLoggedInWhenTheAppStartsAgain() throws Exception {
        server.start();
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{}"));
        StorageService.getInstance().getStore().store(server.url("/").toString(), "serverAddress");
        // stored as PublicService.loginAfterOperation stores a successful login
        VmUserData user = new VmUserData();
        user.user_id = 7;
        user.username = "sara";
        user.auth_token = "token-7";
        UserManagementService.saveActiveUserInStorage(user);

        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.await("the institute request", () -> server.getRequestCount() > 0);
        RecordedRequest request = server.takeRequest();

        assertEquals("/api/dashboard/info/mobile/v2", request.getPath());
        assertEquals("Bearer token-7", request.getHeader("Authorization"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotEquals(LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}

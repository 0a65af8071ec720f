/*
 * Checks how HttpHandlerService handles a refused token and what survives logout, against the stub
 * server. In the first test the stored user has a token the server does not know. SplashActivity's
 * institute-info request gets 401, the handler logs in again with the stored username, and
 * InsSelectorActivity is started. Building that screen repeats the info request, which now gets
 * 200. The second test logs out and checks that getServerAddress still returns the stub server's
 * address.
 */
package com.prilero.app.lib.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.activities.base.SplashActivity;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.stub.server.StubRequest;
import com.prilero.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpHandlerServiceTest extends BackendTest {
    /**
     * Path of the institute-info request, used to read back both the refused and the repeated
     * call.
     */
    private static final String INS_INFO = "api/dashboard/info/mobile/v2";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Cleared before each test so the splash screen has no selected-institute data left from
        // an earlier test.
        HotValues.insSelectorData = null;
    }

    @Test
    public void tokenTheServerRefusesLogsInAgainWithTheStoredUser() {
        storeStudent("a-token-from-another-server");

        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.await("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);

        // The first info request must be the one refused with 401 that sets off the new login.
        assertEquals(401, server.requests(INS_INFO).get(0).status);
        StubRequest login = server.requests(StubServer.LOGIN).get(0);
        // The login body is JSON, and its username must be the one stored by storeStudent.
        assertEquals("student", JsonParser.parseString(login.body).getAsJsonObject().get("username").getAsString());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InsSelectorActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(InsSelectorActivity.class, next).setup();
        // Waits for a second info request, made by the selector screen with the token from the new
        // login.
        AppHost.await("the institutes with the new token", () -> server.requests(INS_INFO).size() > 1);
        List<StubRequest> infos = server.requests(INS_INFO);
        // The last info request must succeed with 200, showing the new token is accepted.
        assertEquals(200, infos.get(infos.size() - 1).status);
    }

    @Test
    public void logoutKeepsTheServerAddress() {
        storeStudent("a-token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        new HttpHandlerService(login).userLogout(login);

        // The result equals the stub server's address rather than the string passed in, so the
        // address set for the test is still stored after logout.
        assertEquals(server.address(), HttpHandlerService.getServerAddress("https://portal.example/"));
    }

    /**
     * Saves a user with fixed id, username and password and the given token as the active user in
     * storage, where the handler and the splash screen read it.
     */
    private static void storeStudent(String token) {
        VmUserData user = new VmUserData();
        user.user_id = 101;
        user.username = "student";
        user.password = "student123";
        user.auth_token = token;
        UserManagementService.saveActiveUserInStorage(user);
    }
}

package com.prilero.app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.services.LiveService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A messaging test: the sample student logged in on the backend stand-in (the hubs need a token it
 * issued) as the active user, and the app's static hubs stopped after each test.
 */
public abstract class MessagingBackendTest extends BackendTest {

    @Before
    public void signInSampleStudent() {
        JsonObject student = logIn("student", "student123");
        VmUserData user = new VmUserData();
        // The login answer must hold user_id, user_full_name and token; a missing one throws
        // NullPointerException.
        user.user_id = student.get("user_id").getAsInt();
        user.username = "student";
        user.password = "student123";
        user.user_full_name = student.get("user_full_name").getAsString();
        user.auth_token = student.get("token").getAsString();
        UserManagementService.saveActiveUserInStorage(user);
    }

    @After
    public void stopHubs() {
        // The hubs are static: stopped (no reconnect) so the next test builds its own.
        if (MessagingService.signalr != null)
            MessagingService.signalr.stopAll();
        MessagingService.signalr = null;
        // Reset along with the hub, so the next test starts from the same state.
        MessagingService.isCallOnMethodSignalR = false;
        if (LiveService.liveHub != null)
            LiveService.liveHub.stopAll();
        LiveService.liveHub = null;
    }

    protected JsonObject logIn(String username, String password) {
        // Values go in unescaped, so they must hold no quote or backslash.
        String body = "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}";
        Request request = new Request.Builder().url(server.address() + StubServer.LOGIN)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The status is not checked: the answer must still be a JSON object, or parsing
            // throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // Unchecked so that callers in @Before need no throws clause.
            throw new RuntimeException(e);
        }
    }
}

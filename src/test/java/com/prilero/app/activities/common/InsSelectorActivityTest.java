package com.prilero.app.activities.common;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.services.UserManagementService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** The institute selector's account box: a member who never changed the password is asked to. */
@RunWith(RobolectricTestRunner.class)
public class InsSelectorActivityTest extends BackendTest {
    @Before
    public void setUp() throws Exception {
        HotValues.insSelectorData = null;
        VmUserData user = AppHost.signIn(101, "student");
        user.password = "student123";
        UserManagementService.saveActiveUserInStorage(user);
        String selector = new String(Files.readAllBytes(server.dataDir().resolve("api/dashboard/info/mobile/v2.json")));
        server.put("api/dashboard/info/mobile/v2", selector.replace("\"is_pass_changed\": true", "\"is_pass_changed\": false"));
    }

    @Test
    public void changingThePasswordSendsItAndClosesTheSecurityBox() {
        InsSelectorActivity screen = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        AppHost.await("the security box", () -> screen.findViewById(R.id.security_layout).getVisibility() == View.VISIBLE);

        server.put("api/account/change/password", "{\"succeed\":true,\"message\":\"Password changed\"}");
        tap(screen.findViewById(R.id.btn_change_pass));
        AppHost.await("the password sheet", () -> ScreenViews.sheet(screen) != null);
        View sheet = ScreenViews.sheet(screen);
        ((EditTextLabelCustom) sheet.findViewById(R.id.current_pass)).setInputText("student123");
        ((EditTextLabelCustom) sheet.findViewById(R.id.new_pass)).setInputText("newpass42");
        ((EditTextLabelCustom) sheet.findViewById(R.id.new_pass_confirm)).setInputText("newpass42");
        tap(((ButtonLoadingCustom) sheet.findViewById(R.id.btn_change_pass_save)).getButton());

        AppHost.await("the security box to close", () -> screen.findViewById(R.id.security_layout).getVisibility() == View.GONE);
        JsonObject sent = ScreenViews.lastJson(server, "api/account/change/password");
        assertEquals("student123", sent.get("current_password").getAsString());
        assertEquals("newpass42", sent.get("new_password").getAsString());
        assertEquals("newpass42", sent.get("new_password_confirm").getAsString());
        assertEquals("newpass42", UserManagementService.getActiveUser().password);
    }

    @Test
    public void thePushTokenIsSentOnceForTheUserAndLogoutSendsIt() {
        String path = "api/public/set/firebase/token";
        InsSelectorActivity screen = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        AppHost.await("the push token kept for the user", () -> !UserManagementService.getActiveUser().user_sent_firebase_token.token.isEmpty());
        String token = UserManagementService.getActiveUser().user_sent_firebase_token.token;
        assertEquals(token, ScreenViews.lastJson(server, path).get("token").getAsString());
        assertEquals("student", UserManagementService.getActiveUser().user_sent_firebase_token.user);

        // Stored for this user: the next selector does not send it again.
        Robolectric.buildActivity(InsSelectorActivity.class).setup();
        AppHost.step(1500);
        assertEquals(1, server.requests(path).size());

        // The toolbar's logout: the server is told to stop pushing to this token.
        tap(screen.findViewById(R.id.back));
        ScreenViews.answerYes();
        AppHost.await("the logout request", () -> !server.requests("api/account/logout").isEmpty());
        assertEquals("api/account/logout?firebaseToken=" + token, server.requests("api/account/logout").get(0).path);
    }
}

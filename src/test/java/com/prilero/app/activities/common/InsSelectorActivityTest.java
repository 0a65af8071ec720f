/*
 * Robolectric tests that drive InsSelectorActivity against the stubbed backend `server` that
 * BackendTest provides. setUp signs in a student and stores a known password. It also rewrites the
 * selector's sample answer so the member counts as never having changed the password, and that is
 * what brings up the security box. Each test registers any extra answers with server.put or
 * server.handle before building the activity. It then waits with AppHost.await for the
 * asynchronous result and checks views, recorded requests, started intents or the static
 * HotValues.
 */
package com.prilero.app.activities.common;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.services.UserManagementService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;

/** The institute selector: its cards' role buttons, and the account box (a member who never changed the password is asked to). */
@RunWith(RobolectricTestRunner.class)
public class InsSelectorActivityTest extends BackendTest {
    @Before
    public void setUp() throws Exception {
        // HotValues fields are static and outlive a single test, so the selector data is cleared
        // to keep an earlier test's value out of this one.
        HotValues.insSelectorData = null;
        // The returned user is changed and saved back, so the stored active user carries the
        // password that the change-password test later types as the current one.
        VmUserData user = AppHost.signIn(101, "student");
        user.password = "student123";
        UserManagementService.saveActiveUserInStorage(user);
        String selector = new String(Files.readAllBytes(server.dataDir().resolve("api/dashboard/info/mobile/v2.json")));
        // A plain text replace, so it only takes effect if the sample file spells the field
        // exactly as `"is_pass_changed": true`; otherwise the security box never appears.
        server.put("api/dashboard/info/mobile/v2", selector.replace("\"is_pass_changed\": true", "\"is_pass_changed\": false"));
    }

    @Test
    public void changingThePasswordSendsItAndClosesTheSecurityBox() {
        InsSelectorActivity screen = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        // The box becomes visible only after the selector answer with is_pass_changed false has
        // been loaded.
        AppHost.await("the security box", () -> screen.findViewById(R.id.security_layout).getVisibility() == View.VISIBLE);

        // The answer is registered before the tap so the request sent from the sheet finds it.
        server.put("api/account/change/password", "{\"succeed\":true,\"message\":\"Password changed\"}");
        tap(screen.findViewById(R.id.btn_change_pass));
        // The bottom sheet opens asynchronously, so it is looked up only after it exists.
        AppHost.await("the password sheet", () -> ScreenViews.sheet(screen) != null);
        View sheet = ScreenViews.sheet(screen);
        ((EditTextLabelCustom) sheet.findViewById(R.id.current_pass)).setInputText("student123");
        ((EditTextLabelCustom) sheet.findViewById(R.id.new_pass)).setInputText("newpass42");
        ((EditTextLabelCustom) sheet.findViewById(R.id.new_pass_confirm)).setInputText("newpass42");
        // The save control wraps a button; the tap goes to the inner button from getButton(),
        // where the click is handled.
        tap(((ButtonLoadingCustom) sheet.findViewById(R.id.btn_change_pass_save)).getButton());

        // The box goes to GONE once the success answer has come back.
        AppHost.await("the security box to close", () -> screen.findViewById(R.id.security_layout).getVisibility() == View.GONE);
        // lastJson parses the body of the latest request to that path; each of the three fields
        // must echo what was typed.
        JsonObject sent = ScreenViews.lastJson(server, "api/account/change/password");
        assertEquals("student123", sent.get("current_password").getAsString());
        assertEquals("newpass42", sent.get("new_password").getAsString());
        assertEquals("newpass42", sent.get("new_password_confirm").getAsString());
        // After success, the stored active user holds the new password in place of "student123".
        assertEquals("newpass42", UserManagementService.getActiveUser().password);
    }

    @Test
    public void thePushTokenIsSentOnceForTheUserAndLogoutSendsIt() {
        String path = "api/public/set/firebase/token";
        InsSelectorActivity screen = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        // The token's value comes from the app itself, so the test waits for it to be stored and
        // then compares whatever value it got.
        AppHost.await("the push token kept for the user", () -> !UserManagementService.getActiveUser().user_sent_firebase_token.token.isEmpty());
        String token = UserManagementService.getActiveUser().user_sent_firebase_token.token;
        // The request body carries the same token that was stored on the user.
        assertEquals(token, ScreenViews.lastJson(server, path).get("token").getAsString());
        // The stored token is tagged with the username given to signIn, which is what lets a
        // second selector recognise it as already sent.
        assertEquals("student", UserManagementService.getActiveUser().user_sent_firebase_token.user);

        // Stored for this user: the next selector does not send it again.
        Robolectric.buildActivity(InsSelectorActivity.class).setup();
        // Gives the second selector 1500 ms to send if it were going to; the count then proves
        // both screens together sent only one request.
        AppHost.step(1500);
        assertEquals(1, server.requests(path).size());

        // The toolbar's logout: the server is told to stop pushing to this token.
        tap(screen.findViewById(R.id.back));
        // Logout asks for confirmation first; answerYes accepts that dialog.
        ScreenViews.answerYes();
        AppHost.await("the logout request", () -> !server.requests("api/account/logout").isEmpty());
        // The token travels as the firebaseToken query parameter, so it appears in the recorded
        // path.
        assertEquals("api/account/logout?firebaseToken=" + token, server.requests("api/account/logout").get(0).path);
    }

    @Test
    public void onAFreshInstallTheNotificationPermissionIsAskedFor() {
        // Before the permission is granted, the system reports notifications as off.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // Denying the permission, together with notifications being off, puts the app in the
        // fresh-install state that triggers a runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);

        InsSelectorActivity screen = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();

        // Robolectric records permission requests on the activity's shadow instead of showing a
        // system dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(asked);
        // 7001 is the request code the activity passes with this request.
        assertEquals(7001, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
    }

    @Test
    public void notificationsSwitchedOffInSettingsOpenTheAppsNotificationSettings() {
        // Here the permission is granted but notifications are still off, so the app offers a
        // confirmation dialog instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);

        Robolectric.buildActivity(InsSelectorActivity.class).setup();
        ScreenViews.answerYes();

        // Answering yes starts an implicit settings intent, which is read back from the
        // application's queue of started activities.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void aCardWithOnlyOneRowOfRolesOpensTheDashboardFromIt() throws Exception {
        // One institute where the member studies and teaches, another where they manage and work.
        JsonObject selector = JsonParser.parseString(new String(Files.readAllBytes(server.dataDir().resolve("api/dashboard/info/mobile/v2.json")))).getAsJsonObject();
        // Both cards are deep copies of the first sample card, so they keep all of its other
        // fields. "Classes" keeps its ins_id (1, as asserted below) and its student and teacher
        // flags, and loses manager. "Office" becomes ins_id 2, drops student and teacher, and adds
        // active personnel.
        JsonArray cards = selector.getAsJsonArray("ins_members");
        JsonObject classes = cards.get(0).getAsJsonObject().deepCopy();
        classes.addProperty("ins_title", "Classes Institute");
        classes.addProperty("is_manager", false);
        JsonObject office = cards.get(0).getAsJsonObject().deepCopy();
        office.addProperty("ins_id", 2);
        office.addProperty("ins_title", "Office Institute");
        office.addProperty("is_student", false);
        office.addProperty("is_teacher", false);
        office.addProperty("is_personnel", true);
        office.addProperty("is_personnel_active", true);
        // The first card is replaced and the second appended, giving exactly two cards.
        cards.set(0, classes);
        cards.add(office);
        // The rewritten answer is registered before the activity is built, so the first load
        // already returns both cards.
        server.put("api/dashboard/info/mobile/v2", selector.toString());

        InsSelectorActivity screen = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        AppHost.await("both cards", () -> ScreenViews.shows(screen, "Classes Institute") && ScreenViews.shows(screen, "Office Institute"));

        // row finds the card by its title, so each card's own role buttons are used.
        tap(ScreenViews.row(screen, "Classes Institute").findViewById(R.id.new_ins_item_student));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Tapping a role button records the chosen role and institute in HotValues before
        // MainActivity starts.
        assertEquals(InsMemberTypes.Student, HotValues.memberType);
        assertEquals(1, HotValues.insId);

        // The office card's manager button comes from the is_manager flag kept from the sample
        // card.
        tap(ScreenViews.row(screen, "Office Institute").findViewById(R.id.new_ins_item_manager));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(InsMemberTypes.Manager, HotValues.memberType);
        assertEquals(2, HotValues.insId);
    }

    @Test
    public void aFailedLoadOffersToTryAgainAndTheRetryShowsTheInstitutes() throws Exception {
        String selector = new String(Files.readAllBytes(server.dataDir().resolve("api/dashboard/info/mobile/v2.json")));
        AtomicInteger calls = new AtomicInteger();
        // The handler counts calls: the first gets a 500, and every later one gets the sample
        // selector JSON.
        server.handle("api/dashboard/info/mobile/v2", request -> calls.getAndIncrement() == 0
                ? new MockResponse().setResponseCode(500)
                : new MockResponse().setHeader("Content-Type", "application/json").setBody(selector));

        InsSelectorActivity screen = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        String failed = screen.getString(R.string.server_connection_error);
        // The alert is found by its message text, read from the same string resource the activity
        // uses.
        AppHost.await("the try-again alert", () -> ShadowDialog.getLatestDialog() != null
                && ScreenViews.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failed) != null);
        // The alert's OK button triggers the retry.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));

        AppHost.await("the institute card", () -> ScreenViews.shows(screen, "Sample Institute"));
        // Exactly two loads: the failed one and the retry.
        assertEquals(2, server.requests("api/dashboard/info/mobile/v2").size());
    }

    /** The next screen the app started, past the system's permission requests. */
    private static Intent nextScreen() {
        // getNextStartedActivity removes and returns one queued intent per call, or null once the
        // queue is empty. Intents without a component, such as the permission request, are skipped
        // so the first explicit screen is returned.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && started.getComponent() == null)
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started;
    }
}

package com.prilero.app;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.stub.server.StubRequest;
import com.prilero.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;

/**
 * The start: runs the app as its host would, against the backend stand-in on the sample data. It
 * starts the manifest's launcher activity under Robolectric and runs the main looper, printing each
 * screen that opens and each request the stand-in answers, until no new screen opens for a while.
 * Run: mvn -B test -Dtest=StartApp (not part of the normal test run: its name is no test's name).
 * Optional: -Dstart.user=student logs in on the login screen with that user of users.json, and
 * -Dstart.role=student|teacher|manager|personnel then opens that role's dashboard of the first institute.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Each step is done at most once per run.
     */
    private boolean loggedIn, roleChosen;

    @Test
    public void start() throws Exception {
        StubServer server = AppHost.startBackend();
        System.out.println("Backend stand-in at " + server.address() + " serving " + server.dataDir());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);

        Activity screen = open(launch);
        int shown = 0;
        // The run ends after 5 s of real time with no new screen and no action; either one
        // restarts the count.
        long quietUntil = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < quietUntil) {
            AppHost.step(100);
            List<StubRequest> requests = server.requests();
            // shown counts the requests already printed, so each one is printed once.
            for (; shown < requests.size(); shown++)
                System.out.println("    " + requests.get(shown).method + " " + requests.get(shown).path + " -> " + requests.get(shown).status);
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with no component leaves the app. It is only printed, and the current
            // screen stays.
            if (next != null && next.getComponent() == null) {
                System.out.println("Outside the app: " + next);
            } else if (next != null) {
                screen = open(next);
                quietUntil = System.currentTimeMillis() + 5_000;
            }
            // An action counts as activity, so the run waits for its results.
            if (act(screen, server))
                quietUntil = System.currentTimeMillis() + 5_000;
        }
        server.shutdown();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("Screen: " + intent.getComponent().getClassName());
        // Only explicit intents get here; setup() takes the activity through create, start and
        // resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Does the optional login and role choice once each; true when it acted. */
    private boolean act(Activity screen, StubServer server) throws Exception {
        // An empty property skips that step.
        String user = System.getProperty("start.user", "");
        String role = System.getProperty("start.role", "");
        // A user missing from users.json leaves the fields as they are, and login is still tapped.
        if (screen instanceof LoginActivity && !user.isEmpty() && !loggedIn) {
            for (JsonElement u : JsonParser.parseString(Files.readString(server.dataDir().resolve("users.json"))).getAsJsonArray()) {
                if (u.getAsJsonObject().get("username").getAsString().equals(user)) {
                    ((EditTextLabelCustom) screen.findViewById(R.id.username)).setInputText(user);
                    ((EditTextLabelCustom) screen.findViewById(R.id.password)).setInputText(u.getAsJsonObject().get("password").getAsString());
                }
            }
            System.out.println("  logging in as " + user);
            tap(screen.findViewById(R.id.btnLogin));
            // Set even if the login fails, so it is tried only once.
            return loggedIn = true;
        }
        if (screen instanceof InsSelectorActivity && !role.isEmpty() && !roleChosen) {
            // The id is built from the role: student gives new_ins_item_student.
            View button = screen.findViewById(screen.getResources().getIdentifier("new_ins_item_" + role, "id", screen.getPackageName()));
            // No such button, or one not shown yet, means this is tried again on later turns.
            if (button == null || !button.isShown())
                return false;
            System.out.println("  choosing the role " + role);
            tap(button);
            return roleChosen = true;
        }
        return false;
    }
}

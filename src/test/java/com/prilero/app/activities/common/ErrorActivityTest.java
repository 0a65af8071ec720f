/*
 * Drives ErrorActivity as a crash leaves it: the report is seeded both in the crash_report
 * preferences and as the intent extra, the screen must show it, then a note is typed and send is
 * tapped against the backend server. The test waits for the success toast, then checks the posted
 * JSON, the request headers and the send button's label.
 */
package com.prilero.app.activities.common;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The crash screen: shows the stored report and sends it with the user's note. */
@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest extends BackendTest {
    /**
     * The path the server answers and records; used both to set the reply and to read the
     * requests.
     */
    private static final String LOG = "api/mobile/error/log/create";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void crashReportIsShownAndSentWithTheUsersNote() {
        // As GlobalExceptionHandlerUtils leaves it: the report in "crash_report", then the screen.
        app.getSharedPreferences("crash_report", Context.MODE_PRIVATE).edit()
                .putString("error_message", "java.lang.IllegalStateException: boom")
                .putBoolean("update", false).putBoolean("demo_user", false).putString("auth_token", "").commit();
        Intent intent = new Intent(app, ErrorActivity.class).putExtra("error_message", "java.lang.IllegalStateException: boom");
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        assertEquals("java.lang.IllegalStateException: boom", ((TextView) screen.findViewById(R.id.error_text_view)).getText().toString());

        // The reply is registered before the tap, so it is in place when the request arrives.
        server.put(LOG, "{\"succeed\":true}");
        ((EditText) screen.findViewById(R.id.input_error_description)).setText("opened my classes");
        tap(screen.findViewById(R.id.send_error));

        String sent = screen.getString(R.string.success_error_sent);
        // The toast's text is read from its custom view; the looper is stepped until it shows the
        // success string, failing after 15 seconds.
        AppHost.await("the sent message", () -> ShadowToast.getLatestToast() != null
                && sent.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText().toString()));
        JsonObject body = ScreenViews.lastJson(server, LOG);
        assertEquals("java.lang.IllegalStateException: boom", body.get("error_text").getAsString());
        assertEquals("opened my classes", body.get("user_description").getAsString());
        // The first request must carry the plat header 800 and no Authorization header, with the
        // stored auth_token empty.
        assertEquals("800", server.requests(LOG).get(0).header("plat"));
        assertNull(server.requests(LOG).get(0).header("Authorization"));
        // After sending, the button shows its send label again.
        assertEquals(screen.getString(R.string.send_error), ((TextView) screen.findViewById(R.id.send_error)).getText().toString());
    }
}

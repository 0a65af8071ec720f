/*
 * Tests creating homework for a class session without extending BackendTest: setUp starts its own
 * backend and clears HotValues.insSelectorData, and tearDown shuts that backend down. Each test
 * loads the homework info for class 9 and level 3, picks a session from the spinner, selects a
 * contact row, sets a deadline and taps create, then reads the JSON posted to the create path. The
 * first test types the title; the second applies a template and expects the template's title and
 * description to be sent.
 */
package com.prilero.app.activities.teacher.homework;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherCreateHomeworkActivityTest {
    private static final String CREATE = "api/homework/create";
    /**
     * Created in setUp and shut down in tearDown, so each test runs against its own backend.
     */
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppHost.startBackend();
        // The static field is reset before each test so a value left by an earlier test does not
        // carry over.
        HotValues.insSelectorData = null;
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void teacherCreatesAHomeworkForAStudentOfASession() {
        // One contact, no templates and one session numbered 4 with id 501.
        server.put("api/homework/info/9/3/0", "{\"contacts\":[{\"user_id\":41,\"student_id\":0,\"user_full_name\":\"Reza Student\"}],"
                + "\"templates\":[],\"sessions\":[{\"id\":501,\"number\":4,\"day\":\"Sat\",\"date_fa\":\"1405/01/10\"}],\"homework\":{}}");
        server.put(CREATE, "{\"succeed\":true,\"message\":\"\"}");

        // As TeacherHomeworkActivity starts it from its "new homework" button.
        Intent intent = new Intent(app, TeacherCreateHomeworkActivity.class).putExtra("classCodeId", 9).putExtra("levelId", 3);
        TeacherCreateHomeworkActivity screen = Robolectric.buildActivity(TeacherCreateHomeworkActivity.class, intent).setup().get();
        AppHost.await("the contact row", () -> ScreenViews.shows(screen, "Reza Student"));

        // unlinked, picking a session leaves the template spinner alone
        tap(screen.findViewById(R.id.link_template));
        ((Spinner) screen.findViewById(R.id.sessions_spinner)).setSelection(1);
        // Lets the spinner's selection handling run before the contact is tapped.
        AppHost.step(100);
        // Tapping the contact's name selects that student for the homework.
        tap(ScreenViews.findText(screen.getWindow().getDecorView(), "Reza Student"));
        ((EditTextLabelCustom) screen.findViewById(R.id.homework_title)).setInputText("Essay on travel");
        ((TextView) screen.findViewById(R.id.date)).setText("1499/01/20");
        tap(((ButtonLoadingCustom) screen.findViewById(R.id.create_homework)).getButton());

        AppHost.await("the homework to be sent", () -> !server.requests(CREATE).isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, CREATE);
        assertEquals(9, sent.get("class_code_id").getAsInt());
        // Spinner position 1 maps to session id 501, the only session in the response, so position
        // 0 is not a session.
        assertEquals(501, sent.get("session_id").getAsInt());
        assertEquals("Essay on travel", sent.get("title").getAsString());
        assertEquals("1499/01/20", sent.get("deadline_date").getAsString());
        // The contact's user_id 41 is sent as student_id, even though the response gives that
        // contact student_id 0.
        assertEquals(41, sent.getAsJsonArray("contacts").get(0).getAsJsonObject().get("student_id").getAsInt());
    }

    @Test
    public void anAppliedTemplatesDescriptionIsSentWithTheHomework() {
        // The template's session_number 4 matches the session's number.
        server.put("api/homework/info/9/3/0", "{\"contacts\":[{\"user_id\":41,\"student_id\":0,\"user_full_name\":\"Reza Student\"}],"
                + "\"templates\":[{\"id\":7,\"title\":\"Travel essay\",\"session_number\":4,\"deadline_day\":3,\"description\":\"<p>Write 200 words</p>\",\"files\":[]}],"
                + "\"sessions\":[{\"id\":501,\"number\":4,\"day\":\"Sat\",\"date_fa\":\"1405/01/10\"}],\"homework\":{}}");
        server.put(CREATE, "{\"succeed\":true,\"message\":\"\"}");

        Intent intent = new Intent(app, TeacherCreateHomeworkActivity.class).putExtra("classCodeId", 9).putExtra("levelId", 3);
        TeacherCreateHomeworkActivity screen = Robolectric.buildActivity(TeacherCreateHomeworkActivity.class, intent).setup().get();
        AppHost.await("the contact row", () -> ScreenViews.shows(screen, "Reza Student"));

        // the teacher picks the session and the template, then applies the template
        tap(screen.findViewById(R.id.link_template));
        ((Spinner) screen.findViewById(R.id.sessions_spinner)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.template_spinner)).setSelection(1);
        AppHost.step(100);
        // Applying the template fills the form from it, so no title is typed in this test.
        tap(screen.findViewById(R.id.apply_template));
        tap(ScreenViews.findText(screen.getWindow().getDecorView(), "Reza Student"));
        ((TextView) screen.findViewById(R.id.date)).setText("1499/01/20");
        tap(((ButtonLoadingCustom) screen.findViewById(R.id.create_homework)).getButton());

        AppHost.await("the homework to be sent", () -> !server.requests(CREATE).isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, CREATE);
        assertEquals("Travel essay", sent.get("title").getAsString());
        // The description is sent as the template's HTML text, unchanged.
        assertEquals("<p>Write 200 words</p>", sent.get("description").getAsString());
    }
}

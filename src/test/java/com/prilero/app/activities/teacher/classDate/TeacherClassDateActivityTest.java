/*
 * Tests the teacher's class calendar screen, opened with the extras that class list passes for its
 * calendar tile. setUp registers a class date reply for class code id 9 holding one session, with
 * id 501. The tests follow that session's census into TeacherCensusStatusActivity and check the
 * JSON it saves, the session description save, and starting the online class. Two tests check that
 * a list row reused after a search narrows the list keeps no buttons or details from the session
 * bound to it before. putTwoSessions replaces setUp's reply with two sessions for those tests.
 */
package com.prilero.app.activities.teacher.classDate;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.teacher.censusStatus.TeacherCensusStatusActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.InsMemberTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherClassDateActivityTest extends BackendTest {
    private static final String SAVE = "api/class/date/present/create";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The member type is a static value, so it is set before every test, ahead of opening any
        // screen.
        HotValues.memberType = InsMemberTypes.Teacher;
        // One session that is this teacher's, may start online training, allows census and has the
        // teacher marked present.
        server.put("api/class/date/read?classCodeId=9", "{\"class_code\":\"1201\",\"level_name\":\"Starter A1\",\"term_name\":\"Spring\","
                + "\"data_list\":[{\"id\":501,\"class_code_id\":9,\"level_id\":3,\"date\":\"1403/02/10\",\"day\":\"Monday\",\"status_id\":\"0\","
                + "\"teacher\":\"Ali Teacher\",\"is_for_me\":true,\"can_start_online_training\":true,\"offline_session_file_count\":0,"
                + "\"is_present\":false,\"is_auto_census\":false,\"is_teacher_present\":true,\"is_allowed_census\":true}]}");
    }

    private TeacherClassDateActivity openCalendar() {
        // As TeacherClassListActivity starts it for the "meeting calendar" tile.
        Intent intent = new Intent(app, TeacherClassDateActivity.class).putExtra("navType", "TeacherClassDate")
                .putExtra("classCodeId", 9).putExtra("levelId", 3).putExtra("classTitle", "");
        TeacherClassDateActivity screen = Robolectric.buildActivity(TeacherClassDateActivity.class, intent).setup().get();
        // The calendar counts as open once the session's date is shown.
        AppHost.await("the session row", () -> ScreenViews.shows(screen, "1403/02/10"));
        return screen;
    }

    @Test
    public void censusOfASessionSendsTheAttendanceTaken() {
        // The census screen reads this attendance list for class date 501, with one student (user
        // 71) marked present.
        server.put("api/class/date/present/read/v2?classCodeId=9&classDateId=501", "{\"maximum_student_class_activity_grade\":20,"
                + "\"list\":[{\"user_id\":71,\"full_name\":\"Sara Student\",\"is_present\":true,\"delay\":0}]}");
        server.put(SAVE, "{\"succeed\":true,\"message\":\"saved\"}");
        TeacherClassDateActivity calendar = openCalendar();

        tap(calendar.findViewById(R.id.custom_teacher_date_census));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherCensusStatusActivity.class.getName(), next.getComponent().getClassName());
        TeacherCensusStatusActivity census = Robolectric.buildActivity(TeacherCensusStatusActivity.class, next).setup().get();
        AppHost.await("the student row", () -> ScreenViews.shows(census, "Sara Student"));
        assertTrue(ScreenViews.shows(census, "1201"));

        // The teacher marks the student absent, then saves.
        tap(census.findViewById(R.id.custom_teacher_census_item_status_switch));
        tap(census.findViewById(R.id.teacher_census_status_save));
        // Saving posts the census to SAVE; the test waits until at least one such request is
        // logged.
        AppHost.await("the census to be sent", () -> !server.requests(SAVE).isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, SAVE);
        // class_date_id comes from the session's id 501, and is_teacher_present is true as in the
        // session row.
        assertEquals(501, sent.get("class_date_id").getAsInt());
        assertTrue(sent.get("is_teacher_present").getAsBoolean());
        JsonObject student = sent.getAsJsonArray("student_statuses").get(0).getAsJsonObject();
        assertEquals(71, student.get("user_id").getAsInt());
        // The switch tap turned user 71's present flag from true to false.
        assertFalse(student.get("is_present").getAsBoolean());
        // A successful save finishes the census screen.
        AppHost.await("the census screen to close", census::isFinishing);
    }

    @Test
    public void smsSettingsOpenForASessionWhoseTeacherPresenceIsNotRecorded() {
        // The same session as in setUp, but without is_teacher_present.
        server.put("api/class/date/read?classCodeId=9", "{\"class_code\":\"1201\",\"level_name\":\"Starter A1\",\"term_name\":\"Spring\","
                + "\"data_list\":[{\"id\":501,\"class_code_id\":9,\"level_id\":3,\"date\":\"1403/02/10\",\"day\":\"Monday\",\"status_id\":\"0\","
                + "\"teacher\":\"Ali Teacher\",\"is_for_me\":true,\"can_start_online_training\":true,\"offline_session_file_count\":0,"
                + "\"is_present\":false,\"is_auto_census\":false,\"is_allowed_census\":true}]}");
        server.put("api/class/date/present/read/v2?classCodeId=9&classDateId=501", "{\"maximum_student_class_activity_grade\":20,"
                + "\"list\":[{\"user_id\":71,\"full_name\":\"Sara Student\",\"is_present\":true,\"delay\":0}]}");
        TeacherClassDateActivity calendar = openCalendar();

        tap(calendar.findViewById(R.id.custom_teacher_date_census));
        TeacherCensusStatusActivity census = Robolectric.buildActivity(TeacherCensusStatusActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppHost.await("the student row", () -> ScreenViews.shows(census, "Sara Student"));

        // With teacher presence not recorded, the description save button must still open its
        // settings, shown by the "Save session description" text.
        tap(census.findViewById(R.id.session_description_save));
        assertTrue(ScreenViews.shows(census, "Save session description"));
    }

    @Test
    public void startSessionOpensTheClassRoom() {
        // The begin reply carries the room's address under other_data.session_url.
        server.put("api/online/training/session/begin?sessionId=501", "{\"succeed\":true,\"other_data\":{\"session_url\":\"https://room.example/s/501\"}}");
        TeacherClassDateActivity calendar = openCalendar();

        tap(calendar.findViewById(R.id.custom_teacher_date_start_online_training));
        AppHost.await("the class room link", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent room = shadowOf(app).getNextStartedActivity();
        // The room opens as an ACTION_VIEW intent whose data is that session_url.
        assertEquals(Intent.ACTION_VIEW, room.getAction());
        assertEquals("https://room.example/s/501", room.getDataString());
    }

    @Test
    public void anotherTeachersSessionShowsNoActionButtonsInARecycledRow() {
        // The second session is another teacher's (is_for_me false), and it cannot start online
        // training.
        putTwoSessions(false);
        TeacherClassDateActivity calendar = openCalendar();

        // The search leaves only the other teacher's session, bound into the first row's view.
        View list = calendar.findViewById(R.id.recycler_teacher_class_date);
        // Typing the second teacher's name filters the list to the second session alone.
        calendar.binding.customSearchView.searchEditText.setText("Reza");
        AppHost.await("the search", () -> ScreenViews.findText(list, "1403/02/10") == null);
        View row = ScreenViews.row(list, "1403/02/17");
        // The row view had shown the first session's census and action buttons, so both must be
        // hidden once the other teacher's session is bound to it.
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.custom_teacher_date_census).getVisibility());
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.custom_teacher_date_btn_layout).getVisibility());
    }

    @Test
    public void aRecycledRowDoesNotKeepTheOpenDetailsOfTheSessionItShowedBefore() {
        // Both sessions are this teacher's, so only the first one's description tells the rows
        // apart.
        putTwoSessions(true);
        TeacherClassDateActivity calendar = openCalendar();
        View list = calendar.findViewById(R.id.recycler_teacher_class_date);

        // The first session's details are opened, then the search leaves only the second one,
        // bound into the first row's view.
        tap(ScreenViews.row(list, "1403/02/10"));
        AppHost.await("the details", () -> ScreenViews.findText(list, "Bring the workbook") != null);
        calendar.binding.customSearchView.searchEditText.setText("Reza");
        AppHost.await("the search", () -> ScreenViews.findText(list, "1403/02/10") == null);
        // The step lets the rebound row settle before it is checked.
        AppHost.step(500);
        // The row now showing the second session must not carry the first session's open
        // description.
        assertNull(ScreenViews.findText(ScreenViews.row(list, "1403/02/17"), "Bring the workbook"));
    }

    /**
     * The teacher's session on 1403/02/10, with a description, and Reza Teacher's session on
     * 1403/02/17, which is also this teacher's when secondIsMine.
     */
    private void putTwoSessions(boolean secondIsMine) {
        // secondIsMine is joined into the JSON as a bare true or false literal for the second
        // session's is_for_me.
        server.put("api/class/date/read?classCodeId=9", "{\"class_code\":\"1201\",\"level_name\":\"Starter A1\",\"term_name\":\"Spring\","
                + "\"data_list\":[{\"id\":501,\"class_code_id\":9,\"level_id\":3,\"date\":\"1403/02/10\",\"day\":\"Monday\",\"status_id\":\"0\","
                + "\"teacher\":\"Ali Teacher\",\"is_for_me\":true,\"can_start_online_training\":true,\"offline_session_file_count\":0,"
                + "\"session_description\":\"Bring the workbook\",\"is_present\":false,\"is_auto_census\":false,\"is_teacher_present\":true,\"is_allowed_census\":true},"
                + "{\"id\":502,\"class_code_id\":9,\"level_id\":3,\"date\":\"1403/02/17\",\"day\":\"Monday\",\"status_id\":\"0\","
                + "\"teacher\":\"Reza Teacher\",\"is_for_me\":" + secondIsMine + ",\"can_start_online_training\":false,\"offline_session_file_count\":0,"
                + "\"is_present\":false,\"is_auto_census\":false,\"is_teacher_present\":true,\"is_allowed_census\":true}]}");
    }
}

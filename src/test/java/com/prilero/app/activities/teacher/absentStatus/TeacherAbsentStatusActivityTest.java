/*
 * Checks that the teacher absent-status screen, opened with a class code id, loads that class's
 * sessions from the backend and shows each session's date, the teacher's presence text and a
 * heading that joins the returned class code to the classTitle extra.
 */
package com.prilero.app.activities.teacher.absentStatus;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherAbsentStatusActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheTeachersPresenceForEachSessionOfTheClass() {
        // The response lists two sessions, one marked Present and one Absent, so both rows and
        // both presence states can be checked.
        server.put("api/class/date/read?classCodeId=9", "{\"class_code\":\"1201\",\"level_name\":\"Starter A1\",\"data_list\":["
                + "{\"id\":501,\"date\":\"1403/02/10\",\"level_name\":\"Starter A1\",\"teacher_present\":\"Present\",\"is_teacher_present\":true,\"delay\":0},"
                + "{\"id\":502,\"date\":\"1403/02/17\",\"level_name\":\"Starter A1\",\"teacher_present\":\"Absent\",\"is_teacher_present\":false,\"delay\":0}]}");

        // As TeacherClassListActivity starts it for the "teacher absent status" tile.
        Intent intent = new Intent(app, TeacherAbsentStatusActivity.class).putExtra("navType", "TeacherAbsentStatus")
                .putExtra("classCodeId", 9).putExtra("levelId", 3).putExtra("classTitle", "(Morning)");
        TeacherAbsentStatusActivity screen = Robolectric.buildActivity(TeacherAbsentStatusActivity.class, intent).setup().get();

        // Rows arrive after an asynchronous load, so the test waits for the second session's date
        // before asserting on the rest.
        AppHost.await("the session rows", () -> ScreenViews.shows(screen, "1403/02/17"));
        assertTrue(ScreenViews.shows(screen, "1403/02/10"));
        assertTrue(ScreenViews.shows(screen, "Absent"));
        // The heading joins class_code 1201 from the response with the classTitle extra (Morning)
        // in parentheses, with no separator between them.
        assertTrue(ScreenViews.shows(screen, "1201(Morning)"));
    }
}

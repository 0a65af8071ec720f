/*
 * Starts the student classes screen with the extras the census tile passes, then checks the
 * registration list request and the class row. It taps that row and follows the started intent to
 * the census status screen. Class code id 77 from the registration answer is expected in both the
 * intent and the attendance request. This shows the id passing from the list row into the next
 * screen's query.
 */
package com.prilero.app.activities.student.classes;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.prilero.app.BackendTest;
import com.prilero.app.activities.student.classes.censusStatus.CensusStatusActivity;
import com.prilero.app.lib.enums.NavigateClassTypes;
import com.prilero.app.AppHost;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudentClassesActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void censusTileListsMyClassesAndOpensTheAttendanceOfOne() {
        server.put("api/student/register/read", "{\"reg_list\":[{\"reg_id\":12,\"branch_name\":\"Central\",\"term\":\"Fall\",\"class_codes\":"
                + "[{\"class_code_id\":77,\"class_code\":501,\"level\":\"Level A1\",\"teacher\":\"Tara\",\"hide_grades_reasons\":[]}]}]}");
        server.put("api/class/date/present/list/v2", "{\"list\":[{\"day\":\"Monday\",\"date\":\"1403/07/02\",\"time\":\"10:00\","
                + "\"session_title\":\"Grammar\",\"teacher_name\":\"Tara\",\"room\":\"R1\",\"delay\":0,\"description\":\"\",\"status\":\"2\"}]}");

        // As the student dashboard's "census" tile starts it.
        Intent intent = new Intent(app, StudentClassesActivity.class).putExtra("icon", R.drawable.icon_dashboard_census_primary)
                .putExtra("title", app.getString(R.string.census)).putExtra("navigation", OrderDashboardTypes.Census.name());
        StudentClassesActivity screen = Robolectric.buildActivity(StudentClassesActivity.class, intent).setup().get();
        AppHost.await("the class row", () -> ScreenViews.shows(screen, "Level A1"));
        assertTrue(ScreenViews.shows(screen, "Central"));
        // The census navigation is sent as the ordinal of the MyCensus list type; student and
        // branch are both sent as 0 here.
        assertEquals("api/student/register/read?studentId=0&branchId=0&listType=" + NavigateClassTypes.MyCensus.ordinal(),
                server.requests("api/student/register/read").get(0).path);

        // Taps the first row's view itself, not a button inside it.
        tap(((ViewGroup) screen.findViewById(R.id.student_classes_recycler)).getChildAt(0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CensusStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("classCodeId", 0));
        // The census status screen gets its title from the classes screen, not from the title
        // extra the tile passed.
        assertEquals(app.getString(R.string.census_state), next.getStringExtra("title"));

        CensusStatusActivity census = Robolectric.buildActivity(CensusStatusActivity.class, next).setup().get();
        AppHost.await("the session row", () -> ScreenViews.shows(census, "Grammar"));
        // Status "2" in the session row is drawn as the absent label.
        assertTrue(ScreenViews.shows(census, census.getString(R.string.absent)));
        // The class code id 77 in this request comes from the intent extra set for the tapped row.
        assertEquals("api/class/date/present/list/v2?classCodeId=77&studentId=undefined", server.requests("api/class/date/present/list/v2").get(0).path);
    }
}

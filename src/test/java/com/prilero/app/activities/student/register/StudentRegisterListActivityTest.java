/*
 * Checks that the student registration list shows a registration and expands it to its class. The
 * grade button on that class must open StudentGradeActivity for the class code. The screen gets
 * the register-list tile's extras, and the navigation extra is passed on as navType. The list is
 * read with studentId and branchId both 0.
 */
package com.prilero.app.activities.student.register;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.classes.grades.StudentGradeActivity;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudentRegisterListActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrationRowExpandsToItsClassAndOpensItsGrades() {
        // One registration (number 345) holding one class code with id 77, which the grade Intent
        // must carry.
        server.put("api/student/register/read", "{\"reg_list\":[{\"reg_id\":12,\"reg_number\":345,\"term\":\"Fall\",\"date_fa\":\"1403/07/01\","
                + "\"branch_name\":\"Central\",\"financial_year\":\"1403\",\"total_price\":900000,\"discount_price\":0,\"total_tax\":0,"
                + "\"payable_price\":900000,\"paid_price\":0,\"remained_price\":900000,\"introducer\":\"\",\"is_settlement\":false,"
                + "\"is_settlement_text\":\"Unsettled\",\"by_operator\":false,\"class_codes\":[{\"class_code_id\":77,\"class_code\":501,"
                + "\"level\":\"Level A1\",\"teacher\":\"Tara\",\"class_price\":900000,\"class_tax\":0,\"class_discounts\":0,"
                + "\"grade\":\"18\",\"pass_status\":\"Passed\",\"hide_grades_reasons\":[]}]}]}");

        // As the student dashboard's "register list" tile starts it.
        Intent intent = new Intent(app, StudentRegisterListActivity.class).putExtra("icon", R.drawable.icon_dashboard_register_list_primary)
                .putExtra("title", app.getString(R.string.register_list)).putExtra("navigation", OrderDashboardTypes.RegisterList.name());
        StudentRegisterListActivity screen = Robolectric.buildActivity(StudentRegisterListActivity.class, intent).setup().get();
        // The row is found by its registration number 345.
        AppHost.await("the registration row", () -> ScreenViews.shows(screen, "345"));
        assertTrue(ScreenViews.shows(screen, "Central"));
        // Both ids are 0 in the path the screen requests.
        assertEquals("api/student/register/read?studentId=0&branchId=0", server.requests("api/student/register/read").get(0).path);

        View row = ((ViewGroup) screen.findViewById(R.id.stu_reg_list_recycler)).getChildAt(0);
        // Tapping the ring expands the row and shows its classes, which the next wait looks for
        // inside that row.
        tap(row.findViewById(R.id.stu_reglist_ring));
        AppHost.await("the class of the registration", () -> ScreenViews.findText(row, "Level A1", false) != null);
        // The grade button is looked up in the same row after it expands.
        tap(row.findViewById(R.id.stu_reglist_grade));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StudentGradeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("classCodeId", 0));
        // navType is the RegisterList name the screen was opened with.
        assertEquals(OrderDashboardTypes.RegisterList.name(), next.getStringExtra("navType"));
    }
}

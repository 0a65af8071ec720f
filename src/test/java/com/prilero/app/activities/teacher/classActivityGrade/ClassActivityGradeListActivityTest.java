/*
 * Verifies that the class activity grade list fetches the per-session grade table for class 9 and
 * shows each student's row with the name, the average and sum formatted to two decimals, and one
 * grade cell per column date. The response lists the student's grades in the reverse of the column
 * order, so the test can show that cells are placed by the column list rather than by arrival
 * order.
 */
package com.prilero.app.activities.teacher.classActivityGrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassActivityGradeListActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsEachStudentsGradeUnderItsSessionDate() {
        // avg_grade comes as the string 15.5 and sum_grade as the number 31; both are expected on
        // screen with two decimals.
        server.put("api/class/date/activity/grade/all?classCodeId=9", "{\"class_code\":\"1201\",\"columns\":[\"1403/02/10\",\"1403/02/17\"],"
                + "\"statuses\":[{\"user_id\":71,\"user_full_name\":\"Sara Student\",\"avg_grade\":\"15.5\",\"sum_grade\":31,"
                + "\"student_statuses\":[{\"date\":\"1403/02/17\",\"grade\":16},{\"date\":\"1403/02/10\",\"grade\":15}]}]}");

        // As TeacherClassListActivity starts it for the "grades activity list" tile.
        Intent intent = new Intent(app, ClassActivityGradeListActivity.class).putExtra("navType", "GradeActivity")
                .putExtra("classCodeId", 9).putExtra("levelId", 3).putExtra("classTitle", "");
        ClassActivityGradeListActivity screen = Robolectric.buildActivity(ClassActivityGradeListActivity.class, intent).setup().get();

        AppHost.await("the student row", () -> ScreenViews.shows(screen, "Sara Student"));
        assertTrue(ScreenViews.shows(screen, "1403/02/17"));
        // 15.5 must appear as 15.50 and 31 as 31.00, so the screen pads these values to two
        // decimal places.
        assertNotNull(ScreenViews.findText(screen.getWindow().getDecorView(), "15.50"));
        assertNotNull(ScreenViews.findText(screen.getWindow().getDecorView(), "31.00"));
        // the row's grade cells follow the column order, not the order the grades came in
        ViewGroup cells = ((ViewGroup) screen.binding.recyclerView.getChildAt(0)).findViewById(R.id.grades_container);
        // The first child of the recycler is the only student row; its two cells match the two
        // column dates, so the earlier date's grade 15 comes first even though it arrived second.
        assertEquals(2, cells.getChildCount());
        assertEquals("15", ((TextView) cells.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("16", ((TextView) cells.getChildAt(1).findViewById(R.id.text)).getText().toString());
    }
}

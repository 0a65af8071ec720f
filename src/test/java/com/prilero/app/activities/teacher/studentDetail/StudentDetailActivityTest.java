package com.prilero.app.activities.teacher.studentDetail;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudentDetailActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void classMembersAreListedAndARowOpensTheStudentsRecord() {
        // Members of class code 44, taken from the classCodeId extra.
        server.put("api/student/detail/class/members?classCodeId=44", "[{\"user_id\":61,\"user_full_name\":\"Sara Student\",\"father\":\"Reza\"}]");
        server.put("api/student/detail/read?studentId=61", "{\"student_name\":\"Sara Student\",\"list\":[{\"class_code\":\"C-7\",\"term\":\"Winter\","
                + "\"branch_title\":\"Main\",\"level\":\"A2\",\"session_count\":12,\"final_grade\":\"18\",\"grade_status\":\"Passed\"}]}");

        // As TeacherClassListActivity.startToActivity starts it for the StudentDetail tile.
        Intent intent = new Intent(app, StudentDetailActivity.class).putExtra("navType", OrderDashboardTypes.StudentDetail.name())
                .putExtra("classCodeId", 44).putExtra("levelId", 3).putExtra("classTitle", "(A1)");
        StudentDetailActivity screen = Robolectric.buildActivity(StudentDetailActivity.class, intent).setup().get();
        AppHost.await("the member row", () -> ScreenViews.shows(screen, "Sara Student"));

        ViewGroup list = screen.findViewById(R.id.recycler);
        // Tapping a member loads the record and shows it inside that same row.
        tap(list.getChildAt(0));
        AppHost.await("the record", () -> ScreenViews.findText(list.getChildAt(0), "Winter", false) != null);
        // Exactly one read, and the student id is sent as a query parameter.
        assertEquals(1, server.requests("api/student/detail/read").size());
        assertEquals("api/student/detail/read?studentId=61", server.requests("api/student/detail/read").get(0).path);
    }
}

package com.prilero.app.activities.student.onlineGetLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.onlineExam.ExamPaper;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineGetLevelsActivityTeacherTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HotValues.branches = null;
        HotValues.memberType = InsMemberTypes.Teacher;
        server.put("api/dashboard/user/branches", "[{\"value\":\"3\",\"text\":\"Main\"}]");
    }

    @Test
    public void teacherOpensTheCorrectionOfAWrittenLevelTest() {
        server.put("api/online/getlevel/read?branchId=3&filterType=0", "{\"succeed\":true,\"other_data\":{\"list\":[{\"id\":17,\"status\":4,"
                + "\"status_text\":\"Awaiting correction\",\"exam_title\":\"Placement\",\"holding_id\":5,\"holding_result_id\":90,\"exam_id\":2,\"user_id\":61}]}}");
        server.put("api/online/getlevel/prepare/correction?id=17", "{\"succeed\":true,\"message\":\"\"}");

        OnlineGetLevelsActivity screen = Robolectric.buildActivity(OnlineGetLevelsActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherOnlineGetLevel)).setup().get();
        AppHost.await("the request row", () -> ScreenViews.shows(screen, "Awaiting correction"));
        // A teacher cannot request a level test, and saving a result waits for the interview (status 6).
        assertEquals(View.GONE, screen.findViewById(R.id.request_online_get_levels_btn_layout).getVisibility());
        assertNull(ScreenViews.findText(screen.getWindow().getDecorView(), screen.getString(R.string.save_result), false));

        ScreenViews.findText(screen.getWindow().getDecorView(), screen.getString(R.string.exam_correction), false).performClick();
        AppHost.await("the correction paper", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent paper = shadowOf(app).getNextStartedActivity();
        assertEquals(ExamPaper.class.getName(), paper.getComponent().getClassName());
        assertEquals(90, paper.getIntExtra("resultIdForCorrection", 0));
        assertEquals(5, paper.getIntExtra("holdingId", 0));
        assertEquals(61, paper.getIntExtra("examStudentId", 0));
    }
}

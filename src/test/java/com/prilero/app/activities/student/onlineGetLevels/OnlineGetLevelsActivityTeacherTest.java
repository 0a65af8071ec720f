package com.prilero.app.activities.student.onlineGetLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.prilero.app.AppHost;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.activities.student.onlineExam.ExamPaper;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;
import com.prilero.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineGetLevelsActivityTeacherTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppHost.startBackend();
        HotValues.branches = null;
        HotValues.memberType = InsMemberTypes.Teacher;
        server.put("api/dashboard/user/branches", "[{\"value\":\"3\",\"text\":\"Main\"}]");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void teacherOpensTheCorrectionOfAWrittenLevelTest() {
        server.put("api/online/getlevel/read?branchId=3&filterType=0", "{\"succeed\":true,\"other_data\":{\"list\":[{\"id\":17,\"status\":4,"
                + "\"status_text\":\"Awaiting correction\",\"exam_title\":\"Placement\",\"holding_id\":5,\"holding_result_id\":90,\"exam_id\":2,\"user_id\":61}]}}");
        server.put("api/online/getlevel/prepare/correction?id=17", "{\"succeed\":true,\"message\":\"\"}");

        OnlineGetLevelsActivity screen = Robolectric.buildActivity(OnlineGetLevelsActivity.class, tileIntent(OrderDashboardTypes.TeacherOnlineGetLevel)).setup().get();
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

    /** The intent the teacher dashboard's tile starts. */
    private Intent tileIntent(OrderDashboardTypes order) {
        VmDashboardItem tile = null;
        for (VmDashboardItem item : DashboardService.initialTeacherItems(StorageService.getInstance().getStore()))
            if (item.order == order)
                tile = item;
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        return shadowOf(app).getNextStartedActivity();
    }
}

package com.prilero.app.activities.teacher.freeTime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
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
public class TeacherFreeTimeActivityTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void freeTimeTileListsTheTermsHoursAndDeletesOne() {
        server.put("api/teacher/free/time/read", "{\"teacher\":\"T\",\"terms\":[{\"id\":14,\"text\":\"Spring\",\"from_date\":\"1403/01/01\"}],"
                + "\"list\":[{\"id\":21,\"term_id\":14,\"day_text\":\"Monday\",\"time_text\":\"08-10\"}]}");
        server.put("api/teacher/free/time/delete", "{\"succeed\":true,\"message\":\"\"}");

        TeacherFreeTimeActivity screen = Robolectric.buildActivity(TeacherFreeTimeActivity.class, tileIntent(OrderDashboardTypes.TeacherFreeTime)).setup().get();
        AppHost.await("the free-time row", () -> ScreenViews.shows(screen, "Monday"));
        assertEquals("api/teacher/free/time/read?teacherId=undefined&termId=0", server.requests("api/teacher/free/time/read").get(0).path);

        screen.findViewById(R.id.free_time_class_item_delete).performClick();
        ScreenViews.answerYes();
        AppHost.await("the delete", () -> !server.requests("api/teacher/free/time/delete").isEmpty());
        assertEquals(21, ScreenViews.lastJson(server, "api/teacher/free/time/delete").get("item_id").getAsInt());
        AppHost.await("the row to go", () -> !ScreenViews.shows(screen, "Monday"));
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

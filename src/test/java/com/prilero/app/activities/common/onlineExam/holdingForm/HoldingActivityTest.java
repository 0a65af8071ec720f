package com.prilero.app.activities.common.onlineExam.holdingForm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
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
public class HoldingActivityTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppHost.startBackend();
        HotValues.branches = null;
        HotValues.termId = "12";
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void examManagementTileListsTheFirstBranchsHoldingsAndDeletesOne() {
        server.put("api/dashboard/user/branches", "[{\"value\":\"3\",\"text\":\"Main\"},{\"value\":\"4\",\"text\":\"North\"}]");
        server.put("api/exam/holding/read?branchId=3&termId=12", "[{\"id\":8,\"exam_title\":\"Final A1\",\"holding_type_text\":\"Class\","
                + "\"term\":\"Spring\",\"level\":\"A1\",\"class_code\":\"C-12\",\"start\":\"1403/03/01\",\"participant_count\":14}]");
        server.put("api/exam/holding/delete", "{\"succeed\":true,\"message\":\"\"}");

        HoldingActivity screen = Robolectric.buildActivity(HoldingActivity.class, tileIntent(OrderDashboardTypes.TeacherExamManagement)).setup().get();
        AppHost.await("the holding row", () -> ScreenViews.shows(screen, "Final A1"));

        screen.findViewById(R.id.delete_btn).performClick();
        ScreenViews.answerYes();
        AppHost.await("the delete", () -> !server.requests("api/exam/holding/delete").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/exam/holding/delete");
        assertEquals(8, sent.get("item_id").getAsInt());
        assertEquals(3, sent.get("other_data").getAsInt());
        AppHost.await("the row to go", () -> !ScreenViews.shows(screen, "Final A1"));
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

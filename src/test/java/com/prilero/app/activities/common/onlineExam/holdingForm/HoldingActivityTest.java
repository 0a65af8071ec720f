package com.prilero.app.activities.common.onlineExam.holdingForm;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoldingActivityTest extends BackendTest {
    @Before
    public void setUp() {
        HotValues.branches = null;
        HotValues.termId = "12";
    }

    @Test
    public void examManagementTileListsTheFirstBranchsHoldingsAndDeletesOne() {
        server.put("api/dashboard/user/branches", "[{\"value\":\"3\",\"text\":\"Main\"},{\"value\":\"4\",\"text\":\"North\"}]");
        server.put("api/exam/holding/read?branchId=3&termId=12", "[{\"id\":8,\"exam_title\":\"Final A1\",\"holding_type_text\":\"Class\","
                + "\"term\":\"Spring\",\"level\":\"A1\",\"class_code\":\"C-12\",\"start\":\"1403/03/01\",\"participant_count\":14}]");
        server.put("api/exam/holding/delete", "{\"succeed\":true,\"message\":\"\"}");

        HoldingActivity screen = Robolectric.buildActivity(HoldingActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherExamManagement)).setup().get();
        AppHost.await("the holding row", () -> ScreenViews.shows(screen, "Final A1"));

        tap(screen.findViewById(R.id.delete_btn));
        ScreenViews.answerYes();
        AppHost.await("the delete", () -> !server.requests("api/exam/holding/delete").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/exam/holding/delete");
        assertEquals(8, sent.get("item_id").getAsInt());
        assertEquals(3, sent.get("other_data").getAsInt());
        AppHost.await("the row to go", () -> !ScreenViews.shows(screen, "Final A1"));
    }
}

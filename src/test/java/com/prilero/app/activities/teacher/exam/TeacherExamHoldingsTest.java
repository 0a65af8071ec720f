/*
 * Follows the teacher dashboard's correction-exam tile into the exam holdings list and checks that
 * a holding row opens that holding's results. The tile is found by its order value and clicked on
 * a dashboard activity, and the intent it starts builds TeacherExamHoldings. The list response
 * supplies one holding with id 7, which must reach TeacherExamManagementActivity as the holdingId
 * extra.
 */
package com.prilero.app.activities.teacher.exam;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherExamHoldingsTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void correctionTileListsHoldingsAndOpensTheResultsOfOne() {
        server.put("api/exam/holding/teacher/list", "[{\"holding_id\":7,\"exam_title\":\"Midterm\",\"class_code\":\"C-12\",\"exam_code\":301,"
                + "\"level\":\"A1\",\"difficulty\":\"easy\",\"random\":\"yes\",\"question_count\":20,\"time_minutes\":45,\"start_time\":\"1403/02/01 10:00\"}]");

        // The teacher dashboard's "correction exam" tile starts the screen.
        VmDashboardItem tile = null;
        // If several items share the order the last one wins; if none does, tile remains null.
        for (VmDashboardItem item : DashboardService.initialTeacherItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.TeacherExamCorrection)
                tile = item;
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        Intent intent = shadowOf(app).getNextStartedActivity();
        TeacherExamHoldings screen = Robolectric.buildActivity(TeacherExamHoldings.class, intent).setup().get();

        // Holdings are fetched after setup, so the test waits for the exam title before checking
        // anything else.
        AppHost.await("the holding row", () -> ScreenViews.shows(screen, "Midterm"));
        // When started from this tile the toolbar must show the correction_exam string resource.
        assertEquals(screen.getString(R.string.correction_exam), screen.toolbarService.toolbarTitle.getText().toString());
        assertTrue(ScreenViews.shows(screen, "C-12"));

        // Only one holding is listed, so findViewById reaches that single row's button.
        tap(screen.findViewById(R.id.teacher_exam_holdings_item_btn));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherExamManagementActivity.class.getName(), next.getComponent().getClassName());
        // holdingId is read from the extras bundle and must equal holding_id 7 from the response.
        assertEquals(7, next.getExtras().getInt("holdingId"));
    }
}

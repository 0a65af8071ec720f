/*
 * Drives the teacher dashboard's register-score tile through the class list hub and into the score
 * screen for a tapped class. The tile is found among the teacher dashboard items by its order
 * value and clicked on a dashboard activity, and the intent that click starts builds
 * TeacherClassListActivity. The row tap's intent must then carry the class code id, level id, nav
 * type and class title.
 */
package com.prilero.app.activities.teacher.classList;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.activities.teacher.grade.TeacherRegisterScoreActivity;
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
public class TeacherClassListActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerScoreTileListsClassesAndOpensScoresOfTheTappedClass() {
        server.put("api/teacher/class/list", "[{\"class_code_id\":9,\"class_code\":12,\"class_title\":\"Morning\",\"level_id\":3,"
                + "\"level_name\":\"Starter A1\",\"branch_name\":\"North\",\"term_name\":\"Spring\"}]");

        // The teacher dashboard's "register score" tile starts the hub; its navigation picks the target.
        VmDashboardItem tile = null;
        // The loop keeps the last item whose order matches; if none matches, tile stays null.
        for (VmDashboardItem item : DashboardService.initialTeacherItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.TeacherRegisterScore)
                tile = item;
        // LoginActivity is only the activity context handed to itemClickOperation; the intent it
        // starts is read back from the application's shadow.
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        // getNextStartedActivity removes the intent it returns, so the later call after the row
        // tap sees only the intent that tap starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        TeacherClassListActivity screen = Robolectric.buildActivity(TeacherClassListActivity.class, intent).setup().get();

        AppHost.await("the class row", () -> ScreenViews.shows(screen, "Starter A1"));
        // The row title joins class_code 12 with class_title in parentheses, giving 12(Morning).
        assertTrue(ScreenViews.shows(screen, "12(Morning)"));
        // group/channel buttons belong to the class-date mode only
        assertEquals(View.GONE, screen.findViewById(R.id.teacher_class_list_item_create_group).getVisibility());

        tap(screen.findViewById(R.id.teacher_online_class_recycler).findViewById(R.id.teacher_class_list_item_info_layout));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherRegisterScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("classCodeId", 0));
        assertEquals(3, next.getIntExtra("levelId", 0));
        assertEquals("TeacherRegisterScore", next.getStringExtra("navType"));
        // The title is passed on already wrapped in parentheses, the form the other teacher
        // screens append directly to the class code.
        assertEquals("(Morning)", next.getStringExtra("classTitle"));
    }
}

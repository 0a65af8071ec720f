/*
 * Checks that today's online class, cached in HotValues.dashboardDynamicParam, is listed and that
 * entering it opens the session link the server returns. The screen is reached the way the
 * dashboard reaches it. The test finds the OnlineClass tile among the initial student items and
 * clicks it through DashboardService on a LoginActivity host. It then builds the screen from the
 * Intent that click started. Entering the class calls session/begin for the row's session_id, and
 * the resulting ACTION_VIEW Intent must carry the returned URL.
 */
package com.prilero.app.activities.student.onlineTrainingClasses;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineTrainingClassesActivityTest extends BackendTest {
    /**
     * The application whose shadow records the activities the screen starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the cached dashboard data so other tests do not see this test's class.
        HotValues.dashboardDynamicParam = null;
    }

    @Test
    public void enteringTodaysClassOpensTheSessionLinkTheServerGives() {
        // The student dashboard has cached today's classes.
        HotValues.dashboardDynamicParam = PublicHelpers.fromJson(JsonParser.parseString("{\"today_info\":\"Today 1403/02/01\",\"today_online_classes\":["
                + "{\"session_id\":55,\"class_code\":1201,\"class_code_id\":44,\"teacher_full_name\":\"Tara Teacher\",\"level\":\"A1\",\"time\":\"10:00\",\"ot_service\":\"2\"}]}"),
                VmDashboardDynamicParam.class);
        // session_url has spaces on both sides, and the final assertion expects them stripped.
        server.put("api/online/training/session/begin?sessionId=55", "{\"succeed\":true,\"message\":\"\",\"other_data\":{\"session_url\":\" https://class.example/room/55 \"}}");

        VmDashboardItem tile = null;
        // The loop keeps the last student item whose order is OnlineClass.
        for (VmDashboardItem item : DashboardService.initialStudentItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.OnlineClass)
                tile = item;
        // A LoginActivity supplies the activity context that itemClickOperation starts the next
        // screen from.
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        // The tile's Intent is captured rather than followed, then used to build the screen under
        // test.
        Intent intent = shadowOf(app).getNextStartedActivity();
        OnlineTrainingClassesActivity screen = Robolectric.buildActivity(OnlineTrainingClassesActivity.class, intent).setup().get();

        AppHost.await("today's class row", () -> ScreenViews.shows(screen, "Tara Teacher"));
        // Only one class row exists, so findViewById reaches that row's enter button.
        ButtonLoadingCustom enter = screen.findViewById(R.id.online_training_class_item_button);
        tap(enter.getButton());
        AppHost.await("the session to begin", () -> !server.requests("api/online/training/session/begin").isEmpty());
        // The link opens only after the begin response arrives, so the test waits with peek before
        // taking the Intent.
        AppHost.await("the class link to open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://class.example/room/55", opened.getDataString());
    }
}

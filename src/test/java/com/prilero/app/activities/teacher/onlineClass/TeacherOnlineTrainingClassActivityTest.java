/*
 * Drives the teacher's online-class flow from the dashboard tile to the class room link. setUp
 * puts one unstarted SkyRoom session into the shared dashboard params in HotValues, and tearDown
 * clears them. The test finds the OnlineClass tile among the teacher items and lets
 * DashboardService start the screen from a LoginActivity. It then taps the row's button, after
 * which the session_url returned by the begin call must open as a view intent and the end button
 * must show.
 */
package com.prilero.app.activities.teacher.onlineClass;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.dto.common.dashboard.VmOnlineClass;
import com.prilero.app.lib.enums.OnlineTrainingServiceTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherOnlineTrainingClassActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Today's classes come with the teacher's dashboard data.
        VmOnlineClass session = new VmOnlineClass();
        session.session_id = 41;
        session.class_code = 1305;
        session.level = "Starter A1";
        session.is_started = false;
        session.ot_service = OnlineTrainingServiceTypes.SkyRoom;
        // today_online_classes is added to right after construction, so a new
        // VmDashboardDynamicParam must start with a list, not null.
        HotValues.dashboardDynamicParam = new VmDashboardDynamicParam();
        HotValues.dashboardDynamicParam.today_info = "Saturday 12 May";
        HotValues.dashboardDynamicParam.today_online_classes.add(session);
    }

    @After
    public void tearDown() {
        // HotValues is static, so without this reset the session would leak into later tests.
        HotValues.dashboardDynamicParam = null;
    }

    @Test
    public void onlineClassTileStartsTodaysSessionAndOffersItsEnd() {
        // Registered before the tap; the begin call asks for session 41, the id set in setUp.
        server.put("api/online/training/session/begin?sessionId=41", "{\"succeed\":true,\"other_data\":{\"session_url\":\"https://room.example/s/41\"}}");
        VmDashboardItem tile = null;
        // With several OnlineClass items the last one wins; with none, tile stays null.
        for (VmDashboardItem item : DashboardService.initialTeacherItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.OnlineClass)
                tile = item;
        // The built LoginActivity only serves as the activity the click operation needs; the
        // screen's intent is then taken from the shadow application.
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        Intent intent = shadowOf(app).getNextStartedActivity();
        TeacherOnlineTrainingClassActivity screen = Robolectric.buildActivity(TeacherOnlineTrainingClassActivity.class, intent).setup().get();
        // 1305 is the class_code set in setUp, so this waits for that session's row.
        AppHost.await("the session row", () -> ScreenViews.shows(screen, "1305"));
        View end = screen.findViewById(R.id.online_training_class_item_end_button);
        // While the session is not started (is_started false) the end button stays hidden.
        assertEquals(View.GONE, end.getVisibility());

        tap(((com.prilero.app.lib.customView.ButtonLoadingCustom) screen.findViewById(R.id.online_training_class_item_button)).getButton());
        // peek leaves the intent queued, so the next line can take it.
        AppHost.await("the class room link", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, room.getAction());
        assertEquals("https://room.example/s/41", room.getDataString());
        // The same end view found before the tap is now visible.
        assertEquals(View.VISIBLE, end.getVisibility());
    }
}

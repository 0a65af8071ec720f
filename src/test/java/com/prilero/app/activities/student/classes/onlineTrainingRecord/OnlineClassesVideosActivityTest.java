/*
 * Drives the recorded-classes flow in Robolectric against the stub server from BackendTest: it
 * stubs the recordings list, the user's branches and one class's video sessions. It then clicks
 * the RecClasses dashboard tile and follows each started intent into the next screen, from the
 * class list to VideoSessionsActivity. setUp clears HotValues.branches and pins the active branch
 * to "3", and tearDown puts branchId back to "0". HotValues fields are static, so this state is
 * shared with any test run later.
 */
package com.prilero.app.activities.student.classes.onlineTrainingRecord;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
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
public class OnlineClassesVideosActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HotValues.branches = null;
        // The videos stub below is keyed on branchId=3, so this value and that key must change
        // together.
        HotValues.branchId = "3";
    }

    @After
    public void tearDown() {
        // Without this reset, branch "3" would stay in the static field for whatever test runs
        // next.
        HotValues.branchId = "0";
    }

    @Test
    public void recordedClassOpensItsSessionsOfTheActiveBranch() {
        server.put("api/online/training/session/recordings/v2", "[{\"class_code\":1201,\"class_code_id\":44,\"level\":\"English A1\","
                + "\"teacher\":\"Tara Teacher\",\"term_title\":\"Spring\",\"session_date\":\"1403/02/01\",\"farsi_class_time\":\"Sat 10:00\"}]");
        server.put("api/dashboard/user/branches", "[{\"text\":\"Central\",\"value\":\"3\"}]");
        // The key joins class_code_id 44 from the recording row with the active branch 3. A
        // request built from any other pair would find no stub.
        server.put("api/online/training/session/recorded/videos?classCodeId=44&branchId=3", "{\"dataList\":[{\"session_id\":901,\"session_number\":4,"
                + "\"class_code\":1201,\"session_date\":\"1403/02/08\",\"session_day\":\"Saturday\",\"time\":\"10:00\",\"teacher\":\"Tara Teacher\"}]}");

        // Picks the RecClasses tile from the student's initial dashboard items. If several match,
        // the last one wins, and if none match, tile stays null when it reaches
        // itemClickOperation.
        VmDashboardItem tile = null;
        for (VmDashboardItem item : DashboardService.initialStudentItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.RecClasses)
                tile = item;
        // A started LoginActivity serves only as the context that itemClickOperation starts from.
        // The intent it fires is then read back from the application's shadow.
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        OnlineClassesVideosActivity screen = Robolectric.buildActivity(OnlineClassesVideosActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppHost.await("the recorded class", () -> ScreenViews.shows(screen, "English A1"));

        // The row's button hands on class_code_id 44 from the stubbed recording, not class_code
        // 1201.
        tap(screen.findViewById(R.id.button));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoSessionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(44, next.getIntExtra("class_code_id", 0));

        VideoSessionsActivity sessions = Robolectric.buildActivity(VideoSessionsActivity.class, next).setup().get();
        AppHost.await("the class's sessions", () -> ScreenViews.shows(sessions, "1403/02/08"));
        // Exactly one request shows that the sessions screen asked for its list once, with no
        // repeat.
        assertEquals(1, server.requests("api/online/training/session/recorded/videos").size());
    }
}

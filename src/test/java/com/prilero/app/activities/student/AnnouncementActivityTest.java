/*
 * Covers the announcement screen for a signed-in student, and the unseen notification count it
 * stores for a manager. The first test opens the screen through the student dashboard's announces
 * tile, with a login activity as host. It then builds the screen from the intent that click
 * started. The second test checks that the screen updates only the unseen count in the shared
 * dashboard parameters.
 */
package com.prilero.app.activities.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HotValues.memberType = InsMemberTypes.Student;
        AppHost.signIn(101, "student");
    }

    @Test
    public void announcesTileListsTheInstitutesAnnouncements() {
        // The stub key includes the v2 query, so the screen must ask for exactly that path.
        server.put("api/dashboard/home/info/announce?v2=true", "[{\"id\":4,\"title\":\"Nowruz holidays\",\"text\":\"Closed until 14th\","
                + "\"publish_date\":\"1403/01/01\",\"color\":\"transparent\"}]");
        // Picks the announces tile out of the student's initial dashboard items; if more than one
        // matches, the last one is kept.
        VmDashboardItem tile = null;
        for (VmDashboardItem item : DashboardService.initialStudentItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.Announces)
                tile = item;
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Under Robolectric the click only records the started intent, which is read back on the
        // next line.
        DashboardService.itemClickOperation(dashboard, tile);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), intent.getComponent().getClassName());

        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class, intent).setup().get();
        AppHost.await("the announcement row", () -> ScreenViews.shows(screen, "Nowruz holidays"));
        assertTrue(ScreenViews.shows(screen, "1403/01/01"));
    }

    @Test
    public void managersUnseenCountKeepsTheDashboardsOtherCounts() {
        // One of the two notifications is unseen, so the count awaited below is 1.
        server.put("api/mobile/notification/read/user", "[{\"id\":1,\"is_seen\":false},{\"id\":2,\"is_seen\":true}]");
        // Switches to manager after the student sign-in in setUp.
        HotValues.memberType = InsMemberTypes.Manager;
        HotValues.dashboardDynamicParam = new VmDashboardDynamicParam();
        HotValues.dashboardDynamicParam.install_count = 3;
        try {
            Robolectric.buildActivity(AnnouncementActivity.class, new Intent(app, AnnouncementActivity.class)).setup();
            AppHost.await("the unseen count", () -> Integer.valueOf(1).equals(HotValues.dashboardDynamicParam.notify_unseen_count));
            // The install_count set before the screen started must survive the update.
            assertEquals(Integer.valueOf(3), HotValues.dashboardDynamicParam.install_count);
        } finally {
            // dashboardDynamicParam is static, so it is cleared even when an assertion fails, to
            // keep later tests from seeing it.
            HotValues.dashboardDynamicParam = null;
        }
    }
}

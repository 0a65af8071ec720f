/*
 * Finds the dashboard tile of a given order among the items DashboardService builds from the
 * stored settings for a student or a teacher, has DashboardService handle a tap on it from a
 * freshly set-up LoginActivity, and returns the intent that tap started.
 */
package com.prilero.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The intent a dashboard tile starts, as DashboardService builds it on a tap. */
public final class DashboardTiles {
    private DashboardTiles() {
    }

    public static Intent tapStudent(OrderDashboardTypes order) {
        return tap(DashboardService.initialStudentItems(StorageService.getInstance().getStore()), order);
    }

    public static Intent tapTeacher(OrderDashboardTypes order) {
        return tap(DashboardService.initialTeacherItems(StorageService.getInstance().getStore()), order);
    }

    private static Intent tap(List<VmDashboardItem> items, OrderDashboardTypes order) {
        for (VmDashboardItem item : items)
            if (item.order == order) {
                // setup() takes the activity through create, start and resume before it is handed
                // to the click handler.
                LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
                DashboardService.itemClickOperation(dashboard, item);
                // Takes the oldest intent Robolectric recorded as started on the application, or
                // null if the tap started nothing.
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        // Reached only when no item has that order; with several matches the first wins.
        throw new AssertionError("no dashboard tile " + order);
    }
}

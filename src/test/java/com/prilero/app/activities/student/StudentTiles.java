package com.prilero.app.activities.student;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The intent a student dashboard tile starts, as DashboardService builds it on a tap. */
public final class StudentTiles {
    private StudentTiles() {
    }

    public static Intent tap(OrderDashboardTypes order) {
        for (VmDashboardItem item : DashboardService.initialStudentItems(StorageService.getInstance().getStore()))
            if (item.order == order) {
                LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
                DashboardService.itemClickOperation(dashboard, item);
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        throw new AssertionError("no student tile " + order);
    }
}

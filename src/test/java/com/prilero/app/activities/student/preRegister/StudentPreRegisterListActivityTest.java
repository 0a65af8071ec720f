/*
 * Opens the student pre-registration list with the icon, title and navigation extras that the
 * dashboard tile uses, and checks both outcomes of loading it. With one stubbed row from the v2
 * read endpoint, that row's number, term and branch must appear. With the endpoint left unstubbed,
 * the request fails, and the screen must show its error toast and hide the loading shimmer.
 */
package com.prilero.app.activities.student.preRegister;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentPreRegisterListActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preRegistrationTileListsTheStudentsPreRegistrations() {
        // A single row with pre_reg_number 4321 and every price set to zero;
        // `other_data.pre_reg_list` is the path read by the screen.
        server.put("api/pre/register/read/v2", "{\"succeed\":true,\"other_data\":{\"pre_reg_list\":[{\"pre_reg_id\":8,\"pre_reg_number\":4321,"
                + "\"term\":\"Winter\",\"date_fa\":\"1403/09/10\",\"branch_name\":\"North branch\",\"total_price\":0,\"discount_price\":0,"
                + "\"payable_price\":0,\"paid_price\":0,\"remained_price\":0,\"is_settlement\":true,\"by_operator\":false}]}}");

        // As the student dashboard's "pre-register list" tile starts it.
        Intent intent = new Intent(app, StudentPreRegisterListActivity.class).putExtra("icon", R.drawable.icon_dashboard_pre_register_list_primary)
                .putExtra("title", app.getString(R.string.pre_register_list)).putExtra("navigation", OrderDashboardTypes.PreRegisterList.name());
        StudentPreRegisterListActivity screen = Robolectric.buildActivity(StudentPreRegisterListActivity.class, intent).setup().get();
        // Waits on the number, then checks branch and term without waiting, because they belong to
        // the same row, which is already drawn.
        AppHost.await("the pre-registration row", () -> ScreenViews.shows(screen, "4321"));
        assertTrue(ScreenViews.shows(screen, "North branch"));
        assertTrue(ScreenViews.shows(screen, "Winter"));
    }

    @Test
    public void aListTheServerFailsToSendEndsTheShimmerWithAMessage() {
        // The list is not on the server, so the request fails.
        Intent intent = new Intent(app, StudentPreRegisterListActivity.class).putExtra("icon", R.drawable.icon_dashboard_pre_register_list_primary)
                .putExtra("title", app.getString(R.string.pre_register_list)).putExtra("navigation", OrderDashboardTypes.PreRegisterList.name());
        StudentPreRegisterListActivity screen = Robolectric.buildActivity(StudentPreRegisterListActivity.class, intent).setup().get();
        // Reads the expected text from resources, so the comparison holds in any locale.
        String message = screen.getString(R.string.error_receive_data);
        // The toast uses a custom layout, so its text is read from the `txtToast` view.
        // `contentEquals` compares the String with the CharSequence that the view returns.
        AppHost.await("the error message", () -> ShadowToast.getLatestToast() != null
                && message.contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText()));
        // Awaited separately, because the shimmer may still be visible when the toast first
        // appears.
        AppHost.await("the shimmer to end", () -> screen.findViewById(R.id.stu_pre_reg_list_shimmer).getVisibility() == View.GONE);
    }
}

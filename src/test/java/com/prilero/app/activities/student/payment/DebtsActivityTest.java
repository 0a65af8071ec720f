/*
 * Checks that the solvency screen loads the debts of the first branch and shows a payable amount
 * and the total debt. It also checks that the solvency button sends GatewaySelector a request for
 * that branch with pay type InsStudentDebt. The screen is started with the icon, title and
 * navigation extras the dashboard tile sets. The debts call is made only after the branch list is
 * loaded, and its path carries that branch's id.
 */
package com.prilero.app.activities.student.payment;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.enums.PayTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebtsActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The flag is cleared before each test so the screen runs without the demo user active.
        HotValues.isDemoUserActive = false;
    }

    @Test
    public void solvencyTileShowsThePayableDebtAndSendsItToTheGateway() {
        // Clearing the cache makes the screen read this single-branch list, whose value "5" must
        // then reach both the debts path and the gateway.
        HotValues.branches = null;
        server.put("api/dashboard/user/branches", "[{\"value\":\"5\",\"text\":\"Central\"}]");
        server.put("api/student/debts", "{\"total_debt\":500000,\"future_installments_total_price\":200000,\"deferred_installments_sum\":0}");

        // As the student dashboard's "solvency" tile starts it.
        Intent intent = new Intent(app, DebtsActivity.class).putExtra("icon", R.drawable.icon_dashboard_solvency_primary)
                .putExtra("title", app.getString(R.string.solvency)).putExtra("navigation", OrderDashboardTypes.Solvency.name());
        DebtsActivity screen = Robolectric.buildActivity(DebtsActivity.class, intent).setup().get();
        // 300,000 is not in the response; it matches total_debt 500000 less
        // future_installments_total_price 200000, with the deferred sum 0.
        AppHost.await("the debts of the first branch", () -> ScreenViews.shows(screen, "300,000"));
        // The first debts request carries the branch id 5 taken from the branch list.
        assertEquals("api/student/debts?branchId=5", server.requests("api/student/debts").get(0).path);
        assertTrue(ScreenViews.shows(screen, "500,000"));

        // The gateway is expected to start on the tap itself, so its Intent is read without
        // waiting.
        tap(screen.findViewById(R.id.solvency_btn));
        Intent gateway = shadowOf(app).getNextStartedActivity();
        assertEquals(GatewaySelector.class.getName(), gateway.getComponent().getClassName());
        GatewayRequestParcelable request = gateway.getParcelableExtra(GatewaySelector.EXTRA_GATEWAY_REQUEST);
        assertEquals(5, request.getSelectedBranchId());
        assertEquals(PayTypes.InsStudentDebt.ordinal(), request.getPayType());
        // The back URL "solvency" is carried with the request along with the branch and pay type.
        assertEquals("solvency", request.getExternalBackUrl());
        // The branch appears twice, once as the selected branch and once inside the pay model
        // JSON, and both must be 5.
        assertEquals(5, JsonParser.parseString(request.getJsonPayModel()).getAsJsonObject().get("branch_id").getAsInt());
    }
}

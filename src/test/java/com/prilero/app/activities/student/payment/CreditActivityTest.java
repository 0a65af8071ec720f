/*
 * Tests for the credit top-up screen, which forwards an amount to GatewaySelector. openFromTile
 * opens the screen from the dashboard's Credit tile and waits for the branch list. setUp makes
 * that list come from a stub holding two branches. An accepted amount reaches the gateway as a
 * GatewayRequestParcelable with pay type InsStudentIncreaseCredit and a JSON pay model holding the
 * branch and price. An amount under the minimum starts no activity.
 */
package com.prilero.app.activities.student.payment;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.StorageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clearing the cache makes each screen request branches from the stub that follows.
        HotValues.branches = null;
        server.put("api/dashboard/user/branches", "[{\"text\":\"Central\",\"value\":\"2\"},{\"text\":\"North\",\"value\":\"3\"}]");
    }

    /**
     * Opens CreditActivity as the dashboard's Credit tile does and returns it only once the
     * branches are shown.
     */
    private CreditActivity openFromTile() {
        VmDashboardItem tile = null;
        for (VmDashboardItem item : DashboardService.initialStudentItems(StorageService.getInstance().getStore()))
            if (item.order == OrderDashboardTypes.Credit)
                tile = item;
        LoginActivity dashboard = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardService.itemClickOperation(dashboard, tile);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CreditActivity screen = Robolectric.buildActivity(CreditActivity.class, intent).setup().get();
        // "Central" is the first branch, so seeing it means the branch selector has loaded before
        // any amount is typed.
        AppHost.await("the branches", () -> ScreenViews.shows(screen, "Central"));
        return screen;
    }

    @Test
    public void amountGoesToTheGatewayForTheFirstBranch() {
        CreditActivity screen = openFromTile();
        // The amount is typed straight into the bound custom input, skipping the keyboard.
        screen.binding.creditNewPrice.setInputText("250000");
        tap(screen.binding.creditBtn);

        // The gateway is expected to start synchronously on the tap, so no wait comes before
        // reading the Intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GatewaySelector.class.getName(), next.getComponent().getClassName());
        GatewayRequestParcelable request = next.getParcelableExtra(GatewaySelector.EXTRA_GATEWAY_REQUEST);
        // The parcelable stores the pay type as an int, so it is compared with the enum's ordinal.
        assertEquals(PayTypes.InsStudentIncreaseCredit.ordinal(), request.getPayType());
        JsonObject pay = JsonParser.parseString(request.getJsonPayModel()).getAsJsonObject();
        // 2 is the value of "Central", the first entry, so with no choice made the first branch is
        // used.
        assertEquals(2, pay.get("branch_id").getAsInt());
        assertEquals(250000, pay.get("price").getAsLong());
    }

    @Test
    public void amountUnderTheMinimumNeverReachesTheGateway() {
        CreditActivity screen = openFromTile();
        // 99999 is refused while 250000 is accepted, so the minimum lies above 99999 and at or
        // below 250000.
        screen.binding.creditNewPrice.setInputText("99999");
        tap(screen.binding.creditBtn);
        // A null next Intent means the tap started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

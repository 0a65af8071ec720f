/*
 * Checks the instalment list that the student dashboard's transaction tile opens. The first load
 * asks for unsettled instalments, shows the stubbed row and its grouped amount, and paying the row
 * starts GatewaySelector with a request built from that row. A second test leaves the list
 * unstubbed so the first load fails, and then checks that the settled tab still sends its own
 * request. setUp clears the static demo flag before each test.
 */
package com.prilero.app.activities.student.instalment;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.prilero.app.BackendTest;
import com.prilero.app.lib.enums.InstallmentTypes;
import com.prilero.app.AppHost;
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
public class InstallmentListActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HotValues.isDemoUserActive = false;
    }

    @Test
    public void transactionTileListsUnsettledInstalmentsAndPaysOne() {
        // id 41 and branch_id 5 from this row are the values checked later in the gateway request.
        // number 3 is not used there.
        server.put("api/installment/read", "[{\"id\":41,\"number\":3,\"price\":250000,\"due_date\":\"1403/08/01\",\"branch_id\":5,"
                + "\"branch_name\":\"Central\",\"reg_number\":345,\"payment\":0,\"remaining\":250000,\"is_settlement\":\"Unsettled\",\"term\":\"Fall\"}]");

        // As the student dashboard's "transaction" tile starts it.
        Intent intent = new Intent(app, InstallmentListActivity.class).putExtra("icon", R.drawable.icon_dashboard_transaction_primary)
                .putExtra("title", app.getString(R.string.transaction)).putExtra("navigation", OrderDashboardTypes.Transaction.name());
        InstallmentListActivity screen = Robolectric.buildActivity(InstallmentListActivity.class, intent).setup().get();
        // Waiting on the due date confirms the row is bound before the query and amount are
        // checked.
        AppHost.await("the instalment row", () -> ScreenViews.findText(screen.getWindow().getDecorView(), "1403/08/01", false) != null);
        // The type is sent as the enum's ordinal, so reordering InstallmentTypes changes both what
        // is sent and what is expected here.
        assertEquals("api/installment/read?type=" + InstallmentTypes.NotSettled.ordinal() + "&isV2=true",
                server.requests("api/installment/read").get(0).path);
        // The price 250000 is shown with thousands separators as 250,000.
        assertTrue(ScreenViews.findText(screen.getWindow().getDecorView(), "250,000", false) != null);

        tap(screen.findViewById(R.id.installment_list_installment_payment));
        Intent gateway = shadowOf(app).getNextStartedActivity();
        assertEquals(GatewaySelector.class.getName(), gateway.getComponent().getClassName());
        GatewayRequestParcelable request = gateway.getParcelableExtra(GatewaySelector.EXTRA_GATEWAY_REQUEST);
        assertEquals(5, request.getSelectedBranchId());
        assertEquals(PayTypes.InsInstallment.ordinal(), request.getPayType());
        // The external back URL is the fixed word installment.
        assertEquals("installment", request.getExternalBackUrl());
        // The pay model travels as a JSON string. installment_id inside it is the row's id 41.
        assertEquals(41, JsonParser.parseString(request.getJsonPayModel()).getAsJsonObject().get("installment_id").getAsInt());
    }

    @Test
    public void aFailedLoadLeavesTheOtherTabReachable() {
        // No instalment list is on the server, so the first load fails.
        Intent intent = new Intent(app, InstallmentListActivity.class).putExtra("icon", R.drawable.icon_dashboard_transaction_primary)
                .putExtra("title", app.getString(R.string.transaction)).putExtra("navigation", OrderDashboardTypes.Transaction.name());
        InstallmentListActivity screen = Robolectric.buildActivity(InstallmentListActivity.class, intent).setup().get();
        AppHost.await("the first load", () -> server.requests("api/installment/read").size() == 1);
        AppHost.step(500);

        // The settled tab is tapped only after the first request has been recorded, so the tap
        // meets the screen after its failed load.
        tap(screen.findViewById(R.id.installment_list_tab_settled));
        AppHost.await("the settled list to be asked for", () -> server.requests("api/installment/read").size() == 2);
        // The second request is for the Settled ordinal. A count of exactly 2 shows the failed
        // load was not repeated in between.
        assertEquals("api/installment/read?type=" + InstallmentTypes.Settled.ordinal() + "&isV2=true",
                server.requests("api/installment/read").get(1).path);
    }
}

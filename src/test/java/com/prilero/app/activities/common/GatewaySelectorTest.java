package com.prilero.app.activities.common;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.payment.DebtsActivity;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.enums.PayTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GatewaySelectorTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHost.signIn(101, "student");
    }

    @Test
    public void theOnlyGatewayIsChosenAndThePaymentSentToItsServer() {
        // Any trailing slash is removed before the stub's address is handed out as server_url. The
        // pay request is then expected back at this same stub.
        String gatewayServer = server.address().replaceAll("/$", "");
        // One bank with one gateway, so the screen offers no choice and the go button can be
        // tapped at once.
        server.put("api/pay/gateways?branchId=3&payType=InsStudentIncreaseCredit", "{\"server_url\":\"" + gatewayServer + "\",\"is_prilero_pay\":false,"
                + "\"gateway_list\":[{\"bank_id\":5,\"bank_name\":\"Mellat\",\"gateways\":[{\"gateway\":\"Mellat\",\"title\":\"Mellat bank\",\"image_url\":\"\"}]}]}");
        server.put("api/pay", "{\"is_succeed\":true,\"order_id\":\"77\",\"ref_id\":\"R1\"}");

        // As CreditActivity asks for a payment: the caller is closed once the payment is accepted.
        LoginActivity caller = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Branch 3 here must match branchId=3 in the gateways path above, or the screen's request
        // finds no stubbed answer.
        GatewaySelector.start(caller, new GatewayRequestParcelable(3, "{\"price\":50000}", PayTypes.InsStudentIncreaseCredit.ordinal(), "credit"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        GatewaySelector screen = Robolectric.buildActivity(GatewaySelector.class, intent).setup().get();
        AppHost.await("the gateway", () -> ScreenViews.shows(screen, "Mellat bank"));

        tap(screen.findViewById(R.id.goGateway));
        // The request and the caller's closing are awaited together, so the body is read only once
        // the app has acted on the answer.
        AppHost.await("the pay request", () -> !server.requests("api/pay").isEmpty() && caller.isFinishing());
        JsonObject sent = ScreenViews.lastJson(server, "api/pay");
        assertEquals("1", sent.get("selected_gateway").getAsString()); // Mellat
        assertEquals(5, sent.get("selected_bank_id").getAsInt());
        assertEquals("{\"price\":50000}", sent.get("json_data").getAsString());
        assertEquals("8", sent.get("pay_type").getAsString()); // InsStudentIncreaseCredit
        assertEquals("credit", sent.get("back_url").getAsString());
        assertTrue(sent.get("is_mobile_pay").getAsBoolean());
    }

    @Test
    public void theGatewaysReturnLinkOpensTheScreenThePaymentCameFrom() {
        // As a browser opens the link the gateway returns to: the system finds the screen by the manifest's filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("prilero://app/payment?source=solvency&isPaid=True"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no manifest filter matches, hence the null check
        // before reading activityInfo.
        ResolveInfo found = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(found);
        assertEquals(GatewaySelector.class.getName(), found.activityInfo.name);

        GatewaySelector screen = Robolectric.buildActivity(GatewaySelector.class, link.setClassName(app, found.activityInfo.name)).setup().get();
        // The screen passes the link on and finishes without loading any gateway.
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DebtsActivity.class.getName(), next.getComponent().getClassName());
        // Building the started screen shows that DebtsActivity accepts the intent the link
        // produced.
        Robolectric.buildActivity(DebtsActivity.class, next).setup();
    }
}

/*
 * Exercises the sale-factor screen's pay button in three cases. The open helper stubs a factor for
 * registration 5 whose one product costs 100000 with count 2 and 9% tax, varies only the user's
 * balance, and waits for the product row. With enough credit the button reads registration and
 * posts the factor to the create endpoint. With too little it reads save and pay and starts
 * GatewaySelector without saving. Opened with no regId, the screen asks for registerId=null and
 * finishes once its saved dialog is confirmed.
 */
package com.prilero.app.activities.student.factor;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.enums.PayTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaleFactorActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The balance is spliced into the JSON as a bare number, so any long value keeps the body
     * valid.
     */
    private SaleFactorActivity open(long balance) {
        // The key's registerId=5 matches the regId extra the helper's intent carries.
        server.put("api/acc/factor/sale/reg?registerId=5", "{\"products\":[{\"id\":3,\"product_group\":\"Books\",\"product_name\":\"Starter book\","
                + "\"unit_price\":100000,\"count\":2}],\"factorModel\":{\"number\":41,\"date\":\"1403/02/01\"},"
                + "\"reg_info\":{\"branch_id\":2,\"branch_text\":\"Central\",\"term\":\"Spring\",\"term_id\":9,\"year_id\":4},"
                + "\"user_balance\":" + balance + ",\"credit_affect_online_factor\":true,\"tax_percent\":9}");
        // As StudentRegisterListActivity.navigateToSaleFactor starts it.
        Intent intent = new Intent(app, SaleFactorActivity.class).putExtra("icon", R.string.font_sale_factor).putExtra("regId", "5");
        SaleFactorActivity screen = Robolectric.buildActivity(SaleFactorActivity.class, intent).setup().get();
        AppHost.await("the product row", () -> ScreenViews.shows(screen, "Starter book"));
        return screen;
    }

    @Test
    public void factorCoveredByCreditIsSavedWithoutPayment() {
        // The factor totals 2 x 100000 = 200000 plus 18000 tax, 218000. That is below this 300000
        // balance, but the 50000 in the next test is not.
        SaleFactorActivity screen = open(300000);
        // The button's label alone already shows which path the screen chose before anything is
        // tapped.
        assertEquals(screen.getString(R.string.registration), screen.binding.saleFactorPayBtn.getText().toString());

        tap(screen.binding.saleFactorPayBtn);
        // The create request is awaited, not checked right after the tap, since it only shows up
        // once the screen sends it.
        AppHost.await("the factor to be saved", () -> !server.requests("api/acc/factor/create").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/acc/factor/create");
        assertEquals(5, sent.get("reg_id").getAsInt());
        // branch_id 2 comes from the stub's reg_info, not from the intent.
        assertEquals(2, sent.get("branch_id").getAsInt());
        JsonObject row = sent.getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(3, row.get("product_id").getAsInt());
        // 9% of the row total 200000 is 18000. The tax is therefore taken on unit_price times
        // count, where per unit it would be 9000.
        assertEquals(18000, row.get("tax").getAsLong());
    }

    @Test
    public void factorLeftToPayGoesToTheGateway() {
        SaleFactorActivity screen = open(50000);
        assertEquals(screen.getString(R.string.save_and_pay), screen.binding.saleFactorPayBtn.getText().toString());

        tap(screen.binding.saleFactorPayBtn);
        // The gateway intent is read right after the tap, with no wait.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GatewaySelector.class.getName(), next.getComponent().getClassName());
        GatewayRequestParcelable request = next.getParcelableExtra(GatewaySelector.EXTRA_GATEWAY_REQUEST);
        // The pay type is checked by its ordinal, so reordering PayTypes moves both sides of this
        // check together.
        assertEquals(PayTypes.InsOnlineSaleFactor.ordinal(), request.getPayType());
        assertEquals(2, request.getSelectedBranchId());
        // No create request shows that the factor is not saved before the gateway is reached.
        assertEquals(0, server.requests("api/acc/factor/create").size());
    }

    @Test
    public void factorOpenedWithoutARegistrationClosesOnceItsSaveIsConfirmed() {
        // With no regId extra, the screen's request carries the literal registerId=null, so the
        // stub is keyed on that text.
        server.put("api/acc/factor/sale/reg?registerId=null", "{\"products\":[{\"id\":3,\"product_group\":\"Books\",\"product_name\":\"Starter book\","
                + "\"unit_price\":100000,\"count\":1}],\"factorModel\":{\"number\":42,\"date\":\"1403/02/01\"},"
                + "\"reg_info\":{\"branch_id\":2,\"branch_text\":\"Central\",\"term\":\"Spring\",\"term_id\":9,\"year_id\":4},"
                + "\"user_balance\":300000,\"credit_affect_online_factor\":true,\"tax_percent\":9}");
        // The create reply reports success with a message. The test then waits for a dialog to
        // show.
        server.put("api/acc/factor/create", "{\"succeed\":true,\"message\":\"Factor saved\"}");
        // As GatewaySelector starts it for the "saleFactor" source: no regId extra.
        SaleFactorActivity screen = Robolectric.buildActivity(SaleFactorActivity.class, new Intent(app, SaleFactorActivity.class)).setup().get();
        AppHost.await("the product row", () -> ScreenViews.shows(screen, "Starter book"));

        tap(screen.binding.saleFactorPayBtn);
        // Both a non-null and a showing dialog are required, since a dialog created earlier but
        // dismissed would also be returned.
        AppHost.await("the saved message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog's btn_ok is what must finish the screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(screen.isFinishing());
    }
}

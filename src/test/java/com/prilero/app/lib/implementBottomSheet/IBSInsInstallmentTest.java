/*
 * Robolectric tests, against the test server from BackendTest, for a manager's instalment sheet
 * opened from the institute selector. setUp signs in and stores dashboard info with
 * has_installment switched to true. openInstalments stores one instalment and waits for its sheet.
 * The tests then pay it either through the vendor settle screen or from credit, where they check
 * both the refusal path and the failure path. Toasts are read through ShadowToast, and intents
 * through the application's shadow.
 */
package com.prilero.app.lib.implementBottomSheet;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.student.manualSettle.ManualSettleActivity;
import com.prilero.app.lib.HotValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** The manager's instalments to the vendor, from the institute card of the selector. */
@RunWith(RobolectricTestRunner.class)
public class IBSInsInstallmentTest extends BackendTest {
    /**
     * The application whose shadow gives the next activity started by a tap.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Cleared so no selector data from an earlier test carries over.
        HotValues.insSelectorData = null;
        AppHost.signIn(103, null);
        // Reads the sample dashboard info and stores a copy with has_installment set to true. The
        // replace needs this exact spacing; otherwise the text is stored unchanged.
        String info = Files.readString(server.dataDir().resolve("api/dashboard/info/mobile/v2.json"));
        server.put("api/dashboard/info/mobile/v2", info.replace("\"has_installment\": false", "\"has_installment\": true"));
    }

    @Test
    public void instalmentIsListedAndPaidThroughTheVendorSettleScreen() {
        // The answer the settle screen will get when it asks for settle info.
        server.put("api/prilero/manual/settle/info", "{\"person_name\":\"Mina Manager\",\"person_mobile\":\"0912\",\"date\":\"1403/01/15\",\"time\":\"10:00\",\"banks\":[{\"id\":1,\"bank_name\":\"Bank\"}],\"settle_type\":[{\"text\":\"deposit\",\"value\":1}],\"branches\":[]}");

        InsSelectorActivity selector = openInstalments();
        tap(ScreenViews.sheet(selector).findViewById(R.id.pay));
        // Returns the intent started by the pay tap.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ManualSettleActivity.class.getName(), next.getComponent().getClassName());
        // The price and id come from the instalment stored in openInstalments (1500000 and 31).
        assertEquals(1500000L, next.getLongExtra("settle_price", 0));
        assertEquals(31, next.getIntExtra("transaction_id", 0));

        // Starts the settle screen with the very intent the sheet produced.
        Robolectric.buildActivity(ManualSettleActivity.class, next).setup();
        // Waited for rather than asserted at once, since the request is not there right after
        // setup.
        AppHost.await("the vendor settle info", () -> !server.requests("api/prilero/manual/settle/info").isEmpty());
        assertEquals("api/prilero/manual/settle/info?id=0&transactionId=0&insKey=sample-institute",
                server.requests("api/prilero/manual/settle/info").get(0).path);
    }

    @Test
    public void creditPaymentRefusedShowsTheServerMessageAndKeepsTheSheet() {
        // A refusal: succeed is false, and the message is what the toast must show.
        server.put("api/prilero/manual/settle/installment/withdraw/from/credit", "{\"succeed\":false,\"message\":\"Not enough credit\"}");
        InsSelectorActivity selector = openInstalments();

        tap(ScreenViews.sheet(selector).findViewById(R.id.credit));
        // The credit payment asks for confirmation first.
        ScreenViews.answerYes();
        // The toast uses a custom view, so its text is read from txtToast inside it.
        AppHost.await("the refusal", () -> ShadowToast.getLatestToast() != null
                && "Not enough credit".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText()));
        // The body of the last request must carry the institute key and the instalment id 31.
        JsonObject sent = ScreenViews.lastJson(server, "api/prilero/manual/settle/installment/withdraw/from/credit");
        assertEquals("sample-institute", sent.get("ins_key").getAsString());
        assertEquals(31, sent.get("transaction_id").getAsInt());
        // The sheet is still found after the refusal.
        assertNotNull(ScreenViews.sheet(selector));
    }

    @Test
    public void failedCreditPaymentIsReported() {
        // No answer is stored for the withdrawal, so the server answers 404.
        InsSelectorActivity selector = openInstalments();

        tap(ScreenViews.sheet(selector).findViewById(R.id.credit));
        ScreenViews.answerYes();
        // Without a server message, the generic failure text is shown.
        AppHost.await("the failure message", () -> ShadowToast.getLatestToast() != null
                && "The operation failed".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText()));
        // Exactly one withdrawal request was sent for the failure.
        assertEquals(1, server.requests("api/prilero/manual/settle/installment/withdraw/from/credit").size());
    }

    /** The selector's instalment button on the sample institute's card opens the sheet with one instalment. */
    private InsSelectorActivity openInstalments() {
        // One instalment for the sample institute: id 31, price 1500000, dated 1403/02/01, not
        // overdue.
        server.put("api/dashboard/installments/sample-institute", "[{\"id\":31,\"price\":1500000,\"installment_date\":\"1403/02/01\",\"is_overdue_installment\":false}]");
        InsSelectorActivity selector = Robolectric.buildActivity(InsSelectorActivity.class).setup().get();
        // The button must exist and be visible before it can be tapped.
        AppHost.await("the instalment button", () -> selector.findViewById(R.id.installment_btn) != null
                && selector.findViewById(R.id.installment_btn).getVisibility() == View.VISIBLE);
        tap(selector.findViewById(R.id.installment_btn));
        // The row is recognised by its date text inside the sheet.
        AppHost.await("the instalment row", () -> ScreenViews.sheet(selector) != null && ScreenViews.findText(ScreenViews.sheet(selector), "1403/02/01") != null);
        return selector;
    }
}

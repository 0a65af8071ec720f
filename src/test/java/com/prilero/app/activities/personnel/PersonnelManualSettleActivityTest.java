/*
 * Drives the manual settlement screen under Robolectric as a branch manager who holds the
 * change-status role, with canned backend answers. Each test starts the screen with a branch_id
 * extra, as the dashboard tile does, and waits until the stubbed slip row is drawn. It then checks
 * either the paths and bodies of the recorded requests or the state of the screen's views. The
 * list, details and status endpoints are stubbed per test, and a request with no stored answer
 * fails. The static HotValues set in setUp carry the member type and branch into every test.
 */
package com.prilero.app.activities.personnel;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.InsMemberTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonnelManualSettleActivityTest extends BackendTest {
    /**
     * Slip shared by all tests. Id 5, user_id 42 and branch_id 1 are the values later asserted in
     * requests, "RF-77" is the text used to spot its row, and transaction_status_value 0 marks it
     * as waiting. The fourth test rewrites the id, reference and status in each copy.
     */
    private static final String SLIP = "{\"id\":5,\"user_id\":42,\"branch_id\":1,\"user_full_name\":\"Sara Student\",\"paid_price\":250000,"
            + "\"branch_name\":\"Main branch\",\"ref_id\":\"RF-77\",\"transaction_status\":\"waiting\",\"transaction_status_value\":0,"
            + "\"date\":\"1403/01/14\",\"time\":\"10:00\",\"date_time\":\"1403/01/14 10:00\",\"bank_name\":\"Bank\",\"settle_type\":\"deposit\","
            + "\"settle_type_value\":1,\"bank_id\":1,\"payer_name\":\"Sara\",\"payer_mobile\":\"0912\",\"file_url\":\"\"}";

    @Before
    public void setUp() {
        // The third argument grants the change-status role. Tests that need more roles call signIn
        // again before building the screen.
        AppHost.signIn(103, null, "ManualSettleChangeStatus"); // as the dashboard keeps the institute's roles
        HotValues.memberType = InsMemberTypes.Manager;
        HotValues.branchId = "1";
    }

    @Test
    public void alertTileListsTheWaitingDepositSlipsOfTheBranch() {
        server.put("api/ins/manual/settle/read", "{\"list\":[" + SLIP + "],\"fromDate\":\"1402/12/15\",\"toDate\":\"1403/01/15\"}");

        // The manager dashboard's alert tile starts the screen with the branch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelManualSettleActivity.class).putExtra("branch_id", HotValues.branchId);
        PersonnelManualSettleActivity screen = Robolectric.buildActivity(PersonnelManualSettleActivity.class, intent).setup().get();

        AppHost.await("the slip row", () -> ScreenViews.shows(screen, "RF-77"));
        assertTrue(ScreenViews.shows(screen, "Sara Student"));
        String query = server.requests("api/ins/manual/settle/read").get(0).path;
        // The first list request must ask for status 0 and end with the branch taken from the
        // intent extra.
        assertTrue(query, query.contains("status=0") && query.endsWith("&branchId=1"));
    }

    @Test
    public void reviewingASlipConfirmsItAndReloadsTheList() {
        server.put("api/ins/manual/settle/read", "{\"list\":[" + SLIP + "]}");
        server.put("api/ins/manual/settle/info", "{\"term_id\":1,\"is_in_current_fyear\":true,\"model\":" + SLIP + ","
                + "\"banks\":[],\"settle_types\":[],\"all_terms\":[{\"value\":\"1\",\"text\":\"Spring 1403\",\"selected\":true}]}");
        server.put("api/ins/manual/settle/status/change", "{\"succeed\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelManualSettleActivity.class).putExtra("branch_id", "1");
        PersonnelManualSettleActivity screen = Robolectric.buildActivity(PersonnelManualSettleActivity.class, intent).setup().get();
        AppHost.await("the slip row", () -> ScreenViews.shows(screen, "RF-77"));

        // The row's first action button opens the review sheet, which asks for the slip's details.
        tap(screen.findViewById(R.id.row_four_a_btn));
        // Waiting for the term text ensures the info answer was applied to the sheet, not just
        // that the sheet exists.
        AppHost.await("the slip details", () -> ScreenViews.sheet(screen) != null && ScreenViews.findText(ScreenViews.sheet(screen), "Spring 1403") != null);
        // The details request carries slip id 5 from the list row and branch 1 from the intent.
        assertEquals("api/ins/manual/settle/info?id=5&branchId=1", server.requests("api/ins/manual/settle/info").get(0).path);
        tap(ScreenViews.sheet(screen).findViewById(R.id.registrationConfirmation));

        // A second list request shows that the screen reloaded after the confirmation answer came
        // back.
        AppHost.await("the list reload", () -> server.requests("api/ins/manual/settle/read").size() == 2);
        JsonObject sent = ScreenViews.lastJson(server, "api/ins/manual/settle/status/change");
        // Confirming sends status 1, and student_id 42 is the slip's user_id.
        assertEquals(1, sent.get("status").getAsInt());
        assertEquals(5, sent.get("id").getAsInt());
        assertEquals(42, sent.get("student_id").getAsInt());
        assertEquals(1, sent.get("branch_id").getAsInt());
    }

    @Test
    public void dateOfASlipWhoseDetailsFailedToLoadCanBeTappedWithoutACrash() {
        // Adds the update role to the change-status role before the screen starts.
        AppHost.signIn(103, null, "ManualSettleChangeStatus", "ManualSettleUpdate");
        server.put("api/ins/manual/settle/read", "{\"list\":[" + SLIP + "]}");
        // No answer is stored for the slip's details, so that request fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelManualSettleActivity.class).putExtra("branch_id", "1");
        PersonnelManualSettleActivity screen = Robolectric.buildActivity(PersonnelManualSettleActivity.class, intent).setup().get();
        AppHost.await("the slip row", () -> ScreenViews.shows(screen, "RF-77"));

        // Taps the row's second action button. No info stub exists, so the details request it
        // leads to fails.
        tap(screen.findViewById(R.id.row_four_b_btn));
        AppHost.await("the failed details", () -> ScreenViews.sheet(screen) != null && !server.requests("api/ins/manual/settle/info").isEmpty());
        // The step calls give the failed response, and then the date tap, time to be handled
        // before the check.
        AppHost.step(100);
        tap(ScreenViews.sheet(screen).findViewById(R.id.putDate));
        AppHost.step(100);
        // The sheet is still found after the date field was tapped with no details loaded, so the
        // screen kept running.
        assertTrue(ScreenViews.sheet(screen) != null);
    }

    @Test
    public void aRowScrolledFromARejectedSlipToAPendingOneShowsNoDeleteButton() {
        // 64 rejected slips, then 6 waiting ones, listed under "all".
        StringBuilder list = new StringBuilder();
        // Builds 70 copies of the slip. Ids 1 to 64 get an RJ- reference and status value 2, and
        // ids 65 to 70 get a PD- reference and status 0; for example, i = 65 yields id 65, "PD-65"
        // and status 0.
        for (int i = 1; i <= 70; i++) {
            boolean rejected = i <= 64;
            list.append(i > 1 ? "," : "").append(SLIP.replace("\"id\":5", "\"id\":" + i)
                    .replace("RF-77", (rejected ? "RJ-" : "PD-") + i)
                    .replace("\"transaction_status_value\":0", "\"transaction_status_value\":" + (rejected ? 2 : 0)));
        }
        server.put("api/ins/manual/settle/read", "{\"list\":[" + list + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelManualSettleActivity.class).putExtra("branch_id", "1");
        PersonnelManualSettleActivity screen = Robolectric.buildActivity(PersonnelManualSettleActivity.class, intent).setup().get();
        AppHost.await("the waiting slips", () -> ScreenViews.shows(screen, "PD-65"));

        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        // Picks the spinner's second entry and applies the filter, then waits for a rejected row,
        // so the list now holds both kinds of slip.
        tap(screen.findViewById(R.id.filter_item_button));
        AppHost.await("the rejected slips", () -> ScreenViews.shows(screen, "RJ-1"));

        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // Each poll scrolls another 1500 pixels until the last waiting slip is on screen. With 64
        // rejected rows ahead of the waiting ones, the rows drawn for waiting slips reuse views
        // that held rejected ones.
        AppHost.await("the last slip", () -> {
            recycler.scrollBy(0, 1500);
            return ScreenViews.shows(screen, "PD-70");
        });
        int waitingRows = 0;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // Matching the "PD-" prefix picks out the visible children bound to waiting slips.
            if (ScreenViews.findText(row, "PD-") != null) {
                waitingRows++;
                assertEquals(View.GONE, row.findViewById(R.id.row_five_b_btn).getVisibility());
            }
        }
        // Keeps the test from passing when no waiting row is on screen at all.
        assertTrue(waitingRows > 0);
    }
}

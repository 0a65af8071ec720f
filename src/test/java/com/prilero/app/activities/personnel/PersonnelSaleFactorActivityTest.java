/*
 * Checks that the sale factor screen, started as the manager dashboard's tile starts it, lists
 * only undelivered orders. It also checks that the list query is built from the year and the
 * branch. Tapping details must hand the pending order's id to the details screen. That screen is
 * built from the intent the first screen fired, and its request body is read back from the
 * recorded requests.
 */
package com.prilero.app.activities.personnel;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
public class PersonnelSaleFactorActivityTest extends BackendTest {
    @Before
    public void setUp() {
        AppHost.signIn(103, null);
        HotValues.memberType = InsMemberTypes.Manager;
        HotValues.branchId = "1";
    }

    @Test
    public void pendingOrdersAreListedAndTheirDetailsAsked() {
        // This year id becomes the first parameter of the list query.
        HotValues.yearId = "1";
        server.put("api/acc/factor/read", "{\"from_date\":\"1402/12/15\",\"to_date\":\"1403/01/15\",\"list\":["
                + order(11, "Sara Student", "\"delivery_type\":\"0\",\"is_delivered\":false") + ","
                + order(12, "Dara Delivered", "\"delivery_type\":\"0\",\"is_delivered\":true") + "]}");
        server.put("api/acc/factor/details/read", "[{\"id\":1,\"factor_id\":11,\"number\":11,\"term\":\"Spring\",\"date\":\"1403/01/14\",\"user_full_name\":\"Sara Student\",\"product\":\"Workbook A1\",\"count\":2,"
                + "\"price\":1000,\"tax\":0,\"discount\":0,\"payable_price\":2000,\"paid_price\":2000,\"total_price\":2000}]");

        // The manager dashboard's alert tile starts the screen with the branch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelSaleFactorActivity.class).putExtra("branch_id", HotValues.branchId);
        PersonnelSaleFactorActivity screen = Robolectric.buildActivity(PersonnelSaleFactorActivity.class, intent).setup().get();
        AppHost.await("the pending order", () -> ScreenViews.shows(screen, "Sara Student"));
        // Giving the screen more time before the negative check means a late render of the
        // delivered order would still fail the assertion.
        AppHost.step(600);
        assertFalse(ScreenViews.shows(screen, "Dara Delivered")); // delivered orders are not pending
        String query = server.requests("api/acc/factor/read").get(0).path;
        // Only the prefix is fixed; the factorType value is not checked.
        assertTrue(query, query.startsWith("api/acc/factor/read?yearId=1&branchId=1&factorType="));

        tap(screen.findViewById(R.id.details));
        // The details screen is built from the intent the tap started, so its extras come from the
        // list screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonnelFactorDetailsActivity details = Robolectric.buildActivity(PersonnelFactorDetailsActivity.class, next).setup().get();
        AppHost.await("the order row", () -> ScreenViews.shows(details, "Sara Student"));
        JsonObject sent = ScreenViews.lastJson(server, "api/acc/factor/details/read");
        // factor_ids holds only id 11, the pending order's id.
        assertEquals("[11]", sent.get("factor_ids").toString());
        assertEquals(1, sent.get("branch_id").getAsInt());
    }

    /**
     * Builds one order row whose id also serves as its number. The caller's delivery fragment is
     * appended as the last fields, and it decides whether the order counts as pending.
     */
    private static String order(int id, String name, String delivery) {
        return "{\"id\":" + id + ",\"user_full_name\":\"" + name + "\",\"number\":" + id + ",\"branch_id\":1,\"user_id\":42,\"term\":\"Spring\","
                + "\"date\":\"1403/01/14\",\"payable_price\":2000,\"paid\":2000,\"remained\":0,\"total_price\":2000,\"discount\":0,"
                + "\"postage_cost\":0,\"tax\":0,\"settlement\":\"settled\",\"type\":\"online\",\"delivery_type_text\":\"in person\"," + delivery + "}";
    }
}

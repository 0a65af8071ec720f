/*
 * Checks that the factor list screen, opened with a regId extra as the registration list opens it,
 * shows the stubbed factor's number and branch. It also checks the exact query it sends. setUp
 * turns demo mode off before each test because HotValues keeps it in a static field.
 */
package com.prilero.app.activities.student.factor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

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
public class FactorListActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HotValues.isDemoUserActive = false;
    }

    @Test
    public void factorsOfARegistrationAreAskedByItsIdAndListed() {
        // The stub is keyed on the bare path, while the request recorded below carries the full
        // query string.
        server.put("api/acc/factor/list", "{\"factor_list\":[{\"id\":9,\"number\":6061,\"term\":\"Fall\",\"date\":\"1403/07/03\","
                + "\"branch_name\":\"Central\",\"details\":[]}]}");

        // As StudentRegisterListActivity opens the factors of registration 12.
        Intent intent = new Intent(app, FactorListActivity.class).putExtra("icon", R.string.font_factors)
                .putExtra("title", app.getString(R.string.factor_registered_number) + 345).putExtra("regId", "12");
        FactorListActivity screen = Robolectric.buildActivity(FactorListActivity.class, intent).setup().get();
        // Waits for the factor number 6061, since the list fills in only after the response
        // arrives.
        AppHost.await("the factor row", () -> ScreenViews.shows(screen, "6061"));
        assertTrue(ScreenViews.shows(screen, "Central"));
        // Only regId=12 comes from the intent. studentId, yearId and branchId go out as 0 and
        // factorType as undefined, because the intent sets none of them.
        assertEquals("api/acc/factor/list?studentId=0&yearId=0&branchId=0&regId=12&factorType=undefined",
                server.requests("api/acc/factor/list").get(0).path);
    }
}

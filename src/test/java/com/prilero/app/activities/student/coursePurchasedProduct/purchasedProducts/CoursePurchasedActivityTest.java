/*
 * Checks that the purchased-courses screen, opened with the intent the CoursePurchased dashboard
 * tile builds, lists the stubbed product with its teacher. It also checks that the row's button
 * starts CoursePurchaseDetailsActivity. The single test runs in order: stub, open, wait for the
 * row, tap, then inspect the next started intent for the product id and title extras.
 */
package com.prilero.app.activities.student.coursePurchasedProduct.purchasedProducts;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.coursePurchasedProduct.productDetail.CoursePurchaseDetailsActivity;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoursePurchasedActivityTest extends BackendTest {
    @Test
    public void purchasedCourseIsListedAndOpensItsDetails() {
        // product_id is the number 14 in the JSON, yet the test expects the extra "14" as a
        // string. The screen therefore turns the id into text before putting it in the intent.
        server.put("api/product/content/management/purchased/product", "[{\"product_id\":14,\"product_title\":\"Speaking course\","
                + "\"teacher\":\"Tara Teacher\",\"product_session_count\":12,\"product_len\":3600,\"product_file_size\":1048576}]");

        CoursePurchasedActivity screen = Robolectric.buildActivity(CoursePurchasedActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.CoursePurchased)).setup().get();
        AppHost.await("the course row", () -> ScreenViews.shows(screen, "Speaking course"));
        assertTrue(ScreenViews.shows(screen, "Tara Teacher"));

        // The stub holds one product, so child 0 is its only row.
        ViewGroup list = screen.findViewById(R.id.course_purchased_recycler);
        tap(list.getChildAt(0).findViewById(R.id.course_purchased_item_button));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoursePurchaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("14", next.getStringExtra("product_id"));
        // The title extra is the localized course_details string, not the product's own title.
        assertEquals(screen.getString(R.string.course_details), next.getStringExtra("title"));
    }
}

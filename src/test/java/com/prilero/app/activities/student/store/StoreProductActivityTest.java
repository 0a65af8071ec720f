/*
 * Tests two failure paths of the details request made by StoreProductActivity, the screen a tap on
 * a store row starts. In one, the server has no reply registered for the details. In the other, a
 * held-back reply arrives after the screen is destroyed. tapTheProduct sets up a one-product
 * store, taps its row and returns the started intent, from which each test builds the product
 * screen.
 */
package com.prilero.app.activities.student.store;

import static com.prilero.app.ScreenViews.tap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class StoreProductActivityTest extends BackendTest {
    @Test
    public void detailsTheServerFailsToSendEndTheShimmerWithAMessage() {
        Intent productScreen = tapTheProduct();

        // The product's details are not on the server, so the request fails.
        StoreProductActivity screen = Robolectric.buildActivity(StoreProductActivity.class, productScreen).setup().get();
        // The failure is reported in a toast with a custom layout, so its text is read from the
        // txtToast view rather than from the toast itself.
        String message = screen.getString(R.string.error_receive_data);
        AppHost.await("the error message", () -> ShadowToast.getLatestToast() != null
                && message.contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText()));
        // The scroll layout turning visible is what ends the shimmer, so a failed request must
        // still reach this state.
        AppHost.await("the shimmer to end", () -> screen.findViewById(R.id.store_product_scroll_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailsArrivingAfterTheUserLeftTheProductDoNotCrashTheApp() throws Exception {
        // asked opens once the request reaches the server; answer holds the reply back until the
        // screen is gone.
        CountDownLatch asked = new CountDownLatch(1), answer = new CountDownLatch(1);
        server.handle("api/store/product/details/1", request -> {
            asked.countDown();
            try {
                // The 10 second limit keeps the server thread from waiting forever if the test
                // fails before releasing answer.
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag the await cleared.
                Thread.currentThread().interrupt();
            }
            return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"product_details\":{\"title\":\"Grammar book\","
                    + "\"price\":120000,\"description\":\"\"},\"more_imgs\":[]}");
        });
        Intent productScreen = tapTheProduct();

        // The user leaves the product before its details arrive.
        ActivityController<StoreProductActivity> product = Robolectric.buildActivity(StoreProductActivity.class, productScreen).setup();
        AppHost.await("the details request", () -> asked.getCount() == 0);
        // Leaving and destroying the screen must both happen before answer is released, so the
        // reply lands on a destroyed activity.
        product.get().getOnBackPressedDispatcher().onBackPressed();
        product.pause().stop().destroy();
        answer.countDown();
        // The details request is logged only once, so the late reply was the only one sent.
        AppHost.await("the late answer", () -> server.requests("api/store/product/details/1").size() == 1);
        AppHost.step(1000); // the answer reaches the closed screen's callback
    }

    /** The store tile's list with one product, whose row is tapped; returns the screen it starts. */
    private Intent tapTheProduct() {
        server.put("api/store/info", "{\"terms\":[{\"id\":4}],\"tax_percent\":9,\"products\":["
                + "{\"id\":1,\"title\":\"Grammar book\",\"product_type\":\"0\",\"price\":120000,\"apply_tax\":false}]}");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Store)).setup().get();
        ViewGroup list = store.findViewById(R.id.store_recycler);
        AppHost.await("the product", () -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        // getNextStartedActivity returns the intent the row tap started, so the caller can build
        // StoreProductActivity from it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

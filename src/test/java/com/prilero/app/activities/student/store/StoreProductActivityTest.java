package com.prilero.app.activities.student.store;

import static com.prilero.app.ScreenViews.tap;

import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreProductActivityTest extends BackendTest {
    @Test
    public void detailsTheServerFailsToSendEndTheShimmerWithAMessage() {
        server.put("api/store/info", "{\"terms\":[{\"id\":4}],\"tax_percent\":9,\"products\":["
                + "{\"id\":1,\"title\":\"Grammar book\",\"product_type\":\"0\",\"price\":120000,\"apply_tax\":false}]}");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Store)).setup().get();
        ViewGroup list = store.findViewById(R.id.store_recycler);
        AppHost.await("the product", () -> list.getChildCount() == 1);
        tap(list.getChildAt(0));

        // The product's details are not on the server, so the request fails.
        StoreProductActivity screen = Robolectric.buildActivity(StoreProductActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        String message = screen.getString(R.string.error_receive_data);
        AppHost.await("the error message", () -> ShadowToast.getLatestToast() != null
                && message.contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToast)).getText()));
        AppHost.await("the shimmer to end", () -> screen.findViewById(R.id.store_product_scroll_layout).getVisibility() == View.VISIBLE);
    }
}

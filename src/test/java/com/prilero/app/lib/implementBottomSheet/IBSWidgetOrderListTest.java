/*
 * Checks that the widget-order sheet lists widgets in the order of the ids it is given, not in the
 * order of HotValues.widgetList. It also checks that saving posts that order and hands the same
 * ids to the callback. setUp stores Institute account before Financial warnings, while the sheet
 * gets ids [3, 0] and must show Financial warnings first. Saving goes through the stubbed save
 * route, and the request body is compared as exact JSON. tearDown clears the static list so other
 * tests start without it.
 */
package com.prilero.app.lib.implementBottomSheet;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.dto.personnel.dashboard.VmWidgetList;
import com.prilero.app.lib.enums.PrileroWidgetTypes;
import com.prilero.app.lib.services.BottomSheetService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IBSWidgetOrderListTest extends BackendTest {
    @Before
    public void setUp() {
        // Static shared state; the sheet builds its rows from these entries, matched by the ids
        // passed to it.
        HotValues.widgetList = new ArrayList<>();
        HotValues.widgetList.add(widget(PrileroWidgetTypes.InsAccount, "Institute account"));
        HotValues.widgetList.add(widget(PrileroWidgetTypes.FinancialWarnings, "Financial warnings"));
    }

    @After
    public void tearDown() {
        HotValues.widgetList = null;
    }

    @Test
    public void showsTheWidgetsInTheDashboardOrderAndSavesThatOrder() {
        // The save route answers with succeed true and an empty message, which is enough for the
        // sheet to report the saved order.
        server.put("api/widgets/order/save", "{\"succeed\":true,\"message\":\"\"}");
        List<Object> saved = new ArrayList<>();

        // Opened as ManagerDashboardFragment opens it, with the dashboard's widget ids.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BottomSheetService sheet = BottomSheetService.newInstance(R.layout.bottom_sheet_widget_order_list);
        // Ids 3 and 0 are given in that order; the callback only records the ids it receives, so
        // the test can compare them afterwards.
        sheet.callbackResult = new IBSWidgetOrderList(sheet, Arrays.asList(3, 0), host, host.http, (result, ids) -> saved.add(ids));
        sheet.show(host.getSupportFragmentManager(), sheet.getTag());
        AppHost.await("the widget rows", () -> ScreenViews.sheet(host) != null);

        // The rows are direct children of this layout, so child index equals display position.
        ViewGroup rows = ScreenViews.sheet(host).findViewById(R.id.widget_order_list_layout);
        assertEquals("Financial warnings", ((TextView) rows.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Institute account", ((TextView) rows.getChildAt(1).findViewById(R.id.text)).getText().toString());

        // ButtonLoadingCustom wraps a plain button, and the tap must go to the inner view from
        // getButton to reach its click listener.
        tap(((ButtonLoadingCustom) ScreenViews.sheet(host).findViewById(R.id.widget_order_save)).getButton());
        AppHost.await("the saved order", () -> !saved.isEmpty());
        // The callback gets the ids in displayed order, the same [3, 0] the sheet was opened with.
        assertEquals(Arrays.asList(3, 0), saved.get(0));
        var sent = server.requests("api/widgets/order/save").get(0).body;
        // Each entry carries the widget id as a string and its description, in displayed order. Id
        // 3 is paired with Financial warnings and id 0 with Institute account, which is how the
        // ids select entries from the widget list.
        assertEquals("[{\"wdg\":\"3\",\"description\":\"Financial warnings\"},{\"wdg\":\"0\",\"description\":\"Institute account\"}]", sent);
    }

    /**
     * Builds a list entry with only its type and description set, the two fields the sheet shows
     * and sends.
     */
    private static VmWidgetList widget(PrileroWidgetTypes type, String description) {
        VmWidgetList item = new VmWidgetList();
        item.wdg = type;
        item.description = description;
        return item;
    }
}

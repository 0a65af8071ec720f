/*
 * Checks that the voucher list for factor 12 shows its vouchers and that the summary shows their
 * count and summed price. The screen gets the title, itemId and vType extras, and vType is the
 * VoucherTypes.Factor ordinal as a string. Both extras must match the stubbed path. The test
 * expects exactly one list request and summary texts made of a label, a newline and a value.
 */
package com.prilero.app.activities.student.voucher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.enums.VoucherTypes;
import com.prilero.app.lib.services.PublicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoucherListActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void vouchersOfAFactorAreListedAndSummed() {
        // The ordinal is turned into a string because it is used both in the path and as a string
        // extra.
        String vType = String.valueOf(VoucherTypes.Factor.ordinal());
        // Two vouchers, with all_price 1500000 and 2500000.
        server.put("api/acc/voucher/op/resList?itemId=12&vType=" + vType, "{\"vouchers\":["
                + "{\"voucher_number\":501,\"date\":\"1403/01/10\",\"branch_title\":\"Central\",\"all_price\":1500000,"
                + "\"cash_price\":1500000,\"cheque_price\":0,\"quota_price\":0,\"havale_price\":0},"
                + "{\"voucher_number\":502,\"date\":\"1403/02/10\",\"branch_title\":\"Central\",\"all_price\":2500000,"
                + "\"cash_price\":0,\"cheque_price\":2500000,\"quota_price\":0,\"havale_price\":0}]}");
        // As FactorListActivity starts it for factor 12.
        Intent intent = new Intent(app, VoucherListActivity.class)
                .putExtra("title", app.getString(R.string.voucher_factor_number) + 77)
                .putExtra("itemId", "12")
                .putExtra("vType", vType);
        VoucherListActivity screen = Robolectric.buildActivity(VoucherListActivity.class, intent).setup().get();

        // 502 is the second voucher's number, so seeing it means both rows are shown.
        AppHost.await("the voucher rows", () -> ScreenViews.shows(screen, "502"));
        // Exactly one list request, so the summary is built from the same response as the rows.
        assertEquals(1, server.requests("api/acc/voucher/op/resList").size());
        TextView summaryCount = ScreenViews.findText(screen.binding.voucherListSummary, app.getString(R.string.voucher_count));
        // The count text is the label, a newline, then the number of vouchers, 2.
        assertEquals(app.getString(R.string.voucher_count) + "\n2", summaryCount.getText().toString());
        TextView total = ScreenViews.findText(screen.binding.voucherListSummary, app.getString(R.string.total_payment));
        // The total is 1500000 + 2500000 = 4000000, formatted by PublicService.numberFormatter.
        assertEquals(app.getString(R.string.total_payment) + "\n" + PublicService.numberFormatter(4000000L),
                total.getText().toString());
    }
}

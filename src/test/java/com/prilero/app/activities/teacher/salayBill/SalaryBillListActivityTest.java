/*
 * Signs in as a teacher, opens the salary bill list from its dashboard tile and checks one bill's
 * row and the voucher screen it leads to. The bill's row must show the amount left after the
 * institute's payment. Expanding the row and pressing its receipts button must start
 * VoucherListActivity with the bill id and the voucher type as string extras.
 */
package com.prilero.app.activities.teacher.salayBill;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.student.voucher.VoucherListActivity;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.enums.VoucherTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SalaryBillListActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Signs in before the screen is built, so the screen starts as user 1, a teacher.
        AppHost.signIn(1, "teacher");
    }

    @Test
    public void salaryBillTileListsBillsAndOpensTheVouchersOfOne() {
        // One bill with id 31, a total of 500000 and 200000 paid by the institute.
        server.put("api/teacher/salary/bill/user/list", "{\"all_bills\":[{\"bill_id\":31,\"number\":5,\"term\":\"Spring\",\"date\":\"1403/03/01\","
                + "\"branch_name\":\"Main\",\"total_price\":500000,\"payment_institute\":200000,\"is_settlement\":false,\"session_count\":8,\"class_count\":1,"
                + "\"advantages\":0,\"deductions\":0,\"class_codes\":[{\"class_code\":1201,\"class_code_id\":44,\"level\":\"A1\",\"session_count\":8,"
                + "\"base_price\":60000,\"total_price\":480000,\"salary_method\":\"Hourly\",\"type\":\"Normal\"}]}]}");

        SalaryBillListActivity screen = Robolectric.buildActivity(SalaryBillListActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherSalaryBill)).setup().get();
        AppHost.await("the bill row", () -> ScreenViews.shows(screen, "Spring"));
        // 500000 − 200000 = 300000; either the grouped or the plain form passes.
        assertEquals(true, ScreenViews.shows(screen, "300,000") || ScreenViews.shows(screen, "300000"));

        // Expanding the bill arms its receipts button, which opens the bill's vouchers.
        View row = ((ViewGroup) screen.findViewById(R.id.recycler)).getChildAt(0);
        // The ring comes first; the receipts button is tapped only after the row has expanded.
        tap(row.findViewById(R.id.stu_reglist_ring));
        tap(row.findViewById(R.id.stu_reglist_new_factor));
        Intent vouchers = shadowOf(app).getNextStartedActivity();
        assertEquals(VoucherListActivity.class.getName(), vouchers.getComponent().getClassName());
        // The bill id travels as text under "itemId".
        assertEquals("31", vouchers.getStringExtra("itemId"));
        // The type goes as its enum ordinal in text, so reordering VoucherTypes changes the value
        // sent.
        assertEquals(String.valueOf(VoucherTypes.TeacherSalaryBill.ordinal()), vouchers.getStringExtra("vType"));
    }
}

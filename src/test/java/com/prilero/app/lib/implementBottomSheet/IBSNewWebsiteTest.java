/*
 * Tests that the new-website sheet writes a domain into the shared ShoppingService.bill only when
 * the domain is valid. An entry with a space shows the warning and leaves the bill and the
 * callback untouched. A valid entry is stored in lower case, with the offer flag taken from the
 * checkbox, and the callback runs once.
 */
package com.prilero.app.lib.implementBottomSheet;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingBill;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.ShoppingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IBSNewWebsiteTest extends BackendTest {
    @Before
    public void setUp() {
        // The bill is static and shared, so each test starts from a new one.
        ShoppingService.bill = new VmShoppingBill();
    }

    @Test
    public void onlyAValidDomainGoesIntoTheBill() throws InterruptedException {
        List<Object> added = new ArrayList<>();

        // Opened as PurchaseProductFragment opens it for an institute without a website.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BottomSheetService sheet = BottomSheetService.newInstance(R.layout.bottom_sheet_new_website);
        // Wired before show; each callback's data is collected in added.
        sheet.callbackResult = new IBSNewWebsite(sheet, host, (result, data) -> added.add(data));
        sheet.show(host.getSupportFragmentManager(), sheet.getTag());
        AppHost.await("the website form", () -> ScreenViews.sheet(host) != null);
        View form = ScreenViews.sheet(host);

        ((EditText) form.findViewById(R.id.domain_address_text)).setText("my institute");
        tap(form.findViewById(R.id.add_to_invoice));
        assertEquals(View.VISIBLE, form.findViewById(R.id.domain_warning_text).getVisibility());
        assertTrue(added.isEmpty());
        // The new bill's domain is still empty after the refused entry.
        assertEquals("", ShoppingService.bill.domain);

        ((EditText) form.findViewById(R.id.domain_address_text)).setText("Academy.IR");
        ((CheckBox) form.findViewById(R.id.have_not_check)).setChecked(true);
        // The button takes no second tap within a second.
        Thread.sleep(1100);
        // A tap made after the one-second pause is accepted.
        tap(form.findViewById(R.id.add_to_invoice));
        assertEquals(1, added.size());
        // "Academy.IR" is stored lower-cased.
        assertEquals("academy.ir", ShoppingService.bill.domain);
        // Set because the have-not checkbox was checked.
        assertTrue(ShoppingService.bill.is_offered_domain);
    }
}

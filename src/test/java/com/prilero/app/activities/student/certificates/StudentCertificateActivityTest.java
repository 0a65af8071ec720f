/*
 * Opens the student certificate screen through the dashboard's certificate tile. It checks that
 * both issued certificates are listed and that download is enabled only for the one whose student
 * is not a debtor. Rows follow the answer's order: the first is the non-debtor certificate and the
 * second the debtor one.
 */
package com.prilero.app.activities.student.certificates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentCertificateActivityTest extends BackendTest {
    @Test
    public void certificatesAreListedAndADebtorCannotDownload() {
        server.put("api/certificate/issue/student", "{\"succeed\":true,\"other_data\":["
                + "{\"id\":1,\"title\":\"English A1\",\"inquiry_code\":880011,\"create_time\":\"1403/03/01\",\"grade\":18.5,\"is_debtor_student\":false},"
                + "{\"id\":2,\"title\":\"English A2\",\"inquiry_code\":880012,\"create_time\":\"1403/06/01\",\"grade\":17,\"is_debtor_student\":true}]}");

        StudentCertificateActivity screen = Robolectric.buildActivity(StudentCertificateActivity.class, DashboardTiles.tapStudent(OrderDashboardTypes.Certificate)).setup().get();
        ViewGroup list = screen.findViewById(R.id.certificate_list_recycler);
        // Waiting for two children ensures both rows are bound before either row is read by index.
        AppHost.await("the two certificates", () -> list.getChildCount() == 2);
        assertTrue(ScreenViews.shows(screen, "English A1"));
        // The inquiry code is a number in the answer but is matched here as shown text.
        assertTrue(ScreenViews.shows(screen, "880012"));

        assertTrue(list.getChildAt(0).findViewById(R.id.certificate_item_download).isEnabled());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.certificate_item_info_text).getVisibility());
        // In the debtor row the download is disabled and the info text is shown instead.
        assertFalse(list.getChildAt(1).findViewById(R.id.certificate_item_download).isEnabled());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.certificate_item_info_text).getVisibility());
    }
}

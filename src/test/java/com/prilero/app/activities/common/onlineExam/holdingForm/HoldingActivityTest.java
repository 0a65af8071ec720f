/*
 * Opens HoldingActivity with the Intent the teacher dashboard's exam-management tile builds, and
 * serves it branches and holdings. The holding list is read for the first branch and the term set
 * in setUp. One test deletes a row and checks the request's ids. The other checks that the
 * new-holding form covers the list's bar, summary and NEW button, so nothing behind it is shown or
 * tappable.
 */
package com.prilero.app.activities.common.onlineExam.holdingForm;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.google.gson.JsonObject;
import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.DashboardTiles;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.OrderDashboardTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoldingActivityTest extends BackendTest {
    @Before
    public void setUp() {
        // Clearing the cached branches makes the screen read them from
        // api/dashboard/user/branches. termId 12 is the term the holding read URL is keyed on.
        HotValues.branches = null;
        HotValues.termId = "12";
    }

    @Test
    public void examManagementTileListsTheFirstBranchsHoldingsAndDeletesOne() {
        // The holdings are served only under branchId=3, the first branch's value, so the screen
        // must pick the first of the two branches.
        server.put("api/dashboard/user/branches", "[{\"value\":\"3\",\"text\":\"Main\"},{\"value\":\"4\",\"text\":\"North\"}]");
        server.put("api/exam/holding/read?branchId=3&termId=12", "[{\"id\":8,\"exam_title\":\"Final A1\",\"holding_type_text\":\"Class\","
                + "\"term\":\"Spring\",\"level\":\"A1\",\"class_code\":\"C-12\",\"start\":\"1403/03/01\",\"participant_count\":14}]");
        server.put("api/exam/holding/delete", "{\"succeed\":true,\"message\":\"\"}");

        HoldingActivity screen = Robolectric.buildActivity(HoldingActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherExamManagement)).setup().get();
        AppHost.await("the holding row", () -> ScreenViews.shows(screen, "Final A1"));

        tap(screen.findViewById(R.id.delete_btn));
        ScreenViews.answerYes();
        // After the confirmation, the delete sends the holding's id, 8, as item_id and the branch,
        // 3, as other_data, then drops the row.
        AppHost.await("the delete", () -> !server.requests("api/exam/holding/delete").isEmpty());
        JsonObject sent = ScreenViews.lastJson(server, "api/exam/holding/delete");
        assertEquals(8, sent.get("item_id").getAsInt());
        assertEquals(3, sent.get("other_data").getAsInt());
        AppHost.await("the row to go", () -> !ScreenViews.shows(screen, "Final A1"));
    }

    @Test
    public void theNewHoldingFormCoversTheListItOpensOver() {
        server.put("api/dashboard/user/branches", "[{\"value\":\"3\",\"text\":\"Main\"}]");
        server.put("api/exam/holding/read?branchId=3&termId=12", "[{\"id\":8,\"exam_title\":\"Final A1\",\"holding_type_text\":\"Class\","
                + "\"term\":\"Spring\",\"level\":\"A1\",\"class_code\":\"C-12\",\"start\":\"1403/03/01\",\"participant_count\":14}]");
        HoldingActivity screen = Robolectric.buildActivity(HoldingActivity.class, DashboardTiles.tapTeacher(OrderDashboardTypes.TeacherExamManagement)).setup().get();
        AppHost.await("the holding row", () -> ScreenViews.shows(screen, "Final A1"));

        tap(screen.findViewById(R.id.create_new_exam_btn));
        AppHost.await("the form", () -> screen.findViewById(R.id.next_step_btn) != null && screen.findViewById(R.id.next_step_btn).isShown());
        // A further 500 ms step lets the form finish opening before any on-screen rects are
        // measured.
        AppHost.step(500);

        // The form (drawn over the list) hides the screen's own bar, the summary and NEW: one bar, one set of buttons.
        View form = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        Rect formArea = onScreen(form);
        // Each view behind the form must lie inside the form's on-screen rect. The failure message
        // names the view and both rects.
        for (int under : new int[]{R.id.toolbar, R.id.summary_layout, R.id.create_new_exam_btn})
            assertTrue(screen.getResources().getResourceEntryName(under) + " " + onScreen(screen.findViewById(under)) + " shows outside the form " + formArea,
                    formArea.contains(onScreen(screen.findViewById(under))));
        // A tap in the form's gaps cannot reach NEW and open a second form.
        assertFalse("NEW is shown behind the form", screen.findViewById(R.id.create_new_exam_btn).isShown());
    }

    /**
     * The view's rect in screen coordinates, from getLocationOnScreen plus its laid-out size. For
     * example, a view at (0, 56) that is 1080 by 200 gives Rect(0, 56, 1080, 256).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}

/*
 * Signs in as a manager with the MemberDocDelete role and opens PersonnelDocumentActivity's sent
 * documents as the alert tile does. The tests check the opening query, the document-type list
 * reached from the description button, confirm and delete on separate rows, and the all filter.
 * openSentDocuments serves rows built by sent and returns only once both opening loads are in.
 * shown counts visible texts so that duplicate rows are caught.
 */
package com.prilero.app.activities.personnel;

import static com.prilero.app.ScreenViews.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;


import com.prilero.app.AppHost;
import com.prilero.app.BackendTest;
import com.prilero.app.R;
import com.prilero.app.ScreenViews;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.enums.InsMemberTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonnelDocumentActivityTest extends BackendTest {
    @Before
    public void setUp() {
        AppHost.signIn(103, null, "MemberDocDelete"); // as the dashboard keeps the institute's roles
        HotValues.memberType = InsMemberTypes.Manager;
        HotValues.branchId = "1";
    }

    @Test
    public void alertTileOpensOnTheSentDocumentsOfTheMembers() {
        openSentDocuments();
        // The opening load asks with userId=0 and filterType=1, the query the alert tile's screen
        // starts with.
        assertEquals("api/member/document/read?userId=0&filterType=1", server.requests("api/member/document/read").get(0).path);
    }

    @Test
    public void documentTypesAreListedAndOneDeleted() {
        server.put("api/member/document/type/read", "[{\"id\":4,\"title\":\"Birth certificate\",\"type\":1,\"type_text\":\"student\",\"receive_type\":0,\"receive_type_text\":\"required\"}]");
        server.put("api/member/document/type/delete", "{\"succeed\":true}");
        PersonnelDocumentActivity screen = openSentDocuments();
        // The description button starts PersonnelDocumentListActivity; the test builds it from the
        // queued Intent.
        tap(screen.findViewById(R.id.btn_description));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonnelDocumentListActivity types = Robolectric.buildActivity(PersonnelDocumentListActivity.class, next).setup().get();
        AppHost.await("the document type row", () -> ScreenViews.shows(types, "Birth certificate"));

        // Delete asks for confirmation; yes sends the type's id, 4, as item_id and removes the
        // row.
        tap(types.findViewById(R.id.btn_delete));
        ScreenViews.answerYes();
        AppHost.await("the row removed", () -> !ScreenViews.shows(types, "Birth certificate"));
        assertEquals(4, ScreenViews.lastJson(server, "api/member/document/type/delete").get("item_id").getAsInt());
    }

    @Test
    public void twoSentDocumentsActedOnInARowLeaveTheListEachWithItsOwnRow() {
        server.put("api/member/document/change/approval/status", "{\"succeed\":true}");
        server.put("api/member/document/delete", "{\"succeed\":true}");
        // Three rows with ids 3, 4 and 5. Acting on the first and then the last checks that each
        // request carries its own row's id after the first removal has shifted the list, and the
        // middle row stays.
        PersonnelDocumentActivity screen = openSentDocuments(sent(3, "National card") + "," + sent(4, "Birth certificate") + "," + sent(5, "Passport photo"));
        AppHost.await("the last row", () -> ScreenViews.shows(screen, "Passport photo"));

        tap(ScreenViews.row(screen, "National card").findViewById(R.id.row_five_a_btn)); // confirm
        ScreenViews.answerYes();
        AppHost.await("the confirmed row removed", () -> !ScreenViews.shows(screen, "National card"));
        tap(ScreenViews.row(screen, "Passport photo").findViewById(R.id.row_four_b_btn)); // delete
        ScreenViews.answerYes();
        AppHost.await("the deleted row removed", () -> !ScreenViews.shows(screen, "Passport photo"));
        assertTrue(ScreenViews.shows(screen, "Birth certificate"));
        assertEquals(3, ScreenViews.lastJson(server, "api/member/document/change/approval/status").get("id").getAsInt());
        assertEquals(5, ScreenViews.lastJson(server, "api/member/document/delete").get("item_id").getAsInt());
    }

    @Test
    public void allFilterShowsEachSentDocumentOnce() {
        String described = sent(4, "Birth certificate").replace("\"is_image\":true}", "\"is_image\":true,\"description\":\"Blurred scan\"}");
        PersonnelDocumentActivity screen = openSentDocuments(sent(3, "National card") + "," + described);

        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(4); // all
        tap(screen.findViewById(R.id.filter_item_start_date));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        tap(screen.findViewById(R.id.filter_item_button));
        AppHost.await("the filtered load", () -> server.requests("api/member/document/read").size() == 3);
        // Twenty 50 ms steps, one second in all, let the third answer reach the list before
        // counting.
        for (int i = 0; i < 20; i++)
            AppHost.step(50);

        // Each document must be visible exactly once; the row with a description must not add a
        // second copy of its title.
        assertEquals(1, shown(screen.getWindow().getDecorView(), "National card"));
        assertEquals(1, shown(screen.getWindow().getDecorView(), "Birth certificate"));
    }

    /**
     * Walks the view tree and counts visible TextViews whose text contains the given text. A view
     * that is not VISIBLE hides its whole subtree, and a TextView counts at most 1 even if the
     * text occurs twice in it.
     */
    private static int shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE)
            return 0;
        if (root instanceof TextView)
            return ((TextView) root).getText().toString().contains(text) ? 1 : 0;
        int count = 0;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                count += shown(((ViewGroup) root).getChildAt(i), text);
        return count;
    }

    /**
     * One sent-document row as the read returns it. It must end with "is_image":true}, which
     * allFilterShowsEachSentDocumentOnce rewrites to add a description.
     */
    private static String sent(int id, String type) {
        return "{\"id\":" + id + ",\"document_type_text\":\"" + type + "\",\"user\":\"Sara Student\",\"type_text\":\"student\",\"receive_type\":\"required\","
                + "\"date\":\"1403/01/14\",\"registrar_user\":\"Sara Student\",\"approval_status\":0,\"approval_status_text\":\"waiting\",\"file\":\"\",\"is_image\":true}";
    }

    private PersonnelDocumentActivity openSentDocuments() {
        // A single waiting row, id 3, whose title the opening await looks for.
        return openSentDocuments(sent(3, "National card"));
    }

    /**
     * Callers pass rows including the National card row, because the await below needs it.
     */
    private PersonnelDocumentActivity openSentDocuments(String rows) {
        server.put("api/member/document/read", "{\"succeed\":true,\"other_data\":{\"today\":\"1403/01/15\",\"from_date\":\"1402/12/15\",\"to_date\":\"1403/01/15\","
                + "\"list\":[" + rows + "]}}");

        // The manager dashboard's alert tile starts the screen with the branch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelDocumentActivity.class).putExtra("branch_id", HotValues.branchId);
        PersonnelDocumentActivity screen = Robolectric.buildActivity(PersonnelDocumentActivity.class, intent).setup().get();

        // The list loads twice as it opens (onCreate, then the filter's first selection); the second
        // answer replaces every row, so rows are taken once it has been shown.
        AppHost.await("both loads", () -> server.requests("api/member/document/read").size() == 2);
        AppHost.await("the sent document row", () -> ScreenViews.shows(screen, "National card"));
        // The extra second of steps lets late list updates from either load settle before callers
        // look rows up.
        for (int i = 0; i < 20; i++)
            AppHost.step(50);
        return screen;
    }
}
